/*
 * Drives a screen for creating a new bill book or editing an existing one, and shows its income,
 * expense and balance. initData picks the mode from the intent: with no ledger extra it builds a
 * fresh entity, reusing an id restored from a saved bundle, and seeds user categories and four
 * default budgets under that id, which onBackPressed deletes again for an unsaved new book.
 * onResume reloads totals while needsRefresh is set: it loads the book's items and hands them to
 * TotalsCalculator, which writes totalExpense/totalIncome through the static helpers and then
 * calls updateTotalViews on the main thread. Save, update and delete go through
 * BillBookRepository, post an event-bus tag with a clone of the ledger, and finish.
 */
package com.dorrivo.notes.view.accounting.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.databinding.LedgerManagerBinding;
import app.core.AppState;
import app.core.VipTipHelper;
import app.notes.MoneyUtils;
import app.popup.MessagePopup;
import app.repository.Analytics;
import app.repository.BillBookRepository;
import app.repository.BillBudgetRepository;
import app.repository.BillCommonCategoryRepository;
import app.repository.BillUserCategoryRepository;
import app.repository.BillItemRepository;

import task.TaskExecutor;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.dorrivo.notes.R;
import com.dorrivo.notes.db.entity.BillBookEntity;
import com.dorrivo.notes.db.entity.BillBudgetEntity;
import com.dorrivo.notes.db.entity.BillCommonCategoryEntity;
import com.dorrivo.notes.db.entity.BillUserCategoryEntity;
import com.dorrivo.notes.widget.dialog.InputDialog;

import java.util.ArrayList;
import java.util.List;

import net.evmedor.androidbaseconfig.view.BaseMVCActivity;

import app.ui2.EventBusUtils;
import app.ui2.ObjectCache;
import app.ui2.ClickUtils;
import app.ui2.CollectionUtils;
import app.ui2.ToastUtil;

/**
 * 记账本管理
 */
public class LedgerManagerActivity extends BaseMVCActivity<LedgerManagerBinding> {

    /**
     * Intent extra key for the Parcelable BillBookEntity passed by startEdit; when it is absent,
     * initData runs in create mode.
     */
    private static final String LEDGER = "ledger";
    /**
     * Intent extra key that is read only in create mode; when true, the saved book is also stored
     * as AppState.defaultBillBook.
     */
    private static final String CHANGE_DEFAULT = "changeDefault";

    /**
     * Never null after initData, because it comes from the intent or is a new entity. A new name
     * is applied only after checkName finds no duplicate, and the remark is copied from the input
     * only when saving.
     */
    public BillBookEntity ledger;
    public boolean changeDefault;
    /**
     * True only in create mode. It decides whether back deletes the seeded rows, whether save
     * inserts or updates, and whether totals show zeros without loading items.
     */
    public boolean isNewLedger;
    /**
     * Persisted in ObjectCache under a fixed key so the choice carries over to later launches;
     * defaults to true when nothing is cached.
     */
    public boolean showMoney = true;

    // 账本流出/流入合计
    public long totalExpense;
    /**
     * Both totals are sums of item money, split by isPay, and are reset and filled by
     * TotalsCalculator. The balance shown is income minus expense: for example, 5000 and 1200
     * display formatCents(3800).
     */
    public long totalIncome;

    /**
     * Both dialogs are built lazily on first use, reused afterwards, and dismissed in onDestroy.
     */
    public InputDialog inputDialog;
    public MessagePopup deleteDialog;

    // 退到后台再返回时，数据可能被回收，存储上次输入的数据
    public final String ledgerIdKey = "SAVE_LEDGER_ID";
    public final String ledgerNameKey = "SAVE_LEDGER_NAME";
    public final String ledgerRemarkKey = "SAVE_LEDGER_REMARK";
    /**
     * Filled by initSavedState and read once in initData; they stay null on a first launch.
     */
    public String savedLedgerId;
    public String savedLedgerName;
    public String savedLedgerRemark;

