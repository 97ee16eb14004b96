package com.dorrivo.notes.view.create.vm;

import android.content.Intent;
import android.text.TextUtils;

import app.repository.Analytics;
import app.repository.NoteManager;
import app.repository.TagManager;

import account.CollectQuotaManager;
import account.UserManager;

import model.ModifyInfo;

import state.CreateState;

import com.dorrivo.notes.R;
import com.dorrivo.notes.common.bus.DeleteTodo;
import com.dorrivo.notes.db.entity.NoteEntity;
import com.dorrivo.notes.db.entity.TemplateEntity;
import com.dorrivo.notes.db.entity.TodoEntity;
import com.dorrivo.notes.db.manager.CategoryManager;
import com.dorrivo.notes.db.manager.TodoManager;
import com.dorrivo.notes.view.create.editor.bean.ResourceBean;

import app.note.model.NoteSnapshot;

import app.notes.NoteDigests;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.reactivex.rxjava3.functions.Consumer;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.androidbaseconfig.view.BaseViewModel;
import net.evmedor.retrofit.bean.res.ContentResource;

import androidx.lifecycle.MutableLiveData;

import event.AppEventBus;

import app.ui2.Logger;
import app.ui2.DateUtils;
import app.ui2.CollectionUtils;
import app.ui2.ToastUtil;

import app.core.AppState;
import app.core.EventNames;
import app.core.VipTipHelper;

import app.crypto.DigestUtils;

public class CreateVM extends BaseViewModel<CreateState> {
    /**
     * Values compared with fromType. trackSave tests the literals 1 and 4, and trackTodoSave tests
     * FROM_SOURCE_2 and FROM_SOURCE_3.
     */
    public static final int            FROM_SOURCE_1    = 1;
    public static final int            FROM_SOURCE_2    = 2;
    public static final int            FROM_SOURCE_3    = 3;
    public static final int            FROM_SOURCE_4    = 4;
    public static final String         KEY_TITLE        = "title";
    /**
     * Values for mode, read as a byte extra in handleIntent. Only MODE_EDIT makes the saves reuse
     * the loaded entity, and isNewMode groups every mode except MODE_EDIT and MODE_HISTORY.
     */
    public static final byte           MODE_CREATE      = 0;
    public static final byte           MODE_COPY        = 1;
    public static final byte           MODE_CREATE_FROM_TEMPLATE = 2;
    public static final byte           MODE_EDIT        = 3;
    public static final byte           MODE_NEW_FROM_NOTE = 4;
    public static final byte           MODE_HISTORY     = 5;
    public static final byte           MODE_NOTE_FROM_TODO = 6;
    public static final byte           MODE_TODO_FROM_NOTE = 7;
    /**
     * Intent extra names. handleIntent reads KEY_MODE, KEY_IS_TODO and KEY_FROM_INTENT.
     */
    public static final String         KEY_MODE         = "mode";
    public static final String         KEY_ADD_DAY      = "addDay";
    public static final String         KEY_IS_TODO      = "isTodo";
    public static final String         KEY_IS_TODO_REACTIVATE      = "isTodoReActivate";
    public static final String KEY_HISTORY_DETAIL_TITLE = "historyDetailTitle";
    public static final String KEY_FROM_INTENT          = "fromIntent";
    public static      NoteEntity     sharedNote;
    public static      TodoEntity     sharedTodo;
    public static TemplateEntity sharedTemplate;

    public boolean                            isTodo;
    /**
     * Hold the item being edited. They are filled by handleIntent and by the load methods; saves
     * in MODE_EDIT write into these same objects, and the delete methods act on whichever one is
     * set.
     */
    public MutableLiveData<NoteEntity>        noteLive     = new MutableLiveData<>();
    public MutableLiveData<TodoEntity>        todoLive     = new MutableLiveData<>();
    public MutableLiveData<TemplateEntity>    templateLive = new MutableLiveData<>();
    /**
     * True while a save request is pending, so any save that arrives meanwhile returns early.
     * notifyOnSuccess makes the completion callback post PUBLISH_SUCCESS instead of clearing
     * saving. After such a notifying success, saving stays true and every later save returns
     * early.
     */
    public boolean saving;
    public boolean notifyOnSuccess;
    /**
     * One-shot flags, each set the first time its analytics event fires, so that event is sent at
     * most once per view model.
     */
    public boolean remindSet;
    public boolean wordsWarned;
    public boolean limitWarned;

    /**
     * Taken from KEY_FROM_INTENT, with 0 as the default. A value of 0 disables the launch tracking
     * and the source-specific save tracking.
     */
    public  int               fromType;
    public byte              mode;
    /**
     * True once the item exists in storage, either through loadById or a create callback. It
     * switches later saves from saveNote/saveTodo to the update calls.
     */
    public boolean isSaved;
    /**
     * Id of the item being edited. It is set by loadById, by the fallback branch of
     * assignIdAndTime, or by a fresh uuid on the first save of a new item.
     */
    public String            currentId;
    /**
     * Values from the last load or auto-save. They let an auto-save with no changes be skipped,
     * and they supply the title when the editor's title is empty.
     */
    public NoteSnapshot      draft;
    /**
     * Entities created on the first save outside MODE_EDIT and reused by every later save, so
     * repeated saves keep one id and one create time.
     */
    public TodoEntity        draftTodo;
    public NoteEntity        draftNote;
    public long              eventId;
    public long              noticeId;
    /**
     * Change flags read by trackSave and trackTodoSave. The saves set contentChanged when the
     * content differs from the snapshot.
     */
    public ModifyInfo modifyState;

