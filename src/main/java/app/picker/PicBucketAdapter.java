/*
 * Binds media bucket rows for a picker list. Each row shows a cover, the bucket name, a check mark
 * on the single selected row and a bracketed count of picked items. A full bind loads the cover
 * image, while a payload bind refreshes only the check mark and the count and leaves the loaded
 * image in place.
 */
package app.picker;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.dorrivo.notes.R;

import java.util.List;

import app.album.SelectableItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.image.ImageLoader;
import app.ui.SimpleRecyclerAdapter;
import app.ui.ViewHelper;

public class PicBucketAdapter extends SimpleRecyclerAdapter<SelectableItem> {

    /**
     * An int field starts at 0, so the first row shows as checked until another index is stored.
     */
    public int selectedPosition;// 回显 item 选中状态

    public PicBucketAdapter(Context context) {
        super(context, R.layout.item_pic_bucket);
    }

    @Override
    public void convert(int viewType, ViewHelper helper, SelectableItem item) {
        ImageView imageView = (ImageView) helper.findView(R.id.pic_bucket_iv);
        // Audio covers use the fixed placeholder drawable. Other covers load through Glide,
        // centre-cropped, with a half-size thumbnail shown first and the same placeholder used on
        // error.
        if (item.cover.isAudio()) {
            ImageLoader.loadResource(context, imageView, R.drawable.icon_zhangweitu);
        } else {
            RequestBuilder<Drawable> builder = Glide.with(context).load(item.cover.uri).centerCrop().dontAnimate()
                    .thumbnail(0.5f).error(R.drawable.icon_zhangweitu);
            builder.into(imageView);
        }
        helper.setText(R.id.pic_bucket_name, item.name)
                .setVisible(R.id.pic_bucket_selected_icon, selectedPosition == helper.index);
        // 已选数量
        if (item.selectedCount > 0) {
            helper.setVisible(R.id.pic_bucket_selected_num, true)
                    .setText(R.id.pic_bucket_selected_num, "("+item.selectedCount+")");
        } else {
            helper.setVisible(R.id.pic_bucket_selected_num, false);
        }
    }

    @Override
    public void bindPayloads(int viewType, ViewHelper helper, SelectableItem item, List<Object> payloads) {
        helper.setVisible(R.id.pic_bucket_selected_icon, selectedPosition == helper.index);
        // 已选数量
        if (item.selectedCount > 0) {
            helper.setVisible(R.id.pic_bucket_selected_num, true)
                    .setText(R.id.pic_bucket_selected_num, "("+item.selectedCount+")");
        } else {
            helper.setVisible(R.id.pic_bucket_selected_num, false);
        }
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Only stores the index and rebinds no rows, so the caller must notify the adapter for the
     * check mark to move.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
