package com.dorrivo.notes.view.search.vm;

import task.TaskExecutor;

import android.os.Build;
import android.os.Bundle;

import app.repository.BillItemRepository;
import app.repository.BillUserCategoryRepository;
import app.repository.ClockManager;
import app.repository.NoteManager;
import app.repository.TagRepository;

import com.dorrivo.notes.db.entity.BillItemCombination;
import com.dorrivo.notes.db.entity.BillUserCategoryEntity;
import com.dorrivo.notes.db.entity.ClockEntity;
import com.dorrivo.notes.db.entity.NoteEntity;
import com.dorrivo.notes.db.entity.TagEntity;
import com.dorrivo.notes.db.entity.TodoEntity;
import com.dorrivo.notes.db.manager.TodoManager;

import df.SearchRepository;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;

import net.evmedor.androidbaseconfig.view.BaseViewModel;

import androidx.lifecycle.MutableLiveData;

import task.BackgroundTask;

import app.ui2.CollectionUtils;

public class SearchDataVM extends BaseViewModel<SearchRepository> {

    public int searchType;

    public static final String TYPE_KEY = "type";

    public MutableLiveData<List<TodoEntity>> todoResults = new MutableLiveData<>();

    public MutableLiveData<List<NoteEntity>> noteResults = new MutableLiveData<>();

    public MutableLiveData<List<ClockEntity>> clockResults = new MutableLiveData<>();

    public MutableLiveData<List<BillItemCombination>> billResults = new MutableLiveData<>();


    @Override
    public void init() {
    }

    @Override
    public void parseArguments(Bundle bundle) {
        searchType = bundle.getInt(TYPE_KEY);
    }

    private void postTodos(List<TodoEntity> list) throws Throwable{
        todoResults.postValue(list);
    }

    public final void onTodoSearchResults(List<TagEntity> tags) throws Throwable{
        if (CollectionUtils.isNotEmpty(tags)) {
            loadTodosByTag(tags);
        } else {
            todoResults.postValue(new ArrayList<>());
        }
    }

    public final void postNotes(List<NoteEntity> list) throws Throwable{
        noteResults.postValue(list);
    }

    public final void onNoteSearchResults(List<TagEntity> tags) throws Throwable{
        if (CollectionUtils.isNotEmpty(tags)) {
            loadNotesByTag(tags);
        } else {
            noteResults.postValue(new ArrayList<>());
        }
    }

    /**
     * The three clock posting methods do the same thing and publish into the same clockResults;
     * they differ only in which search case calls them.
     */
    public final void postClockResults(List<ClockEntity> list) throws Throwable{
        clockResults.postValue(list);
    }

    public final void postClockSearchResults(List<ClockEntity> list) throws Throwable{
        clockResults.postValue(list);
    }

    public final void postClockFilteredResults(List<ClockEntity> list) throws Throwable{
        clockResults.postValue(list);
    }

    public final void postBillResults(List<BillItemCombination> combinationEntities) throws Throwable{
        billResults.postValue(combinationEntities);
    }

    public final void onBillSearchResults(List<BillUserCategoryEntity> categories) throws Throwable{
        if (CollectionUtils.isNotEmpty(categories)) {
            loadBillsByCategory(categories);
        } else {
            billResults.postValue(new ArrayList<>());
        }
    }

    @Override
    public SearchRepository createRepository() {
        return new SearchRepository();
    }

    public void search(String search) {
        switch (searchType){
            case 0:
                TodoManager.getInstance().searchTodos(search,
                        (todoEntities) -> postTodos(todoEntities));
                break;
            case 1:
                TagRepository.getInstance().findTagsByName(search, (todoTagEntities) -> onTodoSearchResults(todoTagEntities));
                break;
            case 2:
                NoteManager.getInstance().searchNotes(search, (noteEntities) -> postNotes(noteEntities));
                break;
            case 3:
                TagRepository.getInstance().findTagsByName(search, (todoTagEntities) -> onNoteSearchResults(todoTagEntities));
                break;
            case 4:
                ClockManager.getInstance().loadDoingClocksByTitle(search, (doingClocks) -> postClockResults(doingClocks));
                break;
            case 5:
                ClockManager.getInstance().loadNotStartClocksByTitle(search, (notStartClocks) -> postClockSearchResults(notStartClocks));
                break;
            case 6:
                ClockManager.getInstance().loadFinishedClocksByTitle(search, (finishedClocks) -> postClockFilteredResults(finishedClocks));
                break;
            case 7:
                BillItemRepository.getInstance().searchCombinationsByRemark(search, (isCombinationEntities) -> postBillResults(isCombinationEntities));
                break;
            case 8:
                BillUserCategoryRepository.getInstance().getCategoriesByName(search, (isEntities) -> onBillSearchResults(isEntities));
                break;
        }
    }

