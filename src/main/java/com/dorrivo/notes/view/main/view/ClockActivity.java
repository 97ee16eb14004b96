/*
 * Shows a single ClockFragment inside the R.id.fragment container of the aty_clock layout, and
 * start opens this screen through the base activity's launcher.
 */
package com.dorrivo.notes.view.main.view;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.dorrivo.notes.R;

import app.databinding.ClockActivityBinding;

import fragments.ClockFragment;

import net.evmedor.androidbaseconfig.view.BaseMVCActivity;

public class ClockActivity extends BaseMVCActivity<ClockActivityBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.aty_clock;
    }

    @Override
    public void initView() {
        ClockFragment dialogFragment = null;
        // Looks through the fragments already attached, for example after recreation, so that an
        // existing ClockFragment is put back into the container; a new one is built only when none
        // is found.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ClockFragment) {
                dialogFragment = (ClockFragment) fragment;
                break;
            }
        }
        if (dialogFragment == null) {
            dialogFragment = new ClockFragment();
        }
        replaceFragment(R.id.fragment, dialogFragment);
    }

    @Override
    public void initListeners() {

    }

    public static void start(Context context) {
        launchActivity(context, ClockActivity.class);
    }

}
