/*
 * Lists user categories with their budget for one period, where budgetType 0 is week, 1 month, 2
 * season and anything else year; amounts are held in cents. Tapping a row's amount opens a shared
 * input dialog. A valid entry is written into the entity and saved through
 * BillUserCategoryRepository. The save callback then redraws the row and re-runs checkTotalBudget,
 * which warns when the category budgets add up to more than totalBudget.
 */
package accounting;

import android.app.Activity;
import android.content.Context;
import android.text.InputType;
import android.view.View;

import app.repository.Analytics;
import app.repository.BillUserCategoryRepository;

import com.dorrivo.notes.R;
import com.dorrivo.notes.db.entity.BillUserCategoryEntity;
import com.dorrivo.notes.widget.CalculateTextView;
import com.dorrivo.notes.widget.dialog.InputDialog;

import app.image.ImageLoader;
import app.notes.MoneyUtils;
import app.popup.MessagePopup;
import app.ui.SimpleRecyclerAdapter;
import app.ui.ViewHelper;
import app.ui2.ToastUtil;

public class BudgetCategoryAdapter extends SimpleRecyclerAdapter<BillUserCategoryEntity> {
    public final int budgetType;

    /**
     * Upper bound for the sum of category budgets, set by setTotalBudget; while it stays 0, any
     * positive sum triggers the warning.
     */
    public long totalBudget;
    public InputDialog inputDialog;
    public MessagePopup budgetTipDialog;

    public BudgetCategoryAdapter(Context context, int budgetType) {
        super(context, R.layout.item_budget_category);

        this.budgetType = budgetType;
    }

    @Override
    public void convert(int holderId, ViewHelper helper, BillUserCategoryEntity data) {
        ImageLoader.loadUrlWithPlaceholder(context, helper.findView(R.id.icon), data.getIconFilePath(context), R.drawable.icon_category_moren);
        helper.setText(R.id.name, data.getName());

        long budget = data.getBudget(budgetType);

        // A zero budget means none is set, so the row shows the prompt text and an empty bar.
        if (budget == 0) {
            helper.setText(R.id.eachMoney, context.getString(R.string.had_not_set_budget))
                    .setTextColorResource(R.id.eachMoney, R.color.color_57b37f)
                    .setProgress(R.id.progress, 0);
        } else {
            int moneyText;
            if (budgetType == 0) {
                moneyText = R.string._each_week;
            } else if (budgetType == 1) {
                moneyText = R.string._each_month;
            } else if (budgetType == 2) {
                moneyText = R.string._each_season;
            } else {
                moneyText = R.string._each_year;
            }

            helper.setText(R.id.eachMoney, context.getString(moneyText, MoneyUtils.formatCents(budget)))
                    .setTextColorResource(R.id.eachMoney, R.color.color_252525);

            // Budgets that fit in an int drive the bar directly, with spending capped at the
            // budget so that overspending shows a full bar.
            if (budget < Integer.MAX_VALUE) {
                helper.setProgressAndMax(R.id.progress, (int) Math.min(data.getUseMoney(), budget), (int) budget);
            } else {
                // Larger budgets cannot serve as a progress max, so the bar uses a percentage
                // instead, and a share below 1% is inverted into a max with progress 1. Example:
                // 0.5% gives 100 / 0.5 = 200, drawn as 1 of 200; zero spending gives infinity,
                // drawn as 1 of Integer.MAX_VALUE.
                float ratio;
                if (data.getUseMoney() > budget) {
                    ratio = 100;
                } else {
                    ratio = 100f * data.getUseMoney() / budget;
                }

                if (ratio < 1) {
                    ratio = 100 / ratio;
                }

                if (ratio > Integer.MAX_VALUE) {
                    helper.setProgressAndMax(R.id.progress, 1, Integer.MAX_VALUE);
                } else if (ratio > 100) {
                    helper.setProgressAndMax(R.id.progress, 1, (int) ratio);
                } else {
                    helper.setProgressAndMax(R.id.progress, (int) ratio, 100);
                }
            }
        }

        // Remaining money is floored at zero, so it reads 0.00 when no budget is set or spending
        // exceeds the budget.
        String lastMoney = data.getUseMoney() >= budget ? "0.00" : MoneyUtils.formatCents(budget - data.getUseMoney());

        helper.setText(R.id.hadUsedAndLast, context.getString(R.string.had_used_and_last_, MoneyUtils.formatCents(data.getUseMoney()), lastMoney));

        helper.setOnClick(R.id.eachMoney, (view) -> onBudgetClick(helper, data, view));
    }

