/*
 * Brings picked files, files already written at savePath and recorded audio into app storage and
 * registers each as a resource, or sends them to OCR instead. onActivityResult turns a request
 * code into a type (0 image, 1 video, 2 audio, 3 document) and passes a Uri to handleUri or a path
 * to importFile. processFileAsync checks size and quota, hashes the content and reuses an already
 * stored copy with the same hash. Otherwise importPath re-encodes images or copies other files,
 * onFileCopied sends videos once through compressVideo, and saveFile renames the stored file to
 * its hash and adds it through ResourceRepository. The listener hears onStart when work begins and
 * onFinish at the end of the saving, rejection and quota paths.
 */
package app.media;

import task.BackgroundTask;
import task.TaskExecutor;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import app.media3.VideoCompressor;
import app.repository.ResourceRepository;

import account.CollectQuotaManager;
import account.OcrHelper;

import com.dorrivo.notes.R;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.dorrivo.notes.db.entity.ResourceEntity;
import com.dorrivo.notes.widget.dialog.OcrResultDialog;

import androidx.annotation.Nullable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.androidbaseconfig.util.album.MediaBean;
import net.evmedor.androidbaseconfig.widget.dialog.LoadDialog;

import app.crypto.DigestUtils;
import app.ui2.ActivityUtils;
import app.ui2.BitmapUtils;
import app.ui2.CollectionUtils;
import app.ui2.FileHelper;
import app.ui2.ToastUtil;

import event.AppEventBus;

import popup.AudioRecordPopup;

public class FileImporter {
    /**
     * Each entry keeps its leading dot because it is compared with the lowercased text from a
     * document name's last dot on, under request code 104.
     */
    public final List<String> allowedSuffixes; // 允许添加的文件后缀
    public final Activity activity;
    /**
     * Passed unchanged to every ResourceRepository.addResource call this importer makes.
     */
    public final int functionType;
    public ImportListener listener;
    /**
     * Path of a file the caller expects another screen to write; request codes 101 and 108 read it
     * instead of the Intent, and onActivityResult clears it on every call.
     */
    public String savePath;
    /**
     * Created on the first startRecording and reused afterwards, so its listener is attached once.
     */
    public AudioRecordPopup recordDialog;

    public FileImporter(Activity activity, int functionType) {
        this.activity = activity;
        this.functionType = functionType;
        allowedSuffixes = new ArrayList<>();
        allowedSuffixes.add(".docx");
        allowedSuffixes.add(".doc");
        allowedSuffixes.add(".xlsx");
        allowedSuffixes.add(".xls");
        allowedSuffixes.add(".txt");
        allowedSuffixes.add(".pdf");
        allowedSuffixes.add(".ppt");
        allowedSuffixes.add(".pptx");
    }

    /**
     * True means the length was rejected; checkFileSize has then already shown a toast and called
     * onFinish.
     */
    public static boolean isInvalidFileSize(FileImporter importer, long fileLength) {
        return importer.checkFileSize(fileLength);
    }

    public static int getFunctionType(FileImporter importer) {
        return importer.functionType;
    }

    public static void startImportPath(FileImporter importer, int dealType, Uri uri, String path, String fileMD5, int type, boolean deleteOriginalFile) {
        importer.importPath(dealType, uri, path, fileMD5, type, deleteOriginalFile);
    }

    public static ImportListener getListener(FileImporter importer) {
        return importer.listener;
    }

    public static Activity getActivity(FileImporter importer) {
        return importer.activity;
    }

    public static void showOcrResult(FileImporter importer, String dialogContent) {
        importer.showOcrDialog(dialogContent);
    }

    public static AudioRecordPopup getRecordDialog(FileImporter importer) {
        return importer.recordDialog;
    }

    /**
     * Hands the text confirmed in the OCR result dialog to the listener; does nothing without one.
     */
    public final void notifyResult(String result) {
        if (listener != null) {
            listener.onResult(result);
        }
    }

    public void recognizeFile(String filePath) {
        recognizeUri(filePath, null);
    }

    /**
     * Only forwarded to OcrResultDialog.setResult; setTodo sets it.
     */
    public boolean todo;

    public void recordInBackground() {
        TaskExecutor.getInstance().post(this::startRecording);
    }