    // 用于返回时是否需要重新加载数据
    public boolean needsRefresh = true;

    /**
     * 创建新账户
     */
    public static void start(Context context) {
        // No extras are added, so initData finds no ledger and enters create mode.
        launchActivity(context, LedgerManagerActivity.class);
    }

    /**
     * 编辑账户
     *
     * @param ledger 选择的账户
     */
    public static void startEdit(Context context, BillBookEntity ledger) {
        // The entity travels as a Parcelable extra under LEDGER, so initData receives a copy in
        // edit mode.
        Intent intent = new Intent(context, LedgerManagerActivity.class);
        intent.putExtra(LEDGER, ledger);
        launchWithIntent(context, intent);
    }

    /**
     * 创建账户以作为默认账户
     */
    public static void startChangeDefault(Context context) {
        Intent intent = new Intent(context, LedgerManagerActivity.class);
        // No ledger is attached, so this is create mode with changeDefault set.
        intent.putExtra(CHANGE_DEFAULT, true);
        launchWithIntent(context, intent);
    }

    /**
     * Called by TotalsCalculator to reset the total before summing; returns the value just stored.
     */
    public static long setTotalExpense(LedgerManagerActivity activity, long totalExpense) {
        activity.totalExpense = totalExpense;
        return totalExpense;
    }

    public static long addToTotalExpense(LedgerManagerActivity activity, long money) {
        // The compound assignment returns the updated total: for example, 300 plus 200 stores and
        // returns 500.
        return activity.totalExpense += money;
    }

    public static long setTotalIncome(LedgerManagerActivity activity, long totalIncome) {
        activity.totalIncome = totalIncome;
        return totalIncome;
    }

    public static long addToTotalIncome(LedgerManagerActivity activity, long money) {
        return activity.totalIncome += money;
    }

    public static void refreshTotalViews(LedgerManagerActivity activity) {
        // TotalsCalculator reaches this through runOnMainThread, so view updates happen on the
        // main thread.
        activity.updateTotalViews();
    }

    /**
     * 读取被回收前保存的数据
     */
    @Override
    public void initSavedState(@Nullable Bundle savedInstanceState) {
        super.initSavedState(savedInstanceState);
        // Null on a first launch; the saved fields then stay null and initData falls back to
        // intent or fresh values.
        if (savedInstanceState != null) {
            savedLedgerId = savedInstanceState.getString(ledgerIdKey);
            savedLedgerName = savedInstanceState.getString(ledgerNameKey);
            savedLedgerRemark = savedInstanceState.getString(ledgerRemarkKey);
        }
    }

