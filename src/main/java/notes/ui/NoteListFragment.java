/*
 * Lists notebooks, each followed by its notes, together with a sort selector and a total note
 * count. Notebook groups from NoteSubVM.notesLive are handed to NoteSortTask on a background
 * executor. That task flattens them, applies any pending push marks and sets the result on
 * noteAdapter on the main thread. The fields pushTime, lastRefreshTime and pendingPush are shared
 * with that task. pushNoteBack records a push, refreshNotes stamps each reload, and the task
 * clears the push once it has run. Picking a sort order updates the view model, the adapter and a
 * per-user cached value, then reloads. noteCount is recomputed on every load and adjusted between
 * loads by the ACTIVATE_NOTE and DELETE_NOTE bus events.
 */
package notes.ui;

import task.TaskExecutor;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.core2.FolderNode;
import app.databinding.FragmentNoteSubBinding;
import app.popup.TopChoosePopup;
import app.repository.Analytics;
import app.ui2.CollectionUtils;
import app.ui2.EventBusUtils;
import app.ui2.ObjectCache;

import account.SyncManager;
import account.UserManager;

import androidx.annotation.NonNull;

import base.BaseFragment;

import model.BottomChoiceItem;

import com.hwangjr.rxbus.thread.EventThread;
import com.dorrivo.notes.R;
import com.dorrivo.notes.common.bus.PushNoteBack;
import com.dorrivo.notes.db.entity.NoteBookEntity;
import com.dorrivo.notes.db.entity.NoteEntity;
import com.dorrivo.notes.view.note.vm.NoteSubVM;

import decoration.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import net.evmedor.androidbaseconfig.BaseApplication;

import notes.adapter.NoteListAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import rxbus.Subscribe;
import rxbus.Tag;

public class NoteListFragment extends BaseFragment<NoteSubVM, FragmentNoteSubBinding> implements OnRefreshListener {
    /**
     * Filled in initView with four labels. A label's index is the order-type value used by the
     * popup, the view model and the adapter.
     */
    public List<String> sortOptions;

    public NoteListAdapter noteAdapter;

    /**
     * Time of the last PUSH_NOTE_BACK received while visible; 0 means none is pending.
     * NoteSortTask resets it to 0.
     */
    public long pushTime;
    /**
     * Stamped by refreshNotes. NoteSortTask applies push marks only when pushTime is later than
     * this stamp.
     */
    public long lastRefreshTime;
    /**
     * Push payload waiting to be applied by the next NoteSortTask run, which sets it back to null.
     */
    public PushNoteBack pendingPush;
    /**
     * Total notes across all notebooks; never lowered below 0 by deleteNote.
     */
    public int noteCount;

    public NoteListFragment() {
    }


    /**
     * 新建样本
     *
     * @return 视图片段
     */
    public static NoteListFragment newInstance() {
        return new NoteListFragment();
    }

    @Override
    public void observeViewModel() {
        if (binding.getLifecycleOwner() != null) {
            // The emitted order type is used directly as an index into sortOptions, so it must lie
            // between 0 and 3.
            viewModel.orderTypeLive.observe(binding.getLifecycleOwner(), integer -> onSortSelected(integer));
            viewModel.notesLive.observe(binding.getLifecycleOwner(), notes -> onNoteListChanged(notes));
        }
    }

    private void onSortSelected(Integer integer) {
        binding.sort.setText(sortOptions.get(integer));
        noteAdapter.setSortOrder(integer);
    }

    private void onNoteListChanged(List<FolderNode<NoteBookEntity, NoteEntity>> value) {
        // A hidden fragment ignores updates; it reloads when it becomes visible or resumes.
        if (!getUserVisibleHint()) {
            return;
        }
        // The count is reset, then each notebook's note list is added in, with a null list counted
        // as 0. Lists of 2, null and 3 give 5. Only a non-empty list is passed to NoteSortTask.
        this.noteCount = 0;
        if (CollectionUtils.isNotEmpty(value)) {
            TaskExecutor.getInstance().execute(new NoteSortTask(NoteListFragment.this, value));
            for (FolderNode folderNode : value) {
                noteCount += folderNode.getFileList() == null ? 0 : folderNode.getFileList().size();
            }
        }
        binding.totalCount.setText(getString(R.string.total_note_count_, noteCount));
    }