    public static void onNoteDeleted(Integer obj) throws Throwable {
        ToastUtil.showShortResToast(BaseApplication.instance, R.string.delete_success);
        AppEventBus.getDefault().post("PUBLISH_SUCCESS", false);
    }

    public static void onTodoDeleted(Integer obj) throws Throwable {
        ToastUtil.showShortResToast(BaseApplication.instance, R.string.delete_success);
        AppEventBus.getDefault().post("PUBLISH_SUCCESS", true);
    }

    /**
     * Posts the note captured by the caller's lambda; the integer result is ignored.
     */
    public static void onNoteActivated(NoteEntity note, Integer obj) throws Throwable {
        AppEventBus.getDefault().post("ACTIVATE_NOTE", note);
    }

    @Override public CreateState createModel() {
        return new CreateState();
    }

    public void setModifyInfo(ModifyInfo modifyState) {
        this.modifyState = modifyState;
    }

    public void assignIdAndTime(String id, String createTime) {
        TodoEntity todoEntity = todoLive.getValue();
        NoteEntity noteEntity = noteLive.getValue();
        if (draftTodo != null) {
            draftTodo.setId(id);
            draftTodo.setCreateTime(createTime);
        } else if (draftNote != null) {
            draftNote.setId(id);
            draftNote.setCreateTime(createTime);
        } else if (todoEntity != null) {
            todoEntity.setId(id);
            todoEntity.setCreateTime(createTime);
        } else if (noteEntity != null) {
            noteEntity.setId(id);
            noteEntity.setCreateTime(createTime);
        } else {
            currentId = id;
            isSaved = false;
            draft = null;
        }

    }

    @Override public void handleIntent(Intent intent) {
        mode = intent.getByteExtra(KEY_MODE, MODE_CREATE);
        isTodo = intent.getBooleanExtra(KEY_IS_TODO, false);
        fromType = intent.getIntExtra(KEY_FROM_INTENT, 0);
        if (sharedTodo != null) {
            // MODE_EDIT edits an existing item, so the draft snapshot starts from it and unchanged
            // auto-saves can be skipped.
            if (mode == MODE_EDIT) {
                loadDraftFromTodo(sharedTodo);
            }
            // Posts a new entity filled by copy from the handoff object, not the handoff object
            // itself. The slot is then nulled so a later launch without a handoff does not pick it
            // up again.
            todoLive.postValue(new TodoEntity().copy(sharedTodo));
            sharedTodo = null;
        } else if (sharedTemplate != null) {
            // The template is posted as given, with no copy and no draft snapshot.
            templateLive.postValue(sharedTemplate);
            sharedTemplate = null;
        } else if (sharedNote != null) {
            if (mode == MODE_EDIT) {
                loadDraftFromNote(sharedNote);
            }
            noteLive.postValue(new NoteEntity().copy(sharedNote));
            sharedNote = null;
        }
    }

    public void loadById(String id) {
        currentId = id;
        isSaved = true;
        if (isTodo) {
            TodoManager.getInstance().getTodoById(id, this::onTodoLoaded);
        } else {
            NoteManager.getInstance().fetchNotesByParent(id, this::onNoteLoaded);
        }
    }

    /**
     * Uses only the first item. It publishes that item, keeps its eventId and noticeId for later
     * updates, and seeds the snapshot; with an empty list nothing changes.
     */
    public final void onTodoLoaded(List<TodoEntity> todos) throws Throwable {
        if (CollectionUtils.isNotEmpty(todos)) {
            todoLive.postValue(todos.get(0));
            eventId = todos.get(0).getEventId();
            noticeId = todos.get(0).getNoticeId();
            loadDraftFromTodo(todos.get(0));
        }
    }

    /**
     * Same as onTodoLoaded, but for notes, and no event or notice ids are kept.
     */
    public final void onNoteLoaded(List<NoteEntity> notes) throws Throwable {
        if (CollectionUtils.isNotEmpty(notes)) {
            noteLive.postValue(notes.get(0));
            loadDraftFromNote(notes.get(0));
        }
    }

    /**
     * Publishes the given note and seeds the snapshot from it directly, without touching currentId
     * or isSaved.
     */
    public void loadNote(NoteEntity noteEntity) {
        noteLive.postValue(noteEntity);
        loadDraftFromNote(noteEntity);
    }

    public void loadTodo(TodoEntity todoEntity) {
        todoLive.postValue(todoEntity);
        loadDraftFromTodo(todoEntity);
    }

