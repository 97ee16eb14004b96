/*
 * Robolectric tests list, create and rename bill books through LedgerListActivity and
 * LedgerManagerActivity, and check the default book and its budgets. setUp signs in and tearDown
 * signs out, and each test makes the books it needs. saveAs carries a manager screen through the
 * name dialog and save, and waits on the store until exactly one book has the name, so each test
 * can then read that book back. Every read goes through Stores.result, which turns a callback load
 * into a returned value.
 */
package com.dorrivo.notes.view.accounting.view;

import static accounting.AccountingData.book;
import static accounting.AccountingData.waitFor;
import static app.repository.Stores.result;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dorrivo.notes.Keyboard;
import com.dorrivo.notes.R;
import com.dorrivo.notes.SelfApplication;
import com.dorrivo.notes.db.entity.BillBookEntity;
import com.dorrivo.notes.db.entity.BillBudgetEntity;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import accounting.AccountingData;
import app.core.AppState;
import app.repository.BillBookRepository;
import app.repository.BillBudgetRepository;
import app.repository.Stores;

/** The bill books: listed, created, renamed, and a new one made the default. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class)
public class LedgerTest {

    @Before
    public void setUp() {
        AccountingData.signIn();
    }

    @After
    public void tearDown() {
        Stores.signOut();
    }

    /**
     * Books whose name matches, loaded synchronously through Stores.result; used to count
     * duplicates and find renamed books.
     */
    private static List<BillBookEntity> named(String name) {
        return result(c -> BillBookRepository.getInstance().getBooksByName(name, c));
    }

    /**
     * Enters a name through the input dialog and saves; returns only after the screen is finishing
     * and the store holds exactly one book with that name.
     */
    private static void saveAs(LedgerManagerActivity manager, String name) {
        manager.binding.ledgerName.performClick();
        // The dialog's input view must be ready before text is set on it.
        Keyboard.await(manager.inputDialog.inputView);
        manager.inputDialog.inputView.setText(name);
        manager.inputDialog.submitInput();
        // The submitted name reaches the screen's ledger asynchronously, and save must not run
        // before it does.
        waitFor(() -> name.equals(manager.ledger.getName()));
        manager.binding.save.performClick();
        // the screen closes when the save's answer comes, which may be after the store has the book
        waitFor(manager::isFinishing);
        waitFor(() -> named(name).size() == 1);
    }

    @Test
    public void booksAreListedAndANewOneIsCreated() {
        book("b1", "家庭");
        book("b2", "旅行");
        LedgerListActivity list = Robolectric.buildActivity(LedgerListActivity.class).setup().resume().get();
        // Both books made above must be listed before the add button is tapped.
        waitFor(() -> list.adapter.getItemCount() == 2);

        list.binding.addNew.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        // Other activity starts may be queued first, so it skips ahead to the manager screen; a
        // null means it was never started and fails the next check.
        while (next != null && !LedgerManagerActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(list).getNextStartedActivity();
        }
        assertNotNull(next);
        saveAs(Robolectric.buildActivity(LedgerManagerActivity.class, next).setup().visible().get(), "装修");
    }

    @Test
    public void sameNameIsRefused() {
        book("b1", "家庭");
        LedgerManagerActivity manager = Robolectric.buildActivity(LedgerManagerActivity.class).setup().get();
        // checkName is called directly with a name b1 already has; it must toast
        // had_exist_same_name_bill_book and leave the ledger's name unchanged.
        manager.checkName("家庭");
        AccountingData.waitForToast(manager.getString(R.string.had_exist_same_name_bill_book));
        assertNotEquals("家庭", manager.ledger.getName());
        // The refusal stores nothing, so one book keeps the name.
        assertEquals(1, named("家庭").size());
    }

    @Test
    public void bookIsRenamed() {
        BillBookEntity home = book("b1", "家庭");
        // Passing a book as "ledger" opens the manager in edit mode.
        Intent edit = new Intent().putExtra("ledger", home);
        saveAs(Robolectric.buildActivity(LedgerManagerActivity.class, edit).setup().visible().get(), "我家");
        // The renamed book keeps id b1, so renaming updates in place.
        assertEquals("b1", named("我家").get(0).getId());
    }

    @Test
    public void bookCreatedFromTheTabBecomesTheDefault() {
        book("b1", "家庭");
        // With "changeDefault" set, the saved book must become AppState.defaultBillBook.
        Intent create = new Intent().putExtra("changeDefault", true);
        saveAs(Robolectric.buildActivity(LedgerManagerActivity.class, create).setup().visible().get(), "公司");
        assertEquals("公司", AppState.defaultBillBook.getName());
    }

    @Test
    public void firstBookIsMadeWithItsFourBudgets() {
        // No book is made in this test; the first default book comes from the signed-in state.
        List<BillBookEntity> made = result(c -> BillBookRepository.getInstance().getDefaultBooks(c));
        BillBookEntity first = made.get(0);
        // the budgets are written after the book, the one of type 3 last
        waitFor(() -> budgets(first).stream().anyMatch(b -> b.getType() == 3));
        // The four types are compared as a set, so their order does not matter.
        assertEquals(Set.of(0, 1, 2, 3), budgets(first).stream().map(BillBudgetEntity::getType).collect(Collectors.toSet()));
    }

    /**
     * Budgets of a book, loaded synchronously through Stores.result.
     */
    private static List<BillBudgetEntity> budgets(BillBookEntity book) {
        return result(c -> BillBudgetRepository.getInstance().loadBudgetsByBook(book.getId(), c));
    }
}
