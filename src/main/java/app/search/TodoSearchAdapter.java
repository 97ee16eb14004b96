package app.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.hwangjr.rxbus.thread.EventThread;
import com.dorrivo.notes.R;
import com.dorrivo.notes.common.bus.DeleteTodo;
import com.dorrivo.notes.db.entity.CategoryEntity;
import com.dorrivo.notes.db.entity.TodoEntity;
import com.dorrivo.notes.db.manager.CategoryManager;
import com.dorrivo.notes.db.manager.TodoManager;
import com.dorrivo.notes.view.create.view.CreateActivity;
import com.dorrivo.notes.view.create.vm.CreateVM;

import event.AppEventBus;

import java.util.List;

import net.evmedor.androidbaseconfig.widget.rich.RichTextView;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;

import app.core.AppState;
import app.ui.SimpleRecyclerAdapter;
import app.ui.ViewHelper;
import app.ui2.CollectionUtils;
import app.ui2.DateUtils;
import app.ui2.EventBusUtils;

import androidx.core.content.ContextCompat;

public class TodoSearchAdapter extends SimpleRecyclerAdapter<TodoEntity> {

    /**
     * Read only while binding in list mode.
     */
    private String searchContent;

    private final boolean isList;

    public TodoSearchAdapter(Context context, boolean isList) {
        super(context, R.layout.item_search_todo);
        this.isList = isList;
        setOnItemClickListener((view, position) -> onItemClick(context, view, position));
        EventBusUtils.registerSafely(this);
    }

    /**
     * Shows the first category's name, or AppState.defaultCategoryName when no category was found.
     */
    private static void bindDirectory(ViewHelper viewHelper, List list) throws Throwable {
        if (CollectionUtils.isNotEmpty(list)) {
            viewHelper.setText(R.id.directory, ((CategoryEntity) list.get(0)).getName());
        } else {
            viewHelper.setText(R.id.directory, AppState.defaultCategoryName);
        }
    }

    private static void markCompleted(TodoEntity entity, Integer result) throws Throwable {
        TodoEntity deletedTodo = new TodoEntity();
        deletedTodo.copy(entity);
        deletedTodo.setDelParentId(entity.getParentId());
        DeleteTodo deleteTodo = new DeleteTodo();
        deleteTodo.todoEntity = deletedTodo;
        deleteTodo.optBit = CategoryManager.OptBit.BIT_TODO_ALL;
        AppEventBus.getInstance().post("DELETE_TODO", deleteTodo);
        AppEventBus.getInstance().post("COMPLETE_TODO", entity);
    }

    /**
     * Mirror of markCompleted, run after completion is set back to 0; it uses BIT_COMPLETE_ALL and
     * UN_COMPLETE_TODO.
     */
    private static void markUncompleted(TodoEntity entity, Integer result) throws Throwable {
        TodoEntity deletedTodo = new TodoEntity();
        deletedTodo.copy(entity);
        deletedTodo.setDelParentId(entity.getParentId());
        DeleteTodo deleteTodo = new DeleteTodo();
        deleteTodo.todoEntity = deletedTodo;
        deleteTodo.optBit = CategoryManager.OptBit.BIT_COMPLETE_ALL;
        AppEventBus.getInstance().post("DELETE_TODO", deleteTodo);
        AppEventBus.getInstance().post("UN_COMPLETE_TODO", entity);
    }

    private void onItemClick(Context context, View view, int position) {
        CreateVM.sharedTodo = data.get(position);
        CreateActivity.openTodoCreate(context, true);
    }

    private static void toggleCompletion(TodoEntity entity, View view) {
        if (TextUtils.isEmpty(entity.getDelParentId()) && entity.getCompletion() != 2) {
            if (entity.getCompletion() == 0) {
                TodoManager.getInstance().setCompletion(entity, 1, result -> markCompleted(entity, result));
            } else if (entity.getCompletion() == 1) {
                TodoManager.getInstance().setCompletion(entity, 0, result -> markUncompleted(entity, result));
            }
        }

    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    @Override
    public void convert(int viewType, ViewHelper viewHelper, TodoEntity todoEntity) {
        viewHelper.setText(R.id.title, TextUtils.isEmpty(todoEntity.getName()) ? context.getString(R.string.no_title_todo) : todoEntity.getName())
                .setText(R.id.time,
                        DateUtils.formatMillis(todoEntity.getStartTime(), "yyyy/MM/dd E HH:mm")
                );
        // In list mode the label's visibility is not set here.
        if (!isList && CollectionUtils.isNotEmpty(todoEntity.getTagEntities())) {
            viewHelper.setVisible(R.id.label, true).setText(R.id.label, todoEntity.getTagEntities().get(0).getName());
        } else if (!isList) {
            viewHelper.setVisible(R.id.label, false);
        }
        if (!TextUtils.isEmpty(todoEntity.getDelParentId())) {
            viewHelper.setImageResource(R.id.icon, R.drawable.icon_del2);
        } else if (todoEntity.getCompletion() == 1) {
            viewHelper.setImageResource(R.id.icon, R.drawable.icon_tick);
        } else if (todoEntity.getCompletion() == 2) {
            viewHelper.setImageResource(R.id.icon, R.drawable.icon_fork);
        } else {
            viewHelper.setImageResource(R.id.icon, R.drawable.icon_blank);
        }
        String categoryId = todoEntity.getParentId();
        if (!TextUtils.isEmpty(todoEntity.getDelParentId())) {
            categoryId = todoEntity.getDelParentId();
        }
        // The category name arrives in a callback and is written into this row's views.
        CategoryManager.getInstance().findById(categoryId, list -> bindDirectory(viewHelper, list));
        if (isList) {
            RichTextView richTextView = (RichTextView) viewHelper.findView(R.id.title);
            richTextView.highlightWithColors(searchContent, ContextCompat.getColor(context, R.color.color_57b37f), ContextCompat.getColor(context, R.color.white));
        }
        // Only the icon toggles completion; the rest of the row opens the editor.
        viewHelper.setOnClick(R.id.icon, view -> toggleCompletion(todoEntity, view));
    }

    public void unregisterBus() {
    EventBusUtils.unregisterSafely(this);
}


    @Subscribe(tags = {@Tag("COMPLETE_TODO")},
                thread = EventThread.MAIN_THREAD)
        public void completeTodo(TodoEntity entity) {
            for(TodoEntity todoEntity : data) {
                if (todoEntity.getId().equals(entity.getId())) {
                    todoEntity.setCompletion(1);
                    notifyItemChanged(data.indexOf(todoEntity));
                    break;
                }
            }
        }

        /**
         * Same as completeTodo, but sets completion back to 0.
         */
        @Subscribe(tags = {@Tag("UN_COMPLETE_TODO")},
                thread = EventThread.MAIN_THREAD)
        public void unCompleteTodo(TodoEntity entity) {
            for(TodoEntity todoEntity : data) {
                if (todoEntity.getId().equals(entity.getId())) {
                    todoEntity.setCompletion(0);
                    notifyItemChanged(data.indexOf(todoEntity));
                    break;
                }
            }
        }
}
