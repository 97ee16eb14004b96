/*
 * Builds and launches Android intents for camera capture, image cropping, media and file pickers,
 * dialing and system settings screens. Most launchers first check a precondition through
 * ActivityUtils, such as a denied permission or an invalid activity, and return quietly when it
 * fails. Results come back to onActivityResult under one of the REQUEST_ constants: to the
 * Fragment when one is passed, otherwise to the Activity. Methods that give another app a target
 * file return that path, so the caller can read the file once the result arrives, or return null
 * when nothing was launched. Most successful launches set the shared static flag
 * BaseApplication.initialized to true, and failures are reported with short toasts from string
 * resources.
 */
package app.ui2;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.androidbaseconfig.R;

/**
 * 唤起系统内View应用、跳转到系统相关设置界面等功能的工具类。会根据情况显示toast
 */
public class IntentUtils {

    /**
     * Request codes passed to startActivityForResult; callers compare them in onActivityResult to
     * tell which launch a result belongs to, so each value here must stay distinct.
     */
    public static final int REQUEST_CAMERA_PHOTO = 101;
    public static final int REQUEST_CROP = 102;
    public static final int REQUEST_PICK_VIDEO = 103;
    public static final int REQUEST_PICK_FILE = 104;
    public static final int REQUEST_PICK_IMAGE = 105;
    public static final int REQUEST_PICK_AUDIO = 106;
    public static final int REQUEST_RECORD_AUDIO = 107;
    public static final int REQUEST_CAPTURE_VIDEO = 108;

    /**
     * 调用相机拍照
     */
    public static String takePhotoToPath(FragmentActivity activity, String path) {
        // A null Fragment sends the result to the activity; the path is returned only when the
        // camera was launched, otherwise null.
        return takePhotoToFile(activity, null, path);
    }


    /**
     * Zero aspect and zero size make cropPhotoFull send no aspect or output extras, and no temp
     * copy is made first.
     */
    public static String cropPhoto(Activity activity, String path) {
        return cropPhotoFull(activity, path, 0, 0, 0, 0, false);
    }


    public static String cropPhotoWithAspect(Activity activity, String path,
                                             int aspectX, int aspectY) {
        // Zero output sizes make cropPhotoFull leave out outputX/outputY, so only the aspect ratio
        // is requested.
        return cropPhotoWithSize(activity, path, aspectX, aspectY, 0, 0);
    }


    public static String cropPhotoWithSize(Activity activity, String path,
                                           int aspectX, int aspectY, int outputX, int outputY) {
        return cropPhotoFull(activity, path, aspectX, aspectY, outputX, outputY, false);
    }


    /**
     * Launches the crop action on the image at path and returns the path the cropped image will be
     * written to, or null when the source is missing, has no media Uri, or the launch fails;
     * deviceHasCopy true copies the source to a temp file first.
     */
    public static String cropPhotoFull(Activity activity, String path,
                                       int aspectX, int aspectY, int outputX, int outputY,
                                       boolean deviceHasCopy) {
        // A missing source shows the not-found toast and returns before any intent is built.
        if (!FileHelper.fileExists(activity, path)) {
            ToastUtil.postShortResToast(activity, R.string.base_uncheck_this_photo);
            return null;
        }
        Exception ex;
        // Starts as the source path but is reassigned on every route that reaches the successful
        // return.
        String targetPath = path;
        try {
            if (deviceHasCopy) {
                // Only this call's local path changes, so a retry from the catch path below
                // receives the caller's original path and copies it here.
                path = FileHelper.copyToTempFile(activity, path);
            }
            Uri ifile = FileHelper.getMediaUri(activity, path);
            // No Uri for the source returns null without a toast.
            if (ifile == null) return null;
            Intent intent = new Intent("com.android.camera.action.CROP");
            // Grants the receiving crop app read and write access to the Uris passed in this
            // intent.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.setDataAndType(ifile, "image/*");
            intent.putExtra("crop", "true");
            // Both values must be positive; a zero in either sends no aspect extras at all.
            if (aspectX > 0 && aspectY > 0) {
                intent.putExtra("aspectX", aspectX);
                intent.putExtra("aspectY", aspectY);
            }
            if (outputX > 0 && outputY > 0) {
                intent.putExtra("outputX", outputX);
                intent.putExtra("outputY", outputY);
            }
            //此处手动指定输出的编码格式
            intent.putExtra("outputFormat", BitmapUtils.getDefaultCompressFormat().toString());
            // circleCrop is true only for a positive square aspect: 1:1 gives true, while the
            // 100:101 used by cropPhotoWithQuality gives false.
            intent.putExtra("circleCrop", aspectX > 0 && (aspectX == aspectY));
            // When the Uri from createImageUri resolves to a real path, that Uri becomes the
            // output and its path is returned.
            Uri fileName = FileHelper.createImageUri(activity, FileHelper.generateFileName());
            targetPath = FileHelper.getRealPath(activity, fileName);
            if (targetPath != null) {
                intent.putExtra("output", fileName);
            } else {
                if (Build.VERSION.SDK_INT >= 30) {
                    String newpath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
                    File newfile = new File(newpath, System.currentTimeMillis() + ".png");
                    targetPath = newfile.getPath();
                    intent.putExtra("output", Uri.parse("file://" + newfile.getAbsolutePath()));
                } else {
                    String dir = FileHelper.getExternalCacheSubDir(activity, "crop_img");
                    File newfile = new File(dir, System.currentTimeMillis() + ".png");
                    targetPath = newfile.getPath();
                    intent.putExtra("output", Uri.parse("file://" + newfile.getAbsolutePath()));
                }
            }
            // The result arrives on the activity as REQUEST_CROP; this method has no Fragment
            // parameter.
            activity.startActivityForResult(intent, REQUEST_CROP);
            return targetPath;
        } catch (Exception e) {
            ex = e;
        }
        // An exception whose message contains "not have permission" triggers one retry with
        // deviceHasCopy true, which cannot retry again, so recursion stops after one level; any
        // other failure, or a failed retry, shows the cannot-write toast and returns null.
        if (!deviceHasCopy && ex.getMessage() != null && ex.getMessage().contains("not have permission")) {
            return cropPhotoFull(activity, path, aspectX, aspectY, outputX, outputY, true);
        }
        ToastUtil.postShortResToast(activity, R.string.base_photo_can_not_write);
        return null;
    }


