/*
 * Adapter for picking media: images show as square thumbnails, and audio shows as a title above a
 * duration-and-date line. Tapping a row's select icon goes through setItemSelected, which keeps
 * selectedItems and selectedPositions in step and enforces maxPicCount. It also tells the
 * SelectionListener the new count and requests a partial rebind with REFRESH_CHOICE_STATE, so only
 * the icon is redrawn. Tapping the row itself opens the preview screen with the whole list and the
 * selected positions.
 */
package app.picker;

import android.content.Context;
import android.view.View;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.bumptech.glide.RequestBuilder;
import com.dorrivo.notes.R;
import com.dorrivo.notes.view.pic_select.view.PicSelectToScanActivity;

import java.util.ArrayList;
import java.util.List;

import net.evmedor.androidbaseconfig.util.album.MediaBean;

import app.ui.SimpleRecyclerAdapter;
import app.ui.ViewHelper;
import app.ui2.DateUtils;
import app.ui2.FormatUtils;
import app.ui2.ToastUtil;

public class PicSelectAdapter extends SimpleRecyclerAdapter<MediaBean> {
    /**
     * Payload sent with notifyItemChanged on each selection change, so the row redraws only its
     * select icon.
     */
    public static final String REFRESH_CHOICE_STATE = "refresh_choice_state";
    /**
     * When false, select-icon taps are ignored, but row taps still open the preview.
     */
    public boolean canClickPic = true;
    public SelectionListener selectionListener = null;
    public final int maxPicCount; // 最大图片选择相册图片长度
    public final boolean isAudio;
    public final int itemSize;
    /**
     * Selected media in pick order, paired by index with selectedPositions, which may also hold -1
     * fillers added by onRootClick.
     */
    public ArrayList<MediaBean> selectedItems = new ArrayList<>();
    public ArrayList<Integer> selectedPositions = new ArrayList<>();

    public PicSelectAdapter(Context context, boolean isAudio, int maxPicCount, int itemSize) {
        super(context, isAudio ? R.layout.item_audio_select : R.layout.item_pic_select);

        this.isAudio = isAudio;
        this.itemSize = itemSize;
        this.maxPicCount = maxPicCount;

        // Glide.get returns the app-wide Glide instance, so this raises the memory budget for
        // every Glide load, not just this adapter's.
        Glide.get(context).setMemoryCategory(MemoryCategory.HIGH);
    }


    public void setItemSelected(MediaBean picSelectBean, int itemPosition, boolean isSelect) {
        // Returns early when the item is already in the requested state, so repeated taps never
        // add duplicates or send extra callbacks.
        if (picSelectBean.isSelected == isSelect) {
            return;
        }

        String index = picSelectBean.path;
        if (isSelect) {
            // A limit of 0 or less means unlimited. At the limit, the item stays unselected and a
            // toast states the limit, worded for audio, video or photo by the item's type. For
            // example, with a limit of 9 and 9 items picked, the tenth is refused.
            if (maxPicCount > 0 && selectedItems.size() >= maxPicCount) {

                int msgId = picSelectBean.isAudio() ?
                        R.string.max_upload_audio :
                        picSelectBean.isVideo() ? R.string.max_upload_video :
                                R.string.max_upload_photo;
                String message = context.getString(msgId, maxPicCount);
                ToastUtil.postShortToast(context, message);
            } else {
                picSelectBean.isSelected = true;
                selectedItems.add(picSelectBean);
                selectedPositions.add(itemPosition);
                if (selectionListener != null) {
                    selectionListener.onSelectionChanged(selectedItems.size(), true, index);
                }
                notifyItemChanged(itemPosition, REFRESH_CHOICE_STATE);
            }
        } else {
            picSelectBean.isSelected = false;
            // 查找列表中与指定路径匹配的对象并移除
            for (MediaBean item : selectedItems) {
                if (item.path.equals(index)) {
                    selectedItems.remove(item);
                    break;
                }
            }

            if (selectionListener != null) {
                selectionListener.onSelectionChanged(selectedItems.size(), false, index);
            }
            // The cast makes this remove(Object), which drops the value itemPosition; a plain int
            // would remove by index instead.
            selectedPositions.remove((Integer)itemPosition);
            notifyItemChanged(itemPosition, REFRESH_CHOICE_STATE);

        }
    }


