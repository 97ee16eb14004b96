/*
 * Holds one icon group as plain fields with getter and setter pairs and no logic. Its id is an
 * int, unlike the string ids of the user records. Its accessors keep underscores, as in
 * getCreate_time.
 */
package net.evmedor.retrofit.bean.res;

/**
 * A group of clock-in icons, from the clock-in base data.
 */
public class ClockIconCategory {
    private int id;
    private String name;
    /**
     * weight is an int kept as given. Nothing here sorts by it or limits its range.
     */
    private int weight;
    private String create_time;
    private String modify_time;
    private int deleted;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getModify_time() {
        return modify_time;
    }

    public void setModify_time(String modify_time) {
        this.modify_time = modify_time;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }
}

