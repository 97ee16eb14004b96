/*
 * Tests OCR from picture to note end to end. setUp signs in a NotesSession and installs
 * DeviceMedia, and the test adds a PNG rendered by an external ffmpeg run. The test starts OCR on
 * a new note through its bridge, picks the image in PicSelectActivity, and hands the result back
 * to CreateActivity. It then inserts the OCR dialog's text into the note and reads the OCR count
 * after a sync. Finally it raises the count to five and checks that a further OCR request posts a
 * tip on AppEventBus instead of opening the menu.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import account.CollectQuotaManager;
import account.NetworkRequestManager;

import app.core.AppState;

import com.dorrivo.notes.R;
import com.dorrivo.notes.SelfApplication;
import com.dorrivo.notes.view.create.view.CreateActivity;
import com.dorrivo.notes.view.create.view.EditorPage;
import com.dorrivo.notes.view.pic_select.view.DeviceMedia;
import com.dorrivo.notes.view.pic_select.view.PicSelectActivity;
import com.dorrivo.notes.view.pic_select.view.PicSelectActivityTest;
import com.dorrivo.notes.widget.dialog.OcrResultDialog;

import event.AppEventBus;

import java.io.File;

import notes.ui.NotesSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Reading a picture's text into a note, and the OCR count of the rule. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OcrToNoteTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private NotesSession session;

    @Before
    public void setUp() throws Exception {
        session = new NotesSession();
        // The suffix is (int) of Math.random() * 899 plus 100, so it ranges from 100 to 998.
        session.signIn("13300133" + (100 + (int) (Math.random() * 899)));
        DeviceMedia.install();
    }

    @After
    public void tearDown() {
        session.stop();
    }

    private File textPicture() throws Exception {
        File file = new File(app.getCacheDir(), "sdcard/DCIM/note.png");
        file.getParentFile().mkdirs();
        // Renders a 640 by 160 white PNG with black text. -y overwrites any earlier file, and
        // stdin is read from /dev/null so ffmpeg cannot wait for input.
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-nostats", "-f", "lavfi", "-i", "color=c=white:s=640x160",
                "-frames:v", "1", "-vf", "drawtext=fontfile=/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf"
                + ":text=HELLO NOTES:fontsize=64:fontcolor=black:x=30:y=45", file.getPath())
                .redirectErrorStream(true).redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null"))).start();
        // stderr is merged into stdout, so this single read drains all output before waitFor. That
        // output is the failure message if the exit code is not 0.
        String output = new String(ffmpeg.getInputStream().readAllBytes());
        assertEquals(output, 0, ffmpeg.waitFor());
        return file;
    }

    private static int ocrUsed() {
        boolean[] done = new boolean[1];
        // Waits for a sync of type 4 to finish, then reads the count the test compares with the
        // readings done.
        NetworkRequestManager.getInstance().syncType(4, result -> done[0] = true);
        NotesSession.await(() -> done[0]);
        return CollectQuotaManager.getInstance().getCollectData().getOcrMaxCount();
    }

    @Test
    public void thePicturesTextGoesIntoTheNoteAndPastTheRulesCountOcrIsRefused() throws Exception {
        DeviceMedia.add("images", textPicture());
        CreateActivity screen = PicSelectActivityTest.newNote(app);

        // Asks for OCR with an empty argument, which shows the source menu. Choosing the local
        // file entry starts the picker for a result.
        PicSelectActivityTest.send(screen, "getStringOCR", "");
        PicSelectActivityTest.choose(R.string.local_file);
        ShadowActivity.IntentForResult open = shadowOf(screen).getNextStartedActivityForResult();
        PicSelectActivity picker = Robolectric.buildActivity(PicSelectActivity.class, open.intent).setup().get();
        NotesSession.await(() -> picker.mediaAdapter.getItemCount() == 1);
        RecyclerView list = picker.mBindingView.picSelectorRcv;
        // Lays the picker list out so row 0 has a view holder to tap.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.selectIcon).performClick();
        picker.mBindingView.toolbarRoot.tvFunc.performClick();
        // The picker's result intent is delivered to the note screen by hand, standing for the
        // activity result.
        shadowOf(screen).receiveResult(open.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        NotesSession.await(() -> ShadowDialog.getLatestDialog() instanceof OcrResultDialog);
        OcrResultDialog result = (OcrResultDialog) ShadowDialog.getLatestDialog();
        String text = result.resultView.getText().toString();
        assertTrue(text, text.contains("HELLO NOTES"));
        result.addView.performClick();
        // Waits until the editor receives setOcrToEditor, after which one OCR use is counted.
        new EditorPage(screen).awaitCall("setOcrToEditor");
        assertEquals(1, ocrUsed());

        // The rule allows five readings: at five used, OCR is refused with the VIP tip. Each count goes
        // to the server on its own push; the next waits for its answer (the user module's new USN), or
        // pushes in flight together could land out of order.
        for (int i = 1; i < 5; i++) {
            // The value is captured before the increment so the wait can tell when it changes.
            int usn = AppState.resourceCountLimit;
            CollectQuotaManager.getInstance().incrementOcrCount();
            NotesSession.await(() -> AppState.resourceCountLimit != usn);
        }
        assertEquals(5, ocrUsed());
        PicSelectActivityTest.Tips tips = new PicSelectActivityTest.Tips();
        AppEventBus.getInstance().register(tips);
        try {
            // The latest popup is captured before the call. Asserting it is unchanged afterwards
            // shows no new menu opened.
            Object menu = shadowOf(app).getLatestPopupWindow();
            PicSelectActivityTest.bridge(screen).call("getStringOCR", "", "");
            NotesSession.await(() -> tips.message != null);
            assertTrue(shadowOf(app).getLatestPopupWindow() == menu);
        } finally {
            AppEventBus.getInstance().unregister(tips);
        }
    }
}
