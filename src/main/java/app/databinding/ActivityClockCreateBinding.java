/*
 * Holds typed references to every view in the clock-creation screen layout and supplies the static
 * entry points that produce an instance of this binding. Each inflate overload and bind ends in a
 * ViewDataBinding call keyed on R.layout.activity_clock_create, and that call builds the concrete
 * object. The constructor only stores the views it is handed and passes the component, root and
 * observed-field count to the base class. The overloads without a component argument forward
 * DataBindingUtil's default component, so the four-argument inflate, the two-argument inflate and
 * the two-argument bind do the actual work.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivo.notes.R;

/**
 * Abstract because it holds no variables or binding logic of its own, so any instance returned by
 * the factory methods is a concrete subclass supplied by the data binding runtime for this layout.
 */
public abstract class ActivityClockCreateBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox chooseMonthMove;

  @NonNull
  public final RecyclerView cycleRcv;

  @NonNull
  public final TextView cycleTitle;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final ImageView endTimeIcon;

  @NonNull
  public final TextView endTimeTitle;

  /**
   * A ConstraintLayout Group, so a visibility change on it applies to all the views it references
   * together.
   */
  @NonNull
  public final Group groupMonthTip;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final View iconClickBg;

  @NonNull
  public final TextView iconTitle;

  @NonNull
  public final EditText inputTitle;

  @NonNull
  public final TextView monthTip;

  @NonNull
  public final ImageView monthTipAsk;

  @NonNull
  public final CheckBox monthTipCheckBox;

  @NonNull
  public final TextView repeatCount;

  @NonNull
  public final ImageView repeatsIcon;

  @NonNull
  public final TextView repeatsTitle;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView save;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final ImageView startTimeIcon;

  @NonNull
  public final TextView startTimeTitle;

  @NonNull
  public final TextView tabFirst;

  @NonNull
  public final LinearLayout tabRoot;

  @NonNull
  public final TextView tabSecond;

  @NonNull
  public final RecyclerView tipsTimeRcv;

  @NonNull
  public final TextView tipsTimeTitle;

  @NonNull
  public final View titleLine;

  /**
   * Binding of an included layout, exposed as its own binding object rather than as a single view.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarRoot;

  public ActivityClockCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox chooseMonthMove, RecyclerView cycleRcv, TextView cycleTitle, TextView endTime,
      ImageView endTimeIcon, TextView endTimeTitle, Group groupMonthTip, ImageView icon,
      ImageView iconArrow, View iconClickBg, TextView iconTitle, EditText inputTitle,
      TextView monthTip, ImageView monthTipAsk, CheckBox monthTipCheckBox, TextView repeatCount,
      ImageView repeatsIcon, TextView repeatsTitle, ConstraintLayout root, TextView save,
      NestedScrollView scrollView, TextView startTime, ImageView startTimeIcon,
      TextView startTimeTitle, TextView tabFirst, LinearLayout tabRoot, TextView tabSecond,
      RecyclerView tipsTimeRcv, TextView tipsTimeTitle, View titleLine,
      LayoutToolbarBinding toolbarRoot) {
    // The base class keeps the root view and the component, and _localFieldCount sizes its table
    // of observed objects.
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseMonthMove = chooseMonthMove;
    this.cycleRcv = cycleRcv;
    this.cycleTitle = cycleTitle;
    this.endTime = endTime;
    this.endTimeIcon = endTimeIcon;
    this.endTimeTitle = endTimeTitle;
    this.groupMonthTip = groupMonthTip;
    this.icon = icon;
    this.iconArrow = iconArrow;
    this.iconClickBg = iconClickBg;
    this.iconTitle = iconTitle;
    this.inputTitle = inputTitle;
    this.monthTip = monthTip;
    this.monthTipAsk = monthTipAsk;
    this.monthTipCheckBox = monthTipCheckBox;
    this.repeatCount = repeatCount;
    this.repeatsIcon = repeatsIcon;
    this.repeatsTitle = repeatsTitle;
    this.root = root;
    this.save = save;
    this.scrollView = scrollView;
    this.startTime = startTime;
    this.startTimeIcon = startTimeIcon;
    this.startTimeTitle = startTimeTitle;
    this.tabFirst = tabFirst;
    this.tabRoot = tabRoot;
    this.tabSecond = tabSecond;
    this.tipsTimeRcv = tipsTimeRcv;
    this.tipsTimeTitle = tipsTimeTitle;
    this.titleLine = titleLine;
    this.toolbarRoot = toolbarRoot;
  }

  @NonNull
  public static ActivityClockCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component form with no parent, so the inflated root is neither attached nor
    // given parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityClockCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params even when attachToRoot is false. Only the component is defaulted
    // here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClockCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through the data binding runtime and casts the result. The cast relies on the
    // binding registered for this layout being a subclass of this type.
    return (ActivityClockCreateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_clock_create, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityClockCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityClockCreateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_clock_create, null, false, component);
  }

  public static ActivityClockCreateBinding bind(@NonNull View view) {
    // Binds a view that has already been inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClockCreateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding for an existing root view of this layout using the given component,
    // which may be null.
    return (ActivityClockCreateBinding)ViewDataBinding.bind(component, view, R.layout.activity_clock_create);
  }
}
