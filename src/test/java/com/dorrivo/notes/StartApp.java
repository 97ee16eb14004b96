/*
 * Drives the app from its launcher intent through consent to each main tab and writes a PNG of
 * every screen reached. setUp skips the run unless the start property is set. It then brings up a
 * Shell, signs in with a fresh account string, and seeds one to-do for today and one note.
 * tearDown stops that Shell. start reaches each screen in order, calls settle so the looper can
 * deliver loaded data, and hands the activity, plus any popup over it, to save.
 */
package com.dorrivo.notes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.PopupWindow;

import org.robolectric.RuntimeEnvironment;

import com.dorrivo.notes.view.main.view.MainActivity;
import com.dorrivo.notes.view.start.StartActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import app.databinding.MainBinding;

/**
 * Starts the app in its host: the stand-in server comes up, the launcher intent opens the start
 * screen, the consent sheet is agreed to, and the main screen's five tabs are opened one after the
 * other. Each screen reached is saved as a PNG under screens/. Runs only when asked for:
 * mvn -B test -Dtest=StartApp -Dstart=true
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SelfApplication.class, qualifiers = "w360dp-h720dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Output folder, taken from the screens system property, otherwise a screens folder relative
     * to the working directory.
     */
    private final File screens = new File(System.getProperty("screens", "screens"));
    /**
     * Null until setUp gets past the assumption, which is why tearDown checks it before stopping.
     */
    private Shell shell;

    @Before
    public void setUp() throws Exception {
        // Boolean.getBoolean is true only for a start property equal to true, ignoring case.
        // Otherwise the assumption fails, JUnit marks the test skipped rather than failed, and
        // nothing below runs.
        Assume.assumeTrue("run with -Dstart=true", Boolean.getBoolean("start"));
        shell = new Shell();
        // Math.random() * 899 truncates to 0..898, so the suffix is 100..998 and the string always
        // has 11 digits. For example, 0.5 gives 449, so the suffix is 549. A new value per run
        // makes repeated runs unlikely to sign in with the same string.
        shell.signIn("13600136" + (100 + (int) (Math.random() * 899)));
        Shell.todoForToday("家务", "买牛奶");
        Shell.note("工作", "周报");
    }

    @After
    public void tearDown() {
        if (shell != null) {
            shell.stop();
        }
    }

    @Test
    public void start() throws Exception {
        // mkdirs returns false without failing when the folder already exists, so reruns write
        // over the earlier PNGs.
        screens.mkdirs();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() carries the activity through create, start and resume, and visible() attaches
        // its window so the decor view gets a size that save can draw.
        StartActivity start = Robolectric.buildActivity(StartActivity.class, launcher).setup().visible().get();
        ShadowLooper.idleMainLooper();
        // The consent sheet is a PopupWindow shown while the start screen settles, so it is read
        // from the application shadow after idling rather than found among the activity's views.
        PopupWindow consent = shadowOf(app).getLatestPopupWindow();
        save(start, consent, "1-consent");

        // Agreeing makes the start screen start the next activity. Robolectric only records that
        // intent, so after idling it is taken and built by hand.
        consent.getContentView().findViewById(R.id.agree).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(start).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        MainBinding tabs = (MainBinding) main.binding;
        // buttons and names are parallel arrays: index i clicks buttons[i] and saves names[i].
        // Numbering starts at 2 because 1 is the consent shot.
        View[] buttons = {tabs.homeBg, tabs.todoBg, tabs.noteBg, tabs.clockBg, tabs.meBg};
        String[] names = {"2-home", "3-todo", "4-note", "5-accounting", "6-mine"};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            settle();
            save(main, null, names[i]);
        }
    }

    /** Lets the screen load its data: the main looper runs for a while. */
    private static void settle() throws InterruptedException {
        // 100 rounds of idling with 20 ms sleeps, roughly two seconds of wall time, so work
        // finished off the main thread can post back and run before the shot.
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /** Draws the activity's window, and the popup over it, into a PNG. */
    private void save(Activity activity, PopupWindow popup, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // Sized from the decor view, so the activity must be visible and laid out with a nonzero
        // width and height.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White first, so parts the window leaves undrawn come out white in the PNG instead of
        // transparent.
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        // A popup lives in its own window outside the decor, so its content is measured and laid
        // out to exactly the decor's size and drawn over the same canvas.
        if (popup != null && popup.isShowing()) {
            View content = popup.getContentView();
            content.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
            content.layout(0, 0, decor.getWidth(), decor.getHeight());
            content.draw(canvas);
        }
        try (FileOutputStream out = new FileOutputStream(new File(screens, name + ".png"))) {
            // PNG is lossless, so the quality of 100 has no effect. Try-with-resources closes the
            // file even if compress throws.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
