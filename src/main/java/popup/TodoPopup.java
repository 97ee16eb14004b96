package popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.repository.Analytics;

import com.dorrivo.notes.R;
import com.dorrivo.notes.db.entity.TodoEntity;
import com.dorrivo.notes.view.create.view.CreateActivity;

import java.util.List;

import app.todo.item.EmptyViewHelper;

import app.popup2.BaseBottomDialog;

import app.ui2.CollectionUtils;
import app.ui2.DateUtils;

public class TodoPopup extends BaseBottomDialog {

    public String date;
    public TodoAdapter adapter;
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

    public TodoPopup(Context context) {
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

        // The create button keeps the label given in the layout.
        View createNewView = contentView.findViewById(R.id.createNew);
        createNewView.setOnClickListener(this::onCreateClick);

        recyclerView = contentView.findViewById(R.id.rcv);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new TodoAdapter(context);
        recyclerView.setAdapter(adapter);

        emptyView = contentView.findViewById(R.id.noDataRoot);
        // The empty-state message is bound once here; showData only toggles visibility.
        EmptyViewHelper.bindNoDataMessage(context, emptyView, context.getString(R.string.current_have_no_create_todo));

        setContainerView(containView);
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
            Analytics.getInstance().trackEvent("6867d5d8-2837-4e8d-9bb1-8268f078b2c4");
        } else {
            Analytics.getInstance().trackEvent("2bd622d9-2e13-43e6-90e4-16a5572ebd24");
        }

        // The begin time keeps the date's hyphens, while the end time turns them into slashes. For
        // example, date yyyy-MM-dd with the default range gives "yyyy-MM-dd 00:00:00" and
        // "yyyy/MM/dd 23:59:00". The local endTime shadows the field, so the field is read through
        // this.endTime.
        String beginTime = date + " " + startTime + ":00";
        String endTime = date.replace("-", "/") + " " + this.endTime + ":00";
        CreateActivity.openWithTimeRangeStart(context, beginTime, endTime);
    }

    public void refreshAdapter() {
        // Only detaches the adapter from the bus; the rows already shown stay as they are.
        if (adapter != null) {
            adapter.unregister();
        }
    }

    public void showData(List<TodoEntity> datas) {
        // Cleared first so rows from a previous date never mix with the new ones; a null or empty
        // list shows the empty view instead.
        adapter.clear();
        if (CollectionUtils.isEmpty(datas)) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            adapter.setData(datas);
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

        titleView.setText(context.getString(R.string._week, this.date.replace("-", "/"), DateUtils.getWeekdayName(this.date)));
        subtitleView.setText(String.format("(%s-%s)", this.startTime, this.endTime));
        adapter.setCurDate(this.date);
    }

    public void setWeek(boolean week) {
        this.week = week;
    }
}
