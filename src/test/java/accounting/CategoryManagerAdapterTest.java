/*
 * Exercises CategoryManagerAdapter, the list behind a book's category management, and the income
 * page of AccountingCategoryActivity. setUp signs in and creates book b1 with pay category c1. It
 * builds a bare host activity and seeds the adapter with c1, so every test begins with one pay
 * category both stored and shown. Tests call the adapter's dialog and save methods directly, then
 * wait for the repository to show the change before checking storage and adapter rows. signOut
 * runs after every test.
 */
package accounting;

import static accounting.AccountingData.bill;
import static accounting.AccountingData.bills;
import static accounting.AccountingData.book;
import static accounting.AccountingData.category;
import static accounting.AccountingData.waitFor;
import static app.repository.Stores.result;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.dorrivo.notes.R;
import com.dorrivo.notes.SelfApplication;
import com.dorrivo.notes.db.entity.BillBookEntity;
import com.dorrivo.notes.db.entity.BillIconEntity;
import com.dorrivo.notes.db.entity.BillItemEntity;
import com.dorrivo.notes.db.entity.BillUserCategoryEntity;
import com.dorrivo.notes.view.accounting.view.AccountingCategoryActivity;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import accounting2.CategoryListFragment;
import app.repository.BillIconRepository;
import app.repository.BillUserCategoryRepository;
import app.repository.Stores;
import app.ui2.FragmentFinder;
import model.BottomChoiceItem;
import net.evmedor.retrofit.bean.res.BillIcon;
import popup.BillCategoryPopup;

