/*
 * Shows the saved versions of one note, whose id arrives in the intent extra "noteId". The view
 * model loads the versions, and this activity observes historyData and swaps the whole adapter
 * list on each update. Users who are not VIP see a clickable upgrade prompt. onResume compares the
 * current VIP state with the cached isVip and, when it has changed, refreshes the prompt and
 * reloads the history. The activity registers on the event bus in initView, unregisters in
 * onDestroy, and closes itself when a "PUBLISH_SUCCESS" event arrives.
 */
package com.dorrivo.notes.view.create.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import account.UserManager;

import adapter.BaseBinding;

import com.hwangjr.rxbus.thread.EventThread;
import com.dorrivo.notes.R;
import com.dorrivo.notes.view.create.vm.HistoryNoteVM;

import app.databinding.HistoryNoteBinding;

import app.notes.AppNavigator;

import net.evmedor.androidbaseconfig.view.BaseFragmentActivity;
import net.evmedor.androidbaseconfig.view.BaseMVCActivity;

import app.note.model.NoteResult;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import androidx.core.content.ContextCompat;

import app.ui2.EventBusUtils;

public class HistoryNoteActivity extends BaseFragmentActivity<HistoryNoteVM, HistoryNoteBinding> {

    public BaseBinding historyAdapter;
    public boolean isVip;

    public static void start(Activity activity, String noteId) {
        Intent intent = new Intent(activity, HistoryNoteActivity.class);
        // The key must match HistoryNoteVM.NOTE_ID_KEY, because initIntent reads the id back under
        // that key.
        intent.putExtra("noteId", noteId);
        BaseMVCActivity.launchWithIntent(activity, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_history_note;
    }

    @Override
    public void initView() {
        EventBusUtils.registerSafely(this);
        binding.toolbarRoot.title.setText(R.string.history_version);
        // Runs before the list is set up so that isVip holds a value by the time onResume first
        // compares against it.
        updateVipState();
        binding.rcv.setLayoutManager(new LinearLayoutManager(context));
        historyAdapter = new BaseBinding(context);
        binding.rcv.setAdapter(historyAdapter);
    }

    @Override
    public Class<HistoryNoteVM> getViewModelClass() {
        return HistoryNoteVM.class;
    }

    @Override
    public void initListener() {
        binding.toolbarRoot.back.setOnClickListener(this::onBackClick);
    }

    @Override
    public void initObserver() {
        viewModel.historyData.observe(this, this::showHistory);
    }

    private void onBackClick(View view) {
        finish();
    }

    public final void showHistory(NoteResult noteResult) {
        // Clearing first makes each result replace the list instead of adding to entries already
        // shown.
        historyAdapter.clear();
        historyAdapter.setItems(noteResult.getNotes());
    }

    public final void openVipPage() {
        AppNavigator.openPackages(context);
    }

    public final void updateVipState() {
        // isVip is cached so that onResume can detect a change, for example a user who returns
        // from the packages page after upgrading.
        isVip = UserManager.getInstance().isVip();
        if (isVip) {
            binding.groupVipInfo.setVisibility(View.GONE);
        } else {
            binding.info.appendClickableText(getString(R.string.to_upgrade_vip), ContextCompat.getColor(context, R.color.color_57b37f), this::openVipPage);
        }
    }

    @Override
    public void onDestroy() {
        EventBusUtils.unregisterSafely(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // For example, isVip was cached as false and UserManager now reports true: the prompt
        // state is updated and the history is fetched again, since the VIP state changed.
        if (UserManager.getInstance().isVip() != isVip) {
            updateVipState();
            viewModel.loadHistory();
        }
    }

    /**
     * Any post on this tag closes the screen on the main thread, whatever Boolean it carries.
     */
    @Subscribe(tags = {@Tag("PUBLISH_SUCCESS")}, thread = EventThread.MAIN_THREAD)
    public void publishSuccess(Boolean isTodo) {
        finish();
    }
}
