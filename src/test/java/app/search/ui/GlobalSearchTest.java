/*
 * Seeds one matching record of each kind for user 22, plus one to-do that must not match. It then
 * opens SearchActivity and types into the search field of its first fragment. Results are counted
 * per tab through count, which reaches into the fragment lists, and the test waits until each of
 * the four tabs holds exactly one result. A blank query is then submitted. A toast asks for input,
 * and all four counts stay at one, so the earlier results are kept.
 */
package app.search.ui;

import static app.repository.Stores.result;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;


import app.repository.BillItemRepository;
import app.repository.ClockManager;
import app.repository.NoteManager;
import app.repository.Stores;

import com.dorrivo.notes.R;
import com.dorrivo.notes.SelfApplication;
import com.dorrivo.notes.db.MyDatabaseByUserBill;
import com.dorrivo.notes.db.entity.BillBookEntity;
import com.dorrivo.notes.db.entity.BillItemEntity;
import com.dorrivo.notes.db.entity.BillUserCategoryEntity;
import com.dorrivo.notes.db.entity.ClockEntity;
import com.dorrivo.notes.db.entity.NoteEntity;
import com.dorrivo.notes.db.entity.TodoEntity;
import com.dorrivo.notes.db.manager.CategoryManager;
import com.dorrivo.notes.db.manager.TodoManager;
import com.dorrivo.notes.view.search.view.SearchActivity;

import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import todo.Pages;

/** The global search finds to-dos, notes, clocks and bills by a word; an empty word changes nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class)
public class GlobalSearchTest {

    @Before
    public void setUp() {
        Stores.signIn(22);
        // The category manager is initialised after Stores.signIn has set the user and rebuilt the
        // stores.
        CategoryManager.getInstance().init();
    }

    @After
    public void tearDown() {
        Stores.signOut();
    }

    @Test
    public void aWordFindsEveryKindOfRecordAndAnEmptyWordChangesNothing() {
        saveTodo("t1", "买牛奶");
        // This name does not contain the searched word, so one result on the to-do tab shows that
        // the search filters.
        saveTodo("t2", "跑步");
        NoteEntity note = new NoteEntity();
        note.setId("n1");
        note.setTitle("牛奶的做法");
        note.setContent("<p>煮</p>");
        note.setParentId("00000000000000000000000000000001");
        note.refreshCreateTime();
        // Only the wait for the save matters here; the returned row id is dropped.
        Stores.<Long>result(c -> NoteManager.getInstance().saveNote(note, c, e -> { }));
        ClockEntity clock = new ClockEntity();
        clock.setId("c1");
        clock.setTitle("每天喝牛奶");
        clock.setRepeats(1);
        clock.setCycleType(1);
        clock.setCycleWeeks("1,2,3,4,5,6,7");
        clock.setCycleMonth("");
        clock.setClockInStartTime("2020-01-01");
        clock.setClockInEndTime("");
        clock.setCreateTime("2024-05-01 08:00:00");
        Stores.<Long>result(c -> ClockManager.getInstance().insertClock(clock, c));
        saveBill();

        Intent open = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra("fromPage", 0).putExtra("index", 0);
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class, open).setup().get();
        // Idling the main looper lets the activity attach its fragments before the first one is
        // read.
        ShadowLooper.idleMainLooper();
        SearchFragment search = (SearchFragment) screen.getSupportFragmentManager().getFragments().get(0);

        search.binding.searchInput.setText("牛奶");
        // Sends the search editor action, as the keyboard's search key would.
        search.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Results load asynchronously, so the test polls until all four tabs show one hit each.
        Pages.await(() -> count(search, 0) == 1 && count(search, 1) == 1 && count(search, 2) == 1 && count(search, 3) == 1);

        // A query of only spaces is expected to be rejected just like an empty one.
        search.binding.searchInput.setText("  ");
        search.binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Pages.await(() -> ShadowToast.getLatestToast() != null);
        // The toast uses a custom layout, so its text is read from the customToast view.
        TextView tip = ShadowToast.getLatestToast().getView().findViewById(R.id.customToast);
        assertEquals(screen.getString(R.string.please_input_search_content), tip.getText().toString());
        // The blank query must leave the earlier results in place on every tab.
        for (int kind = 0; kind < 4; kind++) {
            assertEquals(1, count(search, kind));
        }
    }

    /** The results of the to-do, note, clock or bill tab: its title, remark or name list. */
    private static int count(SearchFragment search, int kind) {
        // kind indexes the four tabs in search.fragments. Inside a tab, the bill tab (3) reads its
        // second child fragment and every other tab reads its first.
        SearchPagerFragment tab = (SearchPagerFragment) search.fragments.get(kind);
        return ((SearchResultFragment) tab.fragments.get(kind == 3 ? 1 : 0)).getItemCount();
    }

    private static void saveTodo(String id, String name) {
        TodoEntity todo = new TodoEntity();
        todo.setId(id);
        todo.setName(name);
        todo.setParentId("0000000000000000");
        todo.setDelParentId("");
        todo.setNoticeTime(-1);
        // Due one day after now, given in seconds.
        todo.setEndTime(System.currentTimeMillis() / 1000 + 86_400);
        todo.refreshCreateTime();
        Stores.<Long>result(c -> TodoManager.getInstance().saveTodo(todo, c, e -> { }));
    }

    private static void saveBill() {
        BillBookEntity book = new BillBookEntity();
        book.setId("book1");
        book.setName("日常");
        MyDatabaseByUserBill bills = MyDatabaseByUserBill.getInstance(RuntimeEnvironment.getApplication());
        // blockingGet waits for each DAO insert on the io scheduler, so the book and category rows
        // exist before the item is inserted.
        bills.billBookDao().insert(book).subscribeOn(Schedulers.io()).blockingGet();
        BillUserCategoryEntity food = new BillUserCategoryEntity();
        food.setId("food");
        food.setName("餐饮");
        food.setBillBookId("book1");
        bills.billUserCategoryDao().insert(food).subscribeOn(Schedulers.io()).blockingGet();
        BillItemEntity item = new BillItemEntity();
        item.setId("b1");
        item.setBillBookId("book1");
        item.setBillCategoryId("food");
        item.setMoney(1200);
        item.setRemark("早餐牛奶");
        item.setRecordTime("2024-05-01 08:30:00");
        Stores.<Long>result(c -> BillItemRepository.getInstance().insertItem(item, c));
    }
}