    @Override
    public void bindListeners() {
        binding.sort.setOnClickListener(this::onSortClick);
        binding.sortIcon.setOnClickListener(this::onSortClick);
    }

    private void onSortClick(View v) {
        // Both the label and the arrow icon open or close the same popup.
        Analytics.getInstance().trackEvent("8e8487b7-1311-479a-af99-8c4d0c6adddf");
        toggleSortPopup();
    }

    @Override
    public Class<NoteSubVM> getViewModelClass() {
        return NoteSubVM.class;
    }

    /**
     * 视图片段界面的视图显示布局
     *
     * @return ID 布局
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_note_sub;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        // Pull-to-refresh starts a type-0 sync; applyLoadResult stops the animation with the
        // note-sync success flag.
        SyncManager.getInstance().syncType(0, this::applyLoadResult);
    }

    public final void applyLoadResult(SyncManager.TemplateResult result) {
        // Skipped when binding is null by the time the sync calls back.
        if (this.binding != null) {
            this.binding.refreshLayout.finishRefresh(result.noteSuccess);
        }
    }

    public TopChoosePopup sortPopup;

    public final void onSortItemSelected(BottomChoiceItem item) {
        // Picking the current order only closes the popup. A new value 1, 2 or 3 records a
        // tracking event; 0 records none.
        if (viewModel.orderType != item.getValue()) {
            if (item.getValue() == 1) {
                Analytics.getInstance().trackEvent("3834d2fe-d4f4-4977-ac65-582fa99b74e6");
            } else if (item.getValue() == 2) {
                Analytics.getInstance().trackEvent("efd9e51e-d1ff-4fa5-9d1f-fa33ad4ef5a4");
            } else if (item.getValue() == 3) {
                Analytics.getInstance().trackEvent("892ba350-7bf5-4ebc-8404-1791045264bc");
            }
            viewModel.orderType = item.getValue();
            noteAdapter.setSortOrder(item.getValue());
            // The cache key is the user id followed by "ORDER_TYPE_NOTE", so each user keeps their
            // own order.
            ObjectCache.putObject(BaseApplication.instance, UserManager.getInstance().getUserId() + "ORDER_TYPE_NOTE", item.getValue());
            binding.sort.setText(item.getTitle());
            // After the new order is stored, the notes are reloaded.
            refreshNotes();
        }
        sortPopup.dismiss();
    }

    /**
     * Runs when the popup closes. It turns the arrow back to 180 degrees, and toggleSortPopup sets
     * it to 0 while the popup is open.
     */
    public final void resetArrowRotation() {
        if (binding != null) {
            binding.sortIcon.setRotation(180);
        }
    }

    public void refreshNotes() {
        if (viewModel != null) {
            // The stamp is taken before loading, so a push recorded after this point still counts
            // as newer at the next sort.
            lastRefreshTime = System.currentTimeMillis();
            viewModel.loadNotes();
        }
    }

