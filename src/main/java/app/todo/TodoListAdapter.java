package app.todo;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import account.CollectQuotaManager;
import account.UserManager;

import rxbus.Subscribe;
import rxbus.Tag;

import event.AppEventBus;

import model.BottomChoiceItem;

import app.core.AppState;
import app.core.EventNames;

import drag.ItemTouch;

import app.notes.TodoFilter;
import app.notes.TodoNameComparator;

import app.popup.BottomSingleCheckPopup;
import app.popup.CenterChoosePopup;
import app.popup.MessagePopup;

import app.repository.Analytics;

import task.BackgroundTask;
import task.TaskExecutor;

import app.core2.FolderNode;

import app.ui.SimpleRecyclerAdapter;
import app.ui.ViewHelper;

import app.ui2.CollectionUtils;
import app.ui2.DateUtils;
import app.ui2.DeviceUtils;
import app.ui2.EventBusUtils;
import app.ui2.Logger;
import app.ui2.ScreenUtil;
import app.ui2.ToastUtil;

import com.hwangjr.rxbus.thread.EventThread;
import com.dorrivo.notes.R;
import com.dorrivo.notes.common.bus.AbandonTodo;
import com.dorrivo.notes.common.bus.ChangePriorityTodo;
import com.dorrivo.notes.common.bus.DeleteTodo;
import com.dorrivo.notes.common.bus.EditCategory;
import com.dorrivo.notes.common.bus.MoveTodo;
import com.dorrivo.notes.common.bus.PushTodoBack;
import com.dorrivo.notes.common.bus.SetTopCategory;
import com.dorrivo.notes.common.bus.SetTopTodo;
import com.dorrivo.notes.db.entity.CategoryEntity;
import com.dorrivo.notes.db.entity.TodoEntity;
import com.dorrivo.notes.db.entity.TodoPushUpdateEntity;
import com.dorrivo.notes.db.manager.CategoryManager;
import com.dorrivo.notes.db.manager.TodoManager;
import com.dorrivo.notes.view.create.view.CreateActivity;
import com.dorrivo.notes.view.create.vm.CreateVM;
import com.dorrivo.notes.widget.dialog.InputDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.evmedor.androidbaseconfig.BaseApplication;

public class TodoListAdapter extends SimpleRecyclerAdapter<Object> implements ItemTouch.Callback {

    /**
     * This value is also stored in popupType to record that popupMenu currently holds the category
     * item set.
     */
    public static final int TYPE_CATEGORY = 0;

    public static final int TYPE_TODO = 1;

    /**
     * Created lazily by showInputDialog and reused for both "create category" and "rename
     * category". Its input listener is replaced on each show.
     */
    public InputDialog inputDialog;

    /**
     * Created lazily by showConfirmDialog. The delete callbacks call dismiss on it, so they depend
     * on showConfirmDialog having run first.
     */
    public MessagePopup confirmDialog;

    /**
     * Built once with four fixed items whose ids 0 to 3 are the priority values that convertTodo
     * maps to flag icons.
     */
    public BottomSingleCheckPopup priorityDialog;

    public final CenterChoosePopup popupMenu;

    /**
     * Created lazily by showMoveDialog. Its items come asynchronously from CategoryManager.getAll
     * in showMovePopup.
     */
    public BottomSingleCheckPopup moveDialog;

    /**
     * Starts at -1, which matches neither type, so the first call to either menu builds its item
     * list.
     */
    public int popupType = -1;

    public int sortOrder;

    public final CategoryManager.OptBit optBit;

    /**
     * Set when a long press opens the category menu and cleared by the popup's dismiss listener.
     * While it is true, onItemSlide does nothing, so a press that opened the menu does not also
     * fire a click or a second menu.
     */
    public boolean longPressing;

    /**
     * The provider passed to super supplies the item layouts, and getItemViewType is expected to
     * yield TYPE_CATEGORY or TYPE_TODO for convert.
     */
    public TodoListAdapter(Context context, CategoryManager.OptBit optBit) {
        super(context, new TodoItemLayoutProvider());
        this.optBit = optBit;
        this.popupMenu = new CenterChoosePopup(context);

        setOnItemClickListener((view, position) -> {
            onItemClick(context, view, position);
        });
        setOnItemLongClickListener((view, position) -> {
            return onItemLongClick(context, view, position);
        });

        // Registers the @Subscribe methods below. They stay registered until unregisterBus runs.
        EventBusUtils.registerSafely(this);
    }

    /**
     * Static pass-throughs that give code outside this instance access to moveToParent and to the
     * cached moveDialog.
     */
    public static void accessMoveToParent(TodoListAdapter adapter, TodoEntity entity, String parentId) {
        adapter.moveToParent(entity, parentId);
    }

    public static BottomSingleCheckPopup accessMoveDialog(TodoListAdapter adapter) {
        return adapter.moveDialog;
    }

    public void unregisterBus() {
        EventBusUtils.unregisterSafely(this);
    }

    /**
     * Uses isRepeatCall to ignore repeated taps. A category tap toggles the node's open state
     * through CategoryManager. The rows change only in the callback, once the node's expanded flag
     * reflects the new state.
     */
    public final void onItemClick(Context context, View view, int position) {
        if (helper.isRepeatCall("setItemClickListener")) {
            return;
        }

        Object o = data.get(position);
        if (o instanceof FolderNode) {
            FolderNode<CategoryEntity, TodoEntity> node = (FolderNode<CategoryEntity, TodoEntity>) o;
            CategoryManager.getInstance().toggleOpen(node, optBit, integer -> {
                notifyItemChanged(position);
                if (node.isExpanded()) {
                    if (CollectionUtils.isNotEmpty(node.getFileList())) {
                        ArrayList<Object> list = new ArrayList<>(node.getFileList());
                        // On expand, the node's whole file list is copied into `data` right after
                        // the node.
                        insertAll(position + 1, list);
                    }
                } else {
                    int end = position;
                    for (int i = position + 1; i < data.size(); i++) {
                        if (data.get(i) instanceof FolderNode) {
                            break;
                        }
                        end = i;
                    }
                    removeRange(position + 1, end - position);
                }
            });
        } else {
            if (o instanceof TodoEntity) {
                TodoEntity todoEntity = (TodoEntity) o;
                CreateVM.sharedTodo = todoEntity;
                CreateActivity.openTodoCreate(context, true);
            }
        }
    }

    public final boolean onItemLongClick(Context context, View view, int position) {
        Object o = data.get(position);
        if (o instanceof FolderNode) {
            FolderNode<CategoryEntity, TodoEntity> category = (FolderNode<CategoryEntity, TodoEntity>) o;
            if (!category.getDirectory().getId().equals("0000000000000000") && optBit.isTodo()) {
                longPressing = true;
                showCategoryMenu(category);
                DeviceUtils.vibrateShort(context);
            }
        } else {
            if (o instanceof TodoEntity) {
                if (optBit.isComplete()) {
                    return false;
                }
                TodoEntity todoEntity = (TodoEntity) o;
                showTodoMenu(todoEntity);
                DeviceUtils.vibrateShort(context);
            }
        }
        return false;
    }

    @Override public boolean isCategoryPosition(int position) {
        return getItemViewType(position) == TYPE_CATEGORY;
    }

    @Override public void onItemSlide(RecyclerView.ViewHolder viewHolder, int position, float x, float y) {
        if (!longPressing) {
            int paddingdp_50 = context.getResources().getDimensionPixelSize(R.dimen.dp_50);
            if (optBit.isTodo() && x >= ScreenUtil.getScreenWidth((Activity) context) - paddingdp_50) {
                if (getItem(position) instanceof FolderNode && position != 0) {
                    showCategoryMenu((FolderNode<CategoryEntity, TodoEntity>) getItem(position));
                }
            } else {
                getOnItemClickListener().onClick(null, position);
            }
        }
        return;
    }

