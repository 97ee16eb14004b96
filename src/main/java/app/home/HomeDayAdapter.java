package app.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.necer.painter.CalendarPainter;
import painter.DefaultCalendarPainter;
import painter.DotCalendarPainter;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.necer.calendar.EmuiCalendar;
import com.necer.enumeration.CalendarState;
import com.dorrivo.notes.R;
import com.dorrivo.notes.common.bus.PushClockBack;
import com.dorrivo.notes.common.bus.PushTodoBack;
import com.dorrivo.notes.db.entity.BillItemCombination;
import com.dorrivo.notes.db.entity.ClockEntity;
import com.dorrivo.notes.db.entity.TodoEntity;
import com.dorrivo.notes.db.entity.TodoPushUpdateEntity;

import app.core.AppState;
import app.notes.TodoFilter;
import app.ui.SimpleRecyclerAdapter;
import app.ui.ViewHelper;
import popup.AccountingDetailPopup;

import com.necer.listener.OnCalendarChangedListener;

import java.util.List;

import app.model2.DateRecord;

import app.todo.item.BudgetStyler;
import app.todo.item.ClockItemBinder;
import app.todo.item.EmptyViewHelper;
import app.todo.item.TodoItemRenderer;

import org.joda.time.LocalDate;

import androidx.core.content.ContextCompat;

import app.ui2.ClickUtils;
import app.ui2.CollectionUtils;
import app.ui2.EventBusUtils;
import app.ui2.Logger;

public class HomeDayAdapter extends SimpleRecyclerAdapter<Object> {

  public String curDate;
  /**
   * Set through setTabType; 2 switches the calendar to the dot painter, and bindEmpty picks its
   * text from 0 and 1, with any other value giving the bill text.
   */
  public int tabType = 0;

  /**
   * Reattached to the calendar view on every updateCalendar, so it should be set before the
   * calendar row is bound.
   */
  public OnCalendarChangedListener calendarListener;

  /**
   * Registering here pairs with release; until release runs, the adapter keeps receiving bus
   * events.
   */
  public HomeDayAdapter(Context context) {
    super(context, new HomeItemProvider());

    // register eventbus
    EventBusUtils.registerSafely(this);
  }

  @Override
  public void convert(int itemViewType, ViewHelper helper, Object o) {
    switch (itemViewType) {
        case HomeItemProvider.TYPE_TODO:
            bindTodo(helper, (TodoEntity) o);
            break;
        case HomeItemProvider.TYPE_CALENDAR:
            convertCalendar(helper, (DateRecord) o);
            break;
        case HomeItemProvider.TYPE_CLOCK:
            bindClock(helper, (ClockEntity) o);
            break;
        case HomeItemProvider.TYPE_BILL:
            bindBill(helper, (BillItemCombination) o);
            break;
        case HomeItemProvider.TYPE_EMPTY:
            bindEmpty(helper);
            break;
    }
  }

  /**
   * Partial rebinds reuse the same binders as convert, except for the calendar row, which goes to
   * updateCalendar so the view's one-time setup is not repeated.
   */
  @Override
  public void bindPayloads(
          int itemViewType, ViewHelper helper, Object itemData, List<Object> payloads) {
    super.bindPayloads(itemViewType, helper, itemData, payloads);
    switch (itemViewType) {
        case HomeItemProvider.TYPE_TODO:
            bindTodo(helper, (TodoEntity) itemData);
            break;
        case HomeItemProvider.TYPE_CALENDAR:
            updateCalendar(helper, (DateRecord) itemData);
            break;
        case HomeItemProvider.TYPE_CLOCK:
            bindClock(helper, (ClockEntity) itemData);
            break;
        case HomeItemProvider.TYPE_BILL:
            bindBill(helper, (BillItemCombination) itemData);
            break;
        case HomeItemProvider.TYPE_EMPTY:
            bindEmpty(helper);
            break;
    }
  }

  public final void bindTodo(ViewHelper helper, TodoEntity o) {
    TodoItemRenderer.bind(context, helper, o, curDate, true);
  }

  /**
   * Bill rows show the ledger name and open the detail popup when the whole row is tapped.
   */
  private void bindBill(final ViewHelper helper, final BillItemCombination o) {
    BudgetStyler.bindItem(context, helper, o);
    helper
        .setText(R.id.ledger, o.getBillBookName())
        .setVisible(R.id.ledger, true)
        .setOnClick(R.id.root, v -> onBillClick(helper, o, v));
  }

  public final void onBillClick(ViewHelper helper, BillItemCombination o, View view) {
    // Drops rapid repeat taps on the same view id, so the popup is not shown twice.
    if (ClickUtils.isFastClick(view.getId())) return;
    showBillPopup(helper.rootView, o);
  }

  /**
   * Created on the first bill tap and reused for later ones; release dismisses it.
   */
  public AccountingDetailPopup itemPopup;

  private void showBillPopup(View anchor, BillItemCombination bill) {
    if (itemPopup == null) itemPopup = new AccountingDetailPopup(context);
    itemPopup.bindBillItem(anchor, bill);
  }

