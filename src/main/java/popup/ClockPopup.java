/*
 * Bottom dialog that lists the clock entries for one date, reusing the shared popup_home_todo
 * layout with the create button relabelled. Callers set a date, or a date with a time range,
 * through setDate or updateDate; these redraw the title and subtitle and pass the date to
 * ClockAdapter. Callers then call showData, which switches between the list and the empty view.
 * The create button logs one of two analytics events depending on week, then opens
 * ClockCreateActivity. refreshAdapter detaches the adapter from the bus.
 */
package popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.repository.Analytics;

import app.ui2.CollectionUtils;
import app.ui2.DateUtils;

import com.dorrivo.notes.R;
import com.dorrivo.notes.db.entity.ClockEntity;
import com.dorrivo.notes.view.clock.view.ClockCreateActivity;

import java.util.List;

import app.todo.item.EmptyViewHelper;

import app.clock2.ClockAdapter;

import app.popup2.BaseBottomDialog;

public class ClockPopup extends BaseBottomDialog {

    public String date;
    public ClockAdapter adapter;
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

    public ClockPopup(Context context) {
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
        createNewView.setText(R.string.create_new_clock);
        createNewView.setOnClickListener(this::onCreateClick);

        recyclerView = contentView.findViewById(R.id.rcv);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ClockAdapter(context, 0, false);
        recyclerView.setAdapter(adapter);

        emptyView = contentView.findViewById(R.id.noDataRoot);
        // The empty-state message is bound once here; showData only toggles visibility.
        EmptyViewHelper.bindNoDataMessage(context, emptyView, context.getString(R.string.current_have_no_create_clock));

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
            Analytics.getInstance().trackEvent("d3ef4a43-1685-4789-a4bb-d816fbfbd591");
        } else {
            Analytics.getInstance().trackEvent("ab2f1630-a006-44e9-9323-0523a2006863");
        }

        // The popup stays open after the create screen is launched.
        ClockCreateActivity.start(context);
    }

    public String getDate() {
        return date;
    }

    /**
     * Only detaches the adapter from its bus subscription; the rows already shown stay as they
     * are.
     */
    public void refreshAdapter() {
        if (adapter != null) {
            adapter.unregisterBus();
        }
    }

    public void showData(List<ClockEntity> data) {
        // Cleared first so rows from a previously shown date never mix with the new ones. A null
        // or empty list hides the RecyclerView and shows the empty view instead.
        adapter.clear();
        if (CollectionUtils.isEmpty(data)) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            adapter.setData(data);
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
        // An empty or null start, or the literal "全天" marker, becomes 00:00 to 23:59, and the end
        // time is overwritten as well. Otherwise both times are kept exactly as passed, so start
        // "09:00" with a null end shows "(09:00-null)".
        if (TextUtils.isEmpty(startTime) || "全天".equals(this.startTime)) {
            this.startTime = "00:00";
            this.endTime = "23:59";
        }

        // The title gets the date with slashes plus its weekday name from DateUtils, so date must
        // be non-null here.
        titleView.setText(context.getString(R.string._week, this.date.replace("-", "/"), DateUtils.getWeekdayName(this.date)));
        subtitleView.setText(String.format("(%s-%s)", this.startTime, this.endTime));
        // The adapter receives the date in its original hyphenated form.
        adapter.setCurrentDate(this.date);
    }

    public void setWeek(boolean week) {
        this.week = week;
    }
}
