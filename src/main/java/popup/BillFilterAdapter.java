/*
 * Drives a filter list in which row 0 holds the money and date filter, row 1 a title, and the
 * remaining rows selectable choices for books, income/pay type and categories. Taps on choices
 * edit per-group id lists, each kept as real ids or its ALL sentinel. Book and type taps rerun a
 * category query, whose result is rebuilt on the callback and posted back to replace every row
 * after the pay type choice. Money and date edits write into the header item and refresh row 0
 * with a payload string. saveSelection and restoreSelection snapshot and return this state, and
 * the getters turn it into query parameters.
 */
package popup;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import app.repository.BillUserCategoryRepository;
import app.ui.SimpleRecyclerAdapter;
import app.ui.ViewHelper;
import app.ui2.CollectionUtils;
import app.ui2.DateUtils;

import task.TaskExecutor;

import com.dorrivo.notes.R;
import com.dorrivo.notes.db.entity.BillUserCategoryEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.functions.Consumer;

import model.CategoryChoiceItem;
import model.FilterHeaderItem;

import net.evmedor.androidbaseconfig.widget.pickerview.base.PickerView;

import picker.PickerItem;
import picker.PickerTextItem;

import androidx.core.content.ContextCompat;

/**
 * Selection is kept in two forms: id lists that drive highlighting, and name sets for the income
 * and pay groups that let a choice survive a requery in which the same name comes back under
 * another id. Each id list holds either real ids or only its ALL sentinel: the constructor and
 * resetFilter seed it, toggleSelection restores it when a removal empties the list, and
 * onCategoriesLoaded adds it when no earlier name matches.
 */
public class BillFilterAdapter extends SimpleRecyclerAdapter<Object> {

    /**
     * Payload strings passed to notifyItemChanged(0, ...); bindPayloads compares them by equals to
     * redraw just the money fields or just the date section of row 0.
     */
    public static final String PAYLOAD_SET_MONEY = "REFRESH_TOP_INFO_SET_MONEY";
    public static final String PAYLOAD_REFRESH_DATE = "REFRESH_TOP_INFO_REFRESH_DATE";

    /**
     * Indexed by choiceId 0 to 4 from the five money chips, each pair being {min, max};
     * item.moneyChoice stores the index plus one, so 0 means no chip. The last pair has max 0,
     * which bindMoneyText shows as an empty box.
     */
    public final int[][] moneyRanges = {{0, 100}, {100, 500}, {500, 1000}, {1000, 2000}, {2000, 0}};
    /**
     * Filled in bindFilterItem with today minus 1, 3 and 6 days, indexed by shortcut ids 0 to 2;
     * bindTimeChoice and selectDateShortcut read them, so row 0 must have been fully bound first.
     */
    public final String[] dateShortcuts = new String[3];

    /**
     * Every entity of the last loaded result, including entities sharing a name;
     * getSelectedIncomeIds and getSelectedPayIds search these lists to turn selected names into
     * ids.
     */
    public final List<BillUserCategoryEntity> incomeCategories = new ArrayList<>();
    public final List<BillUserCategoryEntity> payCategories = new ArrayList<>();

    //用名字做判断
    public final Set<String> selectedIncomeNames = new HashSet<>();
    /**
     * Names of the selected income and pay categories; onCategoriesLoaded rebuilds the id lists
     * from these, since one name can map to several entities.
     */
    public final Set<String> selectedPayNames = new HashSet<>();
    /**
     * Id lists read by bindCategoryChoice for highlighting; toggleSelection adds an id only when
     * it is absent, so each id appears at most once.
     */
    public final List<String> selectedBookIds = new ArrayList<>();
    public final List<String> selectedTypeIds = new ArrayList<>();
    public final List<String> selectedIncomeIds = new ArrayList<>();
    public final List<String> selectedPayIds = new ArrayList<>();

    /**
     * Snapshot written by saveSelection and read back by restoreSelection.
     */
    public final List<String> savedBookIds;
    public final List<String> savedTypeIds;
    public final List<String> savedIncomeIds;
    public final List<String> savedPayIds;
    public final Set<String> savedIncomeNames;
    public final Set<String> savedPayNames;

    /**
     * Picker views from row 0, looked up again on each setupDatePickers and fillDatePickers call;
     * they stay null until row 0 is bound, which releasePickers allows for.
     */
    public PickerView yearPicker;
    public PickerView monthPicker;
    public PickerView dayPicker;

    /**
     * Header snapshot that saveSelection and restoreSelection copy into and out of through
     * copyFrom, rather than replacing the object.
     */
    public final FilterHeaderItem initialFilter;//保存初始状态
    /**
     * Today's date string from DateUtils, refreshed on every full bind of row 0; fillDatePickers
     * expects it to split into year, month and day on "/" or "-".
     */
    public String today;
    /**
     * Date being edited in the pickers: fillDatePickers parses it from the shown date, each picker
     * callback changes one part, and updateDateSelection writes it into minDate or maxDate.
     */
    public int selectedYear;
    public int selectedMonth = 1;
    public int selectedDay = 1;

    /**
     * Incremented by each queryCategories call; a result carries the id that was current when it
     * started and is dropped in onCategoriesLoaded once a newer call has bumped this.
     */
    public int queryId;
    public Disposable queryDisposable;

    /**
     * Seeds each id list with its ALL sentinel before copying the lists into the saved fields, so
     * both start at the default selection and a restore before any save returns to defaults; the
     * saved name sets start empty, matching no named selection.
     */
    public BillFilterAdapter(Context context) {
        super(context, new SearchItemTypeProvider());
        selectedBookIds.add("ID_BILL_BOOK_ALL");
        selectedTypeIds.add("ID_CATEGORY_TYPE_ALL");
        selectedIncomeIds.add("ID_CATEGORY_INCOME_ALL");
        selectedPayIds.add("ID_CATEGORY_PAY_ALL");

        initialFilter = new FilterHeaderItem();
        savedIncomeNames = new HashSet<>();
        savedPayNames = new HashSet<>();
        savedBookIds = new ArrayList<>(selectedBookIds);
        savedTypeIds = new ArrayList<>(selectedTypeIds);
        savedIncomeIds = new ArrayList<>(selectedIncomeIds);
        savedPayIds = new ArrayList<>(selectedPayIds);
    }

