/*
 * Runs the app's five-tab main screen. Tab taps, bus events and launch intents all go through
 * switchToTab, which restyles the bottom bar, finds or creates the tab's fragment by tag, swaps it
 * in and posts a refresh event for that tab. Launch extras can open the create page on the to-do
 * tab (1) or the note tab (2), can send the user to home from a notification, or can mark a
 * launcher-shortcut start, which is passed on as a START_BY_SHORT_CUT bus event. The static
 * currentTab is shared by every instance and drives both the repeat-tap path and the exit
 * analytics, so it changes only after reportTabExit has run. Plain text shared into the app is
 * handed to the create page on each create or new intent.
 */
package com.dorrivo.notes.view.main.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import accounting2.AccountingFragment;

import app.repository.Analytics;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.dorrivo.notes.R;
import com.dorrivo.notes.SelfApplication;
import com.dorrivo.notes.service.PushService;
import com.dorrivo.notes.view.create.view.CreateActivity;
import com.dorrivo.notes.view.login.view.LoginActivity;
import com.dorrivo.notes.view.main.vm.MainVM;
import com.dorrivo.notes.view.widget.OnepxReceiver;

import app.databinding.MainBinding;

import app.core.EventNames;

import notes.HomeFragment;
import notes.MineFragment;
import fragments.NoteFragment;
import fragments.TodoFragment;

import account.NoteCacheManager;
import account.TodoCacheManager;
import account.UpdateChecker;
import account.UserManager;

import app.notes.AppNavigator;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.androidbaseconfig.view.BaseFragmentActivity;
import net.evmedor.androidbaseconfig.view.BaseMVCActivity;

import app.popup.MessagePopup;

import app.reminder.SessionCleaner;

import app.stats.StatEvents;

import task.TaskExecutor;

