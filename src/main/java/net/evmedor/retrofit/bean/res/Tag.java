/*
 * Holds one tag record: five string fields that start as empty strings, plus the ints deleted and
 * usn. Each string setter maps null to "", so string values set through these setters are not
 * null.
 */
package net.evmedor.retrofit.bean.res;

public class Tag {
    private String id = "";
    private String name = "";
    private String last_use_time = "";
    private String create_time = "";
    private String modify_time = "";
    private int deleted; // 1已删除，0未删除
    /**
     * A primitive int, 0 until set, so it needs no null handling.
     */
    private int usn;

    public String getCreateTime() {
        return create_time;
    }

    public int getDeleted() {
        return deleted;
    }

    public String getId() {
        return id;
    }

    public String getLastUseTime() {
        return last_use_time;
    }

    public String getModifyTime() {
        return modify_time;
    }

    public String getName() {
        return name;
    }

    public int getUsn() {
        return usn;
    }

    /**
     * A null argument becomes "" rather than being stored. Any non-null value, including a blank
     * one, is kept as is.
     */
    public void setCreateTime(String create_time) {
        if(create_time == null) {
            this.create_time = "";
        }
        else {
            this.create_time = create_time;
        }

    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    /**
     * Applies the same null-to-empty rule as the other string setters.
     */
    public void setId(String id) {
        if(id == null) {
            this.id = "";
        }
        else {
            this.id = id;
        }
        
    }

    public void setLastUseTime(String last_use_time) {
        if(last_use_time == null) {
            this.last_use_time = "";
        }
        else {
            this.last_use_time = last_use_time;
        }
        
    }

    public void setModifyTime(String modify_time) {
        if(modify_time == null) {
            this.modify_time = "";
        }
        else {
            this.modify_time = modify_time;
        }
        
    }

    public void setName(String name) {
        if(name == null) {
            this.name = "";
        }
        else {
            this.name = name;
        }
        
    }

    public void setUsn(int usn) {
        this.usn = usn;
    }

}
