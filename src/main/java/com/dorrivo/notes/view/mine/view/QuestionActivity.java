/*
 * Feedback screen. It lists selectable question options from QuestionVM and lets the user tick
 * options, type advice with a live character count, add a contact, and submit. Option results
 * switch between the list, an empty tip and an error view with a reload action. A successful
 * submit shows a one-button dialog that closes the screen.
 */
package com.dorrivo.notes.view.mine.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorrivo.notes.R;
import com.dorrivo.notes.view.mine.vm.QuestionVM;

import adapter.QuestionSelectAdapter;

import app.core.VipTipHelper;
import app.databinding.ActivityQuestionBinding;
import app.popup.MessagePopup;
import app.repository.Analytics;
import app.ui2.ToastUtil;

import java.util.List;
import java.util.Locale;

import net.evmedor.androidbaseconfig.decoration.LinearItemDecoration;
import net.evmedor.androidbaseconfig.view.BaseFragmentActivity;
import net.evmedor.androidbaseconfig.view.BaseMVCActivity;
import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.res.QuestionOption;

public class QuestionActivity extends BaseFragmentActivity<QuestionVM, ActivityQuestionBinding> {
    /**
     * Holds the ticked options that onSubmitClick reads.
     */
    public QuestionSelectAdapter questionAdapter;
    public MessagePopup fallbackDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_question;
    }

    @Override
    public void initListeners() {
        // 返回
        binding.toolbarRoot.back.setOnClickListener(this::onBackClick);
        binding.inputAdvice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the trimmed text, so "  ab " shows "2/200".
                String text = String.format(Locale.getDefault(),
                        "%d/200",
                        binding.inputAdvice.getText().toString().trim().length());
                binding.adviceLength.setText(text);
            }
        });
        binding.commit.setOnClickListener(this::onSubmitClick);
    }

    @Override
    public Class<QuestionVM> getViewModelClass() {
        return QuestionVM.class;
    }

    @Override
    public void initObservers() {
        viewModel.optionsResult.observe(this, this::handleQuestionsResult);
        viewModel.submitResult.observe(this, this::handleSubmitResult);
    }

    @Override
    public void initViews() {
        binding.toolbarRoot.title.setText(R.string.question_fallback);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        questionAdapter = new QuestionSelectAdapter(context);
        binding.recyclerView.setAdapter(questionAdapter);
        LinearItemDecoration itemDecoration =
                new LinearItemDecoration.Builder(context)
                        .vertical()
                        .spaceRes(R.dimen.dp_5)
                        .build();
        binding.recyclerView.addItemDecoration(itemDecoration);
    }

    /**
     * Hides the loading shown by retryLoad. Success fills the list or shows the empty tip, and
     * failure shows the error view.
     */
    private void handleQuestionsResult(ResponseResult result) {
        dismissLoading();
        int code = result.getCode();
        if (code == 1) {
            // 请求成功 没有options
            if (null == result.getData() || null == ((QuestionOption) result.getData()).list || ((QuestionOption) result.getData()).list.isEmpty()) {
                // 显示提示界面
                binding.recyclerView.setVisibility(View.GONE);
                binding.levError.setVisibility(View.VISIBLE);
                binding.levError.setTipImgRes(R.drawable.icon_kong_545x512);
                binding.levError.setReasonText(getString(R.string.current_have_not_choice));
            } else {
                // 请求成功 显示列表数据
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.levError.setVisibility(View.GONE);
                // Clears old rows first, so a reload replaces the list instead of adding to it.
                questionAdapter.clear();
                questionAdapter.setData(((QuestionOption) result.getData()).list);
            }
        } else {
            binding.recyclerView.setVisibility(View.GONE);
            binding.levError.setVisibility(View.VISIBLE);
            binding.levError.setTipImgRes(R.drawable.icon_load_error);
            binding.levError.showError(result.getCode(), result.getMsg());
            // The reload action calls retryLoad, which asks for the options again.
            binding.levError.setOnReloadListener(this::retryLoad);
        }
    }

    private void handleSubmitResult(ResponseResult result) {
        int code = result.getCode();
        if (code == 1) {
            // 提交成功
            Analytics.getInstance().trackEvent("c0332855-eb5c-4ea7-8458-cb1aa44931db");
            showSuccessDialog();
        } else {
            // 提交失败
            VipTipHelper.showErrorTip(code, result.getMsg());
        }
    }

    /**
     * The loading shown here is dismissed when handleQuestionsResult runs.
     */
    public final void retryLoad() {
        viewModel.loadOptions();
        showLoading();
    }


    private void onSubmitClick(View view) {
        List<String> select = questionAdapter.getSelectedItems();
        // Submitting needs at least one option or non-blank advice. For example, no options with
        // advice of only spaces shows a toast and sends nothing.
        if (select.isEmpty()) {
            if (TextUtils.isEmpty(binding.inputAdvice.getText().toString().trim())) {
                ToastUtil.postShortResToast(this, R.string.please_choose_question_or_input_advice);
                return;
            }
        }
        // The advice is sent untrimmed, and the contact may be empty.
        viewModel.submitQuestion(select, binding.inputAdvice.getText().toString(), binding.etContact.getText().toString());
    }

    private void onBackClick(View view) {
        finish();
    }


    private void showSuccessDialog() {
        // The dialog is built once and reused.
        if (null == fallbackDialog) {
            fallbackDialog = new MessagePopup(this);
            fallbackDialog.setTitleAndMessage(getString(R.string.message_tip), getString(R.string.fallback_success));
            fallbackDialog.hideCancel();
            // Both confirm and cancel share one listener, so either path dismisses the dialog and
            // closes the screen.
            View.OnClickListener listener = this::onSuccessDialogConfirm;
            fallbackDialog.setOnSureClickListener(listener);
            fallbackDialog.setOnCancelClickListener(listener);
        }
        fallbackDialog.showAtBottom(binding.root);
    }

    public final void onSuccessDialogConfirm(View view) {
        fallbackDialog.dismiss();
        finish();
    }

    public static void start(Context context) {
        BaseMVCActivity.launch(context, QuestionActivity.class);
    }
}
