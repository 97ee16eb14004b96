/*
 * Wraps a File as a Glide resource that yields that same File.
 */
package app.file.loader;

import com.bumptech.glide.load.resource.SimpleResource;

import java.io.File;

public class FileDataFetcher extends SimpleResource<File> {

    public FileDataFetcher(File file) {
        super(file);
    }
}
