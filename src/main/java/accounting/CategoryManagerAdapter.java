/*
 * Manages one bill book's categories of a single kind (isPay, stored as type 0 or 1) and runs add,
 * edit and delete through popups that are created once and reused. Each row's more button opens a
 * delete/edit menu, and adds and edits pass a duplicate-name check against the repository before
 * saving. Deleting a category that still has bill entries first asks whether to delete those
 * entries or move them. The category itself goes only after the repository reports a positive
 * count. Repository callbacks update the list and tell CategoryCountListener when the count
 * changed.
 */
package accounting;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.core.EventNames;
import app.core.VipTipHelper;
import app.image.ImageLoader;
import app.popup.CenterChoosePopup;
import app.popup.MessagePopup;
import model.BottomChoiceItem;
import app.repository.BillItemRepository;
import app.repository.BillUserCategoryRepository;
import app.ui.SimpleRecyclerAdapter;
import app.ui.ViewHelper;
import app.ui2.ClickUtils;
import app.ui2.CollectionUtils;
import app.ui2.EventBusUtils;
import app.ui2.ToastUtil;
import account.UserManager;

import com.dorrivo.notes.R;
import com.dorrivo.notes.db.entity.BillBookEntity;
import com.dorrivo.notes.db.entity.BillIconEntity;
import com.dorrivo.notes.db.entity.BillItemEntity;
import com.dorrivo.notes.db.entity.BillUserCategoryEntity;

import java.util.ArrayList;
import java.util.List;

import popup.BillCategoryPopup;
import popup.MoveBillPopup;

public class CategoryManagerAdapter extends SimpleRecyclerAdapter<BillUserCategoryEntity> {

    /**
     * Scopes every query and every new category to this book.
     */
    public final BillBookEntity billBook;
    /**
     * Converted to the repository type code: 0 when true, 1 when false.
     */
    public final boolean isPay;
    /**
     * Optional; called after each row is added or removed.
     */
    public CategoryCountListener itemCountListener;
    /**
     * These popups are built on first use and kept; their listeners are set again on each show
     * because they capture the current item and position.
     */
    public BillCategoryPopup inputDialog;
    public MessagePopup confirmDialog;
    public CenterChoosePopup actionMenu;
    public MoveBillPopup moveDialog;

    public CategoryManagerAdapter(Context context, BillBookEntity billBook, boolean isPay) {
        super(context, R.layout.item_accounting_category_manager);
        this.billBook = billBook;
        this.isPay = isPay;
    }

    @Override
    public void convert(int viewType, ViewHelper holder, BillUserCategoryEntity data) {
        ImageLoader.loadUrlWithPlaceholder(context,
                (ImageView) holder.findView(R.id.icon),
                data.getIconFilePath(context),
                R.drawable.icon_category_moren);
        holder.setText(R.id.name, data.getName());
        // The handler reads holder.index when tapped, so the menu acts on the row's current
        // position.
        holder.setOnClick(R.id.more, v -> {
            onMoreClick(holder, data, v);
        });
    }

    public final void onMoreClick(ViewHelper holder, BillUserCategoryEntity data, View v) {
        // Throttled by the view id, so rapid taps on the more button open one menu.
        if (ClickUtils.isFastClickById(v.getId())) {
            return;
        }
        showMoreMenu(holder.index, data);
    }

    public final void onDeleteConfirmed(BillUserCategoryEntity item, Integer integer) throws Throwable {
        // Runs after the repository deletes the category: the row leaves the list, and any delete
        // or move dialog still showing is closed.
        remove(item);
        if (null != itemCountListener) {
            itemCountListener.onCountChanged();
        }
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
        if (moveDialog != null && moveDialog.isShowing()) {
            moveDialog.dismiss();
        }
    }

    public void setItemCountChangeListener(CategoryCountListener itemCountChangeListener) {
        this.itemCountListener = itemCountChangeListener;
    }

    public void showAddDialog() {
        // A null item selects add mode; the position is used only for edits.
        showCategoryDialog(0, null);
    }

    // 添加或编辑
    public final void showCategoryDialog(int position, BillUserCategoryEntity item) {
        if (inputDialog == null) {
            inputDialog = new BillCategoryPopup(context);
        }

        // The listener is replaced on each show, so the callback saves this call's item and
        // position and not a previous one.
        inputDialog.setOnChooseListener((iconEntity, newName) -> {
            checkNameAndSave(item, position, iconEntity, newName);
        });

        // Add mode starts with no name and icon id 0; edit mode preloads the category's name and
        // icon.
        if (item == null) {
            inputDialog.setTitle(context.getString(R.string.add_bill_category));
            inputDialog.setChoice(null, 0);
        } else {
            inputDialog.setTitle(context.getString(R.string.edit_bill_category));
            inputDialog.setChoice(item.getName(), item.getBillIconId());
        }

        inputDialog.showAt(((Activity) context).getWindow().getDecorView());
    }

