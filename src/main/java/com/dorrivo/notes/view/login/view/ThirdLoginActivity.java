/*
 * Hosts a navigation graph in R.id.fragment for tying a third-party login to an account. launch
 * passes a ThirdLoginUserInfo as a serializable extra. initViews reads it back and attaches it to
 * the graph as an argument default that the fragments read; if it is missing, a toast is shown and
 * the activity finishes. Back steps up the graph before leaving, and a LOGIN_SUCCESS bus event
 * closes the screen.
 */
package com.dorrivo.notes.view.login.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.navigation.NavArgument;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.dorrivo.notes.R;
import com.dorrivo.notes.wxapi.ThirdLoginUserInfo;

import app.databinding.ToolbarLayoutBindingBase;
import app.ui2.EventBusUtils;
import app.ui2.ToastUtil;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.androidbaseconfig.view.BaseMVCActivity;

public class ThirdLoginActivity extends BaseMVCActivity<ToolbarLayoutBindingBase> {


    public static final String USER_INFO = "userInfo";
    /**
     * Holds the AppBarConfiguration built from the graph; handleBackPressed passes it to
     * navigateUp.
     */
    public AppBarConfiguration navController;

    /**
     * Toolbar back first tries to go up in the graph and finishes only when nothing handled it.
     */
    private void onBackClick(View view) {
        if(!handleBackPressed()){
            finish();
        }
    }


    public static void launch(Context context, ThirdLoginUserInfo userInfo) {
        Intent intent = new Intent(context, ThirdLoginActivity.class);
        intent.putExtra(USER_INFO, userInfo);
        BaseMVCActivity.startPage(context, intent);
    }

    @Override
    public void initViews() {
        // Registered here and unregistered in onDestroy, so loginSuccess receives events only
        // while this activity exists.
        EventBusUtils.registerSafely(this);
        binding.toolbarRoot.title.setText(R.string.this_is_one_step_left_to_bind);
        binding.toolbarRoot.tvFunc.setVisibility(View.GONE);
        NavController navWrapper = Navigation.findNavController(this, R.id.fragment);
        navController = new AppBarConfiguration.Builder(navWrapper.getGraph()).build();
        ThirdLoginUserInfo userInfo = (ThirdLoginUserInfo) getIntent().getSerializableExtra(USER_INFO);
        // When the extra is null the activity finishes before the argument is added, so the
        // fragments never see a user-info argument.
        if (userInfo == null) {
            ToastUtil.postShortResToast(BaseApplication.instance, R.string.user_data_error_please_relogin);
            finish();
            return;
        }
        // hand the user info to the navigation graph so the fragments can read it
        navWrapper.getGraph().addArgument(USER_INFO,new NavArgument.Builder().setIsNullable(true).setDefaultValue(userInfo).build());
    }

    @Override
    public void initListeners() {
        binding.toolbarRoot.back.setOnClickListener(this::onBackClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_third_login;
    }

    @Override
    public boolean handleBackPressed() {
        // navigateUp returns false at the graph's start destination, and the base class's handling
        // then decides.
        return NavigationUI.navigateUp(Navigation.findNavController(this, R.id.fragment), navController) || super.handleBackPressed();
    }

    /**
     * Delivered on the main thread; the event payload is ignored.
     */
    @Subscribe(tags = {
            @Tag("LOGIN_SUCCESS"),
    }, thread = EventThread.MAIN_THREAD)
    public void loginSuccess(Object o){
        finish();
    }

    @Override
    public void onDestroy() {
        EventBusUtils.unregisterSafely(this);
        super.onDestroy();
    }
}
