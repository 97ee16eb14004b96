/*
 * Drawable that paints a bitmap through a clamped BitmapShader, either as a rounded rectangle
 * filling its bounds or as a circle sized to the bitmap's shorter side. The constructors can first
 * center-crop and scale the input to a requested size. Radius and shape can be changed afterwards
 * with setCornerRatio and setShape. Round-rect drawing uses the rectangle captured in setBounds,
 * so bounds must be set before draw.
 */
package app.glide.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Description: 以圆角矩形或圆形绘制位图的 Drawable
 */
public class RoundedBitmapDrawable extends Drawable {
    public static final int SHAPE_ROUND_RECT = 1;
    public static final int SHAPE_CIRCLE = 2;
    public final int diameter;
    public final int circleRadius;
    public final Bitmap bitmap;
    public final Paint paint;
    public int radius = 30;
    public RectF bounds;
    public int shape = SHAPE_ROUND_RECT;

    public RoundedBitmapDrawable(Context context, int resId) {
        // A width of 0 tells the main constructor to keep the decoded bitmap unscaled.
        this(BitmapFactory.decodeResource(context.getResources(), resId), 0, 0);
    }

    public RoundedBitmapDrawable(Context context, int resId, int newWidth, int newHeight) {
        this(BitmapFactory.decodeResource(context.getResources(), resId), newWidth, newHeight);
    }

    public RoundedBitmapDrawable(Bitmap inputBitmap, int newWidth, int newHeight) {
        if (newWidth != 0) {
            Matrix matrix = new Matrix();
            float scaleWidth = newWidth / (float) inputBitmap.getWidth();
            float scaleHeight = newHeight / (float) inputBitmap.getHeight();
            // Takes the larger scale so the result covers the requested size. The input's center
            // is then cropped to the target aspect ratio before scaling.
            if (scaleWidth >= scaleHeight) {
                matrix.postScale(scaleWidth, scaleWidth);
            } else {
                matrix.postScale(scaleHeight, scaleHeight);
            }
            if (scaleWidth == scaleHeight) {
                bitmap = Bitmap.createBitmap(inputBitmap, 0, 0, inputBitmap.getWidth(), inputBitmap.getHeight(), matrix, true);
            } else if (scaleWidth > scaleHeight) {
                // Example: a 200x400 input into 100x100 gives scales 0.5 and 0.25. It keeps the
                // full width and crops a 200-row band starting at y = 100.
                int newHeight1 = (int) (inputBitmap.getWidth() * newHeight / (float) newWidth);
                bitmap = Bitmap.createBitmap(inputBitmap, 0, (inputBitmap.getHeight() - newHeight1) / 2,
                        inputBitmap.getWidth(), newHeight1, matrix, true);
            } else {
                // Example: a 400x200 input into 100x100 gives scales 0.25 and 0.5. newWidth1 = 200
                // and the crop starts at x = 100, so the 200x200 crop scaled by 0.5 yields
                // 100x100.
                int newWidth1 = (int) (inputBitmap.getHeight() * newWidth / (float) newHeight);
                bitmap = Bitmap.createBitmap(inputBitmap, (inputBitmap.getWidth() - newWidth1) / 2, 0, newWidth1,
                        inputBitmap.getHeight(), matrix, true);
            }
        } else {
            bitmap = inputBitmap;
        }
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The circle's size comes from the processed bitmap, not from the drawable's bounds.
        diameter = Math.min(bitmap.getWidth(), bitmap.getHeight());
        circleRadius = diameter / 2;
    }

    public void setCornerRatio(float ratio) {
        int bitmapWidth = bitmap.getWidth();
        // Sets the radius in pixels relative to bitmap width: ratio 0.1 on a 300-pixel-wide bitmap
        // gives 30.
        radius = (int) (ratio * bitmapWidth);
    }

    public void setShape(int shape) {
        this.shape = shape;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (shape == SHAPE_CIRCLE) {
            // Centered at (diameter/2, diameter/2) from the canvas origin, the same origin the
            // shader uses, so it shows the bitmap's top-left square.
            canvas.drawCircle(diameter / 2.f, diameter / 2.f, circleRadius, paint);
        } else {
            // bounds stays null until setBounds has run.
            canvas.drawRoundRect(bounds, radius, radius, paint);
        }
    }

    @Override
    public int getIntrinsicHeight() {
        // Circle mode reports a square of the diameter, matching what is actually drawn.
        if (shape == SHAPE_CIRCLE) {
            return diameter;
        } else {
            return bitmap.getHeight();
        }
    }

    @Override
    public int getIntrinsicWidth() {
        if (shape == SHAPE_CIRCLE) {
            return diameter;
        } else {
            return bitmap.getWidth();
        }
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because areas outside the rounded shape are left undrawn.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // Keeps a float copy for drawRoundRect, replaced on every bounds change.
        bounds = new RectF(left, top, right, bottom);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }
}
