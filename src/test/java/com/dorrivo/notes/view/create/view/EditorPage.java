package com.dorrivo.notes.view.create.view;

import static org.robolectric.Shadows.shadowOf;

import android.webkit.ValueCallback;

import com.tencent.smtt.sdk.WebView;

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

    EditorPage(WebView webView) {
        android.webkit.WebView inner = (android.webkit.WebView) webView.getView();
        web = shadowOf(inner);
        bridge = (HtmlEditorTool) web.getJavascriptInterface("NimCefWebInstance");
    }

    /** What the page sends once its script has run. */
    void load() {
        bridge.call("loadFinish", "", "");
        bridge.call("getSaveHtml", "", "setSaveHtml");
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
