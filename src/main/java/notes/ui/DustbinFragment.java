/*
 * Shows the notes in the dustbin as a list, with a total-count label and an empty-state view, and
 * lets the user empty the dustbin or pull to sync. Notes come from NoteDustbinVM.notes into
 * refreshList. The fragment reloads them through loadDeletedNotes when it resumes, when it becomes
 * user-visible, and when a PULL_NOTE_BACK or REFRESH_NOTE bus event arrives, but only while it is
 * user-visible. The clear button opens a confirmation popup whose confirm handler deletes each
 * note through NoteManager and resets the UI. refreshList, onClearClick and changeDelCount all use
 * noteAdapter, so they rely on initView having created it first.
 */
package notes.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.NoteDustbinBinding;
import app.popup.MessagePopup;
import app.repository.Analytics;
import app.repository.NoteManager;
import app.todo.item.EmptyViewHelper;
import app.ui2.ClickUtils;
import app.ui2.CollectionUtils;
import app.ui2.EventBusUtils;
import app.ui2.ToastUtil;

import account.SyncManager;

import androidx.annotation.NonNull;

import base.BaseFragment;

import com.hwangjr.rxbus.thread.EventThread;
import com.dorrivo.notes.R;
import com.dorrivo.notes.db.entity.NoteEntity;
import com.dorrivo.notes.view.note.vm.NoteDustbinVM;

import java.util.ArrayList;
import java.util.List;

import net.evmedor.androidbaseconfig.BaseApplication;

import notes.adapter.NoteListAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import rxbus.Subscribe;
import rxbus.Tag;

public class DustbinFragment extends BaseFragment<NoteDustbinVM, NoteDustbinBinding> implements OnRefreshListener {


    /**
     * Built lazily by showClearDialog and reused for later clicks; onDestroy dismisses it.
     */
    public MessagePopup clearDialog;
    /**
     * Created in initView with 1 as its second argument, where NoteListFragment passes 0.
     */
    public NoteListAdapter noteAdapter;

    public static DustbinFragment newInstance() {
        return new DustbinFragment();
    }

    @Override
    public void observeViewModel() {
        // Without a lifecycle owner no observer is registered, so the list is never filled from
        // the view model.
        if (binding.getLifecycleOwner() != null) {
            viewModel.notes.observe(binding.getLifecycleOwner(), this::refreshList);
        }
    }

    private void refreshList(List<NoteEntity> notes) {
        // Updates that arrive while the fragment is hidden are dropped; setUserVisibleHint and
        // onResume reload once it is visible again.
        if (!getUserVisibleHint()) {
            return;
        }
        // The list is cleared first so no rows from the previous load remain. A null or empty list
        // leaves it empty, shows the empty view and sets the count to 0.
        noteAdapter.clear();
        if (CollectionUtils.isNotEmpty(notes)) {
            noteAdapter.addData(new ArrayList<>(notes));
            this.binding.noDataRoot.root.setVisibility(View.GONE);
        } else {
            this.binding.noDataRoot.root.setVisibility(View.VISIBLE);
        }
        // The label uses the adapter's item count, so 3 loaded notes fill the format argument with
        // 3.
        binding.totalDelCount.setText(getString(R.string.total_del_note_count_, noteAdapter.getItemCount()));
    }

    @Override
    public void bindListeners() {
        binding.clear.setOnClickListener(this::onClearClick);
    }

    @Override
    public Class<NoteDustbinVM> getViewModelClass() {
        return NoteDustbinVM.class;
    }

    private void onClearClick(View v) {
        // Repeated fast taps on the same view id are ignored. With nothing to clear, a toast is
        // shown instead of the popup.
        if (ClickUtils.isFastClick(v.getId())) {
            return;
        }
        if (noteAdapter.getItemCount() == 0) {
            ToastUtil.postShortResToast(BaseApplication.instance, R.string.is_empty_already);
            return;
        }
        showClearDialog();
    }

    /**
     * Runs from the popup's confirm button. Only NoteEntity items in the adapter data are deleted;
     * any other item type is skipped.
     */
    public final void onClearConfirmed(View v) {
        Analytics.getInstance().trackEvent("2e75f57f-534e-43eb-8b16-015abb3bacd8");
        List<Object> objects = noteAdapter.getData();
        for (Object obj : objects) {
            if (obj instanceof NoteEntity) {
                NoteManager.getInstance().deleteNote((NoteEntity) obj);
            }
        }
        // The UI is reset right away to an empty list and a count of 0 rather than waiting for a
        // reload.
        noteAdapter.clear();
        this.binding.noDataRoot.root.setVisibility(View.VISIBLE);
        binding.totalDelCount.setText(getString(R.string.total_del_note_count_, 0));
        clearDialog.dismiss();
    }

    public final void showClearDialog() {
        // Title, message and confirm listener are set once, when the popup is first created.
        if (clearDialog == null) {
            clearDialog = new MessagePopup(context);
            clearDialog.setTitleAndMessage(getString(R.string.insure_clear_dustbin), getString(R.string.clear_dustbin_can_not_recover));
            clearDialog.setOnSureClickListener(this::onClearConfirmed);
        }
        clearDialog.showAtBottom(binding.root);
    }

    /**
     * The event payload is ignored. The empty view and the count are rebuilt from whatever the
     * adapter currently holds.
     */
    @Subscribe(tags = {@Tag("TOTAL_DEL_COUNT_CHANGE_NOTE")}, thread = EventThread.MAIN_THREAD)
    public void changeDelCount(Object obj) {
        if (noteAdapter.getItemCount() == 0) {
            this.binding.noDataRoot.root.setVisibility(View.VISIBLE);
        } else {
            this.binding.noDataRoot.root.setVisibility(View.GONE);
        }
        binding.totalDelCount.setText(getString(R.string.total_del_note_count_, noteAdapter.getItemCount()));
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        // Starts a sync with type 0; applyLoadResult ends the pull-to-refresh animation when the
        // sync reports back.
        SyncManager.getInstance().syncType(0, this::applyLoadResult);
    }

    private void applyLoadResult(SyncManager.TemplateResult result) {
        // The callback may arrive when binding is null, and then nothing is updated.
        if (this.binding != null) {
            // finishRefresh receives the note-sync success flag from the result.
            this.binding.refreshLayout.finishRefresh(result.noteSuccess);
        }
    }

    @Override
    public void onDestroy() {
        // Releases the adapter's bus registration, the popup and this fragment's own bus
        // registration before the base teardown.
        if (noteAdapter != null) {
            noteAdapter.unregisterBus();
        }
        if (clearDialog != null) {
            clearDialog.dismiss();
        }
        EventBusUtils.unregisterSafely(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            viewModel.loadDeletedNotes();
        }
    }

    @Subscribe(tags = {@Tag("PULL_NOTE_BACK"), @Tag("REFRESH_NOTE")}, thread = EventThread.MAIN_THREAD)
    public void pullNoteBack(Object obj) {
        if (getUserVisibleHint()) {
            viewModel.loadDeletedNotes();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // viewModel may still be null at this point; in that case loading is left to onResume.
        if (isVisibleToUser && viewModel != null) {
            viewModel.loadDeletedNotes();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_note_dustbin;
    }

    @Override
    public void initView() {
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        noteAdapter = new NoteListAdapter(context, 1);
        binding.recyclerView.setAdapter(noteAdapter);
        EmptyViewHelper.bindNoDataMessage(context, binding.noDataRoot.root, getString(R.string.current_have_no_dustbin_data));
        // Registration comes last so bus events only arrive once noteAdapter exists.
        EventBusUtils.registerSafely(this);
    }
}
