/*
 * Turns notebook groups into flat adapter rows off the main thread: each notebook row is followed
 * by its notes when it is expanded. If the fragment holds a push newer than its last refresh, the
 * task sets the usn of each matching notebook and note to AppState.pendingTodoCount. It then posts
 * the rows to the fragment's adapter on the main thread and clears the fragment's push state, so a
 * push is applied at most once.
 */
package notes.ui;

import task.BackgroundTask;
import task.TaskExecutor;

import app.core.AppState;
import app.core2.FolderNode;
import app.ui2.CollectionUtils;
import app.ui2.DateUtils;
import app.ui2.Logger;

import com.dorrivo.notes.db.entity.NoteBookEntity;
import com.dorrivo.notes.db.entity.NoteEntity;
import com.dorrivo.notes.db.entity.NotePushUpdateEntity;

import java.util.ArrayList;
import java.util.List;

import notes.adapter.NoteListAdapter;

public class NoteSortTask extends BackgroundTask {


    private final List<FolderNode> folderList;
    private final NoteListFragment fragment;

    public NoteSortTask(NoteListFragment fragment, List folderList) {
        this.fragment = fragment;
        this.folderList = folderList;
    }

    @Override
    public void run() {
        // Marking happens only if a push was recorded after the last refresh and its payload is
        // still held. pushTime 5000 with lastRefreshTime 4000 marks; with lastRefreshTime 6000 it
        // does not.
        boolean needMark = fragment.pushTime != 0 && fragment.pushTime > fragment.lastRefreshTime && fragment.pendingPush != null;
        List noteList = new ArrayList();
        for (FolderNode node : folderList
        ) {
            // A notebook row is always added, and its notes only when it is expanded. Marking
            // below also covers the notes of collapsed notebooks.
            noteList.add(node);
            if (node.isExpanded()) {
                noteList.addAll(node.getFileList());
            }
            if (needMark) {
                if (CollectionUtils.isNotEmpty(fragment.pendingPush.getNoteBookList())) {
                    for (String noteBookId : fragment.pendingPush.getNoteBookList()
                    ) {
                        // The notebook's id is compared with each pushed notebook id, stopping at
                        // the first match.
                        if (((NoteBookEntity) node.getDirectory()).getId().equals(noteBookId)) {
                            ((NoteBookEntity) node.getDirectory()).setUsn(AppState.pendingTodoCount);
                            break;
                        }
                    }
                }
                if (CollectionUtils.isNotEmpty(fragment.pendingPush.getNoteList()) && CollectionUtils.isNotEmpty(node.getFileList())) {
                    for (NotePushUpdateEntity pushUpdateEntity : fragment.pendingPush.getNoteList()
                    ) {
                        for (NoteEntity noteEntity : (List<NoteEntity>) node.getFileList()
                        ) {
                            // For each pushed note, the search in this notebook stops at its first
                            // matching note.
                            if (pushUpdateEntity.getId().equals(noteEntity.getId())) {
                                noteEntity.setUsn(AppState.pendingTodoCount);
                                break;
                            }
                        }
                    }
                }
            }
        }
        // The adapter update is posted to the main thread. The push fields are then cleared on
        // this worker thread, even when nothing was marked.
        TaskExecutor.getInstance().runOnMainThread(() -> submitList(noteList));
        fragment.pushTime = 0;
        fragment.pendingPush = null;
        Logger.info("Note 数据处理完毕:" + DateUtils.formatMillis(System.currentTimeMillis(), "HH:mm:ss.SSS"));
    }

    private void submitList(List noteList) {
        NoteListAdapter adapter = fragment.noteAdapter;
        // Replaces the adapter's rows with the flattened list; this runs on the main thread.
        adapter.setData(noteList);
    }

}
