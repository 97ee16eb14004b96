/*
 * Drives a day-grouped bill list in a RecyclerView. convert picks a binder by view type. Bill rows
 * get spacing from their neighbours' view types and optional search highlighting, and tapping a
 * row opens a reused detail popup. Deletions arrive over RxBus on the main thread: deleteItem
 * removes the row, adjusts or drops its day header, and shows a placeholder when the list empties.
 * The constructor subscribes this adapter to the bus, so release must be called to unsubscribe and
 * close the popup.
 */
package accounting;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.dorrivo.notes.R;
import com.dorrivo.notes.db.entity.BillItemCombination;
import com.dorrivo.notes.db.entity.BillItemEntity;

import app.core.EventNames;
import app.model2.PlaceholderItem;
import app.bill.BillSectionItem;
import app.touch.ItemTouchCallback;
import app.ui.SimpleRecyclerAdapter;
import app.ui.ViewHelper;
import app.ui2.EventBusUtils;
import androidx.core.content.ContextCompat;
import app.todo.item.BudgetStyler;
import app.todo.item.EmptyViewHelper;
import popup.AccountingDetailPopup;

import net.evmedor.androidbaseconfig.widget.rich.RichTextView;

/**
 * The list mixes BillSectionItem headers (type 0), bill rows and a PlaceholderItem (type 2) shown
 * when nothing is left.
 */
public class BillItemAdapter extends SimpleRecyclerAdapter<Object> implements ItemTouchCallback.Listener {

    /**
     * When true, bindItem fills and shows the ledger view; when false, bindItem leaves that view
     * untouched.
     */
    public boolean showLedger;
    public boolean showDate;
    public boolean enableCheckDetail = true;
    /**
     * Passed unchanged to BudgetStyler when binding day headers.
     */
    public int infoType;
    /**
     * Selects which view search highlighting applies to: 0 the description, 1 the name, any other
     * value neither.
     */
    public int searchType;
    public String searchContent;
    /**
     * When true, deleteItem appends a PlaceholderItem once the last item has been removed.
     */
    public boolean autoShowNoDataUI = true;
    /**
     * Created on the first tap and reused for later taps; release dismisses it.
     */
    public AccountingDetailPopup dialog;

    public BillItemAdapter(Context context) {
        super(context, new AccountingListTypeResolver());

        // Registering here is what lets deleteItem receive ACCOUNTING_DELETE_ITEM posts; release
        // undoes it.
        EventBusUtils.registerSafely(this);

        setOnItemClickListener((view, position) -> onItemClick(context, view, position));
    }

    @Override
    public boolean canDrag(int position) {
        // Only day headers (type 0) report as draggable; every other row returns false.
        int viewType = getItemViewType(position);

        return viewType == 0;
    }

    @Override
    public void onItemSwipe(RecyclerView.ViewHolder viewHolder, int position, float dx, float dy) {

    }

    /**
     * Walks the list once and collects one contiguous range to remove, starting at either the
     * bill's day header or the bill itself. A header whose next-but-one item is another header, or
     * which sits in the last two slots, holds only this bill, so the header goes too. Otherwise
     * the header's pay or income total is reduced by the bill's money and redrawn. Example: in
     * [H1, B1, H2, B2, B3], deleting B1 removes positions 0–1, while deleting B2 lowers H2's total
     * and removes only position 3.
     */
    @Subscribe(tags = {@Tag("ACCOUNTING_DELETE_ITEM")}, thread = EventThread.MAIN_THREAD)
    public void deleteItem(BillItemEntity billItemEntity) {
        int startPosition = -1;
        int removeCount = 0;

        for (int i = 0; i < data.size(); i++) {
            Object o = data.get(i);

            if (o instanceof BillSectionItem) {
                BillSectionItem dateInfo = (BillSectionItem) o;

                if (dateInfo.date.equals(billItemEntity.getRecordTimeDate())) {
                    // The size test comes first so data.get(i + 2) is never read past the end of
                    // the list.
                    if (i >= data.size() - 2 || data.get(i + 2) instanceof BillSectionItem) {
                        startPosition = i;
                        removeCount++;
                    } else {
                        if (billItemEntity.isPay()) {
                            dateInfo.pay -= billItemEntity.getMoney();
                        } else {
                            dateInfo.income -= billItemEntity.getMoney();
                        }

                        notifyItemChanged(i);
                    }
                }
            } else if (o instanceof BillItemEntity) {
                BillItemEntity bill = (BillItemEntity) o;

                if (bill.getId().equals(billItemEntity.getId())) {
                    if (startPosition == -1) {
                        startPosition = i;
                    }
                    removeCount++;
                    // The scan ends at the matching bill; nothing after it is inspected.
                    break;
                }
            }
        }

        if (startPosition != -1) {
            removeRange(startPosition, removeCount);

            // Posts EventNames.LOCK on the REFRESH_SEARCH_COUNT tag after any removal.
            RxBus.get().post("REFRESH_SEARCH_COUNT", EventNames.LOCK);

            if (autoShowNoDataUI && data.isEmpty()) {
                add(new PlaceholderItem());
            }
        }
    }

