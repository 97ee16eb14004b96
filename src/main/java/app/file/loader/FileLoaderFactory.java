package app.file.loader;

import h.o0_2;

import java.io.File;

import t7.e_2;
import t7.f_2;

import w7.u_2;

/**
 * Loader factory that maps a File model to a fetcher for the same File, with no conversion.
 */
public class FileLoaderFactory implements f_2<File, File> {

    @Override
    public u_2<File> b(@o0_2 File model, int width, int height, @o0_2 e_2 options) {
        // Width, height and options are ignored; the fetcher only wraps the model.
        return new FileDataFetcher(model);
    }

    @Override
    public boolean a(@o0_2 File model, @o0_2 e_2 options) {
        // Every File is accepted, whatever the options, so this factory never declines a model.
        return true;
    }
}
