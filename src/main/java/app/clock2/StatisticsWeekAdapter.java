/*
 * Shows one row per upload folder, with the folder icon, the title and a week calendar filled with
 * the folder's files for the shared date.
 */
package app.clock2;

import android.content.Context;
import android.widget.ImageView;

import app.image.ImageLoader;
import app.model3.UploadPayload;
import app.ui.SimpleRecyclerAdapter;
import app.ui.ViewHelper;

import com.dorrivo.notes.R;
import com.dorrivo.notes.widget.calendar.statistics.StatisticsCalendarView;

public class StatisticsWeekAdapter extends SimpleRecyclerAdapter<UploadPayload.UploadFolder> {

    /**
     * One date shared by all rows; setDate does not rebind, so existing rows need a refresh
     * afterwards.
     */
    public int year;
    public int month;
    public int day;

    public StatisticsWeekAdapter(Context context) {
        super(context, R.layout.item_statistics_week_calendar);
    }

    @Override
    public void convert(int whichLayout, ViewHelper holder, UploadPayload.UploadFolder item) {
        ImageLoader.loadUrlWithPlaceholder(context, (ImageView) holder.findView(R.id.icon), item.path,
                R.drawable.icon_daka);

        holder.setText(R.id.title, item.title);

        StatisticsCalendarView calendar = (StatisticsCalendarView) holder.findView(R.id.calendar);
        // The week date is set before the data so the files are placed against the intended week.
        calendar.setWeekDate(year, month, day);
        calendar.setData(item.files);
    }

    public void setDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }
}
