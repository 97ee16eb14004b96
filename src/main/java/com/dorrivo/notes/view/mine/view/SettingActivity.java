/*
 * Settings screen with a notification toggle that opens the system notification settings. On each
 * resume it rereads whether notifications are enabled, stores that in AppState and updates the
 * icon.
 */
package com.dorrivo.notes.view.mine.view;

import android.content.Context;
import android.view.View;

import com.dorrivo.notes.R;

import app.core.AppState;
import app.databinding.SettingBinding;
import app.ui2.ActivityUtils;
import app.ui2.IntentUtils;

import net.evmedor.androidbaseconfig.view.BaseMVCActivity;

public class SettingActivity extends BaseMVCActivity<SettingBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initListeners() {
        binding.toolbarRoot.back.setOnClickListener(this::onBackClick);
        binding.enableNotifyIcon.setOnClickListener(this::onSettingItemClick);
    }

    private void onSettingItemClick(View view) {
        // Ignores rapid repeat taps on the same view.
        if (clickChecker.isFastClick(view.getId()))
            return;

        IntentUtils.openNotificationSettings(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The state is reread on every resume, so a change made in system settings shows up on
        // return. It is also stored in the shared AppState flag.
        AppState.notificationsEnabled = ActivityUtils.isNotificationEnabled(this);
        binding.enableNotifyIcon.setImageResource(AppState.notificationsEnabled ? R.drawable.icon_kai : R.drawable.icon_guan);
    }

    @Override
    public void initViews() {
        binding.toolbarRoot.title.setText(R.string.setting);
    }

    private void onBackClick(View view) {
        finish();
    }

    public static void start(Context context) {
        BaseMVCActivity.launch(context, SettingActivity.class);
    }
}
