package notes.resource;

import task.BackgroundTask;
import task.TaskExecutor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import app.repository.ResourceRepository;

import account.CollectQuotaManager;
import account.OcrHelper;

import com.hwangjr.rxbus.thread.EventThread;
import com.dorrivo.notes.R;
import com.dorrivo.notes.common.bus.DownloadEvent;
import com.dorrivo.notes.common.bus.ResourceDeleteCount;
import com.dorrivo.notes.common.bus.SaveThumbFinish;
import com.dorrivo.notes.db.entity.ResourceEntity;
import com.dorrivo.notes.db.entity.ResourceServerEntity;
import com.dorrivo.notes.view.create.view.CreateActivity;
import com.dorrivo.notes.widget.dialog.OcrResultDialog;

import app.media.MediaFileHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.evmedor.androidbaseconfig.view.BaseMVCActivity;
import net.evmedor.androidbaseconfig.widget.dialog.LoadDialog;

import event.AppEventBus;

import app.ui.SimpleRecyclerAdapter;
import app.ui.ViewHelper;

import app.ui2.FileHelper;
import app.ui2.EventBusUtils;
import app.ui2.ScreenUtil;
import app.ui2.CollectionUtils;
import app.ui2.ToastUtil;
import app.ui2.MimeUtil;

import app.popup.MessagePopup;

import popup.ResourcePopup;

import rxbus.Subscribe;
import rxbus.Tag;

import app.core.AppState;
import app.core.EventNames;

import app.image.ImageLoader;

public class ResourceAdapter extends SimpleRecyclerAdapter<ResourceEntity> {
    /**
     * Compared against "image", "video", "audio" and "file" throughout; it picks the item layout,
     * the binding branch in convert and which events apply to this list.
     */
    public final String resourceType;
    /**
     * When true, rows show selection icons, row taps are ignored and deleteIcon taps toggle
     * selection instead.
     */
    public boolean deleteMode;
    /**
     * Created lazily by showItemMenu and reused across rows; dismissPopup sets it back to null, so
     * the next menu builds a new one.
     */
    public ResourcePopup actionPopup;
    public MessagePopup deleteDialog;
    /**
     * Guards against overlapping OCR requests: set in startOcrRecognition and cleared by
     * OcrCallback or by the failure branches of onRecognizeResult.
     */
    public boolean ocrRunning;

    /**
     * In choose mode a row tap returns the entity to the calling Activity instead of opening the
     * menu.
     */
    public final boolean chooseMode;
    public LoadDialog loadDialog;
    /**
     * Kept in step with selectedEntities by selectAll, clearSelection and onDeleteIconClick; code
     * that edits one list must edit the other.
     */
    public final List<String> selectedIds;
    public final List<ResourceEntity> selectedEntities;
    /**
     * Thumbnail size in pixels, set only for image and video types; it stays 0 for the others.
     */
    public int thumbWidth;
    public int thumbHeight;

    public ResourceAdapter(Context context, String resourceType, boolean chooseMode) {
        // Only "video" and "image" get their own item layouts; every other type, "file" included,
        // uses the audio layout.
        super(context,
                "video".equals(resourceType) ? R.layout.item_video_resource :
                        "image".equals(resourceType) ? R.layout.item_pic_resource :
                                R.layout.item_audio_resource);
        this.resourceType = resourceType;
        this.chooseMode = chooseMode;
        this.selectedIds = new ArrayList<>();
        this.selectedEntities = new ArrayList<>();
        // Registration is needed for the @Subscribe handlers below; release undoes it.
        EventBusUtils.registerSafely(this);
        // The context is cast to Activity, so a non-Activity context throws ClassCastException
        // here.
        int screenWidth = ScreenUtil.getScreenWidth((Activity) context);
        if ("image".equals(resourceType) || "video".equals(resourceType)) {
            int width = context.getResources().getDimensionPixelSize(R.dimen.dp_34);
            // Width is half of the screen width less dp_34, and height keeps a 513:270 ratio with
            // integer division. For example, a 1080 px screen with dp_34 at 102 px gives
            // (1080-102)/2 = 489 wide and 489*270/513 = 257 high.
            this.thumbWidth = (screenWidth - width) / 2;
            this.thumbHeight = thumbWidth * 270 / 513;
        }
    }

