/*
 * Message dialog with a title, message text and sure, cancel and close buttons. The background,
 * cancel and close dismiss it by default. The setOn...ClickListener methods replace those defaults
 * with wrappers that pass each tap through one shared ThrottleGuard before calling the caller's
 * listener. Sure has no action until a listener is set.
 */
package app.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrivo.notes.R;

import app.popup2.BaseBottomDialog;

import app.ui2.ThrottleGuard;

public class MessagePopup extends BaseBottomDialog {

    public MessagePopup(Context context) {
        super(context);
        initView();
    }

    public TextView  titleView;
    public TextView  messageView;
    public TextView  sureView;
    public TextView  cancelView;
    public ImageView closeView;

    private void initView() {
        View contentView = View.inflate(context, R.layout.popup_message, null);
        setContentView(contentView);
        backgroundView = contentView.findViewById(R.id.background);
        titleView = contentView.findViewById(R.id.title);
        messageView = contentView.findViewById(R.id.message);
        sureView = contentView.findViewById(R.id.sure);
        backgroundView.setOnClickListener(this::onBackgroundClick);
        cancelView = contentView.findViewById(R.id.cancel);
        // This is the default cancel action; setOnCancelClickListener replaces it, after which
        // cancel dismisses only if the given listener does so.
        cancelView.setOnClickListener(this::onCancelButtonClick);
        closeView = contentView.findViewById(R.id.close);
        closeView.setOnClickListener(this::onCloseButtonClick);
    }

    public final void onCloseButtonClick(View view) {
        dismiss();
    }

    private void onBackgroundClick(View view) {
        dismiss();
    }

    private void onCancelButtonClick(View view) {
        dismiss();
    }

    /**
     * One guard is shared by all three buttons and checks throttling by each view's id.
     */
    public ThrottleGuard clickFilter = new ThrottleGuard();

    /**
     * Drops the tap when the guard reports the view's id as throttled, otherwise forwards it to
     * the listener.
     */
    public final void dispatchCancelClick(View.OnClickListener listener, View view) {
        if (clickFilter.isThrottledId(view.getId())) return;
        listener.onClick(view);
    }

    public final void dispatchCloseClick(View.OnClickListener listener, View view) {
        if (clickFilter.isThrottledId(view.getId())) return;
        listener.onClick(view);
    }

    public final void dispatchSureClick(View.OnClickListener listener, View view) {
        if (clickFilter.isThrottledId(view.getId())) return;
        listener.onClick(view);
    }


    public void setButtonTexts(String cancel, String sure) {
        cancelView.setText(cancel);
        sureView.setText(sure);
    }

    /**
     * A disabled background view does not fire its click listener, so outside taps stop dismissing
     * the dialog.
     */
    public void setBackgroundEnabled(boolean isEnable) {
        backgroundView.setEnabled(isEnable);
    }

    /**
     * The title comes from the warm_tips string resource.
     */
    public void setMessage(String message) {
        setTitleAndMessage(context.getString(R.string.warm_tips), message);
    }

    public void setTitleAndMessage(String title, String message) {
        titleView.setText(title);
        messageView.setText(message);
    }

    public void setOnCancelClickListener(View.OnClickListener listener) {
        cancelView.setOnClickListener(view -> dispatchCancelClick(listener, view));
    }

    public void setOnCloseClickListener(View.OnClickListener listener) {
        closeView.setOnClickListener(view -> dispatchCloseClick(listener, view));
    }

    public void setOnSureClickListener(View.OnClickListener listener) {
        sureView.setOnClickListener(view -> dispatchSureClick(listener, view));
    }

    /**
     * Only visibility changes; the click listeners stay attached.
     */
    public void showCancel() {
        if (cancelView != null) {
            cancelView.setVisibility(View.VISIBLE);
        }
    }

    public void showClose() {
        if (closeView != null) {
            closeView.setVisibility(View.VISIBLE);
        }
    }

    public void hideCancel() {
        if (cancelView != null) {
            cancelView.setVisibility(View.GONE);
        }
    }

    public void hideClose() {
        if (closeView != null) {
            closeView.setVisibility(View.GONE);
        }
    }
}
