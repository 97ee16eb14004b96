/*
 * Robolectric tests of the bill search screen over one book with one category and three bills,
 * each with a one-word remark. setUp writes the bills through AccountingData and builds a visible
 * screen. The tests drive it either by typing and sending the search action, or by editing the
 * filter sheet's header item and pressing its confirm button. Both tests wait for the view model's
 * combinations before reading the adapter. tearDown signs out through Stores so each test starts
 * with its own sign-in.
 */
package com.dorrivo.notes.view.search.view;

import static accounting.AccountingData.bill;
import static accounting.AccountingData.book;
import static accounting.AccountingData.category;
import static accounting.AccountingData.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.inputmethod.EditorInfo;

import com.dorrivo.notes.Keyboard;
import com.dorrivo.notes.SelfApplication;
import com.dorrivo.notes.db.entity.BillBookEntity;
import com.dorrivo.notes.db.entity.BillItemCombination;
import com.dorrivo.notes.db.entity.BillUserCategoryEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import accounting.AccountingData;
import app.repository.Stores;
import model.FilterHeaderItem;

/** Finding bills by a word of their remark, and narrowing them with the filter sheet. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class)
public class SearchAccountingActivityTest {

    /**
     * Built in setUp for each test, after the bills exist.
     */
    SearchAccountingActivity screen;

    @Before
    public void setUp() {
        AccountingData.signIn();
        BillBookEntity home = book("b1", "家庭");
        BillUserCategoryEntity food = category(home, "c1", "餐饮", true);
        // The first two bills give only a time, while the third gives a full date in 2020, which
        // is what the date filter below separates.
        bill("i1", food, 1250, "08:00:00", "早饭");
        bill("i2", food, 3000, "12:00:00", "午饭");
        bill("i3", food, 4500, "2020-01-02 19:00:00", "晚饭");
        screen = Robolectric.buildActivity(SearchAccountingActivity.class).setup().visible().get();
    }

    @After
    public void tearDown() {
        Stores.signOut();
    }

    @Test
    public void billsAreFoundByAWordOfTheirRemark() {
        // A word typed and then cleared must not linger: only the second word is searched, and of
        // the three remarks only i2's holds it.
        screen.binding.toolbarRoot.searchInput.setText("早");
        screen.binding.toolbarRoot.clearInput.performClick();
        Keyboard.await(screen.binding.toolbarRoot.searchInput);
        screen.binding.toolbarRoot.searchInput.setText("午");
        // The search runs through the editor action, as the keyboard's search key would send it.
        screen.onEditorAction(screen.binding.toolbarRoot.searchInput, EditorInfo.IME_ACTION_SEARCH, null);
        waitFor(() -> screen.viewModel.combinations.getValue() != null);
        assertEquals(1, screen.adapter.getItemCount());
        assertEquals("i2", ((BillItemCombination) screen.adapter.getItem(0)).getId());
    }

    @Test
    public void filterKeepsBillsInTheAmountAndDateRange() {
        screen.showFilterPopup();
        FilterHeaderItem filter = (FilterHeaderItem) screen.filterPopup.adapter.getItem(0);
        // With a minimum of 20, the test expects i1 with 1250 to drop out while i2 with 3000
        // stays. The minimum date 2021/01/01 drops i3, dated 2020-01-02, which leaves only i2.
        filter.minMoney = 20;
        filter.minDate = "2021/01/01";
        screen.filterPopup.binding.sure.performClick();
        waitFor(() -> screen.viewModel.combinations.getValue() != null);
        assertEquals(1, screen.adapter.getItemCount());
        assertEquals("i2", ((BillItemCombination) screen.adapter.getItem(0)).getId());
    }
}