    /**
     * 初始化相关数据
     */
    @Override
    public void initData() {
        // Paired with unregisterSafely in onDestroy, so deleteCategoryWithItems can flag a reload
        // while the screen exists.
        EventBusUtils.registerSafely(this);

        // The cached value is cast to Boolean, and true is the default when no entry has been
        // stored.
        showMoney = (Boolean) ObjectCache.getObjectOrDefault(LedgerManagerActivity.this, "ACCOUNTING_HIDE_SHOW_MONEY_MANAGER", true);
        // 切换 眼睛可见/不可见
        binding.hideOrShowInfo.setImageResource(showMoney ? R.drawable.login_icon_open_white : R.drawable.login_icon_close_white);
        // Non-null only when the screen was started through startEdit.
        ledger = getIntent().getParcelableExtra(LEDGER);
        // 从账本列表中创建新账本
        if (ledger == null) {
            binding.toolbarRoot.title.setText(R.string.create_new_bill_book_2);
            changeDefault = getIntent().getBooleanExtra(CHANGE_DEFAULT, false);
            isNewLedger = true;

            ledger = new BillBookEntity();
            // Reusing the saved id after recreation keeps the ledger tied to the categories and
            // budgets seeded on the first run. The empty checks below then find those rows and do
            // not seed a second set.
            if (TextUtils.isEmpty(savedLedgerId)) {
                ledger.setId(VipTipHelper.newId());
            } else {
                ledger.setId(savedLedgerId);
            }

            // 账本无用户分类时，获取公共分类并保存为用户自定义分类
            BillUserCategoryRepository.getInstance().getCategoriesByBook(ledger.getId(), userCategories -> {
                // Seeding happens only when this book id has no user categories yet; the common
                // categories are copied in saveUserCategories.
                if (CollectionUtils.isEmpty(userCategories)) {
                    BillCommonCategoryRepository.getInstance().loadCommonCategories(commonCategories ->
                            saveUserCategories(commonCategories));
                }
            });
            // 账本无预算时，创建默认预算
            BillBudgetRepository.getInstance().loadBudgetsByBook(ledger.getId(), commonBudgets -> createDefaultBudgets(commonBudgets));
        } else {
            binding.toolbarRoot.title.setText(R.string.bill_book_manager);
            // 非默认账户可以删除
            if (ledger.getIsDefault() == 0) {
                // Only a non-default book gets the delete icon in the toolbar menu slot, with 20dp
                // horizontal padding.
                binding.toolbarRoot.ivMenu.setPadding(getResources().getDimensionPixelSize(R.dimen.dp_20), 0,
                        getResources().getDimensionPixelSize(R.dimen.dp_20), 0);
                binding.toolbarRoot.ivMenu.setImageResource(R.drawable.icon_clean_54x56);
                binding.toolbarRoot.ivMenu.setVisibility(View.VISIBLE);
            }
        }

        // 设置名称
        if (savedLedgerName != null) {
            // Restored name and remark override the intent values, which brings back edits made
            // before the activity was recreated.
            ledger.setName(savedLedgerName);
        }
        // 设置备注
        if (savedLedgerRemark != null) {
            ledger.setRemark(savedLedgerRemark);
        }
        // An empty name shows the input hint in grey as a placeholder; onSaveClick refuses to save
        // in that state.
        if (TextUtils.isEmpty(ledger.getName())) {
            binding.ledgerName.setText(R.string.please_input_bill_book_name);
            binding.ledgerName.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
        } else {
            binding.ledgerName.setText(ledger.getName());
            binding.ledgerName.setTextColor(ContextCompat.getColor(this, R.color.color_57b37f));
        }
        binding.inputRemark.setText(ledger.getRemark());
    }

    /**
     * 保存自定义分类
     */
    public final void saveUserCategories(List<BillCommonCategoryEntity> commonCategories) {
        // A null or empty list does nothing. Otherwise each common category becomes a user
        // category bound to this ledger's id, and all are inserted in one call whose result is
        // ignored.
        if (CollectionUtils.isNotEmpty(commonCategories)) {
            // 创建自定义分类实体
            List<BillUserCategoryEntity> userCategories = new ArrayList<>();
            for (BillCommonCategoryEntity commonCategory : commonCategories) {
                BillUserCategoryEntity userCategory = new BillUserCategoryEntity(commonCategory);
                userCategory.setBillBookId(ledger.getId());
                userCategories.add(userCategory);
            }
            // 保存自定义分类
            BillUserCategoryRepository.getInstance().insertCategoryIds(userCategories, aBoolean -> {
            });
        }
    }