    public final void startRecording() {
        // The popup opens only when requestIfNeeded returns false; otherwise nothing is shown.
        if (!ActivityUtils.requestIfNeeded(activity, Manifest.permission.RECORD_AUDIO)) {
            if (recordDialog == null) {
                recordDialog = new AudioRecordPopup(activity);
                recordDialog.setUploadWhenRecord(true);
                recordDialog.setListener(new RecordDialogListener(this));
            }
            recordDialog.showAt(activity.getWindow().getDecorView());
        }
    }

    /**
     * Routes each handled request code to a type: 201, 105 and 101 give 0; 202, 103 and 108 give
     * 1; 203, 106 and 107 give 2; 104 gives 3. Only 107 and the savePath codes ask for the source
     * to be deleted, and isNeedOcr is honoured by the Uri paths and by 101 only.
     */
    public void onActivityResult(int requestCode, @Nullable Intent data, boolean isNeedOcr) {
        if (data != null && (requestCode == 201 ||
                requestCode == 202 ||
                requestCode == 203)) {
            List<MediaBean> mediaBeans = (ArrayList<MediaBean>) data.getSerializableExtra("backData");
            if (CollectionUtils.isNotEmpty(mediaBeans)) {
                for (MediaBean mediaBean : mediaBeans) {
                    // Every picked item goes through handleUri separately, so one unreadable name
                    // toasts without stopping the rest.
                    handleUri(mediaBean.uri, //处理选取的文件的Uri
                            requestCode == 201 ? 0
                                    : (requestCode == 202 ? 1
                                    : 2), false, isNeedOcr);
                }
            }
        } else if (data != null && requestCode == 105) {
            handleUri(data.getData(), 0, false, isNeedOcr);
        } else if (requestCode == 101) {
            // These codes read the file at savePath and ignore data, so they run even when data is
            // null.
            if (FileHelper.fileExists(BaseApplication.instance, savePath)) {
                if (isNeedOcr) {
                    recognizeFile(savePath);
                } else {
                    // true asks for the file at savePath to be removed once it has been stored.
                    importFile(null, savePath, 0, true);
                }
            }
        } else if (data != null && requestCode == 103) {
            handleUri(data.getData(), 1, false, isNeedOcr);
        } else if (requestCode == 108) {
            if (FileHelper.fileExists(BaseApplication.instance, savePath)) {
                importFile(null, savePath, 1, true);
            }
        } else if (data != null && (requestCode == 106 ||
                requestCode == 107)) {
            handleUri(data.getData(), 2,
                    requestCode == 107, isNeedOcr);
        } else if (data != null && requestCode == 104) {
            //先判断选取的文件是存在的
            //再判断选取的文件的格式类型是允许的
            Uri uri = data.getData();
            boolean fileNameIsValid = false;
            if (uri != null) {
                String fileName = FileHelper.getFileName(BaseApplication.instance, uri);
                if (!TextUtils.isEmpty(fileName)) {
                    String suffix = null;
                    if (fileName.contains(".")) {
                        // Takes the text from the last dot: "Report.PDF" gives ".PDF", which
                        // matches ".pdf" after lowercasing, while "data.tar.gz" gives ".gz" and is
                        // refused.
                        suffix = fileName.substring(fileName.lastIndexOf("."));
                    }
                    if (!TextUtils.isEmpty(suffix)) {
                        fileNameIsValid = allowedSuffixes.contains(suffix.toLowerCase());
                    }
                }
            }
            if (fileNameIsValid) {
                handleUri(uri, 3, false, isNeedOcr);
            } else {
                // Reached when the name is unknown, has no dot or its suffix is not in
                // allowedSuffixes.
                ToastUtil.postLongResToast(BaseApplication.instance, R.string.file_select_tip);
            }
        }
        // Cleared whatever branch ran, so a later result cannot reuse an old path.
        savePath = null;
    }

