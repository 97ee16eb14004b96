/*
 * Drives one recording through the note editor under Robolectric, from opening the recorder popup
 * to playing the saved file back in PicShowActivity. A fresh session signs in before each test and
 * is stopped after it. The shadow MediaRecorder produces no data, so ffmpeg writes a real tone
 * into the recorder's output path before the recording is completed. The test then checks that the
 * one saved audio resource is the one the editor inserted, and that opening it from the note
 * reaches a playing player.
 */
package popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import app.repository.ResourceRepository;
import app.ui2.FileHelper;
import app.ui2.FragmentFinder;

import com.dorrivo.notes.R;
import com.dorrivo.notes.SelfApplication;
import com.dorrivo.notes.db.entity.ResourceEntity;
import com.dorrivo.notes.view.create.view.CreateActivity;
import com.dorrivo.notes.view.create.view.EditorPage;
import com.dorrivo.notes.view.pic_select.view.PicSelectActivityTest;
import com.dorrivo.notes.view.pic_show.PicShowActivity;

import java.io.File;
import java.util.List;

import notes.ui.NotesSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;

import picshow.PicShowFragment;

/** Recording audio into a note from the editor, and playing the recording back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class)
public class AudioRecordPopupTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private NotesSession session;

    @Before
    public void setUp() throws Exception {
        session = new NotesSession();
        // The suffix is a whole number from 100 to 998: Math.random() * 899 truncates to 0..898,
        // and 100 is added. Each run therefore signs in with a different value.
        session.signIn("13200132" + (100 + (int) (Math.random() * 899)));
        // Robolectric treats permissions as denied until they are granted, so recording is allowed
        // up front.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void aRecordingGoesIntoTheNoteAndPlaysBack() throws Exception {
        CreateActivity screen = PicSelectActivityTest.newNote(app);
        PicSelectActivityTest.send(screen, "getAudio", "insertFile");
        PicSelectActivityTest.choose(R.string.audio_record);
        NotesSession.await(() -> shadowOf(app).getLatestPopupWindow() instanceof AudioRecordPopup);
        AudioRecordPopup recorder = (AudioRecordPopup) shadowOf(app).getLatestPopupWindow();

        recorder.playButton.performClick();
        // The innermost recorder is the MediaRecorder whose shadow reports its state and output
        // path.
        ShadowMediaRecorder mic = shadowOf(recorder.recorder.recorder);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, mic.getState());
        // The tone is written to this same path, so the file the popup saves is the one holding
        // sound.
        assertEquals(recorder.recordPath, mic.getOutputPath());
        microphoneWrote(recorder.recordPath);

        recorder.getContentView().findViewById(R.id.complete).performClick();
        // awaitCall returns what the editor received for insertFile, which must mention the saved
        // resource's id.
        String inserted = new EditorPage(screen).awaitCall("insertFile");
        List<ResourceEntity> audio = NotesSession.call(done -> ResourceRepository.getInstance().loadByType("audio", 0, done));
        // Exactly one audio resource means one recording was stored, neither none nor a duplicate.
        assertEquals(1, audio.size());
        ResourceEntity saved = audio.get(0);
        assertTrue(inserted, inserted.contains(saved.getResourceId()));
        assertTrue(new File(saved.getFilePath(app)).length() > 0);

        // Tapping the recording in the note opens the player.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, FileHelper.getMediaUri(app, saved.getFilePath(app))),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The same single entry is both the whole list and the current item, so the viewer opens
        // at index 0, the page looked up below.
        String rid = "{\"rid\":\"" + saved.getResourceId() + "\"}";
        PicSelectActivityTest.bridge(screen).call("showResourceList",
                "{\"resourceListJson\":[" + rid + "],\"currentResourceJson\":" + rid + "}", "");
        // A one-element array lets the lambda keep the intent it found. getNextStartedActivity
        // removes each intent it returns, so the matching one must be held rather than fetched
        // again.
        Intent[] started = new Intent[1];
        NotesSession.await(() -> {
            started[0] = shadowOf(app).getNextStartedActivity();
            return started[0] != null && started[0].getComponent() != null
                    && PicShowActivity.class.getName().equals(started[0].getComponent().getClassName());
        });
        PicShowActivity viewer = Robolectric.buildActivity(PicShowActivity.class, started[0]).setup().get();
        NotesSession.await(() -> FragmentFinder.findFragment(viewer.getSupportFragmentManager(), R.id.viewPager, 0) != null);
        PicShowFragment page = (PicShowFragment) FragmentFinder.findFragment(viewer.getSupportFragmentManager(), R.id.viewPager, 0);
        NotesSession.await(() -> page.binding.audioPlayer.player.mediaPlayer.isPlaying());
    }

    /** Writes a second of sound where the recorder records: the shadow recorder writes nothing itself. */
    public static void microphoneWrote(String path) throws Exception {
        // Standard input comes from /dev/null so ffmpeg cannot wait on console input, and -y lets
        // it overwrite a file already at the path. Stderr is merged into stdout so its whole log
        // is read as one stream.
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-nostats", "-f", "lavfi", "-i", "sine=frequency=440:duration=1", path)
                .redirectErrorStream(true).redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null"))).start();
        // All output is read before waitFor so a full pipe cannot block the process. The log is
        // also the failure message if the exit code is not 0.
        String output = new String(ffmpeg.getInputStream().readAllBytes());
        assertEquals(output, 0, ffmpeg.waitFor());
    }
}
