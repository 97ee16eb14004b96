/*
 * Read-only record of one account: private fields with getters only, so values reach it only
 * through reflection-based deserialization.
 */
package net.evmedor.retrofit.bean.res;

/**
 * An account of the bill module (cash, card ...) as the bill sync sends it.
 */
public class BillAccount {
    /**
     * String id, unlike the int ids of the preset categories and icons.
     */
    private String id;
    private int usn;
    private String name;
    private int type;
    /**
     * Refers to a BillIcon id; both are ints.
     */
    private int bill_icon_id;
    /**
     * Kept as a long integer amount, so no fractional value is held here.
     */
    private long total_money;
    private String currency;
    private String remark;
    private String create_time;
    private String modify_time;
    private int deleted;

    public String getId() {
        return id;
    }

    public int getUsn() {
        return usn;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public int getBillIconId() {
        return bill_icon_id;
    }

    public long getTotalMoney() {
        return total_money;
    }

    public String getCurrency() {
        return currency;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreateTime() {
        return create_time;
    }

    public String getModifyTime() {
        return modify_time;
    }

    public int getDeleted() {
        return deleted;
    }
}

