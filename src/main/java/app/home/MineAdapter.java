/*
 * Binds MineItem rows into the item_mine layout, copying each item's icon resource, title and tip
 * into the matching views.
 */
package app.home;

import android.content.Context;

import com.dorrivo.notes.R;

import app.ui.SimpleRecyclerAdapter;
import app.ui.ViewHelper;

public class MineAdapter extends SimpleRecyclerAdapter<MineItem> {

  public MineAdapter(Context context) {
    super(context, R.layout.item_mine);
  }

  @Override
  public void convert(int viewType, ViewHelper helper, MineItem item) {
    helper
        .setImageResource(R.id.icon, item.icon)
        .setText(R.id.title, item.title)
        .setText(R.id.tip, item.tip);
  }
}
