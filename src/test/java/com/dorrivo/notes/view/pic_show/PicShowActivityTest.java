/*
 * Robolectric test that stores a generated PNG, a one-second ffmpeg video and a one-second ffmpeg
 * tone as a signed-in user's resources, opens the viewer on that list, and pages through it. At
 * each page it checks which view shows and what the page counter reads. Each page is reached
 * through page, which moves the pager and waits for that page's fragment to exist. The tone's
 * duration is registered with ShadowMediaPlayer before the launch, because the shadow player only
 * knows media registered with it. The NotesSession opened in setUp and stopped in tearDown wraps
 * the whole test.
 */
package com.dorrivo.notes.view.pic_show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import app.media.MediaFileHelper;
import app.repository.ResourceRepository;
import app.ui2.FileHelper;
import app.ui2.FragmentFinder;

import com.dorrivo.notes.R;
import com.dorrivo.notes.SelfApplication;
import com.dorrivo.notes.db.entity.ResourceEntity;
import com.google.android.exoplayer2.Player;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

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
import org.robolectric.shadows.util.DataSource;

import picshow.PicShowFragment;

/** The viewer pages through a note's picture, video and audio. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class)
public class PicShowActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private NotesSession session;

    @Before
    public void setUp() throws Exception {
        session = new NotesSession();
        // The suffix is 100 plus an int in 0..898, so it runs from 100 to 998 and the 11-digit
        // number varies between runs. For example, a random value of 0.5 gives 100 + 449 = 549 and
        // the number 13400134549.
        session.signIn("13400134" + (100 + (int) (Math.random() * 899)));
    }

    @After
    public void tearDown() {
        session.stop();
    }

    /**
     * Adds the file as a resource of the given type and blocks until the repository's callback
     * hands back the stored entity. The one-slot array lets the lambda write a result the method
     * can read, and await keeps the test from going on before the asynchronous add has finished.
     */
    private ResourceEntity add(int type, File file) {
        ResourceEntity[] added = new ResourceEntity[1];
        ResourceRepository.getInstance().addResource(type, 1, file.getPath(), file.getName(), file.length(), e -> added[0] = e);
        NotesSession.await(() -> added[0] != null);
        return added[0];
    }

    /**
     * Runs ffmpeg from the PATH with the given input arguments and writes to path, overwriting any
     * earlier file because of -y. Stdin comes from /dev/null so ffmpeg never waits on the console,
     * and a nonzero exit fails the test with ffmpeg's merged output as the message.
     */
    private File ffmpeg(String path, String... input) throws Exception {
        File out = new File(path);
        java.util.List<String> command = new ArrayList<>(java.util.Arrays.asList("ffmpeg", "-y", "-nostats"));
        command.addAll(java.util.Arrays.asList(input));
        command.add(out.getPath());
        Process process = new ProcessBuilder(command).redirectErrorStream(true)
                .redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null"))).start();
        // The output is drained before waitFor, since a full pipe would stall the process and
        // waitFor would never return.
        String output = new String(process.getInputStream().readAllBytes());
        assertEquals(output, 0, process.waitFor());
        return out;
    }

    /**
     * Moving the pager does not create the page fragment at once, so the fragment at index is
     * awaited and then looked up again to return it.
     */
    private static PicShowFragment page(PicShowActivity screen, int index) {
        screen.binding.viewPager.setCurrentItem(index);
        NotesSession.await(() -> FragmentFinder.findFragment(screen.getSupportFragmentManager(), R.id.viewPager, index) != null);
        return (PicShowFragment) FragmentFinder.findFragment(screen.getSupportFragmentManager(), R.id.viewPager, index);
    }

    @Test
    public void theViewerShowsThePictureAndPlaysTheVideoAndTheAudio() throws Exception {
        File png = new File(MediaFileHelper.picPath(app, "sea.png"));
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.CYAN);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<ResourceEntity> list = new ArrayList<>();
        list.add(add(0, png));
        // A one-second 32x32 blue clip from ffmpeg's lavfi color source, in yuv420p. Type 1 is the
        // video kind in this test, as 0 is the picture and 2 the audio.
        list.add(add(1, ffmpeg(MediaFileHelper.videoPath(app, "wave.mp4"), "-f", "lavfi", "-i", "color=c=blue:s=32x32:d=1", "-pix_fmt", "yuv420p")));
        list.add(add(2, ffmpeg(MediaFileHelper.audioFilePath(app, "tone.m4a"), "-f", "lavfi", "-i", "sine=frequency=440:duration=1")));
        String audioPath = list.get(2).getFilePath(app);
        // The shadow player only plays data sources registered with it. MediaInfo(1000, 0) gives
        // the tone a 1000 ms duration and no preparation delay. The key is built from the path
        // read back from the stored entity through FileHelper.getMediaUri, so it is that entity's
        // file that gets registered.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, FileHelper.getMediaUri(app, audioPath)),
                new ShadowMediaPlayer.MediaInfo(1000, 0));

        // Under Robolectric, launchList only records the start, so the started intent is taken
        // from the application shadow and the activity is built from it.
        PicShowActivity.launchList(app, list, 0);
        Intent started = shadowOf(app).getNextStartedActivity();
        PicShowActivity screen = Robolectric.buildActivity(PicShowActivity.class, started).setup().get();

        PicShowFragment picture = page(screen, 0);
        assertEquals(View.VISIBLE, picture.binding.imageView.getVisibility());
        // The counter is the 1-based page over the list size: index 0 of 3 shows 1/3.
        assertEquals("1/3", screen.binding.number.getText().toString());

        PicShowFragment video = page(screen, 1);
        assertEquals(View.VISIBLE, video.binding.videoView.getVisibility());
        Player player = video.binding.videoView.getPlayer();
        // The video page hands the stored file's URI to its player and asks it to play as soon as
        // it is ready.
        assertEquals(Uri.fromFile(new File(list.get(1).getFilePath(app))), player.getCurrentMediaItem().localConfiguration.uri);
        assertTrue(player.getPlayWhenReady());
        assertEquals("2/3", screen.binding.number.getText().toString());
        // The next page has been made ready while the video shows.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        PicShowFragment audio = page(screen, 2);
        assertEquals(View.VISIBLE, audio.binding.audioPlayer.getVisibility());
        MediaPlayer media = audio.binding.audioPlayer.player.mediaPlayer;
        // Playing starts only once the shadow player has prepared, which happens asynchronously,
        // so it is awaited.
        NotesSession.await(media::isPlaying);
        // The 1000 ms registered above shows as 00:01 in the total time.
        assertEquals("00:01", audio.binding.audioPlayer.totalTimeView.getText().toString());
    }
}
