/*
 * Binds bill images in an editable grid of at most six slots. A trailing entity with an empty id
 * acts as the add tile. Deleting an image removes its slot, restores the add tile when needed, and
 * tells deleteListener. The adapter also listens on the bus for download results and redraws the
 * first tile whose server URL matches.
 */
package popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.hwangjr.rxbus.thread.EventThread;
import com.dorrivo.notes.R;
import com.dorrivo.notes.common.bus.DownloadEvent;
import com.dorrivo.notes.db.entity.BillResourceEntity;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import app.ui.SimpleRecyclerAdapter;
import app.ui.ViewHelper;

import app.ui2.EventBusUtils;

import app.image.ImageLoader;

/**
 * Grid of bill images that keeps a trailing "add" tile, an entity with an empty id, while there
 * are fewer than 6 slots.
 */
public class EditableBillImageAdapter extends SimpleRecyclerAdapter<BillResourceEntity> {

    /**
     * Called after every image delete. It may stay null, and can also be set through
     * setDeleteListener.
     */
    public AccountingImagePopup.ImagePickListener deleteListener;

    /**
     * Registers on the bus at construction, so the owner must call unregisterBus() when finished.
     */
    public EditableBillImageAdapter(Context context) {
        super(context, R.layout.item_accounting_create_image);
        // The bus keeps a reference to this adapter until unregisterBus runs.
        EventBusUtils.registerSafely(this);
    }
    private void onItemDelete(ViewHelper helper, View v) {
        // The placeholder is re-checked after removal so the add tile comes back once a full grid
        // drops below 6.
        removeAt(helper.index);
        // Removing one image from six leaves five real images, so a new add tile is appended here.
        ensureAddPlaceholder();
        if (deleteListener != null) {
            deleteListener.delete();
        }
    }

    /**
     * Adds an empty-id tile only if the list is empty, or has fewer than 6 entries and the last
     * one is a real image. 5 images give 6 slots, 6 images give no add tile, and an existing
     * trailing placeholder is never duplicated.
     */
    public void ensureAddPlaceholder() {
        if (data.isEmpty()) {
            add(new BillResourceEntity());
        } else if (data.size() < 6) {
            // With three images plus a placeholder the last id is empty, so nothing is added and
            // the tile is not duplicated.
            if (!TextUtils.isEmpty(data.get(data.size() - 1).getId())) {
                add(new BillResourceEntity());
            }
        }
    }

    @Override
    public void convert(int viewtype, ViewHelper helper, BillResourceEntity item) {
        // An empty id marks the add tile, so it has no delete button and no click handler.
        if (TextUtils.isEmpty(item.getId())) {
            ImageLoader.loadResource(context, (ImageView) helper.findView(R.id.image), R.drawable.icon_add);
            // The click handler is cleared because a view that held an image before would
            // otherwise keep its old delete handler.
            helper.setVisible(R.id.delete, false).setOnClick(R.id.delete, null);
        } else {
            // The image is drawn with rounded corners of 5 and falls back to icon_fail if it
            // cannot load.
            ImageLoader.loadUrlRoundedWithOverride(context, (ImageView) helper.findView(R.id.image), item.getFilePath(context), 5, R.drawable.icon_fail);
            // The lambda captures this binding's helper, so the delete uses the index it carries.
            helper.setVisible(R.id.delete, true).setOnClick(R.id.delete, v -> onItemDelete(helper, v));
        }
    }

    public void unregisterBus() {
        EventBusUtils.unregisterSafely(this);
    }

    public void setDeleteListener(AccountingImagePopup.ImagePickListener l) {
        this.deleteListener = l;
    }

    @Subscribe(tags = {@Tag("DOWNLOAD_RESULT")}, thread = EventThread.MAIN_THREAD)
    public void downloadResult(DownloadEvent event) {
        // Only the first entry with the same server URL is refreshed, and only when the download
        // succeeded.
        for (BillResourceEntity entity : data) {
            if (!entity.getServerUrl().equals(event.url)) {
                continue;
            }
            if (event.isSuccess) {
                notifyItemChanged(data.indexOf(entity));
            }
            // The loop stops at the first URL match even when the download failed. Later entries
            // with that URL are never checked.
            break;
        }
    }
}