    /**
     * Registered as popupMenu's dismiss listener in showCategoryMenu, so closing the popup lets
     * slides through again.
     */
    public final void resetLongPress() {
        longPressing = false;
    }

    /**
     * Item ids 3, 0, 1 and 2 are the cases handled in onCategoryMenuSelected. The sticky item
     * carries an alternate title and icon for its checked state. The items and the dismiss
     * listener are set only when switching from another item set. The checked state and the sure
     * listener are set on every show, so they always refer to the category just pressed.
     */
    private void showCategoryMenu(FolderNode<CategoryEntity, TodoEntity> category) {
        if (popupType != TYPE_CATEGORY) {
            List<BottomChoiceItem> items = new ArrayList<>();
            popupType = TYPE_CATEGORY;
            BottomChoiceItem choice = new BottomChoiceItem();
            choice.setId(3);
            choice.setTitle(context.getString(R.string.create_todo));
            choice.setIcon(R.drawable.icon_newdaiban);
            items.add(choice);

            choice = new BottomChoiceItem();
            choice.setId(0);
            choice.setTitle(context.getString(R.string.sticky));
            choice.setIcon(R.drawable.pop_icon1);
            choice.setAltTitle(context.getString(R.string.cancel_sticky));
            choice.setAltIcon(R.drawable.pop_icon4);
            items.add(choice);

            choice = new BottomChoiceItem();
            choice.setId(1);
            choice.setTitle(context.getString(R.string.edit));
            choice.setIcon(R.drawable.pop_icon2);
            items.add(choice);

            choice = new BottomChoiceItem();
            choice.setId(2);
            choice.setTitle(context.getString(R.string.delete));
            choice.setIcon(R.drawable.icon_clean_57x59);
            items.add(choice);

            popupMenu.setData(items);
            popupMenu.setOnDismissListener(this::resetLongPress);
        }
        popupMenu.setItemChecked(0, 1 == category.getDirectory().getIsTop());
        popupMenu.setOnSureListener(choice12 -> {
            onCategoryMenuSelected(category, choice12);
        });
        popupMenu.showAt(((Activity) context).getWindow().getDecorView());
    }

    /**
     * The popup is dismissed before the login check. If UserManager.checkLogin returns true, the
     * choice is dropped. Each other case starts an action whose follow-up happens in callbacks or
     * bus events, not here.
     */
    public final void onCategoryMenuSelected(FolderNode<CategoryEntity, TodoEntity> category, BottomChoiceItem choice) {
        popupMenu.dismiss();
        if (UserManager.getInstance().checkLogin(context)) {
            return;
        }
        switch (choice.getId()) {
            case 0:
                CategoryManager.getInstance().toggleTop(category.getDirectory(), integer -> postSetTopCategory(category, integer));
                break;
            case 1:
                showInputDialog(category, null);
                break;
            case 2:
                showConfirmDialog(context.getString(R.string.insure_delete_todo_dir, category.getDirectory().getName()),
                        v -> confirmDeleteCategory(category, v));
                break;
            case 3:
                CreateActivity.openInDirectoryById(context, true, category.getDirectory().getId());
                break;
        }
    }

    /**
     * Reads isTop and topTime from the directory when the toggleTop callback runs, so the
     * SET_TOP_CATEGORY event carries whatever values toggleTop left on the entity.
     */
    public static void postSetTopCategory(FolderNode category, Integer v) throws Throwable {
        SetTopCategory setTopCategory = new SetTopCategory();
        setTopCategory.categoryId = ((CategoryEntity) category.getDirectory()).getId();
        setTopCategory.isSetTop = ((CategoryEntity) category.getDirectory()).getIsTop();
        setTopCategory.setTopTime = ((CategoryEntity) category.getDirectory()).getTopTime();
        AppEventBus.getInstance().post("SET_TOP_CATEGORY", setTopCategory);
    }

    /**
     * 重新调整分类的排序位置
     * 规则： 1、全部笔记在首位
     * 2、置顶分类在首位
     * 3、非置顶分类按创建时间升序
     *
     * @param curDir 改变的分类信息
     */
    public final void repositionCategory(FolderNode<CategoryEntity, TodoEntity> curDir) {
        // A null argument comes from setTopCategory when no node with the event's id is in this
        // list.
        if (null == curDir) {
            return;
        }

        int fromPosition = data.indexOf(curDir);
        boolean isSetTop = curDir.getDirectory().getIsTop() == 1;

        int count = 1;
        if (curDir.isExpanded() && CollectionUtils.isNotEmpty(curDir.getFileList())) {
            count = curDir.getFileList().size() + 1;
        }

        // If the category's block is the whole list, there is nowhere else to move it. A node
        // missing from `data` also stops here.
        if (data.size() == count || fromPosition < 0) {
            return;
        }

        int toPosition = 0;

        if (isSetTop) {
            if (data.get(0) instanceof FolderNode) {
                FolderNode<CategoryEntity, TodoEntity> node = (FolderNode<CategoryEntity, TodoEntity>) data.get(0);
                if ("0000000000000000".equals(node.getDirectory().getId())) {
                    toPosition = 1;
                    if (node.isExpanded() && CollectionUtils.isNotEmpty(node.getFileList())) {
                        toPosition += node.getFileList().size();
                    }
                }
            }
        } else {
            for (int i = 0; i < data.size(); i++) {
                if (i == fromPosition || !(data.get(i) instanceof FolderNode)) {
                    continue;
                }
                FolderNode<CategoryEntity, TodoEntity> node = (FolderNode<CategoryEntity, TodoEntity>) data.get(i);

                if (!"0000000000000000".equals(node.getDirectory().getId()) &&
                        1 != node.getDirectory().getIsTop() &&
                        curDir.getDirectory().getCreateTime().compareTo(node.getDirectory().getCreateTime()) <= 0) {
                    break;
                }

                toPosition += 1;
                if (node.isExpanded()) {
                    toPosition += node.getFileList().size();
                }
            }
        }

        int finalCount = count;
        int finalToPosition = toPosition;
        int finalFromPosition = fromPosition;
        // The move runs on the main thread because this method is reached from setTopCategory's
        // background task.
        TaskExecutor.getInstance().runOnMainThread(() -> {
            moveCategory(finalToPosition, finalFromPosition, finalCount, curDir);
        });
    }

    /**
     * Takes the whole block out and reinserts the node and its visible children at toPosition.
     * When the position does not change, only the row is redrawn so the pin icon updates.
     */
    public final void moveCategory(int toPosition, int fromPosition, int count, FolderNode<CategoryEntity, TodoEntity> curDir) {
        if (toPosition != fromPosition) {
            removeRange(fromPosition, count);
            insert(toPosition, curDir);
            if (curDir.isExpanded() && CollectionUtils.isNotEmpty(curDir.getFileList())) {
                ArrayList<Object> list = new ArrayList<>(curDir.getFileList());
                insertAll(toPosition + 1, list);
            }
        } else {
            notifyItemChanged(toPosition);
        }
    }

    /**
     * Reuses one popup, replacing its message and confirm listener each time, so only the latest
     * request's action runs on confirm.
     */
    private void showConfirmDialog(String msg, View.OnClickListener listener) {
        if (confirmDialog == null) {
            confirmDialog = new MessagePopup(context);
        }
        confirmDialog.setMessage(msg);
        confirmDialog.setOnSureClickListener(listener);
        confirmDialog.showAt(((Activity) context).getWindow().getDecorView());
    }