    public final void loadBillsByCategory(List<BillUserCategoryEntity> billUserCategoryEntities) {
        TaskExecutor.getInstance().execute(new BackgroundTask() {
            @Override
            public void run() {
                // Filled only from inside the per-category callbacks; the loop below waits after
                // each query, so each callback has finished appending before the next query
                // starts.
                List<BillItemCombination> combinationEntities = new ArrayList<>();

                for (BillUserCategoryEntity isEntity : billUserCategoryEntities) {

                    // A fresh one-count latch for each category keeps the queries sequential, so
                    // combinations are appended in the order the categories were given.
                    CountDownLatch countDownLatch = new CountDownLatch(1);
                    BillItemRepository.getInstance().loadCombinationsByCategory(isEntity.getId(), (isCombinationEntities) -> {

                        if (!isCombinationEntities.isEmpty()) {

                            for (BillItemCombination isCombinationEntity : isCombinationEntities) {
                                // Each combination is stamped with the id, name and icon of the
                                // category whose query returned it, so the result list can show
                                // the category without another lookup.
                                isCombinationEntity.setBillCategoryId(isEntity.getId());
                                isCombinationEntity.setBillCategoryName(isEntity.getName());
                                isCombinationEntity.setBillIconId(isEntity.getBillIconId());
                            }

                            combinationEntities.addAll(isCombinationEntities);
                        }
                        countDownLatch.countDown();
                    });

                    try {
                        countDownLatch.await();
                    } catch (Exception e) {
                    }
                }


                // List.sort is only available from API 24 (N); below that, the list is posted in
                // query order. The order is recordTime descending, with ties broken by createTime
                // descending.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    combinationEntities.sort((combinationEntity, t1) -> {
                        int res = t1.getRecordTime().compareTo(combinationEntity.getRecordTime());
                        if (res == 0) {
                            return t1.getCreateTime().compareTo(combinationEntity.getCreateTime());
                        }
                        return res;
                    });
                }


                billResults.postValue(combinationEntities);
            }
        });
    }

    public final void loadNotesByTag(List<TagEntity> tagEntities) {

        TaskExecutor.getInstance().execute(new BackgroundTask() {
            @Override
            public void run() {
                // noteIds lets each note in only once. A note found under several tags keeps only
                // the first tag in tagEntities that returned it, and later matches for the same id
                // are skipped.
                Set<String> noteIds = new HashSet<>();
                List<NoteEntity> noteEntities = new ArrayList<>();

                for (TagEntity tagEntity : tagEntities) {

                    CountDownLatch countDownLatch = new CountDownLatch(1);

                    NoteManager.getInstance().fetchNotesByTag(tagEntity.getId(), (entities) -> {
                        if (CollectionUtils.isNotEmpty(entities)) {
                            // A single-element list holding the current tag is shared by every
                            // note first found through that tag, and it replaces that note's tag
                            // list.
                            List<TagEntity> tags = new ArrayList<>();
                            tags.add(tagEntity);

                            for (NoteEntity entity : entities) {
                                if (noteIds.add(entity.getId())) {
                                    entity.setTagEntities(tags);
                                    noteEntities.add(entity);
                                }
                            }
                        }

                        countDownLatch.countDown();
                    });

                    try {
                        countDownLatch.await();
                    } catch (Exception e) {
                    }
                }


                // Most recently modified notes come first, and equal modify times fall back to
                // createTime descending; on API levels below 24 the list stays in query order.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    noteEntities.sort((noteEntity, t1) -> {
                        int res = t1.getModifyTime().compareTo(noteEntity.getModifyTime());
                        if (res == 0) {
                            return t1.getCreateTime().compareTo(noteEntity.getCreateTime());
                        }
                        return res;
                    });
                }

                noteResults.postValue(noteEntities);

            }
        });
    }


    public final void loadTodosByTag(List<TagEntity> tagEntities) {

        TaskExecutor.getInstance().execute(new BackgroundTask() {
            @Override
            public void run() {
                Set<String> todoIds = new HashSet<>();
                List<TodoEntity> todoEntities = new ArrayList<>();

                for (TagEntity tagEntity : tagEntities) {

                    CountDownLatch countDownLatch = new CountDownLatch(1);
                    TodoManager.getInstance().getTodosByTag(tagEntity.getId(), (entities) -> {
                        if (CollectionUtils.isNotEmpty(entities)) {
                            List<TagEntity> tags = new ArrayList<>();
                            tags.add(tagEntity);

                            for (TodoEntity entity : entities) {
                                if (todoIds.add(entity.getId())) {
                                    entity.setTagEntities(tags);
                                    todoEntities.add(entity);
                                }
                            }
                        }

                        countDownLatch.countDown();
                    });


                    try {
                        countDownLatch.await();
                    } catch (Exception e) {
                    }
                }


                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    todoEntities.sort((todoEntity, t1) -> {
                        int res = t1.getModifyTime().compareTo(todoEntity.getModifyTime());
                        if (res == 0) {
                            return t1.getCreateTime().compareTo(todoEntity.getCreateTime());
                        }
                        return res;
                    });
                }

                todoResults.postValue(todoEntities);
            }
        });
    }


    @Override
    public void releaseResources() {

    }

}
