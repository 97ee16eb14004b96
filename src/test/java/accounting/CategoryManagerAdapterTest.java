package accounting;

import static accounting.AccountingData.bill;
import static accounting.AccountingData.bills;
import static accounting.AccountingData.book;
import static accounting.AccountingData.category;
import static accounting.AccountingData.waitFor;
import static app.repository.Stores.result;
import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;

import com.dorrivo.notes.SelfApplication;
import com.dorrivo.notes.db.entity.BillBookEntity;
import com.dorrivo.notes.db.entity.BillIconEntity;
import com.dorrivo.notes.db.entity.BillItemEntity;
import com.dorrivo.notes.db.entity.BillUserCategoryEntity;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.repository.BillUserCategoryRepository;
import app.repository.Stores;

/** A book's pay categories: added at the end of the list, renamed, and deleted with their bills moved. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class)
public class CategoryManagerAdapterTest {

    BillBookEntity home;
    BillUserCategoryEntity food;
    CategoryManagerAdapter adapter;
    final BillIconEntity icon = new BillIconEntity();

    @Before
    public void setUp() {
        AccountingData.signIn();
        home = book("b1", "家庭");
        food = category(home, "c1", "餐饮", true);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        adapter = new CategoryManagerAdapter(host, home, true);
        adapter.add(food);
    }

    @After
    public void tearDown() {
        Stores.signOut();
    }

    private List<BillUserCategoryEntity> payCategories() {
        return result(c -> BillUserCategoryRepository.getInstance().getCategoriesByBookAndType(home.getId(), 0, c));
    }

    private String nameOf(String id) {
        for (BillUserCategoryEntity category : payCategories()) {
            if (category.getId().equals(id)) return category.getName();
        }
        return null;
    }

    @Test
    public void newCategoryIsAddedAfterTheOthers() throws InterruptedException {
        // categories are listed by creation time, which counts in seconds
        Thread.sleep(1000);
        adapter.showAddDialog();
        adapter.checkNameAndSave(null, 0, icon, "宠物");
        waitFor(() -> payCategories().size() == 2);
        assertEquals("宠物", payCategories().get(1).getName());
        assertEquals("宠物", adapter.getItem(1).getName());
    }

    @Test
    public void categoryIsRenamed() {
        adapter.showCategoryDialog(0, food);
        adapter.checkNameAndSave(food, 0, icon, "吃饭");
        waitFor(() -> "吃饭".equals(nameOf("c1")));
        assertEquals("吃饭", adapter.getItem(0).getName());
    }

    @Test
    public void deletedCategoryMovesItsBillsToTheChosenOne() {
        BillUserCategoryEntity snack = category(home, "c2", "零食", true);
        bill("i1", food, 1000, "08:00:00", "");
        bill("i2", food, 2000, "09:00:00", "");
        List<BillItemEntity> foodBills = bills(home);

        adapter.moveItemsToCategory(foodBills, food, snack);
        waitFor(() -> payCategories().size() == 1);
        assertEquals("c2", payCategories().get(0).getId());
        for (BillItemEntity moved : bills(home)) {
            assertEquals("c2", moved.getBillCategoryId());
        }
        assertEquals(Collections.emptyList(), adapter.getData());
    }
}
