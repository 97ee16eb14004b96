/*
 * Glide bitmap transformation that redraws the source with rounded corners, an optional solid
 * background, an optional stroked border, and a per-corner choice of round or square. The
 * constructors fix the radius and border; chainable setters adjust background, corners and
 * fitAspectOnly afterwards. updateDiskCacheKey, equals and hashCode all read the same values
 * (radius, border width and color, background, and a corner/aspect bitmask), so a change to one
 * must be mirrored in the other two. Drawing happens in roundBitmap on a pooled ARGB_8888 bitmap
 * the size of the source.
 */
package app.glide.transform;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.util.Util;

/**
 * Description: 圆角变换
 * <pre>
 *     0x00 glide 支持 部分圆角情况处理
 * </pre>
 */
public class GlideRoundTransform extends BitmapTransformation {

    public static final String ID = "net.evmedor.androidbaseconfig.util.glide.base.GlideRoundTransform";
    public static final byte[] idBytes = ID.getBytes(com.bumptech.glide.load.Key.CHARSET);
    /**
     * Pixels, derived from dp once at construction. It is stored as a float but always holds a
     * whole number from Math.round.
     */
    public final float radius;
    // 背景色 支持调整
    public int backgroundColor;
    // 边框宽度
    public float borderWidth;
    // 边框画笔
    public Paint borderPaint;
    // 是否只适应长宽显示
    public boolean fitAspectOnly;
    // 四个位置的边是圆角还是实现(长方形的角)
    public boolean topLeft = true;
    public boolean bottomLeft = true;
    public boolean topRight = true;
    public boolean bottomRight = true;

    /**
     * 构造
     *
     * @param dp dp
     */
    public GlideRoundTransform(int dp) {
        super();
        // Adds half a dp before multiplying, then rounds: with density 3 and dp 8, 3 x 8.5 = 25.5
        // becomes 26.
        radius = Math.round(Resources.getSystem().getDisplayMetrics().density * (dp + 0.5));
    }

    /**
     * 圆角角度,边界宽度,边界颜色
     *
     * @param dp          圆角大小(dp)
     * @param borderWidth 宽度
     * @param borderColor 颜色
     */
    public GlideRoundTransform(int dp, float borderWidth, int borderColor) {
        super();
        float density = Resources.getSystem().getDisplayMetrics().density;
        radius = Math.round(density * (dp + 0.5));
        // With a zero or negative width, borderWidth stays 0 and borderPaint stays null.
        // borderColor() then reports 0 and no border is drawn.
        if (borderWidth > 0.0f) {
            this.borderWidth = borderWidth;
            borderPaint = new Paint();
            borderPaint.setColor(borderColor);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setAntiAlias(true);
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setDither(true);
        }
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(idBytes);
        // The id, radius, border, background, corners and fitAspectOnly all go into the key.
        messageDigest.update(ByteBuffer.allocate(4).putInt((int) this.radius).array());
        messageDigest.update(ByteBuffer.allocate(16).putFloat(borderWidth).putInt(borderColor())
                .putInt(backgroundColor).putInt(flags()).array());
    }

    private int borderColor() {
        return borderPaint != null ? borderPaint.getColor() : 0;
    }

    /**
     * Packs the four corner flags and fitAspectOnly into bits 1, 2, 4, 8 and 16. For example, only
     * topLeft and fitAspectOnly set gives 17.
     */
    private int flags() {
        return (topLeft ? 1 : 0) | (topRight ? 2 : 0) | (bottomLeft ? 4 : 0)
                | (bottomRight ? 8 : 0) | (fitAspectOnly ? 16 : 0);
    }

    @Override
    public Bitmap transform(@NonNull com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return roundBitmap(pool, toTransform, outWidth, outHeight);
    }

