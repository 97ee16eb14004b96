/*
 * Shows one kind of stored material (image, video, audio or generic file, taken from the "type"
 * argument) as a list or two-column grid, and lets the user sort it, add items through camera,
 * recorder or pickers, and delete selected items. Loaded data flows from ResourceVM's live list
 * into onResourceLoaded and then into the adapter. Newly imported items skip the reload and are
 * placed directly by selectOtherType from the FileImporter listener. Bus tags link it to other
 * screens: imports of another kind are rebroadcast for the matching fragment, sync push and pull
 * results drive reloads, and delete-mode counts are posted out. The pendingAction and
 * savedFilePath fields carry a requested capture across permission prompts and activity results,
 * so they are set before each launch and reset afterwards.
 */
package app.resource.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.repository.Analytics;
import app.repository.ResourceRepository;

import account.CollectQuotaManager;
import account.SyncManager;
import account.UserManager;

import base.BaseFragment;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.dorrivo.notes.R;
import com.dorrivo.notes.common.bus.ResourceDeleteCount;
import com.dorrivo.notes.common.bus.ResourceSelectOtherTypeBack;
import com.dorrivo.notes.db.entity.ResourceEntity;
import com.dorrivo.notes.db.entity.ResourceServerEntity;
import com.dorrivo.notes.view.pic_select.view.PicSelectActivity;
import com.dorrivo.notes.view.resource.vm.ResourceVM;

import app.media.MediaFileHelper;
import app.media.FileImporter;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import net.evmedor.androidbaseconfig.BaseApplication;

import app.ui2.EventBusUtils;
import app.ui2.IntentUtils;
import app.ui2.ObjectCache;
import app.ui2.CollectionUtils;
import app.ui2.ToastUtil;
import app.ui2.ActivityUtils;
import app.ui2.RecyclerUtils;
import app.ui2.ClickUtils;

import app.core.AppState;
import app.core.EventNames;

import model.BottomChoiceItem;

import app.databinding.FragmentResourceBinding;

import app.popup.CenterChoosePopup;
import app.popup.MessagePopup;
import app.popup.TopChoosePopup;

import notes.resource.ResourceAdapter;

import entity.ResourceListData;

import decoration.GridSpacingBuilder;

import app.todo.item.EmptyViewHelper;

/**
 * 图片等资料管理
 */
public class ResourceFragment extends BaseFragment<ResourceVM, FragmentResourceBinding> implements OnRefreshListener {

    /**
     * Argument key written by newInstance and read back in initData.
     */
    public static final String CHOOSE_MODE_KEY = "isChooseMode";
    /**
     * Expected to be "image", "audio", "video" or "file". It decides the layout, the count
     * wording, the sort cache key, which add menu opens and which imported items selectOtherType
     * accepts.
     */
    public String resourceType; // image audio video file
    public ResourceAdapter resourceAdapter;
    /**
     * Display titles of the sort orders. The list index doubles as the orderType value: 0 is the
     * order selectOtherType treats as newest first, and 1 the one it treats as ascending size.
     */
    public List<String> sortNames;
    /**
     * Built lazily by toggleSortPopup and discarded on configuration change so it can be rebuilt.
     */
    public TopChoosePopup sortPopup;
    /**
     * Set to true by onAddClick and cleared by the importer's onSaved, so the per-type analytics
     * event there fires once per add started here.
     */
    public boolean chooseMode;
    /**
     * Shared by the photo, video and audio menus. Only the builder matching resourceType is
     * reached from onAddClick, so the first menu built is the one reused.
     */
    public CenterChoosePopup actionPopup;
    public MessagePopup deletePopup;
    /**
     * Receives camera, picker and recorder results through onActivityResult and reports them to
     * the listener set in bindListeners.
     */
    public FileImporter selectPresenter;
    public final String saveFilePathKey = "SaveFilePath";
    /**
     * Destination path of the current camera capture. It survives recreation through
     * onSaveInstanceState and onCreate, and is cleared after every activity result.
     */
    public String savedFilePath;
    /**
     * Time of the last reload request. It is compared with lastPushTime in onResourceLoaded.
     */
    public long lastRefreshTime;
    /**
     * Time the last push result arrived, or 0 when none is pending.
     */
    public long lastPushTime;
    public List<ResourceServerEntity> pushedResources;
    /**
     * Remembers which add action is waiting. 0 means none, so the permission callbacks can resume
     * the right launch and then consume it.
     */
    public int pendingAction;
    public final int actionTakePhoto = 1, actionPickPhoto = 2;
    public final int actionTakeVideo = 3, actionPickVideo = 4;
    public final int actionRecordAudio = 5, actionPickAudio = 6;
    public final int actionPickFile = 7;

