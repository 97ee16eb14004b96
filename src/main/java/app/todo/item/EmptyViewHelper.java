/*
 * Fills an empty-state view with an icon and a message, and sets its padding, the message styling
 * and the message's top margin. The other methods are shortcuts that use zero padding or the
 * default empty drawable.
 */
package app.todo.item;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrivo.notes.R;

import androidx.core.content.ContextCompat;

public class EmptyViewHelper {

    public static void bindNoData(Context context, View view, int paddingTop, int paddingBottom, int drawableRes, String desStr) {
        // paddingTop and paddingBottom are dimension resource ids, not pixels. 0 means no padding
        // and skips the lookup, since 0 is never a valid resource id.
        view.setPadding(0, paddingTop == 0 ? 0 : context.getResources().getDimensionPixelSize(paddingTop), 0, paddingBottom == 0 ? 0 : context.getResources().getDimensionPixelSize(paddingBottom));
        ImageView icon = view.findViewById(R.id.icon);
        icon.setImageResource(drawableRes);

        TextView description = view.findViewById(R.id.message);
        description.setText(desStr);
        // setTextSize with a single float takes scaled pixels, so this sets 12sp.
        description.setTextSize(12);
        description.setTextColor(ContextCompat.getColor(context, com.dorrivo.notes.R.color.color_a4a6a4));
        // The cast requires the message's parent to give it margin layout params. Any other kind
        // of params would throw ClassCastException.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) description.getLayoutParams();
        marginLayoutParams.topMargin = context.getResources().getDimensionPixelSize(com.dorrivo.notes.R.dimen.dp_15);
        description.setLayoutParams(marginLayoutParams);
    }

    public static void bindNoDataWithIcon(Context context, View view, int drawableRes, String desStr) {
        bindNoData(context, view, 0, 0, drawableRes, desStr);
    }

    public static void bindNoDataMessage(Context context, View view, String desStr) {
        bindNoData(context, view, 0, 0, com.dorrivo.notes.R.drawable.icon_kong_416x329, desStr);
    }

    public static void bindNoDataWithMargins(Context context, View view, String desStr, int paddingTop, int paddingBottom) {
        bindNoData(context, view, paddingTop, paddingBottom, com.dorrivo.notes.R.drawable.icon_kong_416x329, desStr);
    }
}
