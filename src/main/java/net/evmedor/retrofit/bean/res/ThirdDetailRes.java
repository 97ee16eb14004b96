/*
 * Extends BaseRes with a list of ThirdDetail entries, each holding a platform, an openname and an
 * int is_bind. setList keeps the caller's list object rather than copying it, so later changes to
 * that list show through getList. The list is null until set.
 */
package net.evmedor.retrofit.bean.res;

import java.util.List;

import net.evmedor.retrofit.bean.base.BaseRes;

public class ThirdDetailRes extends BaseRes {

    private List<ThirdDetail> list;

    public List<ThirdDetail> getList() {
        return list;
    }

    public void setList(List<ThirdDetail> list) {
        this.list = list;
    }

    public static class ThirdDetail {
        private String platform;
        private String openname;
        /**
         * Kept as a raw int; nothing here turns it into a boolean or checks its range.
         */
        private int is_bind;

        public int getIsBind() {
            return is_bind;
        }

        public String getOpenname() {
            return openname;
        }

        public String getPlatform() {
            return platform;
        }

        public void setIsBind(int is_bind) {
            this.is_bind = is_bind;
        }

        public void setOpenname(String openname) {
            this.openname = openname;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }
    }
}
