/*
 * Signed pull request over a USN range with count_limit starting at 100; the setters fill
 * last_params lazily.
 */
package net.evmedor.retrofit.bean.req;

import net.evmedor.retrofit.bean.base.BaseReq;

public class PullNoteReq extends BaseReq {

    public LastParams last_params;
    public int from_USN;
    public int to_USN;
    public int count_limit = 100;


    /**
     * A null id is ignored, so last_params stays null unless some setter receives a non-null id.
     */
    public void setLastNoteBookId(String id) {
        if (id != null) {
            if (last_params == null) {
                last_params = new LastParams();
            }
            last_params.last_notebook_id = id;
        }
    }


    public void setLastNoteId(String id) {
        if (id != null) {
            if (last_params == null) {
                last_params = new LastParams();
            }
            last_params.last_note_id = id;
        }
    }

    public static class LastParams {
        public String last_note_id;
        public String last_notebook_id;
    }

}
