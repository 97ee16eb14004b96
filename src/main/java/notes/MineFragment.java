/*
 * Builds the account screen, which holds the user card, a VIP card, a fixed menu list, shortcut
 * buttons and a grid of recommended apps. initView creates the menu adapter, the recommendation
 * adapter and the recommendSofts list, then registers with the event bus, so it must run before
 * any recommendation response arrives. onResume and onHiddenChanged refresh user views and call
 * requestSoftRecommend. That method sends a signed request, parses the reply on a pool thread and
 * posts the result back to handleSoftRecommendResponse on the main thread. The expanded flag and
 * recommendSofts are shared between that handler and the "more" toggle, which together decide
 * whether four apps or all of them are shown.
 */
package notes;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.repository.Analytics;

import base.BaseFragment;

import account.UserManager;

import com.hwangjr.rxbus.thread.EventThread;
import com.dorrivo.myupdate.bean.BaseReq;
import com.dorrivo.myupdate.bean.SoftRecommend;
import com.dorrivo.notes.R;
import com.dorrivo.notes.view.login.view.LoginActivity;
import com.dorrivo.notes.view.main.view.ClockActivity;
import com.dorrivo.notes.view.main.vm.MineVM;
import com.dorrivo.notes.view.mine.view.AboutActivity;
import com.dorrivo.notes.view.mine.view.PersonInfoActivity;
import com.dorrivo.notes.view.mine.view.QuestionActivity;
import com.dorrivo.notes.view.mine.view.SettingActivity;
import com.dorrivo.notes.view.mine.view.TemplateActivity;
import com.dorrivo.notes.view.resource.view.MyResourceActivity;

import app.notes.AppNavigator;

import app.home.MineAdapter;
import app.home.MineItem;
import app.home.RecommendAppAdapter;

import java.util.ArrayList;
import java.util.List;

import app.network.RetrofitClient;

import app.retrofit.JsonUtils;
import app.retrofit.CacheManager;

import util.AppUpgradeApi;

import app.ui2.AppManager;
import app.ui2.ThemeConfig;
import app.ui2.EventBusUtils;
import app.ui2.ProcessNameResolver;
import app.ui2.Logger;
import app.ui2.DeviceUtils;
import app.ui2.CollectionUtils;

import app.databinding.HomeMenuBindingBase;

import app.popup.MessagePopup;

import app.account2.LogoutStatus;

import popup.OfficialAccountPopup;

import app.image.ImageLoader;

import app.ui.TipListAdapter;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import task.TaskExecutor;

import decoration.GridSpacingBuilder;

import util.AppLauncher;

import app.network.AppConfig;

/**
 * context, binding, viewModel and fastClickChecker are used here without being declared, so they
 * are inherited from BaseFragment; MineVM is the view model type named again in getViewModelClass.
 */
public class MineFragment extends BaseFragment<MineVM, HomeMenuBindingBase> {

    /**
     * Holds the avatar URL last passed to ImageLoader. refreshUserInfo compares against it to skip
     * reloading an unchanged image; it stays null until user info is first seen.
     */
    public String avatarUrl;

    /**
     * Created lazily and reused for both the logout prompt and the recommended-app prompt; it is
     * dismissed in onPause and onDestroy.
     */
    public MessagePopup confirmDialog;

    /**
     * Holds the full recommendation list after this app's own entry is removed; the adapter shows
     * either all of it or its first four entries.
     */
    public List<SoftRecommend.Data.Soft> recommendSofts;

    public RecommendAppAdapter recommendAdapter;

    public OfficialAccountPopup menuDialog;

    /**
     * False means collapsed (first four apps), true means the full list; it survives refreshes, so
     * a reload keeps the user's choice.
     */
    public boolean expanded;

    /**
     * Every call overwrites the message and the sure listener on the shared popup, so the last
     * caller decides what the sure button does.
     */
    private void showConfirmDialog(String message, View.OnClickListener clickSureListener) {
        if (confirmDialog == null) {
            confirmDialog = new MessagePopup(context);
        }
        confirmDialog.setMessage(message);
        confirmDialog.setOnSureClickListener(clickSureListener);
        confirmDialog.showAtBottom(binding.root);
    }

