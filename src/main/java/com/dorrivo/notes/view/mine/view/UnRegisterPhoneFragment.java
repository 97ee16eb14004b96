/*
 * Final step of the account-removal flow: the user asks for a verification code, enters it, and
 * submits. The finish button is enabled only while the code field is non-empty. Submitting reads
 * an `UnRegisterSubmitReq` from the fragment arguments, fills in the code, adds an access-token
 * header and hands both to the view model. A result code of 1 logs the user out and shows a
 * single-button popup whose dismissal leads to login; any other code shows the server message as a
 * toast.
 */
package com.dorrivo.notes.view.mine.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import account.UserManager;

import app.databinding.FragmentUnregisterPhoneBinding;
import app.popup.MessagePopup;
import app.ui2.AppManager;
import app.ui2.ToastUtil;

import base.BaseFragment;

import com.dorrivo.notes.R;
import com.dorrivo.notes.view.login.view.LoginActivity;
import com.dorrivo.notes.view.mine.vm.UnregisterPhoneVM;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.retrofit.bean.base.RequestHeader;
import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.req.UnRegisterSubmitReq;

public class UnRegisterPhoneFragment extends BaseFragment<UnregisterPhoneVM, FragmentUnregisterPhoneBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_unregister_phone;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListeners() {
        binding.checkCodeText.setOnClickListener(this::onSendCodeClick);
        binding.checkCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field rather than `s`, which carries the same text; an empty field
                // disables the button and greys it out.
                if (!binding.checkCodeInput.getText().toString().isEmpty()) {
                    binding.finishText.setBackgroundResource(R.drawable.shape_57b37f_90);
                    binding.finishText.setEnabled(true);
                } else {
                    binding.finishText.setBackgroundResource(R.drawable.shape_dcdcdc_90);
                    binding.finishText.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.finishText.setOnClickListener(this::onSubmitClick);
    }

    @Override
    public Class<UnregisterPhoneVM> getViewModelClass() {
        return UnregisterPhoneVM.class;
    }

    @Override
    public void observeViewModel() {
        // Binds the view model's `unregisterModel` into the layout.
        binding.setViewModel(viewModel.unregisterModel);
        // The result observer is attached only when the binding has a lifecycle owner; without
        // one, submit results are never delivered here.
        if (null != binding.getLifecycleOwner()) {
            viewModel.submitResult.observe(binding.getLifecycleOwner(),this::onVerifyResult);
        }
    }

    private void onSendCodeClick(View view) {
        viewModel.sendVerifyCode();
    }

    /**
     * Arguments key under which the earlier steps must store the request bean.
     */
    public static String submitBeanKey = "submitBean";

    private void onSubmitClick(View view) {

        // If the arguments or the bean are missing, the tap does nothing.
        if (null != getArguments()) {
            UnRegisterSubmitReq submitBean = (UnRegisterSubmitReq) getArguments().getSerializable(submitBeanKey);
            if (null != submitBean) {
                // The code is copied into the bean from the arguments right before submitting.
                submitBean.verifyCode = binding.checkCodeInput.getText().toString();
                RequestHeader header = new RequestHeader();
                header.putAccessToken(UserManager.getInstance().getAccessToken());
                viewModel.submitUnregister(header,submitBean);
            }
        }
    }

    private void onVerifyResult(ResponseResult response) {
        // Only code 1 counts as success; every other code is shown as a toast with the server's
        // message.
        if (response.getCode() == 1) {
            UserManager.logout();
            hideLoading();
            showSuccessDialog();
        } else {
            ToastUtil.postShortToast(getActivity(), response.getMsg());
        }
    }

    public MessagePopup dialog;

    private void showSuccessDialog() {
        // Built once with the cancel button hidden; the remaining settings are reapplied on each
        // show.
        if (null == dialog) {
            dialog = new MessagePopup(context);
            dialog.hideCancel();
        }
        // The keyboard is hidden first so it does not cover the bottom popup.
        AppManager.hideKeyboardAsync(binding.checkCodeInput);
        dialog.setMessage("资料提交成功，审核时间15天");
        dialog.setOnSureClickListener(this::onDialogConfirm);
        dialog.setBackgroundEnabled(false);
        // The login redirect hangs on dismissal rather than on the confirm tap; `onDialogConfirm`
        // only dismisses.
        dialog.setOnDismissListener(this::redirectToLogin);
        dialog.showAtBottom(binding.rootLayout);
    }

    private void onDialogConfirm(View view) {
        dialog.dismiss();
    }

    private void redirectToLogin() {
        // The toast goes through the application instance, then `LoginActivity` is started with
        // the flag `true`.
        ToastUtil.postShortResToast(BaseApplication.instance, R.string.login_state_is_vail_please_login);
        LoginActivity.start(context, true);
    }
}