import app.ui2.AppManager;
import app.ui2.DateUtils;
import app.ui2.EventBusUtils;
import app.ui2.Logger;
import app.ui2.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseFragmentActivity<MainVM, MainBinding> {

    /**
     * Intent extra keys. EXTRA_FROM_SHORT_CUT_IN holds an int shortcut code (1 to 4 as set in
     * addShortcuts, 0 when absent), and EXTRA_SAVE_POSITION is the Bundle key for the restored
     * tab.
     */
    public static final String EXTRA_IS_CREATE = "isCreate";
    public static final String EXTRA_IS_TODO = "isTodo";
    public static final String EXTRA_FROM_NOTIFICATION = "fromNotification";
    public static final String EXTRA_FROM_SHORT_CUT_IN = "fromShortCutIn";
    public static final String EXTRA_SAVE_POSITION = "savePosition";
    private static final String TIP = "MainActivity测试";

    public boolean openCreateOnStart;   //是否跳转至创建页面(创建代办、备忘录)
    public boolean openTodoOnStart;   //跳转至创建页面，是否为代办
    public static int currentTab = -1;//index_0:home  index_1:todo  index_2:note  index_3:accounting  index_4:mine
    /**
     * Because this flag is static, the guest cleanup in onWindowFocusChanged runs once per process
     * rather than once per activity instance.
     */
    public static boolean sessionSynced;//只在首次获得焦点时处理一次
    /**
     * This flag is per instance, unlike sessionSynced, so a recreated activity runs the upgrade
     * check and the push-service start again.
     */
    public boolean pushServiceStarted;//应用启动后首次启动检查
    public boolean newIntentReceived;//新页面启动标记
    public boolean needsRefresh;
    /**
     * Created lazily by the first showVipDialog call and reused on later calls.
     */
    public MessagePopup vipDialog;

    /**
     * Builds a launch intent that asks for the create page on the to-do tab when openTodo is true,
     * or on the note tab when it is false.
     */
    public static Intent createIntent(Context context, boolean openTodo) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(EXTRA_IS_CREATE, true);
        intent.putExtra(EXTRA_IS_TODO, openTodo);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Sends the shortcut code on the bus under START_BY_SHORT_CUT; this class only posts the event
     * and never subscribes to it.
     */
    public static void postShortcutStart(int shortcutFrom) {
        EventBusUtils.postEvent("START_BY_SHORT_CUT", shortcutFrom);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        Logger.debug(TIP, "走了initView");
        // Registers this activity's @Subscribe methods on the bus; the matching unregister is the
        // first step of onDestroy.
        EventBusUtils.registerSafely(this);
    }

    @Override
    public void initConfig(@Nullable Bundle savedInstanceState) {
        super.initConfig(savedInstanceState);

        isShowShare = true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the four launcher shortcuts again on every creation, always under the same
        // fixed IDs.
        addShortcuts();
        StatEvents.lastCallMillis = System.currentTimeMillis();
        Logger.debug(TIP, "走了onCreate");
        // Paired with the reset at the very end of onDestroy.
        AppManager.notifyEnabled = true;
        openCreateOnStart = getIntent().getBooleanExtra(EXTRA_IS_CREATE, false);
        openTodoOnStart = getIntent().getBooleanExtra(EXTRA_IS_TODO, false);
        // A value of 0 means a normal launch; a positive value is one of the shortcut codes set in
        // addShortcuts.
        int fromShortCutIn = getIntent().getIntExtra(EXTRA_FROM_SHORT_CUT_IN, 0);

        if (needsRefresh) {
            openCreateOnStart = false;
        }
        // A restored Bundle takes priority over launch flags. A fresh create launch picks tab 1
        // for a to-do or tab 2 for a note, and anything else, including every shortcut launch,
        // starts on home (0).
        int savedPosition = 0;
        if (fromShortCutIn == 0) {//非快捷指令跳转
            if (savedInstanceState != null) {
                savedPosition = savedInstanceState.getInt(EXTRA_SAVE_POSITION, 0);
            } else {
                if (openCreateOnStart) {
                    savedPosition = openTodoOnStart ? 1 : 2;
                }
            }
        }
        //重置已选中，相同tab才能响应跳转或刷新
        if (currentTab == savedPosition) {
            // currentTab is static and can still hold the previous instance's tab. For example, if
            // it is 2 and this launch also wants 2, it is set to -1 so that switchToTab really
            // attaches the note fragment instead of taking its repeat-tap early return.
            currentTab = -1;
        }
        switchToTab(savedPosition);
        if (fromShortCutIn > 0) {
            // A shortcut launch marks the app as initialized and posts its bus event 1000 ms later
            // through TaskExecutor, after home has been switched in.
            BaseApplication.initialized = true;
            TaskExecutor.getInstance().postDelayed(() -> postShortcutStart(fromShortCutIn), 1000);
        }
        // Reads getIntent(), so a shared-text launch opens the create page after the tab has been
        // chosen.
        handleShareIntent();
    }

    @Override
    public void onDestroy() {
        // Leaves the bus before teardown so no event handler runs on a destroyed activity, and
        // stops the note and to-do cache managers along with it.
        EventBusUtils.unregisterSafely(this);
        NoteCacheManager.getInstance().cancel();
        TodoCacheManager.getInstance().stop();
        super.onDestroy();
        AppManager.notifyEnabled = false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Logger.info(TIP + " onWindowFocusChanged：" + hasFocus);
        // Runs only for guest users. For a signed-in user sessionSynced stays false, so this check
        // repeats on every focus change.
        if (!sessionSynced && UserManager.getInstance().isGuest()) {
            sessionSynced = true;
            SessionCleaner.getInstance().clearAll();
            // When focus arrives right after onNewIntent, the list dialog is also dismissed and
            // today's clocks are reloaded.
            if (newIntentReceived) {
                SessionCleaner.getInstance().dismissListDialog();
                SessionCleaner.getInstance().loadTodayClocks(true);
            }
        }
        if (!pushServiceStarted) {
            pushServiceStarted = true;
            // The upgrade result comes back through onSwitchResult and sets needsRefresh, which
            // then blocks later create-page requests.
            UpdateChecker.getInstance().checkUpgrade(false, (success, needToUpdate) -> onSwitchResult(success, needToUpdate));
            //初始化启动PushService
            PushService.startPushService(this);
            if (OnepxReceiver.instance == null) {//一像素保活：屏幕开关广播只送达运行时注册的接收者
                OnepxReceiver.registerScreenReceivers(getApplicationContext());
            }
        }
        // Cleared on every focus change, so the extra steps above apply only to the first focus
        // after a new intent.
        newIntentReceived = false;
    }

    //为true时，后续不再打开创建页面
    public final void onSwitchResult(boolean success, boolean needToUpdate) {
        // The success flag is ignored; only needToUpdate is kept.
        needsRefresh = needToUpdate;
    }

    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent() calls, here and in handleShareIntent, read this new
        // intent.
        setIntent(intent);

        Logger.debug(TIP, "走了onNewIntent");
        newIntentReceived = true;
        boolean fromNotification = intent.getBooleanExtra(EXTRA_FROM_NOTIFICATION, false);  //如果是从通知点进来，清除之前的创建备忘录功能
        openCreateOnStart = intent.getBooleanExtra(EXTRA_IS_CREATE, false);
        openTodoOnStart = intent.getBooleanExtra(EXTRA_IS_TODO, false);
        if (needsRefresh) {
            openCreateOnStart = false;
        }
        // For example, a notification gives 0 (home) whatever the create flags say, a to-do create
        // gives 1, a note create gives 2, and anything else gives -1, which leaves the current tab
        // alone.
        int position = fromNotification ? 0 : openCreateOnStart ? (openTodoOnStart ? 1 : 2) : -1;
        int fromShortCutIn = getIntent().getIntExtra(EXTRA_FROM_SHORT_CUT_IN, 0);
        if (position == -1 && fromShortCutIn > 0) {   //是快捷指令跳转
            position = 0;
        }
        if (position != -1) {
            //重置已选中，相同tab才能响应跳转或刷新
            if (currentTab == position) {
                // Same reset as in onCreate, so a request for the tab already shown still goes
                // past switchToTab's repeat-tap return and reaches the existing fragment's
                // openCreatePage.
                currentTab = -1;
            }
            switchToTab(position);
        }
        // Unlike onCreate, the shortcut event is posted at once, and the SelfApplication flag
        // records that this start came from a shortcut.
        if (position == 0 && fromShortCutIn > 0) {
            SelfApplication.startedByShortcut = true;
            EventBusUtils.postEvent("START_BY_SHORT_CUT", fromShortCutIn);
        }
        handleShareIntent();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        //保存当前Tab，重建时恢复
        outState.putInt(EXTRA_SAVE_POSITION, currentTab);
    }

    @Override
    public void onBackPressed() {
        try {
            // Back sends the task to the home screen instead of finishing, so the activity stays
            // alive; the default back handling runs only if that launch throws.
            startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            super.onBackPressed();
        }
    }

    public static void start(Context context) {
        BaseMVCActivity.launchActivity(context, MainActivity.class);
    }

    /**
     * Unlike createIntent, this sets no launch flags itself and leaves them to launchIntent.
     */
    public static void startWithTodo(Context context, boolean openTodo) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(EXTRA_IS_CREATE, true);
        intent.putExtra(EXTRA_IS_TODO, openTodo);
        BaseMVCActivity.launchIntent(context, intent);
    }

    @Override
    public void initListeners() {
        // clockBg belongs to the accounting tab (index 3), and meBg belongs to tab 4.
        binding.homeBg.setOnClickListener(v -> onHomeTabClick(v));
        binding.todoBg.setOnClickListener(v -> onTodoTabClick(v));
        binding.noteBg.setOnClickListener(v -> onNoteTabClick(v));
        binding.clockBg.setOnClickListener(v -> onAccountingTabClick(v));
        binding.meBg.setOnClickListener(v -> onMineTabClick(v));
    }

    @Override
    public Class<MainVM> getViewModelClass() {
        return MainVM.class;
    }

    @Override
    public void observeViewModel() {

    }



    /**
     * Each handler checks for a tab change before switchToTab updates currentTab. A repeat tap
     * therefore still runs switchToTab, including any pending create-page request, but logs no
     * enter event.
     */
    private void onHomeTabClick(View v) {
        boolean isTabChanged = currentTab != 0;
        switchToTab(0);
        if (isTabChanged) {
            reportTabEnter(0);
        }
    }

    private void onTodoTabClick(View v) {
        boolean isTabChanged = currentTab != 1;
        switchToTab(1);
        if (isTabChanged) {
            reportTabEnter(1);
        }
    }

    private void onNoteTabClick(View v) {
        boolean isTabChanged = currentTab != 2;
        switchToTab(2);
        if (isTabChanged) {
            reportTabEnter(2);
        }
    }

    private void onAccountingTabClick(View v) {
        boolean isTabChanged = currentTab != 3;
        switchToTab(3);
        if (isTabChanged) {
            reportTabEnter(3);
        }
    }

    private void onMineTabClick(View v) {
        boolean isTabChanged = currentTab != 4;
        switchToTab(4);
        if (isTabChanged) {
            reportTabEnter(4);
        }
    }

    /**
     * Highlights the chosen tab and returns its fragment tag; any index outside 0 to 4 leaves all
     * five tabs unselected and returns "home".
     */
    public final String selectTab(int index) {
        String tag = "home";
        resetTabStyles();
        switch (index) {
            case 0:
                binding.homeIcon.setImageResource(R.drawable.tab_icon_home_s);
                binding.homeTitle.setTextColor(ContextCompat.getColor(this, R.color.color_57b37f));
                break;
            case 1:
                binding.todoIcon.setImageResource(R.drawable.tab_icon_list_pes);
                binding.todoTitle.setTextColor(ContextCompat.getColor(this, R.color.color_57b37f));
                tag = "todo";
                break;
            case 2:
                binding.noteIcon.setImageResource(R.drawable.tab_icon_note_pes);
                binding.noteTitle.setTextColor(ContextCompat.getColor(this, R.color.color_57b37f));
                tag = "note";
                break;
            case 3:
                binding.clockIcon.setImageResource(R.drawable.tab_icon_jizhang_pes);
                binding.clockTitle.setTextColor(ContextCompat.getColor(this, R.color.color_57b37f));
                tag = "accounting";
                break;
            case 4:
                binding.meIcon.setImageResource(R.drawable.tab_icon_me_pes);
                binding.meTitle.setTextColor(ContextCompat.getColor(this, R.color.color_57b37f));
                tag = "mine";
                break;
        }
        return tag;
    }

    /**
     * Puts all five icons and titles back to their normal look; selectTab calls it first so that
     * only the chosen tab ends up highlighted.
     */
    public final void resetTabStyles() {
        binding.homeIcon.setImageResource(R.drawable.tab_icon_home_n);
        binding.todoIcon.setImageResource(R.drawable.tab_icon_list_nor);
        binding.noteIcon.setImageResource(R.drawable.tab_icon_note_nor);
        binding.clockIcon.setImageResource(R.drawable.tab_icon_jizhang_nor);
        binding.meIcon.setImageResource(R.drawable.tab_icon_me_nor);
        binding.homeTitle.setTextColor(ContextCompat.getColor(this, R.color.color_818883));
        binding.todoTitle.setTextColor(ContextCompat.getColor(this, R.color.color_818883));
        binding.noteTitle.setTextColor(ContextCompat.getColor(this, R.color.color_818883));
        binding.clockTitle.setTextColor(ContextCompat.getColor(this, R.color.color_818883));
        binding.meTitle.setTextColor(ContextCompat.getColor(this, R.color.color_818883));
    }

    /**
     * Tags come from selectTab, so a fragment added earlier for the same tab is found and reused
     * rather than created again.
     */
    public final void switchToTab(int position) {
        String tag = selectTab(position);
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (currentTab == position) {//重复点击切换对应Tab
            if (openCreateOnStart) {   //跳转至编辑或者创建备忘录或代办
                if (fragment instanceof TodoFragment) {
                    ((TodoFragment) fragment).openCreatePage(false);
                } else if (fragment instanceof NoteFragment) {
                    ((NoteFragment) fragment).openCreatePage();
                }
                // The request is used up here, so a later repeat tap does not open the create page
                // again.
                openCreateOnStart = false;
            }
            return;
        }
        // Exit analytics must run while currentTab still names the tab being left.
        reportTabExit();
        currentTab = position;
        // A new fragment receives the create request as a flag at construction; an existing one is
        // told to open the create page directly in the branch below.
        if (fragment == null) {
            switch (position) {
                case 0:
                    fragment = HomeFragment.newInstance();
                    break;
                case 1:
                    fragment = TodoFragment.newInstance(openCreateOnStart && openTodoOnStart);//是否打开创建
                    break;
                case 2:
                    fragment = NoteFragment.newInstance(openCreateOnStart && !openTodoOnStart);//是否打开创建
                    break;
                case 3:
                    fragment = AccountingFragment.newInstance();
                    break;
                case 4:
                    fragment = MineFragment.newInstance();
                    break;
            }
        } else if (openCreateOnStart) {   //跳转至编辑或者创建备忘录或代办
            if (fragment instanceof TodoFragment) {
                ((TodoFragment) fragment).openCreatePage(false);
            } else if (fragment instanceof NoteFragment) {
                ((NoteFragment) fragment).openCreatePage();
            }
        }
        if (fragment instanceof HomeFragment) {//布局完成后再把底部高度传给首页
            Fragment finalFragment = fragment;
            switchFragment(R.id.fragment, fragment, tag);
            // Posting to bottomNavView delays the height read until that view's queue runs after
            // the switch; applyHeaderHeight then passes the measured height to the home fragment.
            binding.bottomNavView.post(() -> applyHeaderHeight(finalFragment));
            // Every tab except mine posts its own refresh event with EventNames.LOCK once it has
            // been switched in.
            EventBusUtils.postEvent("REFRESH_MAIN", EventNames.LOCK);
        } else {
            switchFragment(R.id.fragment, fragment, tag);
            if (fragment instanceof TodoFragment) {
                EventBusUtils.postEvent("REFRESH_TODO", EventNames.LOCK);
            } else if (fragment instanceof NoteFragment) {
                EventBusUtils.postEvent("REFRESH_NOTE", EventNames.LOCK);
            } else if (fragment instanceof AccountingFragment) {
                EventBusUtils.postEvent("REFRESH_ACCOUNTING", EventNames.LOCK);
            }
        }
        // Both flags are cleared on every path past the repeat-tap return, so they affect only the
        // switch caused by the intent that set them.
        openCreateOnStart = false;
        openTodoOnStart = false;
    }

    public final void applyHeaderHeight(Fragment fragment) {
        // Does nothing if the binding is null by the time the posted runnable runs.
        if (binding != null) {
            int height = binding.bottomNavView.getHeight();
            ((HomeFragment) fragment).setMainBottomViewHeight(height);
        }
    }

    /**
     * Lets other screens select a tab by index on the bus; it follows the same path as a tap but
     * logs no enter event.
     */
    @Subscribe(tags = @Tag("MAIN_CHANGE_TAB"), thread = EventThread.MAIN_THREAD)
    public void changeTab(Integer position) {
        switchToTab(position);
    }

    @Subscribe(tags = @Tag("PUBLISH_SUCCESS"), thread = EventThread.MAIN_THREAD)
    public void publishSuccess(Boolean isTodo) {
        // On home the screen stays put; on any other tab it moves to to-do (1) or note (2) to show
        // what was just published.
        if (isTodo) {
            if (currentTab != 0) {//跳转至代办
                switchToTab(1);
            }
        } else {
            if (currentTab != 0) {//跳转至备忘录
                switchToTab(2);
            }
        }
    }

    @Subscribe(tags = @Tag("PUBLISH_SHOW_OVER_DIALOG"), thread = EventThread.MAIN_THREAD)
    public void publishShowOverDialog(String message) {
        // VIP users get only a long toast, and everyone else gets the upgrade dialog with the same
        // message.
        if (UserManager.getInstance().isVip()) {
            ToastUtil.postLongToast(context, message);
        } else {
            showVipDialog(message);
        }
    }

    public final void showVipDialog(String message) {
        // The popup is built once, while its button texts and message are set again on every call
        // so the latest message is shown.
        if (vipDialog == null) {
            vipDialog = new MessagePopup(this);
            vipDialog.setBackgroundEnabled(false);
            vipDialog.setOnSureClickListener(v -> onDialogConfirm(v));
        }
        vipDialog.setButtonTexts(getString(R.string.base_cancel), getString(R.string.open_vip));
        vipDialog.setMessage(message);
        vipDialog.showAt(binding.getRoot());
    }

    public final void onDialogConfirm(View v) {
        // Opens the packages screen first and then dismisses the dialog.
        AppNavigator.openPackages(context);
        vipDialog.dismiss();
    }

    @Subscribe(tags = @Tag("TO_BACKGROUND"), thread = EventThread.MAIN_THREAD)
    public void toBackground(Object value) {
        reportTabExit();
    }

    @Subscribe(tags = @Tag("LOGOUT"), thread = EventThread.MAIN_THREAD)
    public void logout(Object obj) {
        // Any LOGOUT bus event opens the login screen; this activity is not finished here.
        LoginActivity.start(context, true);
    }

    public final void addShortcuts() {
        // Dynamic shortcuts exist only from API 25 (N_MR1), so older devices get none. Each
        // shortcut relaunches MainActivity with NEW_TASK and CLEAR_TOP and an int code (4 bill, 3
        // audio record, 2 note, 1 to-do), which onCreate and onNewIntent read as
        // EXTRA_FROM_SHORT_CUT_IN.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            List<ShortcutInfo> shortcutInfos = new ArrayList<>();
            ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
            //账单
            Intent intent = new Intent(context, MainActivity.class);
            intent.setAction(Intent.ACTION_VIEW);
            intent.putExtra(MainActivity.EXTRA_FROM_SHORT_CUT_IN, 4);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            ShortcutInfo shortcut_accounting = new ShortcutInfo.Builder(context, "shortcut_id_account")
                    .setIntent(intent)
                    .setShortLabel(getString(R.string.bill))
                    .setIcon(Icon.createWithResource(context, R.drawable.shortcut_accounting))
                    .build();
            shortcutInfos.add(shortcut_accounting);
            //录音
            Intent intent2 = new Intent(context, MainActivity.class);
            intent2.setAction(Intent.ACTION_VIEW);
            intent2.putExtra(MainActivity.EXTRA_FROM_SHORT_CUT_IN, 3);
            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            ShortcutInfo shortcut_audio = new ShortcutInfo.Builder(context, "shortcut_id_audio")
                    .setIntent(intent2)
                    .setShortLabel(getString(R.string.audio_record))
                    .setIcon(Icon.createWithResource(context, R.drawable.shortcut_audio))
                    .build();
            shortcutInfos.add(shortcut_audio);
            //备忘录
            Intent intent3 = new Intent(context, MainActivity.class);
            intent3.setAction(Intent.ACTION_VIEW);
            intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent3.putExtra(MainActivity.EXTRA_FROM_SHORT_CUT_IN, 2);
            ShortcutInfo shortcut_note = new ShortcutInfo.Builder(context, "shortcut_id_note")
                    .setIntent(intent3)
                    .setShortLabel(getString(R.string.quick_create))
                    .setIcon(Icon.createWithResource(context, R.drawable.shortcut_note))
                    .build();
            shortcutInfos.add(shortcut_note);
            //代办
            Intent intent4 = new Intent(context, MainActivity.class);
            intent4.setAction(Intent.ACTION_VIEW);
            intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent4.putExtra(MainActivity.EXTRA_FROM_SHORT_CUT_IN, 1);
            ShortcutInfo shortcut_todo = new ShortcutInfo.Builder(context, "shortcut_id_todo")
                    .setIntent(intent4)
                    .setShortLabel(getString(R.string.todo))
                    .setIcon(Icon.createWithResource(context, R.drawable.shortcut_todo))
                    .build();
            shortcutInfos.add(shortcut_todo);
            // All four shortcuts are added in one call under fixed IDs, so repeated onCreate calls
            // reuse the same IDs.
            shortcutManager.addDynamicShortcuts(shortcutInfos);
        }
    }

    public final void handleShareIntent() {
        Intent mIntent = getIntent();
        String action = mIntent.getAction();
        String type = mIntent.getType();
        // Only plain-text ACTION_SEND intents are handled; any other intent makes this method do
        // nothing.
        if (Intent.ACTION_SEND.equals(action) && "text/plain".equals(type)) {
            String content = mIntent.getStringExtra(Intent.EXTRA_TEXT);
            Logger.info("deal share intent -- share info: " + content);
            // Null text and whitespace-only text are both dropped by the trim and the isEmpty
            // check.
            content = content == null ? null : content.trim();
            if (!TextUtils.isEmpty(content)) {
                //处理数据
                String shareTitle;
                String shareHtm = content;
                if (content.contains("http://")) {
                    shareTitle = content.substring(0, content.indexOf("http://"));
                    shareHtm = content.substring(content.indexOf("http://"));
                } else if (content.contains("https://")) {
                    shareTitle = content.substring(0, content.indexOf("https://"));
                    shareHtm = content.substring(content.indexOf("https://"));
                } else {
                    // Without a link, the whole text becomes the body and the title is a fixed
                    // string plus the current time formatted as " yyyyMMddHHmmss", leading space
                    // included.
                    shareTitle = getString(R.string.net_page_share) + DateUtils.getNowAs(" yyyyMMddHHmmss");
                }
                CreateActivity.openOutsideHtml(context, shareTitle, shareHtm);
            }
        }
    }

    public final void reportTabEnter(int position) {
        // Tab 0 logs one event id and tabs 1 to 4 each log a pair; any other index logs nothing.
        switch (position) {
            case 0:
                Analytics.getInstance().logEvent("4d2594d3-f84e-4fc7-9933-f344bbca0ab2");
                break;
            case 1:
                Analytics.getInstance().logEventPair("05595b9b-1640-4b81-863c-d1a3d563a1e0","d9669f24-9da6-4db1-b965-0f50a3736051");
                break;
            case 2:
                Analytics.getInstance().logEventPair("7a38aa49-60e3-4eb6-a7d9-1a57f92248df","9aa5a9b9-1410-412d-aed8-ec8df03d5eb4");
                break;
            case 3:
                Analytics.getInstance().logEventPair("50f05922-9235-4fe7-a570-818f1e76dfab","32b7c13b-ccad-4be2-ba74-af4d5af73be6");
                break;
            case 4:
                Analytics.getInstance().logEventPair("0c72827b-9537-4836-8da2-c31aacf09b35","198d6072-6cee-44bd-9c27-861b9c3f4980");
                break;
        }
    }

    public final void reportTabExit() {
        // Keys on currentTab, so a value of -1 (no tab selected yet) logs nothing.
        switch (currentTab) {
            case 0:
                Analytics.getInstance().logEvent("ebaf38a3-b891-49ff-9969-1349e4955c71");
                break;
            case 1:
                Analytics.getInstance().logEvent("d5dec8fe-4b8c-4947-b04f-22af27fc49eb");
                break;
            case 2:
                Analytics.getInstance().logEvent("69cb7ece-6c0b-4fd5-a5b3-a56cf618cbcd");
                break;
            case 3:
                Analytics.getInstance().logEvent("41f66f25-b3d6-4ed4-8635-5eb3ed09d9fd");
                break;
            case 4:
                Analytics.getInstance().logEvent("787d627c-05f1-4b06-9ee2-30729dd55735");
                break;
        }
    }
}
