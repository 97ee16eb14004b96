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
final class EditorPage {
    private final HtmlEditorTool bridge;
    private final ShadowWebView web;
    private ValueCallback<String> answered;

    EditorPage(CreateActivity screen) {
        // The test asks for every save itself; the timed autosave would take the same answers.
        if (screen.autoSaveTask != null) {
            screen.autoSaveTask.cancel();
        }
        android.webkit.WebView inner = (android.webkit.WebView) screen.binding.webView.getView();
        web = shadowOf(inner);
        bridge = (HtmlEditorTool) web.getJavascriptInterface("NimCefWebInstance");
    }

    /**
     * What the page sends once its script has run, one message at a time: the app evaluates its
     * answers on a thread pool, so overlapping requests could arrive in any order.
     */
    void load() {
        bridge.call("loadFinish", "", "");
        awaitCall("resourceHttp");
        bridge.call("getSaveHtml", "", "setSaveHtml");
        awaitCall("setSaveHtml");
    }

    /** Waits for the app to evaluate the function and answers it. */
    void answer(String function, String value) {
        NotesSession.await(() -> {
            String js = web.getLastEvaluatedJavascript();
            return js != null && js.startsWith("javascript:" + function + "(")
                    && web.getLastEvaluatedJavascriptCallback() != answered;
        });
        answered = web.getLastEvaluatedJavascriptCallback();
        answered.onReceiveValue(value);
    }

    /** Waits for the app to call the function and returns the script. */
    String awaitCall(String function) {
        NotesSession.await(() -> {
            String js = web.getLastEvaluatedJavascript();
            return js != null && js.startsWith("javascript:" + function + "(");
        });
        return web.getLastEvaluatedJavascript();
    }

    /** The editor hands over its html when the app asks for it before saving. */
    void save(String html, int words) {
        answer("getEditorHtml", "\"" + html + "\"");
        answer("getResourceId", "[]");
        answer("getEditorlength", String.valueOf(words));
    }
}
