/*
 * Shows a swipeable full-screen preview of a media list in which each page can be ticked or
 * unticked, keeping a list of chosen indices within an optional maximum. launch packs the list,
 * start index, current choices and limit into the intent. initData reads them, drops null entries,
 * builds one PicShowFragment per item and sets the counter, done label and tick box. Page changes
 * update currentPosition, which the tick listener then uses to add or remove that index in choices
 * and to post a PicSelect with the item's path on the "PIC_SELECT" bus tag. Both the back and done
 * buttons only close the screen, so each toggle is reported at the moment it happens.
 */
package com.dorrivo.notes.view.pic_select.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import adapter.PicFragmentAdapter;

import com.dorrivo.notes.R;
import com.dorrivo.notes.common.bus.PicSelect;
import com.dorrivo.notes.view.pic_show.PicShowBean;

import app.databinding.ActivityPicSelectToScanBinding;

import app.media.FileDownloader;

import event.AppEventBus;

import picshow.PicShowFragment;

import java.util.ArrayList;
import java.util.List;

import net.evmedor.androidbaseconfig.util.album.MediaBean;
import net.evmedor.androidbaseconfig.view.BaseMVCActivity;

import app.ui2.CollectionUtils;
import app.ui2.ToastUtil;

public class PicSelectToScanActivity extends BaseMVCActivity<ActivityPicSelectToScanBinding> {

    /**
     * Intent and saved-state keys: launch and initData must use the same names, and
     * STATE_POSITION_KEY links onSaveInstanceState to onCreate.
     */
    public static final String EXTRA_IMAGE_INDEX = "imageIndex";
    public static final String EXTRA_DATA_LIST = "data_list";
    public static final String EXTRA_CHOICES = "choices";
    public static final String EXTRA_MAX_PIC_COUNT = "maxPicCount";
    public static final String STATE_POSITION_KEY = "STATE_POSITION";

    public List<MediaBean> mediaList;
    public int currentPosition;
    /**
     * Positions into mediaList after nulls are removed; an index appears here at most once,
     * because onSelectionChanged only adds one that is absent.
     */
    public ArrayList<Integer> choices;
    /**
     * A value of zero or less means no limit; initData defaults it to -1 when the extra is
     * missing.
     */
    public int maxPicCount;
    public int scrollPosition;

    /**
     * The caller learns of later selection changes only through PIC_SELECT events, since the
     * activity returns no result.
     */
    public static void launch(Context context, ArrayList<MediaBean> dataList, int imageIndex, ArrayList<Integer> choices, int maxPicCount) {
        Intent intent = new Intent(context, PicSelectToScanActivity.class);
        intent.putExtra(EXTRA_DATA_LIST, dataList);
        intent.putExtra(EXTRA_CHOICES, choices);
        intent.putExtra(EXTRA_IMAGE_INDEX, imageIndex);
        intent.putExtra(EXTRA_MAX_PIC_COUNT, maxPicCount);
        launchActivity(context, intent);
    }

