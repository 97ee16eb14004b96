package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PopupTodoRemindListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final ImageView clock;

  @NonNull
  public final TextView clockCount;

  @NonNull
  public final TextView clockDate;

  @NonNull
  public final View clockLine;

  @NonNull
  public final RecyclerView clockRecyclerView;

  @NonNull
  public final TextView clockTitle;

  @NonNull
  public final View clockTitleBg;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView complete;

  @NonNull
  public final ConstraintLayout containView;

  @NonNull
  public final View contentBg;

  /**
   * A Group sets the visibility of every view it references, so changing groupClock, groupTodo or
   * groupTodoTop shows or hides those views as a unit.
   */
  @NonNull
  public final Group groupClock;

  @NonNull
  public final Group groupTodo;

  @NonNull
  public final Group groupTodoTop;

  @NonNull
  public final TextView later;

  /**
   * Typed as a binding rather than a View, so its children are reached through noDataRoot's own
   * fields.
   */
  @NonNull
  public final NoDataBinding noDataRoot;

  @NonNull
  public final TextView notRemind;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView selectCount;

  @NonNull
  public final ImageView time15Min;

  @NonNull
  public final TextView time15MinTitle;

  @NonNull
  public final ImageView time1H;

  @NonNull
  public final TextView time1HTitle;

  @NonNull
  public final ImageView time2H;

  @NonNull
  public final TextView time2HTitle;

  @NonNull
  public final ImageView time30Min;

  @NonNull
  public final TextView time30MinTitle;

  @NonNull
  public final ImageView time5Min;

  @NonNull
  public final TextView time5MinTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView todoCount;

  @NonNull
  public final TextView todoTitle;

  @NonNull
  public final View todoTitleBg;

  @NonNull
  public final View topLine;

  /**
   * Stores the views as given: clockRcv becomes clockRecyclerView and rcv becomes recyclerView.
   * The two list arguments must therefore stay in this order, or the fields will point at the
   * wrong lists.
   */
  public PopupTodoRemindListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkbox, ImageView clock, TextView clockCount, TextView clockDate, View clockLine,
      RecyclerView clockRcv, TextView clockTitle, View clockTitleBg, ImageView close,
      TextView complete, ConstraintLayout containView, View contentBg, Group groupClock,
      Group groupTodo, Group groupTodoTop, TextView later, NoDataBinding noDataRoot,
      TextView notRemind, RecyclerView rcv, TextView selectCount, ImageView time15Min,
      TextView time15MinTitle, ImageView time1H, TextView time1HTitle, ImageView time2H,
      TextView time2HTitle, ImageView time30Min, TextView time30MinTitle, ImageView time5Min,
      TextView time5MinTitle, TextView title, TextView todoCount, TextView todoTitle,
      View todoTitleBg, View topLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.clock = clock;
    this.clockCount = clockCount;
    this.clockDate = clockDate;
    this.clockLine = clockLine;
    this.clockRecyclerView = clockRcv;
    this.clockTitle = clockTitle;
    this.clockTitleBg = clockTitleBg;
    this.close = close;
    this.complete = complete;
    this.containView = containView;
    this.contentBg = contentBg;
    this.groupClock = groupClock;
    this.groupTodo = groupTodo;
    this.groupTodoTop = groupTodoTop;
    this.later = later;
    this.noDataRoot = noDataRoot;
    this.notRemind = notRemind;
    this.recyclerView = rcv;
    this.selectCount = selectCount;
    this.time15Min = time15Min;
    this.time15MinTitle = time15MinTitle;
    this.time1H = time1H;
    this.time1HTitle = time1HTitle;
    this.time2H = time2H;
    this.time2HTitle = time2HTitle;
    this.time30Min = time30Min;
    this.time30MinTitle = time30MinTitle;
    this.time5Min = time5Min;
    this.time5MinTitle = time5MinTitle;
    this.title = title;
    this.todoCount = todoCount;
    this.todoTitle = todoTitle;
    this.todoTitleBg = todoTitleBg;
    this.topLine = topLine;
  }

  @NonNull
  public static PopupTodoRemindListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the binding component comes from DataBindingUtil's default.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupTodoRemindListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupTodoRemindListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // inflateInternal inflates popup_todo_remind_list with the given component and returns the
    // binding typed as this class.
    return ViewDataBinding.inflateInternal(inflater, com.dorrivo.notes.R.layout.popup_todo_remind_list, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static PopupTodoRemindListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Same as the four-argument form with no parent and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, com.dorrivo.notes.R.layout.popup_todo_remind_list, null, false, _bindingComponent);
  }

  public static PopupTodoRemindListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupTodoRemindListBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view should be the root of popup_todo_remind_list, the
    // layout id handed to ViewDataBinding.bind.
    return (PopupTodoRemindListBinding)ViewDataBinding.bind(component, view, com.dorrivo.notes.R.layout.popup_todo_remind_list);
  }
}
