/*
 * Covers the media picker opened from the note editor. newNote() builds an editor and readies its
 * page through the JavaScript bridge. send() and choose() then play the page's toolbar request and
 * tap the app's menu entry. The picker is built from the intent the editor started for a result,
 * and lists DeviceMedia's pictures by folder. Its result intent is handed back to the editor, and
 * the test reads the stored image resources and the editor's call to the page. Tips catches the
 * over-limit message on the app event bus.
 */
package com.dorrivo.notes.view.pic_select.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import account.CollectQuotaManager;

import app.popup.CenterChoosePopup;
import app.repository.ResourceRepository;

import com.dorrivo.notes.R;
import com.dorrivo.notes.SelfApplication;
import com.dorrivo.notes.db.entity.ResourceEntity;
import com.dorrivo.notes.view.create.view.CreateActivity;
import com.dorrivo.notes.view.create.view.EditorPage;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import editor.bridge.HtmlEditorTool;

import event.AppEventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import notes.ui.NotesSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The media picker opened from the note editor: folders, preview, insert, and the space limit. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class)
public class PicSelectActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private NotesSession session;

    /**
     * Collects the over-limit message from the app event bus.
     */
    public static class Tips {
        /**
         * Volatile, so a write from the bus delivery is seen by the polling check.
         */
        public volatile String message;

        @Subscribe(tags = {@Tag("PUBLISH_SHOW_OVER_DIALOG")}, thread = EventThread.MAIN_THREAD)
        public void onTip(String message) {
            this.message = message;
        }
    }

    @Before
    public void setUp() throws Exception {
        session = new NotesSession();
        // Signs in with a different number each run, "13500135" plus 100 to 998.
        session.signIn("13500135" + (100 + (int) (Math.random() * 899)));
        DeviceMedia.install();
    }

    @After
    public void tearDown() {
        session.stop();
    }

    /**
     * Writes a 64x48 picture filled with one color as a PNG, creating the folders first. PNG is
     * lossless, so the quality of 100 has no effect.
     */
    static File picture(File dir, String name, int color) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Measures and lays out at an exact 1080x1920, so a RecyclerView binds its rows; without
     * layout, findViewHolderForAdapterPosition returns null.
     */
    static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    public static View item(RecyclerView list, int position, int id) {
        layOut(list);
        // Throws a NullPointerException if the position is not among the laid-out rows.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** A new note in the editor, its page loaded (the page's other answers are not needed here). */
    public static CreateActivity newNote(Application app) {
        Intent intent = new Intent(app, CreateActivity.class);
        intent.putExtra("title", "相册");
        intent.putExtra("mode", (byte) 0);
        intent.putExtra("isTodo", false);
        intent.putExtra(CreateActivity.DIRECTORY_ID_KEY, NotesSession.DEFAULT_NOTEBOOK);
        CreateActivity screen = Robolectric.buildActivity(CreateActivity.class, intent).setup().get();
        // The editor's auto-save task is cancelled, so it doesn't run during the test.
        if (screen.autoSaveTask != null) {
            screen.autoSaveTask.cancel();
        }
        // The page's load-finished call is played through the bridge, then the test waits until
        // the editor reports ready.
        bridge(screen).call("loadFinish", "", "");
        NotesSession.await(screen.htmlEditor::isReady);
        return screen;
    }

    /** The editor page's bridge to the app. */
    public static HtmlEditorTool bridge(CreateActivity screen) {
        // Reads the object registered on the WebView under this name, the one the page's script
        // calls.
        return (HtmlEditorTool) shadowOf((android.webkit.WebView) screen.binding.webView.getView())
                .getJavascriptInterface("NimCefWebInstance");
    }

    /** The page's message, as its toolbar sends it; the app answers with a menu. */
    public static void send(CreateActivity screen, String method, String callback) {
        bridge(screen).call(method, "", callback);
        // Waits until the latest popup is the app's choice menu.
        NotesSession.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof CenterChoosePopup);
    }

    /** Taps the menu entry with this title in the editor's latest menu. */
    public static void choose(int title) {
        CenterChoosePopup menu = (CenterChoosePopup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        String text = RuntimeEnvironment.getApplication().getString(title);
        // Walks the menu's entries and taps the first whose title equals the string; the row view
        // passed is null.
        for (int i = 0; i < menu.adapter.getItemCount(); i++) {
            if (text.equals(menu.adapter.getItem(i).getTitle())) {
                menu.onItemClick(null, i);
                return;
            }
        }
        // Fails the test when no entry has that title.
        throw new AssertionError("no menu entry " + text);
    }

    private static List<ResourceEntity> pictures() {
        return NotesSession.call(done -> ResourceRepository.getInstance().loadByType("image", 0, done));
    }

    @Test
    public void picturesAreListedByFolderPreviewedAndTheChosenOneGoesIntoTheNote() throws Exception {
        // The pictures sit in a folder under the cache dir, in two subfolders whose last names
        // become the folder names.
        File root = new File(app.getCacheDir(), "sdcard");
        DeviceMedia.add("images", picture(new File(root, "DCIM/Camera"), "beach.png", Color.BLUE));
        DeviceMedia.add("images", picture(new File(root, "Pictures/Screenshots"), "chart.png", Color.GREEN));

        CreateActivity screen = newNote(app);
        send(screen, "getPictures", "insertFile");
        choose(R.string.local_file);
        ShadowActivity.IntentForResult open = shadowOf(screen).getNextStartedActivityForResult();
        // The editor starts the picker for a result with request code 201.
        assertEquals(201, open.requestCode);

        PicSelectActivity picker = Robolectric.buildActivity(PicSelectActivity.class, open.intent).setup().get();
        // Both pictures listed; the two folders appear at positions 1 and 2 of the three folder
        // entries.
        NotesSession.await(() -> picker.mediaAdapter.getItemCount() == 2);
        assertEquals(3, picker.bucketAdapter.getItemCount());
        assertEquals("Camera", picker.bucketAdapter.getItem(1).name);
        assertEquals("Screenshots", picker.bucketAdapter.getItem(2).name);

        // Preview the first picture and choose it there.
        item(picker.mBindingView.picSelectorRcv, 0, R.id.root).performClick();
        Intent preview = shadowOf(app).getNextStartedActivity();
        PicSelectToScanActivity scan = Robolectric.buildActivity(PicSelectToScanActivity.class, preview).setup().get();
        // The preview starts on the first of two pictures.
        assertEquals("1/2", scan.binding.indicatorCount.getText().toString());
        // Checking the picture in the preview adds it to the picker's selection.
        scan.binding.picSelectToScanChoice.setChecked(true);
        NotesSession.await(() -> picker.selectedMedia.size() == 1);
        scan.finish();

        // One picture at most: a second one is refused.
        item(picker.mBindingView.picSelectorRcv, 1, R.id.selectIcon).performClick();
        assertEquals(1, picker.selectedMedia.size());

        // The toolbar action finishes the picker with its result.
        picker.mBindingView.toolbarRoot.tvFunc.performClick();
        assertTrue(picker.isFinishing());
        // The result goes back to the editor under the same request.
        shadowOf(screen).receiveResult(open.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        // The editor inserts the file into the page, and the call carries the saved resource's id.
        String inserted = new EditorPage(screen).awaitCall("insertFile");
        NotesSession.await(() -> pictures().size() == 1);
        ResourceEntity saved = pictures().get(0);
        assertEquals("beach.png", saved.getReferName());
        assertTrue(inserted, inserted.contains(saved.getResourceId()));

        // With the user's space at the limit of the rule, the next picture is refused.
        Tips tips = new Tips();
        AppEventBus.getInstance().register(tips);
        try {
            // Sets the user's space with 1L << 30, i.e. 1073741824.
            CollectQuotaManager.getInstance().updateUserSpace(true, 1L << 30);
            // The same result is delivered again, this time under the space limit.
            shadowOf(screen).receiveResult(open.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
            NotesSession.await(() -> tips.message != null);
            // Still only the first picture is stored.
            assertEquals(1, pictures().size());
        } finally {
            // Unregistered in finally, so a failing assert doesn't leave the listener on the bus
            // for later tests.
            AppEventBus.getInstance().unregister(tips);
        }
    }

    @Test
    public void aPictureRequestOnThePageThreadOpensTheMenu() throws Exception {
        CreateActivity screen = newNote(app);
        // The page calls the bridge on the WebView's own thread, never on the main one.
        AtomicReference<Throwable> failed = new AtomicReference<>();
        // The bridge is called on a separate thread; any throwable is kept rather than lost with
        // that thread.
        Thread page = new Thread(() -> {
            try {
                bridge(screen).call("getPictures", "", "insertFile");
            } catch (Throwable e) {
                failed.set(e);
            }
        });
        page.start();
        // Joined so the call has finished before the check.
        page.join();
        // The failure's text is the assert message, so a thrown error shows in the report.
        assertNull(String.valueOf(failed.get()), failed.get());
        // The menu still appears after a call from another thread.
        NotesSession.await(() -> shadowOf(app).getLatestPopupWindow() instanceof CenterChoosePopup);
    }
}
