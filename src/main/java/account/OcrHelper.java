/*
 * Runs text recognition on image files through the Baidu OCR SDK and reports the text to one
 * caller-supplied listener. The single instance starts an access-token request when it is
 * constructed. recognize first writes a downsampled copy of the image into an app cache folder,
 * then sends that copy to the SDK's general basic recognizer. The recognized lines are joined into
 * HTML and plain-text forms. The token callback and every recognition callback read the same
 * listener field.
 */
package account;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.baidu.ocr.sdk.exception.OCRError;
import com.dorrivo.notes.R;

import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.OCR;

import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.WordSimple;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import net.evmedor.androidbaseconfig.BaseApplication;

import app.ui2.BitmapUtils;
import app.ui2.FileHelper;
import app.ui2.Logger;
import app.ui2.ToastUtil;

public class OcrHelper {

    /**
     * Besides the recognition outcomes, a failed token request in the constructor also arrives at
     * onError, so onError can fire without any recognize call.
     */
    public interface OcrListener {

        /**
         * @param html    每行前加<br>的html文本
         * @param content 原文本
         */
        void onSuccess(String html, String content);

        /**
         * 没有文字
         */
        void onEmpty(String msg);

        /**
         * 识别失败
         */
        void onError(String msg);
    }

    /**
     * Read when a callback runs, not when recognize is called, so replacing it sends results of
     * requests still in flight to the new listener; when null, the failure toasts still appear.
     */
    private OcrListener listener;

    /**
     * Returns the singleton, which is this same object because the constructor is private, so
     * calls chain as getInstance().setListener(l).recognize(f).
     */
    public OcrHelper setListener(OcrListener listener) {
        this.listener = listener;
        return Holder.instance;
    }

    public static OcrHelper getInstance() {
        return Holder.instance;
    }

    /**
     * The JVM initialises Holder once, on first access, so the constructor and its token request
     * run exactly once even with concurrent callers.
     */
    private static class Holder {
        static OcrHelper instance = new OcrHelper();
    }

    /**
     * Uses the application context from BaseApplication; a successful token result is ignored, and
     * only failure is surfaced.
     */
    private OcrHelper() {
        OCR.getInstance(BaseApplication.instance).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
            }

            @Override
            public void onError(OCRError ocrError) {
                StringBuilder sb = new StringBuilder();
                String ocrErrorCode = "ocrErrorCode=" + ocrError.getErrorCode();
                String ocrErrorMessage = "  ocrErrorMessage=" + ocrError.getMessage();
                sb.append(ocrErrorCode);
                sb.append(ocrErrorMessage);

                ToastUtil.postShortResToast(BaseApplication.instance, R.string.recognize_fail);
                if (listener != null) {
                    listener.onError(BaseApplication.instance.getString(R.string.recognize_fail));
                }

            }
        }, BaseApplication.instance);
    }

    /**
     * Decodes twice: first only the bounds, to choose a sample size against a 480x800 box, then
     * the pixels at that size. It writes them at quality 90 to a new timestamp-named cache file.
     */
    private File compressImage(File file) {
        String dir = FileHelper.getCacheSubDir(BaseApplication.instance, "ocr_cache");
        // dir ends with a separator, so the timestamp names a file inside the directory, like
        // ocr_cache/1712345678901.
        String savePath = dir + String.valueOf(System.currentTimeMillis());
        File saveFile = new File(savePath);
        String path = file.getPath();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this fills outWidth and outHeight without allocating
        // pixels, so the returned bitmap is discarded.
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        int w = options.outWidth;
        int h = options.outHeight;
        int ww = 480;
        int hh = 800;
        int be = 1;
        // Integer division picks a power-of-ten-free sample size; e.g. a 4000x3000 landscape gives
        // 4000/480 = 8, and a square image (w == h) is sampled by its width the same way.
        if (w >= h && w > ww) {
            be = w / ww;
        } else if (w < h && h > hh) {
            be = h / hh;
        }
        if (be <= 0) {
            be = 1;
        }
        options.inSampleSize = be;
        bitmap = BitmapFactory.decodeFile(path, options);
        try {
            // Any failure here, including a null bitmap from an unreadable file, becomes a
            // RuntimeException that recognize's catch turns into onError.
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(saveFile));
            bitmap.compress(BitmapUtils.getDefaultCompressFormat(), 90, bos);
            bos.flush();
            bos.close();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return saveFile;
    }

    public void recognize(File originFile) {
        try {
            File file = compressImage(originFile);
            GeneralBasicParams ocrRequest = new GeneralBasicParams();
            ocrRequest.setImageFile(file);
            // Logs the compressed copy's size, not the original's.
            Logger.info("ocr file length:" + file.length());
            OCR.getInstance(BaseApplication.instance).recognizeGeneralBasic(ocrRequest, new OnResultListener<GeneralResult>() {
                @Override
                public void onResult(GeneralResult baseBinding) {
                    StringBuilder html = new StringBuilder();
                    StringBuilder content = new StringBuilder();
                    StringBuilder br = new StringBuilder();
                    // Each separator is prepended, so the words "a" and "b" give html "<br>a<br>b"
                    // and content "\na\nb"; br joins them bare only for the emptiness test.
                    for (WordSimple item : baseBinding.getWordList()) {
                        br.append(item.getWords());
                        html.append("<br>").append(item.getWords());
                        content.append("\n").append(item.getWords());
                    }
                    if (listener != null) {
                        // Trimming makes an empty word list or whitespace-only words count as no
                        // text.
                        if (TextUtils.isEmpty(br.toString().trim())) {
                            listener.onEmpty(BaseApplication.instance.getString(R.string.can_not_ocr_this_photo));
                        } else {
                            listener.onSuccess(html.toString(), content.toString());
                        }
                    }
                }

                @Override
                public void onError(OCRError ocrError) {
                    Logger.debug("ocrError.getErrorCode=" + ocrError.getErrorCode() + "  " + "ocrError.getMessage=" + ocrError.getMessage());
                    ToastUtil.postShortResToast(BaseApplication.instance, R.string.recognize_fail);
                    if (listener != null) {
                        listener.onError(BaseApplication.instance.getString(R.string.recognize_fail));
                    }
                }
            });
        } catch (Exception e) {
            ToastUtil.postShortResToast(BaseApplication.instance, R.string.recognize_fail);
            if (listener != null) {
                listener.onError(BaseApplication.instance.getString(R.string.recognize_fail));
            }
        }
    }

}
