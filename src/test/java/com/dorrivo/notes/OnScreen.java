/*
 * Checks what a user would see. assertShown retries check until every view is visible, has a size,
 * sits within the screen's pixel bounds and shows text, a compound drawable or an image, stepping
 * the main looper and real time between tries. tap sends a down and an up touch at a view's centre
 * through its root view. save renders a view into a PNG file for inspection.
 */
package com.dorrivo.notes;

import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowLooper;

/** What a user sees at the tests' screen size: a view lies whole on screen and shows a word or a picture. */
public final class OnScreen {
    private OnScreen() {
    }

    /**
     * Each view is shown, has room, lies whole within the screen and shows a word or a picture: the main
     * looper runs until that holds (a screen still loading its data), for 60 s at most.
     */
    public static void assertShown(View... views) {
        for (int tries = 0; ; tries++) {
            try {
                check(views);
                return;
            } catch (AssertionError notYet) {
                // After 6000 failed tries, about 60 s of 10 ms steps, the last failure is
                // rethrown, so its message names the view and the check it failed.
                if (tries == 6000) {
                    throw notYet;
                }
            }
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static void check(View... views) {
        // The bounds come from the system display metrics, which follow the test's qualifiers; at
        // xhdpi, 2 px per dp, a 360 dp wide screen is 720 px.
        DisplayMetrics screen = Resources.getSystem().getDisplayMetrics();
        for (View view : views) {
            // Views without an id are named by toString, so failure messages still identify them.
            String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            assertTrue(name + " is not shown", view.isShown());
            assertTrue(name + " has no room: " + view.getWidth() + "x" + view.getHeight(), view.getWidth() > 0 && view.getHeight() > 0);
            // Both corners must lie inside the screen: left and top at least 0, right and bottom
            // no more than the screen width and height.
            assertTrue(name + " lies off screen at " + at[0] + "," + at[1], at[0] >= 0 && at[1] >= 0
                    && at[0] + view.getWidth() <= screen.widthPixels && at[1] + view.getHeight() <= screen.heightPixels);
            assertTrue(name + " shows nothing", showsSomething(view));
        }
    }

    private static boolean showsSomething(View view) {
        if (view instanceof ImageView) {
            boolean roomInside = view.getWidth() > view.getPaddingLeft() + view.getPaddingRight()
                    && view.getHeight() > view.getPaddingTop() + view.getPaddingBottom();
            // && binds before ||, so a drawable counts only when there is room inside the padding,
            // while any background counts on its own. A 48 px wide view with 24 px of padding on
            // each side has no room left.
            return ((ImageView) view).getDrawable() != null && roomInside || view.getBackground() != null;
        }
        if (view instanceof TextView) {
            // For text views only a bitmap background counts; a colour or shape background behind
            // empty text does not.
            if (view.getBackground() instanceof BitmapDrawable) {
                return true;
            }
            TextView text = (TextView) view;
            for (Drawable drawable : text.getCompoundDrawables()) {
                if (drawable != null) {
                    return true;
                }
            }
            // Falls back to the hint when the text is empty; text that is only whitespace counts
            // as nothing after trim.
            CharSequence word = text.getText().length() > 0 ? text.getText() : text.getHint();
            return word != null && word.toString().trim().length() > 0;
        }
        return view.getBackground() != null;
    }

    /** Taps the view where it lies on screen, as a finger would. */
    public static void tap(View view) {
        int[] at = new int[2];
        // Window coordinates, not screen ones, because the events are dispatched to that window's
        // root view.
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        View window = view.getRootView();
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up comes 10 ms after the down at the same point, far inside the long-press timeout,
        // so the view sees a tap.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the click that the view posts to the main looper when the touch ends.
        ShadowLooper.idleMainLooper();
    }

    /** Draws the view into screens/NAME.png, for a look at a screen (needs native graphics). */
    public static void save(View root, String name) throws Exception {
        // The folder comes from the system property screens, defaulting to a relative screens
        // folder in the working directory.
        File screens = new File(System.getProperty("screens", "screens"));
        screens.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White is painted first so transparent parts of the view come out white in the PNG
        // instead of clear.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        try (FileOutputStream out = new FileOutputStream(new File(screens, name + ".png"))) {
            // The quality value has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