    /**
     * Saves a note in these steps: resolve the title, detect changes against the snapshot, skip
     * unchanged auto-saves, serialise with the saving flag, pick the entity, size it, fill it,
     * then update or insert. Manual saves do not refresh the snapshot; only auto-saves do, through
     * updateDraftSimple.
     */
    public void saveNote(boolean autoSave, String title, String content,
                         long contentWords, String directoryId, String time,
                         List<String> tags, boolean isTop,
                         List<ResourceBean> res) {
        // An empty title falls back to the snapshot title. Without one, a manual save shows a
        // toast and stops, while an auto-save stops silently.
        if (TextUtils.isEmpty(title)) {
            if (draft != null && !TextUtils.isEmpty(draft.title)) {
                title = draft.title;
            } else if (!autoSave) {
                ToastUtil.showShortResToast(BaseApplication.instance, R.string.note_title_is_can_not_be_empty);
                return;
            } else {
                return;
            }
        }
        // modifyNote is true when there is no snapshot yet or its title, content or directory
        // differ. Later it decides whether localMd5 is recomputed on update.
        boolean modifyNote = false;
        if (null != draft && !content.equals(draft.content)) {
            modifyState.contentChanged = true;
        }
        if (null == draft || draft.isBasicChanged(title, content, directoryId)) {
            modifyNote = true;
        }
        // updateDraftSimple returns true only when every compared field matches the snapshot, so
        // an untouched editor causes no write. Otherwise the snapshot takes the new values before
        // the save goes on.
        if (autoSave) {
            if (updateDraftSimple(title, content, contentWords, directoryId, time,
                    tags, isTop)) {
                return;
            }
        }

        // Only one request runs at a time. For example, if an auto-save is in flight with
        // notifyOnSuccess false and the user saves manually, this call just sets notifyOnSuccess.
        // The pending callback then posts PUBLISH_SUCCESS instead of starting a second write.
        if (saving) {
            if (!notifyOnSuccess && !autoSave) {
                notifyOnSuccess = true;
            }
            return;
        } else {
            saving = true;
            notifyOnSuccess = !autoSave;
        }

        NoteEntity entity;
        // Edit path: updates the loaded entity in place and clears its trash flag. contentChanged
        // is recomputed only while it is 0, so once it becomes 1 it stays 1.
        if (mode == MODE_EDIT && noteLive.getValue() != null) {
            entity = noteLive.getValue();
            entity.setTrash(0);
            if (entity.getContentChanged() == 0) {
                String origContent = entity.getContent();
                if ((origContent == null && content == null) || (origContent != null && origContent.equals(content))) {
                    entity.setContentChanged(0);
                } else {
                    entity.setContentChanged(1);
                    Logger.info("content change: pre -> " + origContent +
                            "\nnow -> " + content);
                }
            }
        } else {
            // New-item path: the first save creates draftNote with a fresh uuid, which also
            // becomes currentId and the session token. The create time is the time string with
            // slashes turned into dashes, so a/b/c becomes a-b-c. Later saves reuse this entity
            // unchanged.
            if (draftNote == null) {
                draftNote = new NoteEntity();
                currentId = CreateVM.this.currentId = VipTipHelper.getUuid();
                AppState.currentSessionToken = CreateVM.this.currentId;
                String createdAt = time.replaceAll("/", "-");
                draftNote.setCreateTime(createdAt);
                draftNote.setId(currentId);
            }
            entity = draftNote;
            entity.setContentChanged(1);
        }

        // countContentSize fills resources with the ids of attached resources and returns the
        // combined size.
        List<ContentResource> resources = new ArrayList<>();
        long totalSize = countContentSize(autoSave, content, contentWords, res, resources);
        entity.setSources(resources);
        entity.setContentSize(totalSize);
        fillNote(entity, title, content, contentWords, directoryId, tags, isTop);
        // Updates when editing a loaded note or when a create has already succeeded; otherwise
        // inserts. The local digest is refreshed only when the basic fields changed.
        if ((mode == MODE_EDIT && noteLive.getValue() != null) || isSaved) {
            if (modifyNote) {
                entity.setLocalMd5(NoteDigests.digestNoteEntity(entity));
            }
            NoteManager.getInstance().updateNoteWithErrors(entity,
                    integer -> this.onNoteSaved(autoSave, integer),
                    throwable -> this.onNoteSaveFailed(throwable));
        } else {
            NoteManager.getInstance().saveNote(entity, l -> this.onNoteCreated(autoSave, l),
                    throwable -> this.onNoteCreateFailed(throwable));
        }
    }

    public void saveTodo(boolean autoSave, String title, String content,
                         long contentWords, String directoryId, int timeType,
                         String time, int priority, int remind, int rate,
                         List<String> tags, boolean isTop, int isComplete,
                         List<ResourceBean> res) {
        if (TextUtils.isEmpty(title)) {
            if (draft != null && !TextUtils.isEmpty(draft.title)) {
                title = draft.title;
            } else if (!autoSave) {
                ToastUtil.showShortResToast(BaseApplication.instance, R.string.todo_title_can_not_be_empty);
                return;
            } else {
                return;
            }
        }

        // Computed before updateDraft because an auto-save overwrites draft.remind with the new
        // value. The condition holds when the reminder is now -1, the snapshot had another value
        // or did not exist, and the event has not fired yet.
        boolean shouldTrackRemind = !remindSet && remind == -1
                && (draft == null || draft.remind != -1 );

        if (null != draft && !content.equals(draft.content)) {
            modifyState.contentChanged = true;
        }

        // Here the full updateDraft compares the time, priority, reminder, rate and completion as
        // well.
        if (autoSave && updateDraft(title, content, contentWords, directoryId,
                time, priority, remind, rate, tags, isTop, isComplete)) {
            return;
        }

        // Same single-request guard as in saveNote.
        if (saving) {
            if (!notifyOnSuccess && !autoSave) {
                notifyOnSuccess = true;
            }
            return;
        }
        Logger.info("CreateActivity saveTodo dealing");
        saving = true;
        notifyOnSuccess = !autoSave;

        // Fires only on a save that actually proceeds, and at most once per view model.
        if (shouldTrackRemind && !remindSet) {
            remindSet = true;
            Analytics.getInstance().onEvent("BE4C4FDB-1C41-4DCA-A217-FAC343DC7D21");
        }
        TodoEntity todoEntity;
        // The edit branch keeps contentChanged sticky at 1, the same way the note path does.
        if (mode == MODE_EDIT && todoLive.getValue() != null) {
            todoEntity = todoLive.getValue();
            if (todoEntity.getContentChanged() == 0) {
                String origContent = todoEntity.getContent();
                if ((origContent == null && content == null) || (origContent != null && origContent.equals(content))) {
                    todoEntity.setContentChanged(0);
                } else {
                    todoEntity.setContentChanged(1);
                }
            }
        } else {
            if (draftTodo == null) {
                draftTodo = new TodoEntity();
                currentId = CreateVM.this.currentId = VipTipHelper.getUuid();
                draftTodo.setId(currentId);
                draftTodo.refreshCreateTime();
                AppState.currentSessionToken = CreateVM.this.currentId;
                if (mode == MODE_CREATE_FROM_TEMPLATE && todoLive.getValue() != null) {
                    draftTodo.setTemplate(todoLive.getValue().getTemplate());
                }
            }
            todoEntity = draftTodo;
            todoEntity.setContentChanged(1);
        }

        List<ContentResource> resources = new ArrayList<>();
        long totalSize = countContentSize(autoSave, content, contentWords, res, resources);
        todoEntity.setSize(totalSize);
        todoEntity.setResources(resources);
        // The entity is flagged as changed on every save that reaches this point, whether it is an
        // insert or an update.
        todoEntity.setHadChange(true);

        fillTodo(todoEntity, title, content, contentWords, directoryId, timeType, time,
                priority, remind, rate, tags, isTop, isComplete);

        // After a create, or after loadById, isSaved is true and the kept eventId and noticeId are
        // restored onto the entity before the update.
        if ((mode == MODE_EDIT && todoLive.getValue() != null) || isSaved) {
            if (isSaved) {
                todoEntity.setEventId(eventId);
                todoEntity.setNoticeId(noticeId);
            }
            TodoManager.getInstance().updateTodo(todoEntity,
                    obj -> this.onTodoUpdated(autoSave, remind, rate, obj),
                    throwable -> this.onTodoUpdateFailed(throwable));
        } else {
            TodoEntity finalTodoEntity = todoEntity;
            TodoManager.getInstance().saveTodo(todoEntity,
                    obj -> this.onTodoCreated(autoSave, remind, rate, finalTodoEntity, obj),
                    throwable -> this.onTodoCreateFailed(throwable));
        }
    }

