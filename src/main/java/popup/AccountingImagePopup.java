/*
 * Shows a bottom sheet listing a bill's images in a four-column grid, plus an entry with an empty
 * id that acts as the add button. Clicking that entry asks the ImagePickListener for a new image,
 * which the caller then passes to addImage. Clicking a real image opens PicShowActivity over all
 * images that have ids. setImages and addImage both finish with ensureAddPlaceholder, and
 * getImages leaves the empty-id entry out of what callers receive. Confirm reports to the listener
 * and closes the sheet.
 */
package popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.databinding.CreateImagePopupBinding;

import com.dorrivo.notes.R;
import com.dorrivo.notes.db.entity.BillResourceEntity;
import com.dorrivo.notes.db.entity.ResourceEntity;
import com.dorrivo.notes.view.pic_show.PicShowActivity;

import java.util.ArrayList;
import java.util.List;

import app.popup2.BaseBottomDialog;

/**
 * 记账图片
 */
public class AccountingImagePopup extends BaseBottomDialog {

    public CreateImagePopupBinding binding;
    public EditableBillImageAdapter adapter;
    public ImagePickListener listener;

    public AccountingImagePopup(Context context) {
        super(context);
        initView();
    }

    private void initView(){
        View root = View.inflate(context, R.layout.popup_accounting_create_image, null);
        binding = CreateImagePopupBinding.bind(root);
        setContentView(root);
        backgroundView = binding.background;
        containView = binding.containView;

        bindContainView(containView);

        binding.rcv.setLayoutManager(new GridLayoutManager(context, 4));
        adapter = new EditableBillImageAdapter(context);
        binding.rcv.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onImageClicked);
        adapter.ensureAddPlaceholder();

        binding.cancel.setOnClickListener(this::onCloseClicked);
        binding.sure.setOnClickListener(this::onConfirmClicked);
    }

    private void onCloseClicked(View view) {
        if (clickGuard.isFastClick(view.getId())) return;
        dismiss();
    }

    private void onConfirmClicked(View view) {
        if (clickGuard.isFastClick(view.getId())) return;
        if (listener != null) listener.onConfirm();
        dismiss();
    }

    public void addImage(BillResourceEntity resourceEntity) {
        // Drops the current last item before appending, so the new image takes that slot and
        // ensureAddPlaceholder runs with the new image already in the list.
        adapter.removeAt(adapter.getItemCount() - 1);
        adapter.add(resourceEntity);
        adapter.ensureAddPlaceholder();
    }

    public List<BillResourceEntity> getImages(){
        // Works on a copy, so the adapter's own list keeps its empty-id entry.
        List<BillResourceEntity> result = new ArrayList<>(adapter.getData());
        for (BillResourceEntity dutyImage : result) {
            if (TextUtils.isEmpty(dutyImage.getId())) {
                result.remove(dutyImage);
                // Only the first empty-id entry is removed. The break also ends the loop right
                // after the remove, because continuing a for-each over an ArrayList after removing
                // from it throws ConcurrentModificationException.
                break;
            }
        }
        return result;
    }

    public final void onImageClicked(View view, int position) {
        if (clickGuard.isFastClickTag("itemClick")) return;

        if (TextUtils.isEmpty(adapter.getItem(position).getId())) {
            if (listener != null) listener.onAddImage();
        }
        else {
            //进入图片浏览
            ArrayList<ResourceEntity> resourceList = new ArrayList<>();
            List<BillResourceEntity> data = getImages();
            for (BillResourceEntity entity : data) {
                ResourceEntity resourceEntity = new ResourceEntity();
                resourceEntity.setLocalFilePath(entity.getFilePath(context));
                resourceEntity.setRemoteUrl(entity.getServerUrl());
                resourceEntity.setMd5Checksum(null);
                resourceList.add(resourceEntity);
            }
            // position indexes the adapter, while resourceList holds only the entries that have
            // ids, in adapter order.
            PicShowActivity.launchList(context, resourceList, position);
        }
    }

    public void notifyDataChanged(){
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setEventListener(ImagePickListener listener){
        this.listener = listener;
        // The same listener also receives the adapter's delete callbacks.
        adapter.setDeleteListener(listener);
    }

    public void setImages(List<BillResourceEntity> imageList){
        adapter.clear();
        if (imageList != null && !imageList.isEmpty()) {
            adapter.addAll(imageList);
        }
        adapter.ensureAddPlaceholder();
    }

    public interface ImagePickListener {
        void delete();
        void onAddImage();
        void onConfirm();
    }
}
