package app.file.loader;

import d8.k_2;

import java.io.File;

/**
 * Fetcher that just hands the wrapped File to its base class.
 */
public class FileDataFetcher extends k_2<File> {

    public FileDataFetcher(File file) {
        super(file);
    }
}
