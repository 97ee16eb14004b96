/*
 * Binds the widget_recent_note layout with plain view binding: it looks up seven required child
 * views by id and stores them, together with the RelativeLayout root, in final fields. inflate
 * builds the view tree and hands its root to bind. bind either returns a binding with every field
 * set or throws. A caller therefore never receives a binding with a null field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivo.notes.R;

public final class RecentNoteBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout divider;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView newIcon;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout noData;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView recentNote;

  /**
   * The parameters ivLogo, ivNew, tvNum and tvRecentNote fill logo, newIcon, num and recentNote,
   * matched by position.
   */
  public RecentNoteBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout divider,
      @NonNull ImageView ivLogo, @NonNull ImageView ivNew, @NonNull ListView listView,
      @NonNull LinearLayout noData, @NonNull TextView tvNum, @NonNull TextView tvRecentNote) {
    this.rootView = rootView;
    this.divider = divider;
    this.logo = ivLogo;
    this.newIcon = ivNew;
    this.listView = listView;
    this.noData = noData;
    this.num = tvNum;
    this.recentNote = tvRecentNote;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated view gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view manually afterwards. Inflating with
    // attach true would return the parent, whereas bind needs the layout's own root.
    View root = inflater.inflate(R.layout.widget_recent_note, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentNoteBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress. Breaking out of the labelled block
    // therefore leaves it naming the first view that could not be found, and later ids are never
    // checked.
    int id;
    missingId: {
      id = R.id.divider;
      FrameLayout divider = ViewBindings.findChildViewById(rootView, R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, R.id.iv_logo);
      if (logo == null) {
        break missingId;
      }

      id = R.id.iv_new;
      ImageView newIcon = ViewBindings.findChildViewById(rootView, R.id.iv_new);
      if (newIcon == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, R.id.list_view);
      if (listView == null) {
        break missingId;
      }

      id = R.id.no_data;
      LinearLayout noData = ViewBindings.findChildViewById(rootView, R.id.no_data);
      if (noData == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView num = ViewBindings.findChildViewById(rootView, R.id.tv_num);
      if (num == null) {
        break missingId;
      }

      id = R.id.tv_recent_note;
      TextView recentNote = ViewBindings.findChildViewById(rootView, R.id.tv_recent_note);
      if (recentNote == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new RecentNoteBinding((RelativeLayout) rootView, divider, logo, newIcon, listView,
          noData, num, recentNote);
    }
    // Example: if divider is found but iv_logo is not, id holds the iv_logo id. The exception
    // message then ends with the resource name id/iv_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
