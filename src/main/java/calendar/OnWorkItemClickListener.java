/*
 * Single-method listener, so a lambda can handle taps on the month table.
 */
package calendar;

import java.util.List;

import schedule.WorkItem;

/**
 * A tap on the month table: the date tapped, its entries and the entry under the tap (both null
 * when the date has none).
 */
public interface OnWorkItemClickListener {
    void onClick(String date, List<WorkItem> items, WorkItem workItem);
}
