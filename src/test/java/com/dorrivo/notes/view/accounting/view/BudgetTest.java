/*
 * Checks the budget pages of one book. Setting a budget stores it in hundredths and shows what is
 * left after spending, and an amount over the cap is clamped and refused. setUp seeds a book with
 * one 50.00 bill, opens the budget screen, and waits until the week page, pager index 0, has its
 * budget and its spending. The other pages are found through the same fragment manager. stored
 * reads back the book's budget of a type, or 0 when there is none.
 */
package com.dorrivo.notes.view.accounting.view;

import static accounting.AccountingData.bill;
import static accounting.AccountingData.book;
import static accounting.AccountingData.category;
import static accounting.AccountingData.waitFor;
import static app.repository.Stores.result;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.dorrivo.notes.Keyboard;
import com.dorrivo.notes.R;
import com.dorrivo.notes.SelfApplication;
import com.dorrivo.notes.db.entity.BillBookEntity;
import com.dorrivo.notes.db.entity.BillBudgetEntity;
import com.dorrivo.notes.widget.CalculateTextView;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import accounting.AccountingData;
import accounting2.BudgetFragment;
import app.repository.BillBudgetRepository;
import app.repository.Stores;
import app.ui2.DateUtils;
import app.ui2.FragmentFinder;

/** A book's budgets: one per week, month, quarter and year, each set on its own page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class)
public class BudgetTest {

    BillBookEntity home;
    BudgetFragment week;

    @Before
    public void setUp() {
        AccountingData.signIn();
        home = book("b1", "家庭");
        // 5000 here reads as 50.00 on the pages, which is why each amount left below is 50.00
        // under its budget.
        bill("i1", category(home, "c1", "餐饮", true), 5000, "08:00:00", "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountingBudgetActivity.class)
                .putExtra("billBook", home);
        AccountingBudgetActivity screen = Robolectric.buildActivity(AccountingBudgetActivity.class, intent).setup().visible().get();
        week = (BudgetFragment) FragmentFinder.findFragment(screen.getSupportFragmentManager(), R.id.viewPager, 0);
        // Both the budget and the total spent must have arrived before any page text is read.
        waitFor(() -> week.budget != null && week.viewModel.totalSpent.getValue() != null);
    }

    @After
    public void tearDown() {
        Stores.signOut();
    }

    private long stored(int type) {
        List<BillBudgetEntity> budgets = result(c -> BillBudgetRepository.getInstance().loadBudgetsByBookAndType(home.getId(), type, c));
        // 0 stands for no stored budget of that type; only the first row is read.
        return budgets.isEmpty() ? 0 : budgets.get(0).getBudgetTotal();
    }

    @Test
    public void weekBudgetIsSetAndWhatIsLeftShown() {
        week.dataBinding.money.performClick();
        Keyboard.await(week.inputDialog.inputView);
        week.inputDialog.inputView.setText("300");
        // 300 typed and submitted is stored as 30000.
        week.inputDialog.submitInput();
        waitFor(() -> stored(0) == 30000);
        // Setting the week budget leaves type 1 without one.
        assertEquals(0, stored(1));
        // the page shows the budget when the save's answer comes, which may be after the store has it
        waitFor(() -> "300.00".equals(week.dataBinding.money.getText().toString()));
        // Left is 300.00 minus the 50.00 bill, which gives 250.00.
        assertEquals("250.00", week.dataBinding.lastBudgetMoney.getText().toString());
    }

    @Test
    public void budgetOverTheMaximumIsRefused() {
        week.dataBinding.money.performClick();
        // 100000000 is over the cap, so the field is reset to 99999999.99 and nothing is stored.
        week.onBudgetInputConfirmed("100000000");
        assertEquals("99999999.99", week.inputDialog.inputView.getText().toString());
        // the refusal's tip, among the toasts shown (opening the input dialog may show others)
        String tip = CalculateTextView.overMaxMessage;
        waitFor(() -> ShadowToast.showedToast(tip) || ShadowToast.showedCustomToast(tip, R.id.customToast));
        assertEquals(0, stored(0));
    }

    @Test
    public void monthSeasonAndYearPagesKeepTheirOwnBudgetOverTheirPeriod() {
        String today = DateUtils.getTodayDate();
        // Characters 5 and 6 of today are the month. The start strings rebuild today with day 01,
        // with the quarter's first month, or with 01/01. Month 5 gives (5-1)/3*3+1 = 4, shown as
        // 04; month 12 gives 10.
        int month = Integer.parseInt(today.substring(5, 7));
        String[] starts = {null, today.substring(0, 8) + "01",
                String.format("%s%02d/01", today.substring(0, 5), (month - 1) / 3 * 3 + 1), today.substring(0, 5) + "01/01"};
        // Month, quarter and year budgets of 1000, 2000 and 3000, each less the 50.00 bill. Index
        // 0 is the week page, which the loop skips.
        String[] left = {null, "950.00", "1950.00", "2950.00"};
        for (int type = 1; type <= 3; type++) {
            BudgetFragment page = (BudgetFragment) FragmentFinder.findFragment(week.getParentFragmentManager(), R.id.viewPager, type);
            waitFor(() -> page.budget != null && page.viewModel.totalSpent.getValue() != null);
            assertEquals(starts[type], page.startDate);
            // The dates compare as strings, which orders them only because each field is
            // fixed-width.
            assertTrue(page.endDate.compareTo(today) >= 0);
            page.dataBinding.money.performClick();
            page.onBudgetInputConfirmed(type + "000");
            // A final copy of the loop index for use inside the lambdas.
            final int t = type;
            // type followed by 000 is t*1000, stored as t*100000 hundredths; type 2 gives 2000,
            // stored as 200000.
            waitFor(() -> stored(t) == t * 100000L);
            waitFor(() -> (t + "000.00").equals(page.dataBinding.money.getText().toString()));
            assertEquals(left[type], page.dataBinding.lastBudgetMoney.getText().toString());
        }
        // The week budget is still unset after all three pages are saved.
        assertEquals(0, stored(0));
    }
}
