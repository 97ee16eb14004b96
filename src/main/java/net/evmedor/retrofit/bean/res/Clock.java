package net.evmedor.retrofit.bean.res;

/**
 * A clock-in (habit) as the clock-in sync sends and receives it.
 */
public class Clock {
    /**
     * Holds one clock-in as plain fields with getter and setter pairs and no logic. It combines
     * the habit's setup (title, icon and template references, cycle settings, start and end times,
     * repeats and reminder times) with counters of how often it was done. Unlike the bill and
     * to-do beans, its accessors keep the underscores of the field names, as in getIcon_id, so
     * callers must use those names.
     */
    private String id;
    private String title;
    private int usn;
    /**
     * icon_id is an int reference, while template_id is a string one.
     */
    private int icon_id;
    private String template_id;
    /**
     * cycle_type is an int, while the week and month choices next to it are strings. Nothing here
     * checks that the strings agree with the type.
     */
    private int cycle_type;
    private String cycle_weeks;
    private String cycle_month;
    private int is_migration;
    /**
     * The start and end of clocking in are strings, not times. No accessor compares them, so an
     * end before the start is kept as given.
     */
    private String clockin_starttime;
    private String clockin_endtime;
    private int repeats;
    /**
     * tips_times is a single string however many reminder times it holds, and its format is left
     * to whoever writes it.
     */
    private String tips_times;
    private String create_time;
    private String modify_time;
    private String last_clockin_time;
    /**
     * The three counters are separate ints, and setting one never changes another. A caller that
     * records a clock-in must update each counter and last_clockin_time itself.
     */
    private int continue_clockin_num;
    private int total_clockin_num;
    private int history_clockin_num;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getUsn() {
        return usn;
    }

    public void setUsn(int usn) {
        this.usn = usn;
    }

    public int getIcon_id() {
        return icon_id;
    }

    public void setIcon_id(int icon_id) {
        this.icon_id = icon_id;
    }

    public String getTemplate_id() {
        return template_id;
    }

    public void setTemplate_id(String template_id) {
        this.template_id = template_id;
    }

    public int getCycle_type() {
        return cycle_type;
    }

    public void setCycle_type(int cycle_type) {
        this.cycle_type = cycle_type;
    }

    public String getCycle_weeks() {
        return cycle_weeks;
    }

    public void setCycle_weeks(String cycle_weeks) {
        this.cycle_weeks = cycle_weeks;
    }

    public String getCycle_month() {
        return cycle_month;
    }

    public void setCycle_month(String cycle_month) {
        this.cycle_month = cycle_month;
    }

    public int getIs_migration() {
        return is_migration;
    }

    public void setIs_migration(int is_migration) {
        this.is_migration = is_migration;
    }

    public String getClockin_starttime() {
        return clockin_starttime;
    }

    public void setClockin_starttime(String clockin_starttime) {
        this.clockin_starttime = clockin_starttime;
    }

    public String getClockin_endtime() {
        return clockin_endtime;
    }

    public void setClockin_endtime(String clockin_endtime) {
        this.clockin_endtime = clockin_endtime;
    }

    public int getRepeats() {
        return repeats;
    }

    public void setRepeats(int repeats) {
        this.repeats = repeats;
    }

    public String getTips_times() {
        return tips_times;
    }

    public void setTips_times(String tips_times) {
        this.tips_times = tips_times;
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

    public String getLast_clockin_time() {
        return last_clockin_time;
    }

    public void setLast_clockin_time(String last_clockin_time) {
        this.last_clockin_time = last_clockin_time;
    }

    public int getContinue_clockin_num() {
        return continue_clockin_num;
    }

    public void setContinue_clockin_num(int continue_clockin_num) {
        this.continue_clockin_num = continue_clockin_num;
    }

    public int getTotal_clockin_num() {
        return total_clockin_num;
    }

    public void setTotal_clockin_num(int total_clockin_num) {
        this.total_clockin_num = total_clockin_num;
    }

    public int getHistory_clockin_num() {
        return history_clockin_num;
    }

    public void setHistory_clockin_num(int history_clockin_num) {
        this.history_clockin_num = history_clockin_num;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }
}

