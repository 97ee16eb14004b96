/*
 * Bottom dialog that shows a titled list of choices with check flags, a cancel button and a
 * dividing line. A row tap goes through onItemClick, which toggles the check in
 * BottomSingleCheckAdapter and then hands the tapped item to itemSelectListener. selectById and
 * selectItemById check a row from code and scroll to it; they search the adapter's current data,
 * so setData has to come first. On dismissal every check is cleared before dismissListener runs,
 * so the next showing starts unchecked.
 */
package app.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivo.notes.R;

import java.util.List;

import androidx.core.content.ContextCompat;
import app.popup2.BaseBottomDialog;
import model.BottomChoiceItem;

public class BottomSingleCheckPopup extends BaseBottomDialog {

    public BottomSingleCheckPopup(Context context) {
        super(context);
        initView();
    }

    public BottomSingleCheckAdapter adapter;
    public RecyclerView             recyclerView;
    public TextView                 titleView;
    public TextView                 cancelView;
    public View                     lineView;

    /**
     * Fills the inherited backgroundView and containView fields before initContainer receives
     * containView.
     */
    private void initView() {
        View contentView = View.inflate(context, R.layout.popup_bottom_single_check, null);
        setContentView(contentView);

        backgroundView = contentView.findViewById(R.id.background);
        containView = contentView.findViewById(R.id.containView);
        titleView = contentView.findViewById(R.id.title);
        cancelView = contentView.findViewById(R.id.cancel);
        lineView = contentView.findViewById(R.id.line);

        backgroundView.setOnClickListener(this::onBackgroundClick);
        cancelView.setOnClickListener(this::onCancelButtonClick);

        adapter = new BottomSingleCheckAdapter(context);
        recyclerView = contentView.findViewById(R.id.rcv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        setOnDismissListener(this::onPopupDismiss);

        initContainer(containView);
    }

    public boolean cancelEnabled;

    /**
     * Only the flag decides whether cancel goes to cancelClickListener; the tip text and green
     * color are applied either way.
     */
    public void setCancelButton(boolean newEnable, String newTip) {
        cancelEnabled = newEnable;
        cancelView.setText(newTip);
        cancelView.setTextColor(ContextCompat.getColor(context, R.color.color_57b37f));
    }

    public OnCancelClickListener cancelClickListener;

    public void setOnCancelClickListener(OnCancelClickListener onNewListener) {
        this.cancelClickListener = onNewListener;
    }

    public OnPopupDismissListener dismissListener;

    public void setOnPopupDismissListener(OnPopupDismissListener onNewListener) {
        this.dismissListener = onNewListener;
    }

    public void setTitleText(String title) {
        this.titleView.setText(title);
    }

    /**
     * Replaces the rows but leaves checkedPositions as is, so old checked positions apply to the
     * new rows until dismissal clears them.
     */
    public void setData(List<BottomChoiceItem> choiceItems) {
        adapter.clear();
        adapter.addData(choiceItems);
    }

    /**
     * A null id does nothing, and only the first match is toggled, so in multi mode calling it for
     * a row that is already checked unchecks it.
     */
    public void selectById(String strId) {
        if (strId != null) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (strId.equals(adapter.getData().get(i).getStrId())) {
                    adapter.toggleChecked(i);
                    recyclerView.scrollToPosition(i);
                    break;
                }
            }
        }
    }

    /**
     * Works like selectById but compares the numeric id; an id with no match changes nothing.
     */
    public void selectItemById(int id) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getItem(i).getId() == id) {
                adapter.toggleChecked(i);
                recyclerView.scrollToPosition(i);
                break;
            }
        }
    }

    public void updateItem(int poi, BottomChoiceItem choice) {
        adapter.setItem(poi, choice);
    }

    public List<BottomChoiceItem> getChoices() {
        return adapter.getData();
    }

    public void hideLineAndCancel() {
        lineView.setVisibility(View.GONE);
        cancelView.setVisibility(View.GONE);
    }

    public final void onBackgroundClick(View view) {
        dismiss();
    }

    /**
     * With cancel enabled and a listener set, the listener runs instead of dismiss, so the dialog
     * stays open unless the listener closes it.
     */
    public final void onCancelButtonClick(View view) {
        if (cancelEnabled && cancelClickListener != null) {
            cancelClickListener.onCancelClick();
        } else {
            dismiss();
        }
    }

    public OnItemSelectListener itemSelectListener;

    public void setOnItemSelectListener(OnItemSelectListener onSelectListener) {
        this.itemSelectListener = onSelectListener;
    }

    /**
     * The listener gets the tapped item whether the toggle checked it, unchecked it or was blocked
     * by the limit.
     */
    public final void onItemClick(View view, int index) {
        adapter.toggleChecked(index);
        if (itemSelectListener != null) {
            itemSelectListener.onItemSelected(adapter.getItem(index));
        }
    }

    /**
     * Checks are cleared before the caller's listener is told of the dismissal.
     */
    public final void onPopupDismiss() {
        adapter.refreshCheckedItems();
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public interface OnItemSelectListener {
        void onItemSelected(BottomChoiceItem item);
    }

    /**
     * Adds no methods; subclasses still implement onItemSelected.
     */
    public static abstract class SimpleItemSelectListener implements OnItemSelectListener {}

    public interface OnCancelClickListener {
        void onCancelClick();
    }

    public interface OnPopupDismissListener {
        void onDismiss();
    }

}
