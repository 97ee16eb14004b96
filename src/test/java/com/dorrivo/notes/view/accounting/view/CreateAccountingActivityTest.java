/*
 * Robolectric tests drive CreateAccountingActivity through its bound views and popups, then read
 * back what was stored through the AccountingData helpers and the repositories. setUp signs in and
 * makes book b1 with category c1, and tearDown signs out, so every test starts from those two
 * records. Saving, loading and switching books all finish asynchronously, so each check first
 * polls with waitFor until the store or the screen reaches the awaited state. Amounts are typed on
 * the calculator keys and stored as whole hundredths.
 */
package com.dorrivo.notes.view.accounting.view;

import static accounting.AccountingData.bill;
import static accounting.AccountingData.bills;
import static accounting.AccountingData.book;
import static accounting.AccountingData.category;
import static accounting.AccountingData.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import com.dorrivo.notes.R;
import com.dorrivo.notes.SelfApplication;
import com.dorrivo.notes.db.entity.BillBookEntity;
import com.dorrivo.notes.db.entity.BillItemCombination;
import com.dorrivo.notes.db.entity.BillItemEntity;
import com.dorrivo.notes.db.entity.BillResourceEntity;
import com.dorrivo.notes.db.entity.BillUserCategoryEntity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import accounting.AccountingData;
import app.repository.BillItemRepository;
import app.repository.BillResourceRepository;
import app.repository.Stores;
import popup.AccountingDetailPopup;
import painter.MonthCalendarPainter;

