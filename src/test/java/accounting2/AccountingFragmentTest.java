/*
 * Hosts AccountingFragment in a bare activity and checks the month's totals and bill list for the
 * default book. It also checks that amounts keep a dot under a German locale, and that switching
 * books through the chooser updates the default. Bills and AppState.defaultBillBook are set before
 * the fragment is attached, and each test waits on a text field because loading is asynchronous.
 * MainActivity.currentTab is static, so it is set before each test and reset to -1, with a
 * sign-out, afterwards.
 */
package accounting2;

import static accounting.AccountingData.bill;
import static accounting.AccountingData.book;
import static accounting.AccountingData.category;
import static accounting.AccountingData.waitFor;
import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;

import com.dorrivo.notes.SelfApplication;
import com.dorrivo.notes.db.entity.BillBookEntity;
import com.dorrivo.notes.db.entity.BillUserCategoryEntity;
import com.dorrivo.notes.view.main.view.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import accounting.AccountingData;
import model.BottomChoiceItem;
import app.core.AppState;
import app.repository.Stores;

@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class)
public class AccountingFragmentTest {

    @Before
    public void setUp() {
        AccountingData.signIn();
        MainActivity.currentTab = 3;
    }

    @After
    public void tearDown() {
        MainActivity.currentTab = -1;
        Stores.signOut();
    }

    @Test
    public void tabShowsTheMonthsPayIncomeAndBillsOfTheCurrentBook() {
        BillBookEntity home = book("b1", "家庭");
        BillBookEntity trip = book("b2", "旅行");
        BillUserCategoryEntity food = category(home, "c1", "餐饮", true);
        BillUserCategoryEntity salary = category(home, "c2", "工资", false);
        bill("i1", food, 1250, "08:00:00", "早饭");
        bill("i2", food, 3000, "12:00:00", "午饭");
        bill("i3", salary, 500000, "09:00:00", "");
        // The trip book's 9900 is left out: pay 1250 + 3000 = 4250 cents shows "42.50", income
        // 500000 shows "5000.00", and balance 5000.00 - 42.50 = "4957.50".
        bill("i4", category(trip, "c3", "餐饮", true), 9900, "10:00:00", "");
        AppState.defaultBillBook = home;

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AccountingFragment tab = AccountingFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

        // The pay field is filled asynchronously, so the test waits on it before reading the other
        // fields.
        waitFor(() -> "42.50".equals(tab.binding.payMoney.getText().toString()));
        assertEquals("5000.00", tab.binding.incomeMoney.getText().toString());
        assertEquals("4957.50", tab.binding.balanceMoney.getText().toString());
        assertEquals("家庭", tab.binding.ledger.getText().toString());
        // the day's header and the book's three bills
        assertEquals(4, tab.mListAdapter.getItemCount());
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void amountsReadTheSameOnADeviceWithADecimalComma() {
        BillBookEntity home = book("b1", "家庭");
        // 123456 cents must read "1234.56" with a dot, even though this locale writes decimals
        // with a comma.
        bill("i1", category(home, "c1", "餐饮", true), 123456, "08:00:00", "");
        AppState.defaultBillBook = home;

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AccountingFragment tab = AccountingFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

        // The wait ends when pay leaves its empty "0.00", so the value is read only after loading.
        waitFor(() -> !"0.00".equals(tab.binding.payMoney.getText().toString()));
        assertEquals("1234.56", tab.binding.payMoney.getText().toString());
        assertEquals("0.00", tab.binding.incomeMoney.getText().toString());
    }

    @Test
    public void bookChosenOnTheTabBecomesTheDefault() {
        BillBookEntity home = book("b1", "家庭");
        book("b2", "旅行");
        AppState.defaultBillBook = home;
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AccountingFragment tab = AccountingFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        waitFor(() -> "家庭".equals(tab.binding.ledger.getText().toString()));

        tab.showBookChooser();
        BottomChoiceItem trip = new BottomChoiceItem();
        trip.setKey("b2");
        trip.setText("旅行");
        // The choice is made through the dialog's listener with key b2, as if the user had tapped
        // the trip book.
        tab.mBookDialog.itemSelectListener.onItemSelected(trip);
        waitFor(() -> "旅行".equals(tab.binding.ledger.getText().toString()));
        // The chosen book must also become AppState.defaultBillBook, not only change the title.
        assertEquals("b2", AppState.defaultBillBook.getId());
    }
}
