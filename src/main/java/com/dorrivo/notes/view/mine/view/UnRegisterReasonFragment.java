/*
 * Lets the user pick reasons for deleting the account, type a free-text reason and contact, and
 * attach pictures, then passes all of it to the next screen. The view model loads the reason
 * options and uploads each picked image; the fragment observes both results, filling the reason
 * list (or an empty/error view) and adding returned URLs to the picture strip. The picture adapter
 * always holds its last slot as an empty string that acts as the "add" button, until four pictures
 * fill the strip. Submitting packs everything into an UnRegisterSubmitReq and navigates with it in
 * a Bundle.
 */
package com.dorrivo.notes.view.mine.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import base.BaseFragment;

import com.dorrivo.notes.R;
import com.dorrivo.notes.view.mine.vm.UnregisterReasonVM;
import com.dorrivo.notes.view.pic_select.view.PicSelectActivity;

import app.media.MediaFileHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import adapter.QuestionPickAdapter;

import adapter.ImageGridAdapter;

import net.evmedor.androidbaseconfig.decoration.HorizontalSpaceDecoration;
import net.evmedor.androidbaseconfig.decoration.LinearSpaceDecoration;
import net.evmedor.androidbaseconfig.util.album.MediaBean;
import net.evmedor.retrofit.bean.base.ResponseResult;
import net.evmedor.retrofit.bean.req.UnRegisterSubmitReq;
import net.evmedor.retrofit.bean.res.FileUploadRes;
import net.evmedor.retrofit.bean.res.UnRegisterReasonOption;

import app.ui2.FileHelper;
import app.ui2.CollectionUtils;
import app.ui2.ToastUtil;

import app.core.VipTipHelper;

import app.databinding.FragmentUnregisterReasonBinding;

public class UnRegisterReasonFragment extends BaseFragment<UnregisterReasonVM, FragmentUnregisterReasonBinding> {
	public QuestionPickAdapter reasonAdapter;
	public ImageGridAdapter picAdapter;

	@Override
	public Class<UnregisterReasonVM> getViewModelClass() {
		return UnregisterReasonVM.class;
	}

	@Override
	public void observeViewModel() {
		// Without a lifecycle owner no observers are registered at all, so neither the reason list
		// nor upload results would ever reach the view.
		if (binding.getLifecycleOwner() == null) {
			return;
		}
		viewModel.reasonsResult.observe(binding.getLifecycleOwner(), this::onReasonsLoaded);
		viewModel.uploadResult.observe(binding.getLifecycleOwner(), this::onUploadResult);
	}

