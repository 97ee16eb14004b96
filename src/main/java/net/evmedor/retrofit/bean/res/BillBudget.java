/*
 * Mutable record of one budget, readable and writable through getter and setter pairs.
 */
package net.evmedor.retrofit.bean.res;

/**
 * A ledger's budget for one period type as the bill sync sends and receives it.
 */
public class BillBudget {
    private String id;
    private int usn;
    /**
     * Links the budget to a BillBook by its String id.
     */
    private String bill_book_id;
    /**
     * type is a plain int; the values it may take are not defined in this class.
     */
    private int type;
    /**
     * A long amount, the same type as BillItem money and BillAccount total_money.
     */
    private long budget_total;
    private String create_time;
    private String modify_time;
    /**
     * deleted is an int, as in every bill record here.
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

    public String getBillBookId() {
        return bill_book_id;
    }

    /**
     * Stores the ledger id as given; nothing checks that the ledger exists.
     */
    public void setBillBookId(String bill_book_id) {
        this.bill_book_id = bill_book_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getBudgetTotal() {
        return budget_total;
    }

    public void setBudgetTotal(long budget_total) {
        this.budget_total = budget_total;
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

