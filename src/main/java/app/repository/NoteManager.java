/*
 * Keeps the signed-in user's notes and notebooks in the local database through NoteDao and
 * NoteBookDao, and merges server sync results into them. Most calls run a DAO query on the io
 * scheduler and deliver the result, or an empty or zero fallback on error, to a caller's Consumer,
 * usually on the main thread. Guest users get fixed empty or placeholder results instead of
 * queries. Sync entry points (importNotes, importNotebooks, buildNotePushUpdates,
 * buildNotebookPushUpdates) report completion through a caller's CountDownLatch, and syncNotes
 * blocks its own thread on local latches between steps, so it must not run on the main thread.
 */
package app.repository;

import app.dao.NoteBookDao;
import app.dao.NoteDao;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import account.UserManager;

import com.dorrivo.notes.R;
import com.dorrivo.notes.common.bus.ConflictInfo;
import com.dorrivo.notes.common.bus.UpdateServerMd5;
import com.dorrivo.notes.db.MyDatabaseByUser;
import com.dorrivo.notes.db.entity.NoteBookEntity;
import com.dorrivo.notes.db.entity.NoteBookPushUpdateEntity;
import com.dorrivo.notes.db.entity.NoteEntity;
import com.dorrivo.notes.db.entity.NotePushUpdateEntity;

import app.notes.NoteDigests;
import app.notes.TodoNameComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;

import app.widget.ReminderManager;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.retrofit.bean.res.Note;
import net.evmedor.retrofit.bean.res.NoteBook;

import event.AppEventBus;

import app.ui2.EventBusUtils;
import app.ui2.Logger;
import app.ui2.DateUtils;
import app.ui2.CollectionUtils;

import app.core.AppState;
import app.core.VipTipHelper;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import task.TaskExecutor;

import app.core2.FolderNode;

/**
 * A single shared instance is reached through getInstance; userId and both DAOs are read once by
 * init, so they keep the values of whichever user was signed in when init last ran.
 */
public class NoteManager {
    public NoteDao noteDao;
    public NoteBookDao noteBookDao;
    /**
     * Id of the user whose rows every query here filters on; set only by init.
     */
    public long userId;

    /**
     * Order keys for buildNotebookTree, which picks one DAO query per key and falls back to
     * getActiveNotes for any other value, including null. ORDER_BY_TITLE also triggers an
     * in-memory sort in groupNotesByParent.
     */
    public static final String ORDER_BY_CREATE_TIME = "createTime desc";
    public static final String ORDER_BY_MODIFY_TIME = "modifyTime desc";
    public static final String ORDER_BY_TITLE = "title";
    public static final String ORDER_BY_CONTENT_SIZE = "contentSize desc";

    /**
     * Error fallbacks of this shape hand the caller an empty note list, so a failed query looks
     * like no results.
     */
    public static void emptyNotesOnError(Consumer consumer, Throwable th) throws Throwable {
        consumer.accept(new ArrayList<NoteEntity>());
    }

    public static void zeroOnError(Consumer consumer, Throwable th) throws Throwable {
        consumer.accept(0);
    }

    /**
     * Counts the top-level notebooks minus the one whose id is the same fixed id fetchNoteTree
     * gives the guest's only notebook. Removing inside the loop is followed at once by break, so
     * the iterator is never advanced after the change. For example, three notebooks including that
     * one give 2.
     */
    public static void countNotebooksExcludingDefault(Consumer consumer, List list) throws Throwable {
        for (NoteBookEntity noteBookEntity : (List<NoteBookEntity>) list) {
            if ("00000000000000000000000000000001".equals(noteBookEntity.getId())) {
                list.remove(noteBookEntity);
                break;
            }
        }
        consumer.accept(list.size());
    }

    public static void emptyNotesOnLoadIdsError(Consumer consumer, Throwable th) throws Throwable {
        consumer.accept(new ArrayList<NoteEntity>());
    }

    public static void emptyNotesOnFetchError(Consumer consumer, Throwable th) throws Throwable {
        consumer.accept(new ArrayList<NoteEntity>());
    }

    public static void emptyNotesOnSearchError(Consumer consumer, Throwable th) throws Throwable {
        consumer.accept(new ArrayList<NoteEntity>());
    }

    public static void emptyNotesOnTagError(Consumer consumer, Throwable th) throws Throwable {
        consumer.accept(new ArrayList<NoteEntity>());
    }

    /**
     * Puts the notes whose modifyTime string starts with todayDate first, pinned ones ahead of
     * unpinned ones, each group in the input order; older notes follow in their input order. Trace
     * for [A today pinned, B today, C today pinned, D older]: A goes to 0, B to 1, C to 1
     * (pinnedIndex), D is appended, giving [A, C, B, D].
     */
    public static void arrangeNotesByPinnedAndDate(String todayDate, Consumer consumer, List list) throws Throwable {
        List arrangedNotes = new ArrayList();
        int pinnedIndex = 0;
        int todayCount = 0;
        for (NoteEntity noteEntity : (List<NoteEntity>) list) {
            if (noteEntity.getModifyTime().startsWith(todayDate)) {
                if (noteEntity.getIsTop() == 1) {
                    // pinnedIndex marks the end of the pinned block, so each pinned note lands
                    // just after the earlier pinned ones.
                    arrangedNotes.add(pinnedIndex, noteEntity);
                    pinnedIndex++;
                } else {
                    // todayCount marks the end of the whole today block, so an unpinned today note
                    // lands after all today notes seen so far but ahead of any older note already
                    // appended.
                    arrangedNotes.add(todayCount, noteEntity);
                }
                todayCount++;
            } else {
                arrangedNotes.add(noteEntity);
            }
        }
        consumer.accept(arrangedNotes);
    }

    /**
     * The countDown helpers below accept a null latch and do nothing for it, so callers without a
     * latch can share these paths.
     */
    public static void countDownOnSaveError(CountDownLatch countDownLatch, Throwable th) throws Throwable {
        if (countDownLatch != null) {
            countDownLatch.countDown();
        }
    }

    /**
     * Success path of saveNotesLocally: it tells ReminderManager that notes changed before it
     * releases the sync latch.
     */
    public static void onNotesSaved(CountDownLatch countDownLatch, List list) throws Throwable {
        Logger.error("SelfWidget saveNote成功");
        ReminderManager.getInstance().sendNoteUpdate();
        if (countDownLatch != null) {
            countDownLatch.countDown();
        }
    }

    /**
     * Hands the throwable to the caller's error consumer before logging; a null errorConsumer
     * makes accept throw here.
     */
    public static void onSaveNoteError(Consumer consumer, Throwable th) throws Throwable {
        consumer.accept(th);
        Logger.error("SelfWidget saveNote失败");
    }

