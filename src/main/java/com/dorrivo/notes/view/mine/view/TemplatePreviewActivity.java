/*
 * Shows one template read-only, with its name in the summary text and its HTML in a web view
 * driven by `HtmlEditorTool` with editing turned off. The Use and Delete buttons share one
 * confirmation popup. Confirming Use opens `CreateActivity` with the template and the `addDay` and
 * `fromIntent` values. Confirming Delete removes the template through `TagManager`, posts
 * `TEMPLATE_DELETE` with its id so the list screen drops the card, then finishes. The template
 * itself arrives through `viewModel.templateResult`.
 */
package com.dorrivo.notes.view.mine.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.databinding.TemplatePreviewBinding;
import app.popup.MessagePopup;
import app.repository.TagManager;
import app.ui2.AppManager;
import app.ui2.EventBusUtils;
import app.ui2.ToastUtil;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.dorrivo.notes.R;
import com.dorrivo.notes.db.entity.TemplateEntity;
import com.dorrivo.notes.view.create.view.CreateActivity;
import com.dorrivo.notes.view.mine.vm.TemplatePreviewVM;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import editor.bridge.HtmlEditorTool;

import net.evmedor.androidbaseconfig.view.BaseFragmentActivity;
import net.evmedor.androidbaseconfig.view.BaseMVCActivity;

public class TemplatePreviewActivity extends BaseFragmentActivity<TemplatePreviewVM, TemplatePreviewBinding> {
    /**
     * Read from the extras in `initView`, defaulting to 0, and passed unchanged to
     * `CreateActivity` when the template is used.
     */
    public int addDay, fromIntent;

    public HtmlEditorTool webHelper;

    /**
     * Built lazily on the first confirmation and reused for both actions; the message and the
     * sure-listener are reset on every show.
     */
    public MessagePopup dialog;

    public static void start(Context context, int addDay, int fromIntent) {
        Intent intent = new Intent(context, TemplatePreviewActivity.class);
        intent.putExtra("addDay", addDay);
        intent.putExtra("fromIntent", fromIntent);
        BaseMVCActivity.launchIntent(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_template_preview;
    }

    @Override
    public void initView() {
        addDay = getIntent().getIntExtra("addDay", 0);
        fromIntent = getIntent().getIntExtra("fromIntent", 0);
        binding.toolbarRoot.title.setText(R.string.module_preview);
        AppManager.setSecureFlag(this);
        initWebView();
        EventBusUtils.registerSafely(this);
    }

    @Override
    public void initListeners() {
        binding.toolbarRoot.back.setOnClickListener(this::onBackClick);
        binding.delete.setOnClickListener(this::onDeleteClick);
        binding.use.setOnClickListener(this::onUseClick);
    }

    @Override
    public Class<TemplatePreviewVM> getViewModelClass() {
        return TemplatePreviewVM.class;
    }

    @Override
    public void observeViewModel() {
        viewModel.templateResult.observe(this, this::onTemplateChanged);
    }

    private void onTemplateChanged(TemplateEntity templateEntity) {
        // Null values are ignored, so the previously shown template stays on screen.
        if (null != templateEntity) {
            showTemplate(templateEntity);
        }
    }

    private void showTemplate(TemplateEntity entity) {
        binding.summary.setText(entity.getName());
        webHelper.setHtml(entity.getContent());
    }

    private void initWebView() {
        webHelper = new HtmlEditorTool(this, binding.webView);
        // The web view is disabled for touch, and each finished page load also switches the editor
        // out of edit mode.
        binding.webView.setEnabled(false);
        webHelper.initEditor();
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Page-finished callbacks can outlive the view; the binding check skips the call
                // once it is gone.
                if (null != binding) {
                    webHelper.setEditStatus(false);
                }
            }
        });
    }

    private void onDeleteClick(View view) {
        showConfirmDialog(false);
    }

    private void onUseClick(View view) {
        showConfirmDialog(true);
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * The dialog is dismissed before acting. For delete, the event is posted before `finish()` so
     * `TemplateActivity`, if still registered, removes the matching card; the delete result value
     * is not inspected.
     */
    private void onConfirmAction(boolean isUse, TemplateEntity templateEntity, View view) {
        dialog.dismiss();
        if (isUse) {
            CreateActivity.openFromTemplate(context, templateEntity, addDay, fromIntent);
        } else {
            TagManager.getInstance().delete(templateEntity, result -> {
                RxBus.get().post("TEMPLATE_DELETE", templateEntity.getId());
                finish();
            });
        }
    }

    private void showConfirmDialog(boolean isUse) {
        // The current template is captured at show time and bound into the sure-listener. With no
        // template loaded, a data-error toast appears and no dialog opens.
        TemplateEntity templateResult = viewModel.templateResult.getValue();
        if (null != templateResult) {
            if (null == dialog) {
                dialog = new MessagePopup(this);
            }
            // The prompt embeds the name currently shown in `summary`, using the use or delete
            // wording depending on `isUse`.
            dialog.setMessage(isUse ? getString(R.string.insure_use_module_, binding.summary.getText())
                    : getString(R.string.insure_delete_module_, binding.summary.getText()));
            dialog.setOnSureClickListener(view -> onConfirmAction(isUse, templateResult, view));
            dialog.showAt(binding.root);
        } else {
            ToastUtil.postShortResToast(context, R.string.data_error);
        }
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {
            @Tag(value = "PUBLISH_SUCCESS")
    })
    public void publishSuccess(Boolean result) {
        finish();
    }

    @Override
    public void onDestroy() {
        // `webHelper` is assigned in `initView`, so this teardown assumes `initView` ran.
        webHelper.destroy();
        EventBusUtils.unregisterSafely(this);
        super.onDestroy();
    }


}
