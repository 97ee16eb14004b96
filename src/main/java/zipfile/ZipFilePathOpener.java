/*
 * Opens a ZipFile from a path string, decoding entry names and comments with charset.
 */
package zipfile;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.zip.ZipFile;

public final class ZipFilePathOpener {

    public static ZipFile openPath(String str, Charset charset) throws IOException {
        return new ZipFile(str, charset);
    }
}