    public final void createDefaultBudgets(List<BillBudgetEntity> commonBudgets) {
        // Budgets are created only when the book has none. Four entries with types 0 to 3 are
        // added, each with its own new id.
        if (CollectionUtils.isEmpty(commonBudgets)) {
            ArrayList<BillBudgetEntity> userBudgets = new ArrayList<>();
            // Only this first entity gets book id, usn and timestamps set directly. The later ones
            // are cloned from the previous entry and given only a new id and type.
            BillBudgetEntity budgetEntity = new BillBudgetEntity();
            budgetEntity.setId(VipTipHelper.newId());
            budgetEntity.setBillBookId(ledger.getId());
            budgetEntity.setType(0);
            budgetEntity.refreshUsn();
            budgetEntity.refreshCreateTime();
            budgetEntity.refreshModifyTime();
            userBudgets.add(budgetEntity);

            // Cloning, then replacing id and type, repeats for types 1, 2 and 3; the id must be
            // replaced so no two rows share one.
            budgetEntity = budgetEntity.clone();
            budgetEntity.setId(VipTipHelper.newId());
            budgetEntity.setType(1);
            userBudgets.add(budgetEntity);

            budgetEntity = budgetEntity.clone();
            budgetEntity.setId(VipTipHelper.newId());
            budgetEntity.setType(2);
            userBudgets.add(budgetEntity);

            budgetEntity = budgetEntity.clone();
            budgetEntity.setId(VipTipHelper.newId());
            budgetEntity.setType(3);
            userBudgets.add(budgetEntity);

            // The insert result is ignored; onBackPressed removes these budgets if a new book is
            // abandoned.
            BillBudgetRepository.getInstance().insertBudgetEntities(userBudgets, aBoolean -> {

            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ledger_manager;
    }

    @Override
    public void bindClickListeners() {
        // 返回
        binding.toolbarRoot.back.setOnClickListener(this::onBackClick);
        // 删除
        binding.toolbarRoot.ivMenu.setOnClickListener(this::onCleanClick);
        // 隐藏/显示流入/流出/结余
        binding.hideOrShowInfo.setOnClickListener(this::onToggleMoneyClick);
        // 编辑账户名称
        View.OnClickListener changeNameClickListener = this::onNameClick;
        binding.ledgerNameTitle.setOnClickListener(changeNameClickListener);
        binding.ledgerName.setOnClickListener(changeNameClickListener);
        binding.ledgerNameArrow.setOnClickListener(changeNameClickListener);
        // 编辑预算
        binding.budgetTitle.setOnClickListener(this::onBudgetClick);
        // 编辑分类
        binding.categoryTitle.setOnClickListener(this::onCategoryClick);
        // 保存
        binding.save.setOnClickListener(this::onSaveClick);
    }

    /**
     * 再次进入本页面时，需要重新加载数据，并重置标志位
     */
    @Override
    public void onResume() {
        super.onResume();

        // Loads only when flagged, so coming back from the budget or category screens does not
        // recompute totals unless the delete-category event arrived.
        if (needsRefresh) {
            loadData();
            needsRefresh = false;
        }
    }

    /**
     * 页面销毁时，取消事件订阅，消除所有弹窗
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // The dialogs are dismissed here so no dialog outlives the destroyed activity.
        EventBusUtils.unregisterSafely(this);
        if (inputDialog != null) {
            inputDialog.dismiss();
        }
        if (deleteDialog != null) {
            deleteDialog.dismiss();
        }
    }

    /**
     * 返回
     */
    public final void onBackClick(View v) {
        onBackPressed();
    }

    /**
     * 页面返回操作，进行预算、用户分类的删除
     */
    @Override
    public void onBackPressed() {
        // onSaveClick checks the same tag, so a back press arriving right on the heels of a save
        // click is dropped.
        if (ClickUtils.isFastClickByTag("deal book info")) {
            return;
        }
        // 点击返回，删除创建账户时临时保存的预算、用户分类
        if (isNewLedger) {
            // An unsaved new book leaves its seeded categories and budgets under an id that has no
            // book row, so both are deleted here. A successful save calls finish() instead and
            // keeps them.
            BillUserCategoryRepository.getInstance().deleteCategoriesByBook(ledger.getId(), aBoolean -> {
            });
            BillBudgetRepository.getInstance().deleteBudgetsByBook(ledger.getId(), aBoolean -> {
            });
        }
        super.onBackPressed();
    }

    /**
     * 删除账本
     */
    public final void onCleanClick(View v) {
        // Debounced per view id; the actual deletion runs only after the popup's confirm button
        // calls deleteLedger.
        if (ClickUtils.isFastClick(v.getId())) {
            return;
        }
        showDeleteDialog();
    }

    /**
     * 切换金额显示隐藏状态
     */
    public final void onToggleMoneyClick(View v) {
        // The new state is saved at once, and the icon and amounts are redrawn from the totals
        // already computed.
        showMoney = !showMoney;
        ObjectCache.putObject(LedgerManagerActivity.this, "ACCOUNTING_HIDE_SHOW_MONEY_MANAGER", showMoney);
        binding.hideOrShowInfo.setImageResource(showMoney ? R.drawable.login_icon_open_white : R.drawable.login_icon_close_white);
        updateTotalViews();
    }

    /**
     * 编辑名称
     */
    public final void onNameClick(View v) {
        // The name is changed through the input dialog, and checkName applies it only when it is
        // unique.
        if (ClickUtils.isFastClickByTag("clickName")) {
            return;
        }
        showNameDialog();
    }

    /**
     * 编辑预算
     */
    public final void onBudgetClick(View v) {
        if (ClickUtils.isFastClick(v.getId())) {
            return;
        }
        // The ledger is passed as it is now, so a new book's id, which already owns the seeded
        // budgets, is what the budget screen edits.
        AccountingBudgetActivity.start(this, ledger);
    }

    /**
     * 编辑分类
     */
    public final void onCategoryClick(View v) {
        if (ClickUtils.isFastClick(v.getId())) {
            return;
        }
        AccountingCategoryActivity.start(this, ledger);
    }

    /**
     * 保存记账本
     */
    public final void onSaveClick(View v) {
        // Two guards: a per-view fast-click check, then the tag shared with onBackPressed.
        if (ClickUtils.isFastClick(v.getId())) {
            return;
        }
        if (ClickUtils.isFastClickByTag("deal book info")) {
            return;
        }

        // 名称不能为空
        if (TextUtils.isEmpty(ledger.getName())) {
            // The name is the only required field; the remark may be empty.
            ToastUtil.postShortResToast(LedgerManagerActivity.this, R.string.please_input_bill_book_name);
            return;
        }

        // The remark is read from the input at save time, trimmed, and not validated.
        String remark = binding.inputRemark.getText().toString().trim();
        ledger.setRemark(remark);

        // 新增/编辑
        if (isNewLedger) {
            // saveBook reports the new row id; a value above 0 counts as success, anything else
            // shows a retry toast and keeps the screen open.
            BillBookRepository.getInstance().saveBook(ledger, ledgerId -> {
                if (ledgerId > 0) {
                    // The event and the default-book slot receive a clone taken after name and
                    // remark were set.
                    BillBookEntity newBillBook = ledger.clone();
                    EventBusUtils.postEvent("ACCOUNTING_ADD_LEDGER", newBillBook);
                    // 创建完成，设置为默认账本
                    if (changeDefault) {
                        AppState.defaultBillBook = newBillBook;
                    }
                    Analytics.getInstance().logEvent("24388346-29b1-4ee0-add4-a63bb656bc8d");
                    finish();
                } else {
                    ToastUtil.postShortResToast(LedgerManagerActivity.this, R.string.create_fail_please_retry);
                }
            });
        } else {
            // The update result is ignored: the edit event is always posted and the screen closes.
            BillBookRepository.getInstance().updateBook(ledger, i -> {
                EventBusUtils.postEvent("ACCOUNTING_EDIT_LEDGER", ledger.clone());
                finish();
            });
        }
    }

    /**
     * 检查账本名称是否重复
     */
    public final void checkName(String nameText) {
        // InputDialog calls this with the entered text. If any book already has that name, only a
        // toast is shown and the dialog stays open with the ledger unchanged; otherwise the label
        // turns green, the name is applied and the dialog closes.
        BillBookRepository.getInstance().getBooksByName(nameText, books -> {
            if (CollectionUtils.isNotEmpty(books)) {
                ToastUtil.postShortResToast(this, R.string.had_exist_same_name_bill_book);
            } else {
                binding.ledgerName.setTextColor(ContextCompat.getColor(LedgerManagerActivity.this, R.color.color_57b37f));
                binding.ledgerName.setText(nameText);
                ledger.setName(nameText);
                inputDialog.dismiss();
            }
        });
    }

    private void loadData() {
        // 加载数据
        if (isNewLedger) {   // 新建账本，本身就是空账本
            // A new book has no items, so updateTotalViews shows zeros without a query.
            updateTotalViews();
        } else {
            // The item query result goes to a background TotalsCalculator, so summing runs off the
            // main thread.
            BillItemRepository.getInstance().loadItemsByBook(ledger.getId(), data ->
                    TaskExecutor.getInstance().execute(new TotalsCalculator(LedgerManagerActivity.this, data)));
        }
    }

    /**
     * 删除账本
     */
    public final void deleteLedger(View v) {
        // The callback result is ignored; the delete event carries a clone, then the popup closes
        // and the screen finishes.
        BillBookRepository.getInstance().deleteBook(ledger, integer -> {
            // 发送删除账本事件
            EventBusUtils.postEvent("ACCOUNTING_DELETE_LEDGER", ledger.clone());
            deleteDialog.dismiss();
            finish();
        });
    }

    public final void updateTotalViews() {
        // 显示/隐藏 具体金额数量
        if (showMoney) {
            // In create mode fixed zero strings are shown, and the totals fields are not read.
            if (isNewLedger) {   // 新建账本，本身就是空账本
                binding.balanceUnit.setVisibility(View.VISIBLE);
                binding.balance.setText(R.string.zero_point_zero);
                binding.income.setText(R.string.zero_point_zero);
                binding.payTitle.setText(R.string.zero_point_zero);
            } else {
                binding.balanceUnit.setVisibility(View.VISIBLE);
                // For example, income 10000 and expense 2500 display formatCents(7500) as the
                // balance.
                binding.balance.setText(MoneyUtils.formatCents(totalIncome - totalExpense));
                binding.income.setText(MoneyUtils.formatCents(totalIncome));
                binding.payTitle.setText(MoneyUtils.formatCents(totalExpense));
            }
        } else {
            // The unit label is hidden, and masks replace all three amounts, with the expense mask
            // one character shorter.
            binding.balanceUnit.setVisibility(View.GONE);
            binding.balance.setText("*********");
            binding.income.setText("*********");
            binding.payTitle.setText("********");
        }
    }

    public final void showNameDialog() {
        // Built once with a maximum of 8 characters, and every entry goes to checkName.
        if (inputDialog == null) {
            inputDialog = new InputDialog(this);
            inputDialog.setMaxInputLength(8);
            inputDialog.setTitleAndHint(getString(R.string.bill_book_name), getString(R.string.please_input_bill_book_name));
            inputDialog.setOnInputListener(this::checkName);
        }
        // Refilled with the current name on each open, so text typed but rejected earlier is
        // discarded.
        inputDialog.setInputText(ledger.getName());
        inputDialog.show();
    }

    public final void showDeleteDialog() {
        if (deleteDialog == null) {
            // Built once; confirming calls deleteLedger, and the popup is anchored to the root
            // view.
            deleteDialog = new MessagePopup(LedgerManagerActivity.this);
            deleteDialog.setMessage(getString(R.string.insure_delete_bill_book));
            deleteDialog.setOnSureClickListener(this::deleteLedger);
        }
        deleteDialog.showAt(binding.root);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The id is kept so that a recreated create screen reuses it. The remark is read from the
        // input because it reaches ledger only when saving.
        outState.putString(ledgerIdKey, ledger.getId());
        outState.putString(ledgerNameKey, ledger.getName());
        outState.putString(ledgerRemarkKey, binding.inputRemark.getText().toString());
    }

    /**
     * 删除分类及其记录后，返回时需要重新加载数据
     */
    @Subscribe(tags = @Tag("ACCOUNTING_DELETE_CATEGORY_WITH_ITEMS"), thread = EventThread.MAIN_THREAD)
    public void deleteCategoryWithItems(Object obj) {
        // Only sets the flag; the reload happens in the next onResume.
        needsRefresh = true;
    }
}
