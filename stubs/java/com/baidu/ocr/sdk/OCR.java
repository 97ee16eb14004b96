/*
 * Stand-in for the Baidu OCR SDK's com.baidu.ocr.sdk.OCR (the SDK is a downloaded AAR that no
 * registry serves; it sends pictures to Baidu's text recognition service). This one hands the
 * picture to the local tesseract (Debian's tesseract-ocr with tesseract-ocr-chi-sim), as
 * `tesseract IMAGE stdout -l chi_sim+eng`, and answers with the lines of text it reads. Requests
 * run one at a time on a background thread; the listener is told on the main thread.
 */
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.WordSimple;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OCR {

    private static final String TESSERACT = "tesseract";
    private static final String LANGUAGES = "chi_sim+eng";

    private static OCR instance;

    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "ocr-tesseract");
        thread.setDaemon(true);
        return thread;
    });

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    /** Answers a token when tesseract runs and has the Chinese and English data, an error otherwise. */
    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        executor.execute(() -> {
            try {
                Output output = run(TESSERACT, "--list-langs");
                List<String> languages = Arrays.asList(output.stdout.split("\\s+"));
                if (output.exitCode != 0) {
                    fail(listener, output.exitCode, output.stderr, null);
                } else if (!languages.contains("chi_sim") || !languages.contains("eng")) {
                    fail(listener, output.exitCode, "tesseract lacks the chi_sim or eng data: " + output.stdout.trim(), null);
                } else {
                    new Handler(Looper.getMainLooper()).post(() -> listener.onResult(new AccessToken()));
                }
            } catch (IOException | InterruptedException e) {
                fail(listener, -1, "tesseract could not be run: " + e.getMessage(), e);
            }
        });
    }

    /** Reads the text of the picture; each non-blank line read becomes one WordSimple. */
    public void recognizeGeneralBasic(GeneralBasicParams params, OnResultListener<GeneralResult> listener) {
        File image = params.getImageFile();
        executor.execute(() -> {
            if (image == null || !image.isFile()) {
                fail(listener, -1, "no picture to read: " + image, null);
                return;
            }
            try {
                Output output = run(TESSERACT, image.getPath(), "stdout", "-l", LANGUAGES);
                if (output.exitCode != 0) {
                    fail(listener, output.exitCode, output.stderr, null);
                    return;
                }
                List<WordSimple> words = new ArrayList<>();
                for (String line : output.stdout.split("\n")) {
                    if (!line.trim().isEmpty()) {
                        words.add(new WordSimple(line.trim()));
                    }
                }
                GeneralResult result = new GeneralResult(words);
                new Handler(Looper.getMainLooper()).post(() -> listener.onResult(result));
            } catch (IOException | InterruptedException e) {
                fail(listener, -1, "tesseract could not be run: " + e.getMessage(), e);
            }
        });
    }

    private void fail(OnResultListener<?> listener, int code, String message, Throwable cause) {
        OCRError error = new OCRError(code, message, cause);
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(error));
    }

    private static Output run(String... command) throws IOException, InterruptedException {
        File stderr = File.createTempFile("tesseract", ".log");
        try {
            Process process = new ProcessBuilder(command)
                    .redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null")))
                    .redirectError(stderr)
                    .start();
            byte[] stdout = process.getInputStream().readAllBytes();
            int exitCode = process.waitFor();
            return new Output(exitCode, new String(stdout, StandardCharsets.UTF_8),
                    new String(Files.readAllBytes(stderr.toPath()), StandardCharsets.UTF_8).trim());
        } finally {
            stderr.delete();
        }
    }

    private static final class Output {
        final int exitCode;
        final String stdout;
        final String stderr;

        Output(int exitCode, String stdout, String stderr) {
            this.exitCode = exitCode;
            this.stdout = stdout;
            this.stderr = stderr;
        }
    }
}
