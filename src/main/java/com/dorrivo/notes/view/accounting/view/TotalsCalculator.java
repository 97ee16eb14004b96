/*
 * Runs as a background task that sums a bill book's items into the LedgerManagerActivity expense
 * and income totals, then asks the activity to redraw them on the main thread. Both totals are
 * reset to zero first, so running it again after a reload does not add on top of the previous
 * sums.
 */
package com.dorrivo.notes.view.accounting.view;

import task.BackgroundTask;
import task.TaskExecutor;

import com.dorrivo.notes.db.entity.BillItemEntity;

import java.util.List;

import app.ui2.CollectionUtils;

class TotalsCalculator extends BackgroundTask {
    private final LedgerManagerActivity activity;
    private final List<BillItemEntity> billItems;

    TotalsCalculator(LedgerManagerActivity activity, List<BillItemEntity> billItems) {
        this.activity = activity;
        this.billItems = billItems;
    }

    private void refreshViews() {
        LedgerManagerActivity.refreshTotalViews(activity);
    }

    @Override
    public void run() {
        // The totals are reset before summing, so a null or empty list leaves both at zero.
        LedgerManagerActivity.setTotalExpense(activity, 0);
        LedgerManagerActivity.setTotalIncome(activity, 0);
        // 计算流出/流入合计
        if (CollectionUtils.isNotEmpty(billItems)) {
            for (BillItemEntity billItem : billItems) {
                // Items with isPay count as expense; every other item counts as income.
                if (billItem.isPay()) {
                    LedgerManagerActivity.addToTotalExpense(activity, billItem.getMoney());
                } else {
                    LedgerManagerActivity.addToTotalIncome(activity, billItem.getMoney());
                }
            }
        }
        // The redraw is posted to the main thread because the views may only be touched there.
        TaskExecutor.getInstance().runOnMainThread(this::refreshViews);
    }
}
