/*
 * Exercises FileHelper against the app's real cache and temp folders under Robolectric. It covers
 * reading a file in chunks by offset, deleting only temp files older than a day, telling device
 * paths from remote or relative ones, and formatting sizes in 1024-based units.
 */
package app.ui2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileHelperTest {

    @Test
    public void chunksAreReadFromTheirOffsetUntilNothingIsLeft() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(FileHelper.getCacheSubDir(context, "media_record"), "rec.aac");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The file holds five bytes, so a 2-byte chunk at offset 4 is cut to one byte and
            // offset 5 is already at the end.
            out.write(new byte[]{1, 2, 3, 4, 5});
        }
        String path = file.getAbsolutePath();

        assertArrayEquals(new byte[]{1, 2}, FileHelper.readFileChunk(context, path, 0, 2));
        assertArrayEquals(new byte[]{5}, FileHelper.readFileChunk(context, path, 4, 2));
        // An offset equal to the file length and a missing file both give null, not an empty
        // array.
        assertNull(FileHelper.readFileChunk(context, path, 5, 2));
        assertNull(FileHelper.readFileChunk(context, path + ".missing", 0, 2));
    }

    @Test
    public void clearingTheCacheDropsOnlyTempCopiesOlderThanADay() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File old = new File(FileHelper.getTempDir(context), "old.jpg");
        File fresh = new File(FileHelper.getTempDir(context), "fresh.jpg");
        assertTrue(old.createNewFile() && fresh.createNewFile());
        // 25 hours back is 90,000,000 ms, just past the one-day cutoff; fresh keeps its creation
        // time and must survive.
        old.setLastModified(System.currentTimeMillis() - 25 * 60 * 60 * 1000L);

        FileHelper.clearExpiredCache(context);

        assertFalse(old.exists());
        assertTrue(fresh.exists());
    }

    @Test
    public void onlyDevicePathsCountAsLocal() {
        // An absolute device path and a content URI count as local; a web URL and a bare relative
        // path do not.
        assertTrue(FileHelper.isLocalPath("/data/user/0/com.dorrivo.notes/files/a.jpg"));
        assertTrue(FileHelper.isLocalPath("content://media/external/images/1"));
        assertFalse(FileHelper.isLocalPath("https://api.service.example/res/a.mp4"));
        assertFalse(FileHelper.isLocalPath("res/2024/a.mp4"));
    }

    @Test
    public void sizesAreShownInTheLargestFittingUnit() {
        assertEquals("512B", FileHelper.formatFileSize(512));
        // 1536 / 1024 = 1.5, printed with two decimals; 512 stays in bytes because it is below
        // 1024.
        assertEquals("1.50KB", FileHelper.formatFileSize(1536));
        assertEquals("5.00MB", FileHelper.formatFileSize(5L * 1024 * 1024));
        // 512 MiB divided by 1024³ bytes per GB is exactly 0.5.
        assertEquals(0.5, FileHelper.bytesToGb(512L * 1024 * 1024), 1e-9);
    }
}