    /**
     * Marks the category deleted in storage. The callback posts DELETE_CATEGORY, which each
     * subscribed adapter handles in deleteCategory.
     */
    public final void confirmDeleteCategory(FolderNode<CategoryEntity, TodoEntity> node, View v) {
        CategoryManager.getInstance().markDeleted(node.getDirectory(), integer -> onDeleteCategoryDone(node, integer));
    }

    public final void onDeleteCategoryDone(FolderNode<CategoryEntity, TodoEntity> node, Integer integer) throws Throwable {
        AppEventBus.getInstance().post("DELETE_CATEGORY", node.getDirectory().getId());
        confirmDialog.dismiss();
    }

    public final void showTodoMenu(TodoEntity todo) {
        if (popupType != TYPE_TODO) {
            List<BottomChoiceItem> items = new ArrayList<>();
            popupType = TYPE_TODO;
            BottomChoiceItem item;
            if (optBit.isTodo()) {
                item = new BottomChoiceItem();
                item.setId(0);
                item.setTitle(context.getString(R.string.set_priority));
                item.setIcon(R.drawable.icon_priority);
                item.setArrow(true);
                items.add(item);
                choiceTop(items);
                item = new BottomChoiceItem();
                item.setId(3);
                item.setTitle(context.getString(R.string.delete));
                item.setIcon(R.drawable.icon_clean_57x59);
                items.add(item);
                item = new BottomChoiceItem();
                item.setId(4);
                item.setTitle(context.getString(R.string.move_to));
                item.setIcon(R.drawable.icon_move);
                item.setArrow(true);
                items.add(item);
            } else if (optBit.isAbandon()) {
                item = new BottomChoiceItem();
                item.setId(0);
                item.setTitle(context.getString(R.string.delete));
                item.setIcon(R.drawable.icon_clean_57x59);
                items.add(item);

                item = new BottomChoiceItem();
                item.setId(1);
                item.setTitle(context.getString(R.string.reactive));
                item.setIcon(R.drawable.icon_again);
                items.add(item);
            } else if (optBit.isExpired()) {
                item = new BottomChoiceItem();
                item.setId(1);
                item.setTitle(context.getString(R.string.delete));
                item.setIcon(R.drawable.icon_clean_57x59);
                items.add(item);

                item = new BottomChoiceItem();
                item.setId(2);
                item.setTitle(context.getString(R.string.reactive));
                item.setIcon(R.drawable.icon_again);
                items.add(item);
            } else if (optBit.isDustbin()) {
                item = new BottomChoiceItem();
                item.setId(0);
                item.setTitle(context.getString(R.string.delete_forever));
                item.setIcon(R.drawable.icon_clean_57x59);
                items.add(item);

                item = new BottomChoiceItem();
                item.setId(1);
                item.setTitle(context.getString(R.string.reactive));
                item.setIcon(R.drawable.icon_again);
                items.add(item);
            }
            popupMenu.setData(items);
        }
        if (optBit.isTodo()) {
            popupMenu.setItemChecked(1, 1 == todo.getIsTop());
            popupMenu.setOnSureListener(choice -> {
                onTodoMenuSelected(todo, choice);
            });
        } else if (optBit.isAbandon()) {
            popupMenu.setOnSureListener(choice -> {
                onAbandonMenuSelected(todo, choice);
            });
        } else if (optBit.isExpired()) {
            popupMenu.setOnSureListener(choice -> {
                onExpiredMenuSelected(todo, choice);
            });
        } else if (optBit.isDustbin()) {
            popupMenu.setOnSureListener(choice -> {
                onDustbinMenuSelected(todo, choice);
            });
        }
        popupMenu.showAt(((Activity) context).getWindow().getDecorView());
    }

    /**
     * Adds the sticky item with id 1. Its alternate title and icon show the "cancel sticky" form
     * when setItemChecked marks it.
     */
    private void choiceTop(List<BottomChoiceItem> items) {
        BottomChoiceItem item;
        item = new BottomChoiceItem();
        item.setId(1);
        item.setTitle(context.getString(R.string.sticky));
        item.setIcon(R.drawable.pop_icon1);
        item.setAltTitle(context.getString(R.string.cancel_sticky));
        item.setAltIcon(R.drawable.pop_icon4);
        items.add(item);
    }

    public final void onTodoMenuSelected(TodoEntity entity, BottomChoiceItem choice) {
        if (UserManager.getInstance().checkLogin(context)) {
            popupMenu.dismiss();
            return;
        }
        switch (choice.getId()) {
            case 0:
                showPriorityDialog(entity);
                break;
            case 1:
                TodoManager.getInstance().toggleTop(entity, integer -> setTodoTop(entity, integer));
                break;
            case 3:
                showConfirmDialog(context.getString(R.string.insure_delete_todo), v -> confirmDeleteTodo(entity, v));
                break;
            case 4:
                showMoveDialog(entity);
                break;
        }
        popupMenu.dismiss();
    }

    public final void setTodoTop(TodoEntity entity, Integer ret) throws Throwable {
        SetTopTodo setTopTodo = new SetTopTodo();
        setTopTodo.optBit = optBit;
        setTopTodo.parentId = entity.getParentId();
        setTopTodo.isSetTop = entity.getIsTop();
        setTopTodo.setTopTime = entity.getTopTime();
        setTopTodo.todoId = entity.getId();
        AppEventBus.getInstance().post("SET_TOP_TODO", setTopTodo);
    }

    /**
     * Calls moveToRootRemote first. Its callback then posts the removal and dustbin events.
     */
    public final void confirmDeleteTodo(TodoEntity todoEntity, View v) {
        TodoManager.getInstance().moveToRootRemote(todoEntity, ret -> deleteTodoFromTodo(todoEntity, ret));
    }

    public final void deleteTodoFromTodo(TodoEntity todoEntity, Integer ret) throws Throwable {
        DeleteTodo deleteTodo = new DeleteTodo();
        deleteTodo.todoEntity = todoEntity;
        deleteTodo.optBit = optBit;
        AppEventBus.getInstance().post("DELETE_TODO", deleteTodo);

        ArrayList<TodoEntity> list = new ArrayList<>();
        list.add(todoEntity);
        AppEventBus.getInstance().post("DELETE_TODO_DUSTBIN_ADD", list);
        confirmDialog.dismiss();
    }

    /**
     * With a null category the dialog creates a new category to move moveTodo into. With a
     * category it renames that category, and the field starts with the current name. isRepeatCall
     * drops rapid repeat opens.
     */
    public final void showInputDialog(FolderNode<CategoryEntity, TodoEntity> category, TodoEntity moveTodo) {
        if (helper.isRepeatCall("showInputPopup")) {
            return;
        }
        if (inputDialog == null) {
            inputDialog = new InputDialog(context);
        }
        if (category == null) {
            inputDialog.setTitleAndHint(context.getString(R.string.create_file_dir), context.getString(R.string.please_input_file_dir_name));
            inputDialog.setOnInputListener(text -> moveTodoToNewCategory(moveTodo, text));
        } else {
            inputDialog.setTitleAndHint(context.getString(R.string.edit_file_dir), context.getString(R.string.please_input_file_dir_name));
            inputDialog.setOnInputListener(text -> renameCategoryInput(category, text));
            inputDialog.setInputText(category.getDirectory().getName());
        }
        inputDialog.show();
    }

    public final void checkCreateFile(TodoEntity move) {
        CollectQuotaManager.getInstance().checkTodoCategoryLimit(v -> onCreateFileChecked(move, v));
    }

    /**
     * Only a true result opens the create dialog and closes the move dialog. On false, the move
     * dialog stays as it is.
     */
    public final void onCreateFileChecked(TodoEntity moveTodo, boolean isMore) {
        if (isMore) {
            showInputDialog(null, moveTodo);
            moveDialog.dismiss();
        }
    }

