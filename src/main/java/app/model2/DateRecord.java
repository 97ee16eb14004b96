/*
 * Holds a date string, a selected flag and an optional map of string extras.
 */
package app.model2;

import java.util.Map;

/** 日期标签 */
public class DateRecord {
    public String date;
    public boolean selected;
    public Map<String, String> extras;

    public DateRecord(String date) {
        this.date = date;
    }
}
