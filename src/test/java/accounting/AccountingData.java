/*
 * Test fixtures for the accounting screens. signIn resets the static bill-book state in AppState,
 * signs in user 11 through Stores and prepares each repository's DAO, and it must run before any
 * other helper. book, category and bill then insert rows and block on Stores.result until each
 * save reports back. A category copies its book's id and a bill copies its category's ids and
 * type, so parents must be created first. waitFor and the toast helpers let tests wait on
 * asynchronous UI work by pumping Robolectric's main looper.
 */
package accounting;

import static app.repository.Stores.result;

import com.dorrivo.notes.db.entity.BillBookEntity;
import com.dorrivo.notes.db.entity.BillItemEntity;
import com.dorrivo.notes.db.entity.BillUserCategoryEntity;

import android.widget.TextView;
import android.widget.Toast;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.core.AppState;
import app.repository.BillAccountRepository;
import app.repository.BillBookRepository;
import app.repository.BillBudgetRepository;
import app.repository.BillResourceRepository;
import app.repository.BillItemRepository;
import app.repository.BillUserCategoryRepository;
import app.repository.Stores;
import app.ui2.DateUtils;

/** A signed-in user's bill books, categories and bills, stored through the app's repositories. */
public final class AccountingData {

    private AccountingData() {
    }

    public static void signIn() {
        // Clearing these statics keeps a book chosen by an earlier test from carrying into the
        // next one.
        AppState.maxUsn = 0;
        AppState.defaultBillBook = null;
        AppState.primaryBillBook = null;
        AppState.secondaryBillBook = null;
        Stores.signIn(11);
        // initDao runs only after Stores.signIn, so the DAOs are prepared once user 11 is signed
        // in.
        BillBookRepository.getInstance().initDao();
        BillUserCategoryRepository.getInstance().initDao();
        BillBudgetRepository.getInstance().initDao();
        BillResourceRepository.getInstance().initDao();
        BillAccountRepository.getInstance().initDao();
    }

    public static BillBookEntity book(String id, String name) {
        BillBookEntity book = new BillBookEntity();
        book.setId(id);
        book.setName(name);
        result(c -> BillBookRepository.getInstance().saveBook(book, c::accept));
        return book;
    }

    public static BillUserCategoryEntity category(BillBookEntity book, String id, String name, boolean pay) {
        BillUserCategoryEntity category = new BillUserCategoryEntity();
        category.setId(id);
        category.setName(name);
        category.setBillBookId(book.getId());
        // Pay maps to type 0 and income to type 1; bills copy this type from their category.
        category.setType(pay ? 0 : 1);
        result(c -> BillUserCategoryRepository.getInstance().insertCategory(category, c::accept));
        return category;
    }

    /** A bill of today at the given time (HH:mm:ss) unless recordTime holds a whole date and time. */
    public static BillItemEntity bill(String id, BillUserCategoryEntity category, long cents, String recordTime, String remark) {
        BillItemEntity bill = new BillItemEntity();
        bill.setId(id);
        bill.setBillBookId(category.getBillBookId());
        bill.setBillCategoryId(category.getId());
        bill.setType(category.getType());
        bill.setMoney(cents);
        bill.setRemark(remark);
        // A value with no space is taken as a time of day and prefixed with today's date, slashes
        // turned to dashes, e.g. "08:00:00" becomes today's Y-M-D plus " 08:00:00"; a value that
        // already holds a date and time is stored unchanged.
        bill.setRecordTime(recordTime.contains(" ") ? recordTime : DateUtils.getTodayDate().replace("/", "-") + " " + recordTime);
        result(c -> BillItemRepository.getInstance().insertItem(bill, c::accept));
        return bill;
    }

    /** Runs the main looper until the condition holds; fails after 60 s. */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is 60 000 ms ahead; the condition is checked before each idle, so one that
        // already holds returns at once without touching the looper.
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Idling runs whatever is queued on the main looper, and the 10 ms sleep gives
            // background threads time between checks.
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The text of the latest toast, plain or in the app's toast layout. */
    public static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        // The app's toast layout holds its text in the customToast view; with no view, or no such
        // TextView, the plain toast text is returned instead.
        TextView text = toast.getView() == null ? null : toast.getView().findViewById(com.dorrivo.notes.R.id.customToast);
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    public static void waitForToast(String text) {
        waitFor(() -> text.equals(toastText()));
    }

    public static List<BillItemEntity> bills(BillBookEntity book) {
        // The repository's callback is passed straight to result, so the list is exactly what
        // loadItemsByBook delivers.
        return result(c -> BillItemRepository.getInstance().loadItemsByBook(book.getId(), c));
    }
}