    /**
     * An unchanged name just closes the dialog. Otherwise the name is looked up first so that no
     * two categories share a name.
     */
    public final void renameCategoryInput(FolderNode<CategoryEntity, TodoEntity> category, String text) {
        if (!category.getDirectory().getName().equals(text)) {
            CategoryManager.getInstance().findByName(text, v -> checkRenameDuplicate(category, text, v));
        } else {
            inputDialog.dismiss();
        }
    }

    /**
     * Any existing category with the new name shows a toast and leaves the dialog open. Only an
     * empty result goes on to rename.
     */
    public final void checkRenameDuplicate(FolderNode<CategoryEntity, TodoEntity> category, String text, List<CategoryEntity> query) throws Throwable {
        if (CollectionUtils.isNotEmpty(query)) {
            ToastUtil.postShortResToast(BaseApplication.instance, R.string.can_not_add_same_file_dir);
        } else {
            CategoryManager.getInstance().rename(category.getDirectory(), text, integer -> renameCategoryDone(category, text, integer));
        }
    }

    /**
     * Sends the id and new name on EDIT_CATEGORY so every non-dustbin list updates its copy of the
     * node, then closes the input dialog.
     */
    public final void renameCategoryDone(FolderNode<CategoryEntity, TodoEntity> category, String text, Integer onChange) throws Throwable {
        EditCategory bus = new EditCategory();
        bus.categoryId = category.getDirectory().getId();
        bus.newName = text;
        AppEventBus.getInstance().post("EDIT_CATEGORY", bus);
        inputDialog.dismiss();
    }

    public final void showMoveDialog(TodoEntity todoEntity) {
        if (moveDialog == null) {
            moveDialog = new BottomSingleCheckPopup(context);
            moveDialog.setTitleText(context.getString(R.string.move_to));
            moveDialog.setCancelButton(true, context.getString(R.string.create_file_dir_2));
        }
        moveDialog.setOnCancelClickListener(() -> checkCreateFile(todoEntity));
        CategoryManager.getInstance().getAll(data -> showMovePopup(todoEntity, data));
    }


    public final void showMovePopup(TodoEntity todo, List<CategoryEntity> categories) throws Throwable {
        if (CollectionUtils.isNotEmpty(categories)) {
            ArrayList<BottomChoiceItem> choices = new ArrayList<>();
            BottomChoiceItem choice;
            for (int i = 0; i < categories.size(); i++) {
                choice = new BottomChoiceItem();
                choice.setKey(categories.get(i).getId());
                choice.setIcon(R.drawable.icon_file_show);
                choice.setTitle(categories.get(i).getName());
                choices.add(choice);
            }
            moveDialog.setData(choices);
        }

        moveDialog.selectById(todo.getParentId());
        moveDialog.setOnItemSelectListener(new BottomChooseAction(this, todo));
        moveDialog.showAt(((Activity) context).getWindow().getDecorView());
    }

    /**
     * Looks the name up first so that an existing category is reused instead of a second one being
     * created.
     */
    public final void moveTodoToNewCategory(TodoEntity todoEntity, String text) {
        CategoryManager.getInstance().findByName(text, v -> moveToNamedCategory(todoEntity, text, v));
    }

    public final void moveToNamedCategory(TodoEntity todoEntity, String text, List<CategoryEntity> query) throws Throwable {
        if (CollectionUtils.isNotEmpty(query)) {
            moveToParent(todoEntity, query.get(0).getId());
        } else {
            CategoryManager.getInstance().create(text, v -> moveTodoToCategoryDelayed(todoEntity, v));
        }
        inputDialog.dismiss();
    }

    /**
     * Performs the move into the newly created category on the main thread after a 200 ms delay,
     * not directly in the create callback.
     */
    public final void moveTodoToCategoryDelayed(TodoEntity todoEntity, CategoryEntity parent) throws Throwable {
        TaskExecutor.getInstance().runOnMainThreadDelayed(() -> {
            moveTodoToCategory(todoEntity, parent);
        }, 200);
    }

    public final void moveTodoToCategory(TodoEntity todoEntity, CategoryEntity parent) {
        moveToParent(todoEntity, parent.getId());
    }

    /**
     * Moving into the current parent does nothing. The MOVE_TODO event carries the old parent id
     * as well, because moveTodo finds the row under its previous category node.
     */
    public final void moveToParent(TodoEntity todoEntity, String parentId) {
        if (!parentId.equals(todoEntity.getParentId())) {
            MoveTodo moveTodo = new MoveTodo();
            moveTodo.parentId = parentId;
            moveTodo.preParentId = todoEntity.getParentId();
            moveTodo.todoId = todoEntity.getId();
            moveTodo.optBit = optBit;
            TodoManager.getInstance().setParentTodo(todoEntity, parentId);
            AppEventBus.getInstance().post("MOVE_TODO", moveTodo);
        }
    }

    public final void showPriorityDialog(TodoEntity todoEntity) {
        if (priorityDialog == null) {
            priorityDialog = new BottomSingleCheckPopup(context);
            priorityDialog.setTitleText(context.getString(R.string.priority_setting));
            List<BottomChoiceItem> choices = new ArrayList<>();
            BottomChoiceItem choice;
            choice = new BottomChoiceItem();
            choice.setId(0);
            choice.setIcon(R.drawable.home_icon_red);
            choice.setTitle(context.getString(R.string.important_and_urgent));
            choices.add(choice);
            choice = new BottomChoiceItem();
            choice.setId(1);
            choice.setIcon(R.drawable.home_icon_yellow);
            choice.setTitle(context.getString(R.string.important_and_not_urgent));
            choices.add(choice);
            choice = new BottomChoiceItem();
            choice.setId(2);
            choice.setIcon(R.drawable.home_icon_green);
            choice.setTitle(context.getString(R.string.not_important_and_urgent));
            choices.add(choice);
            choice = new BottomChoiceItem();
            choice.setId(3);
            choice.setIcon(R.drawable.home_icon_grey);
            choice.setTitle(context.getString(R.string.not_important_and_not_urgent));
            choices.add(choice);
            priorityDialog.setData(choices);
        }

        priorityDialog.selectItemById(todoEntity.getPriority());
        priorityDialog.setOnItemSelectListener(new BottomSingleCheckPopup.SimpleItemSelectListener() {
            @Override
            public void onItemSelected(BottomChoiceItem choice) {
                if (choice.getId() != todoEntity.getPriority()) {
                    TodoManager.getInstance().setPriority(todoEntity, choice.getId(), v -> sendPriorityChange(todoEntity, v));
                }
                priorityDialog.dismiss();
            }

            // Reads the priority from the entity after setPriority's callback, so the event
            // carries the value the manager left on it. The analytics call passes a fixed event
            // key.
            public final void sendPriorityChange(TodoEntity todoEntity, Integer v) throws Throwable {
                Analytics.getInstance().trackEvent("7C28AA7F-F891-426D-BC1D-8BF178007117");
                ChangePriorityTodo changePriorityTodo = new ChangePriorityTodo();
                changePriorityTodo.parentId = todoEntity.getParentId();
                changePriorityTodo.todoId = todoEntity.getId();
                changePriorityTodo.optBit = optBit;
                changePriorityTodo.priority = todoEntity.getPriority();
                AppEventBus.getInstance().post("CHANGE_PRIORITY_TODO", changePriorityTodo);
            }
        });
        priorityDialog.showAt(((Activity) context).getWindow().getDecorView());
    }

