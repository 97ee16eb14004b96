package net.evmedor.retrofit.bean.req;

import java.util.List;

import net.evmedor.retrofit.bean.base.BaseReq;
import net.evmedor.retrofit.bean.res.Category;
import net.evmedor.retrofit.bean.res.Template;
import net.evmedor.retrofit.bean.res.Todo;

public class PushTodoReq extends BaseReq {
    public PushTodoData data;
    public String todoModuleUSN;
    public boolean truncated;

    /**
     * Each getter returns the stored list itself rather than a copy.
     */
    public List<Category> getCategory() {
        return data == null ? null : data.category;
    }

    public List<Template> getTemplate() {
        return data == null ? null : data.template;
    }


    public List<Todo> getTodo() {
        return data == null ? null : data.todo;
    }

    /**
     * A setter replaces only its own list; passing null clears that list but keeps data and the
     * other lists.
     */
    public void setCategory(List<Category> category) {
        if (this.data == null) {
            this.data = new PushTodoData();
        }
        this.data.category = category;

    }


    public void setTemplate(List<Template> template) {
        if (this.data == null) {
            this.data = new PushTodoData();
        }
        this.data.template = template;

    }


    public void setTodo(List<Todo> todo) {
        if (this.data == null) {
            this.data = new PushTodoData();
        }
        this.data.todo = todo;
    }

    public static class PushTodoData {
        public List<Category> category;
        public List<Template> template;
        public List<Todo> todo;
    }
}
