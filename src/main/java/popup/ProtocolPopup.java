/*
 * Asks for acceptance of the user agreement and privacy policy, and cannot stay closed without an
 * answer. Disagreeing exits the app, and any other dismissal before agreeing shows the popup again
 * at parentView. Agreeing initialises the app's SDKs, stores IS_ALLOW_RULES as true in
 * ObjectCache, and then notifies the optional OnAgreeListener.
 */
package popup;

import android.content.Context;
import android.view.View;

import com.dorrivo.notes.R;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.androidbaseconfig.widget.rich.RichTextView;

import app.notes.AppNavigator;

import app.ui2.AppManager;
import app.ui2.ObjectCache;

import androidx.core.content.ContextCompat;

import app.popup2.BaseBottomDialog;

public class ProtocolPopup extends BaseBottomDialog {

    public View parentView;
    /**
     * Read by onDismiss to decide between showing the popup again and releasing parentView.
     */
    public boolean agreed = false;
    public OnAgreeListener agreeListener;

    public ProtocolPopup(Context context, View parentView) {
        super(context);
        this.parentView = parentView;
        initView();
        setOnDismissListener(this::onDismiss);
    }

    private void initView() {
        View contentView = View.inflate(context, R.layout.popup_protocol_agree, null);
        setContentView(contentView);

        RichTextView contentView_ = (RichTextView) contentView.findViewById(R.id.content);
        contentView_.setText(R.string.start_protocol_popup);
        // Each link text inside the content becomes clickable in the same green colour and opens
        // its own HTML page.
        contentView_.addClickableText(false, context.getString(R.string.user_protocol), 0, ContextCompat.getColor(context, R.color.color_60b685), true, false, this::onUserProtocolClick);
        contentView_.addClickableText(false, context.getString(R.string.privacy_policy), 0, ContextCompat.getColor(context, R.color.color_60b685), true, false, this::onPrivacyPolicyClick);

        View agreeView = contentView.findViewById(R.id.agree);
        agreeView.setOnClickListener(this::onAgreeClick);

        View disagreeView = contentView.findViewById(R.id.disagree);
        disagreeView.setOnClickListener(this::onDisagreeClick);

        bindDismissView(disagreeView);
    }

    private void onAgreeClick(View agreeView) {
        // Must be set before dismiss(), because dismiss triggers onDismiss, which would otherwise
        // show the popup again.
        agreed = true;
        BaseApplication.instance.initSdks();
        dismiss();

        // The acceptance flag is stored after SDK initialisation and the dismissal; the listener
        // runs last.
        ObjectCache.putObject(BaseApplication.instance, "IS_ALLOW_RULES", true);
        if (agreeListener != null) {
            agreeListener.onAgree();
        }
    }

    private void onDisagreeClick(View disagreeView) {
        // Exits the app directly instead of dismissing, so onDismiss's reshow logic does not come
        // into play.
        AppManager.getInstance().exitApp(context);
    }

    public final void onUserProtocolClick() {
        AppNavigator.openHtmlPageOne(context);
    }

    public final void onPrivacyPolicyClick() {
        AppNavigator.openHtmlPageTwo(context);
    }

    public final void onDismiss() {
        // Any dismissal before agreeing shows the popup again at parentView; after agreement, the
        // reference is dropped.
        if (!agreed) {
            showAt(parentView);
        } else {
            parentView = null;
        }
    }

    public void setAgreeListener(OnAgreeListener agreeListener) {
        this.agreeListener = agreeListener;
    }

    public interface OnAgreeListener {
        void onAgree();
    }
}
