/*
 * First step of the account-removal flow: Next stays tied to the agreement checkbox and leads to
 * the reason step. Tapping the read-and-agree row toggles the checkbox, and the checkbox's change
 * listener updates the button. The protocol link opens the same page as the commit step.
 */
package com.dorrivo.notes.view.mine.view;

import android.view.View;
import android.widget.CompoundButton;

import androidx.navigation.fragment.NavHostFragment;

import app.databinding.FragmentUnregisterNoticeBinding;
import app.notes.AppNavigator;

import base.BaseFragment;

import com.dorrivo.notes.R;
import com.dorrivo.notes.view.mine.vm.UnregisterNoticeVM;

public class UnRegisterNoticeFragment extends BaseFragment<UnregisterNoticeVM, FragmentUnregisterNoticeBinding> {


    @Override
    public int getLayoutId() {
        return R.layout.fragment_unregister_notice;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListeners() {
        binding.readAndAgree.setOnClickListener(this::onCheckboxClick);
        binding.protocol.setOnClickListener(this::openProtocol);
        binding.nextStep.setOnClickListener(this::onNextClick);
        // Fires only on changes, so the button's state before the first toggle comes from the
        // layout.
        binding.checkBoxAgree.setOnCheckedChangeListener(this::updateButtonState);

    }

    private void onCheckboxClick(View view) {
        // Toggling through `setChecked` triggers `updateButtonState`, keeping the row tap and a
        // direct checkbox tap in sync.
        binding.checkBoxAgree.setChecked(!binding.checkBoxAgree.isChecked());
    }

    private void openProtocol(View view) {
        AppNavigator.openHtmlPageThree(context);
    }

    private void onNextClick(View view) {
        NavHostFragment.findNavController(this)
                .navigate(R.id.action_UnRegisterNoticeFragment_to_UnRegisterReasonFragment);
    }

    @Override
    public Class<UnregisterNoticeVM> getViewModelClass() {
        return UnregisterNoticeVM.class;
    }

    @Override
    public void observeViewModel() {

    }

    /**
     * The enabled flag and background are switched together, green when checked and grey
     * otherwise.
     */
    private void updateButtonState(CompoundButton compoundButton, boolean isChecked) {
        binding.nextStep.setEnabled(isChecked);
        if (isChecked) {
            binding.nextStep.setBackgroundResource(R.drawable.shape_57b37f_90);
        } else {
            binding.nextStep.setBackgroundResource(R.drawable.shape_dcdcdc_90);
        }
    }
}