    /**
     * When notifyOnSuccess is set, saving is left true after PUBLISH_SUCCESS is posted.
     */
    public final void onNoteSaved(boolean autoSave, Integer obj) throws Throwable {
        trackSave(false, autoSave);
        if (notifyOnSuccess) {
            AppEventBus.getDefault().post("PUBLISH_SUCCESS", false);
        } else {
            saving = false;
        }
    }

    /**
     * Failures only release the saving flag. notifyOnSuccess keeps its value until the next save
     * that proceeds resets it.
     */
    public final void onNoteSaveFailed(Throwable throwable) throws Throwable {
        saving = false;
    }

    /**
     * Marks the note as stored, so the next save updates draftNote instead of inserting it again.
     */
    public final void onNoteCreated(boolean autoSave, Long obj) throws Throwable {
        trackSave(true, autoSave);
        isSaved = true;
        if (notifyOnSuccess) {
            AppEventBus.getDefault().post("PUBLISH_SUCCESS", false);
        } else {
            saving = false;
        }
    }

    public final void onNoteCreateFailed(Throwable throwable) throws Throwable {
        saving = false;
    }

    /**
     * Records an update rather than a create, with the reminder and rate passed to the tracking.
     */
    public final void onTodoUpdated(boolean autoSave, int remind, int rate, Integer obj) throws Throwable {
        trackTodoSave(false, autoSave, remind, rate);
        if (notifyOnSuccess) {
            AppEventBus.getDefault().post("PUBLISH_SUCCESS", true);
        } else {
            saving = false;
        }
        Logger.info("CreateActivity updateTodo finish");
    }

    public final void onTodoUpdateFailed(Throwable throwable) throws Throwable {
        saving = false;
        Logger.info("CreateActivity updateTodo finish");
    }

    public final void onTodoCreated(boolean autoSave, int remind, int rate, TodoEntity finalTodoEntity, Long obj) throws Throwable {
        trackTodoSave(true, autoSave, remind, rate);
        isSaved = true;
        eventId = finalTodoEntity.getEventId();
        noticeId = finalTodoEntity.getNoticeId();
        if (notifyOnSuccess) {
            AppEventBus.getDefault().post("PUBLISH_SUCCESS", true);
        } else {
            saving = false;
        }
        Logger.info("CreateActivity saveTodo finish");
    }

    public final void onTodoCreateFailed(Throwable throwable) throws Throwable {
        saving = false;
        Logger.info("CreateActivity saveTodo finish");
    }

    public void deleteCurrent() {
        if (noteLive.getValue() != null) {
            deleteNoteAsync();
        } else if (todoLive.getValue() != null) {
            deleteTodoAsync();
        }
    }

    public void deleteCurrentNow() {
        if (noteLive.getValue() != null) {
            NoteManager.getInstance().deleteNote(noteLive.getValue());
            AppEventBus.getDefault().post("PUBLISH_SUCCESS", false);
        } else if (todoLive.getValue() != null) {
            TodoManager.getInstance().deleteTodo(todoLive.getValue());
            DeleteTodo deleteTodo = new DeleteTodo();
            deleteTodo.todoEntity = todoLive.getValue();
            deleteTodo.optBit = CategoryManager.OptBit.BIT_DUSTBIN;
            AppEventBus.getDefault().post("DELETE_TODO", deleteTodo);
            AppEventBus.getDefault().post("TOTAL_DEL_COUNT_CHANGE_TODO", EventNames.LOCK);
            AppEventBus.getDefault().post("PUBLISH_SUCCESS", true);
        }
    }