  public final void bindClock(ViewHelper helper, ClockEntity o) {
    ClockItemBinder.bind(context, this, helper, o, curDate, true);
  }

  /**
   * Full bind of the calendar row: turns stretching off and month and week hold on, then applies
   * the per-bind state.
   */
  public final void convertCalendar(ViewHelper helper, DateRecord o) {
    Logger.info("home adapter convertCalendar");
    EmuiCalendar ec = helper.findView(R.id.calendar);
    ec.setStretchCalendarEnable(false);
    ec.setMonthHoldEnable(true);
    ec.setWeekHoldEnable(true);
    updateCalendar(helper, o);
  }

  /**
   * Runs on full and partial binds. A new painter is built only when the current one is the wrong
   * kind for tabType, so repeated binds keep the existing painter and only refresh marks, month or
   * week mode, height, listener and the selected date.
   */
  public final void updateCalendar(ViewHelper helper, final DateRecord o) {
    final EmuiCalendar ec = helper.findView(R.id.calendar);
    ViewGroup.LayoutParams lp = ec.getLayoutParams();

    boolean dotMode = (tabType == 2);
    CalendarPainter painter = ec.getCalendarPainter();

    // The height is reset to wrap content before the painter and calendar height change; the month
    // or week height is set again further down.
    if (dotMode && !(painter instanceof DotCalendarPainter)) {
      lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
      ec.setLayoutParams(lp);

      DotCalendarPainter dp = new DotCalendarPainter(context, ec);
      painter = dp;

      dp.setSelectedBackground(
          ContextCompat.getDrawable(context, R.drawable.shape_calendar_sel_bg_2));
      dp.setNormalBackground(
          ContextCompat.getDrawable(context, R.drawable.shape_calendar_nor_bg_2));
      dp.setSelectedTextBackground(
          ContextCompat.getDrawable(context, R.drawable.shape_calendar_sel_bg_2));
      dp.setTodayBackground(
          ContextCompat.getDrawable(context, R.drawable.shape_calendar_today_un_sel_bg_2));

      // The dot painter shows today and uses the dp_297 calendar height, while the default painter
      // hides it and uses dp_228.
      dp.getConfig().showToday = true;
      ec.setCalendarHeight(context.getResources().getDimensionPixelSize(R.dimen.dp_297));
      ec.setCalendarPainter(dp);
    } else if (!dotMode && !(painter instanceof DefaultCalendarPainter)) {
      lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
      ec.setLayoutParams(lp);

      DefaultCalendarPainter dp = new DefaultCalendarPainter(context, ec);
      painter = dp;

      dp.setSelectedBackground(
          ContextCompat.getDrawable(context, R.drawable.shape_calendar_sel_bg));
      dp.setNormalBackground(
          ContextCompat.getDrawable(context, R.drawable.shape_calendar_sel_bg));
      dp.setTodayBackground(
          ContextCompat.getDrawable(context, R.drawable.shape_calendar_today_un_sel_bg));

      dp.getConfig().showToday = false;
      ec.setCalendarHeight(context.getResources().getDimensionPixelSize(R.dimen.dp_228));
      ec.setCalendarPainter(dp);
    }
    // Marks come from the record's extras and are refreshed on every bind, not only when the
    // painter is created.
    if (painter instanceof DotCalendarPainter) ((DotCalendarPainter) painter).setMarks(o.extras);

    // o.selected holds the expanded state, so a rebind restores month or week mode and the
    // matching arrow icon.
    if (o.selected) {
      ec.toMonth();
      helper.setImageResource(R.id.calendarState, R.drawable.ic_arrow_up_48x17);
      lp.height = ec.getMonthHeight();
      ec.setLayoutParams(lp);
    } else {
      ec.toWeek();
      helper.setImageResource(R.id.calendarState, R.drawable.ic_arrow_down_48x17);
      lp.height = ec.getWeekHeight();
      ec.setLayoutParams(lp);
    }
    ec.setOnCalendarChangedListener(calendarListener);
    Logger.info("home adapter before post");
    // Posted to the view's message queue, so it runs after this bind has returned.
    ec.post(
        () -> {
          Logger.info("home adapter calendar post");
          // 当前日期已被选中时不再跳转
          LocalDate checkedDate = null;
          List<LocalDate> checkedDates = ec.getTotalCheckedDateList();
          if (CollectionUtils.isNotEmpty(checkedDates)) {
            // o.date is converted to dashes so it can match LocalDate.toString(), which is in
            // yyyy-MM-dd form.
            String curDateText = o.date.replace("/", "-");
            for (LocalDate item : checkedDates) {
              if (item.toString().equals(curDateText)) {
                checkedDate = item;
                break;
              }
            }
          }
          if (checkedDate == null) {
            Logger.info("home adapter jump date");
            ec.jumpDate(o.date.replace("/", "-"));
          }
        });

    // The arrow toggles between week and month and writes the result back into o.selected, so
    // later rebinds keep the user's choice.
    helper.setOnClick(
        R.id.calendarState,
        v -> {
          ViewGroup.LayoutParams params = ec.getLayoutParams();
          if (ec.getCalendarState() == CalendarState.WEEK) {
            o.selected = true;
            ec.toMonth();
            helper.setImageResource(R.id.calendarState, R.drawable.ic_arrow_up_48x17);
            params.height = ec.getMonthHeight();
            ec.setLayoutParams(params);
          } else {
            o.selected = false;
            ec.toWeek();
            helper.setImageResource(R.id.calendarState, R.drawable.ic_arrow_down_48x17);
            params.height = ec.getWeekHeight();
          }
          ec.setLayoutParams(params);
        });
  }

