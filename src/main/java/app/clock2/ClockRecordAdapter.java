/*
 * Lists the check-in records of one clock. Each row shows the record time, a fixed success label,
 * and the owning clock's title and icon. Rows whose record allows revoking get a click that opens
 * a shared confirmation popup. Confirming deletes the record through ClockRecordRepository, and
 * the row is removed and the popup closed only when the repository result is positive.
 */
package app.clock2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.image.ImageLoader;
import app.popup.MessagePopup;
import app.repository.ClockRecordRepository;
import app.ui.SimpleRecyclerAdapter;
import app.ui.ViewHelper;

import com.dorrivo.notes.R;
import com.dorrivo.notes.db.entity.ClockEntity;
import com.dorrivo.notes.db.entity.ClockRecordEntity;

public class ClockRecordAdapter extends SimpleRecyclerAdapter<ClockRecordEntity> {

    /**
     * Supplies the title, icon and id for every row; setClockEntity changes it without rebinding.
     */
    public ClockEntity clockEntity;
    public MessagePopup revokeDialog;

    public ClockRecordAdapter(Context context, ClockEntity clockEntity) {
        super(context, R.layout.item_clock_record);
        this.clockEntity = clockEntity;
    }

    @Override
    public void convert(int whichLayout, ViewHelper holder, ClockRecordEntity item) {
        // The time keeps everything before the last colon, with dashes turned into slashes. The
        // cut index comes from the original string, which still fits because the replacement keeps
        // the length, so "12:30:45" becomes "12:30".
        holder.setInvisible(R.id.topLine, holder.index != 0)
                .setText(R.id.time, item.getCreateTime().replace("-", "/").substring(0, item.getCreateTime().lastIndexOf(":")))
                .setText(R.id.status, context.getString(R.string.clock_success))
                .setText(R.id.title, clockEntity.getTitle())
                .setInvisible(R.id.revoke, item.enableRevoke());

        ImageLoader.loadUrlWithPlaceholder(context, (ImageView) holder.findView(R.id.icon),
                clockEntity.getIconFilePath(context),
                R.drawable.icon_daka);

        // A null listener for non-revocable records clears any click left on a recycled view.
        holder.setOnClick(R.id.revoke, item.enableRevoke() ? v -> onRevokeClick(holder, item, v) : null);
    }

    private void onRevokeClick(ViewHelper holder, ClockRecordEntity item, View v) {
        if (helper.isFastClick(v.getId())) {
            return;
        }
        // The row position is captured at click time and later used for removal.
        showRevokeDialog(holder.rootView, holder.index, item);
    }

    private void onRevokeSuccess(int pos, Integer result) throws Throwable {
        // A zero or negative result leaves both the row and the dialog in place.
        if (result > 0) {
            removeAt(pos);
            revokeDialog.dismiss();
        }
    }

    private void onRevokeConfirmClick(ClockRecordEntity item, int pos, View v) {
        if (helper.isFastClick(v.getId())) {
            return;
        }
        String clockId = clockEntity.getId();
        ClockRecordRepository.getInstance().deleteClockRecord(clockId, item, result -> onRevokeSuccess(pos, result));
    }

    public void setClockEntity(ClockEntity clockEntity) {
        this.clockEntity = clockEntity;
    }

    private void showRevokeDialog(View v, int pos, ClockRecordEntity item) {
        if (revokeDialog == null) {
            revokeDialog = new MessagePopup(context);
            // The message is set only once, when the popup is created; the confirm listener below
            // is replaced for each record.
            revokeDialog.setMessage(context.getString(R.string.quash_clock_will_effect_statistics));
        }
        revokeDialog.setOnSureClickListener(w -> onRevokeConfirmClick(item, pos, w));
        revokeDialog.showAt(v);
    }
}
