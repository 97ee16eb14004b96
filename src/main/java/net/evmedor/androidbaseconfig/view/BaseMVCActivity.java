/*
 * Gives every screen a fixed set-up sequence, a loading dialog, fragment switching, pause
 * listeners, permission fan-out, and guarded ways to start other screens. Each activity registers
 * with AppManager in onCreate and leaves it in onDestroy. The status-bar fields must be set by the
 * first three hooks, which run before super.onCreate, because applyWindowStyle reads them once
 * right after. Several members are aliases: three binding fields hold one binding, two context
 * fields hold this, and the many launch methods all end in startActivitySafely or launchForResult.
 */
package net.evmedor.androidbaseconfig.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import app.ui2.AppManager;
import app.ui2.Logger;
import app.ui2.ThrottleGuard;
import base.BaseBindingFragment;
import lifecycle.PauseListener;
import net.evmedor.androidbaseconfig.widget.dialog.LoadDialog;

/**
 * Base of the app's screens. onCreate calls, in order: the window hooks (onPrepareCreate,
 * initParams, initConfig) that may set the status-bar fields, the saved-state hooks, then inflates
 * getLayoutId() through data binding, then initView/initViews, the listener hooks and initData,
 * then onUISizeChanged/onLayoutChanged(false). A configuration change calls the size hooks again
 * with true when handleConfigChange is set. Permission results come back through the permission
 * hooks, for this screen and its fragments.
 */
public abstract class BaseMVCActivity<B extends ViewDataBinding> extends AppCompatActivity {


    /**
     * Null until setContentView in onCreate, so hooks that run earlier must not use it;
     * mBindingView and dataBinding then hold the same object.
     */
    public B binding;
    public B mBindingView;
    public B dataBinding;
    public Context context;
    public Activity mContext;
    /**
     * fastClickChecker is the same guard object, so both names share one throttling state.
     */
    public final ThrottleGuard clickChecker = new ThrottleGuard();
    public final ThrottleGuard fastClickChecker = clickChecker;

    /** Hides the status bar. */
    public boolean fullScreen;
    /** Lays the content out under a transparent status bar. */
    public boolean transparentStatusBar;
    /** Dark status-bar icons, for light backgrounds. */
    public boolean lightStatusBar = true;
    /** A colour resource for the status bar, 0 for the theme's. */
    public int statusBarColor;
    /** The screen handles configuration changes itself: onUISizeChanged/onLayoutChanged(true). */
    public boolean handleConfigChange;
    /** The screen offers sharing. */
    public boolean isShowShare;
    /** Set once onCreate has run all set-up hooks. */
    public boolean isInitialized;

    public LoadDialog loadDialog;
    /**
     * Kept free of duplicates in insertion order, and cleared in onDestroy.
     */
    private final List<PauseListener> pauseListeners = new ArrayList<>();

