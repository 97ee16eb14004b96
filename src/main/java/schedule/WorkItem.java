/*
 * A plain mutable model of one table entry. Several accessors return the same field under the name
 * each table's drawing code reads. getContent returns the title. getExtra, getTip and getProgress
 * all return the description. getSubTitle returns the time. getDay derives the column key from the
 * date, and rect holds the bounds the entry was last drawn in.
 */
package schedule;

import android.graphics.RectF;

/**
 * One entry of the week and month tables: a to-do, a clock-in or a bill on a date. The title is
 * the entry's name; the description is its time, its progress ("done/goal") or its category.
 * The tables keep the rectangle each entry was last drawn in, for taps.
 */
public class WorkItem {

    private String id;
    private String title;
    private String description;
    /** yyyy-MM-dd (or with "/"). */
    private String date;
    /** HH:mm, the row of the week table. */
    private String time;
    private String startTime;
    private String createTime;
    private int color;
    /**
     * Null until setRect is called.
     */
    private RectF rect;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /** The text of a month cell: the entry's name. */
    public String getContent() {
        return title;
    }

    /** The second line of a month cell: the description. */
    public String getExtra() {
        return description;
    }

    /** The small text beside the name in the week table: the time. */
    public String getSubTitle() {
        return time;
    }

    /** The second line of a week block: the description. */
    public String getTip() {
        return description;
    }

    /** A clock-in's "done/goal" text. */
    public String getProgress() {
        return description;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /** The day of the month of the date, as the week table keys its columns ("5", "23"). */
    public String getDay() {
        // Turning "/" into "-" lets both date forms split the same way, and the last part is
        // always the day.
        String[] parts = date.replace("/", "-").split("-");
        // Parsing drops a leading zero, so a date ending in "05" gives "5". A null date, or a last
        // part that is not a number, throws instead of returning.
        return String.valueOf(Integer.parseInt(parts[parts.length - 1]));
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public RectF getRect() {
        return rect;
    }

    public void setRect(RectF rect) {
        this.rect = rect;
    }
}