    /**
     * Moves a stored file to a name made from its hash and extension, then registers it; dealType
     * and the hash are only passed through to onSaved.
     */
    public final void saveFile(int dealType, String actPath, String fileName, String fileMD5, int type) {
        if (actPath != null) {
            String suffix = actPath.substring(actPath.lastIndexOf("."));
            String savePath;
            // With fileMD5 "abc" and actPath ending "clip.mp4", newFileName is "abc.mp4", so
            // identical content of one type lands on one name.
            String newFileName = fileMD5 + suffix;
            if (type == 0) {
                savePath = MediaFileHelper.picPath(BaseApplication.instance, newFileName);
            } else if (type == 1) {
                savePath = MediaFileHelper.videoPath(BaseApplication.instance, newFileName);
            } else if (type == 2) {
                savePath = MediaFileHelper.audioFilePath(BaseApplication.instance, newFileName);
            } else {
                savePath = MediaFileHelper.filePath(BaseApplication.instance, newFileName);
            }
            if (TextUtils.isEmpty(savePath)) {
                ToastUtil.postShortResToast(BaseApplication.instance, R.string.file_name_error);
                if (listener != null) {
                    listener.onFinish();
                }
            } else {
                // Measured before the rename, while the file is still at actPath.
                long length = FileHelper.getFileLengthByPath(actPath);
                // When the rename fails, the file at actPath is deleted and registration still
                // proceeds with savePath.
                if (!FileHelper.renameFile(actPath, savePath)) {
                    FileHelper.deleteFileIfExists(actPath);
                }
                // The md5 given to onSaved is the hash with the length appended, e.g. "abc" and
                // 2048 bytes give "abc2048"; onFinish is only called here when a listener is set.
                ResourceRepository.getInstance().addResource(type, functionType, savePath, fileName, length, resourceBean -> {
                    if (listener != null) {
                        listener.onSaved(dealType, resourceBean, type, savePath, fileName, fileMD5 + length, resourceBean.getMediaType());
                        listener.onFinish();
                    }
                });
            }
        } else {
            // A null actPath means the copy produced no file; onFinish and the failure toast are
            // posted through TaskExecutor.
            TaskExecutor.getInstance().post(() -> {
                if (listener != null) {
                    listener.onFinish();
                }
                ToastUtil.postShortResToast(BaseApplication.instance, R.string.add_fail_file_operate_error);
            });
        }
    }

    /**
     * Accepts only the adapter type, whose empty onResult lets callers skip OCR results.
     */
    public void setListener(ImportListenerAdapter onDealListener) {
        this.listener = onDealListener;
    }

    /**
     * Must be set before launching a request whose result arrives as code 101 or 108.
     */
    public void setSavePath(String saveFilePath) {
        this.savePath = saveFilePath;
    }

    public void setTodo(boolean todo) {
        this.todo = todo;
    }

    /**
     * Ends the listener's progress before the dialog opens; adding from the dialog goes to
     * notifyResult.
     */
    public final void showOcrDialog(String dialogContent) {
        if (listener != null) {
            listener.onFinish();
        }
        OcrResultDialog dialog = new OcrResultDialog(activity);
        dialog.setResult(todo, dialogContent);
        dialog.setOnAddListener(this::notifyResult);
        dialog.show();
    }

    /**
     * Rejects empty files and anything of 524288000 bytes (500 × 1024 × 1024) or more: 524287999
     * bytes passes, 524288000 fails. On rejection it calls onFinish and toasts, so callers only
     * need to stop.
     */
    public final boolean checkFileSize(long fileLength) {
        // 上限为 500 MB
        if (fileLength == 0 || fileLength >= 524288000L) {
            if (listener != null) {
                listener.onFinish();
            }
            ToastUtil.postShortToast(BaseApplication.instance,
                    fileLength == 0 ? activity.getString(R.string.please_choose_file_size_above_0) :
                            activity.getString(R.string.please_choose_file_size_below_, 500));
            return true;
        }
        return false;
    }

    /**
     * 异步添加附件
     *
     * @param uri                正常的uri
     * @param path               真实路径
     * @param type               文件类型（0 图片，1 视频，2 音频，3 文件）
     * @param deleteOriginalFile 添加后是否删除原文件
     */
    public void importFile(Uri uri, String path, int type, boolean deleteOriginalFile) {
        processFileAsync(0, uri, path, type, deleteOriginalFile);
    }