    public abstract int getLayoutId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        context = this;
        mContext = this;
        // These three run before super.onCreate so a subclass can set fullScreen,
        // transparentStatusBar, lightStatusBar or statusBarColor before applyWindowStyle reads
        // them.
        onPrepareCreate(savedInstanceState);
        initParams(savedInstanceState);
        initConfig(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Every screen is added to AppManager here and removed in onDestroy.
        AppManager.getInstance().addActivity(this);
        // Runs once the window exists and before the layout is inflated; later changes to the
        // style fields have no effect unless this is called again.
        applyWindowStyle();
        initSavedState(savedInstanceState);
        restoreState(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        // Lets LiveData expressions in the layout follow this screen's lifecycle.
        binding.setLifecycleOwner(this);
        mBindingView = binding;
        dataBinding = binding;
        // Package-private, so only subclasses in this package, such as BaseFragmentActivity, can
        // override it.
        onBindingCreated(savedInstanceState);
        initView();
        initViews();
        initListener();
        initListeners();
        bindClickListeners();
        initData();
        onViewsReady();
        onUISizeChanged(false);
        onLayoutChanged(false);
        // Set last, so onConfigurationChanged ignores changes that arrive before set-up has
        // finished.
        isInitialized = true;
    }

    /** Hook of BaseFragmentActivity, between the binding and the views. */
    void onBindingCreated(Bundle savedInstanceState) {
    }

    /** Hook of BaseFragmentActivity, after the views. */
    void onViewsReady() {
    }

    public final void applyWindowStyle() {
        // Full screen only hides the status bar and skips the colour and icon settings below.
        if (fullScreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            return;
        }
        View decor = getWindow().getDecorView();
        // Starts from the current flags so that bits set elsewhere are kept.
        int flags = decor.getSystemUiVisibility();
        if (transparentStatusBar) {
            // Drawing the bar background with a transparent colour, together with
            // LAYOUT_FULLSCREEN and LAYOUT_STABLE, lets the content run under the status bar.
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        } else if (statusBarColor != 0) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, statusBarColor));
        }
        // The light flag gives dark icons; clearing it gives light icons, so both states are
        // written every time.
        if (lightStatusBar) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    // ----- set-up hooks, in the order onCreate calls them -----

    public void onPrepareCreate(@Nullable Bundle savedInstanceState) {
    }

    public void initParams(@Nullable Bundle savedInstanceState) {
    }

    public void initConfig(@Nullable Bundle savedInstanceState) {
    }

    /**
     * initSavedState and restoreState receive the same bundle, which is null on a fresh start,
     * before the layout exists.
     */
    public void initSavedState(@Nullable Bundle savedInstanceState) {
    }

    public void restoreState(@Nullable Bundle savedInstanceState) {
    }

    /**
     * initView and initViews, and likewise initListener and initListeners, run back to back, so a
     * subclass may use either name.
     */
    public void initView() {
    }

    public void initViews() {
    }

    public void initListener() {
    }

    public void initListeners() {
    }

    public void bindClickListeners() {
    }

    /**
     * Runs after the views and listeners are set, and before the size hooks.
     */
    public void initData() {
    }

    /** The window size may have changed; true when a configuration change caused it. */
    public void onUISizeChanged(boolean isByChangeConfiguration) {
    }

    /**
     * Called right after onUISizeChanged with the same flag.
     */
    public void onLayoutChanged(boolean isByChangeConfiguration) {
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Both conditions must hold: the screen must have asked for these calls and onCreate must
        // have finished.
        if (handleConfigChange && isInitialized) {
            onUISizeChanged(true);
            onLayoutChanged(true);
        }
    }

    // ----- back -----

    /** Lets the screen consume the back press; true when it did. */
    public boolean interceptBack() {
        // Returns false by default; neither back hook is called from this class.
        return false;
    }

    public boolean handleBackPressed() {
        return false;
    }

    // ----- loading -----

    public void showLoading() {
        // A finishing or destroyed screen shows no dialog, so none is attached to a window that is
        // going away.
        if (isFinishing() || isDestroyed()) return;
        // The dialog is created once and reused; calling again while it shows does nothing.
        if (loadDialog == null) loadDialog = new LoadDialog(this);
        if (!loadDialog.isShowing()) loadDialog.show();
    }

    public void dismissLoading() {
        if (loadDialog != null && loadDialog.isShowing()) loadDialog.dismiss();
    }

    /**
     * hideLoading, showProgress and hideProgress are aliases, so any pairing of a show and a hide
     * acts on the one dialog.
     */
    public void hideLoading() {
        dismissLoading();
    }

    public void showProgress() {
        showLoading();
    }

    public void hideProgress() {
        dismissLoading();
    }

    // ----- fragments -----

    /** Shows fragment in the container, adding it under tag the first time, and hides the others there. */
    public void switchFragment(int containerId, Fragment fragment, String tag) {
        // At most one fragment stays visible in the container; the others are hidden rather than
        // removed, so they keep their views and state.
        FragmentManager fm = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
        for (Fragment f : fm.getFragments()) {
            // getId() of a fragment is the container it was added to, so fragments in other
            // containers are left alone.
            if (f != fragment && f.getId() == containerId) transaction.hide(f);
        }
        // An added fragment is only shown again; the tag matters only for the first add.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(containerId, fragment, tag);
        }
        // commitAllowingStateLoss lets this run after the state has been saved, at the cost that
        // the change may be lost if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }

    /** Puts fragment in the container in place of what is there. */
    public void replaceFragment(int containerId, Fragment fragment) {
        // replace removes whatever fragments were in the container, unlike switchFragment, which
        // only hides them.
        getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment)
                .commitAllowingStateLoss();
    }

    // ----- pause listeners -----

    public void addPauseListener(PauseListener listener) {
        // Duplicates, judged by equals, are ignored, so each listener is told once per pause.
        if (!pauseListeners.contains(listener)) pauseListeners.add(listener);
    }

    public void removePauseListener(PauseListener listener) {
        pauseListeners.remove(listener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Iterates over a copy, so a listener may remove itself or others during the callback.
        for (PauseListener listener : new ArrayList<>(pauseListeners)) {
            listener.onPause();
        }
    }

    // ----- permissions -----

    public void onPermissionGranted(String permission) {
    }

    public void onPermissionDenied(String permission) {
    }

    /**
     * The storage hooks receive every permission, not just storage ones, so an override must check
     * the name.
     */
    public void onStoragePermissionGranted(String permission) {
    }

    public void onStoragePermissionDenied(String permission) {
    }

    /**
     * Called for grants only; a denial has no matching call.
     */
    public void onPermissionResult(String permission) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Walks both arrays up to the shorter length; an empty result, as when the request is
        // interrupted, calls nothing.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            String permission = permissions[i];
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                // A grant reaches three activity hooks and then every fragment; a denial reaches
                // two hooks and the fragments.
                onPermissionGranted(permission);
                onStoragePermissionGranted(permission);
                onPermissionResult(permission);
                // Fragments are told once per permission, so a request for two permissions reaches
                // each fragment twice.
                dispatchToFragments(getSupportFragmentManager(), permission, true);
            } else {
                onPermissionDenied(permission);
                onStoragePermissionDenied(permission);
                dispatchToFragments(getSupportFragmentManager(), permission, false);
            }
        }
    }

    /**
     * Recurses depth first through child fragment managers, so nested BaseBindingFragments are
     * told as well.
     */
    private static void dispatchToFragments(FragmentManager fm, String permission, boolean granted) {
        for (Fragment fragment : fm.getFragments()) {
            if (fragment instanceof BaseBindingFragment) {
                if (granted) {
                    ((BaseBindingFragment<?>) fragment).onPermissionGranted(permission);
                } else {
                    ((BaseBindingFragment<?>) fragment).onPermissionDenied(permission);
                }
            }
            // Only added fragments are searched further, since a child fragment manager is usable
            // only while its fragment is attached.
            if (fragment.isAdded()) {
                dispatchToFragments(fragment.getChildFragmentManager(), permission, granted);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Closes the dialog before the window goes, then drops the listeners and the AppManager
        // entry.
        dismissLoading();
        pauseListeners.clear();
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    // ----- starting screens -----

    /** Starts the intent; from a context that is not an activity it opens a new task. Errors are logged. */
    public static boolean startActivitySafely(Context context, Intent intent) {
        // A null context or intent returns false without starting anything.
        if (context == null || intent == null) return false;
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-activity context needs a new task; the flag is added
            // to the caller's own intent object.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            Logger.error(e);
            return false;
        }
    }

    /**
     * startPage, launchIntent, launchWithIntent and launchActivity all forward here and drop the
     * boolean result.
     */
    public static void startPage(Context context, Intent intent) {
        startActivitySafely(context, intent);
    }

    public static void launchIntent(Context context, Intent intent) {
        startActivitySafely(context, intent);
    }

    public static void launchWithIntent(Context context, Intent intent) {
        startActivitySafely(context, intent);
    }

    public static void launchActivity(Context context, Intent intent) {
        startActivitySafely(context, intent);
    }

    /**
     * Builds an explicit intent for activityClass; launch and startPageClass forward here.
     */
    public static void launchActivity(Context context, Class<? extends Activity> activityClass) {
        startActivitySafely(context, new Intent(context, activityClass));
    }

    public static void launch(Context context, Class<? extends Activity> activityClass) {
        launchActivity(context, activityClass);
    }

    public static void startPageClass(Context context, Class<? extends Activity> activityClass) {
        launchActivity(context, activityClass);
    }

    /**
     * Same as launchForResult, under another name.
     */
    public static void startPageForResult(Activity activity, Intent intent, int requestCode) {
        launchForResult(activity, intent, requestCode);
    }

    /** The result goes to fragment's onActivityResult. */
    public static void launchFromFragmentForResult(Activity activity, Fragment fragment, Intent intent, int requestCode) {
        // Started through the fragment so the result comes back to it; failures, such as a
        // fragment that is not attached, are only logged.
        try {
            fragment.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public static void launchForResult(Activity activity, Intent intent, int requestCode) {
        try {
            // Unlike startActivitySafely, this adds no task flag and returns nothing; failures are
            // only logged.
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            Logger.error(e);
        }
    }
}
