/*
 * EditorPage plays the editor's web page in a test: it calls the page's bridge methods the way its
 * script would and answers the scripts the app evaluates. With the RecordingWebView shadow every
 * evaluation can be seen, and the answered set keeps each callback from being answered twice.
 * Otherwise only the latest evaluation is visible, and lastAnswered does that job. Construct it
 * for a screen, call load, then answer the save calls with save.
 */
package com.dorrivo.notes.view.create.view;

import static org.robolectric.Shadows.shadowOf;

import android.webkit.ValueCallback;

import editor.bridge.HtmlEditorTool;

import notes.ui.NotesSession;

import org.robolectric.shadows.ShadowWebView;

/**
 * Plays original/index.html, which no JavaScript engine runs under Robolectric: it sends the
 * page's messages to the bridge and answers the scripts the app evaluates.
 */
public final class EditorPage {
    /**
     * The object the app registered as "NimCefWebInstance"; calling it stands in for the page's
     * own messages.
     */
    private final HtmlEditorTool bridge;
    private final ShadowWebView web;
    /** Every evaluation when the test runs with the RecordingWebView shadow, else null. */
    private final RecordingWebView recorder;
    /**
     * Arrays compare by identity, so this set marks each recorded call itself as answered.
     */
    private final java.util.Set<Object[]> answered = new java.util.HashSet<>();
    /**
     * The callback last answered when evaluations are not recorded, so the same evaluation is not
     * answered again.
     */
    private ValueCallback<String> lastAnswered;

    public EditorPage(CreateActivity screen) {
        // The test asks for every save itself; the timed autosave would take the same answers.
        if (screen.autoSaveTask != null) {
            screen.autoSaveTask.cancel();
        }
        android.webkit.WebView inner = (android.webkit.WebView) screen.binding.webView.getView();
        web = shadowOf(inner);
        recorder = web instanceof RecordingWebView ? (RecordingWebView) web : null;
        bridge = (HtmlEditorTool) web.getJavascriptInterface("NimCefWebInstance");
    }

    /** What the page sends once its script has run, one message at a time. */
    public void load() {
        // After loadFinish the app evaluates resourceHttp; getSaveHtml is then answered by the app
        // evaluating setSaveHtml.
        bridge.call("loadFinish", "", "");
        awaitCall("resourceHttp");
        bridge.call("getSaveHtml", "", "setSaveHtml");
        awaitCall("setSaveHtml");
    }

    /** Waits for the app to evaluate the function and answers it. */
    public void answer(String function, String value) {
        if (recorder != null) {
            Object[] call = await(function, true);
            answered.add(call);
            // Recorded entries hold the script at index 0 and its callback at index 1.
            @SuppressWarnings("unchecked") ValueCallback<String> callback = (ValueCallback<String>) call[1];
            callback.onReceiveValue(value);
            return;
        }
        // Waits until the latest script calls the function and its callback is not the one last
        // answered.
        NotesSession.await(() -> {
            String js = web.getLastEvaluatedJavascript();
            return js != null && js.startsWith("javascript:" + function + "(")
                    && web.getLastEvaluatedJavascriptCallback() != lastAnswered;
        });
        lastAnswered = web.getLastEvaluatedJavascriptCallback();
        lastAnswered.onReceiveValue(value);
    }

    /** Waits for the app to call the function and returns the script. */
    public String awaitCall(String function) {
        if (recorder != null) {
            return (String) await(function, false)[0];
        }
        NotesSession.await(() -> {
            String js = web.getLastEvaluatedJavascript();
            return js != null && js.startsWith("javascript:" + function + "(");
        });
        return web.getLastEvaluatedJavascript();
    }

    /** The first unanswered evaluation of the function, or its latest one. */
    private Object[] await(String function, boolean unanswered) {
        // A one-element array lets the polling lambda hand its find back.
        Object[][] found = new Object[1][];
        NotesSession.await(() -> {
            for (Object[] call : recorder.evaluated()) {
                if (((String) call[0]).startsWith("javascript:" + function + "(")
                        && !(unanswered && (call[1] == null || answered.contains(call)))) {
                    found[0] = call;
                    // Answering takes the first match; otherwise the loop goes on, so the latest
                    // match is kept.
                    if (unanswered) {
                        return true;
                    }
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The editor hands over its html when the app asks for it before saving. */
    public void save(String html, int words) {
        // Without recording each answer waits for its call to be the latest evaluation, so the app
        // must ask for html, resource ids and length in this order; the html is sent as a quoted
        // string value.
        answer("getEditorHtml", "\"" + html + "\"");
        answer("getResourceId", "[]");
        answer("getEditorlength", String.valueOf(words));
    }
}