    /**
     * Calls onStart on the caller's thread, then does the size, quota and hash work in a
     * BackgroundTask handed to TaskExecutor.execute.
     */
    public void processFileAsync(int dealType, Uri uri, String path, int type, boolean needDelete) {
        if (listener != null) {
            listener.onStart();
        }
        // Files ending in ".rm" are treated as video, whatever type the caller gave.
        if (path.endsWith(".rm")) {
            type = 1;
        }
        // Effectively final copy so the anonymous task can read the possibly changed type.
        int finalType = type;
        TaskExecutor.getInstance().execute(new BackgroundTask() {
            @Override
            public void run() {
                long size = FileHelper.getFileSize(BaseApplication.instance, uri, path);
                // Size failures return here; checkFileSize already ended the listener's progress.
                if (checkFileSize(size)) {
                    return;
                }
                // Size and quota are checked before the content is hashed; a quota refusal ends
                // with onFinish only.
                if (CollectQuotaManager.getInstance().checkUserSpaceWithSize(size)) {
                    String md5Str = DigestUtils.digestStream(FileHelper.openInputStream(BaseApplication.instance, uri, path));
                    // Hash plus the extension from the path's last dot: hash "abc" for
                    // "/x/song.m4a" gives "abc.m4a".
                    String md5FileName = md5Str + path.substring(path.lastIndexOf("."));
                    String savePath;
                    if (finalType == 0) {
                        savePath = MediaFileHelper.picPath(BaseApplication.instance, md5FileName);
                    } else if (finalType == 1) {
                        savePath = MediaFileHelper.videoPath(BaseApplication.instance, md5FileName);
                    } else if (finalType == 2) {
                        savePath = MediaFileHelper.audioFilePath(BaseApplication.instance, md5FileName);
                    } else {
                        savePath = MediaFileHelper.filePath(BaseApplication.instance, md5FileName);
                    }
                    // A stored file already named by this hash holds identical content, so it is
                    // registered again without copying, and only the source is deleted when asked.
                    if (FileHelper.fileExists(BaseApplication.instance, savePath)) {
                        String fileName = path.substring(path.lastIndexOf(File.separator) + 1);
                        ResourceRepository.getInstance().addResource(finalType, functionType, savePath,
                                fileName, size, resource -> {
                                    if (listener != null) {
                                        listener.onSaved(dealType, resource, finalType, savePath, fileName, md5Str + size, resource.getMediaType());
                                        listener.onFinish();
                                    }
                                });
                        if (needDelete) {
                            FileHelper.deleteFileIfExists(path);
                        }
                    } else {
                        // No stored copy yet; the hash is passed on so importPath and saveFile can
                        // reuse it.
                        importPath(dealType, uri, path, md5Str, finalType, needDelete);
                    }
                } else {
                    if (listener != null) {
                        listener.onFinish();
                    }
                }
            }
        });
    }

    /**
     * Writes the file to a first path named after its original file name, then hands it to
     * saveFile, directly or after an async copy through onFileCopied; saveFile then renames it to
     * the hash-based name.
     */
    public final void importPath(int dealType, Uri uri, String path, String fileMD5, int type, boolean deleteOriginalFile) {
        String fileName = path.substring(path.lastIndexOf(File.separator) + 1);
        String savePath = null;
        if (type == 0) {
            savePath = MediaFileHelper.picPath(BaseApplication.instance, fileName);
        } else if (type == 1) {
            savePath = MediaFileHelper.videoPath(BaseApplication.instance, fileName);
        } else if (type == 2) {
            savePath = MediaFileHelper.audioFilePath(BaseApplication.instance, fileName);
        } else if (type == 3) {
            savePath = MediaFileHelper.filePath(BaseApplication.instance, fileName);
        }
        // Types outside 0–3 leave savePath null and return here after a toast, without calling
        // onFinish.
        if (TextUtils.isEmpty(savePath)) {
            ToastUtil.postShortResToast(BaseApplication.instance, R.string.base_file_copy_error);
            return;
        }
        boolean newPathCompress = false;
        // Images are decoded and written again, rotated by their EXIF angle, so the stored bytes
        // differ from the source and the hash is taken again; an exception before newPathCompress
        // is set sends the image through the plain copy below instead.
        if (type == 0) {
            int angle = BitmapUtils.getExifRotation(BaseApplication.instance, uri, path);
            Bitmap bitmap = null, tempResult = null;
            try {
                bitmap = BitmapUtils.decodeUriBitmap(BaseApplication.instance, uri, path);
                // An older file at savePath is removed before the new bitmap is saved there.
                FileHelper.deleteFileIfExists(savePath);
                if (angle != 0) { // 修正旋转
                    tempResult = BitmapUtils.rotateBitmap(bitmap, angle);
                    FileHelper.saveBitmap(BaseApplication.instance, tempResult, savePath, true);
                } else {
                    FileHelper.saveBitmap(BaseApplication.instance, bitmap, savePath, true);
                }
                newPathCompress = true;
                //处理copy过程中的md5变化
                fileMD5 = DigestUtils.digestStream(FileHelper.openPathInputStream(BaseApplication.instance, savePath));
            } catch (Exception e) {
                // 出错时保留传入的 md5
            } finally {
                // Both bitmaps are recycled on every outcome, including failure.
                if (bitmap != null) {
                    bitmap.recycle();
                }
                if (tempResult != null) {
                    tempResult.recycle();
                }
            }
        }
        // 不是压缩的图片则进行copy
        if (!newPathCompress) {
            // The source already sits at the target path, so no copy is made and it goes to
            // saveFile after the quota check.
            if (savePath.equals(path) &&
                    FileHelper.fileExists(BaseApplication.instance, savePath)) {
                long length = FileHelper.getFileLengthByPath(savePath);
                if (CollectQuotaManager.getInstance().checkUserSpaceWithSize(length)) {
                    if (fileMD5 == null) {
                        saveFile(dealType, savePath, fileName, DigestUtils.digestStream(FileHelper.openPathInputStream(BaseApplication.instance, savePath)), type);
                    } else {
                        saveFile(dealType, savePath, fileName, fileMD5, type);
                    }
                } else {
                    if (listener != null) {
                        listener.onFinish();
                    }
                }
            } else {
                String finalMd5Str = fileMD5;
                // fileMD5 may be reassigned above, so an effectively final copy is captured for
                // the callback; onFileCopied treats a null copied path as a failed copy.
                FileHelper.copyToFileAsync(BaseApplication.instance, uri, path, savePath, actSP -> onFileCopied(finalMd5Str, dealType, fileName, type, deleteOriginalFile, path, actSP));
            }
        } else {
            // Re-encoded image: only the quota check remains before saveFile.
            long length = FileHelper.getFileLengthByPath(savePath);
            if (CollectQuotaManager.getInstance().checkUserSpaceWithSize(length)) {
                if (fileMD5 == null) {
                    saveFile(dealType, savePath, fileName, DigestUtils.digestStream(FileHelper.openPathInputStream(BaseApplication.instance, savePath)), type);
                } else {
                    saveFile(dealType, savePath, fileName, fileMD5, type);
                }
            } else {
                if (listener != null) {
                    listener.onFinish();
                }
            }
        }
    }

