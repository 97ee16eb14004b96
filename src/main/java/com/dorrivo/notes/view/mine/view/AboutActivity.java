/*
 * Shows the About screen, fills the title and version labels from the installed version name, and
 * wires each row to an action: a web page, the official-account popup, the agreement or policy
 * page, or an update check. Update checks go through UpdateChecker with a callback that shows or
 * hides the checkVersionNew badge. onResume runs a quiet check each time the screen comes back. A
 * click runs an explicit check unless DownloadUpdater's scheduler shows a download is still
 * running.
 */
package com.dorrivo.notes.view.mine.view;

import android.content.Context;
import android.view.View;

import account.UpdateChecker;

import app.databinding.ActivityAboutBinding;
import app.notes.AppNavigator;
import app.ui2.ProcessNameResolver;
import app.ui2.ToastUtil;

import com.dorrivo.notes.R;
import com.dorrivo.notes.service.download.DownloadUpdater;
import com.dorrivo.notes.view.mine.vm.AboutVM;
import com.dorrivo.notes.view.webview.WebViewActivity;

import net.evmedor.androidbaseconfig.view.BaseFragmentActivity;

import popup.OfficialAccountPopup;

import java.util.concurrent.ExecutorService;

public class AboutActivity extends BaseFragmentActivity<AboutVM, ActivityAboutBinding> {

    /**
     * Created on the first share click and kept, so later clicks show the same popup again.
     */
    public OfficialAccountPopup shareHelper;


    @Override
    public void initListeners() {
        binding.toolbarRoot.back.setOnClickListener(this::onBackClick);
        // Each row's title view and content view get the same handler, so a tap anywhere on the
        // row does the same thing.
        binding.website.setOnClickListener(this::onPrivacyClick);
        binding.websiteContent.setOnClickListener(this::onPrivacyClick);
        binding.officeAccount.setOnClickListener(this::onShareClick);
        binding.officeAccountContent.setOnClickListener(this::onShareClick);
        binding.checkVersion.setOnClickListener(this::onUpgradeClick);
        binding.checkVersionContent.setOnClickListener(this::onUpgradeClick);
        binding.userProtocol.setOnClickListener(this::onUserAgreementClick);
        binding.userProtocolContent.setOnClickListener(this::onUserAgreementClick);
        binding.privacyProtocol.setOnClickListener(this::onPolicyClick);
        binding.privacyProtocolContent.setOnClickListener(this::onPolicyClick);
    }

    private void onPrivacyClick(View view){
        WebViewActivity.openWebPage(context, "https://www.sample-site.example/?platform=Android");
    }


    private void onShareClick(View view) {
        if (shareHelper == null){
            shareHelper = new OfficialAccountPopup(context);
        }
        shareHelper.showAtBottom(binding.root);
    }

    private void onUpgradeClick(View view) {
        ExecutorService executor = DownloadUpdater.getInstance().getScheduler();
        // An active executor means an upgrade download is already running
        if (executor != null && !executor.isShutdown()){
            ToastUtil.postShortResToast(this, R.string.is_downloading_for_upgrade);
            return;
        }
        // The explicit check passes true for both flags, while the onResume check passes false.
        // Its result comes back through onDownloadStatus.
        UpdateChecker.getInstance().requestUpgrade(true, this::onDownloadStatus, true);
    }

    /**
     * Callback for the explicit check. It shows the badge when mustShow is true and hides it
     * otherwise. Nothing is touched while binding is null.
     */
    public final void onDownloadStatus(boolean mustShow, boolean isDetail) {
        if (binding != null) {
            if (mustShow){
                binding.checkVersionNew.setVisibility(View.VISIBLE);
            }else {
                binding.checkVersionNew.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same badge logic as onDownloadStatus, used as the callback for the quiet check started in
     * onResume.
     */
    public final void onDownloadProgress(boolean mustShow, boolean isDetail) {
        if (binding != null) {
            if (mustShow){
                binding.checkVersionNew.setVisibility(View.VISIBLE);
            }else {
                binding.checkVersionNew.setVisibility(View.GONE);
            }
        }
    }


    private void onPolicyClick(View view) {
        AppNavigator.openHtmlPageTwo(context);
    }

    private void onUserAgreementClick(View view) {

        AppNavigator.openHtmlPageOne(context);
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    public void initObservers() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after creation, so the badge is refreshed
        // whenever the user returns to this screen.
        UpdateChecker.getInstance().requestUpgrade(false, this::onDownloadProgress, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initViews() {
        binding.toolbarRoot.title.setText(R.string.about_us);
        // The version_ format string takes the version name as its argument. The check-version row
        // shows the bare name.
        binding.version.setText(getString(R.string.version_, ProcessNameResolver.getVersionName(context)));
        binding.checkVersionContent.setText(ProcessNameResolver.getVersionName(context));
    }

    @Override
    public Class<AboutVM> getViewModelClass() {
        return AboutVM.class;
    }


    public static void start(Context context) {
        startPageClass(context, AboutActivity.class);
    }
}
