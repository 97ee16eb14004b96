package com.dorrivo.notes.view.create.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import account.CollectQuotaManager;
import account.UserManager;

import adapter.TagAdapter;

import model.BottomChoiceItem;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.dorrivo.notes.R;
import com.dorrivo.notes.common.bus.ConflictInfo;
import com.dorrivo.notes.common.bus.UpdateServerMd5;
import com.dorrivo.notes.db.entity.CategoryEntity;
import com.dorrivo.notes.db.entity.NoteBookEntity;
import com.dorrivo.notes.db.entity.NoteEntity;
import com.dorrivo.notes.db.entity.ResourceEntity;
import com.dorrivo.notes.db.entity.TagEntity;
import com.dorrivo.notes.db.entity.TemplateEntity;
import com.dorrivo.notes.db.entity.TodoEntity;
import com.dorrivo.notes.db.manager.CategoryManager;
import com.dorrivo.notes.db.manager.TodoManager;
import com.dorrivo.notes.view.create.vm.CreateVM;
import com.dorrivo.notes.view.main.view.MainActivity;
import com.dorrivo.notes.widget.dialog.InputDialog;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import app.databinding.ActivityCreateBinding;

import editor.bridge.HtmlEditorTool;

import task.TaskExecutor;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import lifecycle.PauseListener;

import app.notes.NoteDigests;
import app.notes.TodoFilter;

import popup.CreateTimePopup;
import popup.ItemActionPopup;

import model.ModifyInfo;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.androidbaseconfig.view.BaseFragmentActivity;
import net.evmedor.androidbaseconfig.view.BaseMVCActivity;

import app.popup.BottomSingleCheckPopup;
import app.popup.CenterChoosePopup;
import app.popup.MessagePopup;

import app.repository.Analytics;
import app.repository.NoteManager;
import app.repository.TagRepository;

import app.core.AppState;

import app.ui2.AppManager;
import app.ui2.EventBusUtils;
import app.ui2.CalendarHelper;
import app.ui2.ClickUtils;
import app.ui2.CollectionUtils;
import app.ui2.DateUtils;
import app.ui2.KeyboardHeightWatcher;
import app.ui2.Logger;
import app.ui2.ScreenUtil;
import app.ui2.ToastUtil;

/**
 * Activity bound to CreateVM and ActivityCreateBinding through its base class, which supplies
 * binding, viewModel, context and the isInitialized flag used below. The public fields hold the
 * editing state that the many callbacks share. Most of the methods are callbacks from popups, the
 * editor or the view model, and they keep these fields in step with the views.
 */
public class CreateActivity extends BaseFragmentActivity<CreateVM, ActivityCreateBinding> {
    /** 分享文件参数*/
    public static final String RESOURCE_KEY = "resource";
    /**
     * 文件内容key
     */
    public static final String CONTENT_KEY = "content";
    /** 开始时间*/
    public static final String START_TIME_KEY = "startTime";
    /** 结束时间*/
    public static final String END_TIME_KEY = "endTime";
    /** 目录Key*/
    public static final String DIRECTORY_ID_KEY = "directoryId";
    /**
     * When this extra is true, CONTENT_KEY carries a URL or content that setupEditor loads through
     * loadUrlOrContent after the page has finished. It is then not used as the initial editor
     * HTML.
     */
    public static final String OUTSIDE_HTML_KEY = "outsideHtml";
    /**
     * Bundle key under which onSaveInstanceState stores the current item id. onCreate reads it
     * back and reloads that item through the view model.
     */
    public static final String SAVE_ID_KEY = "saveId";

    /**
     * 打开模式
     */
    public static final int MODE_CREATE = 0;
    /**
     * Compared against the mode field. Launchers write CreateVM's mode constants under
     * CreateVM.KEY_MODE, and initFromIntent reads that extra back as a byte.
     */
    public static final int MODE_COPY = 1;
    public static final int MODE_CREATE_FROM_TEMPLATE = 2;
    public static final int MODE_EDIT = 3;
    public static final int MODE_NEW_FROM_NOTE = 4;
    public static final int MODE_HISTORY = 5;

    /**标签适配器*/
    public TagAdapter tagAdapter;
    /**
     * Tells what the shared inputDialog is collecting: 0 a new directory name, 1 a label name, 2 a
     * template name. showInputPopupWithDefault sets it, and onInputConfirm branches on it.
     */
    public byte inputType;
    /**编号*/
    public String noteId;
    /**
     * The four priority choices built by initPriorities. Each item's type equals its index, so the
     * priority field indexes this list directly.
     */
    public List<BottomChoiceItem> priorityItems;
    /**开始时间*/
    public String startTime;
    /**结束时间*/
    public String endTime;
    /**
     * 0 means a single point in time. fillTodo sets 1 for a range across different dates and 2 for
     * a range within one date. validateTime parses the time text one way for 0 and another way for
     * the other values.
     */
    public int timeType;
    public ImageView undoButton;
    /**父文件夹Id*/
    public String parentId;
    public ImageView redoButton;
    /**是否置顶*/
    public boolean isTop;
    public ImageView moreButton;
    public boolean isGiveUp;
    public HtmlEditorTool htmlEditor;
    /**完成状态，1已完成，2已放弃*/
    public int completion;
    /**模式*/
    public byte mode;
    public boolean isTodo;
    /**
     * Guards startAutoSave so a second onResume doesn't schedule the task twice. stopAutoSave
     * clears it.
     */
    public boolean autoSaveScheduled;
    public String historyDetailTitle;
    /**
     * Both the Timer and its task are dropped to null when auto-save stops. A cancelled
     * java.util.Timer or TimerTask cannot be scheduled again, so startAutoSave builds new ones.
     */
    public Timer autoSaveTimer;
    /**
     * Flags recording which parts the user changed. The same instance is shared with the view
     * model, the HTML menu and the editor. Several flags also act as one-time guards for analytics
     * events.
     */
    public ModifyInfo modifyInfo;
    public TimerTask autoSaveTask;
    public ItemActionPopup moreDialog;
    /**
     * Set by any edit to the title, date, priority, directory, tags, completion or top state. On
     * back (action 4) and on auto-save (action 5), onHtmlSaved saves only when this is true or the
     * HTML differs from contentHtml.
     */
    public boolean hasChanges;
    public CreateTimePopup dateDialog;
    public InputDialog inputDialog;
    public BottomSingleCheckPopup priorityDialog;
    public BottomSingleCheckPopup directoryDialog;
    /**
     * Template name kept between saveForModule and the onHtmlSaved call that handles action 2.
     */
    public String pendingInput;
    public CenterChoosePopup recoverDialog;
    public KeyboardHeightWatcher keyboardListener;
    public MessagePopup tipDialog;
    /**
     * keyboardShowing stays false in multi-window mode even while the keyboard is open.
     * updateEditorHeight then subtracts the bottom space instead of keyboardHeight.
     */
    public boolean keyboardShowing;
    /**
     * Mirrors the HTML menu's visibility callback rather than the WebView's real focus. While it
     * is true, the bottom toolbar stays hidden and the editor height ignores the keyboard.
     */
    public boolean isEditorFocused;
    public int keyboardHeight;
    /**
     * One-time guard so the priority-change analytics event fires at most once per screen.
     */
    public boolean priorityChanged;
    public CenterChoosePopup deleteDialog;
    /** 是否可编辑*/
    public boolean editable = true;
    /**
     * Reminder minute and reminder type from the date popup. They are compared in onDateChanged to
     * detect changes and are passed to saveTodo and buildTodo.
     */
    public int noticeTime = 0;
    public int noticeInterval = -1;
    public int priority = -1;
    /**是否在回收站*/
    public boolean inTrash = false;
    /**
     * Title text the title watcher compares against. Any text that differs from it marks the title
     * as changed.
     */
    public String originalTitle = "";
    /**
     * Last HTML known to be in the editor. It starts as the editor's empty-paragraph markup and is
     * replaced after each onHtmlSaved. Back and auto-save compare against it to see whether the
     * content changed.
     */
    public String contentHtml = "<p><br></p>";
    /** 编辑器保存完成后的后续动作*/
    public int pendingAction = 0;

    /**
     * Opens a new note whose content is loaded from the given URL after the editor page finishes.
     * The title is prefilled, and the login gate can stop the launch.
     */
    public static void openOutsideHtml(Context context, String title, String url) {
        if (UserManager.getInstance().shouldIntercept(context)) {
            return;
        }
        Intent intent = new Intent(context, CreateActivity.class);
        intent.putExtra(CreateVM.KEY_TITLE, title);
        intent.putExtra(CreateVM.KEY_MODE, CreateVM.MODE_CREATE);
        intent.putExtra(CreateVM.KEY_IS_TODO, false);
        intent.putExtra(CONTENT_KEY, url);
        intent.putExtra(OUTSIDE_HTML_KEY, true);
        BaseMVCActivity.startActivitySafely(context, intent);
    }

    /**
     * Opens the screen in edit mode with no shared entity set, through openTodoFromWidget without
     * the widget flags.
     */
    public static void openTodoCreate(Context context, boolean isTodo) {
        if (UserManager.getInstance().shouldIntercept(context)) {
            return;
        }
        openTodoFromWidget(context, isTodo, false);
    }

    /**
     * From a widget, NEW_TASK lets the activity start from a non-activity context, and CLEAR_TOP
     * reuses an instance already on the stack, which then goes through onNewIntent.
     */
    public static void openTodoFromWidget(Context context, boolean isTodo, boolean isFromWidget) {
        if (UserManager.getInstance().shouldIntercept(context)) {
            return;
        }
        Intent intent = new Intent(context, CreateActivity.class);
        intent.putExtra(CreateVM.KEY_MODE, CreateVM.MODE_EDIT);
        intent.putExtra(CreateVM.KEY_IS_TODO, isTodo);
        if (isFromWidget) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        BaseMVCActivity.startActivitySafely(context, intent);
    }

    public static void reactivateTodo(Context context, TodoEntity todo) {
        if (UserManager.getInstance().shouldIntercept(context)) {
            return;
        }
        CreateVM.sharedTodo = todo;
        Intent intent = new Intent(context, CreateActivity.class);
        intent.putExtra(CreateVM.KEY_MODE, CreateVM.MODE_EDIT);
        intent.putExtra(CreateVM.KEY_IS_TODO, true);
        intent.putExtra(CreateVM.KEY_IS_TODO_REACTIVATE, true);
        BaseMVCActivity.startActivitySafely(context, intent);
    }

    /**
     * Opens edit mode with a fromIntent code the view model can read. No entity is shared here.
     */
    public static void openDetailFromIntent(Context context, boolean isTodo, int fromIntent) {
        if (UserManager.getInstance().shouldIntercept(context)) {
            return;
        }
        Intent intent = new Intent(context, CreateActivity.class);
        intent.putExtra(CreateVM.KEY_MODE, CreateVM.MODE_EDIT);
        intent.putExtra(CreateVM.KEY_IS_TODO, isTodo);
        intent.putExtra(CreateVM.KEY_FROM_INTENT, fromIntent);
        BaseMVCActivity.startActivitySafely(context, intent);
    }

    /**
     * Starts a new note prefilled from the given note, only when the user-space check passes.
     * onRecoverChoice also uses it to turn a history version into a new note.
     */
    public static void openEditNote(Context context, NoteEntity note) {
        if (UserManager.getInstance().shouldIntercept(context)) {
            return;
        }
        if (CollectQuotaManager.getInstance().checkUserSpace()) {
            CreateVM.sharedNote = note;
            Intent intent = new Intent(context, CreateActivity.class);
            intent.putExtra(CreateVM.KEY_MODE, CreateVM.MODE_NEW_FROM_NOTE);
            intent.putExtra(CreateVM.KEY_IS_TODO, false);
            BaseMVCActivity.startActivitySafely(context, intent);
        }
    }

    /**
     * Opens a read-only history version. The given title goes into the toolbar, and a title equal
     * to the current-version string hides the more button in fillNote.
     */
    public static void openHistoryNote(Context context, String title, NoteEntity note) {
        if (UserManager.getInstance().shouldIntercept(context)) {
            return;
        }
        CreateVM.sharedNote = note;
        Intent intent = new Intent(context, CreateActivity.class);
        intent.putExtra(CreateVM.KEY_MODE, CreateVM.MODE_HISTORY);
        intent.putExtra(CreateVM.KEY_IS_TODO, false);
        intent.putExtra(CreateVM.KEY_HISTORY_DETAIL_TITLE, title);
        BaseMVCActivity.startActivitySafely(context, intent);
    }

