/*
 * Shows bill images in a grid, loading each from its local file path with rounded corners and
 * icon_fail on error. The adapter subscribes to the event bus when constructed and stays
 * subscribed until unregister is called. DOWNLOAD_RESULT events refresh the row whose server URL
 * matches.
 */
package popup;

import android.content.Context;
import android.widget.ImageView;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.dorrivo.notes.R;
import com.dorrivo.notes.common.bus.DownloadEvent;
import com.dorrivo.notes.db.entity.BillResourceEntity;

import app.ui.SimpleRecyclerAdapter;
import app.ui.ViewHelper;

import app.ui2.EventBusUtils;

import app.image.ImageLoader;

public class BillImageAdapter extends SimpleRecyclerAdapter<BillResourceEntity> {

    public BillImageAdapter(Context context) {
        super(context, R.layout.item_accounting_detail_image);
        EventBusUtils.registerSafely(this);
    }

    @Override
    public void convert(int viewType, ViewHelper helper, BillResourceEntity data) {
        ImageView imageView = (ImageView) helper.findView(R.id.image);
        ImageLoader.loadUrlRoundedWithOverride(context, imageView, data.getFilePath(context),2, R.drawable.icon_fail);
    }

    public void unregister(){
        EventBusUtils.unregisterSafely(this);
    }

    @Subscribe(tags = {
            @Tag("DOWNLOAD_RESULT")
    }, thread = EventThread.MAIN_THREAD)
    public void downloadResult(DownloadEvent event) {
        // Only the first entity whose server URL equals the event URL is considered, and a failed
        // download leaves its row unchanged.
        for (BillResourceEntity entity : data) {
            if (entity.getServerUrl().equals(event.url)) {
                if (event.isSuccess) {
                    notifyItemChanged(data.indexOf(entity));
                }
                break;
            }
        }
    }
}
