/*
 * Mutable record of one entry with getter and setter pairs; its three String ids tie it to a
 * BillAccount, a BillBook and a category.
 */
package net.evmedor.retrofit.bean.res;

/**
 * One bill entry as the bill sync sends and receives it.
 */
public class BillItem {
    private String id;
    private int usn;
    private String bill_account_id;
    private String bill_book_id;
    /**
     * A String, while BillCommonCategory.id is an int, so linking an entry to a preset category
     * needs a conversion.
     */
    private String bill_category_id;
    /**
     * type is a plain int; its values are not defined here.
     */
    private int type;
    /**
     * Amount as a long, matching BillAccount total_money and BillBudget budget_total, so sums of
     * entries stay integer.
     */
    private long money;
    private String remark;
    /**
     * record_time is separate from create_time and modify_time, and all three are held as strings.
     */
    private String record_time;
    private String create_time;
    private String modify_time;
    private int deleted;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getUsn() {
        return usn;
    }

    public void setUsn(int usn) {
        this.usn = usn;
    }

    public String getBillAccountId() {
        return bill_account_id;
    }

    public void setBillAccountId(String bill_account_id) {
        this.bill_account_id = bill_account_id;
    }

    public String getBillBookId() {
        return bill_book_id;
    }

    public void setBillBookId(String bill_book_id) {
        this.bill_book_id = bill_book_id;
    }

    public String getBillCategoryId() {
        return bill_category_id;
    }

    public void setBillCategoryId(String bill_category_id) {
        this.bill_category_id = bill_category_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getMoney() {
        return money;
    }

    /**
     * Stores the amount as given; no sign or range check happens here.
     */
    public void setMoney(long money) {
        this.money = money;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRecordTime() {
        return record_time;
    }

    public void setRecordTime(String record_time) {
        this.record_time = record_time;
    }

    public String getCreateTime() {
        return create_time;
    }

    public void setCreateTime(String create_time) {
        this.create_time = create_time;
    }

    public String getModifyTime() {
        return modify_time;
    }

    public void setModifyTime(String modify_time) {
        this.modify_time = modify_time;
    }

    public int getDeleted() {
        return deleted;
    }

    /**
     * Like every setter here, stores the value with no validation.
     */
    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }
}

