/*
 * Draws each shadow layout variant into a real bitmap and checks that pixels inside its padding
 * are not transparent, that is, the shadow is painted even when the layout has no background of
 * its own.
 */
package net.evmedor.androidbaseconfig.widget.shadow_layout;

import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dorrivo.notes.SelfApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * NATIVE graphics mode makes drawing produce real pixels, so the bitmap can be read back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShadowLayoutTest {

    /** As on the home screen: no background set, drawn by its parent; the blur shows in the padding. */
    @Test
    public void aLayoutWithoutBackgroundPaintsItsShadow() {
        Context context = RuntimeEnvironment.getApplication();
        for (ViewGroup layout : new ViewGroup[]{new ShadowConstraintLayout(context),
                new ShadowLinearLayout(context), new ShadowRelativeLayout(context)}) {
            // The 20 px padding on every side leaves a ring around the content where only the
            // shadow can appear.
            layout.setPadding(20, 20, 20, 20);
            FrameLayout parent = new FrameLayout(context);
            parent.addView(layout, 100, 100);
            // Exact 100 px specs make the child fill its parent, so the padding ring spans x 0–19
            // on the left.
            int exactly = View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY);
            parent.measure(exactly, exactly);
            parent.layout(0, 0, 100, 100);
            Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
            parent.draw(new Canvas(bitmap));
            // Pixel (15, 50) lies in the left padding at mid-height; the class name in the message
            // tells which variant failed.
            assertNotEquals(layout.getClass().getSimpleName(), 0, Color.alpha(bitmap.getPixel(15, 50)));
        }
    }
}
