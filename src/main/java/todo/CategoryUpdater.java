package todo;

import task.BackgroundTask;
import task.TaskExecutor;

import app.core2.FolderNode;
import app.ui2.CollectionUtils;
import app.ui2.ShortcutBadgeUtils;

import com.dorrivo.notes.db.entity.CategoryEntity;
import com.dorrivo.notes.db.entity.TodoEntity;
import com.dorrivo.notes.db.entity.TodoPushUpdateEntity;
import com.dorrivo.notes.db.manager.CategoryManager;
import com.dorrivo.notes.view.main.view.MainActivity;

import java.util.ArrayList;
import java.util.List;

import net.evmedor.androidbaseconfig.BaseApplication;

public class CategoryUpdater extends BackgroundTask {

    private final List folders;
    private final TodoFragment fragment;

    public CategoryUpdater(final TodoFragment todoFragment, final List folders) {
        super();
        this.fragment = todoFragment;
        this.folders = folders;
    }

    @Override
    public void run() {
        // 判断当前更新是不是推送来的
        boolean isPushBack = false;
        // A push counts only if it came after the last refresh began: pushTime 2000 with
        // lastRefreshTime 1500 qualifies, 1000 would not, and a pushTime of 0 means no push is
        // pending.
        if (fragment.pushTime != 0 && fragment.pushTime > fragment.lastRefreshTime && fragment.pushTodoBack != null) {
            isPushBack = true;
        }

        List<Object> list = new ArrayList<>();
        // 预处理数据
        for (FolderNode folderNode : ((List<FolderNode>) folders)) {
            list.add(folderNode);
            if (folderNode.isExpanded()) {
                list.addAll(folderNode.getFileList());
            }

            // 判断当前文件夹有没有需要变化的显示
            if(isPushBack){
                // 清除分类的变化标记
                if(CollectionUtils.isNotEmpty(fragment.pushTodoBack.getCategoryList())){
                    for(String s : fragment.pushTodoBack.getCategoryList()){
                        // Each folder's directory is cast to CategoryEntity; the first matching id
                        // clears that folder's mark and ends the scan.
                        if(((CategoryEntity)folderNode.getDirectory()).getId().equals(s)){
                            ((CategoryEntity)folderNode.getDirectory()).setHadChange(false);
                            break;
                        }
                    }
                }

                // 判断TODO更新
                if(CollectionUtils.isNotEmpty(fragment.pushTodoBack.getTodoList())
                        && CollectionUtils.isNotEmpty(folderNode.getFileList())){
                    for(TodoPushUpdateEntity t : fragment.pushTodoBack.getTodoList()){
                        for(TodoEntity todoEntity : (List<TodoEntity>)folderNode.getFileList()){
                            if(t.getId().equals(todoEntity.getId())){
                                todoEntity.setHadChange(false);
                                break;
                            }
                        }
                    }
                }
            }

        }
        // The adapter is only changed inside runOnUiThread, which posts the built list to the UI
        // thread.
        TaskExecutor.getInstance().runOnUiThread(() -> saveCategories(list));

        // 发送今日TODO个数到系统，用来显示微标
        if (fragment.optBit == CategoryManager.OptBit.BIT_TODO_TODAY) {
            int count = 0;
            for (FolderNode folderNode : (List<FolderNode>) folders) {
                count += folderNode.getFileList().size();
            }

            int finalCount = count;
            TaskExecutor.getInstance().runOnUiThread(() -> sendTodoCount(finalCount));
        }

        // After this reset a push is handled by this one update only; later runs skip push
        // handling until a new push is recorded.
        fragment.pushTime = 0L;
        fragment.pushTodoBack = null;
    }

    private void saveCategories(List results) {
        fragment.adapter.setData(results);
    }

    /**
     * Shows today's todo count as the shortcut icon badge.
     */
    private static void sendTodoCount(int count) {
        ShortcutBadgeUtils.updateBadge(BaseApplication.instance, MainActivity.class, count);
    }
}
