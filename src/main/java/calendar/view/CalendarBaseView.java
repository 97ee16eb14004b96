package calendar.view;

/**
 * 描述:日历的基础接口
 */
public interface CalendarBaseView {
}