    /**
     * 圆角处理
     */
    public final Bitmap roundBitmap(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        if (source == null) return null;

        // The output matches the source dimensions, not outWidth x outHeight. The out size is used
        // only for the background rectangle and the aspect check.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // 背景绘制
        if (backgroundColor != 0) {
            Paint p = new Paint();
            p.setColor(backgroundColor);
            p.setAntiAlias(true);
            // The background spans outWidth x outHeight, which can differ from the canvas size
            // taken from the source.
            RectF rectF = new RectF(0, 0, outWidth, outHeight);
            if (radius > 0) {
                canvas.drawRoundRect(rectF, this.radius, this.radius, p);
            } else {
                canvas.drawRect(rectF, p);
            }
        }
        Paint paint = new Paint();
        // The CLAMP shader maps source pixels one to one from the canvas origin, so any shape
        // drawn with this paint shows the image region beneath it.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // 根据边框宽度向内缩进
        RectF rectF = new RectF(borderWidth, borderWidth, result.getWidth() - borderWidth, result.getHeight() - borderWidth);
        // 可选择是否是适配长宽不变形
        if (Math.abs((float) result.getWidth() / result.getHeight() - (float) outWidth / outHeight) > 0.01 && fitAspectOnly) {
            canvas.drawRect(rectF, paint);
        } else {
            // 正常绘制,四个边保持圆角一致
            canvas.drawRoundRect(rectF, this.radius, this.radius, paint);
        }
        // 左上角
        if (!topLeft) {
            // Painting a radius-sized square of the image over a corner fills the rounded cutout
            // back in, which makes that corner square.
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        // 右上角
        if (!topRight) {
            canvas.drawRect(canvas.getWidth() - radius, 0, canvas.getWidth(), radius, paint);
        }
        // 左下角
        if (!bottomLeft) {
            canvas.drawRect(0, canvas.getHeight() - radius, radius, canvas.getHeight(), paint);
        }
        // 右下角
        if (!bottomRight) {
            canvas.drawRect(canvas.getWidth() - radius, canvas.getHeight() - radius, canvas.getWidth(), canvas.getHeight(), paint);
        }
        // 边框绘制
        if (borderWidth > 0.0F) {
            // Strokes straddle their path, so insetting by half the width puts the border's outer
            // edge on the bitmap edge. Width 4 gives a rect inset by 2 and a stroke covering 0 to
            // 4.
            RectF referenceRect = new RectF(0.0F + borderWidth / 2.0F,
                    0.0F + borderWidth / 2.0F,
                    result.getWidth() - borderWidth / 2.0F,
                    result.getHeight() - borderWidth / 2.0F);
            canvas.drawRoundRect(referenceRect, this.radius, radius, borderPaint);
        }

        return result;
    }

    /**
     * 设置背景色
     *
     * @param backgroundColor 背景颜色
     * @return self
     */
    public GlideRoundTransform setBackgroundColor(int backgroundColor) {
        // The background color feeds the cache key and equality, so set it before the
        // transformation is used in a request.
        this.backgroundColor = backgroundColor;
        return this;
    }

    /**
     * 重写 equals 时须同时重写 hashCode()
     */
    @Override
    public boolean equals(Object o) {
        // Equality considers the same fields as the cache key and hashCode.
        if (!(o instanceof GlideRoundTransform)) return false;
        // instanceof has already rejected null and other types.
        GlideRoundTransform t = (GlideRoundTransform) o;
        return t.radius == this.radius && t.borderWidth == this.borderWidth
                && t.borderColor() == borderColor() && t.backgroundColor == this.backgroundColor
                && t.flags() == flags();
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, so equal instances hash alike.
        return Util.hashCode(this.radius, Util.hashCode(this.borderWidth, Util.hashCode(borderColor(),
                Util.hashCode(backgroundColor, Util.hashCode(flags(), 2035996507)))));
    }

    /**
     * 设置四个边哪些是圆角
     *
     * @param topLeft     左上角是否圆角
     * @param topRight    右上角是否圆角
     * @param bottomLeft  左下角是否圆角
     * @param bottomRight 右下角是否圆角
     * @return self
     */
    public GlideRoundTransform setCorners(boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        // Setting a corner to false squares it off in roundBitmap. Each value also goes into
        // flags(), so it changes the cache key and equality.
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
        return this;
    }

    /**
     * 设置宽高比不一致时是否绘制直角矩形
     *
     * @param fitAspectOnly 显示情况
     * @return self
     */
    public GlideRoundTransform setFitAspect(boolean fitAspectOnly) {
        this.fitAspectOnly = fitAspectOnly;
        return this;
    }

    public GlideRoundTransform setBottomLeft(boolean bottomLeft) {
        this.bottomLeft = bottomLeft;
        return this;
    }

    public GlideRoundTransform setTopLeft(boolean topLeft) {
        this.topLeft = topLeft;
        return this;
    }

    public GlideRoundTransform setBottomRight(boolean bottomRight) {
        this.bottomRight = bottomRight;
        return this;
    }

    public GlideRoundTransform setTopRight(boolean topRight) {
        this.topRight = topRight;
        return this;
    }
}
