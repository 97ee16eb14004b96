/*
 * Bottom dialog that lists one day's bill entries through BillItemAdapter, with each row's ledger
 * shown, in the shared popup_home_todo layout. setDate or updateDate store the date and time range
 * and redraw the title and subtitle. showData then swaps between the list and the empty view. The
 * create button logs one of two analytics events depending on week, then opens
 * CreateAccountingActivity with a record time built from the date and range start, plus the pay
 * flag. refreshAdapter releases the adapter.
 */
package popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import accounting.BillItemAdapter;

import app.repository.Analytics;

import app.ui2.CollectionUtils;
import app.ui2.DateUtils;

import com.dorrivo.notes.R;
import com.dorrivo.notes.db.entity.BillItemCombination;
import com.dorrivo.notes.view.accounting.view.CreateAccountingActivity;

import java.util.ArrayList;
import java.util.List;

import app.todo.item.EmptyViewHelper;

import app.popup2.BaseBottomDialog;

public class DayBillPopup extends BaseBottomDialog {

    public String date;
    //一共显示的流水
    public BillItemAdapter adapter;
    public RecyclerView recyclerView;
    public View emptyView;
    public TextView titleView;
    public TextView subtitleView;
    public String startTime;
    public String endTime;
    /**
     * Picks which analytics event the create button reports; set through setWeek.
     */
    public boolean week;
    /**
     * Forwarded unchanged to CreateAccountingActivity.startWithRecordTime; set through setPay.
     */
    public boolean pay;

    public DayBillPopup(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        View contentView = View.inflate(context, R.layout.popup_home_todo, null);
        setContentView(contentView);

        backgroundView = contentView.findViewById(R.id.background);
        containView = contentView.findViewById(R.id.containView);
        titleView = contentView.findViewById(R.id.title);
        subtitleView = contentView.findViewById(R.id.subTitle);

        View closeView = contentView.findViewById(R.id.close);
        closeView.setOnClickListener(this::onCloseClick);

        TextView createNewView = contentView.findViewById(R.id.createNew);
        createNewView.setText(R.string.add_bill);
        createNewView.setOnClickListener(this::onCreateClick);

        recyclerView = contentView.findViewById(R.id.rcv);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new BillItemAdapter(context);
        recyclerView.setAdapter(adapter);
        adapter.setShowLedger(true);

        emptyView = contentView.findViewById(R.id.noDataRoot);
        // The empty-state message is bound once here; showData only toggles visibility.
        EmptyViewHelper.bindNoDataMessage(context, emptyView, context.getString(R.string.today_had_not_create_bill));

        bindContainView(containView);
    }

    private void onCloseClick(View closeView) {
        dismiss();
    }

    private void onCreateClick(View createView) {
        // Repeat taps on the create button, judged by clickGuard per view id, are ignored.
        if (clickGuard.isRepeatClick(createView.getId())) {
            return;
        }
        if (week) {
            //week
            Analytics.getInstance().trackEvent("588e6357-ea73-4ea8-a676-cae74b50ce5c");
        } else {
            Analytics.getInstance().trackEvent("4a571241-d0b0-4252-9752-018df6b7fd7e");
        }

        // Builds the record time from the shown date and the range start, keeping the date's
        // hyphens. For example, date D with start 09:30 gives "D 09:30:00", and after setDate the
        // start is 00:00. The popup stays open after the launch.
        String recordTime = date + " " + startTime + ":00";
        CreateAccountingActivity.startWithRecordTime(context, recordTime,pay);
    }

    public String getDate() {
        return date;
    }

    /**
     * Releases the adapter without reloading the rows already shown.
     */
    public void refreshAdapter() {
        if (adapter != null) {
            adapter.release();
        }
    }

    public void showData(List<BillItemCombination> datas) {
        adapter.clear();
        if (CollectionUtils.isEmpty(datas)) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            // The list is copied into a new ArrayList, so later adds or removes on the caller's
            // list do not reach the adapter.
            adapter.setData(new ArrayList<>(datas));
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }

    public void setDate(String date) {
        // Passes no times, so the range falls back to the whole day.
        updateDate(date, null, null);
    }

    public void updateDate(String date, String startTime, String endTime) {
        this.date = date;
        this.startTime = startTime;
        this.endTime = endTime;
        // An empty or null start, or the literal "全天" marker, becomes 00:00 to 23:59 and also
        // overwrites the end. Otherwise both times are kept as passed, including a null end.
        if (TextUtils.isEmpty(startTime) || "全天".equals(this.startTime)) {
            this.startTime = "00:00";
            this.endTime = "23:59";
        }

        // Reads the date parameter, which equals this.date at this point; it must be non-null.
        titleView.setText(context.getString(R.string._week, date.replace("-", "/"), DateUtils.getWeekdayName(date)));
        subtitleView.setText(String.format("(%s-%s)", this.startTime, this.endTime));
    }

    public void setPay(boolean pay) {
        this.pay = pay;
    }

    public void setWeek(boolean week) {
        this.week = week;
    }
}
