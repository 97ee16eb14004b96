/*
 * Glide bitmap transformation that scales the source uniformly so it covers the whole output size,
 * cropping the overflow and keeping the top-left corner anchored. transform borrows an
 * output-sized bitmap from Glide's pool and hands it to fitStart, which draws the scaled source
 * into it. The disk cache key depends only on the fixed ID.
 */
package app.glide.transform;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/**
 * Description: Fit Start 适配宽,高左上方对齐
 */
public class FitStartTransform extends BitmapTransformation {

    public static final String ID = "net.evmedor.androidbaseconfig.util.glide.base.FitStart";
    public static final byte[] idBytes = ID.getBytes(com.bumptech.glide.load.Key.CHARSET);

    /**
     * 按照比例,裁剪,开始位置左上角对齐
     *
     * @param targetBitmap 目标
     * @param source       source
     * @param outWidth     输出宽度
     * @param outHeight    输出高度
     * @return image
     */
    public static Bitmap fitStart(Bitmap targetBitmap, Bitmap source, int outWidth, int outHeight) {
        // Input that already has the output size is returned untouched, skipping the draw.
        if (source == null) return null;
        if (source.getWidth() == outWidth && source.getHeight() == outHeight) {
            return source;
        }
        final int width = source.getWidth();
        final int height = source.getHeight();
        float scale;
        Bitmap newBitmap;
        Matrix m = new Matrix();
        // Compares aspect ratios by cross-multiplying. When the source is relatively wider than
        // the output, heights are matched and the right side spills off; otherwise widths are
        // matched and the bottom spills off. Example: 200x100 into 100x100 gives 20000 > 10000 and
        // scale 1.0, so the right 100 columns are cut.
        if (width * outHeight > height * outWidth) {
            float scale2 = ((float) outHeight) / ((float) height);
            scale = scale2;
        } else {
            float scale3 = ((float) outWidth) / ((float) width);
            scale = scale3;
        }
        // No translation is applied, which is what anchors the result at the top-left.
        m.setScale(scale, scale);
        // A new bitmap is allocated only when the caller passes no reusable one.
        if (targetBitmap == null) {
            targetBitmap = Bitmap.createBitmap(outWidth, outHeight, configOf(source));
        }
        // Copies the source's has-alpha setting onto the target so transparency survives the draw.
        TransformationUtils.setAlpha(source, targetBitmap);
        newBitmap = targetBitmap;
        Canvas c = new Canvas(newBitmap);
        c.drawBitmap(source, m, new Paint(6));

        return newBitmap;
    }

    /**
     * Falls back to ARGB_8888 when getConfig returns null.
     */
    public static Bitmap.Config configOf(Bitmap bitmap) {
        return bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
    }

    /**
     * Only the constant ID is hashed, so every instance produces the same cache key.
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(idBytes);
    }

    @Override
    public Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        return fitStart(pool.get(outWidth, outHeight, config), toTransform, outWidth, outHeight);
    }

}
