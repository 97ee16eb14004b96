/*
 * WebChromeClient whose alert handler returns true, marking each JavaScript alert as handled so
 * the WebView shows no dialog.
 */
package tbs;

import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public class AlertSuppressingChromeClient extends WebChromeClient {

  @Override
  public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
    // Suppress alerts
    return true;
  }
}
