/*
 * Shows recognised text in an editable field with copy, add and close actions. Copy puts the
 * possibly edited text on the clipboard and closes, and add closes and hands the text to the
 * OnAddListener. Close asks for confirmation first and discards only if the user confirms.
 * setResult fills the text and picks the add button's label for a to-do or a note page.
 */
package com.dorrivo.notes.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrivo.notes.R;

import androidx.annotation.NonNull;

import app.ui2.AppManager;
import app.ui2.DialogUtil;

public class OcrResultDialog extends BaseDialog {

    public EditText resultView;
    public TextView addView;

    public OnAddListener listener;

    public OcrResultDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_ocr_result;
    }

    @Override
    public void initViews(View rootView) {
        resultView = rootView.findViewById(R.id.tv_result);
        addView = rootView.findViewById(R.id.tv_add);

        rootView.findViewById(R.id.tv_clip).setOnClickListener(v -> onClipClick(v));
        addView.setOnClickListener(v -> onAddClick(v));
        rootView.findViewById(R.id.iv_close).setOnClickListener(v -> onCloseClick(v));

    }

    private void onClipClick(View v) {
        AppManager.copyToClipboard(context, resultView.getText().toString());
        dismiss();
    }

    private void onAddClick(View v) {
        // Without a listener the add button does nothing and the dialog stays open.
        if (listener != null) {
            dismiss();
            // Reads the field after dismiss, so any edits the user made are what the listener
            // receives.
            listener.onAdd(resultView.getText().toString());
        }
    }

    private void onCloseClick(View v) {
        // This dialog stays open until the confirm dialog's sure action calls onGiveUpClick.
        DialogUtil.showConfirmDialog(context,
                context.getString(R.string.insure_give_up_this_ocr_result),
                context.getString(R.string.base_sure),
                v1 -> onGiveUpClick(v1))
                .show();
    }

    private void onGiveUpClick(View v) {
        dismiss();
    }

    public void setOnAddListener(OnAddListener listener) {
        this.listener = listener;
    }

    public void setResult(boolean isTodoPage, String result) {
        resultView.setText(result);

        if (isTodoPage) {
            addView.setText(R.string.add_to_todo);
        } else {
            addView.setText(R.string.add_to_note);
        }
    }

    public interface OnAddListener {
        void onAdd(String result);
    }
}