    public static String cropPhotoDefault(Activity activity, String path) {
        return cropPhotoWithQuality(activity, path, 0);
    }


    /**
     * Fixes the aspect at 100:101; a positive quality becomes both output width and height
     * (quality 300 requests 300×300), while 0 or less requests only the aspect.
     */
    public static String cropPhotoWithQuality(Activity activity, String path, int quality) {
        int x = 100;
        int y = 101;
        if (quality > 0) {
            return cropPhotoWithSize(activity, path, x, y, quality, quality);
        }
        return cropPhotoWithAspect(activity, path, x, y);
    }

    /**
     * ACTION_DIAL opens the dialer with the number prefilled from the tel: Uri without placing the
     * call.
     */
    public static void dialPhone(Context context, String number) {
        try {
            // The context is cast to FragmentActivity; a context of another type throws inside the
            // try, as does a failed launch, and both show the call-failed toast.
            if (ActivityUtils.isFragmentActivityPermissionDenied((FragmentActivity) context, Manifest.permission.CALL_PHONE)) {
                return;
            }
            Intent dialIntent = new Intent();
            dialIntent.setAction(Intent.ACTION_DIAL);
            dialIntent.setData(Uri.parse("tel:" + number));
            context.startActivity(dialIntent);
            BaseApplication.initialized = true;
        } catch (Exception e) {
            ToastUtil.postShortResToast(context, R.string.base_call_phone_fail);
        }
    }

