/*
 * Opens each bookkeeping screen the way a user would and checks that its controls are on screen.
 * setUp signs in and seeds one book with one category, making that book the default; tearDown
 * resets the static current tab and signs out. Most tests start from openTab, walk on by tapping,
 * and use next to build each started activity from its intent. They pass control ids to shown,
 * which collects the views under a window or view for OnScreen.assertShown. text and waitFor cover
 * screens that fill in only after their data loads.
 */
package com.dorrivo.notes.view.accounting.view;

import static accounting.AccountingData.bills;
import static accounting.AccountingData.book;
import static accounting.AccountingData.category;
import static accounting.AccountingData.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.robolectric.RuntimeEnvironment;

import com.dorrivo.notes.OnScreen;
import com.dorrivo.notes.R;
import com.dorrivo.notes.SelfApplication;
import com.dorrivo.notes.Shell;
import com.dorrivo.notes.db.entity.BillBookEntity;
import com.dorrivo.notes.db.entity.BillUserCategoryEntity;
import com.dorrivo.notes.view.main.view.MainActivity;
import com.dorrivo.notes.view.search.view.SearchAccountingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import accounting.AccountingData;
import accounting.CategoryManagerAdapter;
import accounting2.AccountingFragment;
import accounting2.AccountingHistoryFragment;
import accounting2.CategoryListFragment;
import app.core.AppState;
import app.databinding.MainBinding;
import app.repository.BillBookRepository;
import app.repository.BillIconRepository;
import app.repository.Stores;
import app.ui2.FragmentFinder;
import com.dorrivo.notes.db.entity.BillIconEntity;
import com.google.gson.Gson;
import java.util.Collections;
import java.util.List;
import net.evmedor.retrofit.bean.res.BillIcon;
import model.BottomChoiceItem;
import popup.BillCategoryPopup;

