/*
 * Lets the user pick photos, videos or audio clips from the device's media and returns the picks
 * to the caller as an activity result. Static launch helpers pack a limit, a pre-selection and a
 * media type into an Intent, and initView reads them back. initView builds two lists, a media grid
 * (or list for audio) and an album list shown as a sliding popup, then starts a MediaLoader. When
 * loading ends, onMediaLoaded marks the pre-selected items, keeps the album data in buckets and
 * currentMedia, and posts a first page to loadFirstPage; scrolling then appends more in PAGE_SIZE
 * steps. canAnimate and loadFinished gate taps while the popup moves or data is still missing.
 */
package com.dorrivo.notes.view.pic_select.view;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.thread.EventThread;
import com.dorrivo.notes.R;
import com.dorrivo.notes.common.bus.PicSelect;

import app.notes.ViewAnimations;
import app.notes.ViewAnimations.AnimationCallback;

import app.picker.PicBucketAdapter;
import app.picker.PicSelectAdapter;

import androidx.annotation.NonNull;

import app.todo.item.EmptyViewHelper;

import java.util.ArrayList;
import java.util.List;

import media.MediaLoader;
import app.album.SelectableItem;

import net.evmedor.androidbaseconfig.decoration.DividerDecoration;
import net.evmedor.androidbaseconfig.util.album.MediaBean;
import net.evmedor.androidbaseconfig.view.BaseMVCActivity;

import app.ui2.ActivityUtils;
import app.ui2.ClickUtils;
import app.ui2.CollectionUtils;
import app.ui2.EventBusUtils;
import app.ui2.ScreenUtil;
import app.ui2.ToastUtil;

import app.databinding.ActivityPicSelectBinding;

import decoration.GridSpacingBuilder;

import androidx.core.content.ContextCompat;

import app.image.ImageLoader;

import rxbus.Subscribe;
import rxbus.Tag;

import task.BackgroundTask;
import task.TaskExecutor;

/**
 * 相册选择页，可选择图片、视频或音频
 */
public class PicSelectActivity extends BaseMVCActivity<ActivityPicSelectBinding> {

    public static final int REQUEST_CODE_BASE = 200;

    /**
     * The first media page is twice this size (48 items). Later media pages and every album page
     * add this many.
     */
    public static final int PAGE_SIZE = 24;

    /**
     * An int extra read in initView with a default of -1. updateSelectionCount shows any value of
     * 0 or below as an unlimited count.
     */
    public static final String EXTRA_MAX_PIC_NUM = "maxPicNumSelect";

    public static final String EXTRA_PRE_SELECT_LIST = "preSelectList";

    /**
     * Key of the result extra set in onDoneClick. It holds the selectedMedia ArrayList.
     */
    public static final String EXTRA_BACK_DATA = "backData";

    public static final String EXTRA_IS_VIDEO = "isVideo";

    public static final String EXTRA_IS_AUDIO = "isAudio";

    /**
     * The photo, video and audio helpers differ only in the last argument given to launchInternal:
     * 0, 1 or 2. The variants without a max pass -1, and none of them passes a pre-selection.
     */
    public static void launchPhoto(Activity activity) {
        launchInternal(activity, null, null, -1, 0);
    }

    public static void launchPhotoWithMax(Activity activity, int maxPicNumSelect) {
        launchInternal(activity, null, null, maxPicNumSelect, 0);
    }

    public static void launchPhotoFromFragment(Activity activity, Fragment fragment) {
        launchInternal(activity, fragment, null, -1, 0);
    }

    public static void launchPhotoFromFragmentWithMax(Activity activity, Fragment fragment, int maxPicNumSelect) {
        launchInternal(activity, fragment, null, maxPicNumSelect, 0);
    }

    public static void launchAudio(Activity activity) {
        launchInternal(activity, null, null, -1, 2);
    }

    public static void launchAudioWithMax(Activity activity, int maxPicNumSelect) {
        launchInternal(activity, null, null, maxPicNumSelect, 2);
    }

    public static void launchAudioFromFragment(Activity activity, Fragment fragment) {
        launchInternal(activity, fragment, null, -1, 2);
    }

