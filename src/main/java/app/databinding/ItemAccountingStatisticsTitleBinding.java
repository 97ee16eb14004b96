/*
 * Holds typed references to the views of the item_accounting_statistics_title layout: twelve child
 * views under a ConstraintLayout root, among them a ring chart, a wave view, two tab labels with
 * their percentage labels, and two plain views. Both inflate overloads inflate the layout detached
 * and then hand the root to bind, which is also the entry point for a view inflated elsewhere.
 * bind looks up each child in a fixed order and either builds the binding with all of them or
 * throws, naming the first id whose lookup came back null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.dorrivo.notes.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrivo.notes.widget.chart.RingChartView;
import com.dorrivo.notes.widget.chart.WaveView;

public final class ItemAccountingStatisticsTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView info;

  /**
   * Declared as a plain View rather than a widget subclass, as is titleLine, so only generic View
   * methods are available on it.
   */
  @NonNull
  public final View percentLine;

  /**
   * An app widget class; bind fetches it through the generic lookup like the other views, so the
   * layout element with this id must be a RingChartView or the assignment in bind throws
   * ClassCastException. The same holds for waveView.
   */
  @NonNull
  public final RingChartView ringChart;

  @NonNull
  public final TextView tabFirst;

  @NonNull
  public final TextView tabFirstPercent;

  @NonNull
  public final TextView tabSecond;

  @NonNull
  public final TextView tabSecondPercent;

  @NonNull
  public final TextView title;

  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView titlePercent;

  @NonNull
  public final TextView total;

  @NonNull
  public final WaveView waveView;

  /**
   * Assigns each argument to the field of the same role. Eight of the parameters are TextViews, so
   * two swapped arguments still compile without error; bind passes them in the declared order.
   */
  public ItemAccountingStatisticsTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView info, @NonNull View percentLine, @NonNull RingChartView ringChart,
      @NonNull TextView tabFirst, @NonNull TextView tabFirstPercent, @NonNull TextView tabSecond,
      @NonNull TextView tabSecondPercent, @NonNull TextView title, @NonNull View titleLine,
      @NonNull TextView titlePercent, @NonNull TextView total, @NonNull WaveView waveView) {
    this.rootView = rootView;
    this.info = info;
    this.percentLine = percentLine;
    this.ringChart = ringChart;
    this.tabFirst = tabFirst;
    this.tabFirstPercent = tabFirstPercent;
    this.tabSecond = tabSecond;
    this.tabSecondPercent = tabSecondPercent;
    this.title = title;
    this.titleLine = titleLine;
    this.titlePercent = titlePercent;
    this.total = total;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountingStatisticsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so no container's layout params are applied to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountingStatisticsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false whatever the flag says. When attaching is asked for, addView
    // below does it, so bind works on the inflated root rather than on the parent that an
    // attaching inflate would return.
    View root = inflater.inflate(com.dorrivo.notes.R.layout.item_accounting_statistics_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountingStatisticsTitleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // The lookup order decides which id is reported when several children are missing: only the
      // first one in this sequence appears in the exception.
      id = com.dorrivo.notes.R.id.percentLine;
      View percentLine = ViewBindings.findChildViewById(rootView, id);
      if (percentLine == null) {
        break missingId;
      }

      id = com.dorrivo.notes.R.id.ringChart;
      RingChartView ringChart = ViewBindings.findChildViewById(rootView, id);
      if (ringChart == null) {
        break missingId;
      }

      id = com.dorrivo.notes.R.id.tabFirst;
      TextView tabFirst = ViewBindings.findChildViewById(rootView, id);
      if (tabFirst == null) {
        break missingId;
      }

      id = com.dorrivo.notes.R.id.tabFirstPercent;
      TextView tabFirstPercent = ViewBindings.findChildViewById(rootView, id);
      if (tabFirstPercent == null) {
        break missingId;
      }

      id = com.dorrivo.notes.R.id.tabSecond;
      TextView tabSecond = ViewBindings.findChildViewById(rootView, id);
      if (tabSecond == null) {
        break missingId;
      }

      id = com.dorrivo.notes.R.id.tabSecondPercent;
      TextView tabSecondPercent = ViewBindings.findChildViewById(rootView, id);
      if (tabSecondPercent == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = com.dorrivo.notes.R.id.titleLine;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      id = com.dorrivo.notes.R.id.titlePercent;
      TextView titlePercent = ViewBindings.findChildViewById(rootView, id);
      if (titlePercent == null) {
        break missingId;
      }

      id = com.dorrivo.notes.R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = com.dorrivo.notes.R.id.waveView;
      WaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root cast needs the layout's top
      // element to be a ConstraintLayout.
      return new ItemAccountingStatisticsTitleBinding((ConstraintLayout) rootView, info,
          percentLine, ringChart, tabFirst, tabFirstPercent, tabSecond, tabSecondPercent, title,
          titleLine, titlePercent, total, waveView);
    }
    // getResourceName gives the full package:type/entry name, so the message names the missing
    // view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
