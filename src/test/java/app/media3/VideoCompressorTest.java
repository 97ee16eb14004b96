/*
 * Drives the note editor and the media picker under Robolectric to check that picked videos are
 * stored re-encoded and smaller. Each test first makes real video files with the ffmpeg
 * command-line tool and registers them with DeviceMedia so the picker lists them. It then selects
 * them, waits until the app reports the import done, and reads the saved video resources back from
 * ResourceRepository. A NotesSession is signed in before each test and stopped after it.
 */
package app.media3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import app.media.FileImporter;
import app.repository.ResourceRepository;

import com.dorrivo.notes.R;
import com.dorrivo.notes.SelfApplication;
import com.dorrivo.notes.db.entity.ResourceEntity;
import com.dorrivo.notes.view.create.view.CreateActivity;
import com.dorrivo.notes.view.create.view.EditorPage;
import com.dorrivo.notes.view.pic_select.view.DeviceMedia;
import com.dorrivo.notes.view.pic_select.view.PicSelectActivity;
import com.dorrivo.notes.view.pic_select.view.PicSelectActivityTest;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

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

/** A video picked into a note is stored compressed by ffmpeg. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class)
public class VideoCompressorTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private NotesSession session;

    @Before
    public void setUp() throws Exception {
        session = new NotesSession();
        // The account is a fixed prefix plus a random suffix in 100..998, since Math.random() *
        // 899 truncates to 0..898, so repeated runs rarely reuse one account.
        session.signIn("13100131" + (100 + (int) (Math.random() * 899)));
        DeviceMedia.install();
    }

    @After
    public void tearDown() {
        session.stop();
    }

    /** A video of the camera folder, made by ffmpeg from one of its test sources. */
    private File video(String name, String source) throws Exception {
        File video = new File(app.getCacheDir(), "sdcard/DCIM/Camera/" + name);
        video.getParentFile().mkdirs();
        // The lavfi input turns a built-in test pattern into a 320x240, two-second clip. mpeg4 at
        // -q:v 1, its finest quantizer, gives a large file, so the stored copy can be expected to
        // come out smaller.
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-nostats", "-f", "lavfi", "-i", source + "=s=320x240:d=2",
                "-c:v", "mpeg4", "-q:v", "1", video.getPath()).redirectErrorStream(true)
                .redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null"))).start();
        // stderr is merged into stdout and stdin reads /dev/null, so ffmpeg never waits for input.
        // Its whole log is drained before waitFor, which keeps a full pipe from stalling the
        // process, and the log becomes the failure message below.
        String output = new String(ffmpeg.getInputStream().readAllBytes());
        assertEquals(output, 0, ffmpeg.waitFor());
        DeviceMedia.add("video", video);
        return video;
    }

    @Test
    public void aVideoInsertedIntoANoteIsStoredCompressed() throws Exception {
        File video = video("trip.mp4", "testsrc");

        CreateActivity screen = PicSelectActivityTest.newNote(app);
        PicSelectActivityTest.send(screen, "getVideo", "insertFile");
        PicSelectActivityTest.choose(R.string.local_file);
        ShadowActivity.IntentForResult open = shadowOf(screen).getNextStartedActivityForResult();
        // Choosing the local file in the editor must start the picker for a result with request
        // code 202.
        assertEquals(202, open.requestCode);
        PicSelectActivity picker = Robolectric.buildActivity(PicSelectActivity.class, open.intent).setup().get();
        // The picker lists device media asynchronously, so the test polls until the one registered
        // video appears.
        NotesSession.await(() -> picker.mediaAdapter.getItemCount() == 1);
        RecyclerView list = picker.mBindingView.picSelectorRcv;
        PicSelectActivityTest.item(list, 0, R.id.selectIcon).performClick();
        picker.mBindingView.toolbarRoot.tvFunc.performClick();
        // The picker's result intent is handed back to the editor as the system would when the
        // picker finishes.
        shadowOf(screen).receiveResult(open.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        String inserted = new EditorPage(screen).awaitCall("insertFile");
        List<ResourceEntity> videos = NotesSession.call(done -> ResourceRepository.getInstance().loadByType("video", 0, done));
        assertEquals(1, videos.size());
        ResourceEntity saved = videos.get(0);
        // The argument the editor's insertFile call received must name the saved resource's id,
        // tying the inserted file to the stored row.
        assertTrue(inserted, inserted.contains(saved.getResourceId()));
        File stored = new File(saved.getFilePath(app));
        // The recorded size must match the file on disk. That file must be nonempty yet shorter
        // than the ffmpeg original, which shows it was re-encoded.
        assertEquals(stored.length(), saved.getSize());
        assertTrue(stored.length() + " of " + video.length(), stored.length() > 0 && stored.length() < video.length());
    }

    @Test
    public void twoVideosPickedAtOnceAreBothStored() throws Exception {
        // Two containers: every resource is stored as null.<ext> (README, known gaps).
        video("trip.mp4", "testsrc");
        // A second pattern source and a different container give the two files distinct content
        // and names.
        video("park.mkv", "testsrc2");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PicSelectActivity.launchVideo(host);
        ShadowActivity.IntentForResult open = shadowOf(host).getNextStartedActivityForResult();
        PicSelectActivity picker = Robolectric.buildActivity(PicSelectActivity.class, open.intent).setup().get();
        NotesSession.await(() -> picker.mediaAdapter.getItemCount() == 2);
        RecyclerView list = picker.mBindingView.picSelectorRcv;
        PicSelectActivityTest.item(list, 0, R.id.selectIcon).performClick();
        PicSelectActivityTest.item(list, 1, R.id.selectIcon).performClick();
        picker.mBindingView.toolbarRoot.tvFunc.performClick();

        AtomicInteger finished = new AtomicInteger();
        // The importer is driven directly with the picker's result, not through the editor. Only
        // onFinish does work, counting each finished video.
        FileImporter importer = new FileImporter(host, 1);
        importer.setListener(new FileImporter.ImportListenerAdapter() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSaved(int dealType, ResourceEntity bean, int type, String path, String fileName, String md5, String mediaType) {
            }

            @Override
            public void onFinish() {
                finished.incrementAndGet();
            }
        });
        importer.onActivityResult(open.requestCode, shadowOf(picker).getResultIntent(), false);

        // Waits until onFinish has fired twice, once per video, before reading the resources.
        NotesSession.await(() -> finished.get() == 2);
        List<ResourceEntity> videos = NotesSession.call(done -> ResourceRepository.getInstance().loadByType("video", 0, done));
        Set<String> files = new HashSet<>();
        for (ResourceEntity saved : videos) {
            File stored = new File(saved.getFilePath(app));
            assertTrue(stored.getPath(), stored.length() > 0 && stored.length() == saved.getSize());
            files.add(stored.getPath());
        }
        // Two distinct paths prove the videos were stored as two files, not one overwriting the
        // other.
        assertEquals(2, files.size());
    }
}
