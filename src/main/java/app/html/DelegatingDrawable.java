/*
 * Stands in as a drawable whose real image is set later, drawing that image when present and
 * nothing before then.
 */
package app.html;

import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/** 代理绘制类,图片下载完以后再绘制图片 */
public class DelegatingDrawable extends BitmapDrawable {
    public Drawable drawable;

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawable != null) drawable.draw(canvas);
    }
}
