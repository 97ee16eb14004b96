/*
 * Shows an app-update prompt that switches between a text state with a sure button and a
 * download-progress state. The force flag travels through the base dialog's Intent and is read
 * back in initViews. When forced, the close icon exits the app; otherwise it dismisses, and every
 * dismiss notifies the listener's close. The sure button only asks the listener whether to hide
 * itself.
 */
package com.dorrivo.notes.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorrivo.notes.R;

import androidx.annotation.NonNull;

import net.evmedor.androidbaseconfig.BaseApplication;

import app.ui2.AppManager;

public class UpdateDialog extends BaseDialog {

    public TextView contentView;
    public ProgressBar progressBar;
    public TextView sureView;
    public ImageView closeView;
    public TextView tipsView;
    public UpdateAppListener listener;

    public boolean isForce;

    public UpdateDialog(@NonNull Context context, boolean isForce) {
        // isForce is passed as an extra because the field is assigned from this.intent in
        // initViews, not here.
        super(context,new Intent().putExtra("isForce",isForce));
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_update;
    }

    @Override
    public void initViews(View view) {
        this.isForce = this.intent.getBooleanExtra("isForce",false);
        // Fixes the dialog width to the dp_280 dimension.
        this.width = context.getResources().getDimensionPixelSize(R.dimen.dp_280);
        contentView = view.findViewById(R.id.tv_update_content);
        sureView = view.findViewById(R.id.sure);
        closeView = view.findViewById(R.id.iv_close);

        progressBar = view.findViewById(R.id.progress_loading);
        tipsView = view.findViewById(R.id.tv_update_tips);
        // Never cancelable by back, whether forced or not; only the close icon or dismiss ends it.
        this.setCancelable(false);

        sureView.setOnClickListener(this::onSureClick);
        closeView.setOnClickListener(this::onCloseClick);
    }

    /**
     * Throttled by view id. The button hides only when a listener exists and its shouldHideButton
     * returns true; with no listener, a tap does nothing.
     */
    private void onSureClick(View view) {
        if (clickFilter.isThrottledId(view.getId())) {
            return;
        }
        if(this.listener != null && this.listener.shouldHideButton()){
                sureView.setVisibility(View.GONE);
        }
    }

    private void onCloseClick(View view) {
        if (this.isForce) {
            AppManager.getInstance().exitApp(BaseApplication.instance);
        } else {
            this.dismiss();
        }
    }

    /**
     * The listener's close runs after every dismiss, including the one from a non-forced close
     * tap.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (this.listener != null) {
            this.listener.close();
        }
    }

    /**
     * 显示普通文本
     */
    public void showContent(String content) {
        progressBar.setVisibility(View.GONE);
        tipsView.setVisibility(View.GONE);
        sureView.setVisibility(View.VISIBLE);
        contentView.setText(content);
    }

    /**
     * 显示进度条
     */
    public void showProgress(int progress) {
        // Hides the sure button while progress shows; showContent restores it.
        progressBar.setVisibility(View.VISIBLE);
        tipsView.setVisibility(View.VISIBLE);
        sureView.setVisibility(View.GONE);
        progressBar.setProgress(progress);
    }

    public interface UpdateAppListener {

        boolean shouldHideButton();

        void close();
    }

    public void setListener(UpdateAppListener listener) {
        this.listener = listener;
    }

    public void setTips(String title){
        tipsView.setText(title);
    }

    /**
     * 重置进度条
     */
    public void resetProgress() {
        // Goes through showProgress, so it also switches the dialog into the progress state at 0.
        showProgress(0);
    }
}
