/*
 * Stand-in for the Baidu OCR SDK's com.baidu.ocr.sdk.OCR (Baidu AI OCR, served by no registry; the
 * real one sends the image to Baidu's cloud). It replaces OCR for account/OcrHelper and hands the
 * image to the tesseract command (Debian's tesseract-ocr, with the chi-sim data for Chinese); each
 * non-blank output line is one recognized line. Results arrive on the main thread, as the SDK's do.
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

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class OCR {

    private static OCR instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    /** The local engine needs no token; the listener hears at once that the client is ready. */
    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        listener.onResult(new AccessToken());
    }

    public void recognizeGeneralBasic(GeneralBasicParams params, OnResultListener<GeneralResult> listener) {
        new Thread(() -> {
            try {
                Process process = new ProcessBuilder("tesseract", params.getImageFile().getAbsolutePath(),
                        "stdout", "-l", "chi_sim+eng").start();
                List<WordSimple> words = new ArrayList<>();
                try (BufferedReader reader = new BufferedReader(
                        new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        if (!line.trim().isEmpty()) {
                            words.add(new WordSimple(line.trim()));
                        }
                    }
                }
                String errors = readAll(process.getErrorStream());
                int exit = process.waitFor();
                if (exit != 0) {
                    deliverError(listener, new OCRError(exit, errors));
                } else {
                    mainHandler.post(() -> listener.onResult(new GeneralResult(words)));
                }
            } catch (Exception e) {
                deliverError(listener, new OCRError(-1, String.valueOf(e.getMessage())));
            }
        }).start();
    }

    private void deliverError(OnResultListener<?> listener, OCRError error) {
        mainHandler.post(() -> listener.onError(error));
    }

    private static String readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