    /**
     * Opens this app's details page in system settings; any failure is swallowed with no toast.
     */
    public static void openAppSettings(Activity activity) {
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + activity.getPackageName()));
            activity.startActivity(intent);
            BaseApplication.initialized = true;
        } catch (Exception e) {

        }
    }

    /**
     * From API 26 the package goes in EXTRA_APP_PACKAGE, below that in the "app_package" and
     * "app_uid" extras; launch failures are not caught here.
     */
    public static void openNotificationSettings(Activity activity) {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", activity.getPackageName());
            intent.putExtra("app_uid", activity.getApplicationInfo().uid);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    public static void openSystemSettings(Activity activity) {
        // There is no try block, so ActivityNotFoundException from the launch reaches the caller.
        activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
        BaseApplication.initialized = true;
    }

    public static void recordAudio(Activity activity) {
        recordAudio(activity, null);
    }

    /**
     * Checks MODIFY_AUDIO_SETTINGS before launching the sound recorder; if no app handles the
     * intent, a toast is shown.
     */
    public static void recordAudio(Activity activity, Fragment fragment) {
        if (ActivityUtils.isPermissionDenied(activity, Manifest.permission.MODIFY_AUDIO_SETTINGS)) {
            return;
        }
        try {
            Intent localIntent = new Intent("android.provider.MediaStore.RECORD_SOUND");
            if (fragment != null) {
                fragment.startActivityForResult(localIntent, REQUEST_RECORD_AUDIO);
            } else {
                activity.startActivityForResult(localIntent, REQUEST_RECORD_AUDIO);
            }
            BaseApplication.initialized = true;
        } catch (Exception ex) {
            ToastUtil.postShortResToast(activity, R.string.base_uncheck_audio_app);
        }
    }

    public static void pickAudio(Activity activity) {
        pickAudio(activity, null);
    }

    /**
     * CATEGORY_OPENABLE limits the chooser to documents that can be opened as streams; the launch
     * itself is not wrapped in a try.
     */
    public static void pickAudio(Activity activity, Fragment fragment) {
        if (ActivityUtils.isActivityInvalid(activity)) {
            return;
        }
        Intent intent = new Intent();
        intent.setType("audio/*");
        intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (fragment != null) {
            fragment.startActivityForResult(Intent.createChooser(intent, "选择要导入的音频"), REQUEST_PICK_AUDIO);
        } else {
            activity.startActivityForResult(Intent.createChooser(intent, "选择要导入的音频"), REQUEST_PICK_AUDIO);
        }
        BaseApplication.initialized = true;
    }

    public static void pickFile(Activity activity) {
        pickFile(activity, null);
    }

    public static void pickFile(Activity activity, Fragment fragment) {
        // A null activity returns before ActivityUtils is consulted.
        if (activity == null || ActivityUtils.isActivityInvalid(activity)) {
            return;
        }
        Intent intent = new Intent();
        intent.setType("*/*");
        intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (fragment != null) {
            fragment.startActivityForResult(Intent.createChooser(intent, "选择要上传的文件"), REQUEST_PICK_FILE);
        } else {
            activity.startActivityForResult(Intent.createChooser(intent, "选择要上传的文件"), REQUEST_PICK_FILE);
        }
        BaseApplication.initialized = true;
    }

    /**
     * Parses and views any Uri string with no resolution check or catch, so an unhandled scheme
     * throws to the caller.
     */
    public static void viewUri(Activity activity, String uriString) {
        Uri uri = Uri.parse(uriString);
        Intent intenturi = new Intent(Intent.ACTION_VIEW, uri);
        activity.startActivity(intenturi);
    }


    public static void pickImage(Activity activity) {
        pickImage(activity, null);
    }

    public static void pickImage(Activity activity, Fragment fragment) {
        if (ActivityUtils.isActivityInvalid(activity)) {
            return;
        }
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        if (fragment != null) {
            fragment.startActivityForResult(Intent.createChooser(intent, "选择要上传的图片"), REQUEST_PICK_IMAGE);
        } else {
            activity.startActivityForResult(Intent.createChooser(intent, "选择要上传的图片"), REQUEST_PICK_IMAGE);
        }
        BaseApplication.initialized = true;
    }

    /**
     * Records video into the media Uri for outPath with quality extra 1 (high on the platform
     * scale) and maxTime as the duration limit extra, which the platform reads in seconds.
     */
    public static void captureVideo(Activity activity, Fragment fragment, String outPath, int maxTime) {
        if (ActivityUtils.isPermissionDenied(activity, Manifest.permission.CAMERA)) {
            return;
        }
        Uri fileName = FileHelper.getMediaUri(activity, outPath);
        Intent localIntent = new Intent("android.media.action.VIDEO_CAPTURE");
        localIntent.putExtra("android.intent.extra.videoQuality", 1);
        localIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileName);
        localIntent.putExtra("android.intent.extra.durationLimit", maxTime);
        if (fragment != null) {
            fragment.startActivityForResult(localIntent, REQUEST_CAPTURE_VIDEO);
        } else {
            activity.startActivityForResult(localIntent, REQUEST_CAPTURE_VIDEO);
        }
        BaseApplication.initialized = true;
    }

    public static void captureVideo(Activity activity, String outPath, int maxTime) {
        captureVideo(activity, null, outPath, maxTime);
    }

    public static void pickVideo(Activity activity) {
        pickVideo(activity, null);
    }

    public static void pickVideo(Activity activity, Fragment fragment) {
        if (ActivityUtils.isActivityInvalid(activity)) {
            return;
        }
        Intent intent = new Intent();
        intent.setType("video/*");
        intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (fragment != null) {
            fragment.startActivityForResult(Intent.createChooser(intent, "选择要导入的视频"), REQUEST_PICK_VIDEO);
        } else {
            activity.startActivityForResult(Intent.createChooser(intent, "选择要导入的视频"), REQUEST_PICK_VIDEO);
        }
        BaseApplication.initialized = true;
    }

    /**
     * 调用相机拍照
     */
    public static String takePhoto(FragmentActivity activity) {
        return takePhoto(activity, null);
    }


    public static String takePhoto(FragmentActivity activity, Fragment fragment) {
        // Joins the temp directory and a generated name by plain concatenation, adding no
        // separator.
        return takePhotoToFile(activity, fragment, FileHelper.getTempDir(activity) + FileHelper.generateFileName());
    }


    /**
     * Launches the camera to write the photo at targetPath and returns that path; CAMERA denied or
     * no Uri for the path returns null silently, while an exception during launch shows a toast
     * before returning null.
     */
    public static String takePhotoToFile(FragmentActivity activity, Fragment fragment, String targetPath) {
        if (ActivityUtils.isPermissionDenied(activity, Manifest.permission.CAMERA)) {
            return null;
        }
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri picUri = FileHelper.getMediaUri(activity, targetPath);
            if (picUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, picUri);
                if (fragment != null) {
                    fragment.startActivityForResult(intent, REQUEST_CAMERA_PHOTO);
                } else {
                    activity.startActivityForResult(intent, REQUEST_CAMERA_PHOTO);
                }
                BaseApplication.initialized = true;
                return targetPath;
            }
        } catch (Exception ex) {
            ToastUtil.postShortResToast(activity, R.string.base_photo_can_not_write);
        }
        return null;
    }
}
