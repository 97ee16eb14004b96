/*
 * Receives OCR outcomes for a ResourceAdapter. Every callback dismisses the adapter's loading
 * dialog and clears its ocrRunning flag, so the next recognition can start. Success also counts
 * quota use and shows the result dialog. An empty result counts quota use and toasts the message,
 * while an error does neither.
 */
package notes.resource;

import account.CollectQuotaManager;
import account.OcrHelper;

import app.ui2.ToastUtil;

public class OcrCallback implements OcrHelper.OcrListener {
    private final ResourceAdapter adapter;
    private final boolean isTodo;

    public OcrCallback(ResourceAdapter adapter, boolean isTodo) {
        this.adapter = adapter;
        this.isTodo = isTodo;
    }

    @Override
    public void onSuccess(String html, String content) {
        CollectQuotaManager.getInstance().incrementOcrCount();
        adapter.dismissLoadDialog();
        adapter.showOcrResult(content, isTodo);
        adapter.ocrRunning = false;
    }

    @Override
    public void onError(String err) {
        adapter.dismissLoadDialog();
        adapter.ocrRunning = false;
    }

    @Override
    public void onEmpty(String err) {
        CollectQuotaManager.getInstance().incrementOcrCount();
        ToastUtil.postShortToast(ResourceAdapter.getTipsContext(adapter), err);
        adapter.dismissLoadDialog();
        adapter.ocrRunning = false;
    }
}
