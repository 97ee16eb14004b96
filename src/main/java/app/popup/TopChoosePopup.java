/*
 * Dialog whose list of choices uses TopChooseAdapter and marks one row with a tick. A row tap
 * moves the tick and then hands the item to selectListener without dismissing. A background tap
 * dismisses. selectPosition sets the tick from code, and setData appends items.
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

public class TopChoosePopup extends BaseBottomDialog {

    public TopChoosePopup(Context context) {
        super(context);
        initView();
    }

    public TopChooseAdapter adapter;

    public View rootView;

    private void initView() {
        View contentView = View.inflate(context, R.layout.popup_top_choose, null);
        setContentView(contentView);
        rootView = contentView.findViewById(R.id.root);
        backgroundView = contentView.findViewById(R.id.background);
        containView = contentView.findViewById(R.id.containView);
        backgroundView.setOnClickListener(this::onBackgroundClick);

        // containView is cast here, so the layout's containView must be a RecyclerView.
        RecyclerView recyclerView = (RecyclerView) containView;
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new TopChooseAdapter(context);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);


    }

    /**
     * Sets top enter and exit animation resources but also turns animEnabled off.
     */
    @Override
    public void setAnimationStyle() {
        enterAnimRes = net.evmedor.androidbaseconfig.R.anim.pop_top_enter;
        exitAnimRes = net.evmedor.androidbaseconfig.R.anim.pop_top_exit;
        animEnabled = false;
    }

    private void onBackgroundClick(View view) {
        dismiss();
    }

    public void selectPosition(int pos) {
        adapter.setSelectedPosition(pos);
    }

    /**
     * Appends without clearing, so calling it twice lists the items twice.
     */
    public void setData(List<BottomChoiceItem> choiceItems) {
        adapter.addData(choiceItems);
    }

    public interface OnTopSelectListener {
        void onSelect(BottomChoiceItem item);
    }

    public OnTopSelectListener selectListener;

    public void setOnSelectListener(OnTopSelectListener onSelectListener) {
        this.selectListener = onSelectListener;
    }

    /**
     * The listener gets the tapped item after the tick has moved to it.
     */
    private void onItemClick(View view, int index) {
        adapter.setSelectedPosition(index);
        if (selectListener != null) {
            selectListener.onSelect(adapter.getItem(index));
        }
    }
}