    /**
     * Finishes an async copy: a video not yet compressed is diverted once to compressVideo;
     * otherwise the file is quota-checked, handed to saveFile and, if needDelete, the source at
     * actMP is removed.
     */
    public final void onFileCopied(String md5Str, int dealType, String fileName, int finalType, boolean needDelete, String actMP, String actSP) {
        // compressedPaths keeps the second pass from compressing again: compressVideo re-enters
        // here with its output path, which it has already added.
        if (actSP != null && finalType == 1 && !compressedPaths.contains(actSP)) {
            compressVideo(dealType, fileName, needDelete, actMP, actSP);
            return;
        }
        if (actSP != null) {//转存成功
            long length = FileHelper.getFileLengthByPath(actSP);
            if (CollectQuotaManager.getInstance().checkUserSpaceWithSize(length)) {
                // After compression md5Str is null, so the hash is taken from the compressed file.
                if (md5Str == null) {
                    saveFile(dealType, actSP, fileName, DigestUtils.digestStream(FileHelper.openPathInputStream(BaseApplication.instance, actSP)), finalType);
                } else {
                    saveFile(dealType, actSP, fileName, md5Str, finalType);
                }
                // 需要移动才删除
                if (needDelete) {
                    // The source is removed only after the quota check passed and saveFile was
                    // called.
                    FileHelper.deleteFileIfExists(actMP);
                }
            } else {
                if (listener != null) {
                    listener.onFinish();
                }
            }
        } else {// 转存失败
            if (listener != null) {
                listener.onFinish();
            }
        }
    }

    /** The results of this importer's compressions, which are stored as they are. */
    public final Set<String> compressedPaths = Collections.synchronizedSet(new HashSet<>());

