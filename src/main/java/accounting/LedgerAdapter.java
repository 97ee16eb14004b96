/*
 * Lists bill books by name; tapping one opens LedgerManagerActivity's edit screen for that book,
 * with rapid repeat taps ignored.
 */
package accounting;

import android.content.Context;
import android.view.View;

import com.dorrivo.notes.R;
import com.dorrivo.notes.db.entity.BillBookEntity;
import com.dorrivo.notes.view.accounting.view.LedgerManagerActivity;

import app.ui.SimpleRecyclerAdapter;
import app.ui.ViewHelper;
import app.ui2.ClickUtils;

public class LedgerAdapter extends SimpleRecyclerAdapter<BillBookEntity> {

    public LedgerAdapter(Context context) {
        super(context, R.layout.item_ledger);

        setOnItemClickListener((v, position) -> {
            onItemClick(context, v, position);
        });
    }

    private void onItemClick(Context context, View v, int position) {
        // Taps too close together under this tag are dropped, so a quick double tap opens one edit
        // screen.
        if (ClickUtils.isFastClickByTag("item click")) {
            return;
        }
        // The book at the tapped position is passed straight to the edit screen.
        LedgerManagerActivity.startEdit(context, data.get(position));
    }

    @Override
    public void convert(int viewType, ViewHelper holder, BillBookEntity data) {
        holder.setText(R.id.name, data.getName());
    }


}