    /**
     * Notifies ReminderManager first, then passes the inserted row id on to the caller.
     */
    public static void onSaveNoteSuccess(Consumer consumer, Long l) throws Throwable {
        Logger.error("SelfWidget saveNote成功");
        ReminderManager.getInstance().sendNoteUpdate();
        consumer.accept(l);
    }

    public static void countDownOnNotebookImportError(CountDownLatch countDownLatch, Throwable th) throws Throwable {
        if (countDownLatch != null) {
            countDownLatch.countDown();
        }
    }

    /**
     * Wraps diffNoteLists so it fits a callback that may not declare checked throwables; any
     * throwable is rethrown unchanged through sneakyThrow.
     */
    public static void checkNotesSafely(NoteEntity[] selfNoteHolder, List list, List list2, List list3, CountDownLatch countDownLatch, List list4) {
        try {
            diffNoteLists(selfNoteHolder, list, list2, list3, countDownLatch, list4);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Used after a notebook updateAll: counts down only when no new notebooks remain to insert,
     * because otherwise the insertAll callback does the count-down, and the latch gets exactly one
     * count either way.
     */
    public static void countDownIfEmptyList(List list, CountDownLatch countDownLatch, Integer num) throws Throwable {
        if (list.isEmpty() && countDownLatch != null) {
            countDownLatch.countDown();
        }
    }

    public static void countDownOnLoaded(CountDownLatch countDownLatch, List list) throws Throwable {
        if (countDownLatch != null) {
            countDownLatch.countDown();
        }
    }

    /**
     * Used after deleting pushed notes: the delete path releases the latch only when no updates
     * were queued, because updatePushedNotes counts down otherwise.
     */
    public static void countDownIfEmptyOnError(List list, CountDownLatch countDownLatch, Throwable th) throws Throwable {
        if (list.size() == 0 && countDownLatch != null) {
            countDownLatch.countDown();
        }
    }

    public static void countDownIfEmptyListSize(List list, CountDownLatch countDownLatch, Integer num) throws Throwable {
        if (list.size() == 0 && countDownLatch != null) {
            countDownLatch.countDown();
        }
    }

    public static void countDownOnNotePushError(CountDownLatch countDownLatch, Throwable th) throws Throwable {
        if (countDownLatch != null) {
            countDownLatch.countDown();
        }
    }

    public static void countDownOnNotePushResult(CountDownLatch countDownLatch, Integer num) throws Throwable {
        if (countDownLatch != null) {
            countDownLatch.countDown();
        }
    }

    /**
     * No-op result sinks for fire-and-forget updates.
     */
    public static void ignoreResult(Integer result) throws Throwable {
    }

    /**
     * Forwards an update error only when an error consumer was given, so updateNoteAndNotify,
     * which passes null, drops errors here.
     */
    public static void forwardError(Consumer consumer, Throwable th) throws Throwable {
        if (consumer != null) {
            consumer.accept(th);
        }
    }

    /**
     * Tells ReminderManager about the change before passing the affected row count to the caller.
     */
    public static void onUpdateSuccess(Consumer consumer, Integer num) throws Throwable {
        ReminderManager.getInstance().sendNoteUpdate();
        consumer.accept(num);
    }

    public static void countDownOnMd5Error(CountDownLatch countDownLatch, Throwable th) throws Throwable {
        if (countDownLatch != null) {
            countDownLatch.countDown();
        }
    }

    public static void countDownOnMd5Updated(CountDownLatch countDownLatch, Integer num) throws Throwable {
        if (countDownLatch != null) {
            countDownLatch.countDown();
        }
    }

    public static void ignoreCount(Integer count) throws Throwable {
    }

    public static void zeroOnNotebookUpdateError(Consumer consumer, Throwable th) throws Throwable {
        consumer.accept(0);
    }

    /**
     * Called once the notebook update in restoreNotebookIfDeleted finishes, or with 0 after it
     * fails, so the restore latch is released in both cases.
     */
    public static void countDownOnRestore(CountDownLatch countDownLatch, Integer num) throws Throwable {
        countDownLatch.countDown();
    }

    /**
     * The holder class is only initialised on the first call, so the instance, and the user and
     * database it reads in init, are created lazily.
     */
    public static NoteManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Compares a batch of loaded notes (list4) against two id lists: for each loaded note, a match
     * by id in list is checked first, and only if none is found is list3 searched. A match whose
     * serverMd5 differs from the loaded note's adds the loaded note to list2; equal digests add
     * nothing, and a note found in neither list is ignored. The latch is counted down once at the
     * end, whether or not list4 was empty.
     */
    public static void diffNoteLists(NoteEntity[] selfNoteHolder, List list, List list2, List list3, CountDownLatch countDownLatch, List list4) throws Throwable {
        if (CollectionUtils.isNotEmpty(list4)) {
            for (NoteEntity cloudNote : (List<NoteEntity>) list4) {
                // Remembers the first loaded note whose id equals AppState.currentSessionToken;
                // syncNotes later uses this holder to decide whether to report a conflict for that
                // note.
                if (selfNoteHolder[0] == null && cloudNote.getId().equals(AppState.currentSessionToken)) {
                    selfNoteHolder[0] = cloudNote;
                }
                boolean inSecond = false;
                Iterator it = list.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    NoteEntity note = (NoteEntity) it.next();
                    if (cloudNote.getId().equals(note.getId())) {
                        if (!note.getServerMd5().equals(cloudNote.getServerMd5())) {
                            list2.add(cloudNote);
                        }
                        inSecond = true;
                        break;
                    }
                }
                // list3 is searched only when list had no entry with this id, so a note present in
                // both is judged against list alone.
                if (!inSecond) {
                    Iterator it2 = list3.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            break;
                        }
                        NoteEntity deletedNote = (NoteEntity) it2.next();
                        if (cloudNote.getId().equals(deletedNote.getId())) {
                            if (!deletedNote.getServerMd5().equals(cloudNote.getServerMd5())) {
                                list2.add(cloudNote);
                            }
                            break;
                        }
                    }
                }
            }
        }
        countDownLatch.countDown();
    }

    /**
     * Delete callback in syncNotes: it does the notify and count-down only when nothing is left to
     * save, because saveNotesLocally releases the latch otherwise, so the caller sees one
     * count-down in total.
     */
    public static void countDownAfterDelete(List list, CountDownLatch countDownLatch, Integer num) throws Throwable {
        if (list.isEmpty()) {
            Logger.error("SelfWidget saveNote成功");
            ReminderManager.getInstance().sendNoteUpdate();
            if (countDownLatch != null) {
                countDownLatch.countDown();
            }
        }
    }

    /**
     * The inserted row id is unused; the caller receives the notebook entity after the
     * CREATE_NOTE_BOOK event is posted.
     */
    public static void onNotebookCreated(Consumer consumer, NoteBookEntity notebook, Long l) throws Throwable {
        Analytics.getInstance().onEvent("0A17D4FA-321F-44E3-9874-34FD8861D6A8");
        AppEventBus.getInstance().post("CREATE_NOTE_BOOK", notebook);
        // The bus queues the event on the main thread; the callback is queued after it, so a note
        // moved into the new folder finds the folder's row.
        Single.just(notebook).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer);
    }

    public static void countDownOnLoadError(CountDownLatch countDownLatch, Throwable th) throws Throwable {
        countDownLatch.countDown();
    }

    public static int compareNotes(NoteEntity noteEntity, NoteEntity noteEntity2) {
        return TodoNameComparator.compareTodoNames(noteEntity.getIsTop(), noteEntity2.getIsTop(), noteEntity.getTitle(), noteEntity2.getTitle(), noteEntity.getCreateTime(), noteEntity2.getCreateTime());
    }

    /**
     * Drops each note into the tree node of its parent notebook; a note whose parentId matches no
     * top-level notebook, for example one filed under the trash id, is left out of the tree.
     */
    public static void groupNotesByParent(String orderBy, Map directoryMap, CountDownLatch countDownLatch, List list) throws Throwable {
        if (CollectionUtils.isNotEmpty(list)) {
            // Only the "title" order is re-sorted in memory, using compareNotes; the other orders
            // keep the sequence the DAO returned.
            if ("title".equals(orderBy)) {
                Collections.sort((List<NoteEntity>) list, (noteEntity, noteEntity2) -> compareNotes(noteEntity, noteEntity2));
            }
            for (NoteEntity noteEntity : (List<NoteEntity>) list) {
                FolderNode treeNode = (FolderNode) directoryMap.get(noteEntity.getParentId());
                if (treeNode != null) {
                    treeNode.getFileList().add(noteEntity);
                }
            }
        }
        // Released even for an empty or null list so buildNotebookTree's wait ends.
        countDownLatch.countDown();
    }

    /**
     * Catches and prints whatever the consumer throws, so a failing consumer does not escape onto
     * the executor thread.
     */
    public static void deliverSafely(Consumer consumer, List list) {
        try {
            consumer.accept(list);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public static void zeroOnDeleteError(Consumer consumer, Throwable th) throws Throwable {
        consumer.accept(0);
    }

    public static void notebookListOnError(Consumer consumer, Throwable th) throws Throwable {
        consumer.accept(new ArrayList<NoteBookEntity>());
    }

    /**
     * Moves the notebook with the fixed id (the one fetchNoteTree uses for a guest) to index 0 and
     * leaves the others in query order; break right after the move keeps the loop from reading the
     * changed list.
     */
    public static void moveDefaultNotebookToTop(Consumer consumer, List shelfList) throws Throwable {
        for (NoteBookEntity shelf : (List<NoteBookEntity>) shelfList) {
            if ("00000000000000000000000000000001".equals(shelf.getId())) {
                shelfList.remove(shelf);
                shelfList.add(0, shelf);
                break;
            }
        }
        consumer.accept(shelfList);
    }

    /**
     * Logs the message before answering with an empty notebook list, so fetchNoteTree's caller
     * gets an empty tree on a failed query.
     */
    public static void logErrorAndEmpty(Consumer consumer, Throwable th) throws Throwable {
        Logger.error(th.getMessage());
        consumer.accept(new ArrayList<NoteBookEntity>());
    }

    public static void notebookErrorEmpty(Consumer consumer, Throwable th) throws Throwable {
        consumer.accept(new ArrayList<NoteBookEntity>());
    }

    /**
     * Merges server notebooks (list) with rows already stored (list2, looked up by the same ids).
     * Each stored row's isExpand is copied onto the incoming notebook, which is then moved from
     * list to the update batch; what is left in list is new and gets inserted. For example, 5
     * incoming with 2 already stored gives updateAll on 2 rows and insertAll on 3.
     */
    @SuppressLint("CheckResult")
    public final void mergeNotebooks(List list, CountDownLatch countDownLatch, List list2) throws Throwable {
        if (CollectionUtils.isNotEmpty(list2)) {
            List updateShelfList = new ArrayList();
            for (NoteBookEntity noteBookEntity : (List<NoteBookEntity>) list2) {
                for (NoteBookEntity shelf : (List<NoteBookEntity>) list) {
                    if (noteBookEntity.getId().equals(shelf.getId())) {
                        // Carrying isExpand over keeps the folder's expanded or collapsed state
                        // that toggleNotebookExpand saved locally, since the server copy replaces
                        // the rest of the row.
                        shelf.setIsExpand(noteBookEntity.getIsExpand());
                        updateShelfList.add(shelf);
                        list.remove(shelf);
                        break;
                    }
                }
            }
            // The count-down test reads list when the update finishes; by then the loop above has
            // removed every matched notebook, so the test sees only what still needs inserting.
            this.noteBookDao.updateAll(updateShelfList)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((Consumer<Integer>) integer -> countDownIfEmptyList(list, countDownLatch, integer));
        }
        // When no stored rows were found the update step is skipped and this insert is the only
        // path that releases the latch; list cannot be empty then because importNotebooks only
        // calls this with a non-empty batch.
        if (!list.isEmpty()) {
            this.noteBookDao.insertAll(list)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((Consumer<List<Long>>) ids -> countDownOnLoaded(countDownLatch, ids));
        }
    }

    /**
     * Applies one batch of server notes: idsList holds every incoming id, deleteIdsList and
     * deleteEntityList the incoming deleted notes, saveList the rest. Local rows are loaded in
     * chunks and checked for clashes, each clash is resolved by keeping, copying or skipping,
     * needed parent notebooks are undeleted, and finally deletes and saves are written. The
     * caller's latch is counted down once: by the save path, by the delete path when nothing is
     * saved, or at the end when there is neither.
     */
    public final void syncNotes(CountDownLatch countDownLatch, List<String> idsList, List<String> deleteIdsList, List<NoteEntity> deleteEntityList, List<NoteEntity> saveList) {
        List arrayList = new ArrayList();
        NoteEntity[] selfNoteHolder = new NoteEntity[1];
        boolean has = false;
        selfNoteHolder[0] = null;
        int i = 0;
        // Ids are loaded 50 at a time; for 120 ids the chunks are [0,50), [50,100) and [100,120),
        // and for exactly 100 ids the second chunk is [50,100) because 50 + 50 < 100 is false.
        while (i < idsList.size()) {
            CountDownLatch localCountDownLatch = new CountDownLatch(1);
            List<String> ids;
            int size;
            if (i + 50 < idsList.size()) {
                ids = idsList.subList(i, 50 + i);
                size = i + 50;
            } else {
                ids = idsList.subList(i, idsList.size());
                size = idsList.size();
            }
            // The callback receives the shared lists, so each chunk adds its clashes to the same
            // arrayList and can fill the same selfNoteHolder.
            loadNotesByIds(ids, new NoteListCallback(selfNoteHolder, deleteEntityList, arrayList, saveList, localCountDownLatch));
            try {
                // Each chunk waits on its own one-count latch before the next one is loaded, so
                // the whole method blocks its thread until all chunks are done.
                localCountDownLatch.await();
            } catch (Exception ignored) {
            }
            i = size;
        }
        // Clashes are handled one note at a time, and each note waits for its notebook restores
        // before the next one begins.
        if (CollectionUtils.isNotEmpty(arrayList)) {
            String[] notebookIds = new String[2];
            boolean has2 = false;
            for (NoteEntity cloudNote : (List<NoteEntity>) arrayList) {
                notebookIds[0] = null;
                notebookIds[1] = null;
                boolean needRestore = false;
                // Case one: the server deleted a note that changed locally. If the local row is
                // not deleted its id is taken off the delete list so the local version survives,
                // and its parent notebook is restored when the note is not in the trash.
                if (deleteIdsList.contains(cloudNote.getId())) {
                    if (cloudNote.getDeleted() != 1) {
                        deleteIdsList.remove(cloudNote.getId());
                        if (selfNoteHolder[0] != null && !has2 && cloudNote.getId().equals(AppState.currentSessionToken)) {
                            has2 = true;
                        }
                        if (cloudNote.getTrash() == 0) {
                            notebookIds[0] = cloudNote.getParentId();
                            needRestore = true;
                        }
                    }
                } else if (cloudNote.getDeleted() != 1) {
                    // Case two: both sides have a live version. The server copy in saveList keeps
                    // the original id, and its parent notebook is restored unless it is trashed.
                    Iterator<NoteEntity> it = saveList.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        NoteEntity entity = it.next();
                        if (entity.getId().equals(cloudNote.getId())) {
                            if (entity.getTrash() == 0) {
                                notebookIds[0] = entity.getParentId();
                                needRestore = true;
                            }
                            break;
                        }
                    }
                    // A note changed both locally and on the server is kept as a copy under a new id
                    String newId = VipTipHelper.getUuid();
                    // The open note is reported as a conflict at most once per sync; has2 also
                    // stops the COVER_BY_SERVER_NOTE event below.
                    if (selfNoteHolder[0] != null && !has2 && cloudNote.getId().equals(AppState.currentSessionToken)) {
                        ConflictInfo conflict = new ConflictInfo();
                        conflict.type = 2;
                        conflict.id = cloudNote.getId();
                        conflict.newId = newId;
                        EventBusUtils.postEvent("DEAL_CONFLICT", conflict);
                        has2 = true;
                    }
                    // The local version is turned into a new note: a fresh id, usn, content flag,
                    // prefixed title, digest and timestamps, then queued in saveList beside the
                    // server copy.
                    cloudNote.setId(newId);
                    cloudNote.refreshUsn();
                    cloudNote.setContentChanged(1);
                    cloudNote.setTitle(BaseApplication.instance.getString(R.string.conflict_note) + cloudNote.getTitle());
                    // The digest is taken after the id and title change, so it is computed over
                    // the renamed copy.
                    cloudNote.setLocalMd5(NoteDigests.digestNoteEntity(cloudNote));
                    cloudNote.refreshCreateTime();
                    cloudNote.refreshModifyTime();
                    saveList.add(cloudNote);
                    if (cloudNote.getTrash() == 0) {
                        notebookIds[1] = cloudNote.getParentId();
                        needRestore = true;
                    }
                } else {
                    // Case three: the local row is already deleted. No copy is made; the matching
                    // server note's parent is restored only when the local row is not trashed, and
                    // only once a matching id is found.
                    Iterator<NoteEntity> it2 = saveList.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            break;
                        }
                        NoteEntity entity2 = it2.next();
                        if (entity2.getId().equals(cloudNote.getId())) {
                            if (cloudNote.getTrash() == 0) {
                                notebookIds[0] = entity2.getParentId();
                                needRestore = true;
                                break;
                            }
                        }
                    }
                }
                // notebookIds[0] holds the server note's parent and [1] the copy's parent; the
                // latch gets 2 counts when both are set and 1 otherwise, matching how many
                // restores start.
                if (needRestore) {
                    int ids2 = 1;
                    if (!TextUtils.isEmpty(notebookIds[0]) && !TextUtils.isEmpty(notebookIds[1])) {
                        ids2 = 2;
                    }
                    CountDownLatch waitCount = new CountDownLatch(ids2);
                    if (!TextUtils.isEmpty(notebookIds[0])) {
                        restoreNotebookById(notebookIds[0], waitCount);
                    }
                    if (!TextUtils.isEmpty(notebookIds[1])) {
                        restoreNotebookById(notebookIds[1], waitCount);
                    }
                    try {
                        waitCount.await();
                    } catch (Exception ignored) {
                    }
                }
            }
            has = has2;
        }
        // Deletes and saves run concurrently; countDownAfterDelete defers to the save path
        // whenever saveList is not empty.
        if (!deleteIdsList.isEmpty()) {
            deleteNotesByIds(deleteIdsList, integer -> countDownAfterDelete(saveList, countDownLatch, integer));
        }
        if (!saveList.isEmpty()) {
            // When the open note had no conflict but the server sent a new version of it, the UI
            // is told that the server copy replaces what is shown; has is false whenever there
            // were no clashes at all.
            if (!has && !TextUtils.isEmpty(AppState.currentSessionToken)) {
                Iterator<NoteEntity> it3 = saveList.iterator();
                while (true) {
                    if (!it3.hasNext()) {
                        break;
                    }
                    NoteEntity remoteNote = it3.next();
                    if (!remoteNote.getId().equals(AppState.currentSessionToken)) {
                        continue;
                    }
                    EventBusUtils.postEvent("COVER_BY_SERVER_NOTE", remoteNote);
                    break;
                }
            }
            saveNotesLocally(saveList, countDownLatch);
        }
        // Nothing to write still releases the caller's latch, so a sync where every change was
        // discarded does not hang.
        if (deleteIdsList.isEmpty() && saveList.isEmpty() && countDownLatch != null) {
            countDownLatch.countDown();
        }
    }

    /**
     * Creates a top-level notebook under the all-zero root id, with modifyTime set equal to
     * createTime so the new row shows as unmodified.
     */
    public void createNotebook(String name, Consumer<NoteBookEntity> consumer) {
        NoteBookEntity todoBook = new NoteBookEntity();
        todoBook.setId(VipTipHelper.getUuid());
        todoBook.setName(name);
        todoBook.setParentId("00000000000000000000000000000000");
        todoBook.refreshUsn();
        todoBook.refreshCreateTime();
        todoBook.setModifyTime(todoBook.getCreateTime());
        this.noteBookDao.insert(todoBook)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rowid -> onNotebookCreated(consumer, todoBook, rowid));
    }


    /**
     * Builds one FolderNode per notebook, fills them with the user's notes in the chosen order,
     * then hands the list to the consumer on TaskExecutor. The calling thread blocks on the latch
     * until the notes arrive; fetchNoteTree calls this on an io thread. An empty or null notebook
     * list skips the query and delivers an empty result.
     */
    @SuppressLint("CheckResult")
    public final void buildNotebookTree(List<NoteBookEntity> noteBookEntities, String order, Consumer<List<FolderNode<NoteBookEntity, NoteEntity>>> consumer) {
        List result = new ArrayList();
        if (CollectionUtils.isNotEmpty(noteBookEntities)) {
            // The error path also counts this latch down, so a failed query ends the wait and
            // delivers the nodes with empty file lists.
            CountDownLatch localCountDownLatch = new CountDownLatch(1);
            Map directoryMap = new HashMap();
            for (NoteBookEntity shelf : noteBookEntities) {
                FolderNode<NoteBookEntity, NoteEntity> headNode = new FolderNode<>();
                result.add(headNode);
                headNode.setDirectory(shelf);
                headNode.setExpanded(shelf.getIsExpand() == 1);
                headNode.setFileList(new ArrayList<>());
                // Nodes are keyed by notebook id so groupNotesByParent can find a note's folder by
                // its parentId.
                directoryMap.put(shelf.getId(), headNode);
            }
            (ORDER_BY_CREATE_TIME.equals(order)
                            ? this.noteDao.getNotesOrderByTop(this.userId)
                            : (ORDER_BY_MODIFY_TIME.equals(order)
                            ? this.noteDao.getNotesOrderByModifyTime(this.userId)
                            : (ORDER_BY_TITLE.equals(order)
                            ? this.noteDao.getNotesOrderByPinyin(this.userId)
                            : (ORDER_BY_CONTENT_SIZE.equals(order)
                            ? this.noteDao.getNotesOrderBySize(this.userId)
                            : this.noteDao.getActiveNotes(this.userId)))))
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .doOnError(th -> countDownOnLoadError(localCountDownLatch, th))
                    .subscribe((Consumer<List<NoteEntity>>) notes -> groupNotesByParent(order, directoryMap, localCountDownLatch, notes));
            try {
                localCountDownLatch.await();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        TaskExecutor.getInstance().execute(() -> deliverSafely(consumer, result));
    }

    /**
     * On failure the consumer is also called with 0, so callers such as syncNotes get a callback
     * either way.
     */
    @SuppressLint("CheckResult")
    public final void deleteNotesByIds(List<String> ids, Consumer<Integer> consumer) {
        this.noteDao.deleteNotesByIds(ids)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnError(th -> zeroOnDeleteError(consumer, th))
                .subscribe(consumer);
    }

    /**
     * Returns the top-level notebooks (children of the root id), with the fixed-id notebook moved
     * to the front, on the main thread.
     */
    @SuppressLint("CheckResult")
    public void fetchNotebooks(Consumer<List<NoteBookEntity>> consumer) {
        if (rejectIfOfflineNotebooks(consumer)) {
            return;
        }
        this.noteBookDao.getChildNoteBooks(this.userId, "00000000000000000000000000000000")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(th -> notebookListOnError(consumer, th))
                .subscribe((Consumer<List<NoteBookEntity>>) shelfList -> moveDefaultNotebookToTop(consumer, shelfList));
    }

    /**
     * For a guest, returns a single expanded placeholder notebook with the fixed id and no notes,
     * synchronously and with a null Disposable; otherwise loads top-level notebooks and builds the
     * tree on an io thread, so the consumer runs off the main thread.
     */
    public Disposable fetchNoteTree(String order, Consumer<List<FolderNode<NoteBookEntity, NoteEntity>>> consumer) {
        if (UserManager.getInstance().isGuest()) {
            List<FolderNode<NoteBookEntity, NoteEntity>> result = new ArrayList<>();
            FolderNode<NoteBookEntity, NoteEntity> headNode = new FolderNode<>();
            NoteBookEntity todoBook = new NoteBookEntity();
            todoBook.setId("00000000000000000000000000000001");
            todoBook.setName("默认笔记");
            headNode.setExpanded(true);
            headNode.setDirectory(todoBook);
            result.add(headNode);
            try {
                consumer.accept(result);
            } catch (Throwable t) {
            }
            return null;
        }
        return this.noteBookDao.getChildNoteBooks(this.userId, "00000000000000000000000000000000")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnError(th -> logErrorAndEmpty(consumer, th))
                .subscribe((Consumer<List<NoteBookEntity>>) shelfList ->
                        buildNotebookTreeDefaultFirst(order, consumer, shelfList));
    }

    /**
     * Trashed notes are those whose parentId is the trash id that moveNoteToTrash sets.
     */
    public void fetchTrashNotes(Consumer<List<NoteEntity>> consumer) {
        if (rejectIfOfflineNotes(consumer)) {
            return;
        }
        this.noteDao.getDustbinNotes(this.userId, "00000000000000000000000000000003")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }


    /**
     * Uses AppState.pendingTodoCount as the usn threshold of the DAO's after-usn query.
     */
    public void fetchDeletedNotebooks(Consumer<List<NoteBookEntity>> consumer) {
        if (rejectIfOfflineNotebooks(consumer)) {
            return;
        }
        this.noteBookDao.getNoteBooksAfterUsn(this.userId, AppState.pendingTodoCount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(th -> notebookErrorEmpty(consumer, th))
                .subscribe(consumer);
    }

    /**
     * Same usn threshold as fetchDeletedNotebooks, applied to notes.
     */
    public void fetchDeletedNotes(Consumer<List<NoteEntity>> consumer) {
        if (rejectIfOfflineNotes(consumer)) {
            return;
        }
        this.noteDao.getNotesChangedAfterUsn(this.userId, AppState.pendingTodoCount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(th -> emptyNotesOnError(consumer, th))
                .subscribe(consumer);
    }


    /**
     * A guest gets 0 instead of a count.
     */
    public void countNotebooks(Consumer<Integer> consumer) {
        if (rejectIfOfflineInteger(consumer)) {
            return;
        }
        this.noteBookDao.getChildNoteBooks(this.userId, "00000000000000000000000000000000")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(th -> zeroOnError(consumer, th))
                .subscribe((Consumer<List<NoteBookEntity>>) shelfList -> countNotebooksExcludingDefault(consumer, shelfList));
    }


    public void fetchChildNotebooks(String id, Consumer<List<NoteBookEntity>> consumer) {
        if (rejectIfOfflineNotebooks(consumer)) {
            return;
        }
        this.noteBookDao.getActiveNoteBookById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }


    /**
     * Unlike fetchChildNotebooks, this query has an error handler that answers with an empty list,
     * which restoreNotebookIfDeleted relies on to still release its latch.
     */
    public void fetchNotebooksByParent(String id, Consumer<List<NoteBookEntity>> consumer) {
        if (rejectIfOfflineNotebooks(consumer)) {
            return;
        }
        this.noteBookDao.getNoteBookById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, th -> notebookListOnError(consumer, th));
    }


    public void searchNotebooks(String name, Consumer<List<NoteBookEntity>> consumer) {
        if (rejectIfOfflineNotebooks(consumer)) {
            return;
        }
        this.noteBookDao.getNoteBookByName(this.userId, name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    /**
     * Only the first row of the lookup is used. A deleted notebook is undeleted with a new usn and
     * the latch is released when that update answers; a live notebook or an empty result releases
     * it at once, so the latch is counted down once in each case.
     */
    @SuppressLint("CheckResult")
    public final void restoreNotebookIfDeleted(CountDownLatch countDownLatch, List shelfList) throws Throwable {
        if (CollectionUtils.isNotEmpty(shelfList)) {
            NoteBookEntity todoBook = (NoteBookEntity) shelfList.get(0);
            if (todoBook.getDeleted() == 1) {
                todoBook.setDeleted(0);
                todoBook.refreshUsn();
                updateNotebookWithCallback(todoBook, (Consumer<Integer>) integer ->
                        countDownOnRestore(countDownLatch, integer));
                return;
            }
            countDownLatch.countDown();
            return;
        }
        countDownLatch.countDown();
    }

    /**
     * Loads, among the requested ids, the notes the DAO's unsynced query returns for the
     * AppState.pendingTodoCount threshold; any load error is turned into an empty list, and a
     * guest gets an empty list straight away.
     */
    @SuppressLint("CheckResult")
    public final void loadNotesByIds(List<String> idList, Consumer<List<NoteEntity>> consumer) {
        if (rejectIfOfflineNotes(consumer)) {
            return;
        }
        this.noteDao.getUnsyncedNotesByIds(AppState.pendingTodoCount, idList)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(consumer, th -> emptyNotesOnLoadIdsError(consumer, th));
    }

    /**
     * The constructor runs init, so the manager is bound to the user signed in at creation time.
     */
    public NoteManager() {
        init();
    }

    /**
     * Calling init again re-reads the current user id and that user's DAOs.
     */
    public void init() {
        this.userId = UserManager.getInstance().getUserId();
        this.noteDao = MyDatabaseByUser.getInstance(BaseApplication.instance).getNoteDao();
        this.noteBookDao = MyDatabaseByUser.getInstance(BaseApplication.instance).getNoteBookDao();
    }

    /**
     * The local digest, usn and modify time are set before the insert, so the stored row already
     * carries them; the success path notifies ReminderManager.
     */
    @SuppressLint("CheckResult")
    public void saveNote(NoteEntity noteEntity, Consumer<Long> consumer, Consumer<Throwable> errorConsumer) {
        noteEntity.setLocalMd5(NoteDigests.digestNoteEntity(noteEntity));
        noteEntity.refreshUsn();
        noteEntity.refreshModifyTime();
        this.noteDao.insert(noteEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(id -> onSaveNoteSuccess(consumer, id), th -> onSaveNoteError(errorConsumer, th));
    }

    @SuppressLint("CheckResult")
    public void fetchNotesByParent(String id, Consumer<List<NoteEntity>> consumer) {
        if (rejectIfOfflineNotes(consumer)) {
            return;
        }
        this.noteDao.getNoteById(this.userId, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(th -> emptyNotesOnFetchError(consumer, th))
                .subscribe(consumer);
    }

    /**
     * Turns server notes into entities whose server and local digests are equal, marking them as
     * in step with the server, then splits them into deleted and live lists for syncNotes. An
     * empty or null list only counts the latch down.
     */
    public void importNotes(List<Note> entityList, CountDownLatch countDownLatch) {
        if (CollectionUtils.isEmpty(entityList)) {
            if (countDownLatch != null) {
                countDownLatch.countDown();
                return;
            }
            return;
        }
        List noteIds = new ArrayList();
        List remoteIds = new ArrayList();
        List insertList1 = new ArrayList();
        List insertList2 = new ArrayList();
        Iterator<Note> it = entityList.iterator();
        while (it.hasNext()) {
            Note remoteNote = it.next();
            noteIds.add(remoteNote.getId());
            // One digest fills both fields because the row is taken exactly as the server sent it.
            String md5 = NoteDigests.digestNote(remoteNote);
            NoteEntity noteEntity = new NoteEntity(remoteNote);
            noteEntity.setServerMd5(md5);
            noteEntity.setLocalMd5(md5);
            if (remoteNote.getDeleted() == 1) {
                remoteIds.add(remoteNote.getId());
                insertList1.add(noteEntity);
            } else {
                insertList2.add(noteEntity);
            }
        }
        syncNotes(countDownLatch, noteIds, remoteIds, insertList1, insertList2);
    }

    @SuppressLint("CheckResult")
    public void searchNotes(String searchContent, Consumer<List<NoteEntity>> consumer) {
        if (rejectIfOfflineNotes(consumer)) {
            return;
        }
        this.noteDao.getNotesByTitle(this.userId, searchContent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(th -> emptyNotesOnSearchError(consumer, th))
                .subscribe(consumer);
    }

    /**
     * Converts server notebooks to entities and looks up which of their ids are already stored;
     * mergeNotebooks then updates those and inserts the rest, and a lookup error releases the
     * latch.
     */
    @SuppressLint("CheckResult")
    public void importNotebooks(List<NoteBook> noteBookList, CountDownLatch countDownLatch) {
        if (CollectionUtils.isEmpty(noteBookList)) {
            if (countDownLatch != null) {
                countDownLatch.countDown();
                return;
            }
            return;
        }
        List shelfList = new ArrayList();
        List<String> ids = new ArrayList<>();
        for (NoteBook shelf : noteBookList) {
            ids.add(shelf.getId());
            shelfList.add(new NoteBookEntity(shelf));
        }
        this.noteBookDao.getNoteBooksByIds(ids)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnError(th -> countDownOnNotebookImportError(countDownLatch, th))
                .subscribe((Consumer<List<NoteBookEntity>>) notebookList -> mergeNotebooks(shelfList, countDownLatch, notebookList));
    }


    @SuppressLint("CheckResult")
    public void fetchNotesByTag(String tagId, Consumer<List<NoteEntity>> consumer) {
        if (rejectIfOfflineNotes(consumer)) {
            return;
        }
        this.noteDao.getNotesByTag(this.userId, tagId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(th -> emptyNotesOnTagError(consumer, th))
                .subscribe(consumer);
    }

    /**
     * Records server acceptance of pushed notes: deleted ones are removed locally, the rest get
     * equal server and local digests and their server parentId. The returned list is the update
     * batch, or null for empty input after the latch is counted down.
     */
    public List<NotePushUpdateEntity> buildNotePushUpdates(List<Note> noteList, CountDownLatch countDownLatch) {
        if (CollectionUtils.isEmpty(noteList)) {
            countDownLatch.countDown();
            return null;
        }
        List<NotePushUpdateEntity> updates = new ArrayList<>();
        List<NoteEntity> deletes = new ArrayList<>();
        for (Note note : noteList) {
            if (note.getDeleted() == 1) {
                deletes.add(new NoteEntity(note));
            } else {
                NotePushUpdateEntity push = new NotePushUpdateEntity(note.getId());
                push.setParentId(note.getParentId());
                String md5 = NoteDigests.digestNote(note);
                push.setServerMd5(md5);
                push.setLocalMd5(md5);
                updates.add(push);
                // If the open note was pushed, the UI gets its new server digest so its in-memory
                // copy agrees with the row.
                if (!TextUtils.isEmpty(AppState.currentSessionToken) && AppState.currentSessionToken.equals(note.getId())) {
                    UpdateServerMd5 update = new UpdateServerMd5();
                    update.id = note.getId();
                    update.serverMd5 = md5;
                    EventBusUtils.postEvent("UPDATE_SERVER_MD5", update);
                }
            }
        }
        // The latch is counted down once overall: by this delete only when there are no updates,
        // otherwise by updatePushedNotes.
        if (deletes.size() > 0) {
            this.noteDao.deleteAll(deletes)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .doOnError(th -> countDownIfEmptyOnError(updates, countDownLatch, th))
                    .subscribe(integer -> countDownIfEmptyListSize(updates, countDownLatch, integer));
        }
        if (updates.size() > 0) {
            this.noteDao.updatePushedNotes(updates)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(th -> countDownOnNotePushError(countDownLatch, th))
                    .subscribe(integer -> countDownOnNotePushResult(countDownLatch, integer));
        }
        return updates;
    }

    /**
     * The date string is in yyyy-MM-dd form, the same form arrangeNotesByPinnedAndDate matches
     * against the start of modifyTime.
     */
    @SuppressLint("CheckResult")
    public void fetchNotesModifiedToday(Consumer<List<NoteEntity>> consumer) {
        if (rejectIfOfflineNotes(consumer)) {
            return;
        }
        String today = DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd");
        this.noteDao.getNotesModifiedToday(this.userId, today)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(notes -> arrangeNotesByPinnedAndDate(today, consumer, notes));
    }

    public final void updateNoteSilently(NoteEntity note) {
        updateNoteAndNotify(note, result -> ignoreResult(result));
    }

    /**
     * Bulk insert used by syncNotes; the latch is released on success and on error, so the sync
     * caller does not wait forever on a failed write.
     */
    @SuppressLint("CheckResult")
    public final void saveNotesLocally(List<NoteEntity> noteEntityList, CountDownLatch countDownLatch) {
        this.noteDao.insertAll(noteEntityList)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnError(th -> countDownOnSaveError(countDownLatch, th))
                .subscribe(rowIds -> onNotesSaved(countDownLatch, rowIds));
    }

    public void updateNoteAndNotify(NoteEntity noteEntity, Consumer<Integer> consumer) {
        updateNoteWithErrors(noteEntity, consumer, null);
    }

    /**
     * The three reject helpers return true for a guest after giving the consumer a neutral value
     * (0 here); the caller must then return without querying. Exceptions from the consumer are
     * swallowed.
     */
    public final boolean rejectIfOfflineInteger(Consumer<Integer> consumer) {
        if (!UserManager.getInstance().isGuest()) {
            return false;
        }
        try {
            consumer.accept(0);
        } catch (Throwable th) {
        }
        return true;
    }

    /**
     * Sets a new usn and modify time before writing, so every update here marks the note as
     * changed locally. A null note skips the database and answers 0 right away.
     */
    @SuppressLint("CheckResult")
    public void updateNoteWithErrors(NoteEntity noteEntity, Consumer<Integer> consumer, Consumer<Throwable> errorConsumer) {
        if (noteEntity != null) {
            noteEntity.refreshUsn();
            noteEntity.refreshModifyTime();
            this.noteDao.update(noteEntity)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(th -> forwardError(errorConsumer, th))
                    .subscribe(rowsAffected -> onUpdateSuccess(consumer, rowsAffected));
        } else {
            try {
                consumer.accept(0);
            } catch (Throwable th2) {
            }
        }
    }

    public final boolean rejectIfOfflineNotes(Consumer<List<NoteEntity>> consumer) {
        if (!UserManager.getInstance().isGuest()) {
            return false;
        }
        try {
            consumer.accept(new ArrayList<NoteEntity>());
        } catch (Throwable th) {
        }
        return true;
    }

    /**
     * Moving also takes a note out of the trash and unpins it; the digest is recomputed after
     * these changes so it is taken over the updated entity.
     */
    public void moveNote(NoteEntity noteEntity, String parentId, Consumer<Integer> consumer) {
        noteEntity.setParentId(parentId);
        noteEntity.setDelParentId("");
        noteEntity.setIsTop(0);
        noteEntity.setTrash(0);
        noteEntity.setLocalMd5(NoteDigests.digestNoteEntity(noteEntity));
        updateNoteAndNotify(noteEntity, consumer);
    }

    public final boolean rejectIfOfflineNotebooks(Consumer<List<NoteBookEntity>> consumer) {
        if (!UserManager.getInstance().isGuest()) {
            return false;
        }
        try {
            consumer.accept(new ArrayList<NoteBookEntity>());
        } catch (Throwable th) {
        }
        return true;
    }

    /**
     * Builds one push-update entity per notebook id and returns the ids; an empty list only counts
     * the latch down and returns null.
     */
    @SuppressLint("CheckResult")
    public List<String> buildNotebookPushUpdates(List<NoteBook> noteBookList, CountDownLatch countDownLatch) {
        if (CollectionUtils.isEmpty(noteBookList)) {
            countDownLatch.countDown();
            return null;
        }
        List<NoteBookPushUpdateEntity> updates = new ArrayList<>();
        List shelfList = new ArrayList();
        for (NoteBook shelf : noteBookList) {
            updates.add(new NoteBookPushUpdateEntity(shelf.getId()));
            shelfList.add(shelf.getId());
        }
        this.noteBookDao.updateNoteBooksFromPush(updates)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(th -> countDownOnMd5Error(countDownLatch, th))
                .subscribe(rowsAffected -> countDownOnMd5Updated(countDownLatch, rowsAffected));
        return shelfList;
    }

    /**
     * Refreshes modifyTime and writes the notebook with no callback; a null notebook is ignored.
     * The callers set usn themselves where needed.
     */
    @SuppressLint("CheckResult")
    public final void updateNotebook(NoteBookEntity todoBook) {
        if (todoBook != null) {
            todoBook.refreshModifyTime();
            this.noteBookDao.update(todoBook)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((Consumer<Integer>) count -> ignoreCount(count));
        }
    }

    /**
     * Like updateNotebook but reports the row count, or 0 on error, so waiting callers always get
     * an answer for a non-null notebook.
     */
    @SuppressLint("CheckResult")
    public final void updateNotebookWithCallback(NoteBookEntity todoBook, Consumer<Integer> consumer) {
        if (todoBook != null) {
            todoBook.refreshModifyTime();
            this.noteBookDao.update(todoBook)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(th -> zeroOnNotebookUpdateError(consumer, th))
                    .subscribe(consumer);
        }
    }


    public void toggleNotebookTop(NoteBookEntity todoBook) {
        // Any non-zero value becomes 0 and 0 becomes 1.
        todoBook.setIsTop(todoBook.getIsTop() == 0 ? 1 : 0);
        todoBook.refreshUsn();
        updateNotebook(todoBook);
    }

    /**
     * Deletion only flags the row and gives it a new usn; the row stays in the table.
     */
    public void deleteNotebook(NoteBookEntity todoBook) {
        todoBook.setDeleted(1);
        todoBook.refreshUsn();
        updateNotebook(todoBook);
    }

    /**
     * Flips the node's expanded flag and its notebook's isExpand together and saves the notebook,
     * so the state survives reloads and mergeNotebooks.
     */
    public void toggleNotebookExpand(FolderNode<NoteBookEntity, NoteEntity> directoryWithFile) {
        if (directoryWithFile.isExpanded()) {
            directoryWithFile.setExpanded(false);
            directoryWithFile.getDirectory().setIsExpand(0);
        } else {
            directoryWithFile.setExpanded(true);
            directoryWithFile.getDirectory().setIsExpand(1);
        }
        updateNotebook(directoryWithFile.getDirectory());
    }


    /**
     * Loads the notebook by id and undeletes it if needed. The latch is counted down once in every
     * outcome.
     */
    public void restoreNotebookById(String dirId, CountDownLatch countDownLatch) {
        fetchNotebooksByParent(dirId, shelfList -> restoreNotebookIfDeleted(countDownLatch, shelfList));
    }

    public void renameNotebook(NoteBookEntity todoBook, String name) {
        todoBook.setName(name);
        todoBook.refreshUsn();
        updateNotebook(todoBook);
    }

    public void toggleNoteTop(NoteEntity noteEntity) {
        // Only 1 turns into 0; any other value, including 0, becomes 1.
        noteEntity.setIsTop(noteEntity.getIsTop() == 1 ? 0 : 1);
        updateNoteSilently(noteEntity);
    }


    /**
     * The digest is recomputed after the flag is set so it covers the deleted state.
     */
    public void deleteNote(NoteEntity noteEntity) {
        noteEntity.setDeleted(1);
        noteEntity.setLocalMd5(NoteDigests.digestNoteEntity(noteEntity));
        updateNoteSilently(noteEntity);
    }

    /**
     * Putting the note in parentId and clearing delParentId undoes what moveNoteToTrash stored.
     */
    public void restoreNote(NoteEntity noteEntity, String parentId) {
        noteEntity.setParentId(parentId);
        noteEntity.setDelParentId("");
        noteEntity.setLocalMd5(NoteDigests.digestNoteEntity(noteEntity));
        noteEntity.setTrash(0);
        updateNoteSilently(noteEntity);
    }

    /**
     * The old parent is saved in delParentId before parentId is set to the trash id, so the note
     * can later be put back where it was.
     */
    public void moveNoteToTrash(NoteEntity noteEntity) {
        noteEntity.setTrash(1);
        noteEntity.setDelParentId(noteEntity.getParentId());
        noteEntity.setParentId("00000000000000000000000000000003");
        noteEntity.setLocalMd5(NoteDigests.digestNoteEntity(noteEntity));
        updateNoteSilently(noteEntity);
    }

    /**
     * Same fixed-id-first ordering as moveDefaultNotebookToTop, applied before the tree is built.
     */
    @SuppressLint("CheckResult")
    public final void buildNotebookTreeDefaultFirst(String str, Consumer consumer, List list) throws Throwable {
        for (NoteBookEntity noteBookEntity : (List<NoteBookEntity>) list) {
            if ("00000000000000000000000000000001".equals(noteBookEntity.getId())) {
                list.remove(noteBookEntity);
                list.add(0, noteBookEntity);
                break;
            }
        }
        buildNotebookTree(list, str, consumer);
    }

    /**
     * Same changes as moveNoteToTrash, but the caller receives the row count.
     */
    public void moveNoteToTrashWithCallback(NoteEntity noteEntity, Consumer<Integer> consumer) {
        noteEntity.setTrash(1);
        noteEntity.setDelParentId(noteEntity.getParentId());
        noteEntity.setParentId("00000000000000000000000000000003");
        noteEntity.setLocalMd5(NoteDigests.digestNoteEntity(noteEntity));
        updateNoteAndNotify(noteEntity, consumer);
    }

    // Rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Holder class: the JVM initialises it, and so creates INSTANCE, on the first getInstance
     * call, once only.
     */
    public static final class InstanceHolder {
        public static final NoteManager INSTANCE = new NoteManager();
    }
}
