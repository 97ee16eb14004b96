/*
 * Entry screen that requires the usage rules to be accepted before routing elsewhere. initViews
 * prepares an X5Downloader whose completion callback is routeAndFinish. It then either shows the
 * ProtocolPopup or, when the cached "IS_ALLOW_RULES" flag is set, calls proceedAfterRules
 * directly; agreeing in the popup takes the same path. routeAndFinish reads the purpose carried by
 * the launching Intent and whether a user is logged in, opens the matching screen and finishes
 * this one.
 */
package com.dorrivo.notes.view.start;

import android.content.Context;
import android.content.Intent;

import account.UserManager;

import com.dorrivo.notes.R;
import com.dorrivo.notes.view.create.view.CreateActivity;
import com.dorrivo.notes.view.main.view.MainActivity;

import tbs.X5Downloader;

import net.evmedor.androidbaseconfig.view.BaseMVCActivity;

import app.ui2.AppManager;
import app.ui2.Logger;
import app.ui2.ObjectCache;

import app.databinding.ActivityStartBinding;

import popup.ProtocolPopup;

public class StartActivity extends BaseMVCActivity<ActivityStartBinding> {
    public static final String TYPE_KEY = "type";
    public static final String START_PURPOSE = "startPurpose";
    public static final String PURPOSE_CREATE = "create";
    public static final String PURPOSE_DETAIL = "detail";
    public String startPurpose;
    public X5Downloader rulesGuard;

    public static Intent createIntent(
            Context context,
            boolean isTodo) {

        // When AppManager.notifyEnabled is set, the caller gets a MainActivity intent directly and
        // this screen is skipped.
        if (AppManager.notifyEnabled) {
            return MainActivity.createIntent(context, isTodo);
        }


        Intent intent = new Intent(context, StartActivity.class);
        intent.putExtra(TYPE_KEY, isTodo);
        intent.putExtra(START_PURPOSE, PURPOSE_CREATE);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    public static void launchFresh(Context context) {
        // No purpose extra is set here, so routeAndFinish falls through to the plain
        // MainActivity.start branch.
        Intent intent = new Intent(context, StartActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startPage(context, intent);
    }

    public static void launchDetail(Context context, boolean isTodo) {
        Intent intent = new Intent(context, StartActivity.class);
        intent.putExtra(TYPE_KEY, isTodo);
        intent.putExtra(START_PURPOSE, PURPOSE_DETAIL);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startPage(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    public void initViews() {
        Logger.info("init start activity");

        // This must be created before proceedAfterRules can run, since that method calls into
        // rulesGuard; routing only happens when the downloader invokes this callback.
        rulesGuard = new X5Downloader(this, () -> {
            routeAndFinish();
        });

        startPurpose = getIntent().getStringExtra(START_PURPOSE);

        boolean isAllowRules = (boolean) ObjectCache.getObjectOrDefault(this, "IS_ALLOW_RULES", false);
        if (!isAllowRules) {
            // Posting to the root view defers the popup until the UI message queue runs it, after
            // initViews has returned, and the popup is anchored to that same view.
            binding.root.post(() -> showRulesDialog());
        } else {
            proceedAfterRules();
        }
    }

    public final void proceedAfterRules() {
        rulesGuard.checkTbsSupport();
    }

    public final void showRulesDialog() {
        ProtocolPopup pop = new ProtocolPopup(context, binding.root);
        pop.setAgreeListener(() -> {
            proceedAfterRules();
        });

        pop.showAt(binding.root);
    }

    @Override
    public void initListeners() {
    }



    // 路由判断
    public final void routeAndFinish() {
        if (UserManager.getInstance().getUserInfo() == null) {
            MainActivity.start(this);
        } else {
            boolean isTodo = getIntent().getBooleanExtra(TYPE_KEY, false);
            if (PURPOSE_DETAIL.equals(startPurpose)) {
                CreateActivity.openTodoCreate(StartActivity.this, isTodo);
            } else if(PURPOSE_CREATE.equals(startPurpose)) {
                MainActivity.startWithTodo(this, isTodo);
            } else{
                MainActivity.start(this);
            }
        }
        Logger.info("finish start activity");
        // Finishing here removes the start screen, so going back from the destination does not
        // return to it.
        finish();
    }

}
