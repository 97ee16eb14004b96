package com.dorrivo.notes.view.accounting.view;

import static accounting.AccountingData.book;
import static accounting.AccountingData.bills;
import static accounting.AccountingData.category;
import static org.junit.Assert.assertEquals;
import static accounting.AccountingData.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dorrivo.notes.OnScreen;
import com.dorrivo.notes.R;
import com.dorrivo.notes.SelfApplication;
import com.dorrivo.notes.Shell;
import com.dorrivo.notes.db.entity.BillBookEntity;
import com.dorrivo.notes.view.main.view.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import accounting.AccountingData;
import app.core.AppState;
import app.databinding.MainBinding;
import app.repository.Stores;

/** The bookkeeping screens as a user sees them at 360x720dp: every control on screen with its word or picture. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class, qualifiers = "w360dp-h720dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountingScreensTest {

    BillBookEntity home;

    @Before
    public void setUp() {
        AccountingData.signIn();
        home = book("b1", "家庭");
        category(home, "c1", "餐饮", true);
        AppState.defaultBillBook = home;
    }

    @After
    public void tearDown() {
        MainActivity.currentTab = -1;
        Stores.signOut();
    }

    private MainActivity openTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        ((MainBinding) main.binding).clockBg.performClick();
        AccountingData.settle();
        return main;
    }

    private static void shown(Activity screen, int... ids) {
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = screen.findViewById(ids[i]);
        }
        OnScreen.assertShown(views);
    }

    /** Taps the view where it lies on screen, as a finger would. */
    private static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        View window = view.getRootView();
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void billIsTypedOnTheKeypadAndSaved() throws Exception {
        MainActivity main = openTab();
        tap(main.findViewById(R.id.buildAccounting));
        Intent next = shadowOf(main).getNextStartedActivity();
        CreateAccountingActivity screen = Robolectric.buildActivity(CreateAccountingActivity.class, next).setup().visible().get();
        waitFor(() -> screen.categoryAdapter.getSelectedItem() != null);
        AccountingData.settle();
        OnScreen.save(screen.getWindow().getDecorView(), "h22-create");
        shown(screen, R.id.back, R.id.tabFirst, R.id.tabSecond, R.id.money, R.id.inputDescription, R.id.imageAdd, R.id.time, R.id.ledger,
                R.id.keyboard0, R.id.keyboard1, R.id.keyboard2, R.id.keyboard3, R.id.keyboard4, R.id.keyboard5, R.id.keyboard6,
                R.id.keyboard7, R.id.keyboard8, R.id.keyboard9, R.id.keyboardPoint, R.id.keyboardAdd, R.id.keyboardMinus,
                R.id.keyboardMultiply, R.id.keyboardDivision, R.id.keyboardDel, R.id.keyboardAgain, R.id.keyboardSave);
        OnScreen.assertShown(Shell.findText(screen.binding.recyclerView, "餐饮"));
        for (int key : new int[]{R.id.keyboard1, R.id.keyboard2, R.id.keyboardAdd, R.id.keyboard3, R.id.keyboardPoint, R.id.keyboard5}) {
            tap(screen.findViewById(key));
        }
        assertEquals("12+3.5", screen.binding.money.getText().toString());
        tap(screen.binding.keyboardSave);
        waitFor(() -> bills(home).size() == 1);
        assertEquals(1550, bills(home).get(0).getMoney());
    }

    @Test
    public void tabShowsItsControls() throws Exception {
        MainActivity main = openTab();
        waitFor(() -> "家庭".equals(((android.widget.TextView) main.findViewById(R.id.ledger)).getText().toString()));
        AccountingData.settle();
        OnScreen.save(main.getWindow().getDecorView(), "h22-tab");
        shown(main, R.id.accountManagement, R.id.historyBill, R.id.statistics, R.id.setBudget, R.id.order, R.id.orderIcon,
                R.id.month, R.id.ledger, R.id.balanceMoney, R.id.pay, R.id.payMoney, R.id.incomeMoney, R.id.hideOrShowInfo,
                R.id.tabActMonth, R.id.tabWorkMonth, R.id.tabFirstDate, R.id.tabForthDate, R.id.buildAccounting);
    }
}