    @Override
    public void convert(int i, final ViewHelper viewHelper, final MediaBean mediaBean) {

        bindSelectIcon(viewHelper, mediaBean);
        if (isAudio) {
            // The duration is divided by 1000 before formatting, so 65000 becomes 65.
            String timeSecond = FormatUtils.formatDuration(mediaBean.duration / 1000);
            String modifyTime = DateUtils.formatMillis(mediaBean.time, "yyyy/MM/dd HH:mm");
            viewHelper.setText(R.id.title, mediaBean.name)
                    .setText(R.id.info, context.getString(R.string.resource_info_, timeSecond, modifyTime));
        } else {
            ImageView imageView = (ImageView) viewHelper.findView(R.id.img);
            RequestBuilder<Drawable> builder = Glide.with(context).load(mediaBean.uri).centerCrop().dontAnimate().thumbnail(0.5f);
            // Loads at itemSize by itemSize, so each cell decodes a bitmap sized to its square.
            builder.override(itemSize, itemSize).error(R.drawable.icon_zhangweitu).into(imageView);
        }
    }

    @Override
    public void bindPayloads(int pos, ViewHelper helper, MediaBean item, List<Object> payloads) {
        bindSelectIcon(helper, item);
    }


    /**
     * 根据 MediaBean 的 isSelected 属性来设置选中图标，设置"选中"状态点击事件。
     */
    public final void bindSelectIcon(ViewHelper helper, MediaBean mediaBean) {
        ImageView selectIcon = (ImageView) helper.findView(R.id.selectIcon);

        if (mediaBean.isSelected) {
            selectIcon.setImageResource(R.drawable.icon_data_select_0);
        } else {
            selectIcon.setImageResource(isAudio ? R.drawable.icon_data_select_2 : R.drawable.icon_data_select_1);
        }

        // Listeners are set again on every bind, so the lambdas capture this row's current
        // MediaBean and the helper's current index.
        helper.setOnClick(R.id.root, v -> onRootClick(helper, v))
                .setOnClick(R.id.selectIcon, v -> onSelectIconClick(mediaBean, helper, v));
    }

    public final void onRootClick(ViewHelper helper, View itemView) {
        // 补齐或去掉占位的 -1，使位置列表与已选列表长度一致
        if (selectedPositions.size() < selectedItems.size()) {
            // The size is captured before the loop because the list grows inside it. For example,
            // 3 selected items and 1 position add two -1 entries.
            int size = selectedPositions.size();
            for (int j = 0; j < selectedItems.size() - size; j++)  {
                selectedPositions.add(-1);
            }
        } else if (selectedPositions.size() > selectedItems.size()) {
            // Removes -1 fillers one at a time until the lengths match or none remain; real
            // positions are never dropped here.
            while (selectedPositions.size() > selectedItems.size() && selectedPositions.contains(-1)) {
                selectedPositions.remove((Integer)(-1));
            }
        }
        // Passes a copy of the full data list, the tapped row's index, the selected positions and
        // the limit.
        PicSelectToScanActivity.launch(context, new ArrayList<>(data), helper.index, selectedPositions, maxPicCount);
    }

    /** 处理选择按钮的点击事件 */
    public final void onSelectIconClick(MediaBean mediaBean, ViewHelper helper, View v) {
        if (!canClickPic) {
            return;
        }

        boolean isSelected = mediaBean.isSelected;
        setItemSelected(mediaBean, helper.index, !isSelected);
    }

    public void setCanClickPic(boolean canClickPic) {
        this.canClickPic = canClickPic;
    }

    public void setSelectionListener(SelectionListener textCallback){
        selectionListener = textCallback;
    }

    public interface SelectionListener {
        void onSelectionChanged(int count, boolean isSelected, String path);
    }
}
