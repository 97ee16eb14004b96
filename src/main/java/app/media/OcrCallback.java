/*
 * Receives OcrHelper results for one recognition started by FileImporter.recognizeImage and closes
 * its LoadDialog if still showing. Results arriving once the activity is finishing are ignored
 * entirely. Empty results and errors show a toast and end the listener's progress, while success
 * passes the dialog text to the importer's OCR result dialog, which ends the progress itself.
 */
package app.media;

import account.CollectQuotaManager;
import account.OcrHelper;

import com.dorrivo.notes.R;

import net.evmedor.androidbaseconfig.widget.dialog.LoadDialog;

import app.ui2.ToastUtil;

public class OcrCallback implements OcrHelper.OcrListener {
    private final FileImporter importer;
    private final LoadDialog loadDialog;

    public OcrCallback(FileImporter importer, LoadDialog loadDialog) {
        this.importer = importer;
        this.loadDialog = loadDialog;
    }

    @Override
    public void onEmpty(String tips) {
        if (!FileImporter.getActivity(importer).isFinishing()) {
            if (loadDialog.isShowing()) {
                loadDialog.dismiss();
            }
            // The OCR count goes up on empty and success results but not on error.
            CollectQuotaManager.getInstance().incrementOcrCount();
            ToastUtil.postShortToast(FileImporter.getActivity(importer), tips);
            if (FileImporter.getListener(importer) != null) {
                FileImporter.getListener(importer).onFinish();
            }
        }
    }

    @Override
    public void onError(String msg) {
        if (!FileImporter.getActivity(importer).isFinishing()) {
            if (loadDialog.isShowing()) {
                loadDialog.dismiss();
            }
            ToastUtil.postShortResToast(FileImporter.getActivity(importer), R.string.recognize_fail);
            if (FileImporter.getListener(importer) != null) {
                FileImporter.getListener(importer).onFinish();
            }
        }
    }

    @Override
    public void onSuccess(String htmlContent, String dialogContent) {
        if (!FileImporter.getActivity(importer).isFinishing()) {
            if (loadDialog.isShowing()) {
                loadDialog.dismiss();
            }
            // Success counts toward the OCR quota too; only dialogContent is used, htmlContent is
            // ignored.
            CollectQuotaManager.getInstance().incrementOcrCount();
            FileImporter.showOcrResult(importer, dialogContent);
        }
    }
}
