/*
 * Shows data-sync progress after login and completes the login once the sync succeeds. On the
 * first window focus, the calendar permissions are checked or requested, and the sync starts
 * either directly or from the permission grant or deny callbacks. The view model's statusObservers
 * sends each SyncState to onSyncStateChanged. That method shows a progress percentage, or a
 * failure state with a retry button, or on success caches the user info and calls finishLogin.
 * Back navigation works only while the retry button is visible.
 */
package com.dorrivo.notes.view.login.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import account.UserManager;

import auth.SyncState;

import com.dorrivo.notes.R;
import com.dorrivo.notes.view.login.vm.DataUpdateVM;
import com.dorrivo.notes.view.main.view.MainActivity;

import common.LoginSuccessEvent;

import app.databinding.DataUpdateActivityBinding;

import app.image.ImageLoader;

import app.retrofit.JsonUtils;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.androidbaseconfig.view.BaseFragmentActivity;
import net.evmedor.androidbaseconfig.view.BaseMVCActivity;

import event.AppEventBus;

import app.widget.ReminderManager;

import app.ui2.ActivityUtils;
import app.ui2.ObjectCache;
import app.ui2.ToastUtil;

public class DataUpdateActivity extends BaseFragmentActivity<DataUpdateVM, DataUpdateActivityBinding> {
    /**
     * Set in initView and measured by finishLogin.
     */
    public long startTime;
    /**
     * Only onPermissionGranted and onPermissionDenied read or set this flag; syncWhenReady and the
     * retry button start the sync without it.
     */
    public boolean syncStarted;
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The focus handling in onWindowFocusChanged runs only the first time the window gains focus.
     */
    public boolean firstFocus = true;

    public static void start(Context context) {
        BaseMVCActivity.launch(context, DataUpdateActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_data_update;
    }

    @Override
    public void initView() {
        startTime = System.currentTimeMillis();
        binding.toolbar.tvFunc.setVisibility(View.GONE);
        ImageLoader.loadResourceResized(this, binding.icon, R.mipmap.updating, 500, 500);
    }

    @Override
    public Class<DataUpdateVM> getViewModelClass() {
        return DataUpdateVM.class;
    }

    @Override
    public void initListener() {
        binding.toolbar.back.setOnClickListener(this::onCancelClick);
        binding.retry.setOnClickListener(this::onRetryClick);
    }

    @Override
    public void initObserver() {
        viewModel.statusObservers.observe(this, this::onSyncStateChanged);
    }

    // Keeps this screen visible for at least one second before opening the main page
    public final void finishLogin() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - startTime > 1000) {
            MainActivity.start(context);
            ToastUtil.postShortResToast(BaseApplication.instance, R.string.login_success);
            AppEventBus.getInstance().post("LOGIN_SUCCESS", LoginSuccessEvent.INSTANCE);
            finish();
        } else {
            // Example: startTime 10000 and now 10400 gives a delay of 600 ms. If the re-posted
            // call then runs at exactly 11000, the elapsed time of 1000 is not greater than 1000,
            // so it posts once more with a delay of 0.
            handler.postDelayed(this::finishLogin, 1000 + startTime - currentTime);
        }
    }

    private void onRetryClick(View view) {
        if (clickChecker.isFastClick(view.getId())) {
            return;
        }
        // Reverses what the error branch of onSyncStateChanged shows, putting the in-progress look
        // back before the sync restarts.
        binding.updateFailIcon.setVisibility(View.GONE);
        binding.icon.setVisibility(View.VISIBLE);
        // Hiding the retry button also blocks back presses again, because onBackPressed checks
        // that it is VISIBLE.
        binding.retry.setVisibility(View.INVISIBLE);
        binding.toolbar.root.setVisibility(View.GONE);
        viewModel.startSync();
    }

    private void onCancelClick(View view) {
        finish();
    }

    public final void syncData() {
        viewModel.startSync();
    }

    private void syncWhenReady() {
        // If the view model has not been created yet, the start is tried again once after 500 ms
        // through syncData.
        if (viewModel == null) {
            handler.postDelayed(this::syncData, 500);
            return;
        }
        viewModel.startSync();
    }

    public final void onSyncStateChanged(SyncState syncState) {
        if (syncState.isDone()) {
            if (syncState.hasError()) {
                binding.message.setText(R.string.data_sync_fail);
                binding.icon.setVisibility(View.INVISIBLE);
                binding.updateFailIcon.setVisibility(View.VISIBLE);
                binding.retry.setVisibility(View.VISIBLE);
                binding.toolbar.root.setVisibility(View.VISIBLE);
            } else {
                // A finished sync with no error always shows 100 percent, whatever the last
                // progress value was.
                binding.message.setText(getString(R.string._data_sync_progress, 100));
                // The user info and phone number are cached, and reminders updated, only when user
                // info exists; finishLogin runs in either case.
                if (UserManager.getInstance().getUserInfo() != null) {
                    ObjectCache.putObject(BaseApplication.instance, "USER_INFO", JsonUtils.toJson(UserManager.getInstance().getUserInfo()));
                    ObjectCache.putObject(BaseApplication.instance, "LOGIN_PHONE", UserManager.getInstance().getUserInfo().getMobile());
                    ReminderManager.getInstance().sendAllUpdate();
                }
                finishLogin();
            }
        } else {
            binding.message.setText(getString(R.string._data_sync_progress, syncState.progress));
        }
    }

    public final void onPermissionRetryClick(View view) {
        syncWhenReady();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            if (firstFocus) {
                firstFocus = false;
                // Defaults to FALSE when the flag has never been stored.
                boolean askWritePermission = (Boolean) ObjectCache.getObjectOrDefault(this, "IS_ASK_WRITE_CALENDAR_PERMISSION", Boolean.FALSE);
                // When the permissions are missing and the flag is set, the sync starts without
                // asking again. Otherwise the permissions are requested; a true result starts the
                // sync here, and any other result leaves the start to the grant or deny callbacks.
                if (!ActivityUtils.hasPermissions(this, "android.permission.WRITE_CALENDAR", "android.permission.READ_CALENDAR") && askWritePermission) {
                    syncWhenReady();
                } else if (ActivityUtils.requestPermissions(this, this::onPermissionRetryClick, "android.permission.WRITE_CALENDAR", "android.permission.READ_CALENDAR")) {
                    syncWhenReady();
                }
            }
        }
    }

    @Override
    public void onPermissionGranted(String permission) {
        super.onPermissionGranted(permission);
        // The sync starts whether the permission is granted or denied. syncStarted lets only the
        // first of these callbacks start it, for example when two permissions each report a
        // result.
        if (!syncStarted) {
            syncStarted = true;
            viewModel.startSync();
        }
    }

    @Override
    public void onPermissionDenied(String permission) {
        super.onPermissionDenied(permission);
        if (!syncStarted) {
            syncStarted = true;
            viewModel.startSync();
        }
    }

    @Override
    public void onBackPressed() {
        // Back presses are ignored while the sync runs and are allowed only once the failure state
        // shows the retry button.
        if (binding.retry.getVisibility() == View.VISIBLE) {
            super.onBackPressed();
        }
    }
}