    /**
     * Each of the four tab handlers posts MAIN_CHANGE_TAB with its own index to the event bus,
     * after dropping repeated taps on the same view id.
     */
    private void onTabOneClick(View view){
        if (fastClickChecker.isFastClick(view.getId())) {
            return;
        }
        Analytics.getInstance().onEvent("0e87633e-eb07-4ab5-8c9c-71de3adbbfef");
        EventBusUtils.postEvent("MAIN_CHANGE_TAB", 1);
    }

    private void onTabTwoClick(View view){
        if (fastClickChecker.isFastClick(view.getId())) {
            return;
        }
        Analytics.getInstance().onEvent("6b8650c0-d723-4893-89a0-784f802c0558");
        EventBusUtils.postEvent("MAIN_CHANGE_TAB", 2);
    }

    private void onTabThreeClick(View view){
        if (fastClickChecker.isFastClick(view.getId())) {
            return;
        }
        Analytics.getInstance().onEvent("83192580-3020-4d84-9d64-927059d9ff18");
        EventBusUtils.postEvent("MAIN_CHANGE_TAB", 3);
    }

    private void onTabZeroClick(View view){
        if (fastClickChecker.isFastClick(view.getId())) {
            return;
        }
        Analytics.getInstance().onEvent("81d08b62-88d4-414d-bf1b-ae476a74bd3c");
        EventBusUtils.postEvent("MAIN_CHANGE_TAB", 0);
    }

    private void onResourceClick(View view){
        if (fastClickChecker.isFastClick(view.getId())) {
            return;
        }
        // The handler goes on only when checkLogin returns false and stops when it returns true;
        // the same guard is repeated in the other account-bound handlers below.
        final boolean isLoggedIn = UserManager.getInstance().checkLogin(context);
        if (isLoggedIn) {
            return;
        }

        Analytics.getInstance().onEvent("f018e8b6-b808-48ba-addd-9339093e240e");
        MyResourceActivity.launch(context);
    }

    private void onTemplateClick(View view){
        if (fastClickChecker.isFastClick(view.getId())) {
            return;
        }
        final boolean isLoggedIn = UserManager.getInstance().checkLogin(context);
        if (isLoggedIn) {
            return;
        }
        Analytics.getInstance().onEvent("225062c5-df76-4e76-a126-4eede0d123b8");
        TemplateActivity.start(context);
    }

