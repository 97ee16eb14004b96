/*
 * Confirmation step of the account-removal flow. A protocol link is appended to the agreement
 * text, and the consider button finishes the host activity. The commit button opens a confirmation
 * popup; confirming it navigates to the phone-verification step, forwarding this fragment's
 * arguments unchanged. Those arguments are where `UnRegisterPhoneFragment` looks for its request
 * bean.
 */
package com.dorrivo.notes.view.mine.view;

import android.app.Activity;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import app.databinding.UnregisterCommitBinding;
import app.notes.AppNavigator;
import app.popup.MessagePopup;

import base.BaseFragment;

import com.dorrivo.notes.R;
import com.dorrivo.notes.view.mine.vm.UnregisterCommitVM;

import androidx.core.content.ContextCompat;

public class UnRegisterCommitFragment extends BaseFragment<UnregisterCommitVM, UnregisterCommitBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_unregister_commit;
    }

    @Override
    public void initView() {
        // Appends the protocol label as tappable text in the given colour; tapping it runs
        // `openProtocol`.
        binding.agreeProtocol.appendClickableText(getString(R.string.unregister_protocol), ContextCompat.getColor(context, R.color.color_57b37f), this::openProtocol);
    }

    private void openProtocol() {
        AppNavigator.openHtmlPageThree(context);
    }

    @Override
    public void initListeners() {
        binding.commit.setOnClickListener(this::onSubmitClick);
        binding.consider.setOnClickListener(this::onCloseClick);
    }

    @Override
    public Class<UnregisterCommitVM> getViewModelClass() {
        return UnregisterCommitVM.class;
    }

    @Override
    public void observeViewModel() {
    }

    private void onSubmitClick(View view) {
        showConfirmDialog();
    }

    private void onCloseClick(View view) {
        // `getActivity()` is null once the fragment is detached, so the finish call is guarded.
        Activity activity = getActivity();
        if (null != activity) {
            activity.finish();
        }
    }

    public MessagePopup dialog;

    private void showConfirmDialog() {
        // The message and listener are set only when the popup is first built; later taps reopen
        // the same instance.
        if (null == dialog) {
            dialog = new MessagePopup(context);
            dialog.setMessage(getString(R.string.insure_submit_unregister_request));
            dialog.setOnSureClickListener(this::onConfirmNavigate);
        }
        dialog.showAtBottom(binding.root);
    }

    private void onConfirmNavigate(View view) {
        // Navigates first and then dismisses the popup.
        NavHostFragment.findNavController(this)
                .navigate(R.id.action_UnRegisterCommitFragment_to_UnRegisterPhoneFragment, this.getArguments());
        dialog.dismiss();
    }
}
