/*
 * A single-method callback through which the week table reports one tap, with the tapped slot and
 * the entries it holds.
 */
package schedule;

import java.util.List;

/**
 * A tap on the week table: the date and time slot tapped, the entries of that slot on that date,
 * and the entry under the tap (null when none).
 */
public interface OnClickWorkItemListener {
    void onClickWorkItem(String date, String startTime, String endTime, List<WorkItem> items, WorkItem workItem);
}