    /**
     * This toggle has no fast-click guard. handleSoftRecommendResponse makes the button visible
     * only when more than four apps remain, which keeps subList(0, 4) within range. For example,
     * with six apps in the collapsed state, a click shows all six and flips expanded to true; a
     * second click goes back to four.
     */
    private void onMoreClick(View view){
        if (expanded) {
            binding.recommendMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_down_32x21, 0);
            // subList returns a view backed by recommendSofts, so the adapter receives its first
            // four entries without a separate copy.
            recommendAdapter.setData(recommendSofts.subList(0, 4));
            binding.recommendMore.setText(R.string.more);
        } else {
            binding.recommendMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_arrow_up_32x21, 0);
            recommendAdapter.setData(recommendSofts);
            binding.recommendMore.setText(R.string.collapse);
        }
        expanded = !expanded;
    }

    private void onAvatarClick(View view){
        if (fastClickChecker.isFastClick(view.getId())) {
            return;
        }
        final boolean isLoggedIn = UserManager.getInstance().checkLogin(context);
        if (isLoggedIn) {
            return;
        }
        PersonInfoActivity.start(context);
    }

    private void onNicknameClick(View view){
        if (fastClickChecker.isFastClick(view.getId())) {
            return;
        }
        final boolean isLoggedIn = UserManager.getInstance().checkLogin(context);
        if (isLoggedIn) {
            return;
        }
        PersonInfoActivity.start(context);
    }

    private void onPersonInfoClick(View view){
        if (fastClickChecker.isFastClick(view.getId())) {
            return;
        }
        final boolean isLoggedIn = UserManager.getInstance().checkLogin(context);
        if (isLoggedIn) {
            return;
        }
        PersonInfoActivity.start(context);
    }


    /**
     * This is the sure listener handed to the logout dialog, so it runs only after the user
     * confirms.
     */
    private void onLogoutConfirmed(View view) {
        if (fastClickChecker.isFastClick(view.getId())) {
            return;
        }
        viewModel.requestLogin();
    }

    private void onLogoutClick(View view){
        if (fastClickChecker.isFastClick(view.getId())) {
            return;
        }
        final boolean isLoggedIn = UserManager.getInstance().checkLogin(context);
        if (isLoggedIn) {
            return;
        }

        // The method reference becomes the dialog's sure listener, replacing any listener left
        // there by a recommendation prompt.
        showConfirmDialog(getString(R.string.insure_to_logout), this::onLogoutConfirmed);

    }

    private void onVipClick(View view){
        if (fastClickChecker.isFastClick(view.getId())) {
            return;
        }
        final boolean isLoggedIn = UserManager.getInstance().checkLogin(context);
        if (isLoggedIn) {
            return;
        }
        AppNavigator.openPackagesFrom(context, 7);
    }

    private void onClockClick(View view){
        if (fastClickChecker.isFastClick(view.getId())) {
            return;
        }
        final boolean isLoggedIn = UserManager.getInstance().checkLogin(context);
        if (isLoggedIn) {
            return;
        }
        Analytics.getInstance().onEvent("f719d650-8bcf-4c5f-b77a-5747ab79054f");
        ClockActivity.start(context);
    }

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    /**
     * The login-state observer is attached only when the binding has a lifecycle owner; without
     * one, redirectToLoginIfNeeded is never wired up.
     */
    @Override
    public void observeData() {
        if (binding.getLifecycleOwner() != null) {
            viewModel.loginState.observe(binding.getLifecycleOwner(), this::redirectToLoginIfNeeded);
        }
    }

    /**
     * Each icon and its label share one listener so both act the same. The fast-click check is
     * keyed by view id, though, so an icon and its label are throttled separately.
     */
    @Override
    public void bindClickListeners() {
        binding.headImg.setOnClickListener(this::onAvatarClick);
        binding.name.setOnClickListener(this::onNicknameClick);
        binding.tip.setOnClickListener(this::onPersonInfoClick);
        binding.logout.setOnClickListener(this::onLogoutClick);
        binding.vipBg.setOnClickListener(this::onVipClick);
        View.OnClickListener onFunctionClickListener = this::onClockClick;
        binding.clockIcon.setOnClickListener(onFunctionClickListener);
        binding.clock.setOnClickListener(onFunctionClickListener);

        View.OnClickListener onOneClickListener = this::onTabOneClick;
        binding.todoIcon.setOnClickListener(onOneClickListener);
        binding.todo.setOnClickListener(onOneClickListener);

        View.OnClickListener onTwoClickListener = this::onTabTwoClick;
        binding.noteIcon.setOnClickListener(onTwoClickListener);
        binding.note.setOnClickListener(onTwoClickListener);

        View.OnClickListener onThreeClickListener = this::onTabThreeClick;
        binding.accountingIcon.setOnClickListener(onThreeClickListener);
        binding.accounting.setOnClickListener(onThreeClickListener);

        View.OnClickListener onZeroClickListener = this::onTabZeroClick;
        binding.calendarIcon.setOnClickListener(onZeroClickListener);
        binding.calendar.setOnClickListener(onZeroClickListener);

        View.OnClickListener onRootClickListener = this::onResourceClick;
        binding.resourceIcon.setOnClickListener(onRootClickListener);
        binding.resource.setOnClickListener(onRootClickListener);

        View.OnClickListener onTemplateClickListener = this::onTemplateClick;
        binding.templateIcon.setOnClickListener(onTemplateClickListener);
        binding.template.setOnClickListener(onTemplateClickListener);

        binding.recommendMore.setOnClickListener(this::onMoreClick);
    }

    @Override
    public Class<MineVM> getViewModelClass() {
        return MineVM.class;
    }

    /**
     * Fills the request fields before sign(), so the signature is computed over the appid,
     * channel, device code and language flag set here.
     */
    public final void requestSoftRecommend() {
        BaseReq request = new BaseReq();
        request.appid = (AppConfig.CLIENT_ID);
        request.channel = AppConfig.CHANNEL;
        // The device code is read from the cache under "AndroidId" and cast to String; a
        // non-String entry would make the cast throw.
        request.drivercode = (String) CacheManager.getInstance().getCache().get("AndroidId");
        request.allowLanguage = 1;
        request.sign();

        String jsonData = JsonUtils.toJson(request);
        // If serialization yields null, no request is sent and the recommendation views keep their
        // current state.
        if (jsonData == null) {
            return;
        }
        // The reply body goes to parseRecommendInBackground, which parses it off the caller's
        // thread.
        AppUpgradeApi.requestSoftRecommends(jsonData, this::parseRecommendInBackground, RetrofitClient.getInstance().isDefaultBaseUrl());
    }

    /**
     * A null response or null data returns before anything is cleared, so the previously shown
     * apps stay on screen. Otherwise both the adapter and recommendSofts are emptied before the
     * new list is added.
     */
    public final void handleSoftRecommendResponse(SoftRecommend softRecommend) {
        if (softRecommend == null || softRecommend.data == null) {
            Logger.info("recommend app softRecommend null or softRecommend.data null");
            return;
        }

        recommendAdapter.clear();
        recommendSofts.clear();
        if (CollectionUtils.isNotEmpty(softRecommend.data.list)) {
            recommendSofts.addAll(softRecommend.data.list);

            // hide this app itself from the recommendations
            for (SoftRecommend.Data.Soft soft : recommendSofts) {
                if (soft.package_name.equals(ProcessNameResolver.getPackageName(context))) {
                    recommendSofts.remove(soft);
                    break;
                }
            }
            if (CollectionUtils.isNotEmpty(recommendSofts)) {
                Logger.info("recommend app size: " + recommendSofts.size());
                binding.groupRecommend.setVisibility(View.VISIBLE);

                // Example: with seven apps left after filtering, the more button appears and the
                // grid shows four while collapsed or all seven while expanded; with three apps the
                // button is hidden and all three show.
                if (recommendSofts.size() > 4) {
                    binding.recommendMore.setVisibility(View.VISIBLE);
                    if (expanded) {
                        recommendAdapter.addAll(recommendSofts);
                    } else {
                        recommendAdapter.addAll(recommendSofts.subList(0, 4));
                    }
                } else {
                    binding.recommendMore.setVisibility(View.GONE);
                    recommendAdapter.addAll(recommendSofts);
                }
            }
        }

        // This covers an empty or missing list and the case where the only entry was this app
        // itself; both leave the whole recommendation group hidden.
        if (recommendSofts.isEmpty()) {
            Logger.info("recommend app size: 0");
            binding.groupRecommend.setVisibility(View.GONE);
            binding.recommendMore.setVisibility(View.GONE);
        }
    }

    /**
     * Parsing runs on the pool instead of in the network callback; the views change on the main thread.
     */
    public final void parseRecommendInBackground(String content) {
        TaskExecutor.getInstance().execute(() -> {
            SoftRecommend softRecommend = JsonUtils.fromJsonClass(content, SoftRecommend.class);
            // handleSoftRecommendResponse accepts a null result, so a parse that yields null only
            // produces a log line.
            TaskExecutor.getInstance().post(() -> handleSoftRecommendResponse(softRecommend));
        });
    }

    /**
     * Positions follow the order of items built in initView: 0 settings, 1 questions, 2 support, 3
     * official account, 4 about. The throttle uses one shared tag, so quick taps on different rows
     * also count as repeats.
     */
    public final void onMainMenuItemClick(View view, int position) {

        if (fastClickChecker.isFastClickTag("ItemClickListener")) {
            return;
        }

        switch (position) {
            case 4: // 关于
                AboutActivity.start(context);

                break;
            case 3: // 公众号
                // The popup is created once and reused on later taps.
                if (menuDialog == null) {
                    menuDialog = new OfficialAccountPopup(context);
                }
                menuDialog.showAtBottom(binding.root);

                break;
            case 2: // 联系客服
                Analytics.getInstance().onEvent("260df4a1-aded-48c1-a6a0-6074d91e064c");
                AppNavigator.openQqSupport(context);

                break;
            case 1: // 常见问题
                Analytics.getInstance().onEvent("81e84ec8-d57e-4abd-8948-c0cf7d170a7f");
                QuestionActivity.start(context);

                break;
            case 0: // 设置
                SettingActivity.start(context);

                break;
            default:
                break;
        }
    }

    /**
     * Runs from the confirm dialog's sure button. AppLauncher receives both the package name and
     * the URL of the chosen entry.
     */
    public final void openRecommendApp(SoftRecommend.Data.Soft soft, View v) {
        if (fastClickChecker.isFastClick(v.getId())) {
            return;
        }
        AppLauncher.launchApp(context, soft.package_name, soft.url);
    }

    /**
     * The throttle tag differs from the menu list's, so the two lists are throttled independently.
     */
    public final void onRecommendItemClick(View view, int position) {

        if (fastClickChecker.isFastClickTag("item click")) {
            return;
        }

        final SoftRecommend.Data.Soft soft = recommendAdapter.getItem(position);
        String message;
        // An installed package gets a prompt naming the app; otherwise a generic prompt is shown
        // before a URL is opened.
        if (DeviceUtils.isPackageInstalled(context, soft.package_name)) {
            message = getString(R.string.open_third_app_tip, soft.name);
        } else {
            message = getString(R.string.open_third_app_url_tip);
        }
        // The lambda captures this item, so confirming opens the app that was tapped even if the
        // adapter reloads while the dialog is open.
        showConfirmDialog(message, view1 -> openRecommendApp(soft, view1));
    }

    public final void redirectToLoginIfNeeded(LogoutStatus logoutStatus) {
        // A null status is ignored; the login screen opens only when the status reports a logout.
        if (logoutStatus != null && logoutStatus.getLoggedOut()) {
            LoginActivity.start(context, true);
        }
    }

    @Override
    public void onDestroy() {
        // The popup is dismissed before the base class tears the fragment down.
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with registerSafely in initView; unregistering here stops bus events from
        // reaching a fragment whose views are gone.
        EventBusUtils.unregisterSafely(this);
    }

    /**
     * Show and hide transactions do not call onResume, so becoming visible again refreshes user
     * info and recommendations here instead.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            UserManager.refreshUserInfo();
            requestSoftRecommend();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing here keeps a confirm dialog from staying up while the fragment is not in the
        // foreground.
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The avatar is reloaded on every resume, without the comparison that refreshUserInfo
        // does.
        if (UserManager.getInstance().getUserInfo() != null) {
            avatarUrl = UserManager.getInstance().getUserInfo().getAvatar();
            ImageLoader.loadCircleUrl(context, binding.headImg, UserManager.getInstance().getUserInfo().getAvatar());
        }
        updateUserInfoViews();
        requestSoftRecommend();
    }

    /**
     * Receives REFRESH_USER_INFO on the main thread; the Boolean payload is not read. When no user
     * info exists, nothing changes, so the logged-out views are set only by updateUserInfoViews
     * from onResume.
     */
    @Subscribe(tags = {@Tag("REFRESH_USER_INFO")},thread = EventThread.MAIN_THREAD)
    public void refreshUserInfo(Boolean needRefresh){
        if (UserManager.getInstance().getUserInfo() != null) {
            if (avatarUrl == null || !avatarUrl.equals(UserManager.getInstance().getUserInfo().getAvatar())) {
                avatarUrl = UserManager.getInstance().getUserInfo().getAvatar();
                ImageLoader.loadCircleUrl(context, binding.headImg, UserManager.getInstance().getUserInfo().getAvatar());
            }
            updateUserInfoViews();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * In multi-window mode the avatar's top margin is 30dp for the compact layout or 46dp
     * otherwise; full-screen mode uses 90dp.
     */
    @Override
    public void adjustTopMargin(boolean isChangeByConfiguration) {
        super.adjustTopMargin(isChangeByConfiguration);
        ViewGroup.MarginLayoutParams ivAvatarLayoutParams = (ViewGroup.MarginLayoutParams) binding.headImg.getLayoutParams();
        if (AppManager.isInMultiWindow(context)) {
            ivAvatarLayoutParams.topMargin = getResources().getDimensionPixelSize(ThemeConfig.useCompactLayout() ? R.dimen.dp_30 : R.dimen.dp_46);
        } else {
            ivAvatarLayoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dp_90);
        }
        binding.headImg.setLayoutParams(ivAvatarLayoutParams);
    }

    /**
     * Chooses between logged-in and logged-out text. For a VIP user the card shows the package
     * name, the expiry label followed by the end time, and the renew button text; a logged-in
     * non-VIP user sees the same open-VIP texts as a logged-out user.
     */
    public final void updateUserInfoViews() {
        if (UserManager.getInstance().getUserInfo() != null) {
            binding.logout.setText(R.string.logout);
            binding.name.setText(UserManager.getInstance().getUserInfo().getNickname());
            binding.tip.setText(R.string.check_or_edit_personal_info);
            binding.groupVip.setVisibility(View.VISIBLE);

            String expiredTime = UserManager.getInstance().getUserInfo().getVipEndTime();
            boolean isVip = UserManager.getInstance().isVip();
            setVipCardTexts(isVip ? UserManager.getInstance().getUserInfo().getPackage_name() : getString(R.string.open_vip),
                    isVip ? (getString(R.string.expiry_time) + expiredTime) : getString(R.string.open_vip_privilege),
                    getString(isVip ? R.string.renew_now : R.string.open_now));
        } else {
            // The default avatar is set here because a logged-out state has no URL to load.
            binding.headImg.setImageResource(R.drawable.icon_default_avatar_64x64);
            binding.logout.setText(R.string.to_login);
            binding.name.setText(R.string.login_or_register);
            binding.tip.setText(R.string.had_not_login);
            binding.groupVip.setVisibility(View.GONE);


            setVipCardTexts(getString(R.string.open_vip), getString(R.string.open_vip_privilege), getString(R.string.open_now));
        }

    }

    @Override
    public void initView() {
        binding.rcv.setLayoutManager(new LinearLayoutManager(context));
        TipListAdapter adapter = new MineAdapter(context);
        binding.rcv.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onMainMenuItemClick);

        // The order of the items added below fixes the positions that onMainMenuItemClick switches
        // on.
        List<MineItem> list = new ArrayList<>();

        MineItem item5 = new MineItem();
        item5.icon = (R.drawable.icon_shezhi);
        item5.title = (getString(R.string.setting));
        list.add(item5);

        MineItem item7 = new MineItem();
        item7.icon = (R.drawable.icon_wenti);
        item7.title = (getString(R.string.question_fallback));
        list.add(item7);

        MineItem item1 = new MineItem();
        item1.icon = (R.drawable.icon_kefu);
        item1.title = (getString(R.string.contact_service));
        list.add(item1);

        MineItem item6 = new MineItem();
        item6.icon = (R.drawable.icon_gongzhonghao);
        item6.title = (getString(R.string.official_account_1));
        list.add(item6);

        MineItem item2 = new MineItem();
        item2.icon = (R.drawable.icon_we);
        item2.title = (getString(R.string.about_us));
        list.add(item2);

        adapter.addAll(list);

        // recommendSofts and recommendAdapter must exist before any recommendation response is
        // handled; both are created only here.
        recommendSofts = new ArrayList<>();
        binding.rcvRecommend.setLayoutManager(new GridLayoutManager(context, 2));
        recommendAdapter = new RecommendAppAdapter(context);
        recommendAdapter.setOnItemClickListener(this::onRecommendItemClick);
        binding.rcvRecommend.setAdapter(recommendAdapter);
        // Spacing is 5dp both across and down the two-column recommendation grid.
        binding.rcvRecommend.addItemDecoration(new GridSpacingBuilder(context).setHorizontalSpacing(R.dimen.dp_5).setVerticalSpacing(R.dimen.dp_5));

        if (UserManager.getInstance().getUserInfo() != null) {
            avatarUrl = UserManager.getInstance().getUserInfo().getAvatar();
            ImageLoader.loadCircleUrl(context, binding.headImg, UserManager.getInstance().getUserInfo().getAvatar());
        } else {
            binding.headImg.setImageResource(R.drawable.icon_default_avatar_64x64);
        }

        // Registration makes refreshUserInfo receive bus events until onDestroyView unregisters
        // it.
        EventBusUtils.registerSafely(this);
    }

    /**
     * Writes the VIP card's title, time line and button text in that order.
     */
    public final void setVipCardTexts(String vipMode, String expressTime, String openTime) {
        binding.vipTitle.setText(vipMode);
        binding.vipTime.setText(expressTime);
        binding.vipOpen.setText(openTime);
    }
}
