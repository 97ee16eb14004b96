/*
 * Fills bill rows and date section headers through ViewHelper and turns a flat bill list into
 * headers interleaved with their items. It also sets the budget widgets from a budget and a spent
 * total. buildItemList produces the mixed list of BillSectionItem and BillItemCombination elements
 * that bindSection and bindItem draw, and each header's totals come from the same pass over the
 * items.
 */
package app.todo.item;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dorrivo.notes.R;

import account.UserManager;

import app.bill.BillSectionItem;
import app.image.ImageLoader;
import app.notes.MoneyUtils;
import app.ui.ViewHelper;
import app.ui2.CollectionUtils;

import com.dorrivo.notes.db.entity.BillItemCombination;
import com.dorrivo.notes.widget.CircleProgressView;

import java.util.ArrayList;
import java.util.List;

public class BudgetStyler {
    public static void bindItem(Context context, ViewHelper helper, BillItemCombination info) {
        bindItemWithDate(context, helper, info, false);
    }

    public static void bindItemWithDate(Context context, ViewHelper helper, BillItemCombination info, boolean showDate) {
        // The default category drawable is passed as the placeholder for the bill's icon path.
        ImageLoader.loadUrlWithPlaceholder(context, helper.findView(R.id.icon),
                info.getIconFilePath(context), com.dorrivo.notes.R.drawable.icon_category_moren);
        helper.setText(com.dorrivo.notes.R.id.name, info.getBillCategoryName())
                .setText(R.id.time, showDate ? info.getRecordTime().replace("-", "/") : info.getRecordTimeHourMinute())
                .setText(com.dorrivo.notes.R.id.description, info.getRemark())
                .setText(com.dorrivo.notes.R.id.money, info.getMoneyStr())
                .setTextColorResource(com.dorrivo.notes.R.id.money, info.getMoneyColorResId());
    }

    public static void bindSection(ViewHelper helper, BillSectionItem info) {
        bindSectionWithType(helper, info, 0);
    }

    public static void bindSectionWithType(ViewHelper helper, BillSectionItem info, int showInfoType) {
        // showInfoType 1 hides the income views and 2 hides the pay views. 0 or any other value
        // shows both.
        helper.setText(com.dorrivo.notes.R.id.date, info.getDate())
                .setVisible(com.dorrivo.notes.R.id.pay, showInfoType != 2)
                .setVisible(com.dorrivo.notes.R.id.payMoney, showInfoType != 2)
                .setVisible(com.dorrivo.notes.R.id.income, showInfoType != 1)
                .setVisible(com.dorrivo.notes.R.id.incomeMoney, showInfoType != 1)
                .setText(com.dorrivo.notes.R.id.incomeMoney, info.getIncome())
                .setText(com.dorrivo.notes.R.id.payMoney, info.getPay());
    }

    public static List<Object> buildItemList(List<BillItemCombination> data) {
        // Returns null, not an empty list, when the input is empty, so callers must check for
        // null.
        if (CollectionUtils.isEmpty(data)) return null;
        List<Object> items = new ArrayList<>();
        BillSectionItem sectionItem = null;
        for (BillItemCombination item : data) {
            // A new header starts whenever an item's date differs from the previous item's date.
            // Input sorted by date therefore yields one header per day, while a date that
            // reappears later gets a second header. Example: dates D1, D1, D2 give [header D1,
            // item, item, header D2, item].
            if (sectionItem == null || !sectionItem.date.equals(item.getRecordTimeDate())) {
                sectionItem = new BillSectionItem();
                sectionItem.date = item.getRecordTimeDate();
                items.add(sectionItem);
            }
            // The header is already in the list, so adding to its totals here still shows up in
            // it.
            if (item.isPay()) {
                sectionItem.pay += item.getMoney();
            } else {
                sectionItem.income += item.getMoney();
            }
            items.add(item);
        }
        return items;
    }

    /**
     * 更新预算
     *
     * @return 已经超支
     */
    public static boolean updateBudgetView(TextView tvBudgetProgress, CircleProgressView vProgress, View mOverBudget, TextView mBudgetTitle, boolean hasBudget, long amountBudget, long payMoneyTotal) {
        boolean mHasBudgetHadOverBudget = false;
        // Guests and budgets of zero or less show the not-set state whatever hasBudget says.
        if (UserManager.getInstance().isGuest() || amountBudget <= 0) {
            mBudgetTitle.setText(com.dorrivo.notes.R.string.had_not_set_budget);
            mOverBudget.setVisibility(View.GONE);
            vProgress.setProgress(0);
            tvBudgetProgress.setText("--");
        } else {
            if (hasBudget) {
                // Example: a budget of 1000 and a spent total of 1200 give a residual of -200, so
                // the over-budget branch runs and the method returns true. A residual of exactly 0
                // still counts as within budget.
                long budgetResidual = amountBudget - payMoneyTotal;
                if (budgetResidual >= 0) {
                    mBudgetTitle.setText(com.dorrivo.notes.R.string.last_budget);
                    mOverBudget.setVisibility(View.GONE);
                    int permille = MoneyUtils.ratioPermille(amountBudget, budgetResidual);
                    // The progress view gets a tenth of the permille value, while the label
                    // formats the full value.
                    vProgress.setProgressWithAnim(permille / 10);
                    tvBudgetProgress.setText(MoneyUtils.formatPermille(permille));
                } else {
                    mBudgetTitle.setText(com.dorrivo.notes.R.string.had_over_budget);
                    mOverBudget.setVisibility(View.VISIBLE);
                    vProgress.setProgress(0);
                    tvBudgetProgress.setText("--");
                    mHasBudgetHadOverBudget = true;
                }
            } else {
                mBudgetTitle.setText(com.dorrivo.notes.R.string.last_budget);
                mOverBudget.setVisibility(View.GONE);
                tvBudgetProgress.setText("--");
                vProgress.setProgress(0);
            }
        }
        return mHasBudgetHadOverBudget;
    }

}