    public final void checkNameAndSave(BillUserCategoryEntity item, int position,
                                       BillIconEntity iconEntity, String newName) {
        // Looks up categories with the new name in this book and type, and passes the result to
        // onSaveCategory.
        BillUserCategoryRepository.getInstance().getCategoriesByNameBookAndType(newName,
                billBook.getId(), isPay ? 0 : 1,
                (categories) -> {
                    onSaveCategory(item, newName, iconEntity, position, categories);
                });
    }

    public final void onSaveCategory(BillUserCategoryEntity item, String newName, BillIconEntity iconEntity,
                                     int position, List<BillUserCategoryEntity> categories) throws Throwable {
        // Rejects the name when any match exists and either there are more than two matches, an
        // add is in progress, or the first match is another category. Example: keeping a
        // category's own name returns only itself with the same id, so it passes, while adding an
        // existing name fails.
        if (CollectionUtils.isNotEmpty(categories)
                && (categories.size() > 2
                || item == null
                || !categories.get(0).getId().equals(item.getId()))) {
            ToastUtil.postShortResToast(context, R.string.is_exist_same_name_category);
            return;
        }

        // Edit mode updates the existing entity in place and redraws its row. Add mode builds a
        // new entity with an id from VipTipHelper.getUuid, this book and this type.
        if (item != null) {
            item.setName(newName);
            item.setBillIconId(iconEntity.getId());
            BillUserCategoryRepository.getInstance().updateCategory(item,
                    result -> onEditSaved(position, result));
        } else {
            BillUserCategoryEntity entity = new BillUserCategoryEntity();
            entity.setId(VipTipHelper.getUuid());
            entity.setBillIconId(iconEntity.getId());
            entity.setBillBookId(billBook.getId());
            entity.setName(newName);
            entity.setType(isPay ? 0 : 1);

            BillUserCategoryRepository.getInstance().insertCategory(entity,
                    result -> onCategoryAdded(entity, result));
        }
    }

    public final void onCategoryAdded(BillUserCategoryEntity entity, Long result) throws Throwable {
        // Appends the new category, reports the count change, then closes the input popup.
        add(entity);
        if (null != itemCountListener) {
            itemCountListener.onCountChanged();
        }
        inputDialog.dismiss();
    }

    public final void onEditSaved(int position, Integer result) throws Throwable {
        // Redraws the edited row at the position captured when the dialog opened.
        notifyItemChanged(position);
        inputDialog.dismiss();
    }

    // 更多
    public final void showMoreMenu(int index, BillUserCategoryEntity item) {
        // The menu entries are built once: type 0 deletes and type 1 edits, and onMenuItemSelected
        // switches on these types.
        if (actionMenu == null) {
            actionMenu = new CenterChoosePopup(context);

            List<BottomChoiceItem> items = new ArrayList<>();

            BottomChoiceItem deleteItem = new BottomChoiceItem();
            deleteItem.setType(0);
            deleteItem.setTitle(context.getString(R.string.delete));
            deleteItem.setIconRes(R.drawable.icon_clean_57x59);
            items.add(deleteItem);

            BottomChoiceItem editItem = new BottomChoiceItem();
            editItem.setType(1);
            editItem.setTitle(context.getString(R.string.edit));
            editItem.setIconRes(R.drawable.pop_icon2);
            items.add(editItem);

            actionMenu.setData(items);
        }

        actionMenu.setOnSureListener(billMoreItem -> {
            onMenuItemSelected(item, index, billMoreItem);
        });
        actionMenu.showAt(((Activity) context).getWindow().getDecorView());
    }

    public final void onMenuItemSelected(BillUserCategoryEntity item, int index, BottomChoiceItem billMoreItem) {
        // When checkLogin returns true, the menu just closes and no action runs.
        if (UserManager.getInstance().checkLogin(context)) {
            actionMenu.dismiss();
            return;
        }
        switch (billMoreItem.getType()) {
            case 0:
                // Delete first loads this category's entries for this book and type, so
                // onItemsChecked can choose between the plain confirm and the delete-or-move
                // dialog.
                BillItemRepository.getInstance().loadItemsByBookType(billBook.getId(),
                        isPay ? 0 : 1, item.getId(),
                        billItemEntities -> onItemsChecked(item, billItemEntities));
                break;
            case 1:
                showCategoryDialog(index, item);
                break;

        }
        actionMenu.dismiss();
    }

    public final void onItemsChecked(BillUserCategoryEntity item, List<BillItemEntity> billItemEntities) throws Throwable {
        if (CollectionUtils.isEmpty(billItemEntities)) {
            showDeleteConfirm(item);
        } else {
            showDeleteWithDataDialog(item, billItemEntities);
        }
    }

