/*
 * Hosts the account-deletion flow as a navigation graph in the R.id.fragment container, with a
 * toolbar back button. Back first tries to step up within the graph and only finishes the activity
 * once that fails, which needs appBarConfig built in initData beforehand.
 */
package com.dorrivo.notes.view.mine.view;

import android.content.Context;
import android.view.View;

import com.dorrivo.notes.R;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import net.evmedor.androidbaseconfig.view.BaseMVCActivity;

import app.databinding.ActivityUnregisterBinding;

/**
 * 注销账号页面
 *
 */
public class UnregisterActivity extends BaseMVCActivity<ActivityUnregisterBinding> {
	public AppBarConfiguration appBarConfig;

	@Override
	public void initListeners() {
		dataBinding.toolbarRoot.back.setOnClickListener(this::onBackClick);
	}

	private void onBackClick(View v) {
		if (!interceptBack()) {
			finish();
		}
	}

	@Override
	public boolean interceptBack() {
		NavController navController = Navigation.findNavController(this, R.id.fragment);
		// navigateUp returns false at the graph's start destination, since the configuration
		// treats it as top level, so back then falls through to super and finishes.
		return NavigationUI.navigateUp(navController, appBarConfig) || super.interceptBack();
	}


	@Override
	public int getLayoutId() {
		return R.layout.activity_unregister;
	}

	@Override
	public void initData() {
		dataBinding.toolbarRoot.title.setText(R.string.account_unregister);
		NavController navController = Navigation.findNavController(this, R.id.fragment);
		// Top-level destinations come from the graph, so only its start destination counts as top
		// level.
		appBarConfig = new AppBarConfiguration.Builder(navController.getGraph()).build();
	}

	/**
	 * 启动注销页面
	 *
	 * @param activity 当前处于的Activity
	 */
	public static void start(Context activity) {
		BaseMVCActivity.launchActivity(activity, UnregisterActivity.class);
	}
}
