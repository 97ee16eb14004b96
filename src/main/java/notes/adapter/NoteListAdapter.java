/*
 * Shows notebooks and notes as one flat RecyclerView list. In the normal list, each folder node is
 * followed by its notes only while it is expanded. In the trash list, the rows are notes only. A
 * tap expands or collapses a folder, or opens the editor for a note. A long press, the "more"
 * button or a far swipe release opens a shared option popup. Its handlers call NoteManager and
 * then patch the flat list in place. Bus subscriptions keep the normal and trash adapters in step.
 * Push results update sync fields on a background task, then post row refreshes to the main
 * thread. The constructor registers the adapter on the bus, and unregisterBus releases it.
 */
package notes.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.repository.Analytics;
import app.repository.NoteManager;

import account.CollectQuotaManager;

import com.hwangjr.rxbus.thread.EventThread;
import com.dorrivo.notes.R;
import com.dorrivo.notes.common.bus.PushNoteBack;
import com.dorrivo.notes.db.entity.NoteBookEntity;
import com.dorrivo.notes.db.entity.NoteEntity;
import com.dorrivo.notes.db.entity.NotePushUpdateEntity;
import com.dorrivo.notes.view.create.view.CreateActivity;
import com.dorrivo.notes.view.create.vm.CreateVM;
import com.dorrivo.notes.widget.dialog.InputDialog;

import app.notes.TodoNameComparator;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.evmedor.androidbaseconfig.BaseApplication;

import event.AppEventBus;

import rxbus.Subscribe;
import rxbus.Tag;

import app.ui.SimpleRecyclerAdapter;
import app.ui.ViewHelper;

import app.swipe.SwipeItemHelper;

import app.ui2.CollectionUtils;
import app.ui2.DateUtils;
import app.ui2.DeviceUtils;
import app.ui2.EventBusUtils;
import app.ui2.ScreenUtil;
import app.ui2.ThrottleGuard;
import app.ui2.ToastUtil;

import model.BottomChoiceItem;

import app.core2.FolderNode;

import task.BackgroundTask;
import task.TaskExecutor;

import app.html.TextViewSetter;

import app.popup.BottomSingleCheckPopup;
import app.popup.CenterChoosePopup;
import app.popup.MessagePopup;

import app.core.AppState;
import app.core.EventNames;

/**
 * Both row kinds live in one Object list. A FolderNode row stands for a notebook. A NoteEntity row
 * stands for a note, and it appears only after its expanded folder or, in trash mode, on its own.
 */
public class NoteListAdapter extends SimpleRecyclerAdapter<Object> implements SwipeItemHelper.Callback {

    /**
     * Values for listType. convertNote and pushNoteBack compare against the literals 0 and 1
     * directly, so changing these numbers would desync them.
     */
    public static final int MODE_NORMAL = 0;
    public static final int MODE_TRASH = 1;

    /**
     * convert and bindPayloads pick the folder or note binder from these values, and
     * isFolderPosition compares against VIEW_TYPE_FOLDER.
     */
    public static final int VIEW_TYPE_FOLDER = 0;
    public static final int VIEW_TYPE_NOTE = 1;

    public int sortOrder = 0;
    public final int listType;
    /**
     * One popup serves both the folder menu and the note menu. Its entries are rebuilt only when
     * popupType switches, while its listener is rebound on every show.
     */
    public final CenterChoosePopup optionMenu;
    /**
     * Created lazily on first use and reused afterwards. Each show replaces its sure-click
     * listener.
     */
    public MessagePopup confirmDialog;
    /**
     * Created lazily in showFolderPopup and reused. populateFolderPicker and onMoveConfirmed
     * assume it already exists.
     */
    public BottomSingleCheckPopup folderPopup;
    /**
     * Created lazily in showInputDialog. The rename and create callbacks dismiss it.
     */
    public InputDialog inputDialog;

    // 当前已构建的菜单类型：-1 未构建，0 目录菜单，1 笔记菜单
    public int popupType = -1;
    /**
     * Set only by a folder long press. onPopupDismissed clears it through the dismiss listener
     * that showFolderMenu installs when it builds the folder entries.
     */
    public boolean swipeLocked;  // 长按弹出菜单期间，忽略滑动释放
    /**
     * Refers to the base class's data list as it stands at construction. Reads here therefore see
     * the rows that insert, remove and removeRange change.
     */
    public final List<Object> items = data;
    /**
     * Refers to the base class's helper. Each caller passes its own key (a string or a view id) to
     * isFastClick.
     */
    public final ThrottleGuard clickGuard = helper;

    /**
     * listType is fixed for the adapter's life and decides which menus, event handlers and row
     * details apply.
     */
    public NoteListAdapter(Context context, int listType) {
        super(context, new TabPagerBindingBase());
        this.listType = listType;
        this.optionMenu = new CenterChoosePopup(context);

        this.setOnItemClickListener((view, position) -> {
            onItemClick(context, view, position);
        });
        this.setOnItemLongClickListener((view, position) -> {
            return onItemLongClick(context, view, position);
        });
        // Registering here makes the @Subscribe methods below live as soon as the adapter exists,
        // so unregisterBus must be called to detach it.
        EventBusUtils.registerSafely(this);
    }

    /**
     * Throttled under the key "setItemClickListener". A folder toggles open or closed and its note
     * rows are spliced in or out. A note is handed to the editor.
     */
    private void onItemClick(Context context, View view, int position) {
        if (clickGuard.isFastClick("setItemClickListener")) {
            return;
        }
        Object data = items.get(position);
        if (data instanceof FolderNode) {
            // The toggle must run before isExpanded is read below, because the branch acts on the
            // new state.
            NoteManager.getInstance().toggleNotebookExpand((FolderNode<NoteBookEntity, NoteEntity>) data);
            notifyItemChanged(position);
            FolderNode item = (FolderNode) data;
            if (item.isExpanded()) {
                if (CollectionUtils.isNotEmpty(item.getFileList())) {
                    // Children go right after the folder row. For example, a folder at row 2 with
                    // three notes fills rows 3 to 5. A copy is inserted so the adapter does not
                    // hold the folder's own list object.
                    insertAll(position + 1, new ArrayList<>(item.getFileList()));
                }
            } else {
                // Collapsing scans forward to the next folder row. Example: folder at 2, notes at
                // 3 to 5, folder at 6 gives endIndex 5, so 3 rows go from index 3. With no
                // children, endIndex stays 2 and nothing is removed.
                int startIndex = position + 1;
                int endIndex = position;
                for (int i = startIndex; i < items.size(); i++) {
                    if (items.get(i) instanceof FolderNode) {
                        break;
                    }
                    endIndex = i;
                }
                removeRange(startIndex, endIndex - position);
            }
        } else if (data instanceof NoteEntity) {
            // The note reaches the editor through the static CreateVM.sharedNote, so it must be
            // set before openTodoCreate.
            CreateVM.sharedNote = (NoteEntity) data;
            CreateActivity.openTodoCreate(context, false);
        }
    }