  public final void bindEmpty(ViewHelper helper) {
    helper.setVisible(R.id.root, true);
    View root = helper.findView(R.id.root);
    String text =
        tabType == 0
            ? context.getString(R.string.today_had_not_create_todo)
            : tabType == 1
            ? context.getString(R.string.today_had_not_create_clock)
            : context.getString(R.string.today_had_not_create_bill);
    EmptyViewHelper.bindNoDataWithMargins(context, root, text, R.dimen.dp_50, R.dimen.dp_50);
  }

  /**
   * Stops bus delivery and closes the bill popup if one was ever created.
   */
  public void release() {
    // unregister eventbus
    EventBusUtils.unregisterSafely(this);
    if (itemPopup != null) {
      itemPopup.refreshResources();
      itemPopup.dismiss();
    }
  }

  public void updateTodoCompletion(TodoEntity todo) {
    TodoFilter.updateStartHourMinute(todo, curDate);
    for (int i = 0; i < data.size(); i++) {
      Object o = data.get(i);
      if (o instanceof ClockEntity) return;
      if (o instanceof TodoEntity && ((TodoEntity) o).getId().equals(todo.getId())) {
        remove(o);
        int startIndex = 1;
        for (Object todoEntity : data) {
          if (todoEntity instanceof TodoEntity) {
            if (todo.getCompletion() != 1 || ((TodoEntity) todoEntity).getCompletion() == 1) {
              if (todo.getCompletion() == 0 && ((TodoEntity) todoEntity).getCompletion() != 0) break;
              int compare =
                  todo.getStartHourMinute()
                      .compareTo(((TodoEntity) todoEntity).getStartHourMinute());
              if (compare == 0) {
                if (((TodoEntity) todoEntity)
                        .getCreateTime()
                        .compareTo(todo.getCreateTime())
                    <= 0) break;
              } else if (compare < 0) break;
            }
            startIndex++;
          }
        }
        insert(startIndex, todo);
        break;
      }
    }
  }

  /**
   * Does nothing when the dash form of the date equals curDate.
   */
  public void setCurDate(String date, boolean needRefresh) {
    String now = date.replace("/", "-");
    if (!now.equals(curDate)) {
      curDate = now;
      // Only the first row is updated, and only when it is a DateRecord; with an empty list, the
      // date is just stored.
      if (!data.isEmpty()) {
        Object o = data.get(0);
        if (o instanceof DateRecord) {
          ((DateRecord) o).date = curDate;
          // The payload-bearing change is handled by bindPayloads, which calls updateCalendar and
          // jumps to the new date unless it is already checked.
          notifyItemChanged(0, "refresh");
        }
      }
    }
  }

  public void setCalendarListener(OnCalendarChangedListener calendarListener) {
    this.calendarListener = calendarListener;
  }

  public void setTabType(int tabType) {
    this.tabType = tabType;
  }

  // ================ EventBus ================

  @Subscribe(thread = EventThread.MAIN_THREAD, tags = { @Tag("PUSH_CLOCK_BACK") })
  public void clockPushBack(PushClockBack event) {
    // Returns unless CollectionUtils reports the id list as non-empty.
    if (!CollectionUtils.isNotEmpty(event.getClockIdList())) return;
    for (String clockId : event.getClockIdList()) {
      for (Object o : data) {
        if (o instanceof ClockEntity && clockId.equals(((ClockEntity) o).getId())) {
          ((ClockEntity) o).setUsn(AppState.todoCountLimit);
          notifyItemChanged(data.indexOf(o));
          break;
        }
      }
    }
  }

  // 完成或重做事项后更新UI
  @Subscribe(thread = EventThread.MAIN_THREAD, tags = { @Tag("UN_COMPLETE_TODO"), @Tag("COMPLETE_TODO") })
  public void completeTodo(TodoEntity todo) {
    updateTodoCompletion(todo);
  }

  @Subscribe(thread = EventThread.MAIN_THREAD, tags = { @Tag("PUSH_TODO_BACK") })
  public void pushTodoBack(PushTodoBack event) {
    if (!CollectionUtils.isNotEmpty(event.getTodoList())) return;
    for (TodoPushUpdateEntity todo : event.getTodoList()) {
      for (Object o : data) {
        if (o instanceof TodoEntity && ((TodoEntity) o).getId().equals(todo.getId())) {
          ((TodoEntity) o).setHadChange(false);
          notifyItemChanged(data.indexOf(o));
          break;
        }
      }
    }
  }
}