	@Override
	public void addListeners() {
		binding.inputReason.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Counts the untrimmed text, so 37 typed characters including spaces show
				// "37/200".
				binding.inputReasonLength.setText(String.format(Locale.getDefault(), "%d/200", binding.inputReason.getText().toString().length()));
			}
		});
		binding.nextStep.setOnClickListener(this::submitReasons);
	}

	private void submitReasons(View v) {
		// At least one picked reason or some non-blank free text is required; whitespace alone
		// does not count.
		if (reasonAdapter.getSelectedItems().isEmpty() && TextUtils.isEmpty(binding.inputReason.getText().toString().trim())) {
			ToastUtil.postShortResToast(context, R.string.please_choose_unregister_reason);
		} else {
			UnRegisterSubmitReq req = new UnRegisterSubmitReq();
			req.reason = reasonAdapter.getSelectedItems();
			req.other = binding.inputReason.getText().toString().trim();
			req.contact = binding.inputContact.getText().toString();
			List<String> list = new ArrayList<>(picAdapter.getData());
			// Drops the empty "add" placeholder so only uploaded URLs are sent;
			// List.remove(Object) removes just the first empty string.
			list.remove("");
			req.otherPics = list;
			Bundle bundle = new Bundle();
			// The key is shared with UnRegisterPhoneFragment, which reads the request back from
			// the arguments.
			bundle.putSerializable(UnRegisterPhoneFragment.submitBeanKey, req);
			NavHostFragment.findNavController(this).navigate(R.id.action_UnRegisterReasonFragment_to_UnRegisterCommitFragment, bundle);
		}
	}

	private void onUploadResult(ResponseResult<FileUploadRes> fileUploadResResponseResult) {
		// Pairs with the showLoading call made in uploadPicture just before the upload starts.
		hideLoading();
		int code = fileUploadResResponseResult.getCode();
		String msg = fileUploadResResponseResult.getMsg();
		// Code 1 means success; only the first returned URL is used.
		if (code == 1) {
			List<String> urls = fileUploadResResponseResult.getData().url;
			if (CollectionUtils.isNotEmpty(urls)) {
				// Four items with an empty last slot means this is the fourth picture: the
				// placeholder is removed and the URL appended, e.g. [a, b, c, ""] becomes [a, b,
				// c, d] and no add slot remains.
				if (picAdapter.getItemCount() == 4 && TextUtils.isEmpty(picAdapter.getItem(3))) {
					picAdapter.removeAt(3);
					picAdapter.insert(picAdapter.getItemCount(), urls.get(0));
				} else {
					// Otherwise the URL goes just before the trailing placeholder, e.g. [""] at
					// count 1 inserts at 0 giving [url, ""].
					picAdapter.insert(picAdapter.getItemCount() - 1, urls.get(0));
				}
			}
		} else {
			VipTipHelper.showErrorTip(code, msg);
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_unregister_reason;
	}

	private void retryLoad() {
		viewModel.loadReasons();
		// Bound as the error view's reload action; the spinner is hidden again in onReasonsLoaded.
		showLoading();
	}

	private void onReasonsLoaded(ResponseResult<UnRegisterReasonOption> unRegisterReasonOptionResponseResult) {
		hideLoading();
		if (unRegisterReasonOptionResponseResult.getCode() == 1) {
			if (unRegisterReasonOptionResponseResult.getData() == null || unRegisterReasonOptionResponseResult.getData().list == null || unRegisterReasonOptionResponseResult.getData().list.isEmpty()) {
				binding.rcvChooseReason.setVisibility(View.GONE);
				binding.levError.setVisibility(View.VISIBLE);
				binding.levError.setTipImgRes(R.drawable.icon_kong_545x512);
				binding.levError.setReasonText(getString(R.string.current_have_not_choice));
			} else {
				binding.rcvChooseReason.setVisibility(View.VISIBLE);
				binding.levError.setVisibility(View.GONE);
				// Clearing first keeps a reload from appending a second copy of the options.
				reasonAdapter.clear();
				reasonAdapter.addData(unRegisterReasonOptionResponseResult.getData().list);
			}
		} else {
			// Any code other than 1 shows the error view and arms its reload button to call
			// retryLoad.
			binding.rcvChooseReason.setVisibility(View.GONE);
			binding.levError.setVisibility(View.VISIBLE);
			binding.levError.setTipImgRes(R.drawable.icon_load_error);
			binding.levError.showError(unRegisterReasonOptionResponseResult.getCode(), unRegisterReasonOptionResponseResult.getMsg());
			binding.levError.setOnReloadListener(this::retryLoad);
		}
	}

	@Override
	public void initView() {
		binding.imgRcv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
		picAdapter = new ImageGridAdapter(context);
		picAdapter.setOnItemClickListener(this::onAddPicClick);
		binding.imgRcv.setAdapter(picAdapter);
		binding.imgRcv.addItemDecoration(new HorizontalSpaceDecoration.Builder(context).spaceRes(R.dimen.dp_10).build());
		// Seeds the empty placeholder that onAddPicClick treats as the add button and
		// onUploadResult inserts in front of.
		picAdapter.add("");

		binding.rcvChooseReason.setLayoutManager(new LinearLayoutManager(context));
		reasonAdapter = new QuestionPickAdapter(context);
		binding.rcvChooseReason.setAdapter(reasonAdapter);
		binding.rcvChooseReason.addItemDecoration(new LinearSpaceDecoration.Builder(context).vertical().spaceRes(R.dimen.dp_5).build());
	}

	private void onAddPicClick(View v, int position) {
		// Only the empty placeholder opens the picker, limited to one image; taps on uploaded
		// pictures do nothing.
		if (TextUtils.isEmpty(picAdapter.getItem(position))) {
			PicSelectActivity.launchPhotoFromFragmentWithMax(activity, this, 1);
		}
	}

	//上传图片
	public final void uploadPicture(Uri imgUrl) {
		if (imgUrl == null) {
			return;
		}
		try {
			String path;
			// Paths containing "msf:" are not resolved to a real path; the file name is looked up
			// and turned into a path by MediaFileHelper instead.
			if (imgUrl.getPath() != null && imgUrl.getPath().contains("msf:")) {
				String fileName = FileHelper.getFileName(context, imgUrl);
				// The extension check is case-insensitive, so "IMG.JPG" passes while ".gif" or
				// ".webp" gets the unsupported-type toast.
				if (fileName.toLowerCase().endsWith(".png") || fileName.toLowerCase().endsWith(".jpeg") || fileName.toLowerCase().endsWith(".jpg")) {
					showLoading();
					path = MediaFileHelper.filePath(context, fileName);
					viewModel.uploadFile(path);
				} else {
					ToastUtil.postShortResToast(getContext(), R.string.current_not_support_this_type_to_upload);
				}
			} else {
				path = FileHelper.getRealPath(context, imgUrl);
				// An empty resolved path ends here with no toast and no upload.
				if (!TextUtils.isEmpty(path)) {
					//校验图片格式，仅支持png，jpeg，jpg
					if (path.toLowerCase().endsWith(".png") || path.toLowerCase().endsWith(".jpeg") || path.toLowerCase().endsWith(".jpg")) {
						showLoading();
						viewModel.uploadFile(path);
					} else {
						ToastUtil.postShortResToast(getContext(), R.string.current_not_support_this_type_to_upload);
					}
				}
			}
		} catch (OutOfMemoryError exception) {
			ToastUtil.postShortResToast(getContext(), R.string.the_photo_is_too_large);
		} catch (Exception e) {
			ToastUtil.postShortResToast(getContext(), R.string.the_photo_is_fail_to_upload);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 105 carries the picked image as the intent's data URI; request 201 carries a
		// serialized list of MediaBean under "backData", of which only the first item is uploaded.
		if (requestCode == 105) {
			if (data != null && data.getData() != null) {
				uploadPicture(data.getData());
			}
		} else if (data != null && requestCode == 201) {
			List<MediaBean> backData = (ArrayList<MediaBean>) data.getSerializableExtra("backData");
			if (CollectionUtils.isNotEmpty(backData)) {
				uploadPicture(backData.get(0).uri);
			}
		}
	}
}
