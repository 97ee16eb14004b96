/*
 * Shows a load-failure panel inflated from a layout, with a reason text, an illustration and a
 * reload button, each held in a public field and toggled through setters. Button clicks go to the
 * ReloadListener given to setOnReloadListener. showError takes its reason text from VipTipHelper,
 * based on a result code.
 */
package com.dorrivo.notes.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrivo.notes.R;

import app.core.VipTipHelper;

import androidx.annotation.Nullable;

public class LoadErrorView extends LinearLayout {

    public Button btnReload; //重新加载
    public TextView reasonView; //错误原因说明
    public ImageView tipImage; //错误示意图
    public ReloadListener reloadListener;

    public LoadErrorView(Context context) {
        this(context, null);
    }

    public LoadErrorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadErrorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Runs from the three-argument constructor, so the view fields are set before any setter runs;
     * the layout must hold all three ids, because every setter uses these fields without a null
     * check.
     */
    public final void initView(Context context) {
        View.inflate(context, R.layout.layout_load_error_view, this);
        btnReload = findViewById(R.id.btn_reload);
        reasonView = findViewById(R.id.tv_reason);
        tipImage = findViewById(R.id.iv_tips);
        btnReload.setOnClickListener(v -> onReloadClicked(v));
    }

    /**
     * If no listener is registered, the click is ignored.
     */
    public final void onReloadClicked(View v) {
        if (reloadListener != null) {
            reloadListener.reload();
        }
    }

    /**
     * For the two listed codes the method returns early, so the reason text shown before stays as
     * it was; any other code replaces it with the text VipTipHelper builds from the code and msg.
     */
    public void showError(int resultCode, String msg) {
        //这两个错误码不更新原因文字
        if (resultCode == 100007 || resultCode == 100035) {
            return;
        }
        reasonView.setText(VipTipHelper.getErrorMessage(resultCode, msg));
    }

    public void setBtnReloadVisible(boolean visible) {
        btnReload.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setIvTipsVisible(boolean visible) {
        tipImage.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setOnReloadListener(ReloadListener listener) {
        this.reloadListener = listener;
    }

    public void setReasonText(String reason) {
        reasonView.setText(reason);
    }

    public void setReasonTextVisible(boolean visible){
        reasonView.setVisibility(visible? VISIBLE: GONE);
    }

    public void setTipImgRes(int id) {
        tipImage.setImageResource(id);
    }


    public interface ReloadListener {
        void reload();
    }

}
