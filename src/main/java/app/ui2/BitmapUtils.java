/*
 * Decodes images from files, content URIs, resources, byte arrays and Base64 into Bitmaps, often
 * in two passes where a bounds-only decode reads the size and a second decode scales through
 * inSampleSize or an inDensity/inTargetDensity ratio. Other helpers resize, rotate by EXIF
 * orientation, blur a downscaled copy through RenderScript, draw a View into a bitmap and encode
 * bitmaps to bytes. Every encoder here gets its format from getCompressFormat, so output is WebP.
 * Streams are opened through FileHelper, and several methods catch and log failures through Logger
 * and return null.
 */
package app.ui2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.exifinterface.media.ExifInterface;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * For Loading and Converting Bitmap.
 */

public class BitmapUtils {

    /**
     * Factor applied to both sides in blurBitmap before blurring; at 0.4 a 1000x500 bitmap is
     * blurred at 400x200, and the result stays at that reduced size.
     */
    public static final float BLUR_SCALE = 0.4f;

    /**
     * Pixel-count cap used by decodeScaledFile; larger images are decoded at a density ratio that
     * brings width times height close to this value.
     */
    public static final int MAX_PIXELS = 700000;

    /**
     * Starting quality for compressUnderSize and the quality of thumbnail files written by
     * ThumbnailLoader; it is paired with getDefaultCompressFormat, which yields WebP.
     */
    public static final int JPEG_QUALITY = 90;

    //========== 编码类(Bitmap转字节数组) ==========//

    /**
     * 转化为字节数组
     *
     * @param bitmap
     * @param quality 处理质量0-100
     * @return
     */
    @SuppressWarnings("WeakerAccess")
    public static byte[] bitmapToBytes(Bitmap bitmap, int quality) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality 100 selects the lossless WebP variant on API 30 and later, and any other value
        // selects lossy.
        Bitmap.CompressFormat format = getCompressFormat(quality != 100);

