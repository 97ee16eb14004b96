/*
 * Opens a File as a ZipFile whose entry names and comments are decoded with charset.
 */
package zipfile;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.zip.ZipFile;

public final class ZipFileOpener {

    public static ZipFile openFile(File file, Charset charset) throws IOException {
        return new ZipFile(file, charset);
    }
}