    /**
     * Moves the note to trash and leaves the toast and event to onNoteDeleted. It does nothing if
     * no note is loaded.
     */
    public final void deleteNoteAsync() {
        NoteEntity noteEntity = noteLive.getValue();
        if (noteEntity == null) {
            return;
        }
        NoteManager.getInstance().moveNoteToTrashWithCallback(noteEntity, integer -> onNoteDeleted(integer));
    }

    public final void deleteTodoAsync() {
        TodoEntity todoEntity = todoLive.getValue();
        if (todoEntity == null) {
            return;
        }
        // Uses moveToRootRemote; onTodoDeleted then shows the toast and posts the event.
        TodoManager.getInstance().moveToRootRemote(todoEntity, integer -> onTodoDeleted(integer));
    }

    /**
     * PUBLISH_SUCCESS is posted at once, whether or not a note was loaded and before the move
     * completes.
     */
    public void activateNote(String categoryId) {
        NoteEntity noteEntity = noteLive.getValue();
        if (noteEntity != null) {
            NoteManager.getInstance().moveNote(noteEntity, categoryId, integer -> onNoteActivated(noteEntity, integer));
        }
        AppEventBus.getDefault().post("PUBLISH_SUCCESS", false);
    }

    /**
     * Builds a standalone note with its own uuid and touches no view model state. Its size is the
     * content's byte length, while the save path counts characters; a string holding one é counts
     * 2 here under UTF-8 but 1 there.
     */
    public NoteEntity buildNote(String title, String content,
                                long contentWords, String directoryId, String time,
                                List<String> tags, boolean isTop) {
        NoteEntity entity = new NoteEntity();
        long totalSize = content == null ? 0 : content.getBytes().length;
        entity.setContentSize(totalSize);
        time = time.replaceAll("/", "-");
        entity.setId(VipTipHelper.getUuid());
        entity.setCreateTime(time);
        fillNote(entity, title, content, contentWords, directoryId, tags, isTop);
        return entity;
    }

    public TodoEntity buildTodo(String title, String content,
                                long contentWords, String directoryId, int timeType,
                                String time, int priority, int remind, int rate,
                                List<String> tags, boolean isTop, int isComplete) {
        TodoEntity entity = new TodoEntity();
        entity.setId(VipTipHelper.getUuid());
        entity.refreshCreateTime();
        CreateVM.this.fillTodo(entity, title, content, contentWords, directoryId, timeType, time,
                priority, remind, rate, tags, isTop, isComplete);
        return entity;
    }

    public void setServerMd5(String md5) {
        NoteEntity origNote = noteLive.getValue();
        if (draftNote != null) {
            draftNote.setServerMd5(md5);
        } else if (origNote != null) {
            origNote.setServerMd5(md5);
        }
    }

    /**
     * Copies the editor values onto a note. isTop is written only when it differs, the author is
     * the current user's nickname, and the checksum is a digest of the content.
     */
    public final void fillNote(NoteEntity entity, String title, String content,
                          long contentWords, String directoryId,
                          List<String> tags, boolean isTop) {
        boolean shouldUpdateTop = (isTop ? 1 : 0) != entity.getIsTop();
        if (shouldUpdateTop) {
            entity.setIsTop(isTop ? 1 : 0);
        }
        entity.setTitle(title);
        entity.setContent(content);
        entity.setContentWords(contentWords);
        entity.setAuthor(UserManager.getInstance().getUserInfo().getNickname());
        entity.setParentId(directoryId);
        entity.setTags(tags);
        entity.setChecksum(DigestUtils.digestString(content));
    }

    public final void fillTodo(TodoEntity entity, String title, String content,
                          long contentWords, String directoryId, int timeType,
                          String time, int priority, int remind, int rate,
                          List<String> tags, boolean isTop, int isComplete) {
        boolean shouldUpdateTop = (isTop ? 1 : 0) != entity.getIsTop();
        if (shouldUpdateTop) {
            entity.setIsTop(isTop ? 1 : 0);
        }
        entity.setCompletion(isComplete);
        entity.setName(title);
        entity.setContent(content);
        entity.setContentWords(contentWords);
        entity.setParentId(directoryId);
        entity.setTags(tags);
        entity.setPriority(priority);
        entity.setNoticeInterval(rate);
        entity.setNoticeTime(remind);
        entity.setDelParentId("");
        if (timeType == 0) { //单点时间
            String singleTime = time;
            // Text shaped like MM/dd E HH:mm splits into 2 parts on the slash and gets the current
            // year prefixed. After the space split, part 0 is the date and part 2 the time, and
            // the weekday in part 1 is skipped before parsing.
            if (singleTime.split("/").length == 2) {
                singleTime = String.format(Locale.getDefault(), "%d/%s", DateUtils.getCurrentYear(), singleTime);
            }
            String[] spilt = singleTime.split(" ");
            long aLong = DateUtils.parseDateMillis(String.format("%s %s", spilt[0], spilt[2]), "yyyy/MM/dd HH:mm");
            // The parser returns milliseconds, so dividing by 1000 stores seconds.
            entity.setEndTime(aLong / 1000);
            entity.setEndTimeRangeStart("");
            entity.setEndTimeRangeEnd("");
        } else {
            entity.setEndTime(0);
            boolean isCrossYear;
            if (timeType == 1) {
                // isCrossYear is true when the part after " - " is longer than 6 characters,
                // meaning it carries its own date and weekday rather than only a time such as
                // HH:mm, which is 5 characters. Other range types are always treated as ending on
                // the start date.
                isCrossYear = time.split(" - ")[1].length() > 6;
            } else {
                isCrossYear = false;
            }
            String[] timeSpilt = time.split(" - ");
            String startTime = timeSpilt[0];
            String endTime;
            if (isCrossYear) {
                endTime = timeSpilt[1];
            } else {
                String[] spilt = startTime.split(" ");
                // The end has only a time, so it borrows the start's date and weekday. For
                // example, start "MM/dd E 09:00" and end "10:30" give "MM/dd E 10:30".
                endTime = String.format("%s %s %s", spilt[0], spilt[1], timeSpilt[1]);
            }
            //如果是当前年份 补全
            if (startTime.split("/").length == 2) {
                startTime = String.format(Locale.getDefault(), "%d/%s", DateUtils.getCurrentYear(), startTime);
            }
            if (endTime.split("/").length == 2) {
                endTime = String.format(Locale.getDefault(), "%d/%s", DateUtils.getCurrentYear(), endTime);
            }
            String[] spiltStart = startTime.split(" ");
            String[] spiltEnd = endTime.split(" ");
            // Rebuilds each side as date plus HH:mm:00 and swaps slashes for dashes, which gives
            // the yyyy-MM-dd HH:mm:ss form that loadDraftFromTodo parses.
            startTime = String.format("%s %s:00", spiltStart[0], spiltStart[2]);
            endTime = String.format("%s %s:00", spiltEnd[0], spiltEnd[2]);
            startTime = startTime.replace("/", "-");
            endTime = endTime.replace("/", "-");
            entity.setEndTimeRangeStart(startTime);
            entity.setEndTimeRangeEnd(endTime);
        }
    }

