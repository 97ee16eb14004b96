/*
 * Searches bill item combinations for the accounting search screen and publishes each result list
 * through the combinations LiveData. searchBills takes one of two paths. When every bill type is
 * allowed but only one category list has entries, it runs an expense query and an income query on
 * a background task, waits for both, then merges and sorts them newest first before posting.
 * Otherwise it builds one category list and issues a single query whose callback posts through
 * postCombinations. Results are published with postValue, so they can come from a background
 * thread.
 */
package com.dorrivo.notes.view.search.vm;

import task.BackgroundTask;
import task.TaskExecutor;

import app.repository.BillItemRepository;

import com.dorrivo.notes.db.entity.BillItemCombination;

import df.SearchRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import net.evmedor.androidbaseconfig.view.BaseViewModel;

import androidx.lifecycle.MutableLiveData;

import app.ui2.CollectionUtils;

public class SearchAccountingVM extends BaseViewModel<SearchRepository> {

    /**
     * Holds the latest search result; it is only written through postValue, so observers receive
     * it on the main thread.
     */
    public MutableLiveData<List<BillItemCombination>> combinations = new MutableLiveData<>();


    public final void postCombinations(List<BillItemCombination> combinationEntities) throws Throwable{
        combinations.postValue(combinationEntities);
    }

    @Override
    public void init() {

    }

    @Override
    public SearchRepository createRepository() {
        return new SearchRepository();
    }


    @Override
    public void releaseResources() {

    }

    public void searchBills(String search,
                            double startMoney,
                            double endMoney,
                            String startTime,
                            String endTime,
                            List<String> bookIds,
                            int billType,
                            List<String> incomeCategoryIds,
                            List<String> expenseCategoryIds) {

        // The split path is taken only for billType -1 with exactly one category list non-empty.
        // For example, income empty and expense ["a"] sends ["a"] to the expense query as type 0
        // and the empty income list to the income query as type 1.
        if (billType == -1 && ((CollectionUtils.isEmpty(incomeCategoryIds) && CollectionUtils.isNotEmpty(expenseCategoryIds)) || (CollectionUtils.isEmpty(expenseCategoryIds) && CollectionUtils.isNotEmpty(incomeCategoryIds)))) {

            TaskExecutor.getInstance().execute(new BackgroundTask() {
                @Override
                public void run() {

                    // The count of 2 matches the two queryCombinations calls below, and each
                    // callback counts down once, so await returns only after both result sets have
                    // been added to combinationEntityList.
                    CountDownLatch countDownLatch = new CountDownLatch(2);
                    List<BillItemCombination> combinationEntityList = new ArrayList<>();

                    BillItemRepository.getInstance().queryCombinations(search,
                            startMoney,
                            endMoney,
                            startTime,
                            endTime,
                            bookIds,
                            0,
                            expenseCategoryIds,
                            (escombinationEntities) -> {
                                combinationEntityList.addAll(escombinationEntities);
                                countDownLatch.countDown();
                            });

                    BillItemRepository.getInstance().queryCombinations(search,
                            startMoney,
                            endMoney,
                            startTime,
                            endTime,
                            bookIds,
                            1,
                            incomeCategoryIds,
                            (isCombinationEntities) -> {
                                combinationEntityList.addAll(isCombinationEntities);
                                countDownLatch.countDown();
                            });

                    try {
                        countDownLatch.await();

                        // Orders newest first: a later record date sorts before an earlier one,
                        // equal dates fall back to the time-of-day value, and then to createTime,
                        // also descending. For example, two items on the same day at 09:00 and
                        // 18:00 come out with the 18:00 item first.
                        Collections.sort(combinationEntityList, (e1, e2) -> {
                            int c = e1.getRecordTimeDate().compareTo(e2.getRecordTimeDate());
                            if (c < 0) {
                                return 1;
                            }

                            if (c > 0) {
                                return -1;
                            }

                            int hms = e1.getRecordTimeHMS().compareTo(e2.getRecordTimeHMS());
                            if (hms < 0) {
                                return 1;
                            }

                            if (hms > 0) {
                                return -1;
                            }


                            return e2.getCreateTime().compareTo(e1.getCreateTime());
                        });

                        combinations.postValue(combinationEntityList);

                    } catch (InterruptedException e) {

                    }
                }
            });


        } else {
            // Merges the category filters by type: -1 takes expense then income, 0 takes only
            // expense, and 1 takes only income. For example, billType 0 with expense ["a","b"] and
            // income ["c"] gives ["a","b"], while -1 with both filled gives ["a","b","c"]. Any
            // other billType leaves the list empty.
            List<String> finalCategoryIds = new ArrayList<>();

            if (billType == -1 || billType == 0) {
                finalCategoryIds.addAll(expenseCategoryIds);
            }

            if (billType == -1 || billType == 1) {
                finalCategoryIds.addAll(incomeCategoryIds);
            }


            BillItemRepository.getInstance().queryCombinations(search,
                    startMoney,
                    endMoney,
                    startTime,
                    endTime,
                    bookIds,
                    billType,
                    finalCategoryIds,
                    (combinationEntities) -> this.postCombinations(combinationEntities));
        }
    }

}
