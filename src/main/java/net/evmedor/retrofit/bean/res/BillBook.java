/*
 * Mutable record of one ledger with getter and setter pairs, so the app can both read received
 * ledgers and build ones to send.
 */
package net.evmedor.retrofit.bean.res;

/**
 * A ledger as the bill sync sends and receives it.
 */
public class BillBook {
    /**
     * String id; BillBudget and BillItem point to it through their String bill_book_id.
     */
    private String id;
    private int usn;
    private String name;
    /**
     * is_default, initial_date and deleted are ints, so callers compare them with numbers rather
     * than true or false.
     */
    private int is_default;
    private String remark;
    private String background_pattern;
    /**
     * initial_date is an int while create_time and modify_time are strings, so the two kinds of
     * dates need different handling.
     */
    private int initial_date;
    private String create_time;
    private String modify_time;
    private int deleted;

    public String getId() {
        return id;
    }

    /**
     * Setters store values as given; no checks or conversions happen here.
     */
    public void setId(String id) {
        this.id = id;
    }

    public int getUsn() {
        return usn;
    }

    public void setUsn(int usn) {
        this.usn = usn;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsDefault() {
        return is_default;
    }

    public void setIsDefault(int is_default) {
        this.is_default = is_default;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getBackgroundPattern() {
        return background_pattern;
    }

    public void setBackgroundPattern(String background_pattern) {
        this.background_pattern = background_pattern;
    }

    public int getInitialDate() {
        return initial_date;
    }

    public void setInitialDate(int initial_date) {
        this.initial_date = initial_date;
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

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }
}

