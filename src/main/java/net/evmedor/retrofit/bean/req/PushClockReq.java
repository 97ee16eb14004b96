/*
 * Signed push request whose data object holds clock and log lists and is created by the first
 * setter call.
 */
package net.evmedor.retrofit.bean.req;

import java.util.List;

import net.evmedor.retrofit.bean.base.BaseReq;
import net.evmedor.retrofit.bean.res.Clock;
import net.evmedor.retrofit.bean.res.ClockRecord;

public class PushClockReq extends BaseReq {
    public PushClockData data;
    public int clockInModuleUSN;
    public boolean truncated;

    /**
     * Getters return null while data is absent, so reading before any setter is allowed.
     */
    public List<Clock> getClock() {
        return data == null ? null : data.clockin;
    }

    public List<ClockRecord> getLog() {
        return data == null ? null : data.log;
    }

    /**
     * The parameter shadows the field, hence the explicit this.data.
     */
    public void setClock(List<Clock> data) {
        if (this.data == null) {
            this.data = new PushClockData();
        }
        this.data.clockin = data;
    }

    public void setLog(List<ClockRecord> data) {
        if (this.data == null) {
            this.data = new PushClockData();
        }
        this.data.log = data;
    }

    public static class PushClockData {
        private List<Clock> clockin;
        private List<ClockRecord> log;
    }
}
