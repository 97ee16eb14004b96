/*
 * First step of third-party binding. It lets the user go to the second step to bind an existing
 * account, or create a new account through ThirdLoginFirstVM. onResume pulls the user info from
 * the graph argument set by ThirdLoginActivity, keeps it and hands it to the view model. A bound
 * result logs an analytics event, opens DataUpdateActivity and finishes the host activity.
 */
package com.dorrivo.notes.view.login.view;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavArgument;
import androidx.navigation.fragment.NavHostFragment;

import base.BaseFragment;

import com.dorrivo.notes.R;
import com.dorrivo.notes.view.login.vm.ThirdLoginFirstVM;
import com.dorrivo.notes.wxapi.ThirdLoginUserInfo;

import app.auth.ThirdLoginHolder;
import app.databinding.FragmentThirdLoginFirstBinding;
import app.repository.Analytics;
import app.ui2.ToastUtil;

import net.evmedor.androidbaseconfig.BaseApplication;

public class ThirdLoginFirstFragment extends BaseFragment<ThirdLoginFirstVM, FragmentThirdLoginFirstBinding> {

    /**
     * Null until onResume reads it from the graph; also forwarded to the second step.
     */
    public ThirdLoginUserInfo userInfo;


    private void goToSecondStep(View view) {
        if(fastClickChecker.isFastClick(view.getId())){
            return;
        }
        // Passes the user info on as a bundle argument under the same key the activity uses.
        Bundle bundle = new Bundle();
        bundle.putSerializable(ThirdLoginActivity.USER_INFO,userInfo);
        NavHostFragment.findNavController(this).navigate(R.id.action_ThirdLoginFirstFragment_to_ThirdLoginSecondFragment,bundle);
    }


    /**
     * Creates a new account through the view model; the fast-click guard stops duplicate requests.
     */
    private void onLoginClick(View view){
        if(fastClickChecker.isFastClick(view.getId())){
            return;
        }
        viewModel.loginWithThird();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_third_login_first;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initObservers() {
        viewModel.resultLiveData.observe(this, this::onLoginResult);

    }

    @Override
    public void initListeners() {
        binding.bindOldAccount.setOnClickListener(this::goToSecondStep);
        binding.createNewAccount.setOnClickListener(this::onLoginClick);
    }

    @Override
    public Class<ThirdLoginFirstVM> getViewModelClass() {
        return ThirdLoginFirstVM.class;
    }

    /**
     * Loading is dismissed whether or not the result is bound.
     */
    public final void onLoginResult(ThirdLoginHolder result) {
        if (result.bound) {
            Analytics.getInstance().onEvent("824ABD9A-5E71-4DF6-85C1-0CFEA66F16C5");
            DataUpdateActivity.start(activity);
            activity.finish();
        }
        dismissLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, rereading the argument's default value. If it is null, finish() is
        // requested but the method continues, so viewModel.userInfo is still assigned.
        NavArgument userInfoArgs = NavHostFragment.findNavController(this).getGraph().getArguments().get(ThirdLoginActivity.USER_INFO);
        if(userInfoArgs != null){
            userInfo = (ThirdLoginUserInfo) userInfoArgs.getDefaultValue();
            if(userInfo == null){
                ToastUtil.postShortResToast(BaseApplication.instance, R.string.user_data_error_please_relogin);
                activity.finish();
            }
            viewModel.userInfo = userInfo;
        }
    }
}