    /**
     * Drops any pending handoff so a later launch does not pick up a stale item.
     */
    @Override public void clearCache() {
        sharedTodo = null;
        sharedNote = null;
        sharedTemplate = null;
    }

    @Override public void onCleared() {

    }

    /**
     * Any mode other than MODE_EDIT and MODE_HISTORY counts as new.
     */
    public boolean isNewMode() {
        return mode == MODE_CREATE || mode == MODE_COPY || mode == MODE_CREATE_FROM_TEMPLATE || mode == MODE_NEW_FROM_NOTE || mode == MODE_NOTE_FROM_TODO || mode == MODE_TODO_FROM_NOTE;
    }

    public boolean isNotHistory() {
        return mode != MODE_HISTORY;
    }

    public String getCurrentId() {
        if (currentId != null) {
            return currentId;
        } else if (todoLive.getValue() != null) {
            return todoLive.getValue().getId();
        } else if (noteLive.getValue() != null) {
            return noteLive.getValue().getId();
        }
        return null;
    }

    /**
     * The size is the content's character count plus a size parsed from each resource string. A
     * resource with an empty rid still adds its size but is not added to sources. A suffix that is
     * not numeric, or a string of 32 characters or fewer, adds 0.
     */
    public final long countContentSize(boolean autoSave, String content,
                                  long contentWords, List<ResourceBean> res,
                                  List<ContentResource> sources) {
        long totalSize = TextUtils.isEmpty(content) ? 0 : content.length();
        if (CollectionUtils.isNotEmpty(res)) {
            for (ResourceBean resourceBean : res) {
                if (!TextUtils.isEmpty(resourceBean.rid)) {
                    ContentResource contentResource = new ContentResource();
                    contentResource.setResource_id(resourceBean.rid);
                    sources.add(contentResource);
                }
                // the size of a resource follows its first 32 characters
                int length = 0;
                if (resourceBean.resource != null && resourceBean.resource.length() > 32) {
                    String spiltS = resourceBean.resource.substring(32);
                    try {
                        // For example, a 32-character prefix followed by "2048" adds 2048 to the
                        // total.
                        length = Integer.parseInt(spiltS);
                    } catch (NumberFormatException e) {

                    }
                }
                totalSize += length;
            }
        }
        // In this method canAdd and canWrite only choose the word-limit argument and the one-time
        // analytics events; the size is returned and the save goes on either way. The first
        // argument to checkNoteWordLimit is -1 when the size check failed, 0 for an auto-save and
        // 1 for a manual save.
        boolean canAdd = CollectQuotaManager.getInstance().checkMaxContentSize(!autoSave, false, totalSize);
        boolean canWrite = CollectQuotaManager.getInstance().checkNoteWordLimit(canAdd ? (autoSave ? 0 : 1) : -1, contentWords);
        if (!canAdd && !limitWarned) {
            limitWarned = true;
            Analytics.getInstance().onEvent(isTodo ? "338F89D6-56EB-4364-BE84-0D635A05820C" : "C1C51405-87F2-4F22-8673-C86ECD152480");
        }
        if (!canWrite && !wordsWarned) {
            wordsWarned = true;
            Analytics.getInstance().onEvent(isTodo ? "3C77A925-49E5-4CE4-ACEA-4AA0661F20A7" : "B4771034-59B0-4874-A045-8E4BA31821D9");
        }
        return totalSize;
    }

    /**
     * Returns true when an existing snapshot already matches every argument, and the caller then
     * skips the save. Otherwise it creates the snapshot if needed, overwrites all its fields and
     * returns false, so the first call always returns false.
     */
    public final boolean updateDraft(String title, String content,
                                long contentWords, String dirId, String time,
                                int priority, int remind, int rate,
                                List<String> tags, boolean isTop, int isComplete) {
        if (draft == null) {
            draft = new NoteSnapshot();
        } else if (draft.isSameAs(title, content, contentWords, dirId, time,
                priority, remind, rate, tags, isTop, isComplete)) {
            return true;
        }
        draft.title = title;
        draft.content = content;
        draft.contentWords = contentWords;
        draft.directoryId = dirId;
        draft.time = time;
        draft.tags = tags;
        draft.setTop = isTop;
        draft.priority = priority;
        draft.remind = remind;
        draft.rate = rate;
        draft.completion = isComplete;
        return false;
    }

