/*
 * Lists one category's bills for a book and date range. start packs the filter into intent extras,
 * and initView unpacks them and prepares the list. onResume queries BillItemRepository every time
 * the screen shows, so bills changed elsewhere appear on return. Results arrive in showBills,
 * which replaces the list with either a placeholder row or the day-grouped items.
 */
package com.dorrivo.notes.view.accounting.view;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorrivo.notes.R;
import com.dorrivo.notes.db.entity.BillItemCombination;
import com.dorrivo.notes.db.entity.BillUserCategoryEntity;

import java.util.List;

import accounting.BillItemAdapter;
import app.databinding.ActivityCategoryStatisticsBinding;
import app.model2.PlaceholderItem;
import app.repository.BillItemRepository;
import app.todo.item.BudgetStyler;
import app.ui2.CollectionUtils;
import net.evmedor.androidbaseconfig.view.BaseMVCActivity;

/**
 * One category's bills of a book in a date range (yyyy/MM/dd), by day with the day's totals.
 */
public class CategoryStatisticsActivity extends BaseMVCActivity<ActivityCategoryStatisticsBinding> {

    public BillItemAdapter adapter;
    public String bookId;
    public BillUserCategoryEntity category;
    public boolean isPay;
    public String startDate;
    public String endDate;

    /**
     * initView reads every extra back under the same key; category must not be null, because
     * initView calls getName on it.
     */
    public static void start(Context context, String bookId, BillUserCategoryEntity category, boolean isPay,
                             String startDate, String endDate) {
        Intent intent = new Intent(context, CategoryStatisticsActivity.class);
        intent.putExtra("bookId", bookId);
        intent.putExtra("category", category);
        intent.putExtra("isPay", isPay);
        intent.putExtra("startDate", startDate);
        intent.putExtra("endDate", endDate);
        BaseMVCActivity.launchIntent(context, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_category_statistics;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        bookId = intent.getStringExtra("bookId");
        category = (BillUserCategoryEntity) intent.getSerializableExtra("category");
        // A missing extra is treated as pay.
        isPay = intent.getBooleanExtra("isPay", true);
        startDate = intent.getStringExtra("startDate");
        endDate = intent.getStringExtra("endDate");
        binding.toolbarRoot.title.setText(category.getName());
        adapter = new BillItemAdapter(this);
        adapter.setShowDate(true);
        // Info type 1 is used for pay and 2 for income.
        adapter.setInfoType(isPay ? 1 : 2);
        binding.rcv.setLayoutManager(new LinearLayoutManager(this));
        binding.rcv.setAdapter(adapter);
    }

    @Override
    public void initListeners() {
        binding.toolbarRoot.back.setOnClickListener(v -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Bill type 0 is pay and 1 is income, the same codes that CreateAccountingActivity writes.
        BillItemRepository.getInstance().loadCombinationsByBookTypeInRange(bookId, isPay ? 0 : 1, category.getId(),
                startDate, endDate, this::showBills);
    }

    public final void showBills(List<BillItemCombination> bills) throws Throwable {
        // Clearing first makes each reload replace the rows instead of appending to them.
        adapter.clear();
        if (CollectionUtils.isEmpty(bills)) {
            // A null or empty result shows a single placeholder row instead of bills.
            adapter.add(new PlaceholderItem());
        } else {
            adapter.setData(BudgetStyler.buildItemList(bills));
        }
    }

    @Override
    protected void onDestroy() {
        // The adapter is released before super.onDestroy tears down the activity.
        adapter.release();
        super.onDestroy();
    }
}
