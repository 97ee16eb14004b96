/*
 * Shows a bottom dialog whose name text can be copied: tapping it copies the text to the
 * clipboard, shows a toast and closes the dialog, while the close button or the background only
 * dismiss it.
 */
package popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dorrivo.notes.R;

import app.popup2.BaseBottomDialog;

import app.ui2.AppManager;
import app.ui2.ToastUtil;

public class OfficialAccountPopup extends BaseBottomDialog {
    public OfficialAccountPopup(Context mContext) {
        super(mContext);
        initView();
    }

    private void initView() {
        View contentView = View.inflate(context, R.layout.popup_office_account, null);
        setContentView(contentView);
        background = contentView.findViewById(R.id.background);

        contentView.findViewById(R.id.close).setOnClickListener(this::onCloseClick);
        background.setOnClickListener(this::onBackgroundClick);
        TextView tvCopyName = contentView.findViewById(R.id.copyName);

        tvCopyName.setOnClickListener(v -> onCopyNameClick(tvCopyName, v));
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onBackgroundClick(View view) {
        dismiss();
    }

    /**
     * Copies whatever text the view currently shows, then confirms with a toast before closing.
     */
    public final void onCopyNameClick(TextView tvCopyName, View v) {
        AppManager.copyToClipboard(context, tvCopyName.getText().toString(), false);
        ToastUtil.postShortResToast(context, R.string.copy_official_account);
        dismiss();

    }
}
