/*
 * Waits for the soft keyboard by polling Robolectric's shadow of InputMethodManager. Each turn
 * advances the main looper's clock by 10 ms and sleeps 10 ms of real time. The wait fails after
 * 6000 turns, about 60 s.
 */
package com.dorrivo.notes;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowLooper;

/** The soft keyboard that a field asking for text opens with. */
public final class Keyboard {
    private Keyboard() {
    }

    /** Runs the main looper, its clock going on, until the app has shown the soft keyboard for the field. */
    public static void await(View field) {
        InputMethodManager keyboard = field.getContext().getSystemService(InputMethodManager.class);
        for (int tries = 0; !shadowOf(keyboard).isSoftInputVisible(); tries++) {
            // The check runs before each step, so the loop fails on turn 6000 instead of waiting
            // forever.
            assertTrue("no keyboard for the field", tries < 6000);
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
