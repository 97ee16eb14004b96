/*
 * Runs FileDownloader against an in-process HTTP server and inspects the media store insert each
 * download makes, through Robolectric's shadow content resolver. Every request is answered with
 * the same four-byte body, so only the URL's name and the download type vary. saved starts a
 * download on a fresh activity and waits for its listener to report either outcome. It then
 * returns the single new insert with its target collection attached.
 */
package app.media;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.ContentValues;
import android.provider.MediaStore;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.function.BiConsumer;

import app.ui2.FileHelper;

import com.dorrivo.notes.Shell;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;

/** FileDownloader.download against a local HTTP server, saving to the (shadow) media store. */
@RunWith(RobolectricTestRunner.class)
public class FileDownloaderTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back to build base.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path gets a 200 with four bytes, so any file name a test asks for resolves.
        server.createContext("/", ex -> {
            byte[] body = {1, 2, 3, 4};
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/files/";
    }

    @After
    public void stopServer() {
        // Delay 0 stops the server at once, so the port is released before the next test starts
        // its own.
        server.stop(0);
    }

    /** Downloads the URL with this type and returns the media store row it was saved as. */
    private ContentValues download(byte type, String url) {
        return saved((screen, listener) -> FileDownloader.download(screen, type, url, listener));
    }

    /** Runs the download started here and returns the media store row it was saved as. */
    private ContentValues saved(BiConsumer<Activity, FileDownloader.DownloadListener> start) {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowContentResolver resolver = Shadows.shadowOf(screen.getContentResolver());
        // Inserts are counted first, so only the row this download adds is examined and anything
        // inserted earlier stays out of the check.
        int before = resolver.getInsertStatements().size();
        // A one-element array lets the anonymous listener set a flag that the waiting code reads,
        // since a plain local could not be reassigned from inside it.
        boolean[] done = {false};
        start.accept(screen, new FileDownloader.SimpleDownloadListener() {
            @Override
            public void onSuccess(String path) {
                done[0] = true;
            }

            // Failure also sets done, so a failed download ends the wait and then shows up as a
            // wrong insert count instead of a hang.
            @Override
            public void onFailed(boolean notFound) {
                done[0] = true;
            }
        });
        Shell.await(() -> done[0]);
        List<ShadowContentResolver.InsertStatement> rows = resolver.getInsertStatements();
        assertEquals(before + 1, rows.size());
        ContentValues row = rows.get(before).getContentValues();
        // The target collection URI goes under an extra "collection" key, so callers get the
        // collection and the columns in one value.
        row.put("collection", rows.get(before).getUri().toString());
        return row;
    }

    @Test
    public void aPictureIsSavedWithThePicturesAndMusicWithTheMusic() {
        ContentValues picture = download(FileDownloader.TYPE_PICTURES, base + "pic.png");
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString(), picture.getAsString("collection"));
        assertEquals("Pictures/StickyNotes", picture.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));

        ContentValues music = download(FileDownloader.TYPE_MUSIC, base + "song.mp3");
        assertEquals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.toString(), music.getAsString("collection"));
        assertEquals("Music/StickyNotes", music.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
    }

    @Test
    public void aResumableDownloadOfAnyKindIsSavedWithTheDownloads() {
        String path = FileHelper.getNoteDir() + "report.pdf";
        ContentValues file = saved((screen, listener) -> FileDownloader.downloadWithCache(screen, base + "report.pdf", path, listener));
        assertEquals(MediaStore.Downloads.EXTERNAL_CONTENT_URI.toString(), file.getAsString("collection"));
    }

    @Test
    public void aNameWithoutExtensionGetsJpgEvenWhenTheStorageFolderHasADot() throws Exception {
        // The folder name contains a dot, so a name lacking an extension must still get ".jpg"
        // rather than having text after the folder's dot taken as one.
        File storage = tmp.newFolder("storage.0");
        ShadowEnvironment.setExternalStoragePublicDirectory(storage.toPath());

        ContentValues row = download(FileDownloader.TYPE_PICTURES, base + "pic");

        assertEquals("pic.jpg", row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
    }
}
