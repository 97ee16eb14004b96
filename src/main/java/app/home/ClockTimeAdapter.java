/*
 * Shows a list of time strings, writing each item as-is into the time text view of the
 * item_clock_time row layout.
 */
package app.home;

import android.content.Context;

import com.dorrivo.notes.R;

import app.ui.SimpleRecyclerAdapter;
import app.ui.ViewHelper;

public class ClockTimeAdapter extends SimpleRecyclerAdapter<String> {

  public ClockTimeAdapter(Context context) {
    super(context, R.layout.item_clock_time);
  }

  @Override
  public void convert(int viewType, ViewHelper helper, String item) {
    helper.setText(R.id.time, item);
  }
}