    public final void onAbandonMenuSelected(TodoEntity entity, BottomChoiceItem choice) {
        if (UserManager.getInstance().checkLogin(context)) {
            popupMenu.dismiss();
            return;
        }
        switch (choice.getId()) {
            case 0:
                showConfirmDialog(context.getString(R.string.insure_delete_todo), v -> confirmAbandonDelete(entity, v));
                break;
            case 1:
                CreateActivity.reactivateTodo(context, entity);
                break;
        }
        popupMenu.dismiss();
    }

    public final void confirmAbandonDelete(TodoEntity todo, View v) {
        TodoManager.getInstance().moveToRootRemote(todo, ret -> deleteTodoFromAbandoned(todo, ret));
    }

    /**
     * Posts the same pair of events as deleteTodoFromTodo, tagged with this adapter's optBit, then
     * closes the confirm dialog.
     */
    public final void deleteTodoFromAbandoned(TodoEntity todo, Integer ret) throws Throwable {
        DeleteTodo deleteTodo = new DeleteTodo();
        deleteTodo.todoEntity = todo;
        deleteTodo.optBit = optBit;
        AppEventBus.getInstance().post("DELETE_TODO", deleteTodo);

        ArrayList<TodoEntity> list = new ArrayList<>();
        list.add(todo);
        AppEventBus.getInstance().post("DELETE_TODO_DUSTBIN_ADD", list);
        confirmDialog.dismiss();
    }

    /**
     * Expired list: ids are 1 for delete and 2 for reactivate, matching the items built in
     * showTodoMenu for this mode.
     */
    public final void onExpiredMenuSelected(TodoEntity item, BottomChoiceItem choice) {
        if (UserManager.getInstance().checkLogin(context)) {
            popupMenu.dismiss();
            return;
        }
        switch (choice.getId()) {
            case 1:
                showConfirmDialog(context.getString(R.string.insure_delete_todo), v -> confirmExpiredDelete(item, v));
                break;
            case 2:
                CreateActivity.reactivateTodo(context, item);
                break;
        }
        popupMenu.dismiss();
    }

    public final void confirmExpiredDelete(TodoEntity todo, View v) {
        TodoManager.getInstance().moveToRootRemote(todo, ret -> deleteTodoFromExpired(todo, ret));
    }

    public final void deleteTodoFromExpired(TodoEntity todo, Integer ret) throws Throwable {
        DeleteTodo deleteTodo = new DeleteTodo();
        deleteTodo.todoEntity = todo;
        deleteTodo.optBit = optBit;
        AppEventBus.getInstance().post("DELETE_TODO", deleteTodo);

        ArrayList<TodoEntity> list = new ArrayList<>();
        list.add(todo);
        AppEventBus.getInstance().post("DELETE_TODO_DUSTBIN_ADD", list);
        confirmDialog.dismiss();
    }

    /**
     * Dustbin list: id 0 deletes forever after confirmation and id 1 reactivates.
     */
    public final void onDustbinMenuSelected(TodoEntity item, BottomChoiceItem choice) {
        if (UserManager.getInstance().checkLogin(context)) {
            popupMenu.dismiss();
            return;
        }
        switch (choice.getId()) {
            case 0:
                showConfirmDialog(context.getString(R.string.insure_delete_todo_forever), v -> deleteTodoForever(item, v));
                break;
            case 1:
                CreateActivity.reactivateTodo(context, item);
                break;
        }
        popupMenu.dismiss();
    }

    /**
     * The dustbin is a flat list, so the row is removed here directly rather than through an
     * event. TOTAL_DEL_COUNT_CHANGE_TODO is then posted for whatever shows the deleted count.
     */
    public final void deleteTodoForever(TodoEntity todo, View v) {
        TodoManager.getInstance().deleteTodo(todo);
        remove(todo);

        AppEventBus.getInstance().post("TOTAL_DEL_COUNT_CHANGE_TODO", EventNames.LOCK);
        confirmDialog.dismiss();
    }

    @Override public void convert(int itemType, ViewHelper helper, Object entity) {
        if (itemType == TYPE_CATEGORY) {
            convertCategory(helper, (FolderNode<CategoryEntity, TodoEntity>) entity);
        } else {
            convertTodo(helper, (TodoEntity) entity);
        }
    }

    public final void convertTodo(ViewHelper helper, TodoEntity entity) {
        if (optBit == CategoryManager.OptBit.BIT_TODO_TODAY) {
            Logger.info("isHadChange: " + entity.isHadChange());
        }
        helper.setText(R.id.title, TextUtils.isEmpty(entity.getName()) ? context.getString(R.string.no_title_todo) : entity.getName())
                .setText(R.id.time, DateUtils.formatMillis(entity.getStartTime(), "yyyy/MM/dd E HH:mm"))
                .setTextColorResource(R.id.time, (optBit.isTodo() && !TodoFilter.isNotExpired(entity)) ? R.color.color_ff4e4a : R.color.color_acacac)
                .setVisible(R.id.setTop, optBit != CategoryManager.OptBit.BIT_DUSTBIN && 1 == entity.getIsTop())
                .setVisible(R.id.waitUpload, entity.isHadChange());
        helper.setText(R.id.directory, "");
        if (optBit.isDustbin()) {
            CategoryManager.getInstance().findById(entity.getDelParentId(), v -> setDirectoryName(helper, v));
        }
        // Priority 0, and any value outside 1 to 3, shows the red flag.
        switch (entity.getPriority()) {
            default:
                helper.setImageResource(R.id.flag, R.drawable.home_icon_red);
                break;
            case 1:
                helper.setImageResource(R.id.flag, R.drawable.home_icon_yellow);
                break;
            case 2:
                helper.setImageResource(R.id.flag, R.drawable.home_icon_green);
                break;
            case 3:
                helper.setImageResource(R.id.flag, R.drawable.home_icon_grey);
                break;
        }

        // The state icon depends on the mode. Completed rows also hide the more button, which is
        // why showTodoMenu needs no completed item set. Dustbin rows get a smaller icon.
        if (optBit.isTodo() || optBit.isExpired()) {
            helper.setImageResource(R.id.state, R.drawable.icon_blank);
        } else if (optBit.isComplete()) {
            helper.setImageResource(R.id.state, R.drawable.icon_tick).setVisible(R.id.more, false);
        } else if (optBit.isAbandon()) {
            helper.setImageResource(R.id.state, R.drawable.icon_fork);
        } else if (optBit.isDustbin()) {
            helper.setImageResource(R.id.state, R.drawable.icon_del2)
                    .setSize(R.id.state, context.getResources().getDimensionPixelSize(R.dimen.dp_10), context.getResources().getDimensionPixelSize(R.dimen.dp_10));
        }
        helper.setOnClick(R.id.state, view -> onStateClick(entity, view))
                .setOnClick(R.id.more, v -> onMoreClick(entity, v));
    }

    /**
     * Shows the first matching category's name, or AppState.defaultCategoryName when the lookup
     * finds none.
     */
    public static void setDirectoryName(ViewHelper helper, List<CategoryEntity> category1) throws Throwable {
        if (CollectionUtils.isNotEmpty(category1)) {
            helper.setText(R.id.directory, category1.get(0).getName());
        } else {
            helper.setText(R.id.directory, AppState.defaultCategoryName);
        }
    }

    public final void onStateClick(TodoEntity todo, View v) {
        if (helper.isRepeatClick(v.getId())) {
            return;
        }
        if (optBit.isTodo() || optBit.isExpired()) {
            TodoManager.getInstance().setCompletion(todo, 1, ret -> markTodoComplete(todo, ret));
        } else if (optBit.isComplete()) {
            TodoManager.getInstance().setCompletion(todo, 0, ret -> markTodoUncomplete(todo, ret));
        }
    }

