/*
 * Holds one to-do category as plain fields behind getter and setter pairs, with no logic. Besides
 * its name and times, it carries an ordering number and a pinned flag together with the time it
 * was pinned.
 */
package net.evmedor.retrofit.bean.res;

/**
 * A to-do category as the to-do sync sends and receives it.
 */
public class Category {
    private String id;
    private String name;
    /**
     * order_by and is_top are ints, and a new bean reads 0 for both until they are set.
     */
    private int order_by;
    private int is_top;
    /**
     * top_time is a string kept apart from is_top. Nothing here keeps the two consistent.
     */
    private String top_time;
    private String create_time;
    private String modify_time;
    private int deleted;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrderBy() {
        return order_by;
    }

    public void setOrderBy(int order_by) {
        this.order_by = order_by;
    }

    public int getIsTop() {
        return is_top;
    }

    public void setIsTop(int is_top) {
        this.is_top = is_top;
    }

    public String getTopTime() {
        return top_time;
    }

    public void setTopTime(String top_time) {
        this.top_time = top_time;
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