    /**
     * A video is stored compressed (VideoCompressor, by ffmpeg): the copy is replaced by the
     * compressed file, or by the original when compression fails or gives a larger file.
     */
    public final void compressVideo(int dealType, String fileName, boolean needDelete, String actMP, String actSP) {
        // Registered before compression starts so the result event finds a subscriber; it stays
        // registered until its own result arrives.
        AppEventBus.get().register(new Object() {
            @Subscribe(tags = {@Tag(VideoCompressor.COMPRESS_SUCCESS_EVENT), @Tag(VideoCompressor.COMPRESS_FAILURE_EVENT)}, thread = EventThread.MAIN_THREAD)
            public void onCompressed(String[] result) {
                // Several compressions may run at once: only this video's result is taken.
                if (!actSP.equals(result[0])) {
                    return;
                }
                AppEventBus.get().unregister(this);
                // The copy at actSP is deleted before the path in result[1] is stored.
                FileHelper.deleteFileIfExists(actSP);
                String path = result[1];
                compressedPaths.add(path);
                // A null hash makes onFileCopied hash the new file; type 1 with a path now in
                // compressedPaths goes straight to saving.
                TaskExecutor.getInstance().execute(() -> onFileCopied(null, dealType, fileName, 1, needDelete, actMP, path));
            }
        });
        VideoCompressor.compressVideo(activity, actSP);
    }

    public void recognizeUri(String filePath, Uri uri) {
        // Nothing happens, and onStart is not called, when OCR is not allowed or the activity is
        // null.
        CollectQuotaManager.getInstance().checkOcr(ocr -> {
            if (ocr && activity != null) {
                if (listener != null) {
                    listener.onStart();
                }
                String cachePath = FileHelper.getCacheSubDir(activity, "ocr_cache");
                // The file is copied under the ocr_cache directory with the current time appended
                // to the name, and recognition is posted once the copy finishes; a null copied
                // path makes recognizeImage end with onFinish.
                FileHelper.copyToFileAsync(activity, uri, filePath, cachePath + System.currentTimeMillis(), cachedPath -> TaskExecutor.getInstance().post(() -> recognizeImage(cachedPath)));
            }
        });
    }


    /**
     * Derives a file name for the Uri, rejects names without an extension and .psd files, then
     * starts OCR or an import.
     */
    public final void handleUri(Uri uri, int type, boolean deleteOriginalFile, boolean isNeedOcr) {
        String name = FileHelper.getFileName(BaseApplication.instance, uri);
        if (name != null) {
            // Keeps only the last path component of the reported name.
            name = new File(name).getName();
            if (".".equals(name) || "..".equals(name)) {
                name = null;
            }
        }
        if (name == null || !name.contains(".")) {
            // Falls back to the real path when the reported name is missing or has no extension.
            String path = FileHelper.getRealPath(BaseApplication.instance, uri);
            if (path != null) {
                name = path.substring(path.lastIndexOf("/"));
            }
        }
        if (name != null && name.contains(".")) {
            // Checked case-insensitively, so "Art.PSD" is refused as well.
            if (name.toLowerCase().endsWith(".psd")) {
                ToastUtil.postShortResToast(BaseApplication.instance, R.string.current_no_support_psd_file_upload);
            } else {
                // Path built from the name by MediaFileHelper.filePath; later steps take the file
                // name and extension from it, while importFile also receives the Uri.
                String fPath = MediaFileHelper.filePath(BaseApplication.instance, name);
                if (isNeedOcr) {
                    recognizeUri(fPath, uri);
                } else {
                    importFile(uri, fPath, type, deleteOriginalFile);
                }
            }
        } else {
            ToastUtil.postShortResToast(BaseApplication.instance, R.string.file_get_error);
        }
    }

    /**
     * A null path, from a failed cache copy, ends the listener's progress; otherwise a LoadDialog
     * stays open until OcrCallback dismisses it.
     */
    public final void recognizeImage(String path) {
        if (path != null) {
            File file = new File(path);
            LoadDialog dlg = new LoadDialog(activity);
            dlg.show();
            OcrHelper.getInstance()
                    .setListener(new OcrCallback(this, dlg))
                    .recognize(file);
        } else if (listener != null) {
            listener.onFinish();
        }
    }

    /**
     * onStart marks the start of work, onSaved reports each stored resource with its hash plus
     * length as md5, onFinish ends the work, and onResult carries OCR text confirmed in the
     * dialog.
     */
    public interface ImportListener {
        void onResult(String result);

        void onStart();

        void onSaved(int dealType, ResourceEntity bean, int type, String path, String fileName, String md5, String mediaType);

        void onFinish();
    }

    /**
     * Gives onResult an empty body, so subclasses that never use OCR implement only onStart,
     * onSaved and onFinish.
     */
    public abstract static class ImportListenerAdapter implements ImportListener {
        @Override
        public void onResult(String html) {

        }
    }
}
