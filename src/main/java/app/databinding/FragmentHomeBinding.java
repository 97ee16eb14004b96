/*
 * Holds typed, non-null references to every view with an id in the fragment_home layout, for the
 * data-binding library. These include sets of icon, title and root views for accounting, audio,
 * note, photo and to-do, date and tab texts, month and week calendar views, three ConstraintLayout
 * Groups, a list, a refresh layout, and two included layouts kept as their own bindings. The
 * constructor copies each argument into the field of the same name. The static inflate and bind
 * overloads all pass R.layout.fragment_home to the base class, filling in
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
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
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrivo.notes.R;
import com.dorrivo.notes.widget.calendar.work.MonthTableView;
import com.dorrivo.notes.widget.calendar.work.WeekTableView;
import com.dorrivo.notes.widget.refresh.CustomSmartRefreshLayout;

import net.evmedor.androidbaseconfig.widget.shadow_layout.ShadowConstraintLayout;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final View accountingBg;

  @NonNull
  public final ImageView accountingIcon;

  @NonNull
  public final View accountingLine;

  @NonNull
  public final TextView accountingPay;

  @NonNull
  public final TextView accountingReceive;

  /**
   * Typed as the base-config library's ShadowConstraintLayout so its own API is usable without a
   * cast; the audio, note, photo and to-do roots share this type.
   */
  @NonNull
  public final ShadowConstraintLayout accountingRoot;

  @NonNull
  public final View accountingSpace;

  @NonNull
  public final TextView accountingTitle;

  @NonNull
  public final TextView accountingTotal;

  @NonNull
  public final ImageView audioIcon;

  @NonNull
  public final ShadowConstraintLayout audioRoot;

  @NonNull
  public final TextView audioTitle;

  @NonNull
  public final View choiceLine;

  @NonNull
  public final TextView curDate;

  @NonNull
  public final ImageView curDateArrow;

  @NonNull
  public final View dateLine;

  @NonNull
  public final View endShadow;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references in the
   * layout, so those accounting views can be shown or hidden in one call.
   */
  @NonNull
  public final Group groupAccounting;

  @NonNull
  public final MonthTableView monthView;

  @NonNull
  public final ImageView noteIcon;

  @NonNull
  public final ShadowConstraintLayout noteRoot;

  @NonNull
  public final TextView noteTitle;

  @NonNull
  public final TextView oneDay;

  @NonNull
  public final TextView oneMonth;

  @NonNull
  public final TextView oneWeek;

  /**
   * Another Group, so the views it references in the layout change visibility together; the
   * permission texts and shadow image are also kept as separate fields for direct access.
   */
  @NonNull
  public final Group permissionGroup;

  @NonNull
  public final TextView permissionOpenVip;

  @NonNull
  public final TextView permissionOpenVipTip;

  @NonNull
  public final ImageView permissionShadow;

  @NonNull
  public final ImageView photoIcon;

  @NonNull
  public final ShadowConstraintLayout photoRoot;

  @NonNull
  public final TextView photoTitle;

  /**
   * An included layout exposed as its own binding; its children are reached through quickCreate,
   * not as fields of this class.
   */
  @NonNull
  public final DialogQuickCreateBinding quickCreate;

  @NonNull
  public final View quickCreateBg;

  /**
   * Group that toggles the quick-create views it references together.
   */
  @NonNull
  public final Group quickCreateGroup;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final CustomSmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout root;

  /**
   * The included search layout, likewise kept as a nested binding.
   */
  @NonNull
  public final SearchRootBinding searchRoot;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tabAccounting;

  @NonNull
  public final TextView tabClock;

  @NonNull
  public final TextView tabTodo;

  @NonNull
  public final ImageView todoIcon;

  @NonNull
  public final ShadowConstraintLayout todoRoot;

  @NonNull
  public final TextView todoTitle;

  @NonNull
  public final WeekTableView weekView;

  /**
   * Parameters follow the same alphabetical order as the fields, and many share a type such as
   * View, TextView or ImageView, so swapping two arguments would still compile but attach the
   * wrong views.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View accountingBg, ImageView accountingIcon, View accountingLine, TextView accountingPay,
      TextView accountingReceive, ShadowConstraintLayout accountingRoot, View accountingSpace,
      TextView accountingTitle, TextView accountingTotal, ImageView audioIcon,
      ShadowConstraintLayout audioRoot, TextView audioTitle, View choiceLine, TextView curDate,
      ImageView curDateArrow, View dateLine, View endShadow, Group groupAccounting,
      MonthTableView monthView, ImageView noteIcon, ShadowConstraintLayout noteRoot,
      TextView noteTitle, TextView oneDay, TextView oneMonth, TextView oneWeek,
      Group permissionGroup, TextView permissionOpenVip, TextView permissionOpenVipTip,
      ImageView permissionShadow, ImageView photoIcon, ShadowConstraintLayout photoRoot,
      TextView photoTitle, DialogQuickCreateBinding quickCreate, View quickCreateBg,
      Group quickCreateGroup, RecyclerView rcv, CustomSmartRefreshLayout refreshLayout,
      ConstraintLayout root, SearchRootBinding searchRoot, View statusBar, TextView tabAccounting,
      TextView tabClock, TextView tabTodo, ImageView todoIcon, ShadowConstraintLayout todoRoot,
      TextView todoTitle, WeekTableView weekView) {
    // The base class receives the component, root view and local field count first; only then are
    // the view references stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountingBg = accountingBg;
    this.accountingIcon = accountingIcon;
    this.accountingLine = accountingLine;
    this.accountingPay = accountingPay;
    this.accountingReceive = accountingReceive;
    this.accountingRoot = accountingRoot;
    this.accountingSpace = accountingSpace;
    this.accountingTitle = accountingTitle;
    this.accountingTotal = accountingTotal;
    this.audioIcon = audioIcon;
    this.audioRoot = audioRoot;
    this.audioTitle = audioTitle;
    this.choiceLine = choiceLine;
    this.curDate = curDate;
    this.curDateArrow = curDateArrow;
    this.dateLine = dateLine;
    this.endShadow = endShadow;
    this.groupAccounting = groupAccounting;
    this.monthView = monthView;
    this.noteIcon = noteIcon;
    this.noteRoot = noteRoot;
    this.noteTitle = noteTitle;
    this.oneDay = oneDay;
    this.oneMonth = oneMonth;
    this.oneWeek = oneWeek;
    this.permissionGroup = permissionGroup;
    this.permissionOpenVip = permissionOpenVip;
    this.permissionOpenVipTip = permissionOpenVipTip;
    this.permissionShadow = permissionShadow;
    this.photoIcon = photoIcon;
    this.photoRoot = photoRoot;
    this.photoTitle = photoTitle;
    this.quickCreate = quickCreate;
    this.quickCreateBg = quickCreateBg;
    this.quickCreateGroup = quickCreateGroup;
    this.rcv = rcv;
    this.refreshLayout = refreshLayout;
    this.root = root;
    this.searchRoot = searchRoot;
    this.statusBar = statusBar;
    this.tabAccounting = tabAccounting;
    this.tabClock = tabClock;
    this.tabTodo = tabTodo;
    this.todoIcon = todoIcon;
    this.todoRoot = todoRoot;
    this.todoTitle = todoTitle;
    this.weekView = weekView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component and delegates to the deprecated overload, which does the
    // actual inflation.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the root comes back detached with no layout parameters from a parent.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Lets the caller give a parent; attachToRoot decides whether the inflated root is also added
    // to it.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    // Binds an already inflated fragment_home view instead of inflating a new one.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast needed because the base bind is typed as ViewDataBinding.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
