/*
 * Carries one user bill category as fields behind getter and setter pairs, with no logic between
 * them. Besides its id and name, it ties the category to a bill book by a string id and to an icon
 * by an int id. It also keeps four budgets, one per period. Every value leaves exactly as it was
 * set.
 */
package net.evmedor.retrofit.bean.res;

/**
 * A user's bill category, with its budgets, as the bill sync sends and receives it.
 */
public class BillUserCategory {
    private String id;
    private int usn;
    /**
     * The icon is referenced by an int id, while the book and the category itself use string ids.
     */
    private int bill_icon_id;
    private String bill_book_id;
    private String name;
    private int type;
    /**
     * The four budgets are separate longs. Nothing here derives one from another or keeps them in
     * step.
     */
    private long week_budget;
    private long month_budget;
    private long season_budget;
    private long year_budget;
    /**
     * use_time is a plain string like the create and modify times, and no accessor parses it.
     */
    private String use_time;
    private String create_time;
    private String modify_time;
    /**
     * deleted is an int flag that reads 0 until set.
     */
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

    public int getBillIconId() {
        return bill_icon_id;
    }

    public void setBillIconId(int bill_icon_id) {
        this.bill_icon_id = bill_icon_id;
    }

    public String getBillBookId() {
        return bill_book_id;
    }

    public void setBillBookId(String bill_book_id) {
        this.bill_book_id = bill_book_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getWeekBudget() {
        return week_budget;
    }

    public void setWeekBudget(long week_budget) {
        this.week_budget = week_budget;
    }

    public long getMonthBudget() {
        return month_budget;
    }

    public void setMonthBudget(long month_budget) {
        this.month_budget = month_budget;
    }

    public long getSeasonBudget() {
        return season_budget;
    }

    public void setSeasonBudget(long season_budget) {
        this.season_budget = season_budget;
    }

    public long getYearBudget() {
        return year_budget;
    }

    public void setYearBudget(long year_budget) {
        this.year_budget = year_budget;
    }

    public String getUseTime() {
        return use_time;
    }

    public void setUseTime(String use_time) {
        this.use_time = use_time;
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

