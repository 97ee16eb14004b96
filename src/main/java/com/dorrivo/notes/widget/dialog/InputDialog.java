/*
 * Single-line text entry dialog with a title, hint, clear button and cancel and sure buttons. Sure
 * and the keyboard's Done action both go through submitInput, which trims the text and rejects it
 * with a toast when it is empty or over maxInputLength. Otherwise it hides the keyboard and passes
 * the trimmed text to the OnInputListener without dismissing. The keyboard is raised when the
 * dialog shows and hidden on cancel and dismiss, and dismissal also empties the field and notifies
 * the optional dismiss listener.
 */
package com.dorrivo.notes.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrivo.notes.R;

import androidx.annotation.NonNull;

import net.evmedor.androidbaseconfig.BaseApplication;

import app.ui2.AppManager;
import app.ui2.FileExtensions;
import app.ui2.ThrottleGuard;
import app.ui2.ToastUtil;

public class InputDialog extends BaseDialog {

    /**
     * Separate from the inherited clickFilter; it throttles both the sure button by id and
     * submitInput by a fixed key.
     */
    public ThrottleGuard clickFilter2;
    public TextView titleView;
    public EditText inputView;
    /**
     * A value of 0 or less turns the length check off.
     */
    public int maxInputLength = 20;

    public OnInputListener listener;
    public OnInputDismissListener dismissListener;

    public InputDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_input;
    }

    @Override
    public void initViews(View rootView) {
        // Assigned here because initViews runs inside the BaseDialog constructor, before this
        // class's own field initializers.
        this.clickFilter2 = new ThrottleGuard();

        titleView = rootView.findViewById(R.id.title);
        inputView = rootView.findViewById(R.id.input);
        final ImageView clearInput = rootView.findViewById(R.id.clearInput);

        rootView.findViewById(R.id.cancel).setOnClickListener(v -> onCancelClick(v));
        rootView.findViewById(R.id.sure).setOnClickListener(v -> onSureClick(v));
        clearInput.setOnClickListener(v -> onClearClick(v));
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear button only while the field has text.
                if (inputView.getText().length() > 0) {
                    clearInput.setVisibility(View.VISIBLE);
                } else {
                    clearInput.setVisibility(View.GONE);
                }

            }
        });
        inputView.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));

        // Outside taps don't close it, so closing goes through the buttons or back, and each of
        // these reaches the dismiss listener below.
        setCanceledOnTouchOutside(false);
        setOnShowListener(di -> onDialogShow(di));
        setOnDismissListener(di -> onDialogDismiss(di));
    }

    private void onCancelClick(View v) {
        AppManager.hideKeyboardAsync(inputView);
        // The dismiss is posted 50 ms after the hide-keyboard request rather than run at once.
        task.TaskExecutor.getInstance().postDelayed(this::dismiss, 50);
    }

    private void onSureClick(View v) {
        if (clickFilter2.isThrottledId(v.getId())) {
            return;
        }

        submitInput();
    }

    private void onClearClick(View v) {
        inputView.setText("");
    }

    public final void submitInput() {
        // The sure button and the Done action share this key, so whichever arrives while it is
        // throttled is dropped.
        if (clickFilter2.isThrottled("clickSure")) {
            return;
        }
        String value = inputView.getText().toString().trim();

        if (TextUtils.isEmpty(value)) {
            ToastUtil.postShortResToast(BaseApplication.instance, R.string.input_content_can_not_be_empty);
            return;
        }

        // Compares the length minus what FileExtensions.countExtraChars reports: with a maximum of
        // 20, a 25-char value for which it reports 5 passes, and one for which it reports 4 does
        // not.
        if (maxInputLength > 0 && value.length() - FileExtensions.countExtraChars(value) > maxInputLength) {
            ToastUtil.postShortToast(BaseApplication.instance,
                    context.getString(R.string.input_content_can_not_over_size_, maxInputLength));
            return;
        }

        AppManager.hideKeyboardAsync(inputView);
        // Requires setOnInputListener to have been called; the dialog stays open after this call.
        listener.onInput(inputView.getText().toString().trim());
    }

    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitInput();

            // Consumes Done so the editor's default action doesn't also run; other actions fall
            // through.
            return true;
        }

        return false;
    }

    public final void onDialogShow(DialogInterface dialog) {
        AppManager.showKeyboardAsync(inputView);
    }

    public final void onDialogDismiss(DialogInterface dialog) {
        AppManager.hideKeyboardAsync(inputView);
        // A reused dialog therefore opens empty unless setInputText is called again.
        inputView.setText("");

        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public void setDismissListener(OnInputDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setTitleAndHint(String title, String hint) {
        titleView.setText(title);
        inputView.setHint(hint);
    }

    public void setInputText(String inputStr) {
        inputView.setText(inputStr);
        // Puts the cursor after the last character of the new text.
        inputView.setSelection(inputView.getText().toString().length());
    }

    public void setInputType(int inputType) {
        inputView.setInputType(inputType);
    }

    public void setOnInputListener(OnInputListener listener) {
        this.listener = listener;
    }

    public void setMaxInputLength(int maxInputLength) {
        this.maxInputLength = maxInputLength;
    }

    public interface OnInputListener {
        void onInput(String input);
    }

    public interface OnInputDismissListener {
        void onDismiss();
    }
}
