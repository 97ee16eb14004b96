package com.dorrivo.notes;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** The soft keyboard, as the app asks for it: what a field that asks for text opens with. */
public final class Keyboard {
    private Keyboard() {
    }

    /** Whether the app has shown the soft keyboard for the field's window (and not hidden it since). */
    public static boolean shown(View field) {
        return shadowOf(field.getContext().getSystemService(InputMethodManager.class)).isSoftInputVisible();
    }
}