    @Override
    public void convert(int position, ViewHelper helper, Object obj) {
        // Row 0 is always the FilterHeaderItem and row 1 always the title string; every later row
        // is cast to CategoryChoiceItem, so data must keep this layout.
        if (position == 0) {
            bindFilterItem(helper, (FilterHeaderItem) obj);
        } else if (position == 1) {
            bindTitle(helper, (String) obj);
        } else {
            // bindCategoryChoice also installs the row's click listener, so every choice row gets
            // its handler again on each bind.
            bindCategoryChoice(helper, (CategoryChoiceItem) obj);
        }
    }

    /**
     * Only row 0 handles payloads, each one in turn; unknown strings, and payloads for other rows,
     * change nothing here.
     */
    @Override
    public void bindPayloads(int position, ViewHelper helper, Object obj, List<Object> payloads) {
        if (position == 0) {
            for (Object payload : payloads) {
                if (PAYLOAD_SET_MONEY.equals(payload)) {
                    bindMoneyText(helper, (FilterHeaderItem) obj);
                } else if (PAYLOAD_REFRESH_DATE.equals(payload)) {
                    bindTimeChoice(helper, (FilterHeaderItem) obj);
                }
            }
        }
    }

    /**
     * Dates are computed before the binds below because bindTimeChoice compares against them; with
     * today at day D, the shortcuts are D-1, D-3 and D-6. The watchers are added before
     * bindMoneyText writes the boxes, so those writes pass through them, and they leave the chip
     * alone when the written value equals the item's.
     */
    public final void bindFilterItem(ViewHelper helper, FilterHeaderItem item) {
        today = DateUtils.getTodayDate();
        dateShortcuts[0] = DateUtils.addDays(today, -1);
        dateShortcuts[1] = DateUtils.addDays(today, -3);
        dateShortcuts[2] = DateUtils.addDays(today, -6);

        bindMoneyInputs(helper, item);
        setupDatePickers(helper, item);
        bindMoneyText(helper, item);
        bindTimeChoice(helper, item);
    }