    public static void openEditTodoFromNote(Context context, NoteEntity noteEntity) {
        if (UserManager.getInstance().shouldIntercept(context)) {
            return;
        }
        if (CollectQuotaManager.getInstance().checkUserSpace()) {
            CreateVM.sharedNote = noteEntity;
            Intent intent = new Intent(context, CreateActivity.class);
            intent.putExtra(CreateVM.KEY_MODE, CreateVM.MODE_TODO_FROM_NOTE);
            intent.putExtra(CreateVM.KEY_IS_TODO, true);
            BaseMVCActivity.startActivitySafely(context, intent);
        }
    }

    /**
     * Posts PUBLISH_SUCCESS after the history overwrite has been stored. publishSuccess below
     * receives it and finishes this screen.
     */
    public static void onModifySuccess(Integer code) throws Throwable {
        ToastUtil.postShortResToast(BaseApplication.instance, R.string.modify_success);
        RxBus.get().post("PUBLISH_SUCCESS", Boolean.FALSE);
    }

    public static void openEditNoteFromTodo(Context context, TodoEntity todoEntity) {
        if (UserManager.getInstance().shouldIntercept(context)) {
            return;
        }
        if (CollectQuotaManager.getInstance().checkUserSpace()) {
            CreateVM.sharedTodo = todoEntity;
            Intent intent = new Intent(context, CreateActivity.class);
            intent.putExtra(CreateVM.KEY_MODE, CreateVM.MODE_NOTE_FROM_TODO);
            intent.putExtra(CreateVM.KEY_IS_TODO, false);
            BaseMVCActivity.startActivitySafely(context, intent);
        }
    }

    /**
     * Copies the server digest from the first note returned by the parent lookup, when there is
     * one, so the overwritten note keeps the server's md5. It then stores the note and reports
     * success through onModifySuccess.
     */
    public static void saveNoteMd5(NoteEntity note, List<NoteEntity> notes) throws Throwable {
        if (CollectionUtils.isNotEmpty(notes)) {
            note.setServerMd5(notes.get(0).getServerMd5());
        }
        NoteManager.getInstance().updateNoteAndNotify(note, code -> onModifySuccess(code));
    }

    /** 弹出标题输入框，输入后回调*/
    public static void showCreateInput(Context context, boolean isTodo, @NonNull InputCallback callback) {
        // Returns without doing anything when the user-space check fails. A BaseMVCActivity host
        // gets a title dialog. Any other context gets the callback straight away with an empty
        // title.
        if (CollectQuotaManager.getInstance().checkUserSpace()) {
            if (context instanceof BaseMVCActivity) {
                InputDialog dialog = new InputDialog(context);
                dialog.setMaxInputLength(0);
                dialog.setTitleAndHint(context.getString(isTodo ? R.string.create_todo : R.string.create_note), context.getString(isTodo ? R.string.please_input_todo_title : R.string.please_input_note_title));
                // dispatchInput detaches this listener and dismisses the dialog before handing the
                // text to the callback.
                dialog.setOnInputListener(s -> dispatchInput(dialog, callback, s));
                // Closes the dialog when the host activity pauses. The listener removes itself, so
                // it acts only on the first pause.
                PauseListener pauseListener = new PauseListener() {
                    @Override
                    public void onPause() {
                        dialog.dismiss();
                        ((BaseMVCActivity) context).removePauseListener(this);
                    }
                };
                ((BaseMVCActivity) context).addPauseListener(pauseListener);
                dialog.show();
            } else {
                callback.onResult("");
            }
        }
    }

    /**
     * Tracks an analytics event only when fromIntent is 2. This method has no login check of its
     * own; openWithFromIntent performs it before showing the dialog.
     */
    public static void openWithDay(int fromIntent, Context context, boolean isTodo, int day, String s) {
        if (fromIntent == 2) {
            Analytics.getInstance().trackEvent("7da2291e-273b-489d-9d5d-834850e5a165");
        }
        Intent intent = new Intent(context, CreateActivity.class);
        intent.putExtra(CreateVM.KEY_TITLE, s);
        intent.putExtra(CreateVM.KEY_MODE, CreateVM.MODE_CREATE);
        intent.putExtra(CreateVM.KEY_IS_TODO, isTodo);
        intent.putExtra(CreateVM.KEY_ADD_DAY, day);
        intent.putExtra(CreateVM.KEY_FROM_INTENT, fromIntent);
        BaseMVCActivity.startActivitySafely(context, intent);
    }

    /**
     * Starts creation inside the given directory. initFromIntent reads DIRECTORY_ID_KEY as the
     * parentId and then looks up the directory's name.
     */
    public static void openInDirectory(Context context, boolean isTodo, String directoryId, String title) {
        Intent intent = new Intent(context, CreateActivity.class);
        intent.putExtra(CreateVM.KEY_TITLE, title);
        intent.putExtra(CreateVM.KEY_MODE, CreateVM.MODE_CREATE);
        intent.putExtra(CreateVM.KEY_IS_TODO, isTodo);
        intent.putExtra(DIRECTORY_ID_KEY, directoryId);
        BaseMVCActivity.startActivitySafely(context, intent);
    }

    public static void openWithTimeRange(String startTime, String endTime, Context context, String s) {
        String startTime0 = startTime.replace("/", "-");
        String endTime0 = endTime.replace("/", "-");
        Intent intent = new Intent(context, CreateActivity.class);
        intent.putExtra(CreateVM.KEY_TITLE, s);
        intent.putExtra(CreateVM.KEY_MODE, CreateVM.MODE_CREATE);
        intent.putExtra(CreateVM.KEY_IS_TODO, true);
        intent.putExtra(START_TIME_KEY, startTime0);
        intent.putExtra(END_TIME_KEY, endTime0);
        BaseMVCActivity.startActivitySafely(context, intent);
    }

    /**
     * Passes the resource as a Parcelable extra. setupEditor reads it back and hands it to
     * loadEditorContent for new items.
     */
    public static void openWithResource(Context context, boolean isTodo, ResourceEntity resourceEntity, String title) {
        Intent intent = new Intent(context, CreateActivity.class);
        intent.putExtra(CreateVM.KEY_TITLE, title);
        intent.putExtra(CreateVM.KEY_MODE, CreateVM.MODE_CREATE);
        intent.putExtra(CreateVM.KEY_IS_TODO, isTodo);
        intent.putExtra(RESOURCE_KEY, (Parcelable) resourceEntity);
        BaseMVCActivity.startActivitySafely(context, intent);
    }

    /**
     * The content extra becomes the initial editor HTML in setupEditor whenever it is non-empty.
     */
    public static void openWithContent(Context context, boolean isTodo, String content, String title) {
        Intent intent = new Intent(context, CreateActivity.class);
        intent.putExtra(CreateVM.KEY_TITLE, title);
        intent.putExtra(CreateVM.KEY_MODE, CreateVM.MODE_CREATE);
        intent.putExtra(CreateVM.KEY_IS_TODO, isTodo);
        intent.putExtra(CONTENT_KEY, content);
        BaseMVCActivity.startActivitySafely(context, intent);
    }

    /**
     * The listener is removed before the dialog closes, so the dialog no longer delivers input to
     * this callback, and only then does the callback run.
     */
    public static void dispatchInput(InputDialog dialog, InputCallback callback, String s) {
        dialog.setOnInputListener(null);
        dialog.dismiss();
        callback.onResult(s);
    }

    /**
     * Expects CreateVM.sharedNote or sharedTodo to be set already; onHtmlSaved sets them for
     * action 1 just before calling this.
     */
    public static void openCopy(Context context, boolean isTodo) {
        if (UserManager.getInstance().shouldIntercept(context)) {
            return;
        }
        if (CollectQuotaManager.getInstance().checkUserSpace()) {
            Intent intent = new Intent(context, CreateActivity.class);
            intent.putExtra(CreateVM.KEY_MODE, CreateVM.MODE_COPY);
            intent.putExtra(CreateVM.KEY_IS_TODO, isTodo);
            BaseMVCActivity.startActivitySafely(context, intent);
        }
    }

    public static void openWithTimeRangeStart(Context context, String startTime, String endTime) {
        if (UserManager.getInstance().shouldIntercept(context)) {
            return;
        }
        showCreateInput(context, true, s -> openWithTimeRange(startTime, endTime, context, s));
    }

    /**
     * Chain: openCreate passes day offset 0 to openWithDayOffset, which passes fromIntent 0 to
     * openWithFromIntent. That shows the title dialog and ends in openWithDay.
     */
    public static void openCreate(Context context, boolean isTodo) {
        openWithDayOffset(context, isTodo, 0);
    }

    public static void openWithDayOffset(Context context, boolean isTodo, int addDay) {
        openWithFromIntent(context, isTodo, addDay, 0);
    }

    /** 打开指定天数的创建input框*/
    public static void openWithFromIntent(Context context, boolean isTodo, int day, int fromIntent) {
        if (UserManager.getInstance().shouldIntercept(context)) {
            return;
        }
        showCreateInput(context, isTodo, s -> openWithDay(fromIntent, context, isTodo, day, s));
    }

    /** 在某个文件夹下创建*/
    public static void openInDirectoryById(Context context, boolean isTodo, String checkedDirectoryId) {
        if (UserManager.getInstance().shouldIntercept(context)) {
            return;
        }
        showCreateInput(context, isTodo, s -> openInDirectory(context, isTodo, checkedDirectoryId, s));
    }

    public static void openFromTemplate(Context context, TemplateEntity templateEntity, int addDay, int fromIntent) {
        if (UserManager.getInstance().shouldIntercept(context)) {
            return;
        }
        if (CollectQuotaManager.getInstance().checkUserSpace()) {
            CreateVM.sharedTemplate = templateEntity;
            Intent intent = new Intent(context, CreateActivity.class);
            intent.putExtra(CreateVM.KEY_MODE, CreateVM.MODE_CREATE_FROM_TEMPLATE);
            intent.putExtra(CreateVM.KEY_IS_TODO, true);
            intent.putExtra(CreateVM.KEY_ADD_DAY, addDay);
            intent.putExtra(CreateVM.KEY_FROM_INTENT, fromIntent);
            BaseMVCActivity.startActivitySafely(context, intent);
        }
    }

    /**
     * Asks for a title, then opens creation with the resource attached.
     */
    public static void openWithResourceEntity(Context context, boolean isTodo, ResourceEntity resourceEntity) {
        if (UserManager.getInstance().shouldIntercept(context)) {
            return;
        }
        showCreateInput(context, isTodo, s -> openWithResource(context, isTodo, resourceEntity, s));
    }

    /**
     * Asks for a title, then opens creation with the given HTML as content.
     */
    public static void openWithContentOnly(Context context, boolean isTodo, String content) {
        if (UserManager.getInstance().shouldIntercept(context)) {
            return;
        }
        showCreateInput(context, isTodo, s -> openWithContent(context, isTodo, content, s));
    }

    /**
     * 已有标题内容，创建方法
     */
    public static void openWithTitleContent(Context context, boolean isTodo, String title, String content) {
        // Same as openWithContentOnly but skips the dialog, because the title is already known.
        if (UserManager.getInstance().shouldIntercept(context)) {
            return;
        }
        Intent intent = new Intent(context, CreateActivity.class);
        intent.putExtra(CreateVM.KEY_TITLE, title);
        intent.putExtra(CreateVM.KEY_MODE, CreateVM.MODE_CREATE);
        intent.putExtra(CreateVM.KEY_IS_TODO, isTodo);
        intent.putExtra(CONTENT_KEY, content);
        BaseMVCActivity.startActivitySafely(context, intent);
    }

