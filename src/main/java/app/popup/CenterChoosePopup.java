/*
 * Dialog that lists choices through CenterChooseAdapter; a background tap dismisses it. A row tap
 * is passed to sureListener without dismissing, so the listener decides whether to close. setData
 * replaces the whole list, and setItemChecked updates one item's checked state in place.
 */
package app.popup;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivo.notes.R;

import java.util.List;

import app.popup2.BaseBottomDialog;
import model.BottomChoiceItem;

public class CenterChoosePopup extends BaseBottomDialog {

    public CenterChoosePopup(Context context) {
        super(context);
        initView();
    }

    public CenterChooseAdapter adapter;

    private void initView() {
        View contentView = View.inflate(context, R.layout.popup_center_choose, null);
        setContentView(contentView);
        backgroundView = contentView.findViewById(R.id.background);
        backgroundView.setOnClickListener(this::onBackgroundClick);

        RecyclerView recyclerView = contentView.findViewById(R.id.rcv);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CenterChooseAdapter(context);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
    }

    private void onBackgroundClick(View view) {
        dismiss();
    }

    public interface OnCheckedSureListener {
        void onSure(BottomChoiceItem item);
    }

    public OnCheckedSureListener sureListener;

    /**
     * With no listener set, a row tap does nothing.
     */
    public final void onItemClick(View view, int index) {
        if (sureListener != null) {
            sureListener.onSure(adapter.getItem(index));
        }
    }

    /**
     * Stops at the first item with the id and redraws the row found by indexOf; an unknown id
     * changes nothing.
     */
    public void setItemChecked(int id, boolean checked) {
        for (BottomChoiceItem item : adapter.getData()) {
            if (item.getId() == id) {
                item.setChecked(checked);
                adapter.notifyItemChanged(adapter.getData().indexOf(item));
                break;
            }
        }
    }

    public void setData(List<BottomChoiceItem> choiceItems) {
        adapter.clear();
        adapter.addData(choiceItems);
    }

    public void setOnSureListener(OnCheckedSureListener onCheckedSureListener) {
        this.sureListener = onCheckedSureListener;
    }
}
