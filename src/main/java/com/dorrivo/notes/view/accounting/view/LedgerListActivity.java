/*
 * Shows all bill books in a vertical list filled from BillBookRepository.getAllBooks. The add
 * button opens LedgerManagerActivity. The reload in onResume is what brings a book created there
 * into this list on return.
 */
package com.dorrivo.notes.view.accounting.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorrivo.notes.R;
import com.dorrivo.notes.db.entity.BillBookEntity;

import java.util.List;

import accounting.LedgerAdapter;
import app.databinding.ActivityLedgerListBinding;
import app.repository.BillBookRepository;
import net.evmedor.androidbaseconfig.view.BaseMVCActivity;

/**
 * The user's bill books; a row opens the book for editing, the add button creates one. The list
 * is read again whenever the screen shows, so books changed elsewhere appear.
 */
public class LedgerListActivity extends BaseMVCActivity<ActivityLedgerListBinding> {

    public LedgerAdapter adapter;

    public static void start(Context context) {
        BaseMVCActivity.launchActivity(context, LedgerListActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ledger_list;
    }

    @Override
    public void initView() {
        binding.toolbarRoot.title.setText(R.string.bill_book_manager);
        adapter = new LedgerAdapter(this);
        binding.rcv.setLayoutManager(new LinearLayoutManager(this));
        binding.rcv.setAdapter(adapter);
    }

    @Override
    public void initListeners() {
        binding.toolbarRoot.back.setOnClickListener(v -> finish());
        binding.addNew.setOnClickListener(this::onAddClick);
    }

    private void onAddClick(View v) {
        // Double taps inside the click checker's window are ignored, so only one editor opens.
        if (clickChecker.isFastClick(v.getId())) return;
        LedgerManagerActivity.start(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        BillBookRepository.getInstance().getAllBooks(this::showBooks);
    }

    public final void showBooks(List<BillBookEntity> books) throws Throwable {
        // Each load replaces the adapter's whole list rather than merging into it.
        adapter.setData(books);
    }
}
