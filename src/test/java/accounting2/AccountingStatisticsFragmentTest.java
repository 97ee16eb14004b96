/*
 * Drives AccountingStatisticsActivity's pages. The week page, at position 0, sums today's pay
 * bills by category and by day. Clicking a category row starts CategoryStatisticsActivity, which
 * the test builds from the captured intent. The year page, at position 3, is switched to a picked
 * year through onDatePicked and summed by month. RecyclerView rows are bound only after an
 * explicit measure and layout, so the test does both before clicking rows or finding chart views.
 */
package accounting2;

import static accounting.AccountingData.bill;
import static accounting.AccountingData.book;
import static accounting.AccountingData.category;
import static accounting.AccountingData.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.dorrivo.notes.R;
import com.dorrivo.notes.SelfApplication;
import com.dorrivo.notes.db.entity.BillBookEntity;
import com.dorrivo.notes.db.entity.BillUserCategoryEntity;
import com.dorrivo.notes.view.accounting.view.AccountingStatisticsActivity;
import com.dorrivo.notes.view.accounting.view.CategoryStatisticsActivity;
import com.dorrivo.notes.widget.chart.RingChartView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import accounting.AccountingData;
import app.core.AppState;
import app.repository.Stores;
import app.statistics.StatisticsItem;
import app.ui2.FragmentFinder;

/** This week's statistics by category and by day, and one category's bills; a picked year by month, with its charts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class)
public class AccountingStatisticsFragmentTest {

    @Before
    public void setUp() {
        AccountingData.signIn();
    }

    @After
    public void tearDown() {
        Stores.signOut();
    }

    @Test
    public void weekIsSummedByCategoryAndDayAndOneCategoryOpens() {
        BillBookEntity home = book("b1", "家庭");
        // The snack category is created before food, so food listed first shows ordering by amount
        // spent, not by creation.
        BillUserCategoryEntity snack = category(home, "c1", "零食", true);
        BillUserCategoryEntity food = category(home, "c2", "餐饮", true);
        bill("i1", food, 1250, "08:00:00", "");
        bill("i2", food, 3000, "12:00:00", "");
        bill("i3", snack, 500, "15:00:00", "");
        // Pay totals 1250 + 3000 + 500 = 4750 cents, "47.50"; this income bill gives "5000.00" and
        // is kept out of the category beans.
        bill("i4", category(home, "c3", "工资", false), 500000, "09:00:00", "");
        AppState.defaultBillBook = home;

        AccountingStatisticsActivity screen = Robolectric.buildActivity(AccountingStatisticsActivity.class).setup().get();
        AccountingStatisticsFragment week = (AccountingStatisticsFragment) FragmentFinder.findFragment(screen.getSupportFragmentManager(), R.id.viewPager, 0);
        waitFor(() -> "47.50".equals(week.binding.pay.getText().toString()));
        assertEquals("5000.00", week.binding.income.getText().toString());

        StatisticsItem chart = (StatisticsItem) week.adapter.getItem(0);
        assertEquals(7, chart.xLabels.length);
        // All of the week's pay falls in today's slot, whose index is the day count from
        // week.startDate.
        assertEquals("47.50", chart.values[todayIndex(week)].toPlainString());
        assertEquals(2, chart.beans.size());
        // categories by what was spent, most first
        assertEquals("餐饮", ((BillUserCategoryEntity) week.adapter.getItem(1)).getName());
        // Food's spending is 1250 + 3000 = 4250 cents, against 500 for snacks.
        assertEquals(4250, ((BillUserCategoryEntity) week.adapter.getItem(1)).getUseMoney());
        assertEquals("零食", ((BillUserCategoryEntity) week.adapter.getItem(2)).getName());

        // the rows are bound as a screen shows them; the chart row's pay tab decides the category's side
        week.binding.rcv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        week.binding.rcv.layout(0, 0, 1080, 2400);
        // Clicking row 1, food, starts an activity; its intent is taken from the activity's shadow
        // to build the next screen.
        week.adapter.getOnItemClickListener().onClick(null, 1);
        Intent next = shadowOf(screen).getNextStartedActivity();
        CategoryStatisticsActivity foodBills = Robolectric.buildActivity(CategoryStatisticsActivity.class, next).setup().get();
        assertEquals("餐饮", foodBills.binding.toolbarRoot.title.getText().toString());
        // the day's header and the two bills of the category
        waitFor(() -> foodBills.adapter.getItemCount() == 3);
    }

    @Test
    public void yearPickedOnTheYearPageIsSummedByMonth() {
        BillBookEntity home = book("b1", "家庭");
        BillUserCategoryEntity food = category(home, "c1", "餐饮", true);
        // Only the 2020 bills count for the picked year: January 1000 and March 2000 + 4000; the
        // 2021 bill is left out, so pay is 7000 cents, "70.00".
        bill("i1", food, 1000, "2020-01-15 08:00:00", "");
        bill("i2", food, 2000, "2020-03-02 08:00:00", "");
        bill("i3", food, 4000, "2020-03-31 20:00:00", "");
        bill("i4", food, 8000, "2021-01-01 00:00:00", "");
        AppState.defaultBillBook = home;

        AccountingStatisticsActivity screen = Robolectric.buildActivity(AccountingStatisticsActivity.class).setup().get();
        AccountingStatisticsFragment year = (AccountingStatisticsFragment) FragmentFinder.findFragment(screen.getSupportFragmentManager(), R.id.viewPager, 3);
        // A non-null budget marks the year page as loaded before the date is picked.
        waitFor(() -> year.budget != null);
        // The stored click times are cleared so the direct onDatePicked call is not taken as a
        // repeat of an earlier click.
        year.clickChecker.lastTimes.clear();
        year.onDatePicked(2020, 6, 1);
        waitFor(() -> "70.00".equals(year.binding.pay.getText().toString()));
        assertEquals(screen.getString(R.string._year, 2020), year.binding.currentDate.getText().toString());

        StatisticsItem chart = (StatisticsItem) year.adapter.getItem(0);
        assertEquals(12, chart.xLabels.length);
        // Index 0 is January, 1000 cents as "10.00", and index 2 is March, 6000 cents as "60.00";
        // a month with no bills is null rather than zero.
        assertEquals("10.00", chart.values[0].toPlainString());
        assertNull(chart.values[1]);
        assertEquals("60.00", chart.values[2].toPlainString());
        assertNull(chart.values[11]);

        year.binding.rcv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        year.binding.rcv.layout(0, 0, 1080, 2400);
        RingChartView ring = year.binding.rcv.findViewById(R.id.ringChart);
        // The ring's total is the year's whole pay, the same "70.00" as the pay field.
        assertEquals("70.00", ring.getTotalValue().toPlainString());
        // the line and ring charts draw their month and category
        year.binding.rcv.draw(new Canvas(Bitmap.createBitmap(1080, 2400, Bitmap.Config.ARGB_8888)));
    }

    private static int todayIndex(AccountingStatisticsFragment week) {
        // The day count serves as a 0-based index, e.g. a week starting Monday puts Wednesday at
        // 2.
        return app.ui2.DateUtils.getDaysBetween(week.startDate, app.ui2.DateUtils.getTodayDate());
    }
}
