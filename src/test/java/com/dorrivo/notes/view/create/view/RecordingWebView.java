/*
 * Robolectric shadow for WebView. It keeps ShadowWebView's own handling and also appends every
 * evaluateJavascript script and its callback to a list guarded by that list's own lock. Tests can
 * then read all evaluations in order and answer any callback later, even when thread-pool
 * evaluations arrive close together.
 */
package com.dorrivo.notes.view.create.view;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * Keeps every script the app evaluates with its callback, not only the last one: the app evaluates
 * them on a thread pool, so one can follow another before a test looks.
 */
@Implements(WebView.class)
public class RecordingWebView extends ShadowWebView {
    private final List<Object[]> evaluated = new ArrayList<>();

    @Implementation
    @Override
    protected void evaluateJavascript(String script, ValueCallback<String> callback) {
        // Calls super first, so ShadowWebView's record of the latest script stays as it was.
        super.evaluateJavascript(script, callback);
        synchronized (evaluated) {
            evaluated.add(new Object[]{script, callback});
        }
    }

    /** The scripts evaluated so far, each with its callback, oldest first. */
    public List<Object[]> evaluated() {
        synchronized (evaluated) {
            // The copy is taken under the lock, so a caller can iterate over it while pool threads
            // keep adding.
            return new ArrayList<>(evaluated);
        }
    }
}
