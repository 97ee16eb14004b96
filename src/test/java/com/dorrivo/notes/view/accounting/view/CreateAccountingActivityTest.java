package com.dorrivo.notes.view.accounting.view;

import static accounting.AccountingData.bill;
import static accounting.AccountingData.bills;
import static accounting.AccountingData.book;
import static accounting.AccountingData.category;
import static accounting.AccountingData.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.dorrivo.notes.R;
import com.dorrivo.notes.SelfApplication;
import com.dorrivo.notes.db.entity.BillBookEntity;
import com.dorrivo.notes.db.entity.BillItemCombination;
import com.dorrivo.notes.db.entity.BillItemEntity;
import com.dorrivo.notes.db.entity.BillUserCategoryEntity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import accounting.AccountingData;
import app.ui2.ThrottleGuard;
import app.repository.BillItemRepository;
import app.repository.Stores;
import popup.AccountingDetailPopup;

/** Entering a bill on the calculator keyboard, editing it and deleting it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class)
public class CreateAccountingActivityTest {

    BillBookEntity home;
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

    private CreateAccountingActivity open(Intent intent) {
        CreateAccountingActivity screen = Robolectric.buildActivity(CreateAccountingActivity.class, intent).setup().get();
        waitFor(() -> screen.categoryAdapter.getSelectedItem() != null);
        return screen;
    }

    private Intent newBillIntent() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateAccountingActivity.class);
        intent.putExtra("billBookId", home.getId());
        intent.putExtra("categoryId", food.getId());
        return intent;
    }

    @Test
    public void billIsAddedFromTheKeyboard() {
        CreateAccountingActivity screen = open(newBillIntent());
        screen.binding.keyboard1.performClick();
        screen.binding.keyboard2.performClick();
        screen.binding.keyboardAdd.performClick();
        screen.binding.keyboard3.performClick();
        screen.binding.inputDescription.setText("午饭");
        screen.binding.keyboardSave.performClick();

        waitFor(() -> bills(home).size() == 1);
        List<BillItemEntity> stored = bills(home);
        assertEquals(1500, stored.get(0).getMoney());
        assertEquals(food.getId(), stored.get(0).getBillCategoryId());
        assertTrue(stored.get(0).isPay());
        assertEquals("午饭", stored.get(0).getRemark());
    }

    @Test
    public void emptyAmountIsRefused() throws InterruptedException {
        CreateAccountingActivity screen = open(newBillIntent());
        screen.binding.keyboardSave.performClick();
        AccountingData.waitForToast(screen.getString(R.string.please_input_money));
        assertTrue(bills(home).isEmpty());
        Thread.sleep(ThrottleGuard.intervalMillis + 1);
        screen.binding.keyboard5.performClick();
        screen.binding.keyboardSave.performClick();

        waitFor(() -> bills(home).size() == 1);
        assertEquals(500, bills(home).get(0).getMoney());
    }

    @Test
    public void billIsEditedAndDeleted() {
        BillItemEntity stored = bill("i1", food, 1250, "08:00:00", "早饭");
        CreateAccountingActivity screen = open(new Intent(RuntimeEnvironment.getApplication(), CreateAccountingActivity.class)
                .putExtra("billItem", stored));
        assertEquals("12.5", screen.binding.money.getText().toString());
        screen.binding.keyboardDel.performClick();
        screen.binding.keyboard8.performClick();
        screen.binding.keyboardSave.performClick();

        waitFor(() -> bills(home).get(0).getMoney() == 1280);
        List<BillItemEntity> edited = bills(home);
        assertEquals(1, edited.size());
        assertEquals("i1", edited.get(0).getId());

        BillItemCombination shown = Stores.<List<BillItemCombination>>result(
                c -> BillItemRepository.getInstance().loadCombinationsByCategory(food.getId(), c)).get(0);
        AccountingDetailPopup detail = new AccountingDetailPopup(screen);
        detail.bindBillItem(screen.binding.root, shown);
        detail.showDeleteDialog();
        detail.confirmDialog.sureView.performClick();
        waitFor(() -> bills(home).isEmpty());
    }
}
