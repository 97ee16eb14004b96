package net.evmedor.retrofit.bean.res;

import net.evmedor.retrofit.bean.base.BaseRes;

public class PushTodoRes extends BaseRes {

    private int todoModuleUSN;

    public int getTodoModuleUSN() {
        return todoModuleUSN;
    }

    public void setTodoModuleUSN(int todoModuleUSN) {
        this.todoModuleUSN = todoModuleUSN;
    }
}