    /**
     * Folders with the fixed reserved id get no menu. Only a folder menu sets swipeLocked. It
     * always returns false.
     */
    public final boolean onItemLongClick(Context context, View view, int position) {
        Object data = items.get(position);
        if (data instanceof FolderNode) {
            FolderNode<NoteBookEntity, NoteEntity> item = (FolderNode<NoteBookEntity, NoteEntity>) data;
            // Rows with this reserved id also hide their "more" button and upload marker in the
            // binders below.
            if (!item.getDirectory().getId().equals("00000000000000000000000000000001")) {
                swipeLocked = true;
                showFolderMenu(item);
                DeviceUtils.vibrateShort(context);
            }
        } else if (data instanceof NoteEntity) {
            showNoteMenu((NoteEntity) data);
            DeviceUtils.vibrateShort(context);
        }
        return false;
    }

    /**
     * A release at or beyond screen width minus dp_50 opens the folder menu for a folder that is
     * not at row 0. A release short of that counts as a tap. Example: 1080 px screen with dp_50 at
     * 150 px gives range 930, so dx 950 opens the menu. A far release on a note does nothing.
     */
    @Override
    public void onItemReleased(RecyclerView.ViewHolder viewHolder, int position, float dx, float dy) {
        if (swipeLocked) {
            return;
        }
        // The cast below requires the adapter's context to be an Activity. The menu and dialog
        // methods depend on the same cast.
        int width = context.getResources().getDimensionPixelSize(R.dimen.dp_50);
        float range = ScreenUtil.getScreenWidth((Activity) context) - width;
        if (dx >= range) {
            Object data = getItem(position);
            if (data instanceof FolderNode && position != 0) {
                showFolderMenu((FolderNode<NoteBookEntity, NoteEntity>) getItem(position));
            }
        } else {
            // The view is passed as null because onItemClick never reads it. The click throttle
            // still applies.
            getOnItemClickListener().onClick(null, position);
        }
    }