    public static void launchAudioFromFragmentWithMax(Activity activity, Fragment fragment, int maxPicNumSelect) {
        launchInternal(activity, fragment, null, maxPicNumSelect, 2);
    }

    public static void launchVideo(Activity activity) {
        launchInternal(activity, null, null, -1, 1);
    }

    public static void launchVideoWithMax(Activity activity, int maxPicNumSelect) {
        launchInternal(activity, null, null, maxPicNumSelect, 1);
    }

    public static void launchVideoFromFragment(Activity activity, Fragment fragment) {
        launchInternal(activity, fragment, null, -1, 1);
    }

    public static void launchVideoFromFragmentWithMax(Activity activity, Fragment fragment, int maxPicNumSelect) {
        launchInternal(activity, fragment, null, maxPicNumSelect, 1);
    }

    public static void launchInternal(Activity activity,
                                      Fragment fragment,
                                      ArrayList<MediaBean> preSelectList,
                                      int maxPicNumSelect,
                                      int type) {

        // Returns early when the launching activity is already destroyed, so no Intent is started
        // from it.
        if (ActivityUtils.isActivityDestroyed(activity)) {
            return;
        }

        Intent intent = new Intent(activity, PicSelectActivity.class);
        intent.putExtra(EXTRA_MAX_PIC_NUM, maxPicNumSelect);
        // A null list is stored as well; initView turns a missing list into an empty one.
        intent.putExtra(EXTRA_PRE_SELECT_LIST, preSelectList);

        // Maps the type to extras and a request code: 1 gives video with 202, 2 gives audio with
        // 203, and 0 or any other value gives photos with 201. For example, launchAudioWithMax(a,
        // 5) stores max 5 and isAudio true, then launches with 203.
        int start = 201;
        if (type == 1) {
            intent.putExtra(EXTRA_IS_VIDEO, true);
            start = 202;
        } else if (type == 2) {
            intent.putExtra(EXTRA_IS_AUDIO, true);
            start = 203;
        }

        // With a fragment the fragment variant of the launch is used; otherwise the activity
        // launches directly.
        if (fragment == null) {
            launchForResult(activity, intent, start);
        } else {
            launchFromFragmentForResult(activity, fragment, intent, start);
        }
    }

    /**
     * Read from EXTRA_MAX_PIC_NUM and also passed to PicSelectAdapter when the media list is
     * built.
     */
    public int maxPicNum;

    public boolean isVideo;

    public boolean isAudio;

    /**
     * Set by onMediaLoaded once buckets exist. Done and the album selector show a toast and do
     * nothing until then.
     */
    public boolean loadFinished = false;

    /**
     * Cleared at the start of each popup show or hide and restored only when the slide ends. Popup
     * taps and Back are ignored in between.
     */
    public boolean canAnimate = true;

    /**
     * The full media list of the album being shown. The adapter holds only the pages loaded so
     * far, and hasMoreMedia compares the two sizes.
     */
    public List<MediaBean> currentMedia;

    /**
     * The same list object becomes mediaAdapter.selectedItems in setupMediaRecycler, so adapter
     * changes to the selection are what Done returns.
     */
    public ArrayList<MediaBean> selectedMedia;

    /**
     * All albums from the loader. Index 0 is treated as the combined album: it is searched first
     * on every selection change and supplies the first media list.
     */
    public List<SelectableItem> buckets;

    public PicSelectAdapter mediaAdapter;

