package screens;

import static accounting.AccountingData.book;
import static accounting.AccountingData.category;
import static accounting.AccountingData.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dorrivo.notes.OnScreen;
import com.dorrivo.notes.R;
import com.dorrivo.notes.SelfApplication;
import com.dorrivo.notes.Shell;
import com.dorrivo.notes.db.entity.BillBookEntity;
import com.dorrivo.notes.db.entity.BillIconEntity;
import com.dorrivo.notes.view.accounting.view.AccountingCategoryActivity;
import com.dorrivo.notes.view.accounting.view.AccountingHistoryActivity;
import com.dorrivo.notes.view.accounting.view.CreateAccountingActivity;
import com.dorrivo.notes.view.accounting.view.LedgerListActivity;
import com.dorrivo.notes.view.accounting.view.LedgerManagerActivity;
import com.dorrivo.notes.view.clock.view.ClockCreateActivity;
import com.dorrivo.notes.view.main.view.MainActivity;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.List;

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
import accounting2.AccountingFragment;
import accounting2.AccountingHistoryFragment;
import accounting2.CategoryListFragment;
import app.core.AppState;
import app.databinding.MainBinding;
import app.repository.BillIconRepository;
import app.repository.Stores;
import app.ui2.FragmentFinder;
import net.evmedor.retrofit.bean.res.BillIcon;

/** The date, end-date and option pickers and the bill popups, opened as a user opens them, show every control whole at 360x720dp. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class, qualifiers = "w360dp-h720dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickersPopupsShownTest {

    @Before
    public void setUp() {
        AccountingData.signIn();
        BillBookEntity home = book("b1", "家庭");
        category(home, "c1", "餐饮", true);
        AppState.defaultBillBook = home;
    }

    @After
    public void tearDown() {
        MainActivity.currentTab = -1;
        Stores.signOut();
    }

    private static MainActivity bookkeepingTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        ((MainBinding) main.binding).clockBg.performClick();
        waitFor(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof AccountingFragment && f.isResumed()));
        return main;
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    private static void shown(View root, int... ids) {
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = root.findViewById(ids[i]);
        }
        OnScreen.assertShown(views);
    }

    @Test
    public void monthPickerShowsTitleSureAndCancel() {
        MainActivity main = bookkeepingTab();
        OnScreen.tap(main.findViewById(R.id.month));
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        shown(picker, R.id.title, R.id.sure, R.id.cancel);
    }

    @Test
    public void endDatePickerShowsTitleEndSureAndCancel() {
        ClockCreateActivity create = Robolectric.buildActivity(ClockCreateActivity.class).setup().visible().get();
        ShadowLooper.idleMainLooper();
        Shell.freshGuards();
        OnScreen.tap(create.binding.endTime);
        View picker = create.endDatePicker.getWindow().getDecorView();
        shown(picker, R.id.title, R.id.dateTime, R.id.willContinueTo, R.id.sure, R.id.cancel);
    }

    @Test
    public void seasonPickerShowsTitleSureAndCancel() {
        MainActivity main = bookkeepingTab();
        OnScreen.tap(main.findViewById(R.id.historyBill));
        AccountingHistoryActivity history = next(main, AccountingHistoryActivity.class);
        history.binding.viewPager.setCurrentItem(2, false);
        ShadowLooper.idleMainLooper();
        AccountingHistoryFragment season = (AccountingHistoryFragment) FragmentFinder.findFragment(history.getSupportFragmentManager(), R.id.viewPager, 2);
        waitFor(() -> season.binding.currentDate.getText().length() > 0);
        OnScreen.tap(season.binding.currentDate);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        shown(picker, R.id.containView, R.id.title, R.id.firstChoiceTitle, R.id.sure, R.id.cancel);
        assertTrue("the wheels lie side by side", picker.findViewById(R.id.firstChoice).getRight() <= picker.findViewById(R.id.secondChoice).getLeft());
    }

    @Test
    public void categoryPopupShowsTitleSureAndCancel() {
        BillIcon coin = new Gson().fromJson("{\"id\":9,\"path\":\"bill/9.png\",\"weight\":1}", BillIcon.class);
        BillIconRepository.getInstance().saveIcons(Collections.singletonList(coin));
        waitFor(() -> !Stores.<List<BillIconEntity>>result(c -> BillIconRepository.getInstance().loadAll(c)).isEmpty());
        MainActivity main = bookkeepingTab();
        OnScreen.tap(main.findViewById(R.id.accountManagement));
        LedgerListActivity list = next(main, LedgerListActivity.class);
        waitFor(() -> Shell.findText(list.binding.rcv, "家庭") != null);
        OnScreen.tap(Shell.findText(list.binding.rcv, "家庭"));
        LedgerManagerActivity manager = next(list, LedgerManagerActivity.class);
        OnScreen.tap(manager.binding.categoryTitle);
        AccountingCategoryActivity categories = next(manager, AccountingCategoryActivity.class);
        CategoryListFragment pay = (CategoryListFragment) FragmentFinder.findFragment(categories.getSupportFragmentManager(), R.id.viewPager, 0);
        OnScreen.tap(categories.binding.addNew);
        View popup = pay.adapter.inputDialog.getContentView();
        waitFor(() -> pay.adapter.inputDialog.adapter.getSelectedItem() != null);
        shown(popup, R.id.title, R.id.chooseTitle, R.id.inputName, R.id.sure, R.id.cancel);
    }

    @Test
    public void picturePopupShowsTitleSureAndCancel() {
        MainActivity main = bookkeepingTab();
        OnScreen.tap(main.findViewById(R.id.buildAccounting));
        CreateAccountingActivity editor = next(main, CreateAccountingActivity.class);
        waitFor(() -> editor.categoryAdapter.getSelectedItem() != null);
        OnScreen.tap(editor.binding.imageAdd);
        View popup = editor.imagePopup.getContentView();
        shown(popup, R.id.title, R.id.sure, R.id.cancel);
    }
}
