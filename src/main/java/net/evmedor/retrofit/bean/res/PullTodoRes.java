package net.evmedor.retrofit.bean.res;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.evmedor.retrofit.bean.base.BaseRes;

public class PullTodoRes extends BaseRes {
    private PullTodo data;
    /**
     * Each of the three getters returns null both when this map is null and when it lacks that
     * getter's key.
     */
    private Map<String, String> last_params;
    private int todoModuleUSN;
    private boolean truncated;
    /**
     * Only stored and returned; nothing here compares total with the number of entries in the
     * PullTodo lists.
     */
    private int total;

    public PullTodo getData() {
        return data;
    }

    public String getLastCategoryId() {
        if (last_params == null) {
            return null;
        }
        return last_params.get("last_category_id");
    }

    public String getLastTemplateId() {
        if (last_params == null) {
            return null;
        }
        return last_params.get("last_template_id");
    }

    public String getLastTodoId() {
        if (last_params == null) {
            return null;
        }
        return last_params.get("last_todo_id");
    }

    public int getTodoModuleUSN() {
        return todoModuleUSN;
    }

    public int getTotal() {
        return total;
    }

    public boolean isTruncated() {
        return truncated;
    }

    public void setData(PullTodo data) {
        this.data = data;
    }

    public void setTodoModuleUSN(int todoModuleUSN) {
        this.todoModuleUSN = todoModuleUSN;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setTruncated(boolean truncated) {
        this.truncated = truncated;
    }

    /**
     * All three lists are null until their setter runs, so each getter may return null.
     */
    public static class PullTodo {
        private List<Todo> todo;
        private List<Category> category;
        private List<Template> template;

        public List<Category> getCategory() {
            return category;
        }

        public List<Template> getTemplate() {
            return template;
        }

        public List<Todo> getTodo() {
            return todo;
        }

        /**
         * Passing null throws NullPointerException from the ArrayList copy constructor, so callers
         * must pass a list, even an empty one.
         */
        public void setCategory(List<Category> category) {
            this.category = new ArrayList<Category>(category);
        }

        public void setTemplate(List<Template> template) {
            this.template = new ArrayList<Template>(template);
        }

        public void setTodo(List<Todo> todo) {
            this.todo = new ArrayList<Todo>(todo);
        }
    }
}