    /**
     * Sets delParentId to the current parent before posting DELETE_TODO, because
     * removeTodoFromAdapter finds the category node by delParentId. COMPLETE_TODO then lets
     * completed lists insert a copy.
     */
    public final void markTodoComplete(TodoEntity todo, Integer ret) throws Throwable {
        todo.setDelParentId(todo.getParentId());
        DeleteTodo deleteTodo = new DeleteTodo();
        deleteTodo.todoEntity = todo;
        deleteTodo.optBit = optBit;
        AppEventBus.getInstance().post("DELETE_TODO", deleteTodo);
        AppEventBus.getInstance().post("COMPLETE_TODO", todo);
    }

    public final void markTodoUncomplete(TodoEntity todo, Integer ret) throws Throwable {
        todo.setDelParentId(todo.getParentId());
        DeleteTodo deleteTodo = new DeleteTodo();
        deleteTodo.todoEntity = todo;
        deleteTodo.optBit = optBit;
        AppEventBus.getInstance().post("DELETE_TODO", deleteTodo);
        AppEventBus.getInstance().post("UN_COMPLETE_TODO", todo);
    }

    /**
     * isRepeatClick stops a double tap from opening the menu twice.
     */
    public final void onMoreClick(TodoEntity todo, View v) {
        if (helper.isRepeatClick(v.getId())) {
            return;
        }
        showTodoMenu(todo);
    }

    /**
     * The count is the file list size whether the node is open or closed, so it stays right while
     * the children are hidden. The upload marker and the more button are never shown for the
     * reserved-id category.
     */
    private void convertCategory(ViewHelper helper, FolderNode<CategoryEntity, TodoEntity> entity) {
        helper.setImageResource(R.id.icon, entity.isExpanded() ? R.drawable.icon_file_open : R.drawable.icon_file_show)
                .setVisible(R.id.setTop, 1 == entity.getDirectory().getIsTop())
                .setText(R.id.title, entity.getDirectory().getName())
                .setVisible(R.id.waitUpload, entity.getDirectory().isHadChange() && !"0000000000000000".equals(entity.getDirectory().getId()))
                .setVisible(R.id.more, optBit.isTodo() && !"0000000000000000".equals(entity.getDirectory().getId()));
        if (CollectionUtils.isEmpty(entity.getFileList())) {
            helper.setText(R.id.count, "(0)");
        } else {
            helper.setText(R.id.count, String.format(Locale.getDefault(), "(%d)", entity.getFileList().size()));
        }
        helper.setOnClick(R.id.more, v -> onCategoryMoreClick(entity, v));
    }

    public final void onCategoryMoreClick(FolderNode<CategoryEntity, TodoEntity> category, View v) {
        if (helper.isRepeatClick(v.getId())) {
            return;
        }
        showCategoryMenu(category);
    }