    public final boolean updateDraftSimple(String title, String content,
                               long contentWords, String dirId, String time,
                               List<String> tags, boolean isTop) {
        return updateDraft(title, content, contentWords, dirId, time, 0, 0, 0, tags, isTop, 0);
    }

    /**
     * Seeds the snapshot from a stored note. The time is the note's create time, and contentWords
     * is left as the snapshot's default.
     */
    public final void loadDraftFromNote(NoteEntity origNote) {
        draft = new NoteSnapshot();
        draft.title = origNote.getTitle();
        draft.content = origNote.getContent();
        draft.directoryId = origNote.getParentId();
        draft.time = origNote.getCreateTime();
        draft.tags = origNote.getTags();
        draft.setTop = origNote.getIsTop() == 1;
    }

    public final void loadDraftFromTodo(TodoEntity origTodo) {
        draft = new NoteSnapshot();
        draft.title = origTodo.getName();
        draft.content = origTodo.getContent();
        draft.directoryId = origTodo.getParentId();
        String timeStr;
        try {
            String curYear = String.valueOf(DateUtils.getCurrentYear());
            if (0 == origTodo.getEndTime()) {
                long startTimeMs = DateUtils.parseDateMillis(origTodo.getEndTimeRangeStart(),
                        "yyyy-MM-dd HH:mm:ss");
                long endTimeMs = DateUtils.parseDateMillis(origTodo.getEndTimeRangeEnd(),
                        "yyyy-MM-dd HH:mm:ss");
                String startDate = DateUtils.formatMillis(startTimeMs, "yyyy/MM/dd E HH:mm");
                String endDate = DateUtils.formatMillis(endTimeMs, "yyyy/MM/dd E HH:mm");
                String[] splitStart = startDate.split(" ");
                String[] splitEnd = endDate.split(" ");
                boolean startYear = splitStart[0].startsWith(curYear);
                boolean endYear = splitEnd[0].startsWith(curYear);
                // Part 0 of each formatted string is the date and part 2 the time, so equal dates
                // give the short "start - end time" form.
                if (splitStart[0].equals(splitEnd[0])) {
                    if (startYear) {
                        timeStr = String.format("%s - %s", startDate.substring(5), splitEnd[2]);
                    } else {
                        timeStr = String.format("%s - %s", startDate, splitEnd[2]);
                    }
                } else {
                    timeStr = startYear ? startDate.substring(5) : startDate;
                    timeStr += " - ";
                    timeStr += endYear ? endDate.substring(5) : endDate;
                }
            } else {
                timeStr = DateUtils.formatMillis(origTodo.getEndTimeMs(), "yyyy/MM/dd E HH:mm");
                if (timeStr.startsWith(curYear)) {
                    timeStr = timeStr.substring(5);
                }
            }
        } catch (Exception e) {
            timeStr = null;
        }
        draft.time = timeStr;
        draft.tags = origTodo.getTags();
        draft.setTop = (origTodo.getIsTop() == 1);
        draft.priority = origTodo.getPriority();
        draft.remind = origTodo.getNoticeTime();
        draft.rate = (origTodo.getNoticeInterval());
        draft.completion = (origTodo.getCompletion());
    }

    /**
     * Returns an empty string when no snapshot exists yet.
     */
    public String getDraftTitle() {
        return draft != null ? draft.title : "";
    }

    /**
     * Sends one launch event, and only when fromType is non-zero.
     */
    public void trackLaunch() {
        if (fromType != 0) {
            if (isTodo) {
                Analytics.getInstance().onEvent("94ede84c-e44a-4bca-8e61-86dcf3fa0fb8");
            } else {
                Analytics.getInstance().onEvent("2a1710bb-1410-492c-a312-5a2d587f55d6");
            }
        }
    }

    /**
     * Collects event keys and sends them in one onEvents call, even when the list is empty. A
     * create adds two keys. Manual saves with fromType 1 add one key, and with fromType 4 they add
     * keys from modifyState. Each grouped flag adds its own key plus the group key once; for
     * example, a title and tag change gives the title key, the tag key and one group key.
     */
    public final void trackSave(boolean isCreate, boolean isAuto) {
        List<String> keys = new ArrayList<>();
        if (isCreate) {
            keys.add("EAAE259F-971A-4A92-ACB9-9ADA1F6FF6D5");
            keys.add("EDDA7F6B-F2E3-420B-9AC5-E250DD9CC08B");
        }
        if (!isAuto && fromType != 0) {
            if (fromType == 1) {
                keys.add("dd96550b-c020-4a8e-ba66-65c43cd296f7");
            } else if (fromType == 4) {
                if (modifyState.isUnchanged()) {
                    keys.add("8f5a4e1f-ee9a-4a19-bf52-06f600f2d2d0");
                } else {
                    if (modifyState.contentChanged) {
                        keys.add("b0d09ac2-16c0-4a15-a657-1ed02908f151");
                    }
                    if (modifyState.titleChanged || modifyState.tagChanged || modifyState.topChanged) {
                        if (modifyState.titleChanged) {
                            keys.add("119be087-afce-4e60-aafd-d745cc84dd62");
                        }
                        if (modifyState.tagChanged) {
                            keys.add("2c06a808-d285-47e6-ae3a-b511be83bdae");
                        }
                        if (modifyState.topChanged) {
                            keys.add("d71eb525-0a36-4e4a-85a6-c1ccafd4f08a");
                        }
                        keys.add("7928588a-c588-4da6-9115-b67d47104126");
                    }
                    if (modifyState.parentChanged || modifyState.copied) {
                        if (modifyState.parentChanged) {
                            keys.add("b3856e08-4763-4738-b30b-aae4012f3fac");
                        }
                        if (modifyState.copied) {
                            keys.add("df60be6c-e7eb-45a6-9596-9729293612aa");
                        }
                        keys.add("443a59c4-2d8a-4f53-9802-3cb9fd76757e");
                    }
                }
            }
        }
        Analytics.getInstance().onEvents(keys);
    }

