/*
 * Binds clock templates to rows showing an icon with a placeholder, a title, and the first
 * reminder time.
 */
package app.clock2;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import app.image.ImageLoader;
import app.ui.SimpleRecyclerAdapter;
import app.ui.ViewHelper;

import com.dorrivo.notes.R;
import com.dorrivo.notes.db.entity.ClockTemplateEntity;

public class ClockTemplateAdapter extends SimpleRecyclerAdapter<ClockTemplateEntity> {

    public ClockTemplateAdapter(Context context) {
        super(context, R.layout.item_clock_template);
    }

    @Override
    public void convert(int whichLayout, ViewHelper holder, ClockTemplateEntity item) {
        ImageLoader.loadUrlWithPlaceholder(context, (ImageView) holder.findView(R.id.icon),
                item.getIconFilePath(context),
                R.drawable.icon_daka);
        holder.setText(R.id.title, item.getTitle());

        // Reminder times are comma-separated, and only the first is shown, so "08:00,20:00" shows
        // "08:00". An empty value clears the text so a recycled row does not keep an old time.
        if (TextUtils.isEmpty(item.getTipsTimes())) {
            holder.setText(R.id.time, "");
        } else {
            holder.setText(R.id.time, item.getTipsTimes().split(",")[0]);
        }
    }
}