    /**
     * Packs the type and choose-mode flag into the arguments so they survive fragment recreation.
     */
    public static ResourceFragment newInstance(String type, boolean isChooseMode) {
        ResourceFragment fragment = new ResourceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putBoolean(CHOOSE_MODE_KEY, isChooseMode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_resource;
    }

    @Override
    public void initData() {
        // Falls back to "image" only when there is no arguments bundle at all.
        resourceType = getArguments() == null ? "image" : getArguments().getString("type");
        boolean chooseMode = getArguments() != null && getArguments().getBoolean(CHOOSE_MODE_KEY);
        // Pull-to-refresh triggers onRefresh, and load-more is turned off because the whole list
        // arrives at once.
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setEnableLoadMore(false);
        // 空界面
        EmptyViewHelper.bindNoDataWithIcon(context, binding.noDataRoot.root, R.drawable.icon_kong_545x512, getString(R.string.there_are_no_materials_yet));
        // The adapter receives the type and choose mode so it can render items for this kind.
        resourceAdapter = new ResourceAdapter(context, resourceType, chooseMode);
        binding.rcv.setAdapter(resourceAdapter);
        // Audio and file use a single-column list. Image, video and anything else get a two-column
        // grid with spacing.
        if ("audio".equals(resourceType) || "file".equals(resourceType)) {
            // 音频和文件只有列表格式
            binding.rcv.setLayoutManager(new LinearLayoutManager(context));
        } else {
            binding.rcv.setLayoutManager(new GridLayoutManager(context, 2));
            // 空间间隔
            binding.rcv.addItemDecoration(new GridSpacingBuilder(context).setSpacingRes(R.dimen.dp_10));
        }
        sortNames = new ArrayList<>();
        sortNames.add(getString(R.string.from_new_to_old));
        sortNames.add(getString(R.string.from_small_to_big));
        // Starts on the first sort title. showSortName replaces it once the view model publishes
        // its order.
        binding.order.setText(sortNames.get(0));
        if (chooseMode) {
            binding.addNew.setVisibility(View.GONE);
        }
        // Initial count uses the picture wording. updateCountText switches to the type-specific
        // wording on the first load.
        binding.totalCount.setText(getString(R.string.total_pic_count_, resourceAdapter.getItemCount()));

        // The cast requires the fragment to be hosted by an Activity.
        selectPresenter = new FileImporter((Activity) context, 1);
        // 注册 EventBus
        EventBusUtils.registerSafely(this);
    }

    /**
     * Runs on the main thread for every "CHANGE_RESOURCE_COUNT" post, including the one
     * deleteResources sends.
     */
    @Subscribe(tags = {@Tag("CHANGE_RESOURCE_COUNT")}, thread = EventThread.MAIN_THREAD)
    public void changeResourceCount(Object obj) {
        updateCountText();
    }

    /**
     * Chooses the count string by type, so any unrecognised type falls back to the file wording.
     * It also shows the empty view exactly when the adapter holds no items.
     */
    private void updateCountText() {
        if ("video".equals(resourceType)) {
            binding.totalCount.setText(getString(R.string.total_video_count_, resourceAdapter.getItemCount()));
        } else if ("audio".equals(resourceType)) {
            binding.totalCount.setText(getString(R.string.total_audio_count_, resourceAdapter.getItemCount()));
        } else if ("image".equals(resourceType)) {
            binding.totalCount.setText(getString(R.string.total_pic_count_, resourceAdapter.getItemCount()));
        } else {
            binding.totalCount.setText(getString(R.string.total_file_count_, resourceAdapter.getItemCount()));
        }

        if (resourceAdapter.getItemCount() > 0) {
            binding.noDataRoot.root.setVisibility(View.GONE);
        } else {
            binding.noDataRoot.root.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public Class<ResourceVM> getViewModelClass() {
        return ResourceVM.class;
    }

    @Override
    public void observeViewModel() {
        // Without a lifecycle owner the observers could not be bound, so nothing is observed.
        if (binding.getLifecycleOwner() == null) {
            return;
        }
        // List updates go to onResourceLoaded. Order updates go to showSortName, which indexes
        // sortNames, so the order value must be 0 or 1.
        viewModel.resourceListLive.observe(binding.getLifecycleOwner(), this::onResourceLoaded);
        viewModel.orderTypeLive.observe(binding.getLifecycleOwner(), this::showSortName);
    }

    @Override
    public void bindListeners() {
        View.OnClickListener sortClickListen = this::onSortClick;
        binding.order.setOnClickListener(sortClickListen);
        binding.orderIcon.setOnClickListener(sortClickListen);
        binding.addNew.setOnClickListener(this::onAddClick);
        // onStart and onFinish bracket the import with the loading indicator. onSaved runs once
        // per saved file.
        selectPresenter.setListener(new FileImporter.ImportListenerAdapter() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSaved(int dealType, ResourceEntity entity, int type, String md5Path, String fileName, String fileMD5Size, String mediaType) {
                // The type switch maps 0 to image, 1 to video, 2 to audio and everything else to
                // the last event, matching the type codes selectOtherType checks.
                if (chooseMode) {
                    // 关闭选择模式
                    chooseMode = false;
                    // 点击了添加
                    switch (type) {
                        case 0:
                            Analytics.getInstance().onEvent("fc6495d8-8b4d-401b-a2b2-c947dd04ce9d");
                            break;
                        case 1:
                            Analytics.getInstance().onEvent("847d67f9-496f-4678-8ca2-f8600755b33a");
                            break;
                        case 2:
                            Analytics.getInstance().onEvent("9393e42c-221a-4864-8423-e2aee375ea1a");
                            break;
                        default:
                            Analytics.getInstance().onEvent("ae12002d-3522-4028-97e9-4015d63fc01c");
                            break;
                    }
                }

                // 将被选择的文件加入，如果类型不对尝试传递给其他类型界面
                boolean i = selectOtherType(entity, type);
                // A false result means the file belongs to another kind. It is rebroadcast, and
                // every registered fragment receives it, but only the one whose type matches
                // inserts it.
                if (!i) {
                    // 类型不对，通知对应类型的界面添加
                    ResourceSelectOtherTypeBack back = new ResourceSelectOtherTypeBack();
                    back.type = type;
                    back.entity = entity;
                    EventBusUtils.postEvent("SELECT_OTHER_TYPE_FILE_BACK", back);
                }
            }

            @Override
            public void onFinish() {
                hideLoading();
            }
        });
    }

    private void onSortClick(View view) {
        toggleSortPopup();
    }

    private void onAddClick(View view) {
        // Drops repeated taps on the same view id that arrive too quickly.
        if (ClickUtils.isFastClick(view.getId())) {
            return;
        }
        // Nothing opens unless the quota check passes. chooseMode is set first so the later
        // onSaved can attribute the add.
        if (CollectQuotaManager.getInstance().checkUserSpace()) {
            // 设置当前选中为添加
            chooseMode = true;
            switch (resourceType) {
                case "image":
                    Analytics.getInstance().onEvent("a59851ac-4e51-4555-a225-783e6118412d");
                    showPhotoMenu();
                    break;
                case "video":
                    Analytics.getInstance().onEvent("a9db3acb-87bb-4d7b-b0af-3071d0c9163f");
                    showVideoMenu();
                    break;
                case "audio":
                    Analytics.getInstance().onEvent("ca98ec56-c6a8-429d-ad14-db5b00294894");
                    showAudioMenu();
                    break;
                default:
                    Analytics.getInstance().onEvent("ffaa4311-8954-43f7-93b8-ac9aa15c22a5");
                    // Recorded before launching the picker so a storage-permission grant in
                    // onGetStoragePermission can relaunch it.
                    pendingAction = actionPickFile;
                    IntentUtils.pickFile((Activity) context, this);
                    break;
            }
        }
    }

    /**
     * Item value 0 takes a photo and 1 opens the album. The popup and its items are created once
     * and reused on later taps.
     */
    private void showPhotoMenu() {
        if (actionPopup == null) {
            actionPopup = new CenterChoosePopup(context);
            List<BottomChoiceItem> items = new ArrayList<>();
            BottomChoiceItem item = new BottomChoiceItem();
            item.setValue(0);
            item.setTitle(getString(R.string.take_photo));
            item.setIconRes(R.drawable.icon_photo);
            items.add(item);

            item = new BottomChoiceItem();
            item.setValue(1);
            item.setTitle(getString(R.string.local_photo_album));
            item.setIconRes(R.drawable.icon_picture);
            items.add(item);

            actionPopup.setData(items);
            actionPopup.setOnSureListener(this::onPhotoMenuClick);
        }
        actionPopup.showAt(binding.root);
    }

    /**
     * Value 0 starts recording and 1 picks from the audio library. Both are handled by
     * onAudioMenuClick.
     */
    public final void showAudioMenu() {
        if (actionPopup == null) {
            actionPopup = new CenterChoosePopup(context);
            List<BottomChoiceItem> items = new ArrayList<>();
            BottomChoiceItem item = new BottomChoiceItem();
            item.setValue(0);
            item.setTitle(getString(R.string.start_to_record_audio));
            item.setIconRes(R.drawable.pop_icon_blank);
            items.add(item);

            item = new BottomChoiceItem();
            item.setValue(1);
            item.setTitle(getString(R.string.get_from_local_audio_library));
            item.setIconRes(R.drawable.pop_icon_template);
            items.add(item);
            actionPopup.setData(items);
            actionPopup.setOnSureListener(this::onAudioMenuClick);
        }
        actionPopup.showAt(binding.root);
    }

    /**
     * Value 0 records video and 1 picks from the gallery. Both are handled by onVideoMenuClick.
     */
    public final void showVideoMenu() {
        if (actionPopup == null) {
            actionPopup = new CenterChoosePopup(context);
            List<BottomChoiceItem> items = new ArrayList<>();
            BottomChoiceItem item = new BottomChoiceItem();
            item.setValue(0);
            item.setTitle(getString(R.string.take_video));
            item.setIconRes(R.drawable.icon_photo);
            items.add(item);

            item = new BottomChoiceItem();
            item.setValue(1);
            item.setTitle(getString(R.string.local_photo_album));
            item.setIconRes(R.drawable.icon_picture);
            items.add(item);

            actionPopup.setData(items);
            actionPopup.setOnSureListener(this::onVideoMenuClick);
        }
        actionPopup.showAt(binding.root);
    }

    /**
     * Resumes a capture after a runtime grant, but only while an action is pending and the
     * fragment is visible. A camera grant chooses photo or video from the extension of
     * savedFilePath, and a microphone grant restarts recording. pendingAction is cleared only when
     * something was relaunched.
     */
    @Override
    public void onPermissionGranted(String permission) {
        if (pendingAction <= 0 || !getUserVisibleHint()) {
            return;
        }
        if (!ActivityUtils.checkPermission(context)) {
            return;
        }
        if (permission.equals(Manifest.permission.CAMERA)) {
            if (MediaFileHelper.isPicPath(savedFilePath)) {
                IntentUtils.takePhotoToFile((FragmentActivity) context, this, savedFilePath);
                pendingAction = 0;
            } else if (MediaFileHelper.isVideoPath(savedFilePath)) {
                IntentUtils.captureVideo((Activity) context, this, savedFilePath, 90);
                pendingAction = 0;
            }
        } else if (permission.equals(Manifest.permission.RECORD_AUDIO)) {
            selectPresenter.recordInBackground();
            pendingAction = 0;
        }
    }


    /**
     * Applies the chosen order and reloads. Stamping lastRefreshTime first makes any earlier push
     * result stale for onResourceLoaded. The order is then persisted under the user id plus a
     * per-type key, for example the user id followed by "ORDER_TYPE_RESOURCE_PIC" for images.
     */
    public final void onSortSelected(BottomChoiceItem item) {
        viewModel.orderType = item.getValue();
        binding.order.setText(item.getTitle());
        lastRefreshTime = System.currentTimeMillis();
        viewModel.loadResources();
        // 记录排序类型
        if ("video".equals(resourceType)) {
            ObjectCache.putObject(BaseApplication.appContext, UserManager.getInstance().getUserId() + "ORDER_TYPE_RESOURCE_VIDEO", item.getValue());
        } else if ("audio".equals(resourceType)) {
            ObjectCache.putObject(BaseApplication.appContext, UserManager.getInstance().getUserId() + "ORDER_TYPE_RESOURCE_AUDIO", item.getValue());
        } else if ("image".equals(resourceType)) {
            ObjectCache.putObject(BaseApplication.appContext, UserManager.getInstance().getUserId() + "ORDER_TYPE_RESOURCE_PIC", item.getValue());
        } else {
            ObjectCache.putObject(BaseApplication.appContext, UserManager.getInstance().getUserId() + "ORDER_TYPE_RESOURCE_FILE", item.getValue());
        }
        sortPopup.dismiss();
    }

    /**
     * The popup is built once, but the sure listener is attached again on every show.
     */
    private void showDeletePopup() {
        if (deletePopup == null) {
            deletePopup = new MessagePopup(context);
            deletePopup.setMessage(getString(R.string.insure_delete_file));
        }
        deletePopup.setOnSureClickListener(this::onDeleteClick);
        deletePopup.showAt(binding.root);
    }

    /**
     * Builds the popup on first use with one item per sortNames entry, its value being the index.
     * The height is fixed at build time: for example, a root of 1200 px with the divider bottom at
     * 200 px gives 1000 px, plus the dp_60 bar and line_size when delete mode is active at that
     * moment. The icon rotates to 0 while open, and onSortDismiss turns it back to 180.
     */
    private void toggleSortPopup() {
        if (sortPopup == null) {
            sortPopup = new TopChoosePopup(context);
            sortPopup.selectPosition(viewModel.orderType);
            List<BottomChoiceItem> items = new ArrayList<>();
            for (int i = 0; i < sortNames.size(); i++) {
                BottomChoiceItem bottomChoiceItem = new BottomChoiceItem();
                bottomChoiceItem.setValue(i);
                bottomChoiceItem.setTitle(sortNames.get(i));
                items.add(bottomChoiceItem);
            }
            sortPopup.setData(items);
            sortPopup.setOnSelectListener(this::onSortSelected);
            sortPopup.setOnDismissListener(this::onSortDismiss);
            // 弹出窗口高度为根布局高度减去分隔线底部坐标，删除模式下再加上底部栏高度
            int height = binding.root.getHeight() - binding.line.getBottom();
            if (resourceAdapter.isDeleteMode()) {
                height += getResources().getDimensionPixelSize(R.dimen.dp_60) + getResources().getDimensionPixelSize(R.dimen.line_size);
            }
            sortPopup.setHeight(height);
        }
        if (sortPopup.isShowing()) {
            sortPopup.dismiss();
        } else {
            binding.orderIcon.setRotation(0);
            sortPopup.showSmart(binding.root, binding.line);
        }
    }

    /**
     * When a push arrived after the last reload request (for example, reload at t=100 and push at
     * t=150), each list entry whose resourceId matches a pushed resource has its usn set to
     * AppState.pendingClockCount before display. For each pushed resource only the first match is
     * marked. An empty or missing list clears the adapter instead.
     */
    public final void onResourceLoaded(ResourceListData resourceListResult) {
        if (CollectionUtils.isNotEmpty(resourceListResult.getList())) {
            if (lastPushTime != 0 && lastPushTime > lastRefreshTime) {
                if (CollectionUtils.isNotEmpty(pushedResources)) {
                    // 先把这些资料标记为待同步
                    for (ResourceServerEntity resource : pushedResources) {
                        for (ResourceEntity resourceEntity : resourceListResult.getList()) {
                            if (resourceEntity.getResourceId().equals(resource.getResourceId())) {
                                resourceEntity.setUsn(AppState.pendingClockCount);
                                break;
                            }
                        }
                    }
                }
            }
            resourceAdapter.setData(resourceListResult.getList());
        } else {
            resourceAdapter.clear();
        }
        updateCountText();
        postDeleteCount();

        // Reset after every load so pushed markings apply to one result only.
        lastPushTime = 0;
        pushedResources = null;
    }


    /**
     * Expects a valid index into sortNames. Any value other than 0 or 1 would be out of range.
     */
    public final void showSortName(Integer position) {
        binding.order.setText(sortNames.get(position));
    }

    /**
     * Stops the refresh animation with the sync's resource success flag. It skips the call when
     * the binding is already gone.
     */
    public final void onRefreshData(SyncManager.TemplateResult data) {
        if (binding != null) {
            binding.refreshLayout.finishRefresh(data.resourceSuccess);
        }
    }

    /**
     * Releases the adapter, closes any open popups and unregisters from the bus before the base
     * teardown.
     */
    @Override
    public void onDestroy() {
        if (resourceAdapter != null) {
            resourceAdapter.release();
        }
        if (sortPopup != null) {
            sortPopup.dismiss();
        }
        if (actionPopup != null) {
            actionPopup.dismiss();
        }
        if (deletePopup != null) {
            deletePopup.dismiss();
        }
        EventBusUtils.unregisterSafely(this);
        super.onDestroy();
    }

    /**
     * Only records the push. The marking happens in onResourceLoaded if a load arrives later.
     */
    @Subscribe(tags = {@Tag("PUSH_RESOURCE_BACK")}, thread = EventThread.MAIN_THREAD)
    public void pushResourceBack(ArrayList<ResourceServerEntity> resourceEntityList) {
        lastPushTime = System.currentTimeMillis();
        pushedResources = resourceEntityList;
    }

    /**
     * Another sync pulled resources, so the reload time is stamped and the list reloaded.
     */
    @Subscribe(tags = {@Tag("PULL_RESOURCE_BACK")}, thread = EventThread.MAIN_THREAD)
    public void pullResourceBack(Object obj) {
        lastRefreshTime = System.currentTimeMillis();
        viewModel.loadResources();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Starts a sync through SyncManager. onRefreshData ends the refresh when it reports back.
        SyncManager.getInstance().syncType(3, this::onRefreshData);
    }

    public final void onDeleteClick(View view) {
        // The selection is captured before the asynchronous delete, so the callback removes
        // exactly the entities that were sent.
        final List<ResourceEntity> resources = resourceAdapter.getSelectedEntities();
        ResourceRepository.getInstance().deleteResources(resources, result -> deleteResources(resources, result));
    }

    /**
     * Runs after the repository delete. It updates the adapter and selection, then posts
     * "CHANGE_RESOURCE_COUNT" so every subscriber, this fragment included, refreshes its count
     * text.
     */
    public final void deleteResources(List<ResourceEntity> resources, Integer result) throws Throwable {
        deletePopup.dismiss();
        resourceAdapter.removeAll(resources);
        resourceAdapter.clearSelection();
        ToastUtil.postShortResToast(context, R.string.delete_success);
        RxBus.get().post("CHANGE_RESOURCE_COUNT", EventNames.LOCK);
        postDeleteCount();
    }

    /**
     * 激活删除模式
     */
    public void setDeleteState(boolean isDeleteState) {
        if (resourceAdapter == null) {
            return;
        }
        resourceAdapter.setDeleteMode(isDeleteState);
        if (isDeleteState) {
            binding.addNew.setVisibility(View.GONE);
            postDeleteCount();
        } else {
            binding.addNew.setVisibility(View.VISIBLE);
        }
    }

    public final void onSortDismiss() {
        if (binding != null) {
            binding.orderIcon.setRotation(180);
        }
    }

    /**
     * Creates the delete confirmation and shows it right away through showDeletePopup.
     */
    public void initPopups() {
        showDeletePopup();
    }

    public final void onPhotoMenuClick(BottomChoiceItem item) {
        if (item.getValue() == 0) {
            // A fresh target path is created before launching, so onActivityResult can hand it to
            // the importer and onPermissionGranted can tell it is a picture path.
            savedFilePath = MediaFileHelper.newPicPath(context);
            pendingAction = actionTakePhoto;
            IntentUtils.takePhotoToFile((FragmentActivity) context, this, savedFilePath);

        } else if (item.getValue() == 1) {
            pendingAction = actionPickPhoto;
            PicSelectActivity.launchPhotoFromFragment((Activity) context, this);
        }
        actionPopup.dismiss();
    }

    public final void onVideoMenuClick(BottomChoiceItem item) {
        if (item.getValue() == 0) {
            // onPermissionGranted relies on this path being recognised as a video path when it
            // resumes after a camera grant.
            savedFilePath = MediaFileHelper.newVideoPath(context);
            pendingAction = actionTakeVideo;
            IntentUtils.captureVideo((Activity) context, this, savedFilePath, 90);
        } else if (item.getValue() == 1) {
            pendingAction = actionPickVideo;
            PicSelectActivity.launchVideoFromFragment((Activity) context, this);
        }
        actionPopup.dismiss();
    }

    public final void onAudioMenuClick(BottomChoiceItem item) {
        if (item.getValue() == 0) {
            pendingAction = actionRecordAudio;
            // Recording starts immediately through the importer. pendingAction lets a later
            // microphone or storage grant restart it.
            selectPresenter.recordInBackground();
        } else if (item.getValue() == 1) {
            pendingAction = actionPickAudio;
            PicSelectActivity.launchAudioFromFragment((Activity) context, this);
        }
        actionPopup.dismiss();
    }

    /**
     * 点击全选和全不选
     */
    public void selectAll(boolean isSelAll) {
        resourceAdapter.selectAll(isSelAll);
        postDeleteCount();
    }

    /**
     * Posts the total and selected counts under "RESOURCE_DELETE_SEL_COUNT", but only in delete
     * mode.
     */
    public final void postDeleteCount() {
        if (resourceAdapter.isDeleteMode()) {
            ResourceDeleteCount resourceDeleteCount = new ResourceDeleteCount();
            resourceDeleteCount.totalCount = resourceAdapter.getItemCount();
            resourceDeleteCount.deleteCount = resourceAdapter.getSelectedEntities().size();
            EventBusUtils.postEvent("RESOURCE_DELETE_SEL_COUNT", resourceDeleteCount);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results reach the importer, together with the capture path. The path is
        // cleared in every case so a cancelled capture cannot leak into the next import.
        if (resultCode == Activity.RESULT_OK) {
            selectPresenter.setSavePath(savedFilePath);
            selectPresenter.onActivityResult(requestCode, data, false);
        }
        savedFilePath = null;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the capture path across process death or recreation while the camera activity is
        // in front.
        outState.putString(saveFilePathKey, savedFilePath);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the path saved in onSaveInstanceState so the pending capture result can still
        // be imported.
        if (savedInstanceState != null) {
            savedFilePath = savedInstanceState.getString(saveFilePathKey);
        }
    }

    @Override
    public void onPause() {
        // Lets the adapter pause its own popups while the fragment is not in the foreground.
        if (resourceAdapter != null) {
            resourceAdapter.pausePopup();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Lets the adapter restore its popups when the fragment returns to the foreground.
        if (resourceAdapter != null) {
            resourceAdapter.resumePopup();
        }
        super.onResume();
    }

    /**
     * Ignores the return value, so a fragment that rejects the item does not rebroadcast it and no
     * loop forms.
     */
    @Subscribe(tags = {@Tag("SELECT_OTHER_TYPE_FILE_BACK")}, thread = EventThread.MAIN_THREAD)
    public void selectOtherTypeFileBack(ResourceSelectOtherTypeBack back) {
        selectOtherType(back.entity, back.type);
    }

    /**
     * Returns true and inserts only when the type code matches resourceType. In time order, or
     * when the list is empty, the new item goes to position 0. In size order it goes before the
     * first item at least as large: with sizes [10, 30, 50], a new 30 lands at index 1 and a new
     * 60 is appended at index 3. The list scrolls to the top only if the first row was already
     * visible.
     */
    public final boolean selectOtherType(ResourceEntity entity, int type) {
        // 是否是当前类型
        if (("image".equals(resourceType) && type == 0)
                || ("video".equals(resourceType) && type == 1)
                || ("audio".equals(resourceType) && type == 2)
                || ("file".equals(resourceType) && type == 3)) {
            // Taken before inserting, so it reflects where the user was looking.
            int firstVisiblePosition = RecyclerUtils.findFirstVisibleItemPosition(binding.rcv);
            // 根据大小插入当前
            if (viewModel.getOrderType() == 0 || resourceAdapter.getItemCount() == 0) {
                // 按时间排序或没有其他文件
                resourceAdapter.insert(0, entity);
            } else {
                List<ResourceEntity> allResources = resourceAdapter.getData();
                boolean flag = false;
                for (int i = 0; i < allResources.size(); i++) {
                    ResourceEntity otherFile = allResources.get(i);
                    if (entity.getSize() <= otherFile.getSize()) {
                        // 如果比其他文件还小，那么插在前一个
                        resourceAdapter.insert(i, entity);
                        flag = true;
                        break;
                    }
                }
                if (!flag) {
                    // 否则插入到底部
                    resourceAdapter.insert(resourceAdapter.getItemCount(), entity);
                }
            }
            // 当前在第一个位置，那么滚动到第一个位置
            if (firstVisiblePosition == 0) {
                binding.rcv.scrollToPosition(0);
            }
            binding.noDataRoot.root.setVisibility(View.GONE);
            updateCountText();
            return true;
        }
        return false;
    }

    /**
     * Acts only while an action is pending and the fragment is visible. On a grant it relaunches
     * the pending action for this type, but camera and recording resume only if that permission is
     * already held. pendingAction is cleared whether the grant succeeded or not.
     */
    @Subscribe(tags = {@Tag("StoragePermission")}, thread = EventThread.MAIN_THREAD)
    public void onGetStoragePermission(Boolean isHavePermission) {
        if (pendingAction <= 0 || !getUserVisibleHint()) {
            return;
        }
        if (isHavePermission) {
            switch (resourceType) {
                case "audio":
                    if (pendingAction == actionRecordAudio) {
                        if (ActivityUtils.hasPermission(getActivity(), Manifest.permission.RECORD_AUDIO)) {
                            selectPresenter.recordInBackground();
                        }
                    } else if (pendingAction == actionPickAudio) {
                        PicSelectActivity.launchAudioFromFragment((Activity) context, this);
                    }
                    break;
                case "image":
                    if (pendingAction == actionTakePhoto) {
                        if (ActivityUtils.hasPermission(getActivity(), Manifest.permission.CAMERA)) {
                            IntentUtils.takePhotoToFile((FragmentActivity) context, this, savedFilePath);
                        }
                    } else if (pendingAction == actionPickPhoto) {
                        PicSelectActivity.launchPhotoFromFragment((Activity) context, this);
                    }
                    break;
                case "video":
                    if (pendingAction == actionTakeVideo) {
                        if (ActivityUtils.hasPermission(getActivity(), Manifest.permission.CAMERA)) {
                            IntentUtils.captureVideo((Activity) context, this, savedFilePath, 90);
                        }
                    } else if (pendingAction == actionPickVideo) {
                        PicSelectActivity.launchVideoFromFragment((Activity) context, this);
                    }
                    break;
                case "file":
                    if (pendingAction == actionPickFile) {
                        IntentUtils.pickFile((Activity) context, this);
                    }
                    break;
                default:
                    break;
            }
        }
        pendingAction = 0;
    }

    /**
     * After a real configuration change the sort popup is dismissed and dropped so its height is
     * recomputed on the next open. Adapter popups are also closed.
     */
    @Override
    public void onConfigurationChanged(boolean isChangeByConfiguration) {
        super.onConfigurationChanged(isChangeByConfiguration);
        if (isChangeByConfiguration) {
            if (sortPopup != null) {
                if (sortPopup.isShowing()) {
                    sortPopup.dismiss();
                }
                sortPopup = null;
            }
        }
        if (isChangeByConfiguration) {
            if (resourceAdapter != null) {
                resourceAdapter.dismissPopup();
            }
        }
    }
}
