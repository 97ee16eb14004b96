package net.evmedor.retrofit.bean.req;

import net.evmedor.retrofit.bean.base.BaseReq;

public class PullTodoReq extends BaseReq {
    public int count_limit = 100;
    public int from_USN;
    public LastParams last_params;
    public int to_USN;

    /**
     * Null ids are skipped, so last_params is created only by the first non-null id, and earlier
     * values are left in place.
     */
    public void setLastCategoryId(String category_id) {
        if (category_id != null) {
            if (last_params == null) {
                last_params = new LastParams();
            }
            last_params.last_category_id = category_id;
        }
    }

    public void setLastTemplateId(String template_id) {
        if (template_id != null) {
            if (last_params == null) {
                last_params = new LastParams();
            }
            last_params.last_template_id = template_id;
        }
    }

    public void setLastTodoId(String todoId) {
        if (todoId != null) {
            if (last_params == null) {
                last_params = new LastParams();
            }
            last_params.last_todo_id = todoId;
        }
    }

    public static class LastParams {
        public String last_category_id;
        public String last_template_id;
        public String last_todo_id;
    }
}