    public final void showDeleteWithDataDialog(BillUserCategoryEntity item,
                                               List<BillItemEntity> billItemEntities) {
        if (confirmDialog == null) {
            confirmDialog = new MessagePopup(context);
        }

        confirmDialog.setMessage(context.getString(R.string.current_category_have_data)
                + context.getString(R.string.is_continue_to_delete));
        // Here the cancel button deletes the entries directly and the sure button moves them, so
        // the button texts and listeners must stay paired.
        confirmDialog.setButtonTexts(context.getString(R.string.delete_directly), context.getString(R.string.move_bill_data));
        confirmDialog.setOnCancelClickListener(v -> {
            onDeleteDirectly(billItemEntities, item, v);
        });
        confirmDialog.setOnSureClickListener(v -> {
            onMoveData(item, billItemEntities, v);
        });
        confirmDialog.showAt(((Activity) context).getWindow().getDecorView());
    }

    public final void onMoveData(BillUserCategoryEntity item, List<BillItemEntity> billItemEntities,
                                 View v) {
        showMoveDataDialog(item, billItemEntities);
        confirmDialog.dismiss();
    }

    public final void showMoveDataDialog(BillUserCategoryEntity item,
                                         List<BillItemEntity> billItemEntities) {
        if (moveDialog == null) {
            moveDialog = new MoveBillPopup(context);
        }

        // The move popup receives the category being deleted before it shows; the chosen target
        // arrives in the checked listener.
        moveDialog.show(item);
        moveDialog.setOnCheckedListener(selectItem -> {
            moveItemsToCategory(billItemEntities, item, selectItem);
        });
        moveDialog.showAt(((Activity) context).getWindow().getDecorView());
    }

    public final void moveItemsToCategory(List<BillItemEntity> billItemEntities,
                                          BillUserCategoryEntity item, BillUserCategoryEntity selectItem) {
        // Each entry is pointed at the chosen category and has its usn and modify time refreshed
        // before the list goes to hardDeleteItems.
        for (BillItemEntity billItemEntity : billItemEntities) {
            billItemEntity.setBillCategoryId(selectItem.getId());
            billItemEntity.refreshUsn();
            billItemEntity.refreshModifyTime();
        }

        BillItemRepository.getInstance().hardDeleteItems(billItemEntities, result -> {
            reloadAfterMove(item, result);
        });
    }

    public final void reloadAfterMove(BillUserCategoryEntity item, Integer deletedCount)
            throws Throwable {
        // The category is deleted only when the repository reports at least one affected entry.
        if (deletedCount > 0) {
            deleteCategory(item);
        }
    }

    public final void onDeleteDirectly(List<BillItemEntity> billItemEntities,
                                       BillUserCategoryEntity item, View v) {
        BillItemRepository.getInstance().deleteItems(billItemEntities,
                result -> onDeleteItemsDone(item, result));
    }

    public final void onDeleteItemsDone(BillUserCategoryEntity item, Integer result) throws Throwable {
        if (result > 0) {
            // Once entries are deleted, this event is posted with EventNames.LOCK before the
            // category itself is removed.
            EventBusUtils.postEvent("ACCOUNTING_DELETE_CATEGORY_WITH_ITEMS",
                    EventNames.LOCK);

            deleteCategory(item);
        }
    }

    public final void showDeleteConfirm(BillUserCategoryEntity item) {
        if (confirmDialog == null) {
            confirmDialog = new MessagePopup(context);
        }

        confirmDialog.setMessage(context.getString(R.string.insure_to_delete_current_category));
        confirmDialog.setButtonTexts(context.getString(R.string.base_cancel),
                context.getString(R.string.base_sure));
        // Plain confirm for a category with no entries: cancel only closes the dialog, and sure
        // deletes the category.
        confirmDialog.setOnCancelClickListener(v -> onDialogCancel(v));
        confirmDialog.setOnSureClickListener(v -> onDeleteClick(item, v));
        confirmDialog.showAt(((Activity) context).getWindow().getDecorView());
    }

    public final void onDialogCancel(View v) {
        confirmDialog.dismiss();
    }

    public final void onDeleteClick(BillUserCategoryEntity item, View v) {
        deleteCategory(item);
    }

    public final void deleteCategory(BillUserCategoryEntity item) {
        // The result lands in onDeleteConfirmed, which updates the list and closes any dialog
        // still open.
        BillUserCategoryRepository.getInstance().deleteCategory(item,
                result -> onDeleteConfirmed(item, result));
    }

    /**
     * Called after a category is added or removed.
     */
    public interface CategoryCountListener {
        void onCountChanged();
    }
}