/** A book's pay and income categories: added at the end of the list, renamed, and deleted with their bills moved. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class)
public class CategoryManagerAdapterTest {

    BillBookEntity home;
    BillUserCategoryEntity food;
    CategoryManagerAdapter adapter;
    /**
     * An empty icon entity is passed to saves whose outcome the tests check only by name and id.
     */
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
        // Type 0 selects pay categories, the type that category(..., true) gives.
        return result(c -> BillUserCategoryRepository.getInstance().getCategoriesByBookAndType(home.getId(), 0, c));
    }

    /**
     * Returns null when no stored pay category has the id, as after a deletion.
     */
    private String nameOf(String id) {
        for (BillUserCategoryEntity category : payCategories()) {
            if (category.getId().equals(id)) return category.getName();
        }
        return null;
    }

    @Test
    public void newCategoryIsAddedAfterTheOthers() {
        // categories are listed by creation time, which counts in seconds: the first one is dated earlier
        food.setCreateTime("2020-01-01 00:00:00");
        // The update is awaited, so the earlier creation time is stored before the new category is
        // created with the current time.
        Stores.<Integer>result(c -> BillUserCategoryRepository.getInstance().updateCategory(food, c::accept));
        adapter.showAddDialog();
        // With null as the category, the test expects a new pay category to be stored and listed
        // second.
        adapter.checkNameAndSave(null, 0, icon, "宠物");
        waitFor(() -> payCategories().size() == 2);
        assertEquals("宠物", payCategories().get(1).getName());
        assertEquals("宠物", adapter.getItem(1).getName());
    }

    @Test
    public void categoryIsRenamed() {
        adapter.showCategoryDialog(0, food);
        adapter.checkNameAndSave(food, 0, icon, "吃饭");
        // The rename is checked in storage under the same id c1, and then in the adapter's first
        // row.
        waitFor(() -> "吃饭".equals(nameOf("c1")));
        assertEquals("吃饭", adapter.getItem(0).getName());
    }

    /** The server's bill icons, which the category popup lists; with none its list never settles. */
    private static void iconsArrived() {
        // One icon with id 9 is parsed with Gson; being the only stored icon, it is the one the
        // income category later ends up with.
        BillIcon coin = new Gson().fromJson("{\"id\":9,\"path\":\"bill/9.png\",\"weight\":1}", BillIcon.class);
        BillIconRepository.getInstance().saveIcons(Collections.singletonList(coin));
        // Saving runs asynchronously, so the test waits until loadAll returns a non-empty list.
        waitFor(() -> !Stores.<List<BillIconEntity>>result(c -> BillIconRepository.getInstance().loadAll(c)).isEmpty());
    }

    @Test
    public void renameToAnotherCategorysNameIsRefused() {
        // Icons are stored first so the category popup's list settles before the dialog opens.
        iconsArrived();
        category(home, "c2", "零食", true);
        adapter.showCategoryDialog(0, food);
        adapter.checkNameAndSave(food, 0, icon, "零食");
        // The refusal is checked by its toast text, and c1 must keep its old stored name.
        AccountingData.waitForToast(adapter.context.getString(R.string.is_exist_same_name_category));
        assertEquals("餐饮", nameOf("c1"));
    }

    @Test
    public void deletedCategoryMovesItsBillsToTheCategoryChosenInTheMovePopup() {
        category(home, "c2", "零食", true);
        bill("i1", food, 1000, "08:00:00", "");
        bill("i2", food, 2000, "09:00:00", "");
        adapter.showMoreMenu(0, food);
        // Menu item type 0 drives the delete path: a confirm dialog, then a popup choosing where
        // the bills move.
        BottomChoiceItem delete = new BottomChoiceItem();
        delete.setType(0);
        adapter.onMenuItemSelected(food, 0, delete);
        waitFor(() -> adapter.confirmDialog != null && adapter.confirmDialog.isShowing());
        adapter.confirmDialog.sureView.performClick();

        // the popup offers the book's other pay categories
        waitFor(() -> adapter.moveDialog.adapter.getItemCount() == 1);
        assertEquals("c2", adapter.moveDialog.adapter.getItem(0).getId());
        // Item 0 (c2) is selected, then the move button applies the deletion and the move.
        adapter.moveDialog.adapter.getOnItemClickListener().onClick(null, 0);
        adapter.moveDialog.binding.move.performClick();

        waitFor(() -> payCategories().size() == 1);
        assertEquals("c2", payCategories().get(0).getId());
        List<BillItemEntity> moved = bills(home);
        assertEquals(2, moved.size());
        for (BillItemEntity bill : moved) {
            assertEquals("c2", bill.getBillCategoryId());
        }
        // The adapter held only c1; c2 was stored directly and never added, so the list ends
        // empty.
        assertEquals(Collections.emptyList(), adapter.getData());
    }

    @Test
    public void incomeCategoryIsAddedOnTheIncomePage() {
        iconsArrived();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountingCategoryActivity.class).putExtra("billBook", home);
        AccountingCategoryActivity screen = Robolectric.buildActivity(AccountingCategoryActivity.class, intent).setup().get();
        // Page 1 of the pager is the income page; its fragment is looked up by pager id and
        // position.
        screen.binding.viewPager.setCurrentItem(1);
        CategoryListFragment income = (CategoryListFragment) FragmentFinder.findFragment(screen.getSupportFragmentManager(), R.id.viewPager, 1);

        screen.binding.addNew.performClick();
        BillCategoryPopup input = income.adapter.inputDialog;
        // The popup has a selected icon only once the stored icons have loaded; without one the
        // save would not use icon 9.
        waitFor(() -> input.adapter.getSelectedItem() != null);
        input.nameInput.setText("工资");
        input.nameInput.getRootView().findViewById(R.id.sure).performClick();

        waitFor(() -> income.adapter.getItemCount() == 1);
        List<BillUserCategoryEntity> incomes = result(c -> BillUserCategoryRepository.getInstance().getCategoriesByBookAndType(home.getId(), 1, c));
        assertEquals(1, incomes.size());
        assertEquals("工资", incomes.get(0).getName());
        assertEquals(9, incomes.get(0).getBillIconId());
        // The pay list still holds only c1, so the new category went to income alone.
        assertEquals(1, payCategories().size());
    }
}