    /**
     * Must run after initFromIntent, because it reads isTodo, modifyInfo and the undo/redo
     * buttons. It attaches the keyboard watcher, builds the HTML editor and its listeners, and for
     * new items loads the initial content. The remaining setup waits for the WebView page to
     * finish. initEditor comes last, after the menu is wired.
     */
    private void setupEditor() {
        keyboardListener = new KeyboardHeightWatcher(this, new KeyboardHeightWatcher.KeyboardListener() {
            @Override
            public void onKeyboardClosed(int height) {
                Logger.info("keyBoardHide：" + height);
                keyboardHeight = height;
                keyboardShowing = false;
                binding.htmlMenu.setKeyBoardShowing(false);
                setToolbarShown(true);
                scheduleLayout();
            }

            @Override
            public void onKeyboardOpened(int height) {
                Logger.info("keyBoardShow：" + height);
                // In multi-window mode neither the height nor the showing flag is stored, so the
                // layout keeps subtracting the bottom space. The bottom toolbar also stays visible
                // there.
                if (AppManager.isInMultiWindow(context)) {
                    keyboardShowing = false;
                } else {
                    keyboardHeight = height;
                    keyboardShowing = true;
                    setToolbarShown(false);
                }
                binding.htmlMenu.setKeyBoardShowing(true);
                scheduleLayout();
            }
        });
        binding.htmlMenu.setUIChangeListener(visible -> onToolbarVisibilityChange(visible));
        htmlEditor = new HtmlEditorTool(this, binding.webView);
        htmlEditor.setResourceModifyListener(modifyInfo);
        // The loading group shown by setContent for large content is hidden once the editor
        // reports it has loaded.
        htmlEditor.setLoadFinishListener(() -> hideLargeContentTip());
        // Shows the file-loading group while the editor reports progress and hides it on a status
        // change. Both are posted to the UI thread through TaskExecutor.
        htmlEditor.setFileSelectedListener(new HtmlEditorTool.EditorStatusListener() {
            @Override
            public void onStatusChanged(int type) {
                TaskExecutor.getInstance().runOnUiThread(() -> hideLoading());
            }

            @Override
            public void onProgressChanged(int type) {
                TaskExecutor.getInstance().runOnUiThread(() -> showLoading());
            }

            public final void hideLoading() {
                binding.groupLoadingFile.setVisibility(View.GONE);
            }

            public final void showLoading() {
                binding.loadingTxt.setText(R.string.base_loading);
                binding.groupLoadingFile.setVisibility(View.VISIBLE);
            }
        });
        htmlEditor.setTodo(isTodo);
        boolean isOutsideHtml = getIntent().getBooleanExtra(OUTSIDE_HTML_KEY, false);
        // Initial content applies only to new items that are not outside pages. An empty content
        // extra loads the default empty-paragraph HTML; otherwise the extra itself is the HTML.
        // hasChanges is set so that backing out still saves the new item.
        if (viewModel.isNewMode() && !isOutsideHtml) {
            String content = getIntent().getStringExtra(CONTENT_KEY);
            ResourceEntity resourceEntity = (ResourceEntity) getIntent().getParcelableExtra(RESOURCE_KEY);
            if (TextUtils.isEmpty(content)) {
                htmlEditor.loadEditorContent(content, contentHtml, resourceEntity);
            } else {
                htmlEditor.loadEditorContent(null, content, resourceEntity);
            }
            hasChanges = true;
        }
        binding.webView.setWebViewClient(new WebViewClient() {
            public final void onPageTitle(String title) {
                if (!TextUtils.isEmpty(title)) {
                    binding.inputTitle.setText(title);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Guards against the page finishing after the binding has been released.
                if (binding != null) {
                    htmlEditor.setPlaceholder();
                    // Outside HTML can only load once the editor page exists. A non-empty page
                    // title replaces the title field.
                    if (viewModel.isNewMode() && isOutsideHtml) {
                        String content = getIntent().getStringExtra(CONTENT_KEY);
                        htmlEditor.loadUrlOrContent(content, title -> onPageTitle(title));
                    }
                    // Applied on every page finish, so a read-only state chosen before the page
                    // loaded still reaches the editor.
                    htmlEditor.setEditStatus(editable);
                    if (editable) {
                        undoButton.setVisibility(View.VISIBLE);
                        redoButton.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        binding.htmlMenu.setHtmlEditorTool(htmlEditor);
        htmlEditor.setMenuView(binding.htmlMenu);
        htmlEditor.initEditor();
    }

    /**
     * One MessagePopup is created and reused. Each call replaces its message and its confirm
     * action.
     */
    private void showTip(String message, View.OnClickListener onSureClickListener) {
        if (tipDialog == null) {
            tipDialog = new MessagePopup(this);
        }
        tipDialog.setMessage(message);
        tipDialog.setOnSureClickListener(onSureClickListener);
        tipDialog.showAt(binding.root);
    }

    /**
     * Tracks the launch through the view model, then goes through onBackPressed, so the
     * save-on-back path also runs.
     */
    private void onBackClick(View view) {
        viewModel.trackLaunch();
        onBackPressed();
    }

    private void onUndoClick(View view) {
        htmlEditor.undo();
    }

    private void onRedoClick(View view) {
        htmlEditor.redo();
    }

    /**
     * Builds the popup only on the first call. Later calls show it again with its earlier state,
     * so startTime changes made afterwards do not reach it. startTime is split at its first space
     * into date and clock. A date with only two dash parts (MM-dd) gets the current year
     * prepended; a yyyy-MM-dd date is kept as is. The end part is optional. Selectable dates run
     * from today to the fixed upper bound.
     */
    private void showDatePicker() {
        if (dateDialog == null) {
            dateDialog = new CreateTimePopup(context);
            if (!TextUtils.isEmpty(startTime)) {
                String[] startParts = startTime.split(" ");
                String startDate = startParts[0];
                // Requires a non-empty startTime to hold a date and a clock separated by a space.
                String startClock = startParts[1];
                String endDate;
                String endClock;
                if (!TextUtils.isEmpty(endTime)) {
                    String[] endParts = endTime.split(" ");
                    endDate = endParts[0];
                    endClock = endParts[1];
                } else {
                    endDate = null;
                    endClock = null;
                }
                int year = DateUtils.getCurrentYear();
                List<String> dates = new ArrayList<>();
                // 没有年份时补上今年
                if (startDate.split("-").length == 2) {
                    dates.add(year + "-" + startDate);
                } else {
                    dates.add(startDate);
                }
                if (!TextUtils.isEmpty(endDate)) {
                    if (endDate.split("-").length == 2) {
                        dates.add(year + "-" + endDate);
                    } else {
                        dates.add(endDate);
                    }
                }
                dateDialog.setCheckedDates(dates, startClock, endClock, DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd"), "2099-12-31");
            } else {
                dateDialog.setDateRange(DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd"), "2099-12-31");
            }
            // The reminder values are also read only when the popup is built.
            dateDialog.setRemindAndRate(noticeTime, noticeInterval);
            dateDialog.setCheckedInfoListener((type, dateTime, reminderMinute, reminderType) -> onDateChanged(type, dateTime, reminderMinute, reminderType));
        }
        dateDialog.showAt(binding.root);
    }

    /**
     * Trash items get the delete/reactivate menu, edit mode the full action menu and history mode
     * the recover menu. Any other mode requests the HTML with action 0, which saves through
     * onHtmlSaved.
     */
    private void onMoreClick(View view) {
        if (ClickUtils.isFastClick(view.getId())) {
            return;
        }
        AppManager.hideKeyboard(this);
        if (inTrash) {
            showDeleteMenu();
        } else {
            if (mode == MODE_EDIT) {
                showMoreMenu();
            } else if (mode == MODE_HISTORY) {
                showRecoverMenu();
            } else {
                pendingAction = 0;
                htmlEditor.requestEditorHtml();
            }
        }
    }

    /**
     * Toggles only between 0 (open) and 1 (done). Completion 2 (abandoned) is left unchanged, and
     * nothing happens while the item is in the trash.
     */
    private void onCompletionToggle(View view) {
        if (!inTrash) {
            if (completion == 0) {
                completion = 1;
                binding.titleIcon.setImageResource(R.drawable.icon_tick);
                hasChanges = true;
            } else if (completion == 1) {
                completion = 0;
                binding.titleIcon.setImageResource(R.drawable.icon_blank);
                hasChanges = true;
            }
        }
    }

    private void onDateClick(View view) {
        if (ClickUtils.isFastClick(view.getId())) {
            return;
        }
        if (isTodo) {
            if (!modifyInfo.dateClicked) {
                modifyInfo.dateClicked = true;
                Analytics.getInstance().trackEvent("7a72252c-b42d-4d94-879a-1a5b10f8eb41");
            }
            showDatePicker();
        }
    }

    /**
     * Forwards the granted permission to the editor, which may be waiting on it to insert files.
     */
    @Override
    public void onPermissionResult(String permission) {
        super.onPermissionResult(permission);
        if (htmlEditor != null) {
            htmlEditor.onPermissionGranted(permission);
        }
    }

    /**
     * Confirm action for tips that only need to close.
     */
    public final void onTipDismiss(View view) {
        tipDialog.dismiss();
    }

    public final void onReadOnlyClick(View view) {
        if (view.getVisibility() == View.VISIBLE) {
            String tipMessage;
            if (isTodo) {
                tipMessage = getString(R.string.sorry_task_in_dustbin_is_can_not_edit);
            } else if (mode == MODE_HISTORY) {
                tipMessage = getString(R.string.sorry_note_in_history_version_is_can_not_edit);
            } else {
                tipMessage = getString(R.string.sorry_note_in_dustbin_is_can_not_edit);
            }
            showTip(tipMessage, view0 -> onTipDismiss(view0));
        }
    }

    /**
     * 更换文件夹时要加载文件夹
     */
    public final void loadDirectories(List<CategoryEntity> categoryEntities) throws Throwable {
        List<BottomChoiceItem> list = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(categoryEntities)) {
            for (int i = 0; i < categoryEntities.size(); i++) {
                BottomChoiceItem item = new BottomChoiceItem();
                if (parentId == null && i == 0 && "0000000000000000".equals(categoryEntities.get(0).getId())) {
                    parentId = categoryEntities.get(0).getId();
                }
                item.setKey(categoryEntities.get(i).getId());
                item.setIcon(R.drawable.icon_file_show);
                item.setTitle(categoryEntities.get(i).getName());
                list.add(item);
            }
        }
        directoryDialog.setData(list);
        directoryDialog.selectById(parentId);
    }

    /**
     * Same as loadDirectories but for notebooks, using the id paired with the default notebook
     * name.
     */
    public final void loadNoteBooks(List<NoteBookEntity> noteBookEntities) throws Throwable {
        List<BottomChoiceItem> list = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(noteBookEntities)) {
            for (int i = 0; i < noteBookEntities.size(); i++) {
                BottomChoiceItem item = new BottomChoiceItem();
                if (parentId == null && i == 0 && "00000000000000000000000000000001".equals(noteBookEntities.get(0).getId())) {
                    parentId = noteBookEntities.get(0).getId();
                }
                item.setKey(noteBookEntities.get(i).getId());
                item.setIcon(R.drawable.icon_file_show);
                item.setTitle(noteBookEntities.get(i).getName());
                list.add(item);
            }
        }
        directoryDialog.setData(list);
        directoryDialog.selectById(parentId);
    }

    /**
     * Uses undoButton, redoButton and htmlEditor without null checks, so initView must already
     * have created them.
     */
    @Override
    public void initListeners() {
        binding.toolbarRoot.back.setOnClickListener(view -> onBackClick(view));
        undoButton.setOnClickListener(view -> onUndoClick(view));
        redoButton.setOnClickListener(view -> onRedoClick(view));
        moreButton.setOnClickListener(view -> onMoreClick(view));
        binding.titleIcon.setOnClickListener(view -> onCompletionToggle(view));
        binding.time.setOnClickListener(view -> onDateClick(view));
        binding.importance.setOnClickListener(view -> onPriorityClick(view));
        binding.directory.setOnClickListener(view -> onDirectoryClick(view));

        // The only route by which a requestEditorHtml result comes back, so every pendingAction is
        // carried out in onHtmlSaved.
        htmlEditor.setDataListener((html, resourceList, wordCount) -> onHtmlSaved(html, resourceList, wordCount));
        binding.webView.setOnFocusChangeListener((view, hasFocus) -> onEditorFocusChange(view, hasFocus));
        binding.inputTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Only sets flags and never clears them. Typing the original title back still
                // leaves hasChanges true.
                if (!binding.inputTitle.getText().toString().equals(originalTitle)) {
                    hasChanges = true;
                    modifyInfo.titleChanged = true;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        binding.inputTitle.setOnFocusChangeListener((view, hasFocus) -> onTitleFocusChange(view, hasFocus));
        binding.addLabel.setOnClickListener(view -> onLabelClick(view));
        // Both overlays share one handler, which shows the read-only tip.
        View.OnClickListener readOnlyListener = view -> onReadOnlyClick(view);
        binding.disableDeal.setOnClickListener(readOnlyListener);
        binding.bottomSpaceView.setOnClickListener(readOnlyListener);
    }

    public final void onDirectoryConfirm(boolean flag) {
        if (flag) {
            showInputPopup((byte) 0);
            directoryDialog.dismiss();
        }
    }

    /**
     * Same as onDirectoryConfirm, for the notebook limit check.
     */
    public final void onDirectoryFallback(boolean flag) {
        if (flag) {
            showInputPopup((byte) 0);
            directoryDialog.dismiss();
        }
    }

    /**
     * Checks the category or notebook limit for the current item type before offering a new
     * directory.
     */
    public final void onDirectoryCreate() {
        if (isTodo) {
            CollectQuotaManager.getInstance().checkTodoCategoryLimit(flag -> onDirectoryConfirm(flag));
        } else {
            CollectQuotaManager.getInstance().checkNoteCategoryLimit(flag -> onDirectoryFallback(flag));
        }
    }

    /**
     * Permanently deletes the current item through the view model and closes the confirmation.
     */
    public final void onDeleteAllClick(View view) {
        viewModel.deleteCurrentNow();
        tipDialog.dismiss();
    }

    public final void onDeleteMenuChoice(BottomChoiceItem choice) {
        int type = choice.getType();
        if (type == 0) {
            String message = isTodo ? getString(R.string.insure_delete_todo_forever) : getString(R.string.insure_delete_note_forever);
            showTip(message, view -> onDeleteAllClick(view));
            deleteDialog.dismiss();
        } else if (type == 1) {
            // 唤醒
            if (isTodo) {
                restoreUi();
                ToastUtil.postShortResToast(context, R.string.reactive_suc);
            } else {
                showDirectoryPicker(true);
            }
            deleteDialog.dismiss();
        }
        hasChanges = true;
        deleteDialog.dismiss();
    }

    /**
     * Does nothing in history mode or when already scheduled. The first tick runs after 3 s, then
     * every 3 s.
     */
    public final void startAutoSave() {
        if (mode != MODE_HISTORY) {
            if (autoSaveScheduled) {
                return;
            }
            autoSaveScheduled = true;
            if (autoSaveTimer == null) {
                autoSaveTimer = new Timer();
            }
            if (autoSaveTask == null) {
                autoSaveTask = new TimerTask() {
                    @Override
                    public void run() {
                        // The tick runs on the Timer thread, so the work is posted to the main
                        // thread. A tick is skipped while another action is pending; an earlier
                        // tick that got no html back (editor not loaded yet) does not block it.
                        TaskExecutor.getInstance().runOnUiThread(() -> {
                            if (pendingAction == 0 || pendingAction == 5) {
                                // Action 5 makes onHtmlSaved save without finishing. onHtmlSaved
                                // resets the value to 0 after handling it.
                                pendingAction = 5;
                                htmlEditor.requestEditorHtml();
                            }
                        });
                    }
                };
            }
            autoSaveTimer.schedule(autoSaveTask, 3000L, 3000L);
        }
    }

    /**
     * Overwrites the live note with the history version shown. It recomputes the local digest,
     * marks the content as changed, then looks up the notes under this note's id so saveNoteMd5
     * can copy the server digest before storing.
     */
    public final void onOverwriteConfirm(View view) {
        tipDialog.dismiss();
        NoteEntity note = viewModel.noteLive.getValue();
        if (note != null) {
            note.setLocalMd5(NoteDigests.digestNoteEntity(note));
            note.setContentChanged(1);
            NoteManager.getInstance().fetchNotesByParent(note.getId(), notes -> saveNoteMd5(note, notes));
        }
    }

    public final void restoreUi() {
        setEditable(true);
        isGiveUp = false;
        if (inTrash) {
            TodoEntity todo = viewModel.todoLive.getValue();
            if (todo != null) {
                parentId = todo.getDelParentId();
                if (TextUtils.isEmpty(parentId)) {
                    binding.directory.setText(AppState.defaultCategoryName);
                    parentId = "0000000000000000";
                } else if (directoryDialog != null) {
                    for (BottomChoiceItem item : directoryDialog.getChoices()) {
                        // When no row matches, the directory text is left unchanged.
                        if (item.getStrId().equals(parentId)) {
                            binding.directory.setText(item.getTitle());
                            break;
                        }
                    }
                } else {
                    CategoryManager.getInstance().findById(parentId, list -> applyParentName(list));
                }
            }
            inTrash = false;
            if (completion == 1) {
                binding.titleIcon.setImageResource(R.drawable.icon_tick);
            } else if (completion == 2) {
                isGiveUp = true;
                binding.titleIcon.setImageResource(R.drawable.icon_fork);
            } else {
                binding.titleIcon.setImageResource(R.drawable.icon_blank);
            }
            scheduleLayout();
        } else {
            completion = 0;
            binding.titleIcon.setImageResource(R.drawable.icon_blank);
        }
        binding.timeIcon.setImageResource(R.drawable.icon_date_s);
        binding.labelIcon.setImageResource(R.drawable.icon_label_s);
        binding.directoryIcon.setImageResource(R.drawable.icon_file_show);
        binding.addLabel.setTextColor(ContextCompat.getColor(context, R.color.color_57b37f));
        binding.addLabel.setBackgroundResource(R.drawable.shape_dotted_line);
        // Bounds check, since priority stays -1 until it has been set.
        if (priority >= 0 && priority < priorityItems.size()) {
            binding.importanceIcon.setImageResource(priorityItems.get(priority).getIcon());
        }
        tagAdapter.setEditable(editable);
        binding.time.setEnabled(editable);
        binding.addLabel.setEnabled(editable);
        binding.directory.setEnabled(editable);
        binding.inputTitle.setEnabled(editable);
        binding.importance.setEnabled(editable);
        showDatePicker();
    }

    /**
     * Type 0 overwrites the live note with this version after a confirmation. Any other type opens
     * this version as a new note through openEditNote.
     */
    public final void onRecoverChoice(BottomChoiceItem choice) {
        if (choice.getType() == 0) {
            showTip(getString(R.string.this_operation_will_cover_this_note), view -> onOverwriteConfirm(view));
        } else {
            openEditNote(this, viewModel.noteLive.getValue());
        }
        recoverDialog.dismiss();
    }

    /**
     * Reuses an existing category or notebook whose name matches the input. Otherwise the create
     * callbacks make a new one and select it.
     */
    public final void createDirectory(String inputStr) {
        if (isTodo) {
            CategoryManager.getInstance().findByName(inputStr, list -> createDirectoryCallback(inputStr, list));
        } else {
            NoteManager.getInstance().searchNotebooks(inputStr, list -> createNoteBookCallback(inputStr, list));
        }
    }

    @Override
    public Class<CreateVM> getViewModelClass() {
        return CreateVM.class;
    }

    /**
     * Sends the dialog text to the action chosen by inputType. Any other value is ignored.
     */
    public final void onInputConfirm(String value) {
        if (inputType == 0) {
            createDirectory(value);
        } else if (inputType == 1) {
            createLabel(value);
        } else if (inputType == 2) {
            saveForModule(value);
        }
    }

    /**
     * Rejects a name already shown in the adapter with a toast. Otherwise it looks the tag up by
     * name and reuses it or creates it in createTagCallback.
     */
    public final void createLabel(String value) {
        List<TagEntity> tagEntities = tagAdapter.getTags();
        for (TagEntity tagEntity : tagEntities) {
            if (value.equals(tagEntity.getName())) {
                ToastUtil.postShortResToast(context, R.string.had_added_this_label);
                return;
            }
        }
        TagRepository.getInstance().findTagsByName(value, tags -> createTagCallback(value, tags));
    }

    @Override
    public void observeViewModel() {
        viewModel.setModifyInfo(modifyInfo);
        viewModel.noteLive.observe(this, note -> onNoteChanged(note));
        viewModel.todoLive.observe(this, todo -> onTodoChanged(todo));
        viewModel.templateLive.observe(this, template -> onTemplateChanged(template));
    }

    /**
     * A change is recorded when the text, the reminder minute or the reminder type differs. The
     * two analytics events each fire once per modifyInfo. An empty dateTime restores the
     * placeholder and the grey icon. Otherwise the new time is checked for expiry, which only
     * shows a warning toast.
     */
    public final void onDateChanged(int type, String dateTime, int reminderMinute, int reminderType) {
        String lastDateTime = binding.time.getText().toString();
        if (!lastDateTime.equals(dateTime) || noticeTime != reminderMinute || noticeInterval != reminderType) {
            hasChanges = true;
            modifyInfo.timeChanged = true;
            if (!modifyInfo.noticeTimeChanged && noticeTime != reminderMinute) {
                modifyInfo.noticeTimeChanged = true;
                Analytics.getInstance().trackEvent("58e56ba1-2511-4b25-9aee-7ea0efcbbc03");
            }
            if (!modifyInfo.dateTextChanged && !lastDateTime.equals(dateTime)) {
                modifyInfo.dateTextChanged = true;
                Analytics.getInstance().trackEvent("8a578721-ceee-442e-ae4c-7bd50dd55e22");
            }
        }
        this.timeType = type;
        this.noticeTime = reminderMinute;
        this.noticeInterval = reminderType;
        if (TextUtils.isEmpty(dateTime)) {
            binding.time.setText(R.string.todo_time);
            binding.timeIcon.setImageResource(R.drawable.icon_date_g);
        } else {
            binding.time.setText(dateTime);
            binding.timeIcon.setImageResource(R.drawable.icon_date_s);
            validateTime();
        }
    }

    /**
     * Stores the template name and requests the HTML with action 2, so onHtmlSaved creates the
     * template from the current content.
     */
    public final void saveForModule(String inputStr) {
        pendingAction = 2;
        pendingInput = inputStr;
        htmlEditor.requestEditorHtml();
    }

    /**
     * Selects a newly created directory and inserts it into the picker. It goes after the default
     * entry when that entry is first, otherwise at the top. For example, rows [default, A] become
     * [default, new, A], while [A, B] become [new, A, B].
     */
    public final void onDirectoryChosen(String id, String inputStr) {
        parentId = id;
        BottomChoiceItem item = new BottomChoiceItem();
        item.setKey(parentId);
        item.setIcon(R.drawable.icon_file_show);
        item.setTitle(inputStr);
        List<BottomChoiceItem> list = directoryDialog.getChoices();
        // 默认文件夹在首位时，新文件夹插在它后面
        int index = CollectionUtils.isNotEmpty(list) && (isTodo && "0000000000000000".equals(list.get(0).getStrId())
                || !isTodo && "00000000000000000000000000000001".equals(list.get(0).getStrId())) ? 1 : 0;
        directoryDialog.adapter.insert(index, item);
        binding.directory.setText(inputStr);
        inputDialog.dismiss();
        hasChanges = true;
        modifyInfo.parentChanged = true;
    }

    /**
     * Cancels and drops both objects so startAutoSave can build new ones. This is called from
     * onPause.
     */
    public final void stopAutoSave() {
        if (autoSaveTask != null) {
            autoSaveTask.cancel();
            autoSaveTask = null;
        }
        if (autoSaveTimer != null) {
            autoSaveTimer.cancel();
            autoSaveTimer = null;
        }
        autoSaveScheduled = false;
    }

    /**
     * Finds a free copy title by checking existList. The number sits between two characters after
     * the last occurrence of the copy word and the last full-width closing bracket. An empty slice
     * gets "1" inserted before the bracket; a numeric slice is incremented, for example 1 becomes
     * 2; either result is checked again. Each matched name is removed from the list before the
     * recursive call, so the recursion ends. A non-numeric slice uses the "1"-inserted title
     * without further checks. Titles over 30 characters are still set, with a toast.
     */
    public final void resolveTitleDuplicate(List<String> existList, String title) {
        String maxError = getString(R.string.title_is_too_long);
        if (!CollectionUtils.isEmpty(existList)) {
            for (String name : existList) {
                // 重复
                if (name.equals(title)) {
                    existList.remove(name);
                    int lastIndex = title.lastIndexOf(getString(R.string.copy));
                    int index = title.lastIndexOf("）");
                    String newTitle = title.substring(0, index) + "1" + title.substring(index);
                    int numberStart = lastIndex + 2;
                    if (numberStart == index) {
                        resolveTitleDuplicate(existList, newTitle);
                        return;
                    }
                    try {
                        int numIns = Integer.parseInt(title.substring(numberStart, index)) + 1;
                        newTitle = title.substring(0, numberStart) + numIns + title.substring(index);
                        resolveTitleDuplicate(existList, newTitle);
                    } catch (NumberFormatException e) {
                        binding.inputTitle.setText(newTitle);
                        binding.inputTitle.setSelection(binding.inputTitle.getText().length());
                        if (title.length() > 30) {
                            ToastUtil.postShortToast(this, maxError);
                        }
                    }
                    return;
                }
            }
        }
        // 不重复就OK
        binding.inputTitle.setText(title);
        binding.inputTitle.setSelection(binding.inputTitle.getText().length());
        if (title.length() > 30) {
            ToastUtil.postShortToast(this, maxError);
        }
    }

    /**
     * Checks the time text against now. Type 0 expects "date weekday clock"; a date with one slash
     * gets the current year, and parts 0 and 2 are parsed to seconds. Other types take the part
     * after " - ": a part over 6 characters is a full end time when the type is 1, otherwise it is
     * only a clock joined to the start's date and weekday. That is turned into "yyyy-MM-dd
     * HH:mm:00". An expired time only triggers a toast.
     */
    public final void validateTime() {
        String dateTime = binding.time.getText().toString().trim();
        long startDate;
        String endTimeStamp;
        if (timeType == 0) {
            String fullDate = dateTime.split("/").length == 2
                    ? String.format(Locale.getDefault(), "%d/%s", DateUtils.getCurrentYear(), dateTime) : dateTime;
            String[] targetTimeString = fullDate.split(" ");
            startDate = DateUtils.parseDateMillis(String.format("%s %s", targetTimeString[0], targetTimeString[2]), "yyyy/MM/dd HH:mm") / 1000L;
            endTimeStamp = "";
        } else {
            // Types other than 0 require " - " in the time text.
            boolean isFullDate = timeType == 1 && dateTime.split(" - ")[1].length() > 6;
            String[] timeRangeString = dateTime.split(" - ");
            String dateFormat;
            if (isFullDate) {
                dateFormat = timeRangeString[1];
            } else {
                String[] temp = timeRangeString[0].split(" ");
                dateFormat = String.format("%s %s %s", temp[0], temp[1], timeRangeString[1]);
            }
            String fullDate = dateFormat.split("/").length == 2
                    ? String.format(Locale.getDefault(), "%d/%s", DateUtils.getCurrentYear(), dateFormat) : dateFormat;
            String[] targetTimeString = fullDate.split(" ");
            endTimeStamp = String.format("%s %s:00", targetTimeString[0], targetTimeString[2]).replace("/", "-");
            startDate = 0L;
        }
        // 判断是否过期
        if (!TodoFilter.isEndNotExpired(startDate, endTimeStamp)) {
            ToastUtil.postShortResToast(context, R.string.this_setting_time_is_expired);
        }
    }

    public final void initFromIntent() {
        mode = getIntent().getByteExtra(CreateVM.KEY_MODE, CreateVM.MODE_CREATE);
        isTodo = getIntent().getBooleanExtra(CreateVM.KEY_IS_TODO, false);
        int addDay = getIntent().getIntExtra(CreateVM.KEY_ADD_DAY, 0);
        historyDetailTitle = getIntent().getStringExtra(CreateVM.KEY_HISTORY_DETAIL_TITLE);
        String title = getIntent().getStringExtra(CreateVM.KEY_TITLE);
        parentId = getIntent().getStringExtra(DIRECTORY_ID_KEY);

        // Created once. On the first run setupEditor has not run yet, so htmlEditor is null and
        // setupEditor attaches modifyInfo itself. onNewIntent keeps the existing instance and its
        // flags.
        if (modifyInfo == null) {
            modifyInfo = new ModifyInfo();
            binding.htmlMenu.setModifyInfo(modifyInfo);
            viewModel.setModifyInfo(modifyInfo);
            if (htmlEditor != null) {
                htmlEditor.setResourceModifyListener(modifyInfo);
            }
        }

        // The toolbar buttons are inflated into rightLayout only once. onNewIntent calls this
        // again and reuses them.
        if (undoButton == null) {
            View rightView = View.inflate(this, R.layout.layout_toolbar_right_btn, binding.toolbarRoot.root);
            undoButton = (ImageView) rightView.findViewById(R.id.firstBtn);
            redoButton = (ImageView) rightView.findViewById(R.id.secondBtn);
            moreButton = (ImageView) rightView.findViewById(R.id.thirdBtn);
        }
        // Undo and redo start disabled. ENABLE_UNDO and ENABLE_REDO events turn them on.
        undoButton.setEnabled(false);
        redoButton.setEnabled(false);
        undoButton.setImageResource(R.drawable.icon_arrow_go_back_disable);
        redoButton.setImageResource(R.drawable.icon_arrow_forward_disable);
        if (mode == MODE_EDIT || mode == MODE_HISTORY) {
            moreButton.setImageResource(R.drawable.icon_more2);
            moreButton.setVisibility(View.VISIBLE);
        } else {
            moreButton.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(title)) {
            binding.inputTitle.setText(title);
            hasChanges = true;
        }

        if (isTodo) {
            if (addDay != 0) {
                // Now plus one hour plus addDay days. For example, addDay 1 gives a time 25 hours
                // ahead. The long literal keeps the day product from overflowing int.
                startTime = DateUtils.formatMillis(System.currentTimeMillis() + 60 * 60 * 1000 + addDay * 24 * 60 * 60 * 1000L, "yyyy-MM-dd HH:mm:ss");
                binding.time.setText(DateUtils.formatMillis(System.currentTimeMillis() + 60 * 60 * 1000 + addDay * 24 * 60 * 60 * 1000L, "MM/dd E HH:mm"));
            } else {
                // Expects "yyyy-MM-dd HH:mm:ss", the form openWithTimeRange produces.
                startTime = getIntent().getStringExtra(START_TIME_KEY);
                endTime = getIntent().getStringExtra(END_TIME_KEY);
                if (TextUtils.isEmpty(startTime)) {
                    binding.time.setText(DateUtils.formatMillis(System.currentTimeMillis() + 60 * 60 * 1000L, "MM/dd E HH:mm"));
                } else {
                    int year = DateUtils.getCurrentYear();
                    String startWeekName = DateUtils.getWeekdayName(startTime);
                    String endWeekName = null;
                    String startDay = startTime.split(" ")[0];
                    // Drops the year only for the current year, so such a date shows as MM/dd and
                    // other years as yyyy/MM/dd.
                    if (startTime.startsWith(String.valueOf(year))) {
                        startDay = startDay.substring(startDay.indexOf("-") + 1);
                    }
                    startDay = startDay.replace("-", "/");
                    String startTimePoint = startTime.split(" ")[1];
                    // Cuts the seconds, so HH:mm:ss becomes HH:mm.
                    startTimePoint = startTimePoint.substring(0, startTimePoint.lastIndexOf(":"));
                    String endDay = null;
                    String endTimePoint = null;
                    if (!TextUtils.isEmpty(endTime)) {
                        endWeekName = DateUtils.getWeekdayName(endTime);
                        endDay = endTime.split(" ")[0];
                        if (endTime.startsWith(String.valueOf(year))) {
                            endDay = endDay.substring(endDay.indexOf("-") + 1);
                        }
                        endDay = endDay.replace("-", "/");
                        endTimePoint = endTime.split(" ")[1];
                        endTimePoint = endTimePoint.substring(0, endTimePoint.lastIndexOf(":"));
                    }
                    if (endDay == null) {
                        binding.time.setText(getString(R.string._week_, startDay, startWeekName, startTimePoint));
                    } else {
                        // Same-day ranges show one date with two clocks. Ranges over different
                        // days show both dates.
                        if (startDay.equals(endDay)) {
                            timeType = 1;
                            if ("00:00:00".equals(startTimePoint) && "23:59:00".equals(endTimePoint)) {
                                timeType = 2;
                            }
                            binding.time.setText(getString(R.string._week__, startDay, startWeekName, startTimePoint, endTimePoint));
                        } else {
                            timeType = 1;
                            binding.time.setText(getString(R.string._week__week, startDay, startWeekName, startTimePoint, endDay, endWeekName, endTimePoint));
                        }
                    }
                    validateTime();
                }
            }
            binding.inputTitle.setHint(R.string.please_input_todo_title_2);
            binding.titleIcon.setVisibility(View.VISIBLE);
            binding.importanceIcon.setVisibility(View.VISIBLE);
            binding.importance.setVisibility(View.VISIBLE);
            if (parentId == null) {
                parentId = "0000000000000000";
                binding.directory.setText(AppState.defaultCategoryName);
            }
            initPriorities();
            binding.timeIcon.setImageResource(R.drawable.icon_date_s);
            // Index 3 is the fourth choice built by initPriorities.
            priority = 3;
            binding.importanceIcon.setImageResource(priorityItems.get(priority).getIcon());
            binding.importance.setText(priorityItems.get(priority).getTitle());
        } else {
            binding.inputTitle.setHint(R.string.please_input_note_title_2);
            binding.time.setText(DateUtils.formatMillis(System.currentTimeMillis(), "yyyy/MM/dd HH:mm"));
            binding.time.setTextColor(ContextCompat.getColor(context, R.color.color_aeaeae));
            binding.time.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            binding.importanceIcon.setVisibility(View.GONE);
            binding.importance.setVisibility(View.GONE);
            if (parentId == null) {
                parentId = "00000000000000000000000000000001";
                binding.directory.setText(AppState.defaultNotebookName);
            }
        }

        // The text is still empty only when a directory id came in the extras, so its name is
        // fetched.
        if (TextUtils.isEmpty(binding.directory.getText().toString())) {
            loadParentName();
        }

        if (!TextUtils.isEmpty(historyDetailTitle)) {
            binding.toolbarRoot.title.setText(getString(R.string._detail, historyDetailTitle));
        } else {
            if (mode == MODE_EDIT) {
                if (isTodo) {
                    binding.toolbarRoot.title.setText(R.string.todo_detail);
                } else {
                    binding.toolbarRoot.title.setText(R.string.note_detail);
                }
            } else {
                if (isTodo) {
                    binding.toolbarRoot.title.setText(R.string.create_todo_2);
                } else {
                    binding.toolbarRoot.title.setText(R.string.create_note_2);
                }
            }
        }

        // Asks for calendar access only when creating from scratch.
        if (mode == MODE_CREATE) {
            CalendarHelper.requestCalendarPermission(this);
        }
    }

    /**
     * Shows the first matching category's name, or falls back to the default category id and name
     * when none matches.
     */
    public final void applyParentName(List<CategoryEntity> list) throws Throwable {
        if (CollectionUtils.isNotEmpty(list)) {
            binding.directory.setText(list.get(0).getName());
        } else {
            binding.directory.setText(AppState.defaultCategoryName);
            parentId = "0000000000000000";
        }
    }

    public final void fillNote(NoteEntity note) {
        loadTags(note.getTags());
        originalTitle = note.getTitle();
        setContent(note.getContent());
        if (mode == CreateVM.MODE_TODO_FROM_NOTE) {
            binding.inputTitle.setText(note.getTitle());
            binding.inputTitle.setSelection(binding.inputTitle.getText().length());
            hasChanges = true;
        } else {
            noteId = note.getId();
            if (mode == MODE_COPY) {
                NoteManager.getInstance().searchNotes(note.getTitle(), list -> checkCopyTitle(note, list));
                binding.time.setText(DateUtils.formatMillis(System.currentTimeMillis(), "yyyy/MM/dd HH:mm"));
            } else {
                binding.inputTitle.setText(note.getTitle());
                binding.inputTitle.setSelection(binding.inputTitle.getText().length());
                if (!TextUtils.isEmpty(note.getCreateTime())) {
                    if (mode == MODE_EDIT || mode == MODE_HISTORY) {
                        String cTime = note.getCreateTime().replaceAll("-", "/");
                        if (cTime.contains(":") && cTime.split(":").length == 3) {
                            cTime = cTime.substring(0, cTime.lastIndexOf(":"));
                        }
                        binding.time.setText(cTime);
                    } else {
                        binding.time.setText(DateUtils.formatMillis(System.currentTimeMillis(), "yyyy/MM/dd HH:mm"));
                    }
                } else {
                    binding.time.setText(DateUtils.formatMillis(System.currentTimeMillis(), "yyyy/MM/dd HH:mm"));
                }
            }

            if (note.getTrash() == 1) {
                parentId = note.getDelParentId();
            } else {
                parentId = note.getParentId();
            }
            loadParentName();
            isTop = note.getIsTop() == 1;
            if (mode == MODE_HISTORY) {
                if (getString(R.string.current_version).equals(historyDetailTitle)) {
                    moreButton.setVisibility(View.GONE);
                }
                setEditable(false);
            } else if (note.getTrash() == 1 || note.getDeleted() == 1) {
                binding.timeIcon.setImageResource(R.drawable.icon_time_g);
                binding.labelIcon.setImageResource(R.drawable.icon_label_g);
                binding.directoryIcon.setImageResource(R.drawable.icon_file_g);
                binding.addLabel.setTextColor(ContextCompat.getColor(context, R.color.color_252525));
                binding.addLabel.setBackgroundResource(R.drawable.shape_dotted_rectangle_252525);
                inTrash = true;
                isGiveUp = true;
                setEditable(false);
            }
            // Applied after every branch, so the tags, time, directory and title follow the final
            // editable state.
            tagAdapter.setEditable(editable);

            binding.addLabel.setEnabled(editable);
            binding.time.setEnabled(editable);
            binding.directory.setEnabled(editable);
            binding.inputTitle.setEnabled(editable);
        }
    }

    /**
     * Selects the newly created category under the typed name.
     */
    public final void onCategoryCreated(String inputStr, CategoryEntity categoryEntity) throws Throwable {
        onDirectoryChosen(categoryEntity.getId(), inputStr);
    }

    /**
     * The order matters: each item's type equals its list index, and that index is the stored
     * priority value.
     */
    public final void initPriorities() {
        priorityItems = new ArrayList<>();
        BottomChoiceItem item = new BottomChoiceItem();
        item.setType(0);
        item.setIcon(R.drawable.home_icon_red);
        item.setTitle(getString(R.string.important_and_urgent));
        priorityItems.add(item);

        item = new BottomChoiceItem();
        item.setType(1);
        item.setIcon(R.drawable.home_icon_yellow);
        item.setTitle(getString(R.string.important_and_not_urgent));
        priorityItems.add(item);

        item = new BottomChoiceItem();
        item.setType(2);
        item.setIcon(R.drawable.home_icon_green);
        item.setTitle(getString(R.string.not_important_and_urgent));
        priorityItems.add(item);

        item = new BottomChoiceItem();
        item.setType(3);
        item.setIcon(R.drawable.home_icon_grey);
        item.setTitle(getString(R.string.not_important_and_not_urgent));
        priorityItems.add(item);
    }

    /**
     * Reuses the first category with the typed name and marks the parent as changed. Otherwise a
     * new category is created and then selected through onCategoryCreated.
     */
    public final void createDirectoryCallback(String inputStr, List<CategoryEntity> list) throws Throwable {
        if (CollectionUtils.isNotEmpty(list)) {
            modifyInfo.parentChanged = true;
            parentId = list.get(0).getId();
            binding.directory.setText(inputStr);
            inputDialog.dismiss();
            hasChanges = true;
        } else {
            CategoryManager.getInstance().create(inputStr, category -> onCategoryCreated(inputStr, category));
        }
    }

    /**
     * Prefills from a template and sets hasChanges, so backing out saves a new item.
     */
    public final void fillTemplate(TemplateEntity templateEntity) {
        originalTitle = templateEntity.getName();
        setContent(templateEntity.getContent());
        binding.inputTitle.setText(templateEntity.getName());
        binding.inputTitle.setSelection(binding.inputTitle.getText().length());
        loadTags(templateEntity.getTags());
        hasChanges = true;
    }

    /**
     * Selects the newly created notebook under the typed name.
     */
    public final void onNoteBookCreated(String inputStr, NoteBookEntity noteBookEntity) throws Throwable {
        onDirectoryChosen(noteBookEntity.getId(), inputStr);
    }

    public final void fillTodo(TodoEntity todo) {
        loadTags(todo.getTags());
        originalTitle = todo.getName();
        setContent(todo.getContent());
        if (mode == CreateVM.MODE_NOTE_FROM_TODO) {
            binding.inputTitle.setText(todo.getName());
            binding.inputTitle.setSelection(binding.inputTitle.getText().length());
            hasChanges = true;
        } else {
            noteId = todo.getId();
            priority = todo.getPriority();
            completion = todo.getCompletion();
            noticeTime = todo.getNoticeTime();
            noticeInterval = todo.getNoticeInterval();
            // Read before a restore clears delParentId.
            if (!TextUtils.isEmpty(todo.getDelParentId())) {
                parentId = todo.getDelParentId();
            } else {
                parentId = todo.getParentId();
            }
            // Reactivation was requested by reactivateTodo. The clearing below changes the entity
            // that is saved later, and it marks the item changed.
            boolean isTodoReActivate = getIntent().getBooleanExtra(CreateVM.KEY_IS_TODO_REACTIVATE, false);
            if (isTodoReActivate) {
                if (TextUtils.isEmpty(todo.getDelParentId())) {
                    todo.setCompletion(0);
                    completion = 0;
                } else {
                    todo.setDelParentId("");
                }
                hasChanges = true;
            }
            if (!TextUtils.isEmpty(todo.getDelParentId())) {
                isGiveUp = true;
                binding.titleIcon.setImageResource(R.drawable.icon_del2);
            } else if (todo.getCompletion() == 1) {
                binding.titleIcon.setImageResource(R.drawable.icon_tick);
            } else if (todo.getCompletion() == 2) {
                isGiveUp = true;
                binding.titleIcon.setImageResource(R.drawable.icon_fork);
            } else {
                binding.titleIcon.setImageResource(R.drawable.icon_blank);
            }
            if (mode == MODE_COPY) {
                TodoManager.getInstance().searchTodos(todo.getName(), todoEntities -> checkTodoCopyTitle(todo, todoEntities));
            } else {
                binding.inputTitle.setText(todo.getName());
                binding.inputTitle.setSelection(binding.inputTitle.getText().length());
            }
            try {
                String currentYear = String.valueOf(DateUtils.getCurrentYear());
                if (todo.getEndTime() == 0) {
                    startTime = todo.getEndTimeRangeStart();
                    endTime = todo.getEndTimeRangeEnd();
                    long startMillis = DateUtils.parseDateMillis(startTime, "yyyy-MM-dd HH:mm:ss");
                    long endMillis = DateUtils.parseDateMillis(endTime, "yyyy-MM-dd HH:mm:ss");
                    String start = DateUtils.formatMillis(startMillis, "yyyy/MM/dd E HH:mm");
                    String end = DateUtils.formatMillis(endMillis, "yyyy/MM/dd E HH:mm");
                    String[] firstTime = start.split(" ");
                    String[] secondTime = end.split(" ");
                    boolean currentYearStart = firstTime[0].startsWith(currentYear);
                    boolean currentYearEnd = secondTime[0].startsWith(currentYear);
                    if (firstTime[0].equals(secondTime[0])) {
                        if (currentYearStart) {
                            binding.time.setText(String.format("%s - %s", start.substring(5), secondTime[2]));
                        } else {
                            binding.time.setText(String.format("%s - %s", start, secondTime[2]));
                        }
                        timeType = 2;
                    } else {
                        StringBuilder builder = new StringBuilder();
                        if (currentYearStart) {
                            builder.append(start.substring(5));
                        } else {
                            builder.append(start);
                        }
                        builder.append(" - ");
                        if (currentYearEnd) {
                            builder.append(end.substring(5));
                        } else {
                            builder.append(end);
                        }
                        binding.time.setText(builder.toString());
                        timeType = 1;
                    }
                } else {
                    // A single deadline is stored as the start time and shown with type 0.
                    startTime = DateUtils.formatMillis(todo.getEndTimeMs(), "yyyy-MM-dd HH:mm:ss");
                    String targetTime = DateUtils.formatMillis(todo.getEndTimeMs(), "yyyy/MM/dd E HH:mm");
                    if (targetTime.startsWith(currentYear)) {
                        binding.time.setText(targetTime.substring(5));
                    } else {
                        binding.time.setText(targetTime);
                    }
                    timeType = 0;
                }
            } catch (Exception e) {
            }

            if (priorityItems == null) {
                initPriorities();
            }
            binding.importance.setText(priorityItems.get(priority).getTitle());
            isTop = todo.getIsTop() == 1;

            if (isTodoReActivate || TextUtils.isEmpty(todo.getDelParentId())) {
                binding.timeIcon.setImageResource(R.drawable.icon_date_s);
                binding.importanceIcon.setImageResource(priorityItems.get(priority).getIcon());
            } else {
                binding.timeIcon.setImageResource(R.drawable.icon_date_g);
                binding.labelIcon.setImageResource(R.drawable.icon_label_g);
                binding.directoryIcon.setImageResource(R.drawable.icon_file_g);
                binding.importanceIcon.setImageResource(R.drawable.home_icon_grey);
                binding.addLabel.setTextColor(ContextCompat.getColor(context, R.color.color_252525));
                binding.addLabel.setBackgroundResource(R.drawable.shape_dotted_rectangle_252525);
                inTrash = true;
                setEditable(false);
            }

            if (isTodoReActivate) {
                // While reactivating, this parent id is replaced by the default category id.
                if (parentId.equals("0000000000000001")) {
                    parentId = "0000000000000000";
                }
            }

            loadParentName();
            tagAdapter.setEditable(editable);
            binding.time.setEnabled(editable);
            binding.addLabel.setEnabled(editable);
            binding.directory.setEnabled(editable);
            binding.inputTitle.setEnabled(editable);
            binding.importance.setEnabled(editable);
            if (isTodoReActivate) {
                // Posted so the picker opens after the current layout pass.
                binding.time.post(() -> showDatePicker());
            }
        }
    }

    /**
     * Reuses an existing notebook with the typed name. Otherwise it creates one and selects it
     * through onNoteBookCreated.
     */
    public final void createNoteBookCallback(String inputStr, List<NoteBookEntity> list) throws Throwable {
        if (CollectionUtils.isNotEmpty(list)) {
            modifyInfo.parentChanged = true;
            parentId = list.get(0).getId();
            binding.directory.setText(inputStr);
            inputDialog.dismiss();
            hasChanges = true;
        } else {
            NoteManager.getInstance().createNotebook(inputStr, notebook -> onNoteBookCreated(inputStr, notebook));
        }
    }

    /**
     * Adds the newly created tag and marks the item changed.
     */
    public final void addTagCallback(TagEntity tagEntity) throws Throwable {
        tagAdapter.addTag(tagEntity);
        hasChanges = true;
    }

    /**
     * Clears the shown tags at once and loads the entries for the given ids asynchronously.
     * filterTags matches them by id and keeps the stored order.
     */
    public final void loadTags(List<String> tags) {
        tagAdapter.clear();
        if (CollectionUtils.isNotEmpty(tags)) {
            TagRepository.getInstance().loadTagsByNames(tags, tagEntities -> filterTags(tags, tagEntities));
        }
    }

    /**
     * Adds the first tag found with the typed name, or creates a new one. The dialog closes in
     * either case.
     */
    public final void createTagCallback(String inputStr, List<TagEntity> tagEntities) throws Throwable {
        if (CollectionUtils.isEmpty(tagEntities)) {
            TagRepository.getInstance().createTag(inputStr, tag -> addTagCallback(tag));
        } else {
            tagAdapter.addTag(tagEntities.get(0));
            hasChanges = true;
        }
        inputDialog.dismiss();
    }

    /**
     * Formats the copy title from the original title and checks it against the titles of notes
     * found by searching that original title.
     */
    public final void checkCopyTitle(NoteEntity note, List<NoteEntity> list) throws Throwable {
        String title = getString(R.string._copy, note.getTitle());
        List<String> nameList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(list)) {
            for (NoteEntity noteEntity : list) {
                nameList.add(noteEntity.getTitle());
            }
        }
        resolveTitleDuplicate(nameList, title);
    }

    /**
     * Pushes content to the editor only when it differs from contentHtml. When it is equal and the
     * screen is already initialized, the current HTML is set again. Content over 50000 characters
     * shows the loading group until the editor reports load finish.
     */
    public final void setContent(String content) {
        if (!contentHtml.equals(content)) {
            // 内容过大时显示提示
            if (!TextUtils.isEmpty(content) && content.length() > 50000) {
                binding.groupWebviewLoading.setVisibility(View.VISIBLE);
            }
            contentHtml = content;
            htmlEditor.setHtml(content);
        } else if (isInitialized) {
            htmlEditor.setHtml(contentHtml);
        }
    }

    @Subscribe(tags = @Tag("COVER_BY_SERVER_NOTE"), thread = EventThread.MAIN_THREAD)
    public void coverByServerNote(NoteEntity noteEntity) {
        if (viewModel != null && viewModel.isNotHistory() && noteEntity.getId().equals(viewModel.getCurrentId())) {
            hasChanges = false;
            viewModel.loadNote(noteEntity);
        }
    }

    public final void checkTodoCopyTitle(TodoEntity todo, List<TodoEntity> list) throws Throwable {
        String title = getString(R.string._copy, todo.getName());
        List<String> nameList = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(list)) {
            for (TodoEntity todoEntity : list) {
                nameList.add(todoEntity.getName());
            }
        }
        resolveTitleDuplicate(nameList, title);
    }

    public final void loadParentName() {
        if (!TextUtils.isEmpty(parentId)) {
            if (isTodo) {
                CategoryManager.getInstance().findById(parentId, list -> applyCategoryName(list));
            } else {
                NoteManager.getInstance().fetchNotebooksByParent(parentId, noteBookEntities -> applyNoteBookName(noteBookEntities));
            }
        }
    }

    @Subscribe(tags = @Tag("DEAL_CONFLICT"), thread = EventThread.MAIN_THREAD)
    public void dealConflict(ConflictInfo info) {
        if (viewModel != null && viewModel.isNotHistory()) {
            String editingId = viewModel.getCurrentId();
            String title = "";
            String time = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy/MM/dd HH:mm");
            boolean changed = false;
            if (info.type == 2) {
                if (info.id.equals(editingId)) {
                    title = getString(R.string.conflict_note) + binding.inputTitle.getText().toString();
                    binding.time.setText(time);
                    changed = true;
                }
            }
            if (changed) {
                hasChanges = false;
                binding.inputTitle.setText(title);
                viewModel.assignIdAndTime(info.newId, time);
                AppState.editingId = info.newId;
            }
        }
    }

    /**
     * Called with the HTML menu's visibility. The bottom toolbar may show only when the menu is
     * not up and the keyboard is not showing.
     */
    public final void onToolbarVisibilityChange(boolean visibility) {
        this.isEditorFocused = visibility;
        setToolbarShown(!visibility && !keyboardShowing);
        scheduleLayout();
    }

    /**
     * The 100 ms delay lets keyboard and menu changes settle before updateEditorHeight measures.
     */
    public void scheduleLayout() {
        binding.htmlMenu.postDelayed(() -> updateEditorHeight(), 100L);
    }

    @Subscribe(tags = @Tag("ENABLE_REDO"), thread = EventThread.MAIN_THREAD)
    public void enableRedo(Boolean value) {
        redoButton.setImageResource(value ? R.drawable.icon_arrow_forward_enable : R.drawable.icon_arrow_forward_disable);
        redoButton.setEnabled(value);
    }

    @Subscribe(tags = @Tag("ENABLE_UNDO"), thread = EventThread.MAIN_THREAD)
    public void enableUndo(Boolean value) {
        undoButton.setImageResource(value ? R.drawable.icon_arrow_go_back_enable : R.drawable.icon_arrow_go_back_disable);
        undoButton.setEnabled(value);
    }

    /**
     * Can run after teardown, so it checks for a binding.
     */
    public final void hideLargeContentTip() {
        if (binding != null) {
            binding.groupWebviewLoading.setVisibility(View.GONE);
        }
    }

    /**
     * A show request takes effect only when neither the keyboard nor the HTML menu is up. The
     * bottom space is visible only in read-only mode, where tapping it shows the read-only tip. A
     * hide request always hides the bottom group and the priority views.
     */
    public final void setToolbarShown(boolean shown) {
        if (shown) {
            if (!keyboardShowing && !isEditorFocused) {
                binding.groupBottomFunc.setVisibility(View.VISIBLE);
                if (isTodo) {
                    binding.importanceIcon.setVisibility(View.VISIBLE);
                    binding.importance.setVisibility(View.VISIBLE);
                }
                if (editable) {
                    binding.bottomSpaceView.setVisibility(View.INVISIBLE);
                } else {
                    binding.bottomSpaceView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            binding.bottomSpaceView.setVisibility(View.GONE);
            binding.groupBottomFunc.setVisibility(View.GONE);
            binding.importanceIcon.setVisibility(View.GONE);
            binding.importance.setVisibility(View.GONE);
        }
    }

    @Override
    public void finish() {
        if (!AppManager.notifyEnabled) {
            MainActivity.start(context);
        }
        super.finish();
    }

    /**
     * Keeps the order of the stored ids. Each matched entry is removed from remoteTags, and ids
     * with no entry are dropped.
     */
    public final void filterTags(List<String> tags, List<TagEntity> remoteTags) throws Throwable {
        List<TagEntity> displayTags = new ArrayList<>();
        for (String tagId : tags) {
            for (TagEntity tagEntity : remoteTags) {
                if (tagId.equals(tagEntity.getId())) {
                    displayTags.add(tagEntity);
                    remoteTags.remove(tagEntity);
                    break;
                }
            }
        }
        tagAdapter.setTags(displayTags);
    }

    /**
     * The field is stored even before the views exist, so the page-finished handler applies it
     * later. The secure flag is set while editable and cleared in read-only mode, and the overlay,
     * menu, editor and undo/redo buttons switch with it.
     */
    public final void setEditable(boolean editable) {
        this.editable = editable;
        if (htmlEditor == null || binding == null) {
            return;
        }
        if (editable) {
            AppManager.setSecureFlag(this);
            binding.disableDeal.setVisibility(View.GONE);
            binding.bottomSpaceView.setVisibility(View.INVISIBLE);
            binding.htmlMenu.setVisibility(View.VISIBLE);
            htmlEditor.setEditStatus(true);
            undoButton.setVisibility(View.VISIBLE);
            redoButton.setVisibility(View.VISIBLE);
        } else {
            AppManager.clearSecureFlag(this);
            binding.disableDeal.setVisibility(View.VISIBLE);
            binding.bottomSpaceView.setVisibility(View.VISIBLE);
            binding.htmlMenu.setVisibility(View.GONE);
            htmlEditor.setEditStatus(false);
            undoButton.setVisibility(View.GONE);
            redoButton.setVisibility(View.GONE);
        }
    }

    /**
     * Non-null notes become the editing id and fill the form.
     */
    public final void onNoteChanged(NoteEntity noteEntity) {
        if (noteEntity != null) {
            AppState.editingId = noteEntity.getId();
            fillNote(noteEntity);
        }
    }

    public final void showDirectoryPicker(boolean enableActive) {
        if (directoryDialog == null) {
            directoryDialog = new BottomSingleCheckPopup(context);
            directoryDialog.setOnItemSelectListener(new BottomSingleCheckPopup.OnItemSelectListener() {
                @Override
                public void onItemSelected(BottomChoiceItem bottomChoose) {
                    if (!parentId.equals(bottomChoose.getStrId())) {
                        modifyInfo.parentChanged = true;
                        hasChanges = true;
                    }
                    parentId = bottomChoose.getStrId();
                    binding.directory.setText(bottomChoose.getTitle());
                    if (enableActive) {
                        viewModel.activateNote(parentId);
                    }
                    directoryDialog.dismiss();
                }
            });

            directoryDialog.setTitleText(getString(R.string.choose_file_dir));

            if (isTodo) {
                CategoryManager.getInstance().getAll(list -> loadDirectories(list));
            } else {
                NoteManager.getInstance().fetchNotebooks(list -> loadNoteBooks(list));
            }

            directoryDialog.setCancelButton(true, getString(R.string.create_file_dir_2));
            directoryDialog.setOnCancelClickListener(() -> onDirectoryCreate());
        }
        directoryDialog.selectById(parentId);
        directoryDialog.showAt(binding.root);
    }

    public final void onTodoChanged(TodoEntity todoEntity) {
        if (todoEntity != null) {
            AppState.editingId = todoEntity.getId();
            fillTodo(todoEntity);
        }
    }

    /**
     * Types 0 (delete forever) and 1 (reactivate) match the branches in onDeleteMenuChoice.
     */
    public final void showDeleteMenu() {
        if (deleteDialog == null) {
            deleteDialog = new CenterChoosePopup(this);
            List<BottomChoiceItem> list = new ArrayList<>();
            BottomChoiceItem item = new BottomChoiceItem();
            item.setType(0);
            item.setTitle(getString(R.string.delete_forever));
            item.setIcon(R.drawable.icon_clean_57x59);
            list.add(item);

            item = new BottomChoiceItem();
            item.setType(1);
            item.setTitle(getString(R.string.reactive));
            item.setIcon(R.drawable.icon_again);
            list.add(item);

            deleteDialog.setData(list);
            deleteDialog.setOnSureListener(choice -> onDeleteMenuChoice(choice));
        }
        deleteDialog.showAt(binding.root);
    }

    /**
     * Non-null templates fill the form.
     */
    public final void onTemplateChanged(TemplateEntity templateEntity) {
        if (templateEntity != null) {
            fillTemplate(templateEntity);
        }
    }

    /**
     * Type 0 overwrites the live note and type 1 creates a new note, as handled by
     * onRecoverChoice.
     */
    public final void showRecoverMenu() {
        if (recoverDialog == null) {
            recoverDialog = new CenterChoosePopup(this);
            recoverDialog.setOnSureListener(choice -> onRecoverChoice(choice));
            List<BottomChoiceItem> list = new ArrayList<>();
            BottomChoiceItem item = new BottomChoiceItem();
            item.setType(0);
            item.setTitle(getString(R.string.recover));
            item.setIcon(R.drawable.icon_rec);
            list.add(item);

            item = new BottomChoiceItem();
            item.setType(1);
            item.setTitle(getString(R.string.create_new_note));
            item.setIcon(R.drawable.icon_new);
            list.add(item);

            recoverDialog.setData(list);
        }
        recoverDialog.showAt(binding.root);
    }

    /**
     * Shows the first found category's name, or falls back to the default category id and name.
     */
    public final void applyCategoryName(List<CategoryEntity> list) throws Throwable {
        if (CollectionUtils.isNotEmpty(list)) {
            binding.directory.setText(list.get(0).getName());
        } else {
            binding.directory.setText(AppState.defaultCategoryName);
            parentId = "0000000000000000";
        }
    }

    /**
     * Opens the input dialog with an empty starting text.
     */
    public final void showInputPopup(byte inputType) {
        showInputPopupWithDefault(inputType, "");
    }

    /**
     * Shows the first found notebook's name, or falls back to the default notebook id and name.
     */
    public final void applyNoteBookName(List<NoteBookEntity> rootList) throws Throwable {
        if (CollectionUtils.isNotEmpty(rootList)) {
            binding.directory.setText(rootList.get(0).getName());
        } else {
            binding.directory.setText(AppState.defaultNotebookName);
            parentId = "00000000000000000000000000000001";
        }
    }

    /** 输入框类型 0 目录 1 标签 2 另存为模板*/
    public final void showInputPopupWithDefault(byte inputType, String defaultStr) {
        if (ClickUtils.isFastClickByTag("showInputPopup")) {
            return;
        }
        this.inputType = inputType;
        if (inputDialog == null) {
            inputDialog = new InputDialog(this);
            inputDialog.setOnInputListener(s -> onInputConfirm(s));
        }
        if (this.inputType == 0) {
            inputDialog.setTitleAndHint(getString(R.string.create_file_dir), getString(R.string.please_input_file_dir_name));
            inputDialog.setMaxInputLength(20);
        } else if (this.inputType == 1) {
            inputDialog.setTitleAndHint(getString(R.string.add_label), getString(R.string.please_input_label_name));
            inputDialog.setMaxInputLength(20);
        } else if (this.inputType == 2) {
            inputDialog.setTitleAndHint(getString(R.string.save_for_module), getString(R.string.please_input_module_name));
            inputDialog.setMaxInputLength(0);
        }
        inputDialog.setInputText(defaultStr);
        inputDialog.show();
    }

    /**
     * Sizes the WebView to the space left below the scroll view. Window height minus the scroll
     * view's top, minus the menu when visible, and, when the menu is not up, minus the bottom
     * space (multi-window or no keyboard) or the keyboard height. For example, 2000 − 300 − 120 −
     * 800 = 780 with the menu and keyboard showing.
     */
    public final void updateEditorHeight() {
        if (binding != null) {
            boolean isInMultiWindowMode = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                isInMultiWindowMode = isInMultiWindowMode();
            }
            View view = binding.webView;
            ViewGroup.LayoutParams params = view.getLayoutParams();
            int windowHeight = isInMultiWindowMode ? binding.root.getHeight() : ScreenUtil.getScreenHeight(this);
            int top = (int) binding.scrollView.getY();
            int h = windowHeight - top;
            if (binding.htmlMenu.getVisibility() == View.VISIBLE) {
                h -= binding.htmlMenu.getHeight();
            }

            if (!isEditorFocused) {
                if (isInMultiWindowMode || !keyboardShowing) {
                    h -= binding.bottomSpaceView.getHeight();
                } else {
                    h -= keyboardHeight;
                }
            }
            Logger.info("webview height: " + h);
            params.height = h;
            view.setLayoutParams(params);
        }
    }

    /**
     * Built once from priorityItems. A choice only counts when it differs from the current
     * priority, and the first such change tracks an analytics event. A priority of -1 leaves
     * nothing preselected.
     */
    public final void showPriorityPicker() {
        if (priorityDialog == null) {
            priorityDialog = new BottomSingleCheckPopup(context);
            priorityDialog.setTitleText(getString(R.string.priority_setting));
            priorityDialog.setOnItemSelectListener(new BottomSingleCheckPopup.OnItemSelectListener() {
                @Override
                public void onItemSelected(BottomChoiceItem bottomChoose) {
                    if (priority != bottomChoose.getType()) {
                        modifyInfo.priorityChanged = true;
                        if (!priorityChanged) {
                            priorityChanged = true;
                            Analytics.getInstance().trackEvent("7C28AA7F-F891-426D-BC1D-8BF178007117");
                        }
                        hasChanges = true;
                        priority = bottomChoose.getType();
                        binding.importanceIcon.setImageResource(bottomChoose.getIcon());
                        binding.importance.setText(bottomChoose.getTitle());
                    }
                    priorityDialog.dismiss();
                }
            });
            priorityDialog.setData(priorityItems);
        }
        if (priority >= 0) priorityDialog.adapter.toggleChecked(priority);
        priorityDialog.showAt(binding.root);
    }

    public final void showMoreMenu() {
        if (moreDialog == null) {
            moreDialog = new ItemActionPopup(context, isTodo);
            moreDialog.setActionListener(new ItemActionPopup.ItemActionListener() {
                @Override
                public void onRemove(boolean isDelForever) {
                    if (isDelForever) {
                        String message = isTodo
                                ? getString(R.string.insure_delete_todo_forever)
                                : getString(R.string.insure_delete_note_forever);
                        showTip(message, view -> confirmDeleteForever(view));
                    } else {
                        String message = isTodo
                                ? getString(R.string.insure_delete_todo)
                                : getString(R.string.insure_delete_note);
                        showTip(message, view -> confirmDelete(view));
                        moreDialog.dismiss();
                    }
                }

                @Override
                public void onHistory() {
                    if (isTodo) {
                        moreDialog.dismiss();
                        showInputPopupWithDefault((byte) 2, binding.inputTitle.getText().toString());
                    } else {
                        HistoryNoteActivity.start(CreateActivity.this, noteId);
                        moreDialog.dismiss();
                    }
                }

                @Override
                public void onReactivate(boolean isLabelOrGiveUp) {
                    if (isTodo) {
                        if (isLabelOrGiveUp) {
                            if (completion == 1) {
                                ToastUtil.postShortResToast(context, R.string.current_todo_is_complete);
                            } else {
                                completion = 2;
                                binding.titleIcon.setImageResource(R.drawable.icon_fork);
                                isGiveUp = true;
                            }
                        } else {
                            restoreUi();
                        }
                    } else if (isLabelOrGiveUp) {
                        showInputPopup((byte) 1);
                    } else {
                        showDirectoryPicker(true);
                    }
                    hasChanges = true;
                    moreDialog.dismiss();
                }

                @Override
                public void onSetTop(boolean isSetTop) {
                    isTop = !isTop;
                    moreDialog.dismiss();
                    hasChanges = true;
                }

                @Override
                public void onChangeMode() {
                    pendingAction = 3;
                    htmlEditor.requestEditorHtml();
                    moreDialog.dismiss();
                }

                @Override
                public void onCopy() {
                    pendingAction = 1;
                    htmlEditor.requestEditorHtml();
                    moreDialog.dismiss();
                }

                public final void confirmDeleteForever(View view) {
                    viewModel.deleteCurrentNow();
                    tipDialog.dismiss();
                }

                public final void confirmDelete(View view) {
                    viewModel.deleteCurrent();
                    tipDialog.dismiss();
                }
            });
        }
        moreDialog.setReactivateState(isGiveUp, inTrash);
        moreDialog.setTopState(isTop);
        moreDialog.showAt(binding.root);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (htmlEditor != null) {
                htmlEditor.onActivityResult(requestCode, data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (editable && htmlEditor.isReady() && mode != MODE_HISTORY) {
            pendingAction = 4;
            htmlEditor.requestEditorHtml();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            String savedId = savedInstanceState.getString(SAVE_ID_KEY);
            if (!TextUtils.isEmpty(savedId)) {
                viewModel.loadById(savedId);
            }
            htmlEditor.restoreState(savedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        if (htmlEditor != null) {
            htmlEditor.destroy();
        }
        EventBusUtils.unregisterSafely(this);

        if (keyboardListener != null) {
            keyboardListener.detach();
            keyboardListener = null;
        }

        super.onDestroy();
        AppState.editingId = null;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (htmlEditor != null) {
            htmlEditor.resetState();
        }
        setEditable(true);
        initFromIntent();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopAutoSave();
        keyboardShowing = false;
        scheduleLayout();
    }

    @Override
    public void onResume() {
        super.onResume();
        startAutoSave();
        htmlEditor.onResumeFocus();
        AppState.editingId = viewModel.getCurrentId();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (viewModel != null) {
            outState.putString(SAVE_ID_KEY, viewModel.getCurrentId());
        }
        if (htmlEditor != null) {
            htmlEditor.saveState(outState);
        }
    }

    @Subscribe(tags = @Tag("PUBLISH_SUCCESS"), thread = EventThread.MAIN_THREAD)
    public void publishSuccess(Boolean isTodo) {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create;
    }

    @Override
    public void onLayoutChanged(boolean isByChangeConfiguration) {
        scheduleLayout();
    }

    /**
     * Opens the priority picker, ignoring rapid repeat taps.
     */
    public final void onPriorityClick(View view) {
        if (ClickUtils.isFastClick(view.getId())) {
            return;
        }
        showPriorityPicker();
    }

    /**
     * Opens the directory picker without activation, ignoring rapid repeat taps.
     */
    public final void onDirectoryClick(View view) {
        if (ClickUtils.isFastClick(view.getId())) {
            return;
        }
        showDirectoryPicker(false);
    }

    @Subscribe(tags = @Tag("UPDATE_SERVER_MD5"), thread = EventThread.MAIN_THREAD)
    public void updateServerMd5(UpdateServerMd5 update) {
        if (viewModel != null && viewModel.isNotHistory()) {
            String editingId = viewModel.getCurrentId();
            if (update.id.equals(editingId)) {
                viewModel.setServerMd5(update.serverMd5);
            }
        }
    }

    /**
     * Confirms the template was saved and closes the name dialog.
     */
    public final void onSaveSuccess(Long id) throws Throwable {
        ToastUtil.postShortResToast(BaseApplication.instance, R.string.save_success);
        inputDialog.dismiss();
    }

    /** 编辑器取到html后，按pendingAction执行对应操作*/
    public final void onHtmlSaved(String html, List resourceList, long wordCount) {
        if (!isFinishing() && editable) {
            // Fires once, the first time the content differs from the initial empty paragraph.
            if (!modifyInfo.contentChanged && "<p><br></p>".equals(contentHtml) && !html.equals(contentHtml)) {
                modifyInfo.contentChanged = true;
                Analytics.getInstance().trackEvent("d2117c8c-a088-43ce-b7b7-5199224d90a6");
            }
            String time = binding.time.getText().toString().trim();
            String title = binding.inputTitle.getText().toString();
            List<String> tagIds = new ArrayList<>();
            for (TagEntity tagEntity : tagAdapter.getTags()) {
                tagIds.add(tagEntity.getId());
            }
            int action = pendingAction;
            if (action == 0) {
                if (isTodo) {
                    viewModel.saveTodo(false, title, html, wordCount, parentId, timeType, time, priority, noticeTime, noticeInterval, tagIds, isTop, completion, resourceList);
                } else {
                    viewModel.saveNote(false, title, html, wordCount, parentId, time, tagIds, isTop, resourceList);
                }
            } else if (action == 1) {
                if (isTodo) {
                    CreateVM.sharedTodo = viewModel.buildTodo(title, html, wordCount, parentId, timeType, time, priority, noticeTime, noticeInterval, tagIds, isTop, completion);
                } else {
                    CreateVM.sharedNote = viewModel.buildNote(title, html, wordCount, parentId, time, tagIds, isTop);
                }
                openCopy(context, isTodo);
            } else if (action == 2) {
                viewModel.createTemplate(pendingInput, html, tagIds, new ArrayList<>(), id -> onSaveSuccess(id));
            } else if (action == 3) {
                if (isTodo) {
                    openEditNoteFromTodo(context, viewModel.buildTodo(title, html, wordCount, parentId, timeType, time, priority, noticeTime, noticeInterval, tagIds, isTop, completion));
                } else {
                    openEditTodoFromNote(context, viewModel.buildNote(title, html, wordCount, parentId, time, tagIds, isTop));
                }
            } else if (action == 4 || action == 5) {
                // Actions 4 and 5 pass true as the first save argument; actions 0 passes false.
                if (hasChanges || !html.equals(contentHtml)) {
                    hasChanges = true;
                    if (isTodo) {
                        viewModel.saveTodo(true, title, html, wordCount, parentId, timeType, time, priority, noticeTime, noticeInterval, tagIds, isTop, completion, resourceList);
                    } else {
                        viewModel.saveNote(true, title, html, wordCount, parentId, time, tagIds, isTop, resourceList);
                    }
                }
                if (action == 4) {
                    finish();
                }
            }
            pendingAction = 0;
            contentHtml = html;
        }
    }

    @Override
    public void initView() {
        EventBusUtils.registerSafely(this);
        binding.scrollView.setEnableScroll(false);
        tagAdapter = new TagAdapter(context);
        binding.labelRcv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.labelRcv.setAdapter(tagAdapter);
        initFromIntent();
        setupEditor();
    }

    /**
     * In edit mode, any focus change on the editor marks the item changed, so back or auto-save
     * will save it.
     */
    public final void onEditorFocusChange(View view, boolean hasFocus) {
        if (mode == MODE_EDIT) {
            hasChanges = true;
        }
    }

    /**
     * An empty title gets the view model's draft title when the field loses focus.
     */
    public final void onTitleFocusChange(View view, boolean hasFocus) {
        // 失去焦点自动补全
        if (!hasFocus && TextUtils.isEmpty(binding.inputTitle.getText().toString())) {
            binding.inputTitle.setText(viewModel.getDraftTitle());
        }
    }

    /**
     * Opens the label name dialog, ignoring rapid repeat taps.
     */
    public final void onLabelClick(View view) {
        if (ClickUtils.isFastClick(view.getId())) {
            return;
        }
        showInputPopup((byte) 1);
    }

    /**
     * Receives the title typed in showCreateInput's dialog, or an empty string when no dialog
     * could be shown.
     */
    public interface InputCallback {
        void onResult(String name);
    }
}
