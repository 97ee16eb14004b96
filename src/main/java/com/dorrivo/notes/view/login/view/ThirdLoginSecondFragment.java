/*
 * Second step of third-party binding, with phone and code fields whose binding gets
 * ThirdLoginSecondVM's model. Two buttons call bindOrLogin with true or false, and a third
 * requests a code. Text watchers show each field's clear button only while that field has text. A
 * bound result from resultLiveData logs an analytics event, opens DataUpdateActivity and finishes
 * the host activity; loading is dismissed on every result.
 */
package com.dorrivo.notes.view.login.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.auth.ThirdLoginHolder;
import app.databinding.LoginSecondBinding;
import app.repository.Analytics;

import base.BaseFragment;

import com.dorrivo.notes.R;
import com.dorrivo.notes.view.login.vm.ThirdLoginSecondVM;

public class ThirdLoginSecondFragment extends BaseFragment<ThirdLoginSecondVM, LoginSecondBinding> {

    /**
     * The continue button calls bindOrLogin(true); how the flag is used lies inside the view
     * model.
     */
    private void onSendCodeClick(View view) {
        if(fastClickChecker.isFastClick(view.getId())){
            return;
        }
        viewModel.bindOrLogin(true);
    }

    /**
     * The create-new-account button calls the same method with false.
     */
    private void onResendClick(View view){
        if(fastClickChecker.isFastClick(view.getId())){
            return;
        }
        viewModel.bindOrLogin(false);
    }

    /**
     * Empties the phone field; the phone watcher then hides clearCode.
     */
    private void clearCode(View view) {
        binding.inputPhone.setText("");
    }


    /**
     * Empties the code field; the code watcher then hides clearPhone.
     */
    private void clearPhoneInput(View view) {
        binding.inputCode.setText("");
    }

    /**
     * The get-code button; the repeat-tap guard keeps a double tap from requesting two codes.
     */
    private void onSubmitClick(View view){
        if(fastClickChecker.isFastClick(view.getId())){
            return;
        }
        viewModel.requestCode();
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initObservers() {
        // The layout reads its fields from the view model's model, so values typed in the fields
        // are visible to bindOrLogin and requestCode through it.
        binding.setViewModel(viewModel.model);
        viewModel.resultLiveData.observe(this, this::onSecondResult);
    }

    @Override
    public void initListeners() {
        binding.toContinue.setOnClickListener(this::onSendCodeClick);
        binding.createNewAccount.setOnClickListener(this::onResendClick);
        binding.clearCode.setOnClickListener(this::clearCode);
        // Uses GONE, so a hidden clear button takes no space in the layout.
        binding.inputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (binding.inputPhone.getText().length() > 0) {
                    binding.clearCode.setVisibility(View.VISIBLE);
                } else {
                    binding.clearCode.setVisibility(View.GONE);
                }
            }
        });

        binding.clearPhone.setOnClickListener(this::clearPhoneInput);
        // Mirrors the phone watcher for the code field and its clear button.
        binding.inputCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(binding.inputCode.getText().length() > 0){
                    binding.clearPhone.setVisibility(View.VISIBLE);
                }else {
                    binding.clearPhone.setVisibility(View.GONE);
                }
            }
        });
        binding.getCheckCode.setOnClickListener(this::onSubmitClick);
    }

    @Override
    public Class<ThirdLoginSecondVM> getViewModelClass() {
        return ThirdLoginSecondVM.class;
    }


    /**
     * The same result handling as the first step; a result that is not bound keeps the user here
     * with loading ended.
     */
    public final void onSecondResult(ThirdLoginHolder result) {
        if (result.bound) {
            Analytics.getInstance().onEvent("824ABD9A-5E71-4DF6-85C1-0CFEA66F16C5");
            DataUpdateActivity.start(activity);
            activity.finish();
        }
        dismissLoading();
    }

    /**
     * Only delegates to the base class; nothing is unregistered here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_third_login_second;
    }
}
