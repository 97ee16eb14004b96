/*
 * Shows the user's VIP orders in a tabbed pager, one VipOrderFragment per order status filter.
 * initData creates the fragments with their status strings, records each in fragmentsByPosition
 * keyed by page index, and wires the pager to the tab layout. Page-change callbacks then rewrite
 * the selected fragment's arguments with the same status string via setFragmentArguments, so that
 * map must be filled before any page event arrives.
 */
package com.dorrivo.notes.view.mine.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dorrivo.notes.R;
import com.dorrivo.notes.view.mine.vm.VipOrderListVM;

import java.util.ArrayList;
import java.util.List;

import net.evmedor.androidbaseconfig.view.BaseFragmentActivity;
import net.evmedor.androidbaseconfig.view.BaseMVCActivity;

import order.VipOrderFragment;

import app.ui2.Logger;

import app.databinding.ActivityVipOrderListBinding;

import adapter.ClockPagerAdapter;

import pager.ViewPagerHelper;

public class VipOrderListActivity extends BaseFragmentActivity<VipOrderListVM, ActivityVipOrderListBinding> {
	/**
	 * Maps pager index to the fragment shown there; filled in initData and read by
	 * setFragmentArguments.
	 */
	public SparseArray<Fragment> fragmentsByPosition;

	@Override
	public Class<VipOrderListVM> getViewModelClass() {
		return VipOrderListVM.class;
	}

	@Override
	public void onViewModelBound() {

	}

	@Override
	public void initListeners() {
		dataBinding.toolbarRoot.back.setOnClickListener(this::onBackClick);

		dataBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				Logger.debug("VipOrderListActivity  onPageSelected");
				// Both this and onPageScrolled reset the arguments of the page at position, so a
				// single swipe rewrites them many times.
				notifyPositionSelected(VipOrderListActivity.this,position);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				Logger.debug("VipOrderListActivity  onPageScrolled");
				// Fires repeatedly while dragging, with position being the page left of the
				// current scroll offset.
				notifyPositionSelected(VipOrderListActivity.this,position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				Logger.debug("VipOrderListActivity  onPageScrollStateChanged");

			}
		});
	}





	@Override
	public int getLayoutId() {
		return R.layout.activity_vip_order_list;
	}

	@Override
	public void initData() {
		dataBinding.toolbarRoot.title.setText(R.string.my_order);
		fragmentsByPosition = new SparseArray<>();
		String[] titles = new String[]{getString(R.string.all),
				getString(R.string.does_not_pay),
				getString(R.string.had_pay),
				getString(R.string.refunded),
				getString(R.string.expired)
		};
		List<Fragment> fragmentList = new ArrayList<>();
		// An empty status string is the "all orders" filter; positions 1 to 3 use WAIT_PAY,
		// PAY_SUCCESS and REFUNDED.
		VipOrderFragment vipOrderFragment = VipOrderFragment.newInstance("");
		fragmentsByPosition.put(0,vipOrderFragment);
		fragmentList.add(vipOrderFragment);

		VipOrderFragment vipOrderFragment2 = VipOrderFragment.newInstance("WAIT_PAY");
		fragmentsByPosition.put(1,vipOrderFragment2);
		fragmentList.add(vipOrderFragment2);

		VipOrderFragment vipOrderFragment3 = VipOrderFragment.newInstance("PAY_SUCCESS");
		fragmentsByPosition.put(2,vipOrderFragment3);
		fragmentList.add(vipOrderFragment3);

		VipOrderFragment vipOrderFragment4 = VipOrderFragment.newInstance("REFUNDED");
		fragmentsByPosition.put(3,vipOrderFragment4);
		fragmentList.add(vipOrderFragment4);
		// The adapter receives the titles array alongside the fragment list for the tab labels.
		dataBinding.viewPager.setAdapter(new ClockPagerAdapter(getSupportFragmentManager(), fragmentList, titles));
		ViewPagerHelper.setup(this, dataBinding.viewPager);
		dataBinding.tabLayout.setShowTitleWithDrawableLeft(true);
		dataBinding.tabLayout.setTabSelectDrawableId(R.drawable.shape_57b37f_90);
		dataBinding.tabLayout.setTabUnSelectDrawableId(R.drawable.shape_f3f3f3_90);
		dataBinding.tabLayout.setTabMarginLeft(getResources().getDimensionPixelSize(R.dimen.dp_6));
		// The tab layout is bound after its styling is set so the tabs it builds use the drawables
		// and margin above.
		dataBinding.tabLayout.setViewPager(dataBinding.viewPager);
	}


	private void onBackClick(View view) {
		finish();
	}

	public static void start(Context context) {
		Intent intent = new Intent(context, VipOrderListActivity.class);
		BaseMVCActivity.launchIntent(context, intent);
	}

	/**
	 * Rebuilds a fresh Bundle holding only "type", replacing whatever arguments the fragment had;
	 * the position-to-type mapping mirrors the one used in initData.
	 */
	public final void setFragmentArguments(int position) {
		Fragment fragment = fragmentsByPosition.get(position);
		Bundle args = new Bundle();
		if (position == 0){
			args.putString("type","");
		}else if (position == 1){
			args.putString("type","WAIT_PAY");
		}else if (position == 2){
			args.putString("type","PAY_SUCCESS");
		}else if (position == 3){
			args.putString("type","REFUNDED");
		}
		fragment.setArguments(args);

	}

	/**
	 * Static entry used from the anonymous page listener; it simply forwards to the instance
	 * method.
	 */
	public static void notifyPositionSelected(VipOrderListActivity activity, int position){
		activity.setFragmentArguments(position);
	}




}