    private void onBudgetClick(ViewHelper helper, BillUserCategoryEntity data, View view) {
        // Taps are debounced by the tapped view's id.
        if (this.helper.isFastClick(view.getId())) {
            return;
        }

        showBudgetInput(helper.index, data);
    }

    /**
     * Sums the current period's budget over every listed category. The tip popup is built once,
     * without a cancel button, and anchored on the activity window, so the context must be an
     * Activity here.
     */
    public void checkTotalBudget() {
        long currentTotalBudget = 0L;

        for (BillUserCategoryEntity data : this.data) {
            currentTotalBudget += data.getBudget(budgetType);
        }

        if (currentTotalBudget > totalBudget) {
            if (budgetTipDialog == null) {
                budgetTipDialog = new MessagePopup(context);
                budgetTipDialog.hideCancel();
                budgetTipDialog.setMessage(context.getString(R.string.category_budget_can_not_over_total_budget));
                budgetTipDialog.setOnSureClickListener(view -> dismissTip(view));
            }

            budgetTipDialog.showAt(((Activity) context).getWindow().getDecorView());
        }
    }

    public final void dismissTip(View view) {
        budgetTipDialog.dismiss();
    }

    public final void onBudgetSaved(int position, Integer billItemEntities) throws Throwable {
        // The Integer argument is not used; the row is redrawn from the entity, which was already
        // updated.
        Analytics.getInstance().trackEvent("9ac597bb-5129-4ffd-acdc-81e9988b96c8");

        notifyItemChanged(position);
        checkTotalBudget();
    }

    public void dismissDialogs() {
        if (inputDialog != null) {
            inputDialog.dismiss();
        }

        if (budgetTipDialog != null) {
            budgetTipDialog.dismiss();
        }
    }

    public void setTotalBudget(long totalBudget) {
        this.totalBudget = totalBudget;
    }

    public final void showBudgetInput(int position, BillUserCategoryEntity data) {
        if (inputDialog == null) {
            inputDialog = new InputDialog(context);
            inputDialog.setTitleAndHint(context.getString(R.string.budget_money), context.getString(R.string.please_input_budget_money));
            inputDialog.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);
        }

        // The listener is replaced on every open because the dialog is shared across rows and must
        // write to the row just tapped.
        inputDialog.setOnInputListener(s -> onBudgetInput(data, position, s));

        long budget = data.getBudget(budgetType);

        // An unset budget opens with an empty field rather than 0.00.
        if (budget == 0) {
            inputDialog.setInputText("");
        } else {
            inputDialog.setInputText(MoneyUtils.formatCents(budget));
        }

        inputDialog.show();
    }

    public final void onBudgetInput(BillUserCategoryEntity data, int position, String result) {
        // The entered amount is converted to cents. Above 9999999999 cents, the field is reset to
        // that cap, a toast is shown and the dialog stays open.
        long budget = MoneyUtils.multiplyAmount(result, 100L).longValue();

        if (budget > 9999999999L) {
            inputDialog.setInputText(MoneyUtils.formatCents(9999999999L));
            ToastUtil.postShortToast(context, CalculateTextView.overMaxMessage);
            return;
        }

        inputDialog.dismiss();

        // The entity is changed in memory before the repository confirms the save.
        data.setBudget(budgetType, budget);

        BillUserCategoryRepository.getInstance().updateCategory(data, integer -> onBudgetSaved(position, integer));
    }
}
