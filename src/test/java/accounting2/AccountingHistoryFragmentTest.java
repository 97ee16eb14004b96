/*
 * Opens AccountingHistoryActivity and takes the pager's first page, the week, to check this week's
 * totals, its histogram and its list rows for today's three bills in the default book. Amounts are
 * in cents: pay 1250 + 3000 shows "42.50", income 500000 shows "5000.00", and the balance is
 * "4957.50".
 */
package accounting2;

import static accounting.AccountingData.bill;
import static accounting.AccountingData.book;
import static accounting.AccountingData.category;
import static accounting.AccountingData.waitFor;
import static org.junit.Assert.assertEquals;

import com.dorrivo.notes.R;
import com.dorrivo.notes.SelfApplication;
import com.dorrivo.notes.db.entity.BillBookEntity;
import com.dorrivo.notes.db.entity.BillUserCategoryEntity;
import com.dorrivo.notes.view.accounting.view.AccountingHistoryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import accounting.AccountingData;
import accounting.model.HistogramItem;
import app.core.AppState;
import app.repository.Stores;
import app.ui2.FragmentFinder;

/** The bill history of this week: totals, the pay chart and the bills by day. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class)
public class AccountingHistoryFragmentTest {

    @Before
    public void setUp() {
        AccountingData.signIn();
    }

    @After
    public void tearDown() {
        Stores.signOut();
    }

    @Test
    public void weekShowsTotalsChartAndBills() {
        BillBookEntity home = book("b1", "家庭");
        BillUserCategoryEntity food = category(home, "c1", "餐饮", true);
        bill("i1", food, 1250, "08:00:00", "");
        bill("i2", food, 3000, "12:00:00", "");
        bill("i3", category(home, "c2", "工资", false), 500000, "09:00:00", "");
        AppState.defaultBillBook = home;

        AccountingHistoryActivity screen = Robolectric.buildActivity(AccountingHistoryActivity.class).setup().get();
        // The week fragment is found by the pager's id and position 0.
        AccountingHistoryFragment week = (AccountingHistoryFragment) FragmentFinder.findFragment(screen.getSupportFragmentManager(), R.id.viewPager, 0);
        waitFor(() -> "42.50".equals(week.binding.pay.getText().toString()));
        assertEquals("5000.00", week.binding.income.getText().toString());
        assertEquals("4957.50", week.binding.balance.getText().toString());

        HistogramItem chart = (HistogramItem) week.adapter.getItem(0);
        // The axis has one entry per day of the week, but only one value: today's pay, 4250 cents
        // as 42.5; income does not appear on this chart.
        assertEquals(7, chart.axisInfo.size());
        assertEquals(1, chart.values.size());
        assertEquals(42.5f, chart.values.get(0).value, 0.001f);
        // chart, the day's header and its three bills
        assertEquals(5, week.adapter.getItemCount());
    }
}