    public final void toggleSortPopup() {
        // The popup is built once and reused until a configuration change discards it. Its
        // preselected row is the current orderType, and each item's value is its index in
        // sortOptions.
        if (sortPopup == null) {
            sortPopup = new TopChoosePopup(this.context);
            sortPopup.selectPosition(viewModel.orderType);
            List<BottomChoiceItem> items = new ArrayList<>();
            for (int i = 0; i < sortOptions.size(); i++) {
                BottomChoiceItem choiceItem = new BottomChoiceItem();
                choiceItem.setValue(i);
                choiceItem.setLabel(sortOptions.get(i));
                items.add(choiceItem);
            }
            sortPopup.setData(items);
            sortPopup.setOnSelectListener(this::onSortItemSelected);
            sortPopup.setOnDismissListener(this::resetArrowRotation);
            // Popup height is the space below the divider line plus one line size and the bottom
            // bar height. A root of 2000 px with the line bottom at 300, a line size of 1 and a
            // bar of 150 gives 1851.
            int height = binding.root.getHeight() - binding.line.getBottom() + getResources().getDimensionPixelSize(R.dimen.line_size) + getResources().getDimensionPixelSize(net.evmedor.androidbaseconfig.R.dimen.bottom_bar_height);
            sortPopup.setHeight(height);
        }
        if (sortPopup.isShowing()) {
            sortPopup.dismiss();
        } else {
            binding.sortIcon.setRotation(0);
            sortPopup.showSmart(binding.root, binding.line);
        }
    }


    @Subscribe(tags = {@Tag("ACTIVATE_NOTE")}, thread = EventThread.MAIN_THREAD)
    public void createNote(NoteEntity note) {
        // Counts a newly created note without reloading the list.
        noteCount++;
        binding.totalCount.setText(getString(R.string.total_note_count_, noteCount));
    }

    @Subscribe(tags = {@Tag("DELETE_NOTE")}, thread = EventThread.MAIN_THREAD)
    public void deleteNote(ArrayList<NoteEntity> noteList) {
        // The count is lowered by the number of deleted notes and clamped at 0, so 2 minus 3 shows
        // 0.
        noteCount -= noteList.size();
        noteCount = Math.max(noteCount, 0);
        binding.totalCount.setText(getString(R.string.total_note_count_, noteCount));
    }


    @Override
    public void onDestroy() {
        if (noteAdapter != null) {
            noteAdapter.unregisterBus();
        }
        if (sortPopup != null) {
            sortPopup.dismiss();
        }
        EventBusUtils.unregisterSafely(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            refreshNotes();
        }
    }

    @Subscribe(tags = {@Tag("PULL_NOTE_BACK"), @Tag("REFRESH_NOTE")}, thread = EventThread.MAIN_THREAD)
    public void pullNoteBack(Object obj) {
        if (getUserVisibleHint()) {
            refreshNotes();
        }
    }

    @Subscribe(tags = {@Tag("PUSH_NOTE_BACK")}, thread = EventThread.MAIN_THREAD)
    public void pushNoteBack(PushNoteBack pushNoteBack) {
        // Only records the push while visible. The marks are applied during the next load's
        // NoteSortTask run, not here.
        if (getUserVisibleHint()) {
            pushTime = System.currentTimeMillis();
            pendingPush = pushNoteBack;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && viewModel != null) {
            refreshNotes();
        }
    }

    @Override
    public void dismissPopupOnConfigChange(boolean isChangeByConfiguration) {
        super.dismissPopupOnConfigChange(isChangeByConfiguration);
        // On a configuration change the popup is dropped so the next open rebuilds it with a fresh
        // height and fresh labels.
        if (isChangeByConfiguration) {
            if (sortPopup != null) {
                if (sortPopup.isShowing()) {
                    sortPopup.dismiss();
                }
                sortPopup = null;
            }
        }
    }

    @Override
    public void initView() {
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setEnableLoadMore(false);
        noteAdapter = new NoteListAdapter(context, 0);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(noteAdapter);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(binding.recyclerView));
        sortOptions = new ArrayList<>();
        sortOptions.add(this.getString(R.string.create_time));
        sortOptions.add(this.getString(R.string.modify_time));
        sortOptions.add(this.getString(R.string.file_name));
        sortOptions.add(this.getString(R.string.file_size));
        // Shows the first label until orderTypeLive emits the stored order.
        binding.sort.setText(sortOptions.get(0));
        // Bus registration comes last so the handlers find the adapter and the labels already set
        // up.
        EventBusUtils.registerSafely(this);
    }

}
