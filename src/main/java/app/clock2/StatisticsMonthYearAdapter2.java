/*
 * Shows upload items as a single-selection list in which the selected row has a green background
 * and white title. updateSelection moves the highlight and rebinds only the two rows involved.
 */
package app.clock2;

import android.content.Context;
import android.widget.ImageView;

import app.image.ImageLoader;
import app.model3.UploadPayload;
import app.ui.SimpleRecyclerAdapter;
import app.ui.ViewHelper;

import com.dorrivo.notes.R;

public class StatisticsMonthYearAdapter2 extends SimpleRecyclerAdapter<UploadPayload.UploadItem> {

    /**
     * Starts at 0, so the first row is highlighted until updateSelection is called.
     */
    public int selectedPosition;

    public StatisticsMonthYearAdapter2(Context context) {
        super(context, R.layout.item_statistics_month_year_program);
    }

    @Override
    public void convert(int whichLayout, ViewHelper holder, UploadPayload.UploadItem item) {
        ImageLoader.loadUrlWithPlaceholder(context,
                (ImageView) holder.findView(R.id.icon),
                item.path,
                R.drawable.icon_daka);

        holder.setText(R.id.title, item.title)
                .setBackgroundResource(R.id.root,
                        holder.index == selectedPosition ? R.drawable.shape_57b37f_90 : R.color.transparent)
                .setTextColorResource(R.id.title,
                        holder.index == selectedPosition ? R.color.color_ffffff : R.color.color_252525);
    }

    public boolean updateSelection(int choicePoi) {
        // Moving from 2 to 5 rebinds rows 2 and 5 and returns true. Choosing the same position
        // returns false without rebinding.
        if (selectedPosition != choicePoi) {
            int pre = selectedPosition;
            selectedPosition = choicePoi;
            notifyItemChanged(pre);
            notifyItemChanged(selectedPosition);
            return true;
        }
        return false;
    }
}