    /**
     * Trash mode removes the first row with the same id. Normal mode finds the folder whose id
     * equals note.getDelParentId(), so callers must set that field to the folder that currently
     * holds the note. If no folder matches, nothing happens.
     */
    public final void removeNoteFromList(NoteEntity note) {
        if (listType == MODE_TRASH) {
            // 回收站列表没有目录，直接删除
            for (Object object : items) {
                if (object instanceof NoteEntity &&
                        ((NoteEntity) object).getId().equals(note.getId())) {
                    // Breaking right after remove stops the for-each before it touches the changed
                    // list again.
                    remove(object);
                    break;
                }
            }
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof FolderNode) {
                FolderNode folderNode = (FolderNode) items.get(i);
                NoteBookEntity book = (NoteBookEntity) folderNode.getDirectory();
                if (book.getId().equals(note.getDelParentId())) {
                    for (NoteEntity entry : (List<NoteEntity>) folderNode.getFileList()) {
                        if (entry.getId().equals(note.getId())) {
                            // A collapsed folder has no visible note rows, so only its file list
                            // changes. Its row is still refreshed so the "(n)" count drops.
                            if (folderNode.isExpanded()) {
                                remove(entry);
                            }
                            // This removal happens inside the loop over the same list. The break
                            // that follows stops iteration at once.
                            folderNode.getFileList().remove(entry);
                            notifyItemChanged(i);
                            break;
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * delParentId is pointed at the current folder only so removeNoteFromList can find it. It is
     * then cleared, and the note is reinserted at its sorted place, for example after a sticky
     * toggle changes its group.
     */
    public final void relocateNote(NoteEntity note) {
        note.setDelParentId(note.getParentId());
        removeNoteFromList(note);
        note.setDelParentId("");
        insertNoteSorted(note);
    }

    /**
     * Entry types map to onBookMenuSelected cases: 3 creates a note, 0 toggles sticky, 1 renames
     * and 2 deletes. The entries are rebuilt only when switching from the note menu. The checked
     * state and listener are refreshed on every call so they track the given folder.
     */
    public final void showFolderMenu(FolderNode<NoteBookEntity, NoteEntity> item) {
        if (popupType != 0) {
            popupType = 0;
            List<BottomChoiceItem> menuItem = new ArrayList<>();

            BottomChoiceItem itemCreate = new BottomChoiceItem();
            itemCreate.setType(3);
            itemCreate.setTitle(context.getString(R.string.create_note));
            itemCreate.setIconRes(R.drawable.icon_newnote);
            menuItem.add(itemCreate);

            BottomChoiceItem itemTop = new BottomChoiceItem();
            itemTop.setType(0);
            itemTop.setTitle(context.getString(R.string.sticky));
            itemTop.setIconRes(R.drawable.pop_icon1);
            itemTop.setCheckedTitle(context.getString(R.string.cancel_sticky));
            itemTop.setCheckedIconRes(R.drawable.pop_icon4);
            menuItem.add(itemTop);

            BottomChoiceItem itemEdit = new BottomChoiceItem();
            itemEdit.setType(1);
            itemEdit.setTitle(context.getString(R.string.edit));
            itemEdit.setIconRes(R.drawable.pop_icon2);
            menuItem.add(itemEdit);

            BottomChoiceItem itemDel = new BottomChoiceItem();
            itemDel.setType(2);
            itemDel.setTitle(context.getString(R.string.delete));
            itemDel.setIconRes(R.drawable.icon_clean_57x59);
            menuItem.add(itemDel);

            optionMenu.setData(menuItem);
            // Only the folder menu installs this listener. That is the sole place swipeLocked is
            // reset.
            optionMenu.setOnDismissListener(() -> onPopupDismissed());
        }
        optionMenu.setItemChecked(0, item.getDirectory().getIsTop() == 1);
        optionMenu.setOnSureListener((bottomChoiceItem) -> {
            onBookMenuSelected(item, bottomChoiceItem);
        });
        View topView = ((Activity) context).getWindow().getDecorView();
        optionMenu.showAt(topView);
    }

    /**
     * In normal mode the types are 0 for sticky, 1 for move and 2 for delete. In trash mode 0
     * deletes forever and 1 restores. Both share type numbers, so the dispatch method depends on
     * listType.
     */
    public final void showNoteMenu(NoteEntity note) {
        if (popupType != 1) {
            popupType = 1;

            List<BottomChoiceItem> menuItem = new ArrayList<>();
            if (this.listType == MODE_NORMAL) {
                BottomChoiceItem option1 = new BottomChoiceItem();
                option1.setType(0);
                option1.setTitle(context.getString(R.string.sticky));
                option1.setIconRes(R.drawable.pop_icon1);
                option1.setCheckedTitle(context.getString(R.string.cancel_sticky));
                // The initial check only applies when the entries are built. The setItemChecked
                // call below refreshes it for later notes.
                option1.setChecked(note.getIsTop() == 1);
                option1.setCheckedIconRes(R.drawable.pop_icon4);
                menuItem.add(option1);

                BottomChoiceItem option2 = new BottomChoiceItem();
                option2.setType(1);
                option2.setTitle(context.getString(R.string.move_to));
                option2.setIconRes(R.drawable.icon_move);
                option2.setArrow(true);
                menuItem.add(option2);

                BottomChoiceItem deleteItem = new BottomChoiceItem();
                deleteItem.setType(2);
                deleteItem.setTitle(context.getString(R.string.delete));
                deleteItem.setIconRes(R.drawable.icon_clean_57x59);
                menuItem.add(deleteItem);
            } else if (this.listType == MODE_TRASH) {
                BottomChoiceItem item2 = new BottomChoiceItem();
                item2.setType(0);
                item2.setTitle(context.getString(R.string.delete_forever));
                item2.setIconRes(R.drawable.icon_clean_57x59);
                menuItem.add(item2);

                BottomChoiceItem item1 = new BottomChoiceItem();
                item1.setType(1);
                item1.setTitle(context.getString(R.string.reactive));
                item1.setIconRes(R.drawable.icon_again);
                menuItem.add(item1);
            }
            optionMenu.setData(menuItem);
        }

        // The listener is rebound each time so the handler captures this note rather than the one
        // shown first.
        if (this.listType == MODE_NORMAL) {
            optionMenu.setItemChecked(0, note.getIsTop() == 1);
            optionMenu.setOnSureListener((bottomChoiceItem) -> {
                onNoteMenuSelected(note, bottomChoiceItem);
            });
        } else if (this.listType == MODE_TRASH) {
            optionMenu.setOnSureListener((item) -> {
                onDeletedNoteMenuSelected(note, item);
            });
        }
        View topView = ((Activity) context).getWindow().getDecorView();
        optionMenu.showAt(topView);
    }

    /**
     * Trash actions. Type 0 asks for confirmation and then deletes permanently. Type 1 opens the
     * folder picker in restore mode (isMove false).
     */
    public final void onDeletedNoteMenuSelected(NoteEntity note, BottomChoiceItem bottomChoiceItem) {
        optionMenu.dismiss();
        switch (bottomChoiceItem.getType()) {
            case 0:
                showConfirmDialog(context.getString(
                                R.string.insure_delete_note_forever),
                        (view -> deleteNoteAfterConfirm(note, view)));
                break;
            case 1:
                showFolderPopup(note, false);
                break;
        }
    }

    public final void onNoteMenuSelected(NoteEntity note, BottomChoiceItem bottomChoiceItem) {
        optionMenu.dismiss();
        switch (bottomChoiceItem.getType()) {
            case 0:
                // The analytics event is sent only when the note is about to become sticky, judged
                // from its value before the toggle.
                if (note.getIsTop() == 0) {
                    Analytics.getInstance().trackEvent("5fbda6a2-f52d-4a24-99db-36abe256754f");
                }
                NoteManager.getInstance().toggleNoteTop(note);
                // The toggle changes sticky ordering, so the note is moved to its new sorted slot
                // in the same folder.
                relocateNote(note);
                break;
            case 1:
                Analytics.getInstance().trackEvent("374562e2-ed23-4285-8110-d6758e11022a");
                showFolderPopup(note, true);
                break;
            case 2:
                showConfirmDialog(context.getString(R.string.delete_note_tip),
                        (view -> moveNoteToTrashAfterConfirm(note, view)));
                break;
        }
    }

    /**
     * Folder actions.
     */
    public final void onBookMenuSelected(FolderNode<NoteBookEntity, NoteEntity> item, BottomChoiceItem bottomChoiceItem) {
        optionMenu.dismiss();
        switch (bottomChoiceItem.getType()) {
            case 0:// 置顶
                NoteManager.getInstance().toggleNotebookTop(item.getDirectory());
                // Moving the row is left to setTopNoteBook, which runs in every registered
                // adapter, including this one. The trash adapter ignores it.
                AppEventBus.getInstance().post("SET_TOP_NOTE_BOOK", item);
                break;
            case 1:// 编辑
                showInputDialog(item, null, false);
                break;
            case 2:// 删除
                showConfirmDialog(context.getString(R.string.delete_note_dir, item.getDirectory().getName()),
                        (view) -> deleteFolder(item, view));
                break;
            case 3:// 新建
                CreateActivity.openInDirectoryById(context, false, item.getDirectory().getId());
                break;
        }
    }

    /**
     * Throttled under "showInputPopup". A null item means create a new folder, and note and isMove
     * are carried to createFolder. Otherwise it renames the folder and prefills its current name.
     */
    public final void showInputDialog(FolderNode<NoteBookEntity, NoteEntity> item,
                                      NoteEntity note,
                                      boolean isMove) {
        if (clickGuard.isFastClick("showInputPopup")) {
            return;
        }
        if (inputDialog == null) {
            inputDialog = new InputDialog(context);
        }
        if (item == null) {
            inputDialog.setTitleAndHint(
                    context.getString(R.string.create_file_dir),
                    context.getString(R.string.please_input_file_dir_name));
            // 添加新目录
            inputDialog.setOnInputListener((newName) -> {
                createFolder(note, isMove, newName);
            });
        } else {
            // 重命名目录
            inputDialog.setTitleAndHint(context.getString(R.string.edit_file_dir),
                    context.getString(R.string.please_input_file_dir_name));
            inputDialog.setOnInputListener((newName) -> {
                renameFolder(item, newName);
            });
            inputDialog.setInputText(item.getDirectory().getName());
        }
        inputDialog.show();
    }

    /**
     * One confirmation popup is reused. Each sure handler dismisses it after doing its work.
     */
    public final void showConfirmDialog(String content, View.OnClickListener listener) {
        if (confirmDialog == null) {
            confirmDialog = new MessagePopup(context);
        }
        confirmDialog.setMessage(content);
        confirmDialog.setOnSureClickListener(listener);
        confirmDialog.showAt(((Activity) context).getWindow().getDecorView());
    }

    /**
     * The picker's cancel button is relabeled to create a folder and leads to the quota check. The
     * notebook list loads asynchronously, and the picker is shown only in that callback.
     */
    public final void showFolderPopup(NoteEntity note, boolean isMove) {
        if (folderPopup == null) {
            folderPopup = new BottomSingleCheckPopup(context);
            folderPopup.setCancelButton(true, context.getString(R.string.create_file_dir_2));
        }
        folderPopup.setOnCancelClickListener(() -> {
            onMoveDialogAction(note, isMove);
        });
        folderPopup.setTitleText(
                context.getString(isMove ? R.string.move_to : R.string.reactive_to));

        NoteManager.getInstance().fetchNotebooks((folders) -> {
            populateFolderPicker(isMove, note, folders);
        });
    }

    /**
     * The quota manager's answer decides whether the create-folder dialog may open.
     */
    public final void onMoveDialogAction(NoteEntity note, boolean isMove) {
        CollectQuotaManager.getInstance()
                .checkNoteCategoryLimit((allow) -> onMoveConfirmed(note, isMove, allow));
    }

    /**
     * When the quota check fails, nothing happens and the picker stays open. When it passes, the
     * create dialog opens and the picker closes.
     */
    public final void onMoveConfirmed(NoteEntity note, boolean isMove, boolean result) {
        if (!result) return;
        showInputDialog(null, note, isMove);
        folderPopup.dismiss();
    }


    /**
     * Rows are keyed by notebook id. An empty list leaves the earlier rows in place. Move mode
     * preselects the note's current parent. Restore mode preselects its delParentId. The choice is
     * handled by FolderSelectListener.
     */
    public final void populateFolderPicker(boolean isMove, NoteEntity note, List<NoteBookEntity> option) throws Throwable {
        if (CollectionUtils.isNotEmpty(option)) {
            List<BottomChoiceItem> menuItems = new ArrayList<>();
            for (int i = 0; i < option.size(); i++) {
                BottomChoiceItem item = new BottomChoiceItem();
                item.setKey(option.get(i).getId());
                item.setIconRes(R.drawable.icon_file_show);
                item.setTitle(option.get(i).getName());
                menuItems.add(item);
            }
            folderPopup.setData(menuItems);
        }
        folderPopup.selectById((isMove) ? note.getParentId() : note.getDelParentId());
        folderPopup.setOnItemSelectListener(new FolderSelectListener(this, note, isMove));
        folderPopup.showAt(((Activity) context).getWindow().getDecorView());
    }

    /**
     * Any match for the new name shows a toast and leaves the dialog open for another try.
     * Otherwise the folder is renamed, its row refreshed and the dialog closed.
     */
    public final void onRenameCheckLoaded(FolderNode<NoteBookEntity, NoteEntity> item, String s,
                                          List<NoteBookEntity> dubFolder) throws Throwable {
        if (CollectionUtils.isNotEmpty(dubFolder)) {
            ToastUtil.postShortResToast(
                    BaseApplication.instance,
                    R.string.can_not_add_same_file_dir);
        } else {
            NoteManager.getInstance().renameNotebook(item.getDirectory(), s);
            notifyItemChanged(items.indexOf(item));
            inputDialog.dismiss();
        }
    }

    /**
     * An unchanged name closes the dialog without searching for duplicates.
     */
    public final void renameFolder(FolderNode<NoteBookEntity, NoteEntity> item, String s) {
        if (!item.getDirectory().getName().equals(s)) {
            NoteManager.getInstance().searchNotebooks(s,
                    (dubFolder) -> onRenameCheckLoaded(item, s, dubFolder));
        } else {
            inputDialog.dismiss();
        }
    }

    /**
     * If a notebook with this name is found, the note goes there. A new notebook is created only
     * when the search comes back empty.
     */
    public final void createFolder(NoteEntity note, boolean isMove, String name) {
        // 已存在即重新选取
        NoteManager.getInstance().searchNotebooks(name,
                (folders) -> {
                    onFolderListLoaded(note, isMove, name, folders);
                });
    }

    /**
     * The first match is used. The dialog closes here at once, even while createNotebook is still
     * pending.
     */
    public final void onFolderListLoaded(NoteEntity note, boolean isMove, String name, List<NoteBookEntity> folders) throws Throwable {
        if (CollectionUtils.isNotEmpty(folders)) {
            moveOrCopyNote(note, folders.get(0).getId(), isMove);
        } else {
            NoteManager.getInstance().createNotebook(name,
                    (newFolder) -> {
                        moveNoteToFolder(note, isMove, newFolder);
                    });
        }
        inputDialog.dismiss();
    }

    /**
     * Callback for a freshly created notebook. It reuses the same move or restore path.
     */
    public final void moveNoteToFolder(NoteEntity note, boolean isMove, NoteBookEntity newFolder) throws Throwable {
        moveOrCopyNote(note, newFolder.getId(), isMove);
    }

    /**
     * Deletes the notebook in storage, then clears its rows and trashes its notes in
     * removeFolderEntries.
     */
    public final void deleteFolder(FolderNode<NoteBookEntity, NoteEntity> item, View view) {
        NoteManager.getInstance().deleteNotebook(item.getDirectory());
        removeFolderEntries(item);
        confirmDialog.dismiss();
    }

    public final void onPopupDismissed() {
        swipeLocked = false;
    }

    /**
     * For a move to a different folder, delParentId is set to the current parent so
     * removeNoteFromList finds the old row. restoreNote then runs with the new id, and
     * insertNoteSorted places the note under the folder matching its parentId. A move to the same
     * folder is a no-op. Restore mode calls moveNote, and its callback posts ACTIVATE_NOTE.
     */
    public final void moveOrCopyNote(NoteEntity note, String newFolderId, boolean isMove) {
        if (isMove) {
            if (!newFolderId.equals(note.getParentId())) {
                Analytics.getInstance().trackEvent("dc65ea72-9ef7-4461-8bdf-6429934f9f1e");
                note.setDelParentId(note.getParentId());
                removeNoteFromList(note);
                NoteManager.getInstance().restoreNote(note, newFolderId);
                insertNoteSorted(note);
            }
        } else {
            NoteManager.getInstance().moveNote(note, newFolderId,
                    (status) -> postActivateNote(note, status));
        }
    }

    /**
     * Only affects later inserts and binds. Rows already shown are not reordered.
     */
    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    /**
     * Inserts the note into the file list of the folder matching its parentId, defaulting to the
     * end. A sticky note goes before the first non-sticky one. A non-sticky note skips past
     * stickies. Within its own group, sortOrder picks the key, and the note goes before the first
     * entry it ties or beats. Example with sortOrder 0 and list [sticky A, B 10:00, C 09:00]: a
     * non-sticky note at 09:30 lands at index 2. With no matching folder, nothing is added.
     */
    public final void insertNoteSorted(NoteEntity newNote) {
        for (int i = 0; i < items.size(); i++) {
            Object o = items.get(i);
            if (o instanceof FolderNode) {
                FolderNode folderItem = (FolderNode) o;
                NoteBookEntity book = (NoteBookEntity) folderItem.getDirectory();
                if (book.getId().equals(newNote.getParentId())) {
                    int pos = folderItem.getFileList().size();
                    if (CollectionUtils.isNotEmpty(folderItem.getFileList())) {
                        for (int j = 0; j < folderItem.getFileList().size(); j++) {
                            NoteEntity note =
                                    (NoteEntity) folderItem.getFileList().get(j);
                            if (note.getIsTop() != newNote.getIsTop()) {
                                if (newNote.getIsTop() == 1) {
                                    pos = j;
                                    break;
                                }
                            } else {
                                if (sortOrder == 0) {
                                    if (newNote.getCreateTime().compareTo(note.getCreateTime()) >= 0) {
                                        pos = folderItem.getFileList().indexOf(note);
                                        break;
                                    }
                                } else if (sortOrder == 1) {
                                    if (newNote.getModifyTime().compareTo(note.getModifyTime()) >= 0) {
                                        pos = folderItem.getFileList().indexOf(note);
                                        break;
                                    }
                                } else if (sortOrder == 2) {
                                    if (TodoNameComparator.compareTodoNames
                                            (newNote.getIsTop(), note.getIsTop(),
                                                    newNote.getTitle(), note.getTitle(),
                                                    newNote.getCreateTime(), note.getCreateTime()) <= 0) {
                                        pos = folderItem.getFileList().indexOf(note);
                                        break;
                                    }
                                } else if (sortOrder == 3) {
                                    // For sortOrder 3, larger content goes first. The same rule of
                                    // placing before ties holds for every key.
                                    if (newNote.getContentSize() >= note.getContentSize()) {
                                        pos = folderItem.getFileList().indexOf(note);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    folderItem.getFileList().add(pos, newNote);
                    if (folderItem.isExpanded()) {
                        // The adapter row is the folder row plus one plus the index in its list.
                        // It is inserted only when the folder is expanded and its notes are
                        // visible.
                        insert(i + 1 + pos, newNote);
                    }
                    // Refreshes the folder row so its "(n)" count includes the new note.
                    notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * Counterpart of the registration in the constructor. After it, bus events no longer reach
     * this adapter.
     */
    public void unregisterBus() {
        EventBusUtils.unregisterSafely(this);
    }

    /**
     * Permanent delete from the trash list. The total count event lets listeners refresh their
     * trash counter.
     */
    public final void deleteNoteAfterConfirm(NoteEntity note, View view) {
        NoteManager.getInstance().deleteNote(note);
        remove(note);
        AppEventBus.getInstance().post("TOTAL_DEL_COUNT_CHANGE_NOTE", EventNames.LOCK);
        confirmDialog.dismiss(); //第二个弹窗关闭
    }

    /**
     * removeNoteFromList finds the folder by the note's delParentId at this point. DELETE_NOTE
     * carries a one-item list, which the trash adapter prepends.
     */
    public final void moveNoteToTrashAfterConfirm(NoteEntity note, View view) {
        Analytics.getInstance().trackEvent("886ac010-0ddf-4c1c-ae5f-929a867375f4");
        NoteManager.getInstance().moveNoteToTrash(note);
        removeNoteFromList(note);
        ArrayList<NoteEntity> ss = new ArrayList<>();
        ss.add(note);
        AppEventBus.getInstance().post("DELETE_NOTE", ss);
        confirmDialog.dismiss();
    }

    /**
     * Lets the swipe helper tell folder rows from note rows by view type.
     */
    @Override
    public boolean isFolderPosition(int position) {
        return getItemViewType(position) == VIEW_TYPE_FOLDER;
    }

    /**
     * Trash lists have no folders, so they ignore the event. The position counts whole blocks of
     * rows: a folder plus its notes when expanded. The reserved-id folder, sticky folders and
     * non-sticky folders created earlier go ahead. The walk stops at the first non-sticky folder
     * that is not older. Example: reserved folder expanded with 4 notes (5 rows), a collapsed
     * sticky (1) and an older collapsed folder (1) give pos 7.
     */
    @Subscribe(tags = {@Tag("CREATE_NOTE_BOOK")}, thread = EventThread.MAIN_THREAD)
    public void createNoteBook(NoteBookEntity book) {
        if (listType == MODE_TRASH) {
            return;
        }
        FolderNode note = new FolderNode();
        note.setDirectory(book);
        // A folder's starting expanded state comes from the stored flag, where 1 means expanded.
        note.setExpanded(book.getIsExpand() == 1);
        int pos = 0;
        if (items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof FolderNode) {
                    FolderNode item = (FolderNode) items.get(i);
                    if ((((NoteBookEntity) item.getDirectory()).getId()).equals("00000000000000000000000000000001")) {
                        pos += (item.isExpanded() ? item.getFileList().size() + 1 : 1);
                    } else if (((NoteBookEntity) item.getDirectory()).getIsTop() != 1) {
                        if (((NoteBookEntity) note.getDirectory()).getCreateTime()
                                .compareTo(((NoteBookEntity) item.getDirectory()).getCreateTime()) > 0) {
                            pos += (item.isExpanded() ? item.getFileList().size() + 1 : 1);
                        } else if (((NoteBookEntity) note.getDirectory()).getCreateTime()
                                .compareTo(((NoteBookEntity) item.getDirectory()).getCreateTime()) <= 0) {
                            break;
                        }
                    } else {
                        pos += (item.isExpanded() ? item.getFileList().size() + 1 : 1);
                    }
                }
            }
        }
        insert(pos, note);
    }

    /**
     * Posts the note to ACTIVATE_NOTE, whatever the status value.
     */
    public static void postActivateNote(NoteEntity note, Integer status) throws Throwable {
        AppEventBus.getInstance().post("ACTIVATE_NOTE", note);
    }

    /**
     * The normal list inserts the restored note under its folder. The trash list removes it and
     * posts a count change.
     */
    @Subscribe(tags = {@Tag("ACTIVATE_NOTE")}, thread = EventThread.MAIN_THREAD)
    public void activateNote(NoteEntity note) {
        if (listType == MODE_NORMAL) {
            insertNoteSorted(note);
        } else if (listType == MODE_TRASH) {
            remove(note);
            AppEventBus.getInstance().post("TOTAL_DEL_COUNT_CHANGE_NOTE",
                    EventNames.LOCK);
        }
    }

    /**
     * Only the trash list reacts. It prepends a copy of the notes and posts a count change.
     */
    @Subscribe(tags = {@Tag("DELETE_NOTE")}, thread = EventThread.MAIN_THREAD)
    public void deleteNote(ArrayList<NoteEntity> notes) {
        if (listType == MODE_TRASH) {
            insertAll(0, new ArrayList<>(notes));
            AppEventBus.getInstance().post("TOTAL_DEL_COUNT_CHANGE_NOTE",
                    EventNames.LOCK);
        }
    }

    /**
     * Full bind. Folder rows and note rows go to separate binders.
     */
    @Override
    public void convert(int itemType, ViewHelper holder, Object item) {
        if (itemType == VIEW_TYPE_FOLDER) {
            convertFolder(holder, (FolderNode<NoteBookEntity, NoteEntity>) item);
        } else {
            convertNote(holder, (NoteEntity) item);
        }
    }

    /**
     * The icon shows the open or closed state. The upload marker shows while the folder's usn is
     * above AppState.pendingTodoCount, except on the reserved-id folder, which also hides "more".
     * The count reads "(0)" when the list is empty or null.
     */
    public final void convertFolder(ViewHelper holder, FolderNode<NoteBookEntity, NoteEntity> item) {
        holder.setImageResource(R.id.icon,
                        item.isExpanded() ? R.drawable.icon_file_open : R.drawable.icon_file_show)
                .setVisible(R.id.setTop, item.getDirectory().getIsTop() == 1)
                .setText(R.id.title, item.getDirectory().getName())
                .setVisible(R.id.waitUpload,
                        item.getDirectory().getUsn() > AppState.pendingTodoCount &&
                                !"00000000000000000000000000000001".equals(item.getDirectory().getId()))
                .setVisible(R.id.more,
                        !"00000000000000000000000000000001".equals(item.getDirectory().getId()));
        if (CollectionUtils.isEmpty(item.getFileList())) {
            holder.setText(R.id.count, "(0)");
        } else {
            holder.setText(R.id.count, String.format(Locale.getDefault(),
                    "(%d)", item.getFileList().size()));
        }
        holder.setOnClick(R.id.more, view -> {
            onFolderMoreClick(item, view);
        });
    }

    /**
     * Partial bind. A folder gets updateFolderItem, which leaves the expand icon as it was. A note
     * is fully rebound.
     */
    @Override
    public void bindPayloads(int itemType, ViewHelper holder, Object item, List<Object> payloads) {
        if (itemType == VIEW_TYPE_FOLDER) {
            updateFolderItem(holder, (FolderNode<NoteBookEntity, NoteEntity>) item);
        } else {
            convertNote(holder, (NoteEntity) item);
        }
    }

    /**
     * The description is rendered as HTML without images, and an empty title falls back to a
     * placeholder string. The sticky marker never shows in the trash list.
     */
    public final void convertNote(ViewHelper holder, NoteEntity item) {
        TextViewSetter.setHtmlTextWithoutImages((TextView) holder.findView(R.id.description), item.getShortContent());
        holder.setText(R.id.title,
                        (TextUtils.isEmpty(item.getTitle())) ?
                                context.getString(R.string.no_title_note) :
                                item.getTitle())
                .setVisible(R.id.waitUpload, item.getUsn() > AppState.pendingTodoCount)
                .setVisible(R.id.setTop, listType != 1 && item.getIsTop() == 1);
        // Create time is shown only in the normal list with sortOrder 0. Every other case,
        // including all of trash, shows modify time in the same pattern.
        if (sortOrder == 0 && listType == 0) {
            long createTime = DateUtils.parseMillis(item.getCreateTime());
            holder.setText(R.id.time, DateUtils.formatMillis(createTime, "yyyy/MM/dd HH:mm"));
        } else {
            long modifyTime = DateUtils.parseMillis(item.getModifyTime());
            holder.setText(R.id.time, DateUtils.formatMillis(modifyTime, "yyyy/MM/dd HH:mm"));
        }
        // Trash rows shrink the icon to dp_20 square. This size is not reset for normal lists.
        if (listType == 1) {
            holder.setSize(R.id.icon, context.getResources().getDimensionPixelSize(R.dimen.dp_20), context.getResources().getDimensionPixelSize(R.dimen.dp_20));
        }
        holder.setOnClick(R.id.more, view -> onNoteMoreClick(item, view));
    }

    /**
     * Same as convertFolder but without the expand icon, so a payload refresh does not redraw it.
     */
    public final void updateFolderItem(ViewHelper holder, FolderNode<NoteBookEntity, NoteEntity> item) {
        holder.setText(R.id.title, item.getDirectory().getName())
                .setVisible(R.id.setTop, item.getDirectory().getIsTop() == 1)
                .setVisible(R.id.waitUpload,
                        item.getDirectory().getUsn() > AppState.pendingTodoCount &&
                                !"00000000000000000000000000000001".equals(item.getDirectory().getId()))
                .setVisible(R.id.more,
                        !"00000000000000000000000000000001".equals(item.getDirectory().getId()));
        if (CollectionUtils.isEmpty(item.getFileList())) {
            holder.setText(R.id.count, "(0)");
        } else {
            holder.setText(R.id.count, String.format(Locale.getDefault(), "(%d)",
                    item.getFileList().size()));
        }
        holder.setOnClick(R.id.more, view -> {
            onFolderMoreClickPayload(item, view);
        });
    }

    /**
     * The normal list looks notes up through their folders. The trash list scans its flat rows.
     */
    @Subscribe(tags = {@Tag("PUSH_NOTE_BACK")}, thread = EventThread.MAIN_THREAD)
    public void pushNoteBack(PushNoteBack eventBack) {
        if (this.listType == 0) {
            applyFolderUsnUpdates(eventBack);
        } else {
            applyNoteUsnUpdates(eventBack);
        }
    }

    /**
     * Returns when either the pushed notes or the rows are empty. The work runs on a background
     * task.
     */
    public final void applyNoteUsnUpdates(PushNoteBack eventBack) {
        if (!CollectionUtils.isNotEmpty(eventBack.getNoteList()) ||
                !CollectionUtils.isNotEmpty(items)) {
            return;
        }
        TaskExecutor.getInstance().execute(new BackgroundTask() {
            // The index comes from a snapshot, so it is checked against the live list before
            // notifying.
            private void notifyItemAt(int index) {
                if (index < items.size()) {
                    notifyItemChanged(index);
                }
            }
            @Override
            public void run() {
                // The loop scans a copy, but the entities are shared with the rows. Setting usn to
                // pendingTodoCount turns the upload marker off on the next bind.
                List<Object> data = new ArrayList<>(items);
                for (NotePushUpdateEntity note : eventBack.getNoteList()) {
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i) instanceof NoteEntity) {
                            NoteEntity dataItem = (NoteEntity) data.get(i);
                            if (dataItem.getId().equals(note.getId())) {
                                dataItem.setUsn(AppState.pendingTodoCount);
                                dataItem.setLocalMd5(note.getLocalMd5());
                                dataItem.setServerMd5(note.getServerMd5());
                                int index = i;
                                TaskExecutor.getInstance().postToMain(() -> notifyItemAt(index));
                                break;
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Returns only when both the notebook ids and the notes are empty. folders and folderIds are
     * built in step, so the same index links an id to its node.
     */
    public final void applyFolderUsnUpdates(PushNoteBack eventBack) {
        if (!CollectionUtils.isNotEmpty(eventBack.getNoteBookList()) &&
                !CollectionUtils.isNotEmpty(eventBack.getNoteList())) {
            return;
        }
        TaskExecutor.getInstance().execute(new BackgroundTask() {
            // Both notifiers drop indexes that the live list has since outgrown.
            public final void notifyNoteBookChanged(int index) {
                if (index < items.size()) {
                    notifyItemChanged(index);
                }
            }

            public final void notifyNoteChanged(int index) {
                if (index < items.size()) {
                    notifyItemChanged(index);
                }
            }

            @Override
            public void run() {
                List<Object> data = new ArrayList<>(items);
                List<FolderNode> folders = new ArrayList<>();
                List<String> folderIds = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    Object dataItem = data.get(i);
                    if (dataItem instanceof FolderNode) {
                        FolderNode folder = (FolderNode) dataItem;
                        folders.add(folder);
                        folderIds.add(((NoteBookEntity) folder.getDirectory()).getId());
                    }
                }
                if (CollectionUtils.isNotEmpty(eventBack.getNoteBookList())) {
                    for (String folderId : eventBack.getNoteBookList()) {
                        int folderIndex = folderIds.indexOf(folderId);
                        if (folderIndex >= 0) {
                            FolderNode folder = folders.get(folderIndex);
                            ((NoteBookEntity) folder.getDirectory()).setUsn(AppState.pendingTodoCount);
                            // The row index is taken from the snapshot, and the refresh is posted
                            // to the main thread.
                            int dataIndex = data.indexOf(folder);
                            TaskExecutor.getInstance().postToMain(() -> notifyNoteBookChanged(dataIndex));
                        }
                    }
                }
                if (CollectionUtils.isNotEmpty(eventBack.getNoteList())) {
                    for (NotePushUpdateEntity note : eventBack.getNoteList()) {
                        // A pushed note is found through its parent folder's file list. A row
                        // refresh is posted only if that folder is expanded and the note is in the
                        // snapshot.
                        int folderIndex = folderIds.indexOf(note.getParentId());
                        if (folderIndex >= 0) {
                            FolderNode folder = folders.get(folderIndex);
                            for (NoteEntity folderNote : (List<NoteEntity>) folder.getFileList()) {
                                if (note.getId().equals(folderNote.getId())) {
                                    folderNote.setUsn(AppState.pendingTodoCount);
                                    folderNote.setLocalMd5(note.getLocalMd5());
                                    folderNote.setServerMd5(note.getServerMd5());
                                    if (folder.isExpanded()) {
                                        int dataIndex = data.indexOf(folderNote);
                                        if (dataIndex >= 0) {
                                            TaskExecutor.getInstance().postToMain(() -> notifyNoteChanged(dataIndex));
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

    /**
     * The "more" handler bound by the payload binder. It uses the same per-view throttle as
     * onFolderMoreClick.
     */
    public final void onFolderMoreClickPayload(FolderNode<NoteBookEntity, NoteEntity> item, View view) {
        if (clickGuard.isFastClick(view.getId())) {
            return;
        }
        showFolderMenu(item);
    }

    /**
     * The background step trashes each note and posts DELETE_NOTE with the folder's own list. The
     * trash adapter copies it before inserting. Row removal is posted to the main thread
     * afterwards.
     */
    public final void removeFolderEntries(FolderNode<NoteBookEntity, NoteEntity> item) {
        TaskExecutor.getInstance().execute(new BackgroundTask() {
            public final void removeBookNode(FolderNode folder) {
                if (folder.isExpanded() && CollectionUtils.isNotEmpty(folder.getFileList())) {
                    int folderIndex = items.indexOf(folder);
                    // This assumes the rows right after the folder are exactly its notes, counted
                    // by the size of its list.
                    removeRange(folderIndex + 1, folder.getFileList().size());
                }
                remove(folder);
            }
            @Override
            public void run() {
                if (CollectionUtils.isNotEmpty(item.getFileList())) {
                    for (NoteEntity note : item.getFileList()) {
                        NoteManager.getInstance().moveNoteToTrash(note);
                    }
                    // 更新删除的数据
                    AppEventBus.getInstance().post("DELETE_NOTE", item.getFileList());
                }
                TaskExecutor.getInstance().postToMain(() ->{
                    removeBookNode(item);
                });
            }
        });
    }

    /**
     * Moves a folder's block of rows after a sticky change. currentCount is 1, or 1 plus its notes
     * when it is expanded and not empty. If that block is the whole list, nothing moves. A sticky
     * folder goes right after a reserved-id folder at row 0. An unsticky one goes through the same
     * walk as createNoteBook, skipping itself.
     */
    @Subscribe(tags = {@Tag("SET_TOP_NOTE_BOOK")}, thread = EventThread.MAIN_THREAD)
    public void setTopNoteBook(FolderNode<NoteBookEntity, NoteEntity> item) {
        if (listType == MODE_TRASH) {
            return;
        }
        int insertPosition = 0;
        boolean topFolder = item.getDirectory().getIsTop() == 1;
        int currentCount;
        if (!item.isExpanded() || !CollectionUtils.isNotEmpty(item.getFileList())) {
            currentCount = 1;
        } else {
            currentCount = item.getFileList().size() + 1;
        }
        if (items.size() != currentCount) {
            int oldIndex = -1;
            for (int i = 0; i < items.size(); i++) {
                Object o = items.get(i);
                if (o instanceof FolderNode &&
                        item.getDirectory().getId().equals((((FolderNode<NoteBookEntity, NoteEntity>) o).getDirectory()).getId())) {
                    oldIndex = items.indexOf(o);
                    break;
                }
            }
            if (oldIndex >= 0) {
                if (!topFolder) {
                    for (int i = 0; i < items.size(); i++) {
                        int insertPos = i;
                        if (insertPos != oldIndex && items.get(insertPos) instanceof FolderNode) {
                            FolderNode folder = (FolderNode<NoteBookEntity, NoteEntity>) items.get(insertPos);
                            if ("00000000000000000000000000000001".equals((
                                    (NoteBookEntity) folder.getDirectory()).getId())) {
                                insertPosition += folder.isExpanded() ? folder.getFileList().size() + 1 : 1;
                                continue;
                            }
                            if (((NoteBookEntity) folder.getDirectory()).getIsTop() == 1) {
                                insertPosition += folder.isExpanded() ? folder.getFileList().size() + 1 : 1;
                                continue;
                            }
                            if (item.getDirectory().getCreateTime().compareTo(
                                    ((NoteBookEntity) folder.getDirectory()).getCreateTime()) > 0) {
                                insertPosition += folder.isExpanded() ? folder.getFileList().size() + 1 : 1;
                                continue;
                            }
                            if (item.getDirectory().getCreateTime().compareTo(
                                    ((NoteBookEntity) folder.getDirectory()).getCreateTime()) <= 0) {
                                break;
                            }
                        }
                    }
                } else if (items.get(0) instanceof FolderNode) {
                    FolderNode allItem = (FolderNode) items.get(0);
                    if ("00000000000000000000000000000001".equals(((NoteBookEntity) allItem.getDirectory()).getId())) {
                        // Example: a reserved folder at row 0, expanded with 3 notes, puts a newly
                        // sticky folder at row 4. If it is collapsed or empty, the folder goes at
                        // row 1.
                        insertPosition = !allItem.isExpanded() || !CollectionUtils.isNotEmpty(allItem.getFileList()) ? 1 : allItem.getFileList().size() + 1;
                    }
                }
                // When the target equals the old index, the folder row is only refreshed.
                // Otherwise the block is removed and reinserted: the folder first, then copies of
                // its notes when it is expanded.
                if (insertPosition != oldIndex) {
                    removeRange(oldIndex, currentCount);
                    insert(insertPosition, item);
                    if (item.isExpanded() && CollectionUtils.isNotEmpty(item.getFileList())) {
                        insertAll(insertPosition + 1, new ArrayList<>(item.getFileList()));
                    }
                } else {
                    notifyItemChanged(insertPosition);
                }
            }
        }
    }

    /**
     * The "more" handler bound by the full binder. It is throttled per view id.
     */
    public final void onFolderMoreClick(FolderNode<NoteBookEntity, NoteEntity> item, View view) {
        if (clickGuard.isFastClick(view.getId())) {
            return;
        }
        showFolderMenu(item);
    }

    /**
     * Opens the note menu for this row's note, throttled per view id.
     */
    public final void onNoteMoreClick(NoteEntity note, View view) {
        if (clickGuard.isFastClick(view.getId())) {
            return;
        }
        showNoteMenu(note);
    }
}