    /**
     * OcrCallback uses this to get a context for its toast.
     */
    public static Context getTipsContext(ResourceAdapter adapter) {
        return adapter.context;
    }

    /**
     * Leaving delete mode drops the whole selection. Every row is then notified with the "refresh"
     * payload, a partial update rather than a full rebind.
     */
    public void setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
        if (!deleteMode) {
            clearSelection();
        }
        if (!data.isEmpty()) {
            notifyItemRangeChanged(0, data.size(), "refresh");
        }
    }

    /**
     * The dialog is built once and reused, and it is only shown if not already visible, so
     * repeated calls do not stack.
     */
    public final void showLoadDialog() {
        if (loadDialog == null) {
            loadDialog = new LoadDialog(context);
        }
        if (!loadDialog.isShowing()) {
            loadDialog.show();
        }
    }

    public final void dismissLoadDialog() {
        if (loadDialog != null && loadDialog.isShowing())
            loadDialog.dismiss();
    }

    /**
     * The popup and its message are built once, but the confirm listener is replaced on each call,
     * so confirming deletes the entity passed most recently.
     */
    public final void showDeleteConfirm(ViewHelper helper, ResourceEntity entity) {
        if (deleteDialog == null) {
            deleteDialog = new MessagePopup(context);
            deleteDialog.setMessage(context.getString(R.string.insure_delete_file));
        }
        deleteDialog.setOnSureClickListener(view -> onDeleteClicked(entity, view));
        deleteDialog.showAt(helper.rootView);
    }

    public final void startOcrRecognition(boolean isTodo, String filePath) {
        // A request that arrives while the flag is set is dropped. The flag is set before the
        // quota check, so a second tap made before the check answers is also ignored.
        if (ocrRunning)
            return;
        ocrRunning = true;
        CollectQuotaManager.getInstance().checkOcr(canUse -> onRecognizeResult(filePath, isTodo, canUse));
    }

    public final void showOcrResult(String dialogContent, boolean isTodo) {
        // A new dialog is built for each result. Its add action opens CreateActivity with the
        // recognized text, passing isTodo through as the collect flag.
        OcrResultDialog ocrResultDialog = new OcrResultDialog(context);
        ocrResultDialog.setResult(isTodo, dialogContent);
        ocrResultDialog.setOnAddListener(content -> openCreateActivity(isTodo, content));
        ocrResultDialog.show();
    }

    public final void openCreateActivity(boolean collect, String content) {
        CreateActivity.openWithContentOnly(context, collect, content);
    }

    public final void showItemMenu(ViewHelper helper, ResourceEntity entity) {
        // The popup is reused, but a new listener is bound on each call so its actions act on this
        // row's entity. The two OCR actions leave the popup open, while the others dismiss it.
        if (actionPopup == null) {
            actionPopup = new ResourcePopup(context);
        }
        actionPopup.setActionListener(new ResourcePopup.ResourceActionListener() {
            @Override
            public void onOcrToNote() {
                startOcrRecognition(false, entity.getFilePath(context));
            }
            @Override
            public void onOcrToTodo() {
                startOcrRecognition(true, entity.getFilePath(context));
            }
            @Override
            public void onMaterialToTodo() {
                CreateActivity.openWithResourceEntity(context, true, entity);
                actionPopup.dismiss();
            }
            @Override
            public void onMaterialToNote() {
                CreateActivity.openWithResourceEntity(context, false, entity);
                actionPopup.dismiss();
            }
            @Override
            public void delete() {
                showDeleteConfirm(helper, entity);
                actionPopup.dismiss();
            }
            @Override
            public void onSave() {
                // A missing file stops with a failure toast. Otherwise the host activity's loading
                // indicator is shown when it is a BaseMVCActivity, and the saveToGallery callback
                // hides it.
                String filePath = entity.getFilePath(context);
                boolean file = FileHelper.fileExists(context, filePath);
                if (!file) {
                    ToastUtil.postShortResToast(context, R.string.save_fail);
                    return;
                }
                if (context instanceof BaseMVCActivity) {
                    ((BaseMVCActivity) context).showLoading();
                }
                MediaFileHelper.saveToGallery(entity, path -> {
                    if (context instanceof BaseMVCActivity) {
                        ((BaseMVCActivity) context).dismissLoading();
                    }
                });
            }
        });
        actionPopup.bindResource(entity);
        actionPopup.showAt(helper.rootView);
    }

    @Subscribe(tags = {@Tag("DOWNLOAD_RESULT")}, thread = EventThread.MAIN_THREAD)
    public void downloadResult(DownloadEvent event) {
        // Only successful downloads matter. The saved file's MIME type must contain this adapter's
        // type string, e.g. "image/png" contains "image".
        if (!event.isSuccess) {
            return;
        }
        String mimeType = MimeUtil.getMimeType(event.savePath);
        if (!mimeType.contains(resourceType)) {
            return;
        }
        for (ResourceEntity datum : data) {
            // A row without a remote URL cannot match the event and is skipped. Every row whose
            // URL matches is rebound.
            if (datum.getRemoteUrl() == null) {
                continue;
            }
            if (datum.getRemoteUrl().equals(event.url)) {
                notifyItemChanged(data.indexOf(datum));
            }
        }
    }

    public boolean isDeleteMode() {
        return deleteMode;
    }

    /**
     * 全选
     */
    public void selectAll(boolean selAll) {
        // Clearing first means true never duplicates entries and false leaves nothing selected.
        selectedIds.clear();
        selectedEntities.clear();
        if (selAll) {
            for (ResourceEntity entity : data) {
                selectedIds.add(entity.getResourceId());
            }
            selectedEntities.addAll(data);
        }
        if (!data.isEmpty()) {
            notifyItemRangeChanged(0, data.size(), "refresh");
        }
    }

    public void clearSelection() {
        selectedIds.clear();
        selectedEntities.clear();
    }

    public List<ResourceEntity> getSelectedEntities() {
        // Returns the field itself rather than a copy, so callers see later selection changes.
        return selectedEntities;
    }

    @Override
    public void convert(int viewType, ViewHelper helper, ResourceEntity item) {
        // The upload-pending badge shows when delete mode is off and the row's usn exceeds
        // AppState.pendingClockCount. pushResourceBack sets usn to that count, which hides it.
        helper.setVisible(R.id.waitUpload, !deleteMode && item.getUsn() > AppState.pendingClockCount)
                .setVisible(R.id.deleteIcon, deleteMode);
        if ("image".equals(resourceType) || "video".equals(resourceType)) {
            (helper.setText(R.id.fileName, item.getReferName())
                    .setText(R.id.info, item.getCreateTimeWithoutSecond())
                    .setText(R.id.size, FileHelper.formatFileSize(item.getSize())))
                    .setSize(R.id.img, thumbWidth, thumbHeight);
            if ("video".equals(resourceType)) {
                // Duration is treated as seconds and split into hours, minutes and seconds. For
                // example, 3725 gives 1, 2 and 5, shown as 01:02:05, while 125 has no hours and
                // shows 02:05. Zero or negative shows 00:00.
                int duration = item.getDuration();
                if (duration > 0) {
                    int hour = duration / 3600;
                    int minute = (duration % 3600) / 60;
                    int second = duration % 60;
                    if (hour > 0) {
                        helper.setText(R.id.videoTime, String.format(Locale.getDefault(),"%02d:%02d:%02d", hour, minute, second));
                    } else {
                        helper.setText(R.id.videoTime, String.format(Locale.getDefault(),"%02d:%02d", minute, second));
                    }
                } else {
                    helper.setText(R.id.videoTime, "00:00");
                }
            }
            // A remote thumbnail URL is preferred; without one, the local file path is loaded
            // instead, both at the computed thumbnail size.
            if (!TextUtils.isEmpty(item.getThumbRemoteUrlWithPrefix())) {
                ImageLoader.loadUrlWithTimeout(context, helper.findView(R.id.img), item.getThumbRemoteUrlWithPrefix(), (byte) 0, 5, thumbWidth, thumbHeight);
            } else {
                ImageLoader.loadUrlWithTimeout(context, helper.findView(R.id.img), item.getFilePath(context), (byte) 0, 5, thumbWidth, thumbHeight);
            }

            if ("image".equals(resourceType)) {
                helper.setVisible(R.id.label, !deleteMode);
            }
            // In delete mode the select icon and the shadow overlay mark rows whose id is in
            // selectedIds. Outside delete mode the shadow is always hidden.
            if (deleteMode) {
                helper.setImageResource(R.id.deleteIcon, selectedIds.contains(item.getResourceId()) ? R.drawable.icon_resource_select_1 : R.drawable.icon_resource_unselect_1)
                        .setVisible(R.id.imgShadow, selectedIds.contains(item.getResourceId()));
            } else {
                helper.setVisible(R.id.imgShadow, false);
            }
        } else {
            // Branch for every non-image, non-video type, which shares the audio layout's title
            // and info views.
            String fileSize = FileHelper.formatFileSize(item.getSize());
            helper.setText(R.id.title, item.getReferName())
                    .setText(R.id.info, context.getString(R.string.resource_info_, fileSize, item.getCreateTimeWithoutSecond()));
            if ("file".equals(resourceType)) {
                helper.setInvisible(R.id.icon, false)
                        .setVisible(R.id.fileType, true);
                // An extension badge needs a dot that is not the last character. For example,
                // "report.final.pdf" shows "PDF", the text after the last dot, while "readme" or
                // "notes." gets the default icon and empty text.
                if (!TextUtils.isEmpty(item.getReferName()) && item.getReferName().contains(".") && !item.getReferName().endsWith(".")) {
                    helper.setBackgroundResource(R.id.fileType, R.drawable.icon_dise)
                            .setText(R.id.fileType, item.getReferName().substring(item.getReferName().lastIndexOf(".") + 1).toUpperCase());
                } else {
                    helper.setBackgroundResource(R.id.fileType, R.drawable.icon_moren)
                            .setText(R.id.fileType, "");
                }
            }
            if (deleteMode) {
                helper.setImageResource(R.id.deleteIcon, selectedIds.contains(item.getResourceId()) ? R.drawable.icon_resource_select_2 : R.drawable.icon_resource_unselect_2);
            }
        }
        // Both listeners are set on every bind so they capture this row's item and helper.
        helper.setOnClick(R.id.root, v -> onItemClick(item, helper, v))
                .setOnClick(R.id.deleteIcon, v -> onDeleteIconClick(item, helper, v))
        ;
    }

    @Override
    public void bindPayloads(int viewType, ViewHelper helper, ResourceEntity item, List<Object> payloads) {
        super.bindPayloads(viewType, helper, item, payloads);
        helper.setVisible(R.id.waitUpload, !deleteMode && item.getUsn() > AppState.pendingClockCount)
                .setVisible(R.id.deleteIcon, deleteMode);
        if ("image".equals(resourceType)) {
            helper.setVisible(R.id.label, !deleteMode);
        }
        if (deleteMode) {
            if ("image".equals(resourceType) || "video".equals(resourceType)) {
                (helper.setImageResource(R.id.deleteIcon, selectedIds.contains(item.getResourceId()) ? R.drawable.icon_resource_select_1 : R.drawable.icon_resource_unselect_1))
                        .setVisible(R.id.imgShadow, selectedIds.contains(item.getResourceId()));
            } else {
                helper.setImageResource(R.id.deleteIcon, selectedIds.contains(item.getResourceId()) ? R.drawable.icon_resource_select_2 : R.drawable.icon_resource_unselect_2);
            }
        } else {
            //图片和视频
            if ("image".equals(resourceType) || "video".equals(resourceType)) {
                helper.setVisible(R.id.imgShadow, false);
            }
        }
        // onImageClick has the same body as onItemClick, so a row tap behaves the same after a
        // payload refresh.
        helper.setOnClick(R.id.root, v -> onImageClick(item, helper, v));
    }

    @Subscribe(tags = {@Tag("PUSH_RESOURCE_BACK")}, thread = EventThread.MAIN_THREAD)
    public void pushResourceBack(ArrayList<ResourceServerEntity> entityList) {
        if (CollectionUtils.isNotEmpty(entityList)) {
            TaskExecutor.getInstance().execute(new BackgroundTask() {
                @Override
                public void run() {
                    for (ResourceServerEntity entity : entityList) {
                        //判断是否是对应的类型，防止类型不一致判断失败
                        if ((("image".equals(resourceType)) && entity.isImage()) || (("video".equals(resourceType)) && entity.isVideo())
                                || (("audio".equals(resourceType)) && entity.isAudio()) || (("file".equals(resourceType)) && entity.isAnnex())) {
                            // Only the first row with a matching id is updated, because the loop
                            // breaks after it.
                            for (int i = 0; i < data.size(); i++) {
                                //找到对应的资源id，及对应的实体项，并改变其上传标识
                                if (entity.getResourceId().equals(data.get(i).getResourceId())) {
                                    data.get(i).setUsn(AppState.pendingClockCount);
                                    // A final copy of i is needed because the lambda cannot
                                    // capture the changing loop variable.
                                    final int position = i;
                                    //更新ui
                                    TaskExecutor.getInstance().runOnUiThread(() -> notifyItemChanged(position, "push"));
                                    break;
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Stops the popup's player, closes every popup and unregisters from the event bus that the
     * constructor joined.
     */
    public void release() {
        if (actionPopup != null) {
            actionPopup.releasePlayer();
            actionPopup.dismiss();
        }
        if (loadDialog != null) {
            loadDialog.dismiss();
        }
        if (deleteDialog != null) {
            deleteDialog.dismiss();
        }
        EventBusUtils.unregisterSafely(this);
    }

    public void pausePopup() {
        // Pause and resume act on the popup's player only while the popup is showing.
        if (actionPopup != null && actionPopup.isShowing()) {
            actionPopup.pausePlayback();
        }
    }

    public void resumePopup() {
        if (actionPopup != null && actionPopup.isShowing()) {
            actionPopup.resetVideoView();
        }
    }

    public void dismissPopup() {
        // Clearing the reference makes the next showItemMenu create a new popup.
        if (actionPopup != null) {
            if (actionPopup.isShowing()) {
                actionPopup.dismiss();
            }
            actionPopup = null;
        }
    }

    /**
     * 删除图片事件
     */
    public final void onDeleteIconClick(ResourceEntity entity, ViewHelper helper, View view) {
        // Toggles this row in both selection lists. Removal finds the entity by id and breaks
        // right after removing it, because going on with the for-each after a remove would throw
        // ConcurrentModificationException.
        if (selectedIds.contains(entity.getResourceId())) {
            selectedIds.remove(entity.getResourceId());
            for (ResourceEntity selectedEntity : selectedEntities) {
                if (selectedEntity.getResourceId().equals(entity.getResourceId())) {
                    selectedEntities.remove(selectedEntity);
                    break;
                }
            }
        } else {
            selectedIds.add(entity.getResourceId());
            selectedEntities.add(entity);
        }
        notifyItemChanged(helper.index, "refresh");
        // Posts the selected count with the total row count, for example 3 of 10, to
        // RESOURCE_DELETE_SEL_COUNT listeners.
        ResourceDeleteCount deleteCount = new ResourceDeleteCount();
        deleteCount.deleteCount = selectedIds.size();
        deleteCount.totalCount = data.size();
        EventBusUtils.postEvent("RESOURCE_DELETE_SEL_COUNT", deleteCount);
    }

    /**
     * 点击图片事件
     */
    public final void onImageClick(ResourceEntity entity, ViewHelper helper, View view) {
        if (deleteMode) {
            return;
        }
        // Returns the tapped entity to the calling Activity as the "data" extra with RESULT_OK and
        // finishes that Activity; the entity is cast to Parcelable for this.
        if (chooseMode) {
            Intent intent = new Intent();
            intent.putExtra("data", (Parcelable) entity);
            ((Activity) context).setResult(Activity.RESULT_OK, intent);
            ((Activity) context).finish();
            return;
        }
        showItemMenu(helper, entity);
    }

    /**
     * 点击item事件
     */
    public final void onItemClick(ResourceEntity entity, ViewHelper helper, View view) {
        if (deleteMode) {
            return;
        }
        // The choose-mode result here is the same as in onImageClick.
        if (chooseMode) {
            Intent intent = new Intent();
            intent.putExtra("data", (Parcelable) entity);
            ((Activity) context).setResult(Activity.RESULT_OK, intent);
            ((Activity) context).finish();
            return;
        }
        showItemMenu(helper, entity);
    }

    public final void onDeleteConfirmed(ResourceEntity entity, Integer integer) throws Throwable {
        // Runs from the repository callback: it removes the row, closes both popups, toasts
        // success and posts CHANGE_RESOURCE_COUNT with EventNames.LOCK.
        remove(entity);
        actionPopup.dismiss();
        deleteDialog.dismiss();
        ToastUtil.postShortResToast(context, R.string.delete_success);
        AppEventBus.getInstance().post("CHANGE_RESOURCE_COUNT", EventNames.LOCK);
    }

    public final void onDeleteClicked(ResourceEntity entity, View view) {
        // The row is not removed here; that only happens once the repository invokes the callback.
        ResourceRepository.getInstance().deleteResource(entity, integer -> onDeleteConfirmed(entity, integer));
    }

    @Subscribe(tags = {@Tag("SAVE_THUMBNAIL_FINISH")}, thread = EventThread.MAIN_THREAD)
    public void saveThumbFinish(SaveThumbFinish saveThumbFinish) {
        // Only events for this adapter's type apply. The first row with the matching id is rebound
        // so convert runs again and reloads its image.
        if (saveThumbFinish.type.equals(resourceType)) {
            for (ResourceEntity datum : data) {
                if (datum.getResourceId().equals(saveThumbFinish.resourceId)) {
                    notifyItemChanged(data.indexOf(datum));
                    break;
                }
            }
        }
    }

    public final void onRecognizeResult(String filePath, boolean isTodo, boolean canUse) {
        // Receives the quota answer from startOcrRecognition. With quota and an existing file, it
        // shows the loading dialog and starts OcrHelper with an OcrCallback, which later clears
        // ocrRunning. A missing file toasts and resets the flag at once, and no quota closes the
        // menu popup and resets it.
        if (canUse) {
            File file = new File(filePath);
            showLoadDialog();
            if (file.exists()) {
                OcrHelper ocrHelper = OcrHelper.getInstance();
                ocrHelper.setListener(new OcrCallback(this, isTodo)).recognize(file);
            } else {
                ToastUtil.postShortResToast(context, R.string.recognize_fail);
                dismissLoadDialog();
                ocrRunning = false;
            }
        } else {
            actionPopup.dismiss();
            ocrRunning = false;
        }
    }
}
