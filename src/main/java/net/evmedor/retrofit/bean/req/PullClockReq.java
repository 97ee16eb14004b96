/*
 * Signed pull request over a USN range whose last_params object is built lazily by the setters,
 * one id per entity kind.
 */
package net.evmedor.retrofit.bean.req;

import net.evmedor.retrofit.bean.base.BaseReq;

public class PullClockReq extends BaseReq {
    public int from_USN;
    public int to_USN;
    /**
     * Unlike in PullNoteReq and PullTodoReq, count_limit has no default here and stays 0 unless
     * assigned.
     */
    public int count_limit;
    public LastParams last_params;

    /**
     * Each setter creates last_params on first use and changes only its own field. A null id is
     * still stored and still causes last_params to be created, so last_params stays null only if
     * no setter is called.
     */
    public void setLastClockId(String id) {
        if (last_params == null) {
            last_params = new LastParams();
        }
        last_params.last_clockin_id = id;
    }

    public void setLastIconCategoryId(String id) {
        if (last_params == null) {
            last_params = new LastParams();
        }
        last_params.last_icon_category_id = id;
    }

    public void setLastIconId(String id) {
        if (last_params == null) {
            last_params = new LastParams();
        }
        last_params.last_icon_id = id;
    }

    public void setLastLogId(String id) {
        if (last_params == null) {
            last_params = new LastParams();
        }
        last_params.last_log_id = id;
    }

    public void setLastTemplateCategoryId(String id) {
        if (last_params == null) {
            last_params = new LastParams();
        }
        last_params.last_template_category_id = id;
    }

    public void setLastTemplateId(String id) {
        if (last_params == null) {
            last_params = new LastParams();
        }
        last_params.last_template_id = id;
    }

    public static class LastParams {
        public String last_clockin_id;
        public String last_icon_category_id;
        public String last_icon_id;
        public String last_log_id;
        public String last_template_category_id;
        public String last_template_id;
    }
}
