/*
 * Robolectric tests that add pictures, a video, an audio clip and a file as resources, open the
 * resource screen, and check that each of its four pager tabs lists only its own kind. Each tab is
 * reached through tab, which waits for the tab's adapter to be filled. Managing mode is entered
 * from the toolbar's function button, items are chosen by their delete icon or by select-all, and
 * a confirm popup carries the deletion through. What is left is checked both in the adapter and by
 * asking ResourceRepository directly. The second test repeats the deletion after the activity has
 * been recreated.
 */
package com.dorrivo.notes.view.resource.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.repository.ResourceRepository;
import app.resource.fragment.ResourceFragment;
import app.ui2.FragmentFinder;

import com.dorrivo.notes.R;
import com.dorrivo.notes.SelfApplication;
import com.dorrivo.notes.db.entity.ResourceEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import notes.ui.NotesSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.popup.MessagePopup;

/** My resources: the four tabs list what was added, and managing deletes the chosen one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class)
public class MyResourceActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private NotesSession session;

    @Before
    public void setUp() throws Exception {
        session = new NotesSession();
        // The same 100..998 suffix is used, so the signed-in number varies between runs.
        session.signIn("13600136" + (100 + (int) (Math.random() * 899)));
    }

    @After
    public void tearDown() {
        session.stop();
    }

    /**
     * Writes the bytes into the cache directory under name, so the stored path and the stored name
     * match. It then adds the file and blocks until the callback has delivered the entity.
     */
    private void add(int type, String name, byte[] content) throws IOException {
        File file = new File(app.getCacheDir(), name);
        Files.write(file.toPath(), content);
        ResourceEntity[] added = new ResourceEntity[1];
        ResourceRepository.getInstance().addResource(type, 1, file.getPath(), name, file.length(), e -> added[0] = e);
        NotesSession.await(() -> added[0] != null);
    }

    /**
     * A 40x30 red bitmap is encoded to PNG through a temporary file and its bytes returned, so
     * both pictures added from it hold real PNG content.
     */
    private static byte[] png() throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        File file = File.createTempFile("pic", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Files.readAllBytes(file.toPath());
    }

    /**
     * Waits until the tab's fragment exists and its adapter holds at least one item, because the
     * fragment and its data both arrive asynchronously. A tab with nothing in it never meets this
     * condition.
     */
    private static ResourceFragment tab(MyResourceActivity screen, int index) {
        screen.binding.viewPager.setCurrentItem(index);
        NotesSession.await(() -> {
            ResourceFragment f = (ResourceFragment) FragmentFinder.findFragment(screen.getSupportFragmentManager(), R.id.viewPager, index);
            return f != null && f.resourceAdapter != null && f.resourceAdapter.getItemCount() > 0;
        });
        return (ResourceFragment) FragmentFinder.findFragment(screen.getSupportFragmentManager(), R.id.viewPager, index);
    }

    @Test
    public void eachTabListsItsKindAndManagingDeletesTheChosenOne() throws Exception {
        add(0, "photo.png", png());
        add(0, "photo2.png", png());
        // Only a few leading bytes of each kind are written. The type codes 0 to 3 used here line
        // up with tabs 0 to 3 in the assertions below.
        add(1, "clip.mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        add(2, "voice.mp3", new byte[]{'I', 'D', '3', 3, 0});
        add(3, "plan.pdf", "%PDF-1.4".getBytes());

        MyResourceActivity.launch(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        MyResourceActivity screen = Robolectric.buildActivity(MyResourceActivity.class, started).setup().get();

        // Two pictures were added, so tab 0 holds two items while each of the other tabs holds
        // one.
        assertEquals(2, tab(screen, 0).resourceAdapter.getItemCount());
        assertEquals("clip.mp4", tab(screen, 1).resourceAdapter.getData().get(0).getReferName());
        assertEquals("voice.mp3", tab(screen, 2).resourceAdapter.getData().get(0).getReferName());
        ResourceFragment files = tab(screen, 3);
        assertEquals("plan.pdf", files.resourceAdapter.getData().get(0).getReferName());
        assertEquals(1, files.resourceAdapter.getItemCount());

        ResourceFragment pictures = tab(screen, 0);
        // The screen's own position has to reach 0 before the toolbar button is pressed, so the
        // managing mode it enters applies to the picture tab.
        NotesSession.await(() -> screen.currentPosition == 0);
        screen.binding.toolbarRoot.tvFunc.performClick();
        RecyclerView list = pictures.binding.rcv;
        // Under Robolectric the list has had no layout pass, so it is measured and laid out at
        // 1080x1920 by hand. Without this no view holder exists and the lookup below returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        assertNotNull(first);
        // The chosen item's id is kept so the survivor can be shown to be the other picture.
        String chosen = pictures.resourceAdapter.getData().get(0).getResourceId();
        first.itemView.findViewById(R.id.deleteIcon).performClick();
        // The delete button becomes enabled only after the selection reaches the screen, hence the
        // wait before clicking it.
        NotesSession.await(() -> screen.binding.delete.isEnabled());
        screen.binding.delete.performClick();
        MessagePopup confirm = pictures.deletePopup;
        // Confirming in the fragment's delete popup is what carries the deletion through.
        confirm.sureView.performClick();

        NotesSession.await(() -> pictures.resourceAdapter.getItemCount() == 1);
        // The repository is asked directly for type image from 0, so the count reflects storage
        // and not only the adapter.
        List<ResourceEntity> left = NotesSession.call(done -> ResourceRepository.getInstance().loadByType("image", 0, done));
        assertEquals(1, left.size());
        assertEquals(false, chosen.equals(left.get(0).getResourceId()));
    }

    /**
     * The pager's current tab must survive recreate, and managing must then act on the restored
     * video tab: select-all there has to remove the one video and leave both pictures.
     */
    @Test
    public void afterARestartOnTheVideoTabManagingDeletesTheVideosNotThePictures() throws Exception {
        add(0, "photo.png", png());
        add(0, "photo2.png", png());
        add(1, "clip.mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});

        MyResourceActivity.launch(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        ActivityController<MyResourceActivity> controller = Robolectric.buildActivity(MyResourceActivity.class, started).setup();
        // Moving to tab 1 and waiting for its list before recreate makes the video tab the state
        // that has to be restored.
        tab(controller.get(), 1);
        MyResourceActivity screen = controller.recreate().get();
        assertEquals(1, screen.binding.viewPager.getCurrentItem());
        // After recreate the fragment is a new instance, so it is found again and awaited until
        // its one video is listed.
        NotesSession.await(() -> {
            ResourceFragment f = (ResourceFragment) FragmentFinder.findFragment(screen.getSupportFragmentManager(), R.id.viewPager, 1);
            return f != null && f.resourceAdapter != null && f.resourceAdapter.getItemCount() == 1;
        });
        ResourceFragment videos = (ResourceFragment) FragmentFinder.findFragment(screen.getSupportFragmentManager(), R.id.viewPager, 1);

        screen.binding.toolbarRoot.tvFunc.performClick();
        // Select-all chooses every item of the current tab in managing mode.
        screen.binding.deleteSelAll.performClick();
        NotesSession.await(() -> screen.binding.delete.isEnabled());
        // After the delete click, the confirm popup is taken as the latest popup the application
        // showed and is confirmed.
        screen.binding.delete.performClick();
        ((MessagePopup) shadowOf(app).getLatestPopupWindow()).sureView.performClick();

        ResourceFragment pictures = (ResourceFragment) FragmentFinder.findFragment(screen.getSupportFragmentManager(), R.id.viewPager, 0);
        // The wait ends when the videos are gone or the pictures have shrunk. A deletion that hits
        // the wrong tab therefore also ends the wait, and fails on the counts below instead of
        // hanging.
        NotesSession.await(() -> videos.resourceAdapter.getItemCount() == 0 || pictures.resourceAdapter.getItemCount() < 2);
        // Storage must still hold both pictures and no video.
        assertEquals(2, NotesSession.<List<ResourceEntity>>call(done -> ResourceRepository.getInstance().loadByType("image", 0, done)).size());
        assertEquals(0, NotesSession.<List<ResourceEntity>>call(done -> ResourceRepository.getInstance().loadByType("video", 0, done)).size());
    }
}