    @Override
    public void initListener() {
        binding.back.setOnClickListener((v) -> this.onCloseClick(v));
        binding.picSelectToScanSure.setOnClickListener(this::onDoneClick);
        binding.imagePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // State 1 is ViewPager's dragging state, so the page shown when the user starts a
                // drag is stored in scrollPosition.
                if (state == 1) {
                    PicSelectToScanActivity.setScrollPosition(PicSelectToScanActivity.this, ((ActivityPicSelectToScanBinding) PicSelectToScanActivity.getBindingForPager(PicSelectToScanActivity.this)).imagePager.getCurrentItem());
                }

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                PicSelectToScanActivity.setCurrentPosition(PicSelectToScanActivity.this, position);
                ((ActivityPicSelectToScanBinding) PicSelectToScanActivity.getBindingForIndicator(PicSelectToScanActivity.this)).indicatorCount.setText(PicSelectToScanActivity.this.getString(R.string.viewpager_indicator, position + 1, PicSelectToScanActivity.getMediaList(PicSelectToScanActivity.this).size()));

                // The box is ticked when the new page's index is in choices and unticked
                // otherwise; any call to onSelectionChanged that this triggers changes nothing,
                // because the tick state then matches choices.
                for (Integer choice : (ArrayList<Integer>) PicSelectToScanActivity.getChoices(PicSelectToScanActivity.this)) {
                    if (PicSelectToScanActivity.getCurrentPosition(PicSelectToScanActivity.this) == choice) {
                        ((ActivityPicSelectToScanBinding) PicSelectToScanActivity.getBindingForSelectCheck(PicSelectToScanActivity.this)).picSelectToScanChoice.setChecked(true);
                        return;
                    }
                }

                ((ActivityPicSelectToScanBinding) PicSelectToScanActivity.getBindingForUnselectCheck(PicSelectToScanActivity.this)).picSelectToScanChoice.setChecked(false);
            }
        });
        binding.picSelectToScanChoice.setOnCheckedChangeListener(this::onSelectionChanged);
    }

    private void onCloseClick(View v) {
        this.finish();
    }

    private void onDoneClick(View view) {
        this.finish();
    }

    /**
     * Works from four cases of tick state and membership of currentPosition in choices. Ticked and
     * already chosen, or unticked and not chosen, do nothing. Ticked and new adds the index unless
     * the limit is reached. Unticked and chosen removes it. Each change refreshes the done label
     * and posts a PicSelect for the item at currentPosition.
     */
    public final void onSelectionChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked && this.choices.contains(this.currentPosition)) {
        } else if (isChecked || this.choices.contains(this.currentPosition)) {

            // The first item's type picks the limit message, so a list that starts with audio
            // shows the audio text on every page.
            MediaBean medie = this.mediaList.get(0);
            // With maxPicCount 3 and choices [0, 2, 4], ticking page 1 hits the limit, so the box
            // is set back to unticked and a toast names the limit. That setChecked(false)
            // re-enters this method with the index not in choices, which falls through both
            // branches and does nothing.
            if (this.maxPicCount > 0 && isChecked && this.choices.size() == this.maxPicCount && !this.choices.contains(this.currentPosition)) {
                binding.picSelectToScanChoice.setChecked(false);
                ToastUtil.postShortToast(context, getString(medie.isAudio() ? R.string.max_upload_audio : medie.isVideo() ? R.string.max_upload_video : R.string.max_upload_photo, this.maxPicCount));
            } else {
                if (isChecked && !this.choices.contains(this.currentPosition)) {
                    this.choices.add(this.currentPosition);
                } else if (!isChecked) {
                    // The cast to Integer makes remove drop the matching value rather than the
                    // element at that position.
                    this.choices.remove((Integer) this.currentPosition);
                }

                if (this.maxPicCount > 0) {
                    // With a limit the label gets the count and the maximum, otherwise only the
                    // count.
                    binding.picSelectToScanSure.setText(this.getString(R.string.complete_count_sel, this.choices.size(), this.maxPicCount));
                } else {
                    binding.picSelectToScanSure.setText(this.getString(R.string.complete_count_sel_not_limit, this.choices.size()));
                }

                PicSelect picSelect = new PicSelect();
                picSelect.setPath(this.mediaList.get(this.currentPosition).path);
                picSelect.setSelect(isChecked);
                AppEventBus.get().post("PIC_SELECT", picSelect);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pic_select_to_scan;
    }

    @Override
    public void initData() {
        // The start index defaults to 0.
        this.currentPosition = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        this.maxPicCount = getIntent().getIntExtra(EXTRA_MAX_PIC_COUNT, -1);
        // A missing choices extra gives an empty list, so the later contains and add calls need no
        // null check.
        this.choices = (ArrayList) getIntent().getSerializableExtra(EXTRA_CHOICES);
        if (this.choices == null) {
            this.choices = new ArrayList<>();
        }

        this.mediaList = (List) getIntent().getSerializableExtra(EXTRA_DATA_LIST);
        if (CollectionUtils.isEmpty(this.mediaList)) {
            this.finish();
        } else {
            // Walks backwards so that removing an entry does not shift the ones still to be
            // visited; [a, null, null, b] is checked at 3, 2, 1, 0 and ends as [a, b].
            for (int i = this.mediaList.size() - 1; i >= 0; --i) {
                if (this.mediaList.get(i) == null) {
                    this.mediaList.remove(i);
                }
            }

            // If every entry was null the screen closes, as it does for a missing or empty list.
            if (CollectionUtils.isEmpty(this.mediaList)) {
                this.finish();
            } else {
                List<Fragment> items = new ArrayList<>();

                for (MediaBean media : this.mediaList) {
                    PicShowBean showBean = new PicShowBean();
                    showBean.filePath = media.path;
                    // Video is tested before audio, and anything else is shown as an image.
                    showBean.type = media.isVideo() ? "video" : media.isAudio() ? "audio" : "image";
                    Fragment fragment = PicShowFragment.newInstanceWithOrientation(showBean, false);
                    items.add(fragment);
                }

                binding.imagePager.setAdapter(new PicFragmentAdapter(this.getSupportFragmentManager(), items));
                String Indicator_Text = this.getString(R.string.viewpager_indicator, this.currentPosition + 1, items.size());
                binding.indicatorCount.setText(Indicator_Text);
                binding.imagePager.setCurrentItem(this.currentPosition);
                if (this.maxPicCount > 0) {
                    binding.picSelectToScanSure.setText(this.getString(R.string.complete_count_sel, this.choices.size(), this.maxPicCount));
                } else {
                    binding.picSelectToScanSure.setText(this.getString(R.string.complete_count_sel_not_limit, this.choices.size()));
                }

                // Ticks the box when the start index is among the choices; otherwise the box is
                // left as it is.
                for (Integer choice : this.choices) {
                    if (this.currentPosition == choice) {
                        binding.picSelectToScanChoice.setChecked(true);
                        break;
                    }
                }

            }
        }
    }

    @Override
    public void initParams(@Nullable Bundle savedInstanceState) {
        statusBarColor = R.color.black;
        lightStatusBar = false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the page stored by onSaveInstanceState, and only once the pager has an adapter,
        // since the counter text reads its count.
        if (savedInstanceState != null && binding.imagePager.getAdapter() != null) {
            this.currentPosition = savedInstanceState.getInt(STATE_POSITION_KEY);
            String Indicator_Text = this.getString(R.string.viewpager_indicator, this.currentPosition + 1, binding.imagePager.getAdapter().getCount());
            binding.indicatorCount.setText(Indicator_Text);
            binding.imagePager.setCurrentItem(this.currentPosition);
        }

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (binding != null) {
            // Saves the pager's current item rather than currentPosition; the two match after
            // onPageSelected.
            outState.putInt(STATE_POSITION_KEY, binding.imagePager.getCurrentItem());
        }

    }

    @Override
    public void onDestroy() {
        // Drops the list reference and calls FileDownloader.cancelAll before the base teardown.
        this.mediaList = null;
        FileDownloader.cancelAll();
        super.onDestroy();
    }

    /**
     * Static accessors through which the page listener reads and writes this activity's fields and
     * binding; each one only returns or assigns the field, and the setters return the stored
     * value.
     */
    public static int getCurrentPosition(PicSelectToScanActivity activity) {
        return activity.currentPosition;
    }

    public static int setCurrentPosition(PicSelectToScanActivity activity, int value) {
        return activity.currentPosition = value;
    }

    public static List getMediaList(PicSelectToScanActivity activity) {
        return activity.mediaList;
    }

    public static ViewDataBinding getBindingForIndicator(PicSelectToScanActivity activity) {
        return activity.binding;
    }

    public static ArrayList getChoices(PicSelectToScanActivity activity) {
        return activity.choices;
    }

    public static ViewDataBinding getBindingForSelectCheck(PicSelectToScanActivity activity) {
        return activity.binding;
    }

    public static ViewDataBinding getBindingForUnselectCheck(PicSelectToScanActivity activity) {
        return activity.binding;
    }

    public static int setScrollPosition(PicSelectToScanActivity activity, int value) {
        return activity.scrollPosition = value;
    }

    public static ViewDataBinding getBindingForPager(PicSelectToScanActivity activity) {
        return activity.binding;
    }
}
