/*
 * Lists the folders of a statistics payload as selectable rows, each with an icon and title. The
 * row at selectedPosition gets the green background and white text. selectedPosition starts at 0,
 * so the first row is highlighted until selectItem moves it.
 */
package app.clock2;

import android.content.Context;

import com.dorrivo.notes.R;

import app.image.ImageLoader;
import app.model3.UploadPayload;
import app.ui.SimpleRecyclerAdapter;
import app.ui.ViewHelper;

/**
 * file: app.clock2.StatisticsMonthYearAdapter
 */
public class StatisticsMonthYearAdapter extends SimpleRecyclerAdapter<UploadPayload.UploadFolder> {

    private int selectedPosition;

    public StatisticsMonthYearAdapter(Context context) {
        super(context, R.layout.item_statistics_month_year_program);
    }

    @Override
    public void convert(int viewType, ViewHelper helper, UploadPayload.UploadFolder item) {
        ImageLoader.loadUrlWithPlaceholder(context, helper.findView(R.id.icon), item.path, R.drawable.icon_daka);
        helper.setText(R.id.title, item.key)
                .setBackgroundResource(R.id.root, helper.index == selectedPosition ?
                        R.drawable.shape_57b37f_90 : R.color.transparent)
                .setTextColorResource(R.id.title, helper.index == selectedPosition ?
                        R.color.color_ffffff : R.color.color_252525);
    }

    /**
     * It returns true and redraws both the old and new rows only when the index changes; selecting
     * the current index returns false.
     */
    public boolean selectItem(int choicePoi) {
        if (selectedPosition != choicePoi) {
            int oldPosition = selectedPosition;
            selectedPosition = choicePoi;
            notifyItemChanged(oldPosition);
            notifyItemChanged(selectedPosition);
            return true;
        }
        return false;
    }

}
