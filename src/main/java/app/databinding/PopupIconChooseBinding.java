/*
 * View-binding holder for the popup_icon_choose layout: a RelativeLayout root holding a background
 * View, two plain line Views, cancel, sure and title texts, a ConstraintLayout container, a
 * CustomSlidingTabLayout and a ViewPager. inflate inflates with attachment off and adds the root
 * to a parent only when asked, so bind always gets the popup's own root. bind resolves the nine
 * children by id in a fixed order and builds the holder only when every one exists. Otherwise it
 * throws a NullPointerException that names the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dorrivo.notes.R;

import net.evmedor.androidbaseconfig.widget.CustomSlidingTabLayout;

public final class PopupIconChooseBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final View background;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final View centerLine;

  /**
   * Typed as ConstraintLayout, so callers can use its API without a cast.
   */
  @NonNull
  public final ConstraintLayout containView;

  @NonNull
  public final TextView sure;

  /**
   * Typed as the base-config library's CustomSlidingTabLayout; the ViewPager is a separate field,
   * and any link between the two is made by callers, not here.
   */
  @NonNull
  public final CustomSlidingTabLayout tabLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Takes children already found by bind and stores them without further checks.
   */
  public PopupIconChooseBinding(@NonNull RelativeLayout root, @NonNull View background,
      @NonNull View bottomLine, @NonNull TextView cancel, @NonNull View centerLine,
      @NonNull ConstraintLayout containView, @NonNull TextView sure,
      @NonNull CustomSlidingTabLayout tabLayout, @NonNull TextView title,
      @NonNull ViewPager viewPager) {
    this.root = root;
    this.background = background;
    this.bottomLine = bottomLine;
    this.cancel = cancel;
    this.centerLine = centerLine;
    this.containView = containView;
    this.sure = sure;
    this.tabLayout = tabLayout;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PopupIconChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: a detached root without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupIconChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent passed only for layout parameters; attaching here would make inflate return the
    // parent instead of the popup's root.
    View root = inflater.inflate(R.layout.popup_icon_choose, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException from addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupIconChooseBinding bind(@NonNull View rootView) {
    // The id is stored before each lookup so the first missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block, skipping the constructor call at its end.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.centerLine;
      View centerLine = ViewBindings.findChildViewById(rootView, id);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.containView;
      ConstraintLayout containView = ViewBindings.findChildViewById(rootView, id);
      if (containView == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CustomSlidingTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Fully qualified, but the same R class as the import.
      id = com.dorrivo.notes.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws ClassCastException.
      return new PopupIconChooseBinding((RelativeLayout) rootView, background, bottomLine, cancel,
          centerLine, containView, sure, tabLayout, title, viewPager);
    }
    // id still holds the failed lookup: with containView absent, id is R.id.containView and the
    // message gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
