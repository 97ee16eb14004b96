/*
 * Read-only icon record: an int id that categories and accounts refer to, a path string and a
 * weight.
 */
package net.evmedor.retrofit.bean.res;

/**
 * A bill category icon, from the bill base data.
 */
public class BillIcon {
    private int id;
    private String path;
    /**
     * weight is an int; nothing in this class orders by it.
     */
    private int weight;
    private String create_time;
    private String modify_time;
    private int deleted;

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public int getWeight() {
        return weight;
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

