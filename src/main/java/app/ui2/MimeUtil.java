/*
 * Looks up a MIME type from a file name through the JDK file name map, falling back to the
 * wildcard type when nothing matches.
 */
package app.ui2;

import java.net.FileNameMap;
import java.net.URLConnection;

import androidx.annotation.NonNull;

public class MimeUtil {

    public static String getMimeType(@NonNull String filePath) {
        final FileNameMap fileNameMap = URLConnection.getFileNameMap();
        final String contentTypeFor = fileNameMap.getContentTypeFor(filePath);
        if ( contentTypeFor != null ) {
            return contentTypeFor;
        }

        return "*/*";
    }
}