/** The bookkeeping screens as a user sees them at 360x720dp: every control on screen with its word or picture. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class, qualifiers = "w360dp-h720dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountingScreensTest {

    /**
     * The book and category created before each test; tests add bills and further books against
     * them.
     */
    BillBookEntity home;
    BillUserCategoryEntity food;

    @Before
    public void setUp() {
        AccountingData.signIn();
        home = book("b1", "家庭");
        food = category(home, "c1", "餐饮", true);
        // Made the default book before any screen opens, so the tab shows this book.
        AppState.defaultBillBook = home;
    }

    @After
    public void tearDown() {
        // currentTab is static and outlives the activity, so it is set back to -1 before the next
        // test.
        MainActivity.currentTab = -1;
        Stores.signOut();
    }

    private MainActivity openTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        ((MainBinding) main.binding).clockBg.performClick();
        waitFor(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AccountingFragment && f.isResumed()));
        return main;
    }

    /**
     * Returns the first AccountingFragment the activity holds, failing the test if none is
     * attached.
     */
    private static AccountingFragment tab(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AccountingFragment) {
                return (AccountingFragment) fragment;
            }
        }
        throw new AssertionError("no bookkeeping tab");
    }

    private static void shown(Activity screen, int... ids) {
        shown(screen.getWindow().getDecorView(), ids);
    }

    private static void shown(View root, int... ids) {
        // An id with no view under root leaves a null slot. All views go to OnScreen.assertShown
        // in one call.
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = root.findViewById(ids[i]);
        }
        OnScreen.assertShown(views);
    }

    /** The shown text view under root with the text, once it is there. */
    private static View text(View root, String text) {
        // waitFor returns nothing, so the view is looked up again once it is known to be there.
        waitFor(() -> Shell.findText(root, text) != null);
        return Shell.findText(root, text);
    }

    /** The activity that the screen started, opened in a window. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns. Two screens started from the same
        // activity must therefore be taken in the order they were started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        T screen = Robolectric.buildActivity(type, intent).setup().visible().get();
        return screen;
    }

    @Test
    public void detailSheetShowsEditAndDelete() {
        // One bill in the seeded category, so the list has a row to tap.
        AccountingData.bill("i1", food, 1250, "08:00:00", "早饭");
        MainActivity main = openTab();
        View list = tab(main).binding.rcv;
        OnScreen.tap(text(list, "早饭"));
        // The detail sheet is a PopupWindow, so it is found through the application shadow.
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        shown(sheet.getContentView(), R.id.iconClose, R.id.edit, R.id.delete, R.id.money, R.id.ledger, R.id.dateTime, R.id.description,
                R.id.accountAgain);
    }

    @Test
    public void bookScreensShowTheirControls() {
        // One bill icon is parsed from JSON and saved. The wait below holds until the repository
        // loads it, before the tab opens.
        BillIcon coin = new Gson().fromJson("{\"id\":9,\"path\":\"bill/9.png\",\"weight\":1}", BillIcon.class);
        BillIconRepository.getInstance().saveIcons(Collections.singletonList(coin));
        waitFor(() -> !Stores.<List<BillIconEntity>>result(c -> BillIconRepository.getInstance().loadAll(c)).isEmpty());
        MainActivity main = openTab();
        OnScreen.tap(main.findViewById(R.id.accountManagement));
        // Each next call takes one started intent. Main starts the ledger list, the list starts
        // the manager, and the manager starts the categories screen and then the budget screen.
        LedgerListActivity list = next(main, LedgerListActivity.class);
        shown(list, R.id.addNew);
        OnScreen.tap(text(list.binding.rcv, "家庭"));
        LedgerManagerActivity manager = next(list, LedgerManagerActivity.class);
        shown(manager, R.id.ledgerName, R.id.ledgerNameArrow, R.id.balance, R.id.income, R.id.payTitle, R.id.hideOrShowInfo,
                R.id.budgetTitle, R.id.categoryTitle, R.id.inputRemark, R.id.save);
        OnScreen.tap(manager.binding.categoryTitle);
        AccountingCategoryActivity categories = next(manager, AccountingCategoryActivity.class);
        shown(categories, R.id.addNew);
        OnScreen.assertShown(text(categories.findViewById(R.id.viewPager), "餐饮"), categories.findViewById(R.id.more));
        OnScreen.tap(manager.binding.budgetTitle);
        AccountingBudgetActivity budget = next(manager, AccountingBudgetActivity.class);
        shown(budget, R.id.dateArrowLeft, R.id.currentDate, R.id.dateArrowRight, R.id.edit, R.id.editIcon, R.id.money, R.id.hadUsedMoney,
                R.id.lastBudgetMoney, R.id.lastAvgMoney, R.id.lastDayCount, R.id.percent);

        // Page 0 of the category pager is read directly. Tapping add opens its input dialog, which
        // is checked only once its adapter has a selected item.
        CategoryListFragment pay = (CategoryListFragment) FragmentFinder.findFragment(categories.getSupportFragmentManager(), R.id.viewPager, 0);
        OnScreen.tap(categories.binding.addNew);
        waitFor(() -> pay.adapter.inputDialog.adapter.getSelectedItem() != null);
        shown(pay.adapter.inputDialog.getContentView(), R.id.title, R.id.chooseTitle, R.id.inputName, R.id.sure, R.id.cancel);
    }

    @Test
    public void ledgerManagerShowsTheDeleteIconForALedgerNotTheDefault() {
        // home is stored as the default, and a second book, b2, is added without being made the
        // default. That second book's manager must show the menu icon.
        home.setIsDefault(1);
        Stores.result(done -> BillBookRepository.getInstance().updateBook(home, done::accept));
        book("b2", "旅行");
        MainActivity main = openTab();
        OnScreen.tap(main.findViewById(R.id.accountManagement));
        LedgerListActivity list = next(main, LedgerListActivity.class);
        OnScreen.tap(text(list.binding.rcv, "旅行"));
        LedgerManagerActivity manager = next(list, LedgerManagerActivity.class);
        OnScreen.assertShown(manager.binding.toolbarRoot.ivMenu);
    }

    @Test
    public void billIsTypedOnTheKeypadAndSaved() {
        MainActivity main = openTab();
        OnScreen.tap(main.findViewById(R.id.buildAccounting));
        CreateAccountingActivity screen = next(main, CreateAccountingActivity.class);
        waitFor(() -> screen.categoryAdapter.getSelectedItem() != null);
        shown(screen, R.id.back, R.id.tabFirst, R.id.tabSecond, R.id.money, R.id.inputDescription, R.id.imageAdd, R.id.time, R.id.ledger,
                R.id.keyboard0, R.id.keyboard1, R.id.keyboard2, R.id.keyboard3, R.id.keyboard4, R.id.keyboard5, R.id.keyboard6,
                R.id.keyboard7, R.id.keyboard8, R.id.keyboard9, R.id.keyboardPoint, R.id.keyboardAdd, R.id.keyboardMinus,
                R.id.keyboardMultiply, R.id.keyboardDivision, R.id.keyboardDel, R.id.keyboardAgain, R.id.keyboardSave);
        OnScreen.assertShown(text(screen.binding.recyclerView, "餐饮"));
        // Taps 1, 2, +, 3, point and 5, which the money field shows as the expression 12+3.5.
        for (int key : new int[]{R.id.keyboard1, R.id.keyboard2, R.id.keyboardAdd, R.id.keyboard3, R.id.keyboardPoint, R.id.keyboard5}) {
            OnScreen.tap(screen.findViewById(key));
        }
        assertEquals("12+3.5", screen.binding.money.getText().toString());
        OnScreen.tap(screen.binding.keyboardSave);
        waitFor(() -> bills(home).size() == 1);
        // Saving evaluates 12+3.5 = 15.5 and stores it as 1550, a hundred units per shown unit.
        assertEquals(1550, bills(home).get(0).getMoney());
    }

    @Test
    public void timeAndDayPickersShowTheirControls() {
        MainActivity main = openTab();
        // tabWorkMonth opens a day dialog whose list reaches 31. It is dismissed before the editor
        // is opened.
        OnScreen.tap(main.findViewById(R.id.tabWorkMonth));
        View day = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        shown(day, R.id.closeIcon, R.id.title, R.id.tip, R.id.cancel, R.id.sure);
        OnScreen.assertShown(text(day.findViewById(R.id.rcv), "31"));
        ShadowDialog.getLatestDialog().dismiss();

        OnScreen.tap(main.findViewById(R.id.buildAccounting));
        CreateAccountingActivity editor = next(main, CreateAccountingActivity.class);
        OnScreen.tap(editor.binding.time);
        View time = editor.timePopup.getContentView();
        shown(time, R.id.preYear, R.id.preMonth, R.id.curDate, R.id.nextMonth, R.id.nextYear, R.id.sun, R.id.sat, R.id.time, R.id.cancel,
                R.id.sure);
        // The time controls are checked only after tapping timePeriodTip.
        OnScreen.tap(time.findViewById(R.id.timePeriodTip));
        shown(time, R.id.timeCancel, R.id.timeSure);

        // The image popup is opened only once a category is selected.
        waitFor(() -> editor.categoryAdapter.getSelectedItem() != null);
        OnScreen.tap(editor.binding.imageAdd);
        shown(editor.imagePopup.getContentView(), R.id.title, R.id.sure, R.id.cancel);
    }

    @Test
    public void monthAndSeasonPickersShowTheirControls() {
        MainActivity main = openTab();
        OnScreen.tap(main.findViewById(R.id.month));
        shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.title, R.id.sure, R.id.cancel);
        ShadowDialog.getLatestDialog().dismiss();

        OnScreen.tap(main.findViewById(R.id.historyBill));
        AccountingHistoryActivity history = next(main, AccountingHistoryActivity.class);
        // Page 2 is chosen without smooth scrolling, and idling lets the pager create that
        // fragment before it is looked up.
        history.binding.viewPager.setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();
        AccountingHistoryFragment season = (AccountingHistoryFragment) FragmentFinder.findFragment(history.getSupportFragmentManager(), R.id.viewPager, 2);
        // currentDate is tapped only after it shows text.
        waitFor(() -> season.binding.currentDate.getText().length() > 0);
        OnScreen.tap(season.binding.currentDate);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        shown(picker, R.id.containView, R.id.title, R.id.firstChoiceTitle, R.id.sure, R.id.cancel);
        assertTrue("the wheels lie side by side", picker.findViewById(R.id.firstChoice).getRight() <= picker.findViewById(R.id.secondChoice).getLeft());
    }

    @Test
    public void moveBillPopupShowsItsControls() {
        // A second category, c2, exists besides food, and food holds one bill.
        category(home, "c2", "零食", true);
        AccountingData.bill("i1", food, 1000, "08:00:00", "");
        // A bare AppCompatActivity hosts the adapter, so these dialogs are reached without the
        // tab.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        CategoryManagerAdapter adapter = new CategoryManagerAdapter(host, home, true);
        // Opens food's menu at position 0 and picks the item of type 0, held in delete. Confirming
        // leads on to the move dialog, which counts as ready once its list holds one category.
        adapter.showMoreMenu(0, food);
        BottomChoiceItem delete = new BottomChoiceItem();
        delete.setType(0);
        adapter.onMenuItemSelected(food, 0, delete);
        waitFor(() -> adapter.confirmDialog != null && adapter.confirmDialog.isShowing());
        adapter.confirmDialog.sureView.performClick();
        waitFor(() -> adapter.moveDialog.adapter.getItemCount() == 1);
        View move = adapter.moveDialog.getContentView();
        shown(move, R.id.iconClose, R.id.title, R.id.deleteCategoryName, R.id.moveTip, R.id.moveCategoryOpt, R.id.move);
        OnScreen.tap(move.findViewById(R.id.moveCategoryOpt));
        shown(move, R.id.choiceTitle, R.id.choiceSure);
        OnScreen.assertShown(text(move.findViewById(R.id.rcv), "零食"));
    }

    @Test
    public void historyStatisticsAndSearchShowTheirControls() {
        AccountingData.bill("i1", food, 1250, "08:00:00", "早饭");
        MainActivity main = openTab();
        // The same summary ids are checked on both the history and statistics screens.
        int[] summary = {R.id.dateArrowLeft, R.id.currentDate, R.id.dateArrowRight, R.id.ledgerIcon, R.id.ledger, R.id.pay, R.id.income,
                R.id.balance, R.id.avgPay, R.id.totalPercent, R.id.totalComplete};
        OnScreen.tap(main.findViewById(R.id.historyBill));
        Activity history = next(main, AccountingHistoryActivity.class);
        shown(history, summary);
        OnScreen.tap(main.findViewById(R.id.statistics));
        Activity statistics = next(main, AccountingStatisticsActivity.class);
        shown(statistics, summary);

        OnScreen.tap(tab(main).binding.searchRoot.container);
        SearchAccountingActivity search = next(main, SearchAccountingActivity.class);
        shown(search, R.id.back, R.id.searchInput, R.id.searchFunc, R.id.accounting);
        OnScreen.tap(search.findViewById(R.id.searchFunc));
        View filter = search.filterPopup.getContentView();
        shown(filter, R.id.iconClose, R.id.moneyRangTitle, R.id.minMoney, R.id.maxMoney, R.id.moneyChoice1, R.id.moneyChoice5,
                R.id.timeChoice1, R.id.timeChoice3, R.id.minTime, R.id.maxTime, R.id.reset, R.id.sure);
    }

    @Test
    public void tabShowsItsControls() {
        MainActivity main = openTab();
        AccountingFragment tab = tab(main);
        // The tab's controls are checked only after the ledger label shows the seeded book's name.
        waitFor(() -> "家庭".equals(tab.binding.ledger.getText().toString()));
        shown(tab.getView(), R.id.accountManagement, R.id.historyBill, R.id.statistics, R.id.setBudget, R.id.order, R.id.orderIcon,
                R.id.month, R.id.ledger, R.id.balanceMoney, R.id.pay, R.id.payMoney, R.id.incomeMoney, R.id.hideOrShowInfo,
                R.id.tabActMonth, R.id.tabWorkMonth, R.id.tabFirstDate, R.id.tabForthDate, R.id.buildAccounting);
        // the header keeps the room that AccountingFragment measures for it from topBg
        assertTrue(tab.binding.tabFirstDate.getBottom() <= tab.binding.scrollableSpace.getHeight());
    }

    @Test
    public void categoryPopupComesToRestBeforeAnyBillIconArrives() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        BillCategoryPopup popup = new BillCategoryPopup(host);
        popup.showAt(host.getWindow().getDecorView());
        // The empty icon list measures 0 high: it asks for one more layout, then the looper rests.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // At most 1000 tasks run one by one, so a layout that kept asking for more ends the loop
        // and fails the idle check instead of hanging.
        for (int task = 0; task < 1000 && !looper.isIdle(); task++) {
            looper.runOneTask();
        }
        assertTrue(looper.isIdle());
        assertTrue(popup.recyclerView.isLaidOut());
    }
}