    /**
     * desc：笔记分类变更
     */
    @Subscribe(tags = {@Tag("CREATE_CATEGORY")}, thread = EventThread.MAIN_THREAD)
    public void createCategory(CategoryEntity entity) {
        if (optBit.isDustbin()) {
            return;
        }

        // The new node starts open or closed according to the category's stored open state for
        // this optBit.
        FolderNode<CategoryEntity, TodoEntity> node = new FolderNode<>();
        node.setDirectory(entity);
        node.setExpanded(entity.isOpen(optBit));

        int fromPosition = 0;
        if (data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i) instanceof FolderNode) {
                    FolderNode<CategoryEntity, TodoEntity> parent = (FolderNode<CategoryEntity, TodoEntity>) data.get(i);
                    if (!parent.getDirectory().getId().equals("0000000000000000") &&
                            1 != parent.getDirectory().getIsTop() &&
                            node.getDirectory().getCreateTime().compareTo(parent.getDirectory().getCreateTime()) <= 0) {
                        break;
                    }

                    fromPosition += 1;
                    if (parent.isExpanded()) {
                        fromPosition += parent.getFileList().size();
                    }
                }
            }
        }
        insert(fromPosition, node);
    }

    @Subscribe(tags = {@Tag("UN_COMPLETE_TODO"), @Tag("EXPIRED_TODO")}, thread = EventThread.MAIN_THREAD)
    public void createTodo(TodoEntity todo) {
        if (!optBit.isTodo()) {
            return;
        }

        if (!(
                (optBit == CategoryManager.OptBit.BIT_TODO_TODAY && TodoFilter.isToday(todo))
                        || (optBit == CategoryManager.OptBit.BIT_TODO_TOMORROW && TodoFilter.isInTomorrow(todo))
                        || (optBit == CategoryManager.OptBit.BIT_TODO_SEVEN && TodoFilter.isInThisWeek(todo))
                        || (optBit == CategoryManager.OptBit.BIT_TODO_ALL)
        )) {
            return;
        }

        // A copy is inserted, not the posted object, and its delParentId is cleared before
        // placement.
        TodoEntity newTodo = new TodoEntity();
        newTodo.copy(todo);
        newTodo.setDelParentId("");
        insertTodo(newTodo);
    }

    @Subscribe(tags = {@Tag("COMPLETE_TODO")}, thread = EventThread.MAIN_THREAD)
    public void completeTodo(TodoEntity todo) {
        if ((optBit == CategoryManager.OptBit.BIT_COMPLETE_CUR_WEEK && TodoFilter.isInWeek(todo, false))
                || (optBit == CategoryManager.OptBit.BIT_COMPLETE_PRE_WEEK && TodoFilter.isInCurrentDay(todo, false))
                || (optBit == CategoryManager.OptBit.BIT_COMPLETE_CUR_MONTH && TodoFilter.isInMonth(todo, false))
                || (optBit == CategoryManager.OptBit.BIT_COMPLETE_ALL)
        ) {
            TodoEntity newTodo = new TodoEntity();
            newTodo.copy(todo);
            newTodo.setDelParentId("");
            insertTodo(newTodo);
        }
    }

    @Subscribe(tags = {@Tag("CHANGE_PRIORITY_TODO")}, thread = EventThread.MAIN_THREAD)
    public void changePriority(ChangePriorityTodo oriTodo) {
        // Finds the child under the node whose id is the event's parentId and updates its priority
        // in place. Under priority sorting the row is removed and reinserted in order. Otherwise
        // only its row is redrawn, if it is currently visible.
        if (!(optBit.isTodo() == oriTodo.optBit.isTodo()
                || optBit.isComplete() == oriTodo.optBit.isComplete()
                || optBit.isExpired() == oriTodo.optBit.isExpired()
                || optBit.isAbandon() == oriTodo.optBit.isAbandon()
        )) {
            return;
        }

        TodoEntity entity = null;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) instanceof FolderNode) {
                FolderNode<CategoryEntity, TodoEntity> parent = (FolderNode<CategoryEntity, TodoEntity>) data.get(i);
                if (!parent.getDirectory().getId().equals(oriTodo.parentId)) {
                    continue;
                }

                // The break right after the match leaves the for-each loop, and the outer break
                // stops the scan once the parent node has been handled.
                for (TodoEntity child : parent.getFileList()) {
                    if (child.getId().equals(oriTodo.todoId)) {
                        child.setPriority(oriTodo.priority);
                        entity = child;
                        break;
                    }
                }
                break;
            }
        }

        if (entity != null && sortOrder == 2) {
            refreshTodo(entity);
        } else {
            int fromPosition = data.indexOf(entity);
            if (fromPosition >= 0) {
                notifyItemChanged(fromPosition);
            }
        }
    }

    @Subscribe(tags = {@Tag("ABANDON_TODO")}, thread = EventThread.MAIN_THREAD)
    public void abandonTodo(AbandonTodo event) {
        if (optBit.isAbandon()) {
            if ((optBit == CategoryManager.OptBit.BIT_ABANDON_CUR_WEEK && TodoFilter.isInWeek(event.todoEntity, false))
                    || (optBit == CategoryManager.OptBit.BIT_ABANDON_PRE_WEEK && TodoFilter.isInCurrentDay(event.todoEntity, false))
                    || (optBit == CategoryManager.OptBit.BIT_ABANDON_CUR_MONTH && TodoFilter.isInMonth(event.todoEntity, false))
                    || (optBit == CategoryManager.OptBit.BIT_ABANDON_ALL)
            ) {
                TodoEntity todo = new TodoEntity();
                todo.copy(event.todoEntity);
                todo.setDelParentId("");
                insertTodo(todo);
            }
        } else if (optBit.isTodo() || optBit.isExpired()) {
            event.todoEntity.setDelParentId(event.todoEntity.getParentId());
            removeTodoFromAdapter(event.todoEntity);
        }
    }

    @Subscribe(tags = {@Tag("DELETE_TODO")}, thread = EventThread.MAIN_THREAD)
    public void deleteTodo(DeleteTodo todo) {
        if (optBit.isTodo() == todo.optBit.isTodo()
                || optBit.isComplete() == todo.optBit.isComplete()
                || optBit.isExpired() == todo.optBit.isExpired()
                || optBit.isAbandon() == todo.optBit.isAbandon()
                || optBit.isDustbin() == todo.optBit.isDustbin()
        ) {
            removeTodoFromAdapter(todo.todoEntity);
        }
    }

    /**
     * desc：分类更名事件处理
     */
    @Subscribe(tags = {@Tag("EDIT_CATEGORY")}, thread = EventThread.MAIN_THREAD)
    public void editCategory(EditCategory event) {
        if (optBit.isDustbin()) {
            return;
        }

        // Renames the matching node in place and redraws only that row. The first matching id ends
        // the scan.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) instanceof FolderNode) {
                FolderNode<CategoryEntity, TodoEntity> node = (FolderNode<CategoryEntity, TodoEntity>) data.get(i);
                if (node.getDirectory().getId().equals(event.categoryId)) {
                    node.getDirectory().setName(event.newName);
                    notifyItemChanged(data.indexOf(node));
                    break;
                }
            }
        }
    }

    /**
     * desc：分类排序事件处理
     */
    @Subscribe(tags = {@Tag("SET_TOP_CATEGORY")}, thread = EventThread.MAIN_THREAD)
    public void setTopCategory(SetTopCategory category) {
        if (optBit.isDustbin()) {
            return;
        }

        // The node is looked up and its isTop updated on a background task. repositionCategory
        // then computes the new position and posts the actual move to the main thread.
        TaskExecutor.getInstance().executeBackground(new BackgroundTask() {
            @Override public void run() {
                FolderNode<CategoryEntity, TodoEntity> node = null;
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i) instanceof FolderNode) {
                        FolderNode<CategoryEntity, TodoEntity> candidate = (FolderNode<CategoryEntity, TodoEntity>) data.get(i);
                        if (candidate.getDirectory().getId().equals(category.categoryId)) {
                            candidate.getDirectory().setIsTop(category.isSetTop);
                            node = candidate;
                            break;
                        }
                    }
                }

                repositionCategory(node);
            }
        });
    }

    @Subscribe(tags = {@Tag("SET_TOP_TODO")}, thread = EventThread.MAIN_THREAD)
    public void setTopTodo(SetTopTodo setTopTodo) {
        if (!(optBit.isTodo() == setTopTodo.optBit.isTodo()
                || optBit.isComplete() == setTopTodo.optBit.isComplete()
                || optBit.isExpired() == setTopTodo.optBit.isExpired()
                || optBit.isAbandon() == setTopTodo.optBit.isAbandon()
        )) {
            return;
        }

        TodoEntity entity = null;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) instanceof FolderNode) {
                FolderNode<CategoryEntity, TodoEntity> parent = (FolderNode<CategoryEntity, TodoEntity>) data.get(i);
                if (!parent.getDirectory().getId().equals(setTopTodo.parentId)) {
                    continue;
                }

                for (TodoEntity child : parent.getFileList()) {
                    if (child.getId().equals(setTopTodo.todoId)) {
                        child.setIsTop(setTopTodo.isSetTop);
                        child.setTopTime(setTopTodo.setTopTime);
                        entity = child;
                        break;
                    }
                }
                break;
            }
        }

        if (entity != null) {
            refreshTodo(entity);
        }
    }

    @Subscribe(tags = {@Tag("MOVE_TODO")}, thread = EventThread.MAIN_THREAD)
    public void moveTodo(MoveTodo moveTodo) {
        if (!(optBit.isTodo() == moveTodo.optBit.isTodo()
                || optBit.isComplete() == moveTodo.optBit.isComplete()
                || optBit.isExpired() == moveTodo.optBit.isExpired()
                || optBit.isAbandon() == moveTodo.optBit.isAbandon()
        )) {
            return;
        }

        // Looks under the previous parent, changes the child's parentId, takes it out of the old
        // file list and its row, and redraws the old node's count. insertTodo then places it under
        // the new parent. The immediate break is needed because the file list was just changed
        // while being iterated.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) instanceof FolderNode) {
                FolderNode<CategoryEntity, TodoEntity> parent = (FolderNode<CategoryEntity, TodoEntity>) data.get(i);
                if (!parent.getDirectory().getId().equals(moveTodo.preParentId)) {
                    continue;
                }
                for (TodoEntity child : parent.getFileList()) {
                    if (child.getId().equals(moveTodo.todoId)) {
                        child.setParentId(moveTodo.parentId);
                        parent.getFileList().remove(child);
                        notifyItemChanged(data.indexOf(parent));
                        remove(child);
                        insertTodo(child);
                        break;
                    }
                }
                break;
            }
        }
    }

    @Subscribe(tags = {@Tag("DELETE_CATEGORY")}, thread = EventThread.MAIN_THREAD)
    public void deleteCategory(String categoryId) {
        if (optBit.isDustbin()) {
            return;
        }

        // The search and the moveToRoot calls run on a background task. The list rows change only
        // in the main-thread step at the end.
        TaskExecutor.getInstance().executeBackground(new BackgroundTask() {

            // Children are removed first, because their range starts right after the node's
            // current index. Removing the node first would shift that index.
            private void removeCategoryItems(FolderNode<CategoryEntity, TodoEntity> node) {
                if (node.isExpanded() && CollectionUtils.isNotEmpty(node.getFileList())) {
                    removeRange(data.indexOf(node) + 1, node.getFileList().size());
                }
                remove(node);
            }

            @Override public void run() {
                FolderNode<CategoryEntity, TodoEntity> node = null;
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i) instanceof FolderNode) {
                        FolderNode<CategoryEntity, TodoEntity> candidate = (FolderNode<CategoryEntity, TodoEntity>) data.get(i);
                        if (candidate.getDirectory().getId().equals(categoryId)) {
                            node = candidate;
                            break;
                        }
                    }
                }

                if (null == node) {
                    return;
                }

                if (CollectionUtils.isNotEmpty(node.getFileList())) {
                    for (TodoEntity todoEntity : node.getFileList()) {
                        TodoManager.getInstance().moveToRoot(todoEntity);
                    }

                    if (optBit == CategoryManager.OptBit.BIT_TODO_ALL || optBit == CategoryManager.OptBit.BIT_COMPLETE_ALL
                            || optBit == CategoryManager.OptBit.BIT_ABANDON_ALL || optBit == CategoryManager.OptBit.BIT_EXPIRED_ALL) {
                        AppEventBus.getInstance().post("DELETE_TODO_DUSTBIN_ADD", new ArrayList<TodoEntity>(node.getFileList()));
                    }
                }

                FolderNode<CategoryEntity, TodoEntity> finalNode = node;
                TaskExecutor.getInstance().runOnMainThread(() -> {
                    removeCategoryItems(finalNode);
                });
            }
        });
    }

    @Subscribe(tags = {@Tag("DELETE_TODO_DUSTBIN_ADD")}, thread = EventThread.MAIN_THREAD)
    public void deleteTodoDustbinAdd(ArrayList<TodoEntity> todoEntities) {
        if (optBit.isDustbin()) {
            insertAll(0, new ArrayList<Object>(todoEntities));
            AppEventBus.getInstance().post("TOTAL_DEL_COUNT_CHANGE_TODO", EventNames.LOCK);
        }
    }

    @Subscribe(tags = {@Tag("PUSH_TODO_BACK")}, thread = EventThread.MAIN_THREAD)
    public void pushTodoBack(PushTodoBack pushTodoBack) {
        if (optBit.isDustbin()) {
            markDustbinPushed(pushTodoBack);
        } else {
            markCategoryTodoPushed(pushTodoBack);
        }
    }

    // 回收站是平铺列表，直接按待办 id 清除待上传标记
    public final void markDustbinPushed(PushTodoBack pushTodoBack) {
        // Scans a copy of `data`, but the entities it flags are the same objects the adapter
        // shows. refreshPosition checks the index against the list size again on the main thread,
        // in case the list shrank in between.
        if (CollectionUtils.isNotEmpty(pushTodoBack.getTodoList()) && CollectionUtils.isNotEmpty(data)) {
            TaskExecutor.getInstance().executeBackground(new BackgroundTask() {
                private void refreshPosition(int position) {
                    if (position < data.size()) {
                        notifyItemChanged(position);
                    }
                }

                @Override public void run() {
                    List<Object> list = new ArrayList<>(data);
                    for (TodoPushUpdateEntity entity : pushTodoBack.getTodoList()) {
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i) instanceof TodoEntity
                                    && ((TodoEntity) list.get(i)).getId().equals(entity.getId())) {
                                ((TodoEntity) list.get(i)).setHadChange(false);
                                int position = i;
                                TaskExecutor.getInstance().runOnMainThread(() -> refreshPosition(position));
                                break;
                            }
                        }
                    }
                }
            });
        }
    }

    // 分类列表中按分类 id 和父分类 id 清除待上传标记
    public final void markCategoryTodoPushed(PushTodoBack pushTodoBack) {
        // Does nothing unless either list in the event has entries.
        if (CollectionUtils.isNotEmpty(pushTodoBack.getTodoList()) || CollectionUtils.isNotEmpty(pushTodoBack.getCategoryList())) {
            TaskExecutor.getInstance().executeBackground(new BackgroundTask() {
                private void notifyCategoryRow(int position) {
                    notifyItemChanged(position);
                }

                private void notifyTodoRow(int position) {
                    notifyItemChanged(position);
                }

                @Override public void run() {
                    // nodes and ids are filled in step, so ids.indexOf(x) gives the index of the
                    // matching node in nodes.
                    List<FolderNode<CategoryEntity, TodoEntity>> nodes = new ArrayList<>();
                    List<String> ids = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        Object o = data.get(i);
                        if (o instanceof FolderNode) {
                            FolderNode<CategoryEntity, TodoEntity> node = (FolderNode<CategoryEntity, TodoEntity>) o;
                            nodes.add(node);
                            ids.add(node.getDirectory().getId());
                        }
                    }
                    if (CollectionUtils.isNotEmpty(pushTodoBack.getCategoryList())) {
                        for (String id : pushTodoBack.getCategoryList()) {
                            int indexOf = ids.indexOf(id);
                            if (indexOf >= 0) {
                                FolderNode<CategoryEntity, TodoEntity> node = nodes.get(indexOf);
                                node.getDirectory().setHadChange(false);
                                int position = data.indexOf(node);
                                TaskExecutor.getInstance().runOnMainThread(() -> notifyCategoryRow(position));
                            }
                        }
                    }
                    if (CollectionUtils.isNotEmpty(pushTodoBack.getTodoList())) {
                        for (TodoPushUpdateEntity entity : pushTodoBack.getTodoList()) {
                            int indexOf = ids.indexOf(entity.getParentId());
                            if (indexOf >= 0) {
                                FolderNode<CategoryEntity, TodoEntity> node = nodes.get(indexOf);
                                for (TodoEntity child : node.getFileList()) {
                                    if (entity.getId().equals(child.getId())) {
                                        child.setHadChange(false);
                                        if (node.isExpanded()) {
                                            int position = data.indexOf(child);
                                            if (optBit == CategoryManager.OptBit.BIT_TODO_TODAY) {
                                                Logger.info("refresh: " + position + " " + child.isHadChange());
                                            }
                                            if (position >= 0) {
                                                TaskExecutor.getInstance().runOnMainThread(() -> notifyTodoRow(position));
                                            }
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    public final void removeTodoFromAdapter(TodoEntity entity) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) instanceof FolderNode) {
                FolderNode<CategoryEntity, TodoEntity> parent = (FolderNode<CategoryEntity, TodoEntity>) data.get(i);
                if (!parent.getDirectory().getId().equals(entity.getDelParentId())) {
                    continue;
                }

                for (TodoEntity child : parent.getFileList()) {
                    if (child.getId().equals(entity.getId())) {
                        if (parent.isExpanded()) {
                            remove(child);
                        }
                        parent.getFileList().remove(child);
                        notifyItemChanged(i);
                        break;
                    }
                }
                break;
            }
        }
    }

    public final void refreshTodo(TodoEntity entity) {
        entity.setDelParentId(entity.getParentId());
        removeTodoFromAdapter(entity);
        entity.setDelParentId("");
        insertTodo(entity);
    }

    public final void insertTodo(TodoEntity entity) {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i) instanceof FolderNode) {
                FolderNode<CategoryEntity, TodoEntity> parent = (FolderNode<CategoryEntity, TodoEntity>) data.get(i);
                if (!parent.getDirectory().getId().equals(entity.getParentId())) {
                    continue;
                }

                int insertPos = parent.getFileList().size();
                if (CollectionUtils.isNotEmpty(parent.getFileList())) {
                    for (int j = 0; j < parent.getFileList().size(); j++) {
                        TodoEntity child = parent.getFileList().get(j);
                        if (child.getIsTop() != entity.getIsTop()) {
                            if (entity.getIsTop() == 1) {
                                insertPos = j;
                                break;
                            }
                        } else {
                            if (sortOrder == 0) {
                                if (entity.getStartTime() <= child.getStartTime()) {
                                    insertPos = parent.getFileList().indexOf(child);
                                    break;
                                }
                            } else if (sortOrder == 1) {
                                if (TodoNameComparator.compareTodoNames(entity.getIsTop(), child.getIsTop(), entity.getName(), child.getName(),
                                        entity.getCreateTime(), child.getCreateTime()) <= 0) {
                                    insertPos = parent.getFileList().indexOf(child);
                                    break;
                                }
                            } else if (sortOrder == 2) {
                                if (entity.getPriority() <= child.getPriority()) {
                                    insertPos = parent.getFileList().indexOf(child);
                                    break;
                                }
                            }
                        }
                    }
                }

                parent.getFileList().add(insertPos, entity);
                if (parent.isExpanded()) {
                    insert(i + 1 + insertPos, entity);
                }

                notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Changes only where later inserts land. Rows already shown are not re-sorted here.
     */
    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }
}