        // The boolean result of compress is ignored, so the returned array is whatever the encoder
        // wrote.
        bitmap.compress(format, quality, baos);
        byte[] bytes = null;
        try {
            bytes = baos.toByteArray();
        } catch (Exception e) {
            Logger.error(e);
        } finally {
            try {
                baos.close();
            } catch (IOException ioe) {
                Logger.error(ioe);
            }
        }
        return bytes;
    }

    public static Bitmap decodeUriBitmap(Context context, Uri uri, String path) throws IOException {
        // decodeFileBitmap calls this with a null uri and only a path.
        BufferedInputStream in = new BufferedInputStream(FileHelper.openInputStream(context, uri, path));
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Default options decode at full resolution with no sampling, so memory grows with the
        // source size; decodeStream returns null when the data is not a recognized image.
        bitmap = BitmapFactory.decodeStream(in, null, options);
        in.close();
        return bitmap;
    }


    public static Bitmap decodeResourceBitmap(Context context, int resId) {
        Bitmap bitmap = null;
        BitmapFactory.Options bfoOptions = new BitmapFactory.Options();
        // A fresh Options has inScaled set, so the resource is scaled from its density bucket to
        // the screen density.
        bitmap = BitmapFactory.decodeResource(context.getResources(), resId, bfoOptions);
        return bitmap;
    }

    public static Bitmap decodeFileBitmap(Context context, String path) throws IOException {
        return decodeUriBitmap(context, null, path);
    }

    /**
     * 从文件路径解析图片
     *
     * @param imagePath
     * @return
     * @throws IOException
     */
    public static Bitmap decodeScaledFile(String imagePath) throws IOException {
        Bitmap bitmap;
        int width, height;
        BufferedInputStream in = new BufferedInputStream(new FileInputStream(imagePath));
        int scale = 1;
        BitmapFactory.Options bfoOptions = new BitmapFactory.Options();
        // First pass fills only outWidth and outHeight; no pixels are allocated.
        bfoOptions.inJustDecodeBounds = true;
        // The same Options object is reused for the second decode, so that decode also uses
        // RGB_565 (2 bytes per pixel, no alpha).
        bfoOptions.inPreferredConfig = Bitmap.Config.RGB_565;
        bitmap = BitmapFactory.decodeStream(in, null, bfoOptions);
        in.close();
        in = null;
        in = new BufferedInputStream(new FileInputStream(imagePath));
        bfoOptions.inJustDecodeBounds = false;
        height = bfoOptions.outHeight;
        width = bfoOptions.outWidth;
        if (height * width > MAX_PIXELS) {
            bfoOptions.inScaled = true;
            bfoOptions.inDensity = 1000;
            // Each side is scaled by the square root of the pixel ratio, expressed per thousand;
            // e.g. 2000x1500 is 3,000,000 pixels, sqrt(700000/3000000) is about 0.483, so the
            // target density is 483 and the bitmap comes out near 966x724, about 699,000 pixels.
            scale = (int) (1000 * Math.sqrt(MAX_PIXELS / (double) (height * width)));
            bfoOptions.inTargetDensity = scale;
        }
        bitmap = BitmapFactory.decodeStream(in, null, bfoOptions);
        in.close();
        return bitmap;
    }

    /**
     * Simple Image Load, decode the image with the specified sample size.
     *
     * @param path       image to the file.
     * @param sampleSize sample size.
     * @return bitmap.
     */
    public static Bitmap decodeSampled(String path, int sampleSize) {
        BufferedInputStream in = null;
        Bitmap b = null;
        try {
            in = new BufferedInputStream(new FileInputStream(path));
            BitmapFactory.Options o = new BitmapFactory.Options();

            // A sample size of N keeps one pixel in N along each axis; e.g. 4 turns 4000x3000 into
            // 1000x750.
            o.inSampleSize = sampleSize;
            o.inJustDecodeBounds = false;
            o.inPreferredConfig = Bitmap.Config.RGB_565;
            // Any exception is logged and yields null, and the stream is closed in either case.
            b = BitmapFactory.decodeStream(in, null, o);
        } catch (Exception e) {
            Logger.error(e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ex) {
                    Logger.error(ex);
                }
            }
        }
        return b;
    }

    /**
     * 解析可能为uri格式的图片，降低大小
     */
    public static Bitmap decodeScaledStream(Context context, String path, int viewWidth) {
        InputStream is = FileHelper.openPathInputStream(context, path);
        if (is == null) {
            return null;
        }
        Bitmap b = null;
        BufferedInputStream in = null;
        // getImageSize opens its own stream for a bounds-only pass, so the source is read twice.
        int[] imgSize = getImageSize(context, path);
        try {
            in = new BufferedInputStream(is);
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inScaled = true;
            o.inDensity = 1000;
            // The density ratio is viewWidth over the image width, per thousand, so the decoded
            // width lands near viewWidth and the height keeps the aspect ratio; e.g. 540 over a
            // 2160-wide image gives 250, a quarter on each side, and a view wider than the image
            // enlarges it.
            o.inTargetDensity = (int) (1000 * (viewWidth / (float) imgSize[0]));
            o.inJustDecodeBounds = false;
            o.inPreferredConfig = Bitmap.Config.RGB_565;
            b = BitmapFactory.decodeStream(in, null, o);
        } catch (Exception e) {
            Logger.error(e);
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                // Both the buffered wrapper and the raw stream are closed.
                is.close();
            } catch (Exception e) {
                Logger.error(e);
            }
        }
        return b;
    }

    /**
     * 大图片但清晰度不高的情况
     * 分配的质量太低后，超过最小的质量10后，就放弃压缩了
     *
     * @param bitmap  Bitmap
     * @param maxSize size (kb)
     */
    public static ByteArrayOutputStream compressUnderSize(Bitmap bitmap, int maxSize) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = JPEG_QUALITY;

        bitmap.compress(getDefaultCompressFormat(), quality, baos);

        // maxSize is in KB. Each pass re-encodes 10 points lower, trying 90, 80 and so on down to
        // 10, and stops there even if the result is still over the limit.
        while ((baos.toByteArray().length / 1024f) > maxSize) {

            if (quality <= 10) {
                break;
            }

            Logger.debug("bitmapsize: " + baos.toByteArray().length);
            // reset drops the previous encode so the next compress does not append to it.
            baos.reset();
            quality -= 10;

            bitmap.compress(getDefaultCompressFormat(), quality, baos);
        }

        Logger.debug("bitmapsize: " + baos.toByteArray().length);

        // The stream itself is returned, so the caller reads its bytes and owns it.
        return baos;
    }

    //========== 缩放类 ==========//

    /**
     * Calculate the base multiple of Bitmap decoding
     * The aspect ratio of the original bitmap is compressed for this purpose.
     * The normal sampling is based on the ratio of the height and width of the bitmap
     * 大图压缩 对象比例缩放
     *
     * @param options   BitmapFactory Options
     * @param reqWidth  target image width
     * @param reqHeight target image height
     * @return Sampling rate [2's multiplier, or not processed if 1 or less]
     */
    @SuppressWarnings("unused")
    public static int calculateSampleSize(BitmapFactory.Options options,
                                          int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // The loop doubles the sample size only while both halved sides stay above the request, so
        // the result never undershoots it; e.g. 4000x3000 for 800x600 halves to 2000x1500 and
        // yields 4, decoding at 1000x750.
        if (height > reqHeight || width > reqWidth) {
            // Half of the height and width of the image
            final int heightRatio = height / 2;
            final int widthRatio = width / 2;

            // Double inSampleSize while both halved dimensions stay larger than the
            // requested height and width.
            while ((heightRatio / inSampleSize) > reqHeight
                    && (widthRatio / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * 从字节数组中加载，并进行缩放
     *
     * @param context       上下文
     * @param data          字节数组
     * @param targetWidth   显示限制宽度
     * @param targetHeight  显示限制高度
     * @return              Bitmap
     */
    public static Bitmap decodeByteArrayScaled(Context context, byte[] data,
                                               int targetWidth, int targetHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Bounds-only pass; only the out fields are filled, so data is decoded twice.
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inSampleSize = calculateSampleSize(options, targetWidth, targetHeight);
        options.inScaled = true;
        // scale is how many times the source exceeds the target on its tighter side, floored at 1
        // so smaller images are not enlarged; e.g. 1600x900 into 800x600 gives max(2.0, 1.5) = 2.
        double scale = Math.max((double) options.outWidth / targetWidth,
                (double) options.outHeight / targetHeight);
        if (scale < 1) {
            scale = 1;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // inDensity set to densityDpi times scale, against a target of densityDpi, further scales
        // the decoded bitmap by 1/scale; at 480 dpi and scale 2 that is 960 against 480, so the
        // example above decodes to 800x450.
        options.inDensity = (int) (dm.densityDpi * scale);
        options.inTargetDensity = dm.densityDpi;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    /**
     * 根据目标尺寸加载Res中的图片
     *
     * @param res          资源对象
     * @param resId        资源Id
     * @param targetWidth  显示限制宽度
     * @param targetHeight 显示限制高度
     * @return             Bitmap
     */
    public static Bitmap decodeResourceScaled(Resources res, int resId,
                                              int targetWidth, int targetHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;//只解析图片尺寸

        BitmapFactory.decodeResource(res, resId, options);
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inSampleSize = calculateSampleSize(options, targetWidth, targetHeight);
        options.inScaled = true;
        // Unlike decodeByteArrayScaled, scale is not floored at 1, so a resource smaller than the
        // target is enlarged to fit.
        double scale = Math.max((double) options.outWidth / targetWidth,
                (double) options.outHeight / targetHeight);
        DisplayMetrics dm = res.getDisplayMetrics();
        options.inDensity = (int) (dm.densityDpi * scale);
        options.inTargetDensity = dm.densityDpi;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    /**
     * 缩小图片，直至其占用内存不超过指定大小
     *
     * @param bitmap  Bitmap
     * @param maxSize size (kb)
     */
    public static Bitmap shrinkToSize(Bitmap bitmap, double maxSize) {
        if (bitmap == null) {
            return null;
        }
        if (bitmap.isRecycled()) {
            return null;
        }

        // getByteCount is width times height times bytes per pixel, so the limit applies to memory
        // size, not encoded file size.
        float bitmapKbSize = bitmap.getByteCount() / 1024f;
        while (bitmapKbSize > maxSize) {
            double rate = bitmapKbSize / maxSize;
            // Dividing each side by sqrt(rate) divides the pixel count by rate; e.g. 4000 KB
            // against 1000 gives rate 4, which halves each side, and the loop repeats if the
            // rounded result is still over the limit.
            double toWidth = bitmap.getWidth() / Math.sqrt(rate);
            double toHeight = bitmap.getHeight() / Math.sqrt(rate);
            bitmap = scaleBitmap(bitmap, toWidth, toHeight);
            bitmapKbSize = bitmap.getByteCount() / 1024f;
        }

        return bitmap;
    }

    /**
     * 图片缩放
     *
     * @param bitmap  Bitamp
     * @param toWidth 指定宽度
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, double toWidth, double toHeight) {
        if (bitmap == null) {
            return null;
        }
        if (bitmap.isRecycled()) {
            return null;
        }
        // A non-positive target returns null rather than reaching createBitmap.
        if (toWidth <= 0 || toHeight <= 0) {
            return null;
        }

        float width = bitmap.getWidth();
        float height = bitmap.getHeight();

        Matrix matrix = new Matrix();
        // The factors are target over current size on each axis, so the aspect ratio changes when
        // toWidth and toHeight are not proportional.
        matrix.postScale((float) toWidth / width, (float) toHeight / height);

        // filter true gives smoothed sampling; createBitmap may return the source object itself
        // when the matrix is the identity.
        Bitmap out = Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);

        return out;

    }

    //========== 图片翻转类 ==========//

    /**
     * 读取Exif中的方向
     *
     * @param context
     * @param uri
     * @return 角度
     */
    public static int getExifRotation(Context context, Uri uri, String filePath) {
        InputStream in = FileHelper.openInputStream(context, uri, filePath);
        if (in == null) {
            // Without a readable stream the image is treated as unrotated.
            return 0;
        }
        int rotation = 0;
        try {
            ExifInterface exif = new ExifInterface(in);
            // A missing tag defaults to 1, the normal orientation.
            int orientation = exif.getAttributeInt("Orientation", 1);
            // Exif方向值: 6 = 旋转90度, 3 = 旋转180度, 8 = 旋转270度
            switch (orientation) {
                // Mirrored orientations and any unlisted value leave rotation at 0.
                case 6:
                    rotation = 90;
                    break;
                case 3:
                    rotation = 180;
                    break;
                case 8:
                    rotation = 270;
                    break;
            }
        } catch (IOException e) {
            Logger.error(e);
        }
        return rotation;
    }

    @SuppressWarnings("unused")
    public static int getExifRotationFromPath(Context context, String filePath) {
        return getExifRotation(context, null, filePath);
    }

    /**
     * 图片翻转
     *
     * @param bitmap
     * @param rotation
     * @return
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int rotation) {
        Matrix matrix = new Matrix();
        matrix.postScale(1f, 1f);
        // setRotate replaces the matrix with a rotation about the origin; createBitmap fits the
        // rotated bounds, so 90 or 270 swaps width and height.
        matrix.setRotate(rotation);

        Bitmap out = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return out;
    }

    public static int[] getImageSize(Context context, String filePath) {
        // Holds width then height; both stay 0 if an exception is thrown.
        int[] size = new int[2];
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            options.inPreferredConfig = Bitmap.Config.ALPHA_8;
            InputStream in = FileHelper.openPathInputStream(context, filePath);
            // With inJustDecodeBounds set, decodeStream returns no bitmap and only fills the out
            // fields.
            Bitmap b = BitmapFactory.decodeStream(in, null, options);

            size[0] = options.outWidth;
            size[1] = options.outHeight;
            if (b != null) {
                b.recycle();
            }

        } catch (Exception ex) {
        }
        return size;
    }

    //========== 毛玻璃类 ==========//

    public static Bitmap recompressBitmap(Bitmap src, int quality) {
        // Encoding and decoding again bakes in lossy artifacts when quality is below 100.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        Bitmap.CompressFormat format = getCompressFormat(quality != 100);
        src.compress(format, quality, baos);
        Bitmap result = null;
        try {
            byte[] bytes = baos.toByteArray();
            // decodeByteArray returns null on undecodable bytes, so src is returned only when an
            // exception is thrown.
            result = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            Logger.error(e);
            result = src;
        } finally {
            try {
                baos.close();
            } catch (IOException ioe) {
                Logger.error(ioe);
            }
        }
        return result;
    }

    public static Bitmap blurBitmap(Context context, Bitmap bitmap, float radius) {
        // Blurring a copy scaled by BLUR_SCALE costs less and widens the blur relative to the
        // image; filter false uses nearest-neighbour scaling.
        Bitmap smaller = Bitmap.createScaledBitmap(bitmap,
                Math.round(bitmap.getWidth() * BLUR_SCALE), Math.round(bitmap.getHeight() * BLUR_SCALE), false);
        Bitmap blurred = Bitmap.createBitmap(smaller);

        RenderScript rs = RenderScript.create(context);
        // U8_4 matches 4-byte pixels such as ARGB_8888; the intrinsic accepts radii above 0 and up
        // to 25.
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation allIn = Allocation.createFromBitmap(rs, smaller);
        Allocation allOut = Allocation.createFromBitmap(rs, blurred);
        blurScript.setRadius(radius);
        blurScript.setInput(allIn);
        blurScript.forEach(allOut);
        // The blurred pixels are copied back into blurred, which keeps the reduced size.
        allOut.copyTo(blurred);
        return blurred;
    }

    public static Bitmap decodeBase64(String input) {
        // Flag 0 is Base64.DEFAULT; malformed text makes Base64.decode throw
        // IllegalArgumentException, and bytes that are not an image give null.
        byte[] decodedByte = Base64.decode(input, 0);
        return BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length);
    }

    public static Bitmap captureView(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        // A view that has not been laid out has width 0, so it is measured with UNSPECIFIED specs
        // to get its content size.
        if (width == 0) {
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
            width = view.getMeasuredWidth();
            height = view.getMeasuredHeight();
        }
        // createBitmap throws if the width or height is still 0.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        // Laying out at the chosen size before drawing gives the view and its children positions
        // within the bitmap.
        view.layout(0, 0, width, height);
        view.draw(c);
        return bitmap;
    }

    public static Bitmap captureThumbnailView(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        if (width == 0) {
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
            width = view.getMeasuredWidth();
            height = view.getMeasuredHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        // White fill gives transparent parts of the view a white background in the thumbnail.
        c.drawColor(Color.WHITE);
        view.layout(0, 0, width, height);
        view.draw(c);

        // scale down
        float dstWidth = 400f;
        float dstHeight = 180f;
        float scaleW = dstWidth / width;
        // width times scaleW works out to 400 and height times scaleH to 180, so the thumbnail is
        // 400x180 whatever the view's aspect ratio.
        float scaleH = dstHeight / height;
        // The drawn bitmap is scaled down to the thumbnail size.
        return scaleBitmap(bitmap, width * scaleW, height * scaleH);
    }

    public static Bitmap.CompressFormat getDefaultCompressFormat() {
        // Lossy compression where supported
        return getCompressFormat(true);
    }

    // Lossy compression or not
    public static Bitmap.CompressFormat getCompressFormat(boolean isLossy) {
        // Below API 30 only the WEBP constant exists; it is lossless at quality 100 and lossy
        // otherwise, so there the quality argument decides.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return Bitmap.CompressFormat.WEBP;
        } else {
            return isLossy ? Bitmap.CompressFormat.WEBP_LOSSY : Bitmap.CompressFormat.WEBP_LOSSLESS;
        }
    }


}