    @Override
    public void convert(int holderId, ViewHelper helper, Object data) {
        if (holderId == 0) {
            BillSectionItem dateInfo = (BillSectionItem) data;

            BudgetStyler.bindSectionWithType(helper, dateInfo, infoType);
        } else if (holderId == 2) {
            EmptyViewHelper.bindNoDataWithMargins(context, helper.findView(R.id.root),
                    context.getString(R.string.current_not_bill_record), R.dimen.dp_40, R.dimen.dp_20);
            helper.setVisible(R.id.root, true);
        } else {
            bindItem(helper, (BillItemCombination) data);
        }
    }

    public final void bindItem(ViewHelper helper, BillItemCombination item) {
        // Top padding is larger for the first row under a header. Bottom padding is larger for the
        // last row of a day or of the list, which keeps day groups apart.
        if (getItemViewType(helper.index - 1) == 0) {
            helper.setPaddingTop(R.id.root, context.getResources().getDimensionPixelSize(R.dimen.dp_15));
        } else {
            helper.setPaddingTop(R.id.root, context.getResources().getDimensionPixelSize(R.dimen.dp_12));
        }

        if (helper.index != data.size() - 1 && getItemViewType(helper.index + 1) != 0) {
            helper.setPaddingBottom(R.id.root, context.getResources().getDimensionPixelSize(R.dimen.dp_12));
        } else {
            helper.setPaddingBottom(R.id.root, context.getResources().getDimensionPixelSize(R.dimen.dp_24));
        }

        BudgetStyler.bindItemWithDate(context, helper, item, showDate);

        if (showLedger) {
            helper.setText(R.id.ledger, item.getBillBookName()).setVisible(R.id.ledger, true);
        }

        // In search mode, the matched text is highlighted in the view chosen by searchType, and
        // the record time is shown with its dashes turned into slashes.
        if (!TextUtils.isEmpty(searchContent)) {
            RichTextView richTextView = null;

            if (searchType == 0) {
                richTextView = helper.findView(R.id.description);
            } else if (searchType == 1) {
                richTextView = helper.findView(R.id.name);
            }

            if (richTextView != null) {
                richTextView.highlightWithColors(searchContent, ContextCompat.getColor(context, R.color.color_57b37f), ContextCompat.getColor(context, R.color.white));
            }

            helper.setText(R.id.time, item.getRecordTime().replace("-", "/"));
        }
    }

    public final void onItemClick(Context context, View view, int position) {
        // The fast-click guard drops repeated taps. Only bill rows open details, anchored on the
        // activity's decor view when the context is an Activity and on the tapped view otherwise.
        if (enableCheckDetail && !this.helper.isFastClick("click item")) {
            Object o = data.get(position);

            if (o instanceof BillItemCombination) {
                if (context instanceof Activity) {
                    View content = ((Activity) context).getWindow().getDecorView();

                    showItemDetail(content, (BillItemCombination) o);
                } else {
                    showItemDetail(view, (BillItemCombination) o);
                }
            }
        }
    }

    public final void showItemDetail(View dialogContent, BillItemCombination billItemCombination) {
        if (dialog == null) {
            dialog = new AccountingDetailPopup(context);
        }

        dialog.bindBillItem(dialogContent, billItemCombination);
    }


    /**
     * Needed because the constructor registered with the bus; it also tears down the popup if one
     * was created.
     */
    public void release() {
        EventBusUtils.unregisterSafely(this);

        if (dialog != null) {
            dialog.refreshResources();
            dialog.dismiss();
        }
    }

    public void setAutoShowNoDataUI(boolean autoShowNoDataUI) {
        this.autoShowNoDataUI = autoShowNoDataUI;
    }

    public void setEnableCheckDetail(boolean enableCheckDetail) {
        this.enableCheckDetail = enableCheckDetail;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public void setShowDate(boolean showDate) {
        this.showDate = showDate;
    }

    public void setInfoType(int showInfoType) {
        infoType = showInfoType;
    }

    public void setShowLedger(boolean showLedger) {
        this.showLedger = showLedger;
    }
}
