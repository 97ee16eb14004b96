/*
 * Robolectric tests on a 360x720dp xhdpi screen with native graphics open the notes, to-do,
 * template, reminder, search, editor and resource screens and their menus. Their controls are
 * handed to OnScreen.assertShown. A Shell signs in before each test and is stopped after it, and
 * MainActivity's static tab is reset. Lookups wait for text to appear and climb from it to the
 * control in the same row, or scroll a ViewPager and search only its shown pages. Popups and
 * dialogs are read from their own content views after the main looper is idled.
 */
package screens;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.dorrivo.notes.OnScreen;
import com.dorrivo.notes.R;
import com.dorrivo.notes.SelfApplication;
import com.dorrivo.notes.Shell;
import com.dorrivo.notes.db.entity.NoteEntity;
import com.dorrivo.notes.db.entity.TodoEntity;
import com.dorrivo.notes.view.create.view.CreateActivity;
import com.dorrivo.notes.view.create.editor.HtmlMenuView;
import com.dorrivo.notes.view.main.view.MainActivity;
import com.dorrivo.notes.view.mine.view.TemplateActivity;
import com.dorrivo.notes.view.mine.view.TemplatePreviewActivity;
import com.dorrivo.notes.view.resource.view.MyResourceActivity;
import com.dorrivo.notes.view.search.view.SearchActivity;
import com.dorrivo.notes.view.start.StartActivity;
import com.dorrivo.notes.widget.dialog.OcrResultDialog;
import com.dorrivo.notes.widget.dialog.RemindListDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.databinding.MainBinding;
import app.repository.ResourceRepository;
import app.repository.TagManager;
import app.resource.fragment.ResourceFragment;
import app.search.ui.SearchFragment;
import app.search.ui.SearchPagerFragment;
import app.ui2.FragmentFinder;
import fragments.NoteFragment;
import fragments.TodoFragment;
import popup.AudioRecordPopup;
import popup.ItemActionPopup;
import popup.ResourcePopup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** The notes, to-do, search and media screens show their controls, each with a word or a picture, on a 360x720dp screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class, qualifiers = "w360dp-h720dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotesTodoMediaShownTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private Shell shell;

    @Before
    public void setUp() throws Exception {
        shell = new Shell();
        // The random suffix from 100 to 998 gives each run a different sign-in value.
        shell.signIn("13900139" + (100 + (int) (Math.random() * 899)));
        // currentTab is static, so it is reset before each test rather than carried over from a
        // test that ran earlier.
        MainActivity.currentTab = -1;
    }

    @After
    public void tearDown() {
        shell.stop();
    }

    private MainActivity launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        StartActivity start = Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
        // Idling lets StartActivity run its posted work and start its next activity before the
        // shadow is asked for that intent.
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(start).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
    }

    /** The view with the id in the same list row as the text. */
    private static View inRow(View root, String text, int id) {
        // This waits for the text, then climbs parents from its view until an ancestor holds a
        // view with the id. The nearest such ancestor is the row, so the returned control belongs
        // to that row and not to another. findViewById also matches the ancestor itself.
        Shell.await(() -> Shell.findText(root, text) != null);
        View row = Shell.findText(root, text);
        while (row.findViewById(id) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(id);
    }

    private static View page(ViewPager pager, int index, int id) {
        // Passing false skips the smooth scroll, so the page is selected at once.
        pager.setCurrentItem(index, false);
        Shell.await(() -> {
            // The looper is idled inside each check because ViewPager adds and lays out its pages
            // on the main thread.
            ShadowLooper.idleMainLooper();
            View page = pager.getChildCount() > 0 ? current(pager, id) : null;
            return page != null && page.isShown();
        });
        return current(pager, id);
    }

    private static View current(ViewPager pager, int id) {
        // ViewPager keeps neighbouring pages attached as children, so only a shown match counts.
        // On page 2, for instance, a clear button on page 1 or 3 is hidden and skipped. The method
        // returns null when no page shows the id.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View found = pager.getChildAt(i).findViewById(id);
            if (found != null && found.isShown()) {
                return found;
            }
        }
        return null;
    }

    private static View popup(PopupWindow window, int id) {
        // Idling first lets a popup that was just shown lay out its content before the lookup.
        ShadowLooper.idleMainLooper();
        return window.getContentView().findViewById(id);
    }

    @Test
    public void todoAndNoteTabsShowSortMoreCreateAndClear() throws Exception {
        Shell.todoForToday("家务", "买牛奶");
        Shell.note("工作", "周报");
        MainActivity main = launch();
        MainBinding tabs = (MainBinding) main.binding;

        tabs.todoBg.performClick();
        ShadowLooper.idleMainLooper();
        // The to-do fragment is found by its tag once the tab click has been processed.
        TodoFragment todo = (TodoFragment) main.getSupportFragmentManager().findFragmentByTag("todo");
        View todoTab = todo.requireView();
        // Both the to-do row and its directory row must show a more button.
        OnScreen.assertShown(inRow(todoTab, "买牛奶", R.id.more), inRow(todoTab, "家务", R.id.more),
                todoTab.findViewById(R.id.orderIcon), todo.binding.buildPlan, todo.binding.buildFile);
        // The clear button lives on the to-do pager's page 2 and on the note pager's page 1.
        OnScreen.assertShown(page(todo.binding.viewPager, 2, R.id.clear));

        tabs.noteBg.performClick();
        ShadowLooper.idleMainLooper();
        NoteFragment note = (NoteFragment) main.getSupportFragmentManager().findFragmentByTag("note");
        View noteTab = note.requireView();
        OnScreen.assertShown(inRow(noteTab, "周报", R.id.more), inRow(noteTab, "工作", R.id.more),
                noteTab.findViewById(R.id.sortIcon), note.binding.buildFileView, note.binding.buildPlanView);
        OnScreen.assertShown(page(note.binding.viewPager, 1, R.id.clear));
    }

    @Test
    public void moreMenusShowEachEntryAndAToDosGiveUp() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        View anchor = host.getWindow().getDecorView();
        // Each menu entry is paired with its icon, and the list ends with cancel. All of them are
        // checked in the note menu.
        int[] ids = {R.id.setTop, R.id.setTopIcon, R.id.label, R.id.labelIcon, R.id.delete, R.id.deleteIcon,
                R.id.copy, R.id.copyIcon, R.id.history, R.id.historyIcon, R.id.changeMode, R.id.changeModeIcon, R.id.cancel};
        ItemActionPopup noteMenu = new ItemActionPopup(host, false);
        noteMenu.showAt(anchor);
        for (int id : ids) {
            OnScreen.assertShown(popup(noteMenu, id));
        }
        noteMenu.dismiss();

        ItemActionPopup todoMenu = new ItemActionPopup(host, true);
        // The reactivation state is set before the menu is shown. The to-do menu is then checked
        // only for its label and change-mode entries.
        todoMenu.setReactivateState(false, false);
        todoMenu.showAt(anchor);
        OnScreen.assertShown(popup(todoMenu, R.id.label), popup(todoMenu, R.id.labelIcon), popup(todoMenu, R.id.changeMode));
    }

    @Test
    public void templatesShowHowToCreateAndThePreviewUseAndDelete() {
        // One template is stored first, so the list has exactly one item to open.
        Shell.<Long>call(done -> TagManager.getInstance().createTemplate("晨会", "<p>议程</p>", new ArrayList<>(), new ArrayList<>(), done));
        TemplateActivity list = Robolectric.buildActivity(TemplateActivity.class).setup().visible().get();
        Shell.await(() -> list.adapter.getItemCount() == 1);
        OnScreen.assertShown(list.binding.howToCreateText);
        // A click on item 0 starts the preview. The view argument is null here, and the started
        // intent is taken from the shadow application.
        list.adapter.getOnItemClickListener().onClick(null, 0);
        TemplatePreviewActivity preview = Robolectric.buildActivity(TemplatePreviewActivity.class, shadowOf(app).getNextStartedActivity())
                .setup().visible().get();
        ShadowLooper.idleMainLooper();
        OnScreen.assertShown(preview.binding.use, preview.binding.delete);
    }

    @Test
    public void remindListShowsItsTimesAndButtons() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        TodoEntity due = new TodoEntity();
        due.setId("water");
        due.setName("交水费");
        // List.of is unmodifiable, so the to-do is passed in a modifiable ArrayList.
        List<TodoEntity> todos = new ArrayList<>(List.of(due));
        RemindListDialog list = new RemindListDialog(host);
        // The dialog is shown before its data is set.
        list.show();
        list.setData(todos, new ArrayList<>());
        ShadowLooper.idleMainLooper();
        OnScreen.assertShown(list.binding.close, list.binding.todoTitle, list.binding.clockTitle, list.binding.checkbox,
                list.binding.time5Min, list.binding.time5MinTitle, list.binding.time15Min, list.binding.time15MinTitle,
                list.binding.complete, list.binding.later, list.binding.notRemind);
    }

    @Test
    public void searchShowsItsHintAndTheInnerTabs() throws Exception {
        Intent open = new Intent(app, SearchActivity.class).putExtra("fromPage", 0).putExtra("index", 0);
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class, open).setup().visible().get();
        ShadowLooper.idleMainLooper();
        SearchFragment search = (SearchFragment) screen.getSupportFragmentManager().getFragments().get(0);
        OnScreen.assertShown(search.binding.searchInput, search.binding.backButton);
        // Pages 0 and 1 are checked in turn. at is an effectively final copy of index for the
        // lambda.
        for (int index = 0; index < 2; index++) {
            search.binding.viewPager.setCurrentItem(index, false);
            int at = index;
            Shell.await(() -> {
                ShadowLooper.idleMainLooper();
                Fragment f = FragmentFinder.findFragment(search.getChildFragmentManager(), R.id.viewPager, at);
                // A page is ready once its fragment is a SearchPagerFragment that has a binding
                // and is resumed.
                return f instanceof SearchPagerFragment && ((SearchPagerFragment) f).binding != null && f.isResumed();
            });
            SearchPagerFragment pager = (SearchPagerFragment) FragmentFinder.findFragment(search.getChildFragmentManager(), R.id.viewPager, index);
            OnScreen.assertShown(pager.binding.tabList, pager.binding.tabLabel);
        }
    }

    @Test
    public void mediaScreensShowTheirButtons() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        View anchor = host.getWindow().getDecorView();
        AudioRecordPopup recorder = new AudioRecordPopup(host);
        recorder.showAt(anchor);
        OnScreen.assertShown(popup(recorder, R.id.cancel), popup(recorder, R.id.cancelTxt), popup(recorder, R.id.play),
                popup(recorder, R.id.complete), popup(recorder, R.id.completeTxt));
        // Each popup or dialog is dismissed before the next one opens.
        recorder.dismiss();

        OcrResultDialog ocr = new OcrResultDialog(host);
        ocr.show();
        // The OCR dialog is given a result first, then its title, copy, close and add controls are
        // checked.
        ocr.setResult(false, "识别的文字");
        ShadowLooper.idleMainLooper();
        View result = ocr.getWindow().getDecorView();
        OnScreen.assertShown(result.findViewById(R.id.tv_title), result.findViewById(R.id.tv_clip),
                result.findViewById(R.id.iv_close), result.findViewById(R.id.tv_add));
        ocr.dismiss();

        NoteEntity note = Shell.note("工作", "周报");
        // The editor is opened with the note's title, inside the note's directory.
        Intent edit = new Intent(app, CreateActivity.class).putExtra("title", "周报").putExtra("mode", (byte) 0)
                .putExtra("isTodo", false).putExtra(CreateActivity.DIRECTORY_ID_KEY, note.getParentId());
        CreateActivity editor = Robolectric.buildActivity(CreateActivity.class, edit).setup().visible().get();
        ShadowLooper.idleMainLooper();
        OnScreen.assertShown(editor.binding.inputTitle, editor.binding.time, editor.binding.directoryIcon, editor.binding.directory,
                editor.binding.labelIcon, editor.binding.addLabel);
        HtmlMenuView menu = editor.binding.htmlMenu;
        // htmlA opens the formatting panel, and htmlInsert below opens the insert panel. Each
        // panel is checked after the looper is idled.
        menu.findViewById(R.id.htmlA).performClick();
        ShadowLooper.idleMainLooper();
        OnScreen.assertShown(menu.findViewById(R.id.htmlB), menu.findViewById(R.id.htmlI), menu.findViewById(R.id.htmlU),
                menu.findViewById(R.id.htmlS), menu.findViewById(R.id.htmlH1), menu.findViewById(R.id.htmlContent),
                menu.findViewById(R.id.html48), menu.findViewById(R.id.htmlColorRed), menu.findViewById(R.id.htmlBackgroundBlue));
        menu.findViewById(R.id.htmlInsert).performClick();
        ShadowLooper.idleMainLooper();
        OnScreen.assertShown(menu.findViewById(R.id.htmlForm), menu.findViewById(R.id.htmlOcr), menu.findViewById(R.id.htmlLine));
    }

    @Test
    public void myResourcesShowTheDeleteBarAndTheResourceMenu() throws Exception {
        File file = new File(app.getCacheDir(), "plan.pdf");
        // The file holds just the PDF header text, which is enough for a named, non-empty file to
        // be listed.
        Files.write(file.toPath(), "%PDF-1.4".getBytes());
        boolean[] added = new boolean[1];
        // The callback sets the flag once the resource is added, and the test waits for it.
        ResourceRepository.getInstance().addResource(3, 1, file.getPath(), "plan.pdf", file.length(), e -> added[0] = true);
        Shell.await(() -> added[0]);

        // launch only starts the screen. The intent it started is taken from the shadow and built
        // into the activity.
        MyResourceActivity.launch(app);
        MyResourceActivity screen = Robolectric.buildActivity(MyResourceActivity.class, shadowOf(app).getNextStartedActivity())
                .setup().visible().get();
        screen.binding.viewPager.setCurrentItem(3, false);
        Shell.await(() -> {
            ShadowLooper.idleMainLooper();
            ResourceFragment f = (ResourceFragment) FragmentFinder.findFragment(screen.getSupportFragmentManager(), R.id.viewPager, 3);
            // The page is ready when page 3's fragment has an adapter with items and the screen
            // itself reports page 3 as current.
            return f != null && f.resourceAdapter != null && f.resourceAdapter.getItemCount() > 0 && screen.currentPosition == 3;
        });
        ResourceFragment files = (ResourceFragment) FragmentFinder.findFragment(screen.getSupportFragmentManager(), R.id.viewPager, 3);
        // The root of the row holding the file name is clicked to open the resource menu.
        View row = inRow(files.requireView(), "plan.pdf", R.id.root);
        row.performClick();
        Shell.await(() -> shadowOf(app).getLatestPopupWindow() instanceof ResourcePopup);
        ResourcePopup menu = (ResourcePopup) shadowOf(app).getLatestPopupWindow();
        OnScreen.assertShown(popup(menu, R.id.materialToNote), popup(menu, R.id.materialToTodo), popup(menu, R.id.open),
                popup(menu, R.id.save), popup(menu, R.id.delete), popup(menu, R.id.cancel));
        menu.dismiss();

        // The toolbar function button switches the list into delete mode. That brings up the
        // select-all bar and a delete icon in each row.
        screen.binding.toolbarRoot.tvFunc.performClick();
        ShadowLooper.idleMainLooper();
        OnScreen.assertShown(screen.binding.deleteSelAll, screen.binding.deleteSelAllIcon, screen.binding.delete,
                screen.binding.deleteIcon, inRow(files.requireView(), "plan.pdf", R.id.deleteIcon));
    }
}