    public final void bindMoneyInputs(ViewHelper helper, FilterHeaderItem item) {
        helper.addTextChangedListener(R.id.minMoney, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text counts as 0; a lone "." is rewritten to "0.", which fires this
                // watcher again with a parseable value, while this pass keeps 0.
                String text = s.toString();
                double minMoney = 0;
                if (!TextUtils.isEmpty(text)) {
                    if (".".equals(text)) {
                        helper.setText(R.id.minMoney, "0.");
                    } else {
                        minMoney = Double.parseDouble(text);
                    }
                }
                // Read as a change in value, or chip 1 being active with text other than exactly
                // "0". Chip 1 has min 0, so clearing the box (text "" gives 0, no change in value)
                // still drops the chip: moneyChoice goes from 1 to 0 and the chips are restyled.
                if (item.minMoney != minMoney || item.moneyChoice == 1 && !"0".equals(text)) {
                    item.minMoney = minMoney;
                    if (item.moneyChoice != 0) {
                        item.moneyChoice = 0;
                        bindMoneyChoice(helper, item);
                    }
                }
            }
        });
        helper.addTextChangedListener(R.id.maxMoney, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                double maxMoney = 0;
                if (!TextUtils.isEmpty(text)) {
                    if (".".equals(text)) {
                        helper.setText(R.id.maxMoney, "0.");
                    } else {
                        maxMoney = Double.parseDouble(text);
                    }
                }
                // Only a real change in value drops the chip here; e.g. chip 3 sets max 1000,
                // bindMoneyText writes "1000", which parses back to 1000, and the chip stays.
                if (item.maxMoney != maxMoney) {
                    item.maxMoney = maxMoney;
                    if (item.moneyChoice != 0) {
                        item.moneyChoice = 0;
                        bindMoneyChoice(helper, item);
                    }
                }
            }
        });
        // Chips 1 to 5 pass choiceId 0 to 4 through their handlers to selectMoneyRange.
        helper.setOnClick(R.id.moneyChoice1, v -> onMoneyChoice1Click(item, v))
                .setOnClick(R.id.moneyChoice2, v -> onMoneyChoice2Click(item, v))
                .setOnClick(R.id.moneyChoice3, v -> onMoneyChoice3Click(item, v))
                .setOnClick(R.id.moneyChoice4, v -> onMoneyChoice4Click(item, v))
                .setOnClick(R.id.moneyChoice5, v -> onMoneyChoice5Click(item, v));
    }

    /**
     * Gives the three pickers the same look, with equal min and max text size, no looping and no
     * scale or alpha effect. It routes their selections to onYearSelected, onMonthSelected and
     * onDaySelected with this helper and header item. The time buttons map to shortcut ids 0 to 2
     * and the start and end fields to 3 and 4 in selectDateShortcut.
     */
    public final void setupDatePickers(ViewHelper helper, FilterHeaderItem item) {
        yearPicker = (PickerView) helper.findView(R.id.yearPicker);
        monthPicker = (PickerView) helper.findView(R.id.monthPicker);
        dayPicker = (PickerView) helper.findView(R.id.dayPicker);

        yearPicker.setTextSizeRange(context.getResources().getDimensionPixelSize(net.evmedor.androidbaseconfig.R.dimen.textsize_15sp),
                context.getResources().getDimensionPixelSize(net.evmedor.androidbaseconfig.R.dimen.textsize_15sp));
        monthPicker.setTextSizeRange(context.getResources().getDimensionPixelSize(net.evmedor.androidbaseconfig.R.dimen.textsize_15sp),
                context.getResources().getDimensionPixelSize(net.evmedor.androidbaseconfig.R.dimen.textsize_15sp));
        dayPicker.setTextSizeRange(context.getResources().getDimensionPixelSize(net.evmedor.androidbaseconfig.R.dimen.textsize_15sp),
                context.getResources().getDimensionPixelSize(net.evmedor.androidbaseconfig.R.dimen.textsize_15sp));

        yearPicker.setTopBottomPadding(context.getResources().getDimensionPixelSize(R.dimen.dp_11));
        monthPicker.setTopBottomPadding(context.getResources().getDimensionPixelSize(R.dimen.dp_11));
        dayPicker.setTopBottomPadding(context.getResources().getDimensionPixelSize(R.dimen.dp_11));

        yearPicker.setSelectedTextColor(ContextCompat.getColor(context, R.color.color_252525));
        monthPicker.setSelectedTextColor(ContextCompat.getColor(context, R.color.color_252525));
        dayPicker.setSelectedTextColor(ContextCompat.getColor(context, R.color.color_252525));
        yearPicker.setUnSelectTextColor(ContextCompat.getColor(context, R.color.color_252525));
        monthPicker.setUnSelectTextColor(ContextCompat.getColor(context, R.color.color_252525));
        dayPicker.setUnSelectTextColor(ContextCompat.getColor(context, R.color.color_252525));

        yearPicker.setCanScrollLoop(false);
        monthPicker.setCanScrollLoop(false);
        dayPicker.setCanScrollLoop(false);

        yearPicker.setSelectedOrientation((byte) 1);
        monthPicker.setSelectedOrientation((byte) 1);
        dayPicker.setSelectedOrientation((byte) 1);

        yearPicker.setUseTextSizeByScale(false);
        monthPicker.setUseTextSizeByScale(false);
        dayPicker.setUseTextSizeByScale(false);

        yearPicker.setNeedChangeAlpha(false);
        monthPicker.setNeedChangeAlpha(false);
        dayPicker.setNeedChangeAlpha(false);

        yearPicker.setOnSelectListener((view, pickerItem, position) ->
                onYearSelected(helper, item, view, pickerItem, position));

        monthPicker.setOnSelectListener((view, pickerItem, position) ->
                onMonthSelected(helper, item, view, pickerItem, position));

        dayPicker.setOnSelectListener((view, pickerItem, position) ->
                onDaySelected(helper, item, view, pickerItem, position));

        helper
                .setOnClick(R.id.timeChoice1, v -> onTimeChoice1Click(item, v))
                .setOnClick(R.id.timeChoice2, v -> onTimeChoice2Click(item, v))
                .setOnClick(R.id.timeChoice3, v -> onTimeChoice3Click(item, v))
                .setOnClick(R.id.minTime, v -> onMinTimeClick(item, v))
                .setOnClick(R.id.maxTime, v -> onMaxTimeClick(item, v));
    }

    /**
     * Builds the book list and the insert point from the current rows, then starts a category load
     * whose result goes to onCategoriesLoaded. Book choices are rows of type 0 other than the ALL
     * row: all of them when ALL is selected, otherwise only the selected ones; e.g. rows A and B
     * with [B] selected give [B].
     */
    public void queryCategories() {
        // 取消之前的查询
        if (queryDisposable != null && !queryDisposable.isDisposed()) {
            // Disposing stops delivery from the old subscription; the requestId check in
            // onCategoriesLoaded covers a callback that is already running.
            queryDisposable.dispose();
        }
        // The id is bumped before the early return below, so even a call that starts no query
        // makes any result still in flight stale.
        final int requestId = ++queryId;

        List<String> bookIds = new ArrayList<>();
        int insertPosition = -1;

        // 获取选中的账本ID
        boolean hasAllBooks = selectedBookIds.contains("ID_BILL_BOOK_ALL");
        for (Object item : data) {
            if (item instanceof CategoryChoiceItem) {
                CategoryChoiceItem choiceItem = (CategoryChoiceItem) item;
                if (choiceItem.type == 0) {
                    if (choiceItem.id.equals("ID_BILL_BOOK_ALL")) {
                        continue;
                    }
                    if (hasAllBooks || selectedBookIds.contains(choiceItem.id)) {
                        bookIds.add(choiceItem.id);
                    }
                } else if (choiceItem.id.equals("ID_CATEGORY_TYPE_PAY")) {
                    // The category rows are inserted right after the "pay" type choice; this
                    // relies on the type choices coming after all book choices in data, since
                    // the loop stops here and later books would not be collected.
                    insertPosition = data.indexOf(item) + 1;
                    break;
                }
            }
        }

        // Without a pay type row there is nowhere to put category rows, so no query runs.
        if (insertPosition == -1) {
            return;
        }

        final int finalInsertPosition = insertPosition;
        final Consumer<List<BillUserCategoryEntity>> callback = list ->
                onCategoriesLoaded(requestId, finalInsertPosition, list);

        // 根据类型执行不同查询, 1: 收入, 0: 支出
        int queryType = -1;
        // A type filter applies only when exactly one type id is selected: [INCOME] gives 1 and
        // [PAY] gives 0, while [ALL] or [INCOME, PAY] stay at -1 and load both kinds.
        if (selectedTypeIds.size() == 1) {
            if (selectedTypeIds.contains("ID_CATEGORY_TYPE_INCOME")) {
                queryType = 1;
            } else if (selectedTypeIds.contains("ID_CATEGORY_TYPE_PAY")) {
                queryType = 0;
            }
        }

        if (queryType == -1) {
            // The returned Disposable is kept so that the next call can cancel this load.
            queryDisposable = BillUserCategoryRepository.getInstance().getCategoriesByBooks(bookIds, callback);
        } else {
            queryDisposable = BillUserCategoryRepository.getInstance().getCategoriesByBooksAndType(bookIds, queryType, callback);
        }
    }

    /**
     * Runs on the query callback; every change to data is posted through TaskExecutor.getInstance().post so the list
     * is only modified from there, while the selection fields are written directly here.
     */
    public final void onCategoriesLoaded(int requestId, int insertPosition, List<BillUserCategoryEntity> list) throws Throwable {
        // With an empty result, onCategoryListFailed is posted with insertPosition and the
        // selection lists stay as they are.
        if (!CollectionUtils.isNotEmpty(list)) {
            TaskExecutor.getInstance().post(() -> onCategoryListFailed(insertPosition));
            return;
        }

        List<Object> tempCategoryList = new ArrayList<>();
        List<Object> incomeItems = new ArrayList<>();
        List<Object> payItems = new ArrayList<>();

        // 添加分类头
        incomeItems.add(context.getString(R.string.income_category));
        incomeItems.add(new CategoryChoiceItem(2, "ID_CATEGORY_INCOME_ALL", context.getString(R.string.all)));
        payItems.add(context.getString(R.string.pay_category));
        payItems.add(new CategoryChoiceItem(3, "ID_CATEGORY_PAY_ALL", context.getString(R.string.all)));

        Set<String> uniqueIncomeNames = new HashSet<>();
        Set<String> uniquePayNames = new HashSet<>();
        // Rebuilt from this result: every entity goes in, so entities sharing a name all keep
        // their ids here.
        payCategories.clear();
        incomeCategories.clear();

        List<String> newIncomeIds = new ArrayList<>();
        List<String> newPayIds = new ArrayList<>();
        Set<String> newIncomeNames = new HashSet<>();
        Set<String> newPayNames = new HashSet<>();

        // Entities of type 0 go to pay, any other type to income. Only the first entity with a
        // given name gets a row and, if that name was selected, its id; e.g. "Food" as f1 and f2
        // yields one row with f1, while the category list keeps both. A selected name missing from
        // the result is dropped from the selection.
        for (BillUserCategoryEntity entity : list) {
            // 检查查询是否已被取消
            if (queryId != requestId) {
                return;
            }

            if (entity.getType() == 0) {
                payCategories.add(entity);
                if (uniquePayNames.add(entity.getName())) {
                    if (selectedPayNames.contains(entity.getName())) {
                        newPayNames.add(entity.getName());
                        newPayIds.add(entity.getId());
                    }
                    payItems.add(new CategoryChoiceItem(3, entity.getId(), entity.getName()));
                }
            } else {
                incomeCategories.add(entity);
                if (uniqueIncomeNames.add(entity.getName())) {
                    if (selectedIncomeNames.contains(entity.getName())) {
                        newIncomeNames.add(entity.getName());
                        newIncomeIds.add(entity.getId());
                    }
                    incomeItems.add(new CategoryChoiceItem(2, entity.getId(), entity.getName()));
                }
            }
        }

        // 检查查询是否已被取消
        if (queryId != requestId) {
            return;
        }

        // 更新选中的分类
        {
            // Selection now follows the loaded rows: the ids are those of the first entity for
            // each kept name, and a group with no surviving name falls back to its ALL sentinel.
            selectedIncomeIds.clear();
            selectedIncomeIds.addAll(newIncomeIds);
            selectedIncomeNames.clear();
            selectedIncomeNames.addAll(newIncomeNames);
            selectedPayIds.clear();
            selectedPayIds.addAll(newPayIds);
            selectedPayNames.clear();
            selectedPayNames.addAll(newPayNames);

            if (selectedIncomeIds.isEmpty()) {
                selectedIncomeIds.add("ID_CATEGORY_INCOME_ALL");
            }
            if (selectedPayIds.isEmpty()) {
                selectedPayIds.add("ID_CATEGORY_PAY_ALL");
            }
        }

        // 合并收入和支出项目
        if (incomeItems.size() > 2) {  // 大于2表示除了标题和"全部"还有其他项
            tempCategoryList.addAll(incomeItems);
        }
        if (payItems.size() > 2) {  // 大于2表示除了标题和"全部"还有其他项
            tempCategoryList.addAll(payItems);
        }

        // Neither group has a category, so onCategoryListEmpty is posted with the position just
        // after the pay type choice.
        if (tempCategoryList.isEmpty()) {
            if (insertPosition >= 0) {
                TaskExecutor.getInstance().post(() -> onCategoryListEmpty(insertPosition));
            }
            return;
        }

        // Rows before insertPosition (header, title, books and types up to the pay choice) are
        // copied in front of the new groups now, and the whole list replaces data once the posted
        // task runs; rows after the pay choice are not kept.
        tempCategoryList.addAll(0, data.subList(0, insertPosition));
        TaskExecutor.getInstance().post(() -> onCategoryListLoaded(tempCategoryList));
    }

    /**
     * Rebinds only the first category row carrying the id; used to redraw an ALL row after its
     * selection changes.
     */
    public final void notifyItemChangedById(String id) {
        for (Object item : data) {
            if (item instanceof CategoryChoiceItem) {
                if (((CategoryChoiceItem) item).id.equals(id)) {
                    notifyItemChanged(data.indexOf(item));
                    break;
                }
            }
        }
    }

    /**
     * Posted when both groups came back without categories, with the position just after the pay
     * type choice.
     */
    public final void onCategoryListEmpty(int insertPosition) {
        removeFrom(insertPosition);
    }

    public final void onCategoryListLoaded(List<Object> tempCategoryList) {
        setData(tempCategoryList);
    }

    /**
     * Posted when the query returned nothing; it takes the same position as onCategoryListEmpty.
     */
    public final void onCategoryListFailed(int insertPosition) {
        removeFrom(insertPosition);
    }

    // 0: 账本, 1: 收支类型, 2: 收入分类, 3: 支出分类
    public final void onCategoryChoiceClick(CategoryChoiceItem item, ViewHelper helper, View v) {
        // Book and type taps pass true to requery, because they change which categories are
        // loaded; category taps only edit the selection.
        switch (item.type) {
            case 0:
                toggleSelection(helper, item, selectedBookIds, "ID_BILL_BOOK_ALL", true);
                break;
            case 1:
                toggleSelection(helper, item, selectedTypeIds, "ID_CATEGORY_TYPE_ALL", true);
                break;
            case 2:
                toggleSelection(helper, item, selectedIncomeIds, "ID_CATEGORY_INCOME_ALL", false);
                break;
            case 3:
                toggleSelection(helper, item, selectedPayIds, "ID_CATEGORY_PAY_ALL", false);
                break;
        }
    }

    /**
     * Tapping a selected ALL does nothing, so a group is never emptied. Tapping another selected
     * id removes it and, if the list empties, puts ALL back and redraws it. Tapping an unselected
     * ALL clears the list and redraws each cleared row; tapping any other unselected id removes
     * ALL if present. E.g. [ALL], tap X gives [X]; tap X again gives [] and then [ALL]. Names
     * follow the ids only for the income and pay groups.
     */
    public final void toggleSelection(ViewHelper helper, CategoryChoiceItem item, List<String> selectedList,
                                      String allId, boolean needRequestData) {
        if (selectedList.contains(item.id)) {
            if (item.id.equals(allId)) {
                return;
            }
            selectedList.remove(item.id);
            if (selectedList.isEmpty()) {
                selectedList.add(allId);
                notifyItemChangedById(allId);
            }
            if (allId.equals("ID_CATEGORY_INCOME_ALL")) {
                selectedIncomeNames.remove(item.name);
            } else if (allId.equals("ID_CATEGORY_PAY_ALL")) {
                selectedPayNames.remove(item.name);
            }
        } else {
            if (item.id.equals(allId)) {
                clearSelection(selectedList);
                if (allId.equals("ID_CATEGORY_INCOME_ALL")) {
                    selectedIncomeNames.clear();
                } else if (allId.equals("ID_CATEGORY_PAY_ALL")) {
                    selectedPayNames.clear();
                }
            } else if (selectedList.contains(allId)) {
                selectedList.remove(allId);
                notifyItemChangedById(allId);
                if (allId.equals("ID_CATEGORY_INCOME_ALL")) {
                    // Tapping ALL adds its label, the R.string.all text, to the names at the end
                    // of this method; it is taken out here once a real category replaces ALL.
                    selectedIncomeNames.remove(context.getString(R.string.all));
                } else if (allId.equals("ID_CATEGORY_PAY_ALL")) {
                    selectedPayNames.remove(context.getString(R.string.all));
                }
            }
            selectedList.add(item.id);
            if (allId.equals("ID_CATEGORY_INCOME_ALL")) {
                selectedIncomeNames.add(item.name);
            } else if (allId.equals("ID_CATEGORY_PAY_ALL")) {
                selectedPayNames.add(item.name);
            }
        }

        // Redraws the tapped row, which also reattaches its click listener.
        bindCategoryChoice(helper, item);

        // 如果需要，重新查询分类
        if (needRequestData) {
            queryCategories();
        }
    }

    public final void clearSelection(List<String> ids) {
        // Works on a copy so that the list can be emptied first; every row whose id was in the
        // list is redrawn, with no break, so rows sharing an id all refresh.
        List<String> copy = new ArrayList<>(ids);
        ids.clear();
        for (String id : copy) {
            for (int i = 0; i < data.size(); i++) {
                Object item = data.get(i);
                if (item instanceof CategoryChoiceItem) {
                    if (((CategoryChoiceItem) item).id.equals(id)) {
                        notifyItemChanged(i);
                    }
                }
            }
        }
    }

    /**
     * 保存当前状态
     */
    public void saveSelection() {
        // Assumes data is not empty; unlike restoreState there is no check here.
        Object item = data.get(0);
        // Without a FilterHeaderItem at row 0, initialFilter keeps its previous contents.
        if (item instanceof FilterHeaderItem) {
            initialFilter.copyFrom((FilterHeaderItem) item);
        }
        // The saved collections are final, so they are cleared and refilled in place.
        savedIncomeNames.clear();
        savedIncomeNames.addAll(selectedIncomeNames);
        savedPayNames.clear();
        savedPayNames.addAll(selectedPayNames);
        savedBookIds.clear();
        savedBookIds.addAll(selectedBookIds);
        savedTypeIds.clear();
        savedTypeIds.addAll(selectedTypeIds);
        savedIncomeIds.clear();
        savedIncomeIds.addAll(selectedIncomeIds);
        savedPayIds.clear();
        savedPayIds.addAll(selectedPayIds);
    }

    /**
     * 还原到保存的选择
     */
    public void restoreSelection() {
        // With no rows nothing is restored, not even the id lists. After a restore the full redraw
        // and the requery are both needed, since restored books or types may call for other
        // categories; the requery then keeps restored names only if they still exist.
        if (!data.isEmpty()) {
            Object item = data.get(0);
            if (item instanceof FilterHeaderItem) {
                ((FilterHeaderItem) item).copyFrom(initialFilter);
            }

            selectedBookIds.clear();
            selectedBookIds.addAll(savedBookIds);
            selectedTypeIds.clear();
            selectedTypeIds.addAll(savedTypeIds);
            selectedIncomeIds.clear();
            selectedIncomeIds.addAll(savedIncomeIds);
            selectedPayIds.clear();
            selectedPayIds.addAll(savedPayIds);
            selectedIncomeNames.clear();
            selectedIncomeNames.addAll(savedIncomeNames);
            selectedPayNames.clear();
            selectedPayNames.addAll(savedPayNames);

            notifyDataSetChanged();
            queryCategories();
        }
    }

    public void releasePickers() {
        // Each picker is null until row 0 has been bound.
        if (yearPicker != null) {
            yearPicker.release();
        }
        if (monthPicker != null) {
            monthPicker.release();
        }
        if (dayPicker != null) {
            dayPicker.release();
        }
    }

    /**
     * 重置为默认状态
     */
    public void resetFilter() {
        // Returns every group to its ALL sentinel and the header to no money chip, zero amounts,
        // no picker and no dates, then redraws and requeries. data.get(0) is read unguarded, so
        // the list must hold at least one row.
        selectedIncomeNames.clear();
        selectedPayNames.clear();
        selectedBookIds.clear();
        selectedTypeIds.clear();
        selectedIncomeIds.clear();
        selectedPayIds.clear();

        selectedBookIds.add("ID_BILL_BOOK_ALL");
        selectedTypeIds.add("ID_CATEGORY_TYPE_ALL");
        selectedIncomeIds.add("ID_CATEGORY_INCOME_ALL");
        selectedPayIds.add("ID_CATEGORY_PAY_ALL");

        Object item = data.get(0);
        if (item instanceof FilterHeaderItem) {
            FilterHeaderItem filterItem = (FilterHeaderItem) item;
            filterItem.moneyChoice = 0;
            filterItem.minMoney = 0;
            filterItem.maxMoney = 0;
            filterItem.timeChoice = 0;
            filterItem.minDate = null;
            filterItem.maxDate = null;
        }

        notifyDataSetChanged();
        queryCategories();
    }

    /**
     * Chip styling comes first, then the boxes: a min of 0 shows empty, or "0" when chip 1 is
     * active, and a max of 0 shows empty. Whole amounts drop decimals and others keep two: 500.0
     * becomes "500" since 50000 % 100 is 0, while 12.5 becomes "12.50" since 1250 % 100 is 50.
     */
    public final void bindMoneyText(ViewHelper helper, FilterHeaderItem item) {
        bindMoneyChoice(helper, item);

        BigDecimal bigDecimal;
        String minMoneyText = "";
        if (item.minMoney == 0) {
            if (item.moneyChoice == 1) {
                minMoneyText = "0";
            }
        } else if ((item.minMoney * 100d) % 100 == 0) {
            bigDecimal = BigDecimal.valueOf(item.minMoney);
            minMoneyText = String.format(Locale.getDefault(), "%d", bigDecimal.longValue());
        } else {
            minMoneyText = String.format(Locale.getDefault(), "%.2f", item.minMoney);
        }
        String maxMoneyText = "";
        if (item.maxMoney != 0) {
            if ((item.maxMoney * 100d) % 100 == 0) {
                bigDecimal = BigDecimal.valueOf(item.maxMoney);
                maxMoneyText = String.format(Locale.getDefault(), "%d", bigDecimal.longValue());
            } else {
                maxMoneyText = String.format(Locale.getDefault(), "%.2f", item.maxMoney);
            }
        }
        helper.setText(R.id.minMoney, minMoneyText)
                .setText(R.id.maxMoney, maxMoneyText);
    }

    /**
     * A missing date shows the prompt in grey; otherwise the stored date is reparsed and shown in
     * the year-month-day pattern. The field being edited (timeChoice 1 start, 2 end) gets the
     * green background, and its text turns green once it holds a date.
     */
    public final void bindTimeRange(ViewHelper helper, FilterHeaderItem item) {
        helper.setText(R.id.minTime, TextUtils.isEmpty(item.minDate) ?
                        context.getString(R.string.please_select_start_date) :
                        DateUtils.formatMillis(DateUtils.parseMillis(item.minDate), "yyyy年MM月dd日"))
                .setText(R.id.maxTime, TextUtils.isEmpty(item.maxDate) ?
                        context.getString(R.string.please_select_end_date) :
                        DateUtils.formatMillis(DateUtils.parseMillis(item.maxDate), "yyyy年MM月dd日"))
                .setBackgroundResource(R.id.minTime, item.timeChoice == 1 ?
                        R.drawable.shape_ebf8ec_5 : R.drawable.shape_f4f4f4_5)
                .setBackgroundResource(R.id.maxTime, item.timeChoice == 2 ?
                        R.drawable.shape_ebf8ec_5 : R.drawable.shape_f4f4f4_5)
                .setTextColorResource(R.id.minTime, TextUtils.isEmpty(item.minDate) ?
                        R.color.color_cccccc : item.timeChoice == 1 ?
                        R.color.color_57b37f : R.color.color_252525)
                .setTextColorResource(R.id.maxTime, TextUtils.isEmpty(item.maxDate) ?
                        R.color.color_cccccc : item.timeChoice == 2 ?
                        R.color.color_57b37f : R.color.color_252525);
    }

    /**
     * Chip n is highlighted when moneyChoice equals n, so 0 highlights none.
     */
    public final void bindMoneyChoice(ViewHelper helper, FilterHeaderItem item) {
        helper.setBackgroundResource(R.id.moneyChoice1, item.moneyChoice == 1 ?
                        R.drawable.shape_ebf8ec_5 : R.drawable.shape_f4f4f4_5)
                .setBackgroundResource(R.id.moneyChoice2, item.moneyChoice == 2 ?
                        R.drawable.shape_ebf8ec_5 : R.drawable.shape_f4f4f4_5)
                .setBackgroundResource(R.id.moneyChoice3, item.moneyChoice == 3 ?
                        R.drawable.shape_ebf8ec_5 : R.drawable.shape_f4f4f4_5)
                .setBackgroundResource(R.id.moneyChoice4, item.moneyChoice == 4 ?
                        R.drawable.shape_ebf8ec_5 : R.drawable.shape_f4f4f4_5)
                .setBackgroundResource(R.id.moneyChoice5, item.moneyChoice == 5 ?
                        R.drawable.shape_ebf8ec_5 : R.drawable.shape_f4f4f4_5)
                .setTextColorResource(R.id.moneyChoice1, item.moneyChoice == 1 ?
                        R.color.color_57b37f : R.color.color_252525)
                .setTextColorResource(R.id.moneyChoice2, item.moneyChoice == 2 ?
                        R.color.color_57b37f : R.color.color_252525)
                .setTextColorResource(R.id.moneyChoice3, item.moneyChoice == 3 ?
                        R.color.color_57b37f : R.color.color_252525)
                .setTextColorResource(R.id.moneyChoice4, item.moneyChoice == 4 ?
                        R.color.color_57b37f : R.color.color_252525)
                .setTextColorResource(R.id.moneyChoice5, item.moneyChoice == 5 ?
                        R.color.color_57b37f : R.color.color_252525);
    }

    /**
     * A shortcut is highlighted only with no picker open, minDate equal to its date and maxDate
     * equal to today; because today is recomputed on each full bind, a range set on an earlier day
     * stops being highlighted. Needs bindFilterItem to have filled today and dateShortcuts.
     */
    public final void bindTimeChoice(ViewHelper helper, FilterHeaderItem item) {
        helper.setBackgroundResource(R.id.timeChoice1, item.timeChoice == 0 &&
                        dateShortcuts[0].equals(item.minDate) &&
                        today.equals(item.maxDate) ?
                        R.drawable.shape_ebf8ec_5 : R.drawable.shape_f4f4f4_5)
                .setBackgroundResource(R.id.timeChoice2, item.timeChoice == 0 &&
                        dateShortcuts[1].equals(item.minDate) &&
                        today.equals(item.maxDate) ?
                        R.drawable.shape_ebf8ec_5 : R.drawable.shape_f4f4f4_5)
                .setBackgroundResource(R.id.timeChoice3, item.timeChoice == 0 &&
                        dateShortcuts[2].equals(item.minDate) &&
                        today.equals(item.maxDate) ?
                        R.drawable.shape_ebf8ec_5 : R.drawable.shape_f4f4f4_5)
                .setTextColorResource(R.id.timeChoice1, item.timeChoice == 0 &&
                        dateShortcuts[0].equals(item.minDate) &&
                        today.equals(item.maxDate) ?
                        R.color.color_57b37f : R.color.color_252525)
                .setTextColorResource(R.id.timeChoice2, item.timeChoice == 0 &&
                        dateShortcuts[1].equals(item.minDate) &&
                        today.equals(item.maxDate) ?
                        R.color.color_57b37f : R.color.color_252525)
                .setTextColorResource(R.id.timeChoice3, item.timeChoice == 0 &&
                        dateShortcuts[2].equals(item.minDate) &&
                        today.equals(item.maxDate) ?
                        R.color.color_57b37f : R.color.color_252525);
        bindTimeRange(helper, item);
        // The picker group shows only while a start or end date is being edited, and only then are
        // the picker lists filled.
        helper.setVisible(R.id.groupDatePicker, item.timeChoice != 0);
        if (item.timeChoice != 0) {
            fillDatePickers(helper, item);
        }
    }

    /**
     * The edited field's date, or today when that is empty, sets the year and month pickers; "-"
     * is turned into "/" so that either separator splits into year, month and day, and at least
     * three numeric parts are required.
     */
    public final void fillDatePickers(ViewHelper helper, FilterHeaderItem item) {
        yearPicker = (PickerView) helper.findView(R.id.yearPicker);
        monthPicker = (PickerView) helper.findView(R.id.monthPicker);
        dayPicker = (PickerView) helper.findView(R.id.dayPicker);

        // 1. 计算初始选中的年月日
        String dateToShow;
        if (item.timeChoice == 1) {
            dateToShow = item.minDate;
        } else {
            dateToShow = item.maxDate;
        }
        if (TextUtils.isEmpty(dateToShow)) {
            dateToShow = today;
        }
        String[] dateParts = dateToShow.replace("-", "/").split("/");
        selectedYear = Integer.parseInt(dateParts[0]);
        selectedMonth = Integer.parseInt(dateParts[1]);
        selectedDay = Integer.parseInt(dateParts[2]);

        // 2. 填充年和月的数据列表（天数每次选择月时动态更新）
        List<PickerItem> years = new ArrayList<>();
        int yearSelectedIndex = 0;
        // Years run from 1970 to 2099; a year outside that range leaves index 0, the first year,
        // selected.
        for (int y = 1970; y <= 2099; y++) {
            String yearStr = context.getString(R.string._year, y);
            years.add(new PickerTextItem(yearStr));
            if (y == selectedYear) {
                yearSelectedIndex = years.size() - 1;
            }
        }
        yearPicker.setDataList(years);
        yearPicker.setSelected(yearSelectedIndex);

        List<PickerItem> months = new ArrayList<>();
        for (int m = 1; m <= 12; m++) {
            String monthStr = context.getString(R.string._month, m);
            months.add(new PickerTextItem(monthStr));
        }
        monthPicker.setDataList(months);
        // Month m sits at index m - 1.
        monthPicker.setSelected(selectedMonth - 1);
    }

    /**
     * A row is highlighted when its id is in the list for its type; a type outside 0 to 3 gets its
     * text but no styling.
     */
    public final void bindCategoryChoice(ViewHelper helper, CategoryChoiceItem item) {
        helper.setText(R.id.choice, item.name);

        switch (item.type) {
            case 0:
                helper.setBackgroundResource(R.id.choice, selectedBookIds.contains(item.id) ?
                                R.drawable.shape_ebf8ec_5 : R.drawable.shape_f4f4f4_5)
                        .setTextColorResource(R.id.choice, selectedBookIds.contains(item.id) ?
                                R.color.color_57b37f : R.color.color_252525);
                break;
            case 1:
                helper.setBackgroundResource(R.id.choice, selectedTypeIds.contains(item.id) ?
                                R.drawable.shape_ebf8ec_5 : R.drawable.shape_f4f4f4_5)
                        .setTextColorResource(R.id.choice, selectedTypeIds.contains(item.id) ?
                                R.color.color_57b37f : R.color.color_252525);
                break;
            case 2:
                helper.setBackgroundResource(R.id.choice, selectedIncomeIds.contains(item.id) ?
                                R.drawable.shape_ebf8ec_5 : R.drawable.shape_f4f4f4_5)
                        .setTextColorResource(R.id.choice, selectedIncomeIds.contains(item.id) ?
                                R.color.color_57b37f : R.color.color_252525);
                break;
            case 3:
                helper.setBackgroundResource(R.id.choice, selectedPayIds.contains(item.id) ?
                                R.drawable.shape_ebf8ec_5 : R.drawable.shape_f4f4f4_5)
                        .setTextColorResource(R.id.choice, selectedPayIds.contains(item.id) ?
                                R.color.color_57b37f : R.color.color_252525);
                break;
        }

        helper.setOnClick(R.id.choice, v -> onCategoryChoiceClick(item, helper, v));
    }

    private void bindTitle(ViewHelper helper, String title) {
        helper.setText(R.id.title, title);
    }

    /**
     * 更新日期选择的UI
     */
    public final void updateDateSelection(ViewHelper helper, FilterHeaderItem item) {
        // Writes only the field being edited, with month and day padded to two digits (month 3
        // gives "03") and "/" as separator, which fillDatePickers splits back. Only the two date
        // fields are redrawn afterwards, not the shortcut chips.
        if (item.timeChoice == 1) {
            item.minDate = String.format(Locale.getDefault(), "%d/%02d/%02d", selectedYear, selectedMonth, selectedDay);
        } else if (item.timeChoice == 2) {
            item.maxDate = String.format(Locale.getDefault(), "%d/%02d/%02d", selectedYear, selectedMonth, selectedDay);
        }
        bindTimeRange(helper, item);
    }

    /**
     * 选择快捷日期
     */
    public final void selectDateShortcut(FilterHeaderItem item, int choiceId) {
        // Ids 0 to 2 are shortcuts, 3 the start field and 4 the end field. Tapping the field
        // already open clears both dates and closes the picker; tapping the other field switches
        // editing and keeps the dates. A shortcut tap sets [shortcut, today], e.g. id 1 gives
        // today minus 3 days up to today, or clears both if that range is already set, and always
        // closes the picker.
        if (choiceId == 3) { // 选择开始日期
            if (item.timeChoice == 1) {
                item.minDate = null;
                item.maxDate = null;
                item.timeChoice = 0;
            } else {
                item.timeChoice = 1;
            }
        } else if (choiceId == 4) { // 选择结束日期
            if (item.timeChoice == 2) {
                item.minDate = null;
                item.maxDate = null;
                item.timeChoice = 0;
            } else {
                item.timeChoice = 2;
            }
        } else { // 选择预设日期
            if (item.timeChoice == 0
                    && dateShortcuts[choiceId].equals(item.minDate)
                    && today.equals(item.maxDate)) {
                item.minDate = null;
                item.maxDate = null;
            } else {
                item.minDate = dateShortcuts[choiceId];
                item.maxDate = today;
            }
            item.timeChoice = 0;
        }

        // The payload refresh redraws only the chips, date fields and pickers of row 0.
        notifyItemChanged(0, PAYLOAD_REFRESH_DATE);
    }

    /**
     * 选择金额范围
     */
    public final void selectMoneyRange(FilterHeaderItem item, int choiceId) {
        // choiceId 0 to 4 indexes moneyRanges, and tapping the active chip clears it; e.g.
        // choiceId 2 gives moneyChoice 3 with min 500 and max 1000.
        if (item.moneyChoice == choiceId + 1) {
            item.moneyChoice = 0;
            item.minMoney = 0;
            item.maxMoney = 0;
        } else {
            item.moneyChoice = choiceId + 1;
            int[] range = moneyRanges[choiceId];
            item.minMoney = range[0];
            item.maxMoney = range[1];
        }

        // Rewriting the boxes goes through the watchers, which see unchanged values and keep the
        // chip.
        notifyItemChanged(0, PAYLOAD_SET_MONEY);
    }

    public final void onMoneyChoice1Click(FilterHeaderItem item, View v) {
        selectMoneyRange(item, 0);
    }

    public final void onMoneyChoice2Click(FilterHeaderItem item, View v) {
        selectMoneyRange(item, 1);
    }

    public final void onMoneyChoice3Click(FilterHeaderItem item, View v) {
        selectMoneyRange(item, 2);
    }

    public final void onMoneyChoice4Click(FilterHeaderItem item, View v) {
        selectMoneyRange(item, 3);
    }

    public final void onMoneyChoice5Click(FilterHeaderItem item, View v) {
        selectMoneyRange(item, 4);
    }

    /**
     * Buttons 1 to 3 select the shortcuts for 1, 3 and 6 days back.
     */
    public final void onTimeChoice1Click(FilterHeaderItem item, View v) {
        selectDateShortcut(item, 0);
    }

    public final void onTimeChoice2Click(FilterHeaderItem item, View v) {
        selectDateShortcut(item, 1);
    }

    public final void onTimeChoice3Click(FilterHeaderItem item, View v) {
        selectDateShortcut(item, 2);
    }

    /**
     * The start and end fields use ids 3 and 4, which open or close the picker for that field.
     */
    public final void onMinTimeClick(FilterHeaderItem item, View view) {
        selectDateShortcut(item, 3);
    }

    public final void onMaxTimeClick(FilterHeaderItem item, View view) {
        selectDateShortcut(item, 4);
    }

    public final void onYearSelected(ViewHelper helper, FilterHeaderItem item,
                                     PickerView view, PickerItem pickerItem, int position) {
        // The label is built from the _year string; removing the base_year text must leave only
        // digits, or parseInt throws.
        selectedYear = Integer.parseInt(pickerItem.getText().replace(context.getString(R.string.base_year), ""));
        updateDateSelection(helper, item);
    }

    public final void onMonthSelected(ViewHelper helper, FilterHeaderItem item,
                                      PickerView view, PickerItem pickerItem, int position) {
        // Rebuilds the day list for the chosen year and month, then clamps the day: day 31 moved
        // to a 30-day month becomes 30.
        selectedMonth = Integer.parseInt(pickerItem.getText().replace(context.getString(R.string.base_month), ""));

        List<PickerItem> days = new ArrayList<>();
        int daysInMonth = DateUtils.getDaysInMonth(selectedYear, selectedMonth);
        for (int d = 1; d <= daysInMonth; d++) {
            String dayStr = context.getString(R.string._day_1, d);
            days.add(new PickerTextItem(dayStr));
        }
        dayPicker.setDataList(days);

        if (selectedDay > daysInMonth) {
            selectedDay = daysInMonth;
        }
        dayPicker.setSelected(selectedDay - 1);

        updateDateSelection(helper, item);
    }

    public final void onDaySelected(ViewHelper helper, FilterHeaderItem item,
                                    PickerView view, PickerItem pickerItem, int position) {
        // Parses the day label in the same way as the year and month labels.
        selectedDay = Integer.parseInt(pickerItem.getText().replace(context.getString(R.string.base_day), ""));
        updateDateSelection(helper, item);
    }

    public List<String> getSelectedBillBookIds() {
        // A copy without the sentinel, so ALL selected yields an empty list.
        List<String> result = new ArrayList<>(selectedBookIds);
        result.remove("ID_BILL_BOOK_ALL");
        return result;
    }

    // 1: 收入, 0: 支出, -1: 全部
    public int getSelectedType() {
        int type = -1;
        if (selectedTypeIds.contains("ID_CATEGORY_TYPE_ALL")) {
            return type;
        }
        if (selectedTypeIds.contains("ID_CATEGORY_TYPE_INCOME")) {
            type = 1;
        }
        if (selectedTypeIds.contains("ID_CATEGORY_TYPE_PAY")) {
            // Pay alone gives 0, but pay together with income turns 1 back into -1; a list with
            // neither type id also returns -1.
            type = type == 1 ? -1 : 0;
        }
        return type;
    }

    //按名字匹配选中的分类,返回其ID用于请求
    public List<String> getSelectedIncomeIds() {
        // ALL yields an empty list. Otherwise each selected name expands to every loaded entity
        // with that name, e.g. "Food" as f1 and f2 gives both ids; the order follows the HashSet
        // and is unspecified.
        List<String> list = new ArrayList<>();
        if (!selectedIncomeIds.contains("ID_CATEGORY_INCOME_ALL")) {
            for (String name : selectedIncomeNames) {
                for (BillUserCategoryEntity category : incomeCategories) {
                    if (name.equals(category.getName())) {
                        list.add(category.getId());
                    }
                }
            }
        }
        return list;
    }

    public List<String> getSelectedPayIds() {
        // Same as getSelectedIncomeIds, but over the pay names and payCategories.
        List<String> list = new ArrayList<>();
        if (!selectedPayIds.contains("ID_CATEGORY_PAY_ALL")) {
            for (String name : selectedPayNames) {
                for (BillUserCategoryEntity category : payCategories) {
                    if (name.equals(category.getName())) {
                        list.add(category.getId());
                    }
                }
            }
        }
        return list;
    }
}
