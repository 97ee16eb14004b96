/*
 * Read-only preset category with an int id and getters only.
 */
package net.evmedor.retrofit.bean.res;

/**
 * A preset bill category, from the bill base data.
 */
public class BillCommonCategory {
    /**
     * An int, while BillItem.bill_category_id is a String, so matching them needs a conversion.
     */
    private int id;
    private String name;
    /**
     * Points to a BillIcon by its int id.
     */
    private int bill_icon_id;
    private int type;
    private String create_time;
    private String modify_time;
    private int deleted;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getBillIconId() {
        return bill_icon_id;
    }

    public int getType() {
        return type;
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