    /**
     * Same pattern as trackSave. A create adds two keys, plus one more in template mode. For
     * FROM_SOURCE_2 and FROM_SOURCE_3, the reminder and rate are also bucketed; a reminder of -1
     * has its own key, and a value outside the listed cases, such as 45, adds none.
     */
    public final void trackTodoSave(boolean isCreate, boolean isAuto, int remind, int rate) {
        List<String> keys = new ArrayList<>();
        if (isCreate) {
            keys.add("F7691056-4EC7-4145-8E8D-28F29D10AA0C");
            keys.add("DC5BA330-9245-4F3B-B09F-5C0ECD83F01E");
            if (mode == MODE_CREATE_FROM_TEMPLATE) {
                keys.add("0D11C3D2-CF3B-4B12-B33D-528A7D1E054F");
            }
        }
        if (!isAuto && fromType != 0) {
            if (fromType == FROM_SOURCE_2) {
                if (modifyState.isUnchanged()) {
                    keys.add("1538fa68-1738-4a44-870b-52ffdaf58f98");
                } else {
                    if (modifyState.contentChanged) {
                        keys.add("57981043-9a01-440b-9035-bc5b5b0b8085");
                    }
                    if (modifyState.timeChanged || modifyState.noticeTimeChanged || modifyState.priorityChanged) {
                        if (modifyState.timeChanged) {
                            keys.add("286a8c42-c809-425a-bc24-b5900e97f356");
                        }
                        if (modifyState.noticeTimeChanged) {
                            keys.add("21e58c88-5146-4075-8ca8-296dcbbc876f");
                        }
                        if (modifyState.priorityChanged) {
                            keys.add("d05ec544-b6b8-4318-b95b-366301c1b2e4");
                        }
                        keys.add("76518ecb-05f3-49cf-b277-4265a04eb78b");
                    }
                    if (modifyState.parentChanged || modifyState.copied) {
                        if (modifyState.parentChanged) {
                            keys.add("39412265-7fc1-4e18-8b06-ff514fc35246");
                        }
                        if (modifyState.copied) {
                            keys.add("54e6d4fc-e1df-496f-a960-6ba60d00084f");
                        }
                        keys.add("56029de9-1428-4d0a-8aa5-87111a56aeed");
                    }
                    if (modifyState.titleChanged || modifyState.tagChanged || modifyState.topChanged) {
                        if (modifyState.titleChanged) {
                            keys.add("620ab072-9491-4b0f-bc94-6555f40c5e7f");
                        }
                        if (modifyState.tagChanged) {
                            keys.add("a2f68f64-8fc7-4c4f-b44d-d61fe9e0356f");
                        }
                        if (modifyState.topChanged) {
                            keys.add("75d34213-eee7-4ed0-91e1-6db5451c4fb0");
                        }
                        keys.add("3f64c8dc-efe4-43e2-9113-c43256373fed");
                    }
                }
            } else if (fromType == FROM_SOURCE_3) {
                keys.add("2dd030d2-3217-46eb-bd38-a666a40f5b4a");
                if (modifyState.contentChanged) {
                    keys.add("5131dd8f-556a-453a-aa9b-a140d5fe62c1");
                }
            }
            if ((fromType == FROM_SOURCE_2 || fromType == FROM_SOURCE_3)) {
                if (remind != -1) {
                    switch (remind) {
                        case 5:
                            keys.add("352c0ff1-ac13-4db8-aefe-6019cba1d2a7");
                            break;
                        case 15:
                            keys.add("d7da6732-3654-4d68-9010-b22a7d030403");
                            break;
                        case 30:
                            keys.add("2a6aa113-ae52-4a6c-850d-cd17813b4749");
                            break;
                        case 60:
                            keys.add("a1913d03-c136-42a4-a7f7-190d3e88fa1a");
                            break;
                        case 120:
                            keys.add("63ab7473-26ec-42b5-a40d-948bc2eb0426");
                            break;
                    }
                } else {
                    keys.add("0bcc4777-3589-45e3-931c-75d7fafc4ec5");
                }
                switch (rate) {
                    case 5:
                        keys.add("131dd4cd-4c83-4ba2-a4fe-07a39be81db4");
                        break;
                    case 15:
                        keys.add("765a52d9-a47c-4c17-ab5e-322105188500");
                        break;
                    case 30:
                        keys.add("b677a0b7-897c-4a56-87db-74489b8e64f6");
                        break;
                    case 60:
                        keys.add("dac9cdb3-056a-4349-8440-24749aca7fc6");
                        break;
                    case 10:
                        keys.add("66dac56f-4e5a-4c54-871b-9208811977a6");
                        break;
                }
            }
        }
        Analytics.getInstance().onEvents(keys);
    }

    /**
     * Hands the template data straight to TagManager, and the consumer receives its Long result.
     */
    public void createTemplate(String categoryId, String content,
                               List<String> tags, List<String> urlList,
                               Consumer<Long> consumer) {
        TagManager.getInstance().createTemplate(categoryId, content, tags, urlList, consumer);
    }
}