/** Entering a bill on the calculator keyboard, in another book, at another time and with a picture; editing and deleting it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class)
public class CreateAccountingActivityTest {

    /**
     * Book b1, made fresh in setUp; new bills open in it and most checks read its bills.
     */
    BillBookEntity home;
    /**
     * Category c1 of book b1, passed by id in newBillIntent and expected on every bill saved
     * there.
     */
    BillUserCategoryEntity food;

    @Before
    public void setUp() {
        AccountingData.signIn();
        home = book("b1", "家庭");
        food = category(home, "c1", "餐饮", true);
    }

    @After
    public void tearDown() {
        Stores.signOut();
    }

    /**
     * The category list fills in after setup, so this waits for a selected category before handing
     * the screen to a test.
     */
    private CreateAccountingActivity open(Intent intent) {
        CreateAccountingActivity screen = Robolectric.buildActivity(CreateAccountingActivity.class, intent).setup().get();
        waitFor(() -> screen.categoryAdapter.getSelectedItem() != null);
        return screen;
    }

    /**
     * A new bill is opened by naming the book and category by id; editing passes the whole bill as
     * the "billItem" extra instead.
     */
    private Intent newBillIntent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateAccountingActivity.class);
        intent.putExtra("billBookId", home.getId());
        intent.putExtra("categoryId", food.getId());
        return intent;
    }

    @Test
    public void billIsAddedFromTheKeyboard() {
        CreateAccountingActivity screen = open(newBillIntent());
        // Keys 1, 2, +, 3 form the expression 12+3; the stored 1500 below shows the sum 15 is
        // evaluated and kept in hundredths.
        screen.binding.keyboard1.performClick();
        screen.binding.keyboard2.performClick();
        screen.binding.keyboardAdd.performClick();
        screen.binding.keyboard3.performClick();
        screen.binding.inputDescription.setText("午饭");
        screen.binding.keyboardSave.performClick();

        // The save is written asynchronously, so the bill is looked up only once the book holds
        // one.
        waitFor(() -> bills(home).size() == 1);
        List<BillItemEntity> stored = bills(home);
        assertEquals(1500, stored.get(0).getMoney());
        assertEquals(food.getId(), stored.get(0).getBillCategoryId());
        assertTrue(stored.get(0).isPay());
        assertEquals("午饭", stored.get(0).getRemark());
    }

    @Test
    public void emptyAmountIsRefused() {
        CreateAccountingActivity screen = open(newBillIntent());
        // Save with nothing typed must show the please_input_money toast and store nothing.
        screen.binding.keyboardSave.performClick();
        AccountingData.waitForToast(screen.getString(R.string.please_input_money));
        assertTrue(bills(home).isEmpty());
        // clickChecker keeps the last tap times; clearing them lets the next save through instead
        // of it being dropped as a repeat tap.
        screen.clickChecker.lastTimes.clear();
        screen.binding.keyboard5.performClick();
        screen.binding.keyboardSave.performClick();

        waitFor(() -> bills(home).size() == 1);
        // A single 5 is stored as 500, the same hundredths scaling.
        assertEquals(500, bills(home).get(0).getMoney());
    }

    @Test
    public void billIsEditedAndDeleted() {
        // An existing bill of 1250 hundredths, opened through the "billItem" extra for editing.
        BillItemEntity stored = bill("i1", food, 1250, "08:00:00", "早饭");
        CreateAccountingActivity screen = open(new Intent(RuntimeEnvironment.getApplication(), CreateAccountingActivity.class)
                .putExtra("billItem", stored));
        // 1250 is shown as "12.5", without a trailing zero.
        assertEquals("12.5", screen.binding.money.getText().toString());
        // Del removes the last character: "12.5" becomes "12.", then 8 makes "12.8", which is
        // stored as 1280.
        screen.binding.keyboardDel.performClick();
        screen.binding.keyboard8.performClick();
        screen.binding.keyboardSave.performClick();

        waitFor(() -> bills(home).get(0).getMoney() == 1280);
        List<BillItemEntity> edited = bills(home);
        assertEquals(1, edited.size());
        // The id is still i1 and there is one bill, so the edit updated the row rather than adding
        // one.
        assertEquals("i1", edited.get(0).getId());

        // The delete path takes a combination as listed by category; Stores.result turns the
        // callback load into a returned list.
        BillItemCombination shown = Stores.<List<BillItemCombination>>result(
                c -> BillItemRepository.getInstance().loadCombinationsByCategory(food.getId(), c)).get(0);
        AccountingDetailPopup detail = new AccountingDetailPopup(screen);
        detail.bindBillItem(screen.binding.root, shown);
        detail.showDeleteDialog();
        // Confirming the delete dialog removes the bill, after which the book is empty.
        detail.confirmDialog.sureView.performClick();
        waitFor(() -> bills(home).isEmpty());
    }

    @Test
    public void billTakesTheChosenBookTimeAndPicture() {
        BillBookEntity trip = book("b2", "旅行");
        BillUserCategoryEntity hotel = category(trip, "c2", "住宿", true);
        CreateAccountingActivity screen = open(newBillIntent());

        screen.binding.ledger.performClick();
        waitFor(() -> screen.bookPopup != null && screen.bookPopup.isShowing());
        // The test does not fix the order of the book list, so it picks whichever row holds b2.
        int tripRow = screen.bookPopup.adapter.getItem(0).getStrId().equals("b2") ? 0 : 1;
        screen.bookPopup.onItemClick(null, tripRow);
        // Switching books selects the new book's category c2 asynchronously; the selected item may
        // still be null while polling.
        waitFor(() -> hotel.getId().equals(screen.categoryAdapter.getSelectedItem() == null ? null : screen.categoryAdapter.getSelectedItem().getId()));
        assertEquals("旅行", screen.binding.ledger.getText().toString());

        screen.binding.time.performClick();
        // the popup's calendar turns to the bill's day once shown: the jump must come after
        waitFor(() -> screen.timePopup.binding.calendar.getCalendarPainter() instanceof MonthCalendarPainter);
        screen.timePopup.binding.calendar.jumpDate("2020-03-04");
        // The popup reports its date with slashes, while jumpDate takes dashes.
        waitFor(() -> "2020/03/04".equals(screen.timePopup.selectedDate));
        // The last two entries give the hour and minute, 09:30, as the shown time below confirms.
        screen.timePopup.onTimeSelected(new int[]{0, 0, 0, 9, 30});
        screen.timePopup.onTimeSureClick(null);
        // Both the time confirm and the popup's sure button are needed before the chosen time
        // reaches the time field.
        screen.timePopup.binding.sure.performClick();
        assertEquals("2020/03/04 09:30", screen.binding.time.getText().toString());

        // The shadow content resolver serves these three bytes for this uri, so the picked picture
        // has a known size.
        Uri picked = Uri.parse("content://com.android.providers.media.documents/document/image%3A7");
        shadowOf(screen.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        screen.binding.imageAdd.performClick();
        screen.imagePopup.onImageClicked(null, 0);
        // The first image item starts a picker; the test answers it as the picker would, with the
        // registered uri.
        Intent pick = shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        screen.imagePopup.binding.sure.performClick();

        screen.binding.keyboard9.performClick();
        screen.binding.keyboardSave.performClick();
        waitFor(() -> bills(trip).size() == 1);
        BillItemEntity stored = bills(trip).get(0);
        assertEquals("c2", stored.getBillCategoryId());
        // The time is stored with dashes and seconds: chosen 2020/03/04 09:30 becomes "2020-03-04
        // 09:30:00".
        assertEquals("2020-03-04 09:30:00", stored.getRecordTime(true));
        // The bill went to the chosen book only; the book it was opened in stays empty.
        assertTrue(bills(home).isEmpty());
        List<BillResourceEntity> pictures = Stores.<List<BillResourceEntity>>result(
                c -> BillResourceRepository.getInstance().loadByBillItem(stored.getId(), c));
        assertEquals(1, pictures.size());
        // The picture's stored file holds exactly the three served bytes.
        assertEquals(3, new File(pictures.get(0).getFilePath(screen)).length());
    }
}