    public PicBucketAdapter bucketAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pic_select;
    }

    @Override
    public void initListener() {

        mBindingView.toolbarRoot.back.setOnClickListener(this::onCloseClick);
        mBindingView.toolbarRoot.tvFunc.setOnClickListener(this::onDoneClick);
        mBindingView.popupWindowBg.setOnClickListener(this::onPopupBgClick);
        mBindingView.picBucketSelector.setOnClickListener(this::onBucketSelectorClick);

        // Image requests are paused only while a fling settles and resumed on idle or drag, so
        // image loading waits until the fling stops. The isFinishing check keeps a closing
        // activity from reaching the loader.
        mBindingView.picSelectorRcv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        if (!isFinishing()) {
                            ImageLoader.resumeRequests(mContext);
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                    default:
                        if (!isFinishing()) {
                            ImageLoader.pauseRequests(mContext);
                        }
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Appends a page when the remaining items fit in two rows. For example, with 3
                // columns, 48 items and the last visible at 43: 48 - 43 = 5, which is at most 6,
                // so loadMoreMedia runs.
                if (!hasMoreMedia()) {
                    return;
                }

                int lastVisibleItemPosition = 0;
                int preloadCount = 0;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof GridLayoutManager) {
                    GridLayoutManager mLayoutManager = (GridLayoutManager) layoutManager;
                    lastVisibleItemPosition = mLayoutManager.findLastVisibleItemPosition();
                    preloadCount = mLayoutManager.getSpanCount();
                }

                if (recyclerView.getAdapter() == null) {
                    return;
                }

                if (recyclerView.getAdapter().getItemCount() - lastVisibleItemPosition <= preloadCount * 2) {
                    loadMoreMedia();
                }

            }
        });


        mBindingView.picBucketRcv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        if (!isFinishing()) {
                            ImageLoader.resumeRequests(mContext);
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                    default:
                        if (!isFinishing()) {
                            ImageLoader.pauseRequests(mContext);
                        }
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Albums page in when the last visible row is within 2 of the end. For example,
                // with 24 loaded and the last visible at 22: 24 - 22 = 2, so loadMoreBuckets runs.
                if (!hasMoreBuckets()) {
                    return;
                }

                int lastVisibleItemPosition = 0;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager mLayoutManager = (LinearLayoutManager) layoutManager;
                    lastVisibleItemPosition = mLayoutManager.findLastVisibleItemPosition();
                }

                if (recyclerView.getAdapter() == null) {
                    return;
                }

                if (recyclerView.getAdapter().getItemCount() - lastVisibleItemPosition <= 2) {
                    loadMoreBuckets();
                }
            }
        });

        mBindingView.preview.setOnClickListener(this::onPreviewClick);
    }

    @Override
    public void showProgress() {
        mBindingView.picSelectProgress.setVisibility(View.VISIBLE);
    }

    private void onCloseClick(View v) {
        finish();
    }

    public final void onPopupBgClick(View v) {
        if (!canAnimate) {
            return;
        }
        hideBucketPopup();
    }

    private void onDoneClick(View v) {
        // Checks run in this order: double tap, empty screen shown, loading not done, nothing
        // selected. Only after all pass is the selection returned with RESULT_OK.
        if (ClickUtils.isFastClick(v.getId())) {
            return;
        }
        if (mBindingView.noDataRoot.root.getVisibility() == View.VISIBLE) {
            return;
        }
        if (!loadFinished) {
            ToastUtil.postShortResToast(mContext, R.string.photo_have_not_load_finish);
            return;
        }
        // The toast wording follows the media type; video is checked before audio.
        if (CollectionUtils.isEmpty(selectedMedia)) {
            if (isVideo) {
                ToastUtil.postShortResToast(mContext, R.string.please_choose_video);
            } else if (isAudio) {
                ToastUtil.postShortResToast(mContext, R.string.please_choose_audio);
            } else {
                ToastUtil.postShortResToast(mContext, R.string.please_choose_photo);
            }


            return;
        }

        // The result is the shared selection list, including toggles made by the adapter and by
        // selectByScan.
        Intent i = new Intent();
        i.putExtra(EXTRA_BACK_DATA, selectedMedia);
        setResult(RESULT_OK, i);
        finish();
    }

    /**
     * 点击相册选择器按钮
     *
     * @param v 要被点击的View
     */
    public final void onBucketSelectorClick(View v) {

        // Ignored when the empty view is shown or loading is not done.
        if (mBindingView.noDataRoot.root.getVisibility() == View.VISIBLE){
            return;
        }

        if (!loadFinished) {
            ToastUtil.postShortResToast(mContext, R.string.photo_have_not_load_finish);
            return;
        }

        if (!canAnimate) {
            return;
        }

        // A debounce keyed by name with 200L, the same figure as the popup animation duration
        // passed to ViewAnimations.
        if (ClickUtils.isFastClickFor("picBucketSelector", 200L)) {
            return;
        }

        // Visibility picks the direction. The list becomes GONE only when a hide ends, and VISIBLE
        // as soon as a show starts.
        if (mBindingView.picBucketRcv.getVisibility() == View.GONE) {
            showBucketPopup();
        } else {
            hideBucketPopup();
        }
    }

    /**
     * 点击预览按钮
     * 包括未选择直接点击预览的情况
     *
     * @param v 要被点击的View
     */
    public final void onPreviewClick(View v) {
        if (ClickUtils.isFastClick(v.getId())) {
            return;
        }

        if (mBindingView.noDataRoot.root.getVisibility() == View.VISIBLE) {
            return;
        }

        // Preview gets a copy of the selection and the index list 0..n-1. For example, 3 picks
        // give [0, 1, 2] and a size of 3.
        if (!selectedMedia.isEmpty()) {
            ArrayList<Integer> list = new ArrayList<>();
            for (int i = 0; i < selectedMedia.size(); i++) {
                list.add(i);
            }
            PicSelectToScanActivity.launch(mContext, new ArrayList<>(selectedMedia), 0, list, selectedMedia.size());
            return;
        }

        // Previewing with nothing selected only shows the type's prompt.
        if (isVideo) {
            ToastUtil.postShortResToast(mContext, R.string.please_choose_video);
        } else if (isAudio) {
            ToastUtil.postShortResToast(mContext, R.string.please_choose_audio);
        } else {
            ToastUtil.postShortResToast(mContext, R.string.please_choose_photo);
        }
    }

    /**
     * 点击相册列表item
     *
     * @param v        被点击的view
     * @param position 在列表的位置
     */
    public final void onBucketItemClick(View v, int position) {
        // Both the new row and the previous row are refreshed with payload 1, the old one so its
        // highlight is cleared. The selector label then takes the new album's name.
        int oldPosition = bucketAdapter.getSelectedPosition();
        bucketAdapter.setSelectedPosition(position);
        bucketAdapter.notifyItemChanged(position, 1);
        bucketAdapter.notifyItemChanged(oldPosition, 1);
        mBindingView.picBucketSelector.setText(bucketAdapter.getItem(position).name);

        // Switching the media list to the chosen bucket changes the activity's and the adapter's
        // state, so it runs on the main thread.
        TaskExecutor.getInstance().runOnMain(new SelectionSyncTask(this, position));
    }

    /**
     * 加载更多相册
     */
    public void loadMoreBuckets() {
        // Appends the next slice of buckets by subList: PAGE_SIZE more, or the rest when fewer
        // remain. For example, with 30 albums and 24 shown, 24 + 24 is at least 30, so items
        // 24..29 are added.
        if (bucketAdapter.getItemCount() >= buckets.size()) {
            return;
        }

        if ((bucketAdapter.getItemCount() + PAGE_SIZE) >= buckets.size()) {
            bucketAdapter.addData(buckets.subList(bucketAdapter.getItemCount(), buckets.size()));
        } else {
            bucketAdapter.addData(buckets.subList(bucketAdapter.getItemCount(), bucketAdapter.getItemCount() + PAGE_SIZE));
        }
    }

    /**
     * True while some albums are not yet in the adapter.
     */
    public boolean hasMoreBuckets() {
        return bucketAdapter.getItemCount() < buckets.size();
    }

    /**
     * 加载更多媒体
     */
    public void loadMoreMedia() {
        // Same paging as the albums. For example, with 100 items and 48 shown, 48 + 24 = 72 < 100,
        // so items 48..71 are added; the next call adds 72..95, then the last 4.
        if (mediaAdapter.getItemCount() >= currentMedia.size()) {
            return;
        }

        if ((mediaAdapter.getItemCount() + PAGE_SIZE) >= currentMedia.size()) {
            mediaAdapter.addData(currentMedia.subList(mediaAdapter.getItemCount(), currentMedia.size()));
        } else {
            mediaAdapter.addData(currentMedia.subList(mediaAdapter.getItemCount(), mediaAdapter.getItemCount() + PAGE_SIZE));
        }
    }

    /**
     * 是否还有数据可以显示
     *
     * @return 还有未显示的数据时为true，否则为false
     */
    public boolean hasMoreMedia() {
        return mediaAdapter.getItemCount() < currentMedia.size();
    }

    /**
     * 设置媒体列表是否可以点击
     *
     * @param canClickPic 可以点击就是true；否则false
     */
    public void setMediaClickable(boolean canClickPic) {
        // Used to block grid taps while the album popup is open.
        mediaAdapter.setCanClickPic(canClickPic);
    }

    public void setupMediaRecycler(RecyclerView rcv) {
        // Each cell is a third of the screen after two gaps. For example, on a 1080 px screen with
        // dp_5 = 15 px: (1080 - 30) / 3 = 350 px.
        int dp5 = mContext.getResources().getDimensionPixelSize(R.dimen.dp_5);
        int wid = (ScreenUtil.getScreenWidth(mContext) - dp5 * 2) / 3;

        rcv.setAdapter(mediaAdapter = new PicSelectAdapter(mContext, isAudio, maxPicNum, wid));
        // selectedMedia must already be non-null here; initView fills it before calling
        // setupRecyclers.
        mediaAdapter.selectedItems = selectedMedia;
        mediaAdapter.setSelectionListener((count, selected, selPath) -> onMediaSelectionChanged(count, selected, selPath));
    }

    public void setupBucketRecycler(RecyclerView rcv) {
        rcv.setAdapter(bucketAdapter = new PicBucketAdapter(mContext));
        // Album taps go to onBucketItemClick with the tapped position.
        bucketAdapter.setOnItemClickListener((v, position) -> onBucketItemClick(v, position));
    }

    /**
     * 当选择的状态发生改变时调用此方法
     *
     * @param currentSelectedCount 当前被选择的个数
     * @param nowSelected          现在是否仍然处于被选择状态
     * @param selPath              被选择的Item的路径
     */
    public final void onMediaSelectionChanged(int currentSelectedCount, boolean nowSelected, String selPath) {
        // The toolbar count updates on the caller's thread. The album bookkeeping below runs in
        // the background, and its adapter refresh goes back to the main thread.
        updateSelectionCount(currentSelectedCount);
        TaskExecutor.getInstance().runOnBackground(new BackgroundTask() {

            @Override
            public void run() {
                // bIndex records the first album after index 0 that holds the path. First the
                // matching item in the combined album is marked; items with an empty path are
                // skipped.
                int bIndex = -1;
                // 先更新所有相册里面的内容
                for (MediaBean mediaBean : buckets.get(0).mediaList) {
                    if (TextUtils.isEmpty(mediaBean.path)) {
                        continue;
                    }
                    if (mediaBean.path.equals(selPath)) {
                        mediaBean.isSelected = nowSelected;
                        break;
                    }
                }

                // 更新'所有图片'处选择个数
                if (nowSelected) {
                    // The combined album's count, read from bucketAdapter.getItem(0), moves by one
                    // for each change.
                    bucketAdapter.getItem(0).selectedCount = bucketAdapter.getItem(0).selectedCount + 1;
                } else {
                    bucketAdapter.getItem(0).selectedCount = bucketAdapter.getItem(0).selectedCount - 1;
                }

                // Scans the remaining albums. Only the first one containing the path is marked and
                // counted, and then the loop stops. bIndex stays -1 when no album beyond index 0
                // holds the path.
                for (int i = 1; i < buckets.size(); i++) {
                    for (MediaBean mediaBean : buckets.get(i).mediaList) {
                        if (TextUtils.isEmpty(mediaBean.path)) {
                            continue;
                        }
                        if (mediaBean.path.equals(selPath)) {
                            bIndex = i;
                            mediaBean.isSelected = nowSelected;
                            break;
                        }
                    }

                    if (bIndex != -1) {
                        if (nowSelected) {
                            buckets.get(bIndex).selectedCount = buckets.get(i).selectedCount + 1;
                        } else {
                            buckets.get(bIndex).selectedCount = buckets.get(i).selectedCount - 1;
                        }
                        break;
                    }
                }

                // A final copy of bIndex, so the main-thread lambda can refresh that row next to
                // row 0.
                int posi = bIndex;
                TaskExecutor.getInstance().runOnMain(() -> {
                    bucketAdapter.notifyItemChanged(0, 1);
                    bucketAdapter.notifyItemChanged(posi, 1);
                });
            }
        });

    }

    public final void updateSelectionCount(int currentSelectedCount) {
        // With a limit, shows the count and the limit, and switches the text colour when the count
        // equals the limit (for example 9 of 9). Otherwise only the count is shown.
        if (maxPicNum > 0) {
            mBindingView.toolbarRoot.tvFunc.setText(mContext.getString(R.string.upload_count_sel, currentSelectedCount, maxPicNum));
            int color = ContextCompat.getColor(mContext, currentSelectedCount == maxPicNum ? R.color.color_57b37f : R.color.color_333333);
            mBindingView.toolbarRoot.tvFunc.setTextColor(color);
        } else {
            mBindingView.toolbarRoot.tvFunc.setText(mContext.getString(R.string.upload_count_sel_not_limit, currentSelectedCount));
        }
    }

    /**
     * Fades the dim background from 0.6 to 0 and slides the album list down by its own height.
     * Both views become GONE at the end, and only the slide's end restores canAnimate and grid
     * taps.
     */
    public void hideBucketPopup() {
        mBindingView.picBucketSelector.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.arrow_up_black,
                0);

        canAnimate = false;

        ViewAnimations.animateAlpha(mBindingView.popupWindowBg, 200, new AnimationCallback() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                mBindingView.popupWindowBg.setVisibility(View.GONE);
            }
        }, 0.6f, 0f);

        ViewAnimations.translateYWithListener(mBindingView.picBucketRcv, 200, new AnimationCallback() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                mBindingView.picBucketRcv.setVisibility(View.GONE);
                canAnimate = true;

                setMediaClickable(true);
            }
        }, 0f, mBindingView.picBucketRcv.getHeight());
    }

    /**
     * The reverse of hide: grid taps are blocked and the views are made visible when their
     * animations start. The list slides from its own height to 0 and the dim rises to 0.6, and
     * canAnimate returns when the slide ends.
     */
    public final void showBucketPopup() {
        mBindingView.picBucketSelector.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.arrow_down_black,
                0);

        canAnimate = false;

        ViewAnimations.animateAlpha(mBindingView.popupWindowBg, 200, new AnimationCallback() {
            @Override
            public void onAnimationStart(Animator animator) {
                setMediaClickable(false);
                mBindingView.popupWindowBg.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }
        }, 0, 0.6f);

        ViewAnimations.translateYWithListener(mBindingView.picBucketRcv, 200, new AnimationCallback() {
            @Override
            public void onAnimationStart(Animator animator) {
                mBindingView.picBucketRcv.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                canAnimate = true;
            }
        }, mBindingView.picBucketRcv.getHeight(), 0f);
    }

    /**
     * Posted to the main thread by onMediaLoaded. Adds at most PAGE_SIZE albums (60 albums give
     * the first 24) and the given media page, then hides the spinner.
     */
    public final void loadFirstPage(List<MediaBean> currentSubMedia) {
        if (isFinishing()) {
            return;
        }

        mBindingView.picBucketSelector.setText(buckets.get(0).name);

        if (buckets.size() > PAGE_SIZE) {
            bucketAdapter.addData(buckets.subList(0, PAGE_SIZE));
        } else {
            bucketAdapter.addData(buckets);
        }
        mediaAdapter.addData(currentSubMedia);
        hideProgress();
    }

    /**
     * The loader callback. A null or empty result posts the empty view instead of filling the
     * lists.
     */
    public final void onMediaLoaded(List<SelectableItem> result) {
        if (isFinishing()) {
            return;
        }

        if (result == null || result.isEmpty()) {
            TaskExecutor.getInstance().runOnMain(this::showEmpty);
            return;
        }

        buckets = result;
        // Album 0's list is the one shown first.
        currentMedia = result.get(0).mediaList;

        // For each album, counts how many pre-selected paths it holds, marks those items and
        // stores the count in selectedCount. In album 0 the matching grid positions are recorded
        // as well. The item scan stops once every pick is found; for example, 2 picks found by the
        // 10th of 500 items skip the other 490.
        if (!selectedMedia.isEmpty()) {
            // 判断选的项有多少个在刚加载完的数据中；
            // 1.需要更新所有相册里面的选择个数
            // 2.需要更新所有相册中选中的个数；方法是遍历所有的结果来进行对比
            // 3.如果选的项有在第一个相册列表中，需要更新被选中的项的状态
            int hitCount;
            for (int bucketIndex = 0; bucketIndex < buckets.size(); bucketIndex++) {
                hitCount = 0;
                for (MediaBean mediaBean : buckets.get(bucketIndex).mediaList) {
                    for (MediaBean selMediaBean : selectedMedia) {
                        if (!selMediaBean.path.equals(mediaBean.path)) {
                            continue;
                        }

                        mediaBean.isSelected = true;

                        hitCount++;
                        // 在第一个相册列表中，要把被选中的项置为选中状态
                        if (bucketIndex == 0) {
                            // currentMedia is album 0's list, so indexOf gives the item's position
                            // in the grid.
                            mediaAdapter.selectedPositions.add(currentMedia.indexOf(mediaBean));
                        }

                        break;
                    }

                    if (hitCount == selectedMedia.size()) {
                        break;//避免不必要的循环
                    }
                }
                buckets.get(bucketIndex).selectedCount = hitCount;
            }

            // selectedList is normally the same object as selectedMedia (see setupMediaRecycler),
            // in which case the items are already there.
            if (mediaAdapter.selectedItems != selectedMedia) {
                mediaAdapter.selectedItems.addAll(selectedMedia);
            }
        }

        // Set here, before the first page is posted to the main thread.
        loadFinished = true;

        List<MediaBean> sub;
        // The first page is 2 × PAGE_SIZE items. With 100 items, 0..47 are shown and scrolling
        // adds 24 at a time. subList is a view backed by currentMedia.
        if (currentMedia.size() > PAGE_SIZE * 2) {
            sub = currentMedia.subList(0, PAGE_SIZE * 2);
        } else {
            sub = currentMedia;
        }
        TaskExecutor.getInstance().runOnMain(() -> loadFirstPage(sub));
    }

    public final void showEmpty() {
        int title;
        // The message follows the type; audio is checked before video here.
        if (isAudio) {
            title = R.string.no_audio;
        } else if (isVideo) {
            title = R.string.no_video;
        } else {
            title = R.string.no_pic;
        }
        EmptyViewHelper.bindNoDataMessage(mContext, mBindingView.noDataRoot.root, getString(title));
        mBindingView.noDataRoot.root.setVisibility(View.VISIBLE);
        hideProgress();
    }

    @Override
    public void hideProgress() {
        mBindingView.picSelectProgress.setVisibility(View.GONE);
    }

    @Override
    public void initView() {

        // This registration is paired with unregisterSafely in onDestroy.
        EventBusUtils.registerSafely(this);
        maxPicNum = getIntent().getIntExtra(EXTRA_MAX_PIC_NUM, -1);
        isVideo = getIntent().getBooleanExtra(EXTRA_IS_VIDEO, false);
        isAudio = getIntent().getBooleanExtra(EXTRA_IS_AUDIO, false);

        // Read as Serializable, which matches the putExtra overload used for the ArrayList in
        // launchInternal. A missing extra gives an empty selection.
        selectedMedia = (ArrayList<MediaBean>) getIntent().getSerializableExtra(EXTRA_PRE_SELECT_LIST);
        if (selectedMedia == null) {
            selectedMedia = new ArrayList<>();
        }

        showBucketTitle();

        // Both adapters must exist before loadBuckets, because its callback path uses mediaAdapter
        // and bucketAdapter.
        setupRecyclers();
        setupMediaList();

        // Shows the pre-selection count before loading ends.
        updateSelectionCount(selectedMedia.size());
        loadBuckets();
    }

    public final void showBucketTitle() {
        mBindingView.toolbarRoot.tvFunc.setVisibility(View.VISIBLE);
        mBindingView.toolbarRoot.title.setText(getString(isAudio ? R.string.audio : R.string.photo_album));
    }

    public final void setupRecyclers() {
        // Audio uses a vertical list on white. Other types use a 3-column grid with dp_5 gaps,
        // which matches the cell width worked out in setupMediaRecycler.
        if (isAudio) {
            //语音是列表形式，需要设置白色背景
            mBindingView.picSelectorRcv.setLayoutManager(new LinearLayoutManager(this));
            mBindingView.picSelectorRcv.setBackgroundResource(R.color.white);
        } else {
            GridLayoutManager gml = new GridLayoutManager(this, 3);
            mBindingView.picSelectorRcv.setLayoutManager(gml);
            mBindingView.picSelectorRcv.addItemDecoration(
                    new GridSpacingBuilder(this)
                            .setDividerColor(R.color.transparent)
                            .setHorizontalSpacing(R.dimen.dp_5)
                            .setVerticalSpacing(R.dimen.dp_5));
        }

        setupMediaRecycler(mBindingView.picSelectorRcv);
    }

    public final void setupMediaList() {
        // Builds the album list as a vertical list with dividers inset by dp_10, then attaches its
        // adapter.
        LinearLayoutManager llm = new LinearLayoutManager(this);
        mBindingView.picBucketRcv.setLayoutManager(llm);
        mBindingView.picBucketRcv.addItemDecoration(new DividerDecoration.Builder(this)
                .color(R.color.divider_color)
                .dividerHeight(2)
                .margin(R.dimen.dp_10)
                .build());

        setupBucketRecycler(mBindingView.picBucketRcv);
    }

    public final void loadBuckets() {
        // The spinner stays up until loadFirstPage or showEmpty hides it.
        showProgress();

        // The cast requires mContext to be this activity. Both modes are set before load().
        MediaLoader mediaLoader =
                new MediaLoader((FragmentActivity) mContext, result -> onMediaLoaded(result));
        mediaLoader.setVideoMode(isVideo);
        mediaLoader.setAudioMode(isAudio);
        mediaLoader.load();
    }

    /**
     * A bus handler for PIC_SELECT on the main thread that applies a select or unselect for a
     * path. If the item is in the adapter's loaded pages, setItemSelected updates it at its
     * position. Otherwise the bean is looked up in album 0, the shared selection list is changed
     * directly and the counts follow through onMediaSelectionChanged. A path found nowhere is
     * ignored.
     */
    @Subscribe(
            tags = {
                    @Tag("PIC_SELECT"),
            },
            thread = EventThread.MAIN_THREAD)
    public void selectByScan(PicSelect picSelect) {
        MediaBean mediaBean = null;
        int foundIndex = -1;

        for (int i = 0; i < mediaAdapter.getItemCount(); i++) {
            mediaBean = mediaAdapter.getData().get(i);
            if (mediaBean.path.equals(picSelect.getPath())) {
                foundIndex = i;
                break;
            }
        }

        if (foundIndex == -1) {
            mediaBean = null;
            for (MediaBean item : buckets.get(0).mediaList) {
                if (picSelect.getPath().equals(item.path)) {
                    mediaBean = item;
                    break;
                }
            }
            if (mediaBean != null) {
                if (picSelect.isSelect()) {
                    mediaAdapter.selectedItems.add(mediaBean);
                } else {
                    mediaAdapter.selectedItems.remove(mediaBean);
                }

                onMediaSelectionChanged(mediaAdapter.selectedItems.size(), picSelect.isSelect(), mediaBean.path);
            }
            return;
        }

        mediaAdapter.setItemSelected(mediaBean, foundIndex, picSelect.isSelect());
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed while the popup animates, and it closes an open popup before leaving
        // the screen.
        if (!canAnimate) {
            return;
        }

        if (mBindingView.picBucketRcv.getVisibility() == View.VISIBLE) {
            hideBucketPopup();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters from the bus before super, so no PIC_SELECT event reaches a destroyed
        // activity.
        EventBusUtils.unregisterSafely(this);
        super.onDestroy();
    }

}
