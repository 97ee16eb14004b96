/*
 * Holds a set of limits, most stored as strings and turned into numbers on each read. Int-typed
 * limits go through Integer.parseInt and size-like ones through Double.parseDouble. In every such
 * getter, a null, empty or unparsable string yields zero instead of an exception. Setters take
 * numbers and store String.valueOf of them, and the ...Str getters expose that raw text. The three
 * calendar values are plain ints with no conversion. copy overwrites all seventeen fields from
 * another Rule.
 */
package net.evmedor.retrofit.bean.res;

import android.text.TextUtils;

/**
 * 权限限制类
 */
public class Rule {
    /**
     * Kept as text and parsed on demand. Integer.parseInt does not trim, so a stored " 5" reads as
     * 0 in the int getters. A decimal such as "5.0" also reads as 0, because Integer.parseInt
     * rejects the point.
     */
    private String max_note_category_quantity;

    private String max_todo_category_quantity;

    private String note_version_day_count;

    private String write_note_quantity_day;

    private String write_note_quantity_mon;
    private String write_todo_quantity_day;

    private String write_todo_quantity_mon;
    private String note_content_word_limit;

    private String max_content_size;

    private String user_space;

    private String up_volume_mon;

    private String forced_ads;

    private String available_ocr;

    private String ocr_max_count;

    /**
     * Unlike the limits above, the three view_*_calendar values are stored and returned as ints
     * without parsing, and they default to 0.
     */
    private int view_day_calendar;

    private int view_week_calendar;

    private int view_month_calendar;

    /**
     * Copies each of the seventeen fields from r. All of them are ints or immutable strings, so
     * later setter calls on either object do not affect the other. A null r leaves this object
     * unchanged. A null field in r does overwrite a non-null value here.
     */
    public void copy(Rule r) {
        if (r == null) {
            return;
        }

        this.forced_ads = r.forced_ads;
        this.user_space = r.user_space;

        this.available_ocr = r.available_ocr;
        this.ocr_max_count = r.ocr_max_count;
        this.up_volume_mon = r.up_volume_mon;

        this.max_note_category_quantity = r.max_note_category_quantity;
        this.max_todo_category_quantity = r.max_todo_category_quantity;
        this.note_content_word_limit = r.note_content_word_limit;
        this.note_version_day_count = r.note_version_day_count;
        this.max_content_size = r.max_content_size;
        this.write_note_quantity_mon = r.write_note_quantity_mon;
        this.write_note_quantity_day = r.write_note_quantity_day;
        this.write_todo_quantity_day = r.write_todo_quantity_day;
        this.write_todo_quantity_mon = r.write_todo_quantity_mon;

        this.view_day_calendar = r.view_day_calendar;
        this.view_week_calendar = r.view_week_calendar;
        this.view_month_calendar = r.view_month_calendar;
    }

    public int getAvailableOcr() {
        // Zero is returned for a null value, an empty one, and text that is not an integer, such
        // as "abc" or "1.5". Callers therefore cannot tell any of these apart from a stored "0".
        if (TextUtils.isEmpty(available_ocr)) {
            return 0;
        }
        try {
            return Integer.parseInt(available_ocr);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int getForcedAds() {
        if (TextUtils.isEmpty(forced_ads)) {
            return 0;
        }
        try {
            return Integer.parseInt(forced_ads);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Parsed as a double, so "1.5" gives 1.5 and "100" gives 100.0. Double.parseDouble ignores
     * surrounding whitespace and also accepts forms such as "NaN" or "Infinity".
     */
    public double getMaxContentSize() {
        if (TextUtils.isEmpty(max_content_size)) {
            return 0.0;
        }
        try {
            return Double.parseDouble(max_content_size);
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    /**
     * Returns the stored text unparsed. It may be null, empty or non-numeric in exactly the cases
     * where getMaxContentSize falls back to 0.0.
     */
    public String getMaxContentSizeStr() {
        return max_content_size;
    }

    public int getMaxNoteCategoryQuantity() {
        if (TextUtils.isEmpty(max_note_category_quantity)) {
            return 0;
        }
        try {
            return Integer.parseInt(max_note_category_quantity);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Raw counterpart of getMaxNoteCategoryQuantity. It is null when the field was never set or
     * copied.
     */
    public String getMaxNoteCategoryQuantityStr() {
        return max_note_category_quantity;
    }

    public int getMaxTodoCategoryQuantity() {
        if (TextUtils.isEmpty(max_todo_category_quantity)) {
            return 0;
        }
        try {
            return Integer.parseInt(max_todo_category_quantity);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getMaxTodoCategoryQuantityStr() {
        return max_todo_category_quantity;
    }

    public int getNoteContentWordLimit() {
        if (TextUtils.isEmpty(note_content_word_limit)) {
            return 0;
        }
        try {
            return Integer.parseInt(note_content_word_limit);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getNoteContentWordLimitStr() {
        return note_content_word_limit;
    }

    /**
     * This field has no raw-string getter; only the parsed int is exposed.
     */
    public int getNoteVersionDayCount() {
        if (TextUtils.isEmpty(note_version_day_count)) {
            return 0;
        }
        try {
            return Integer.parseInt(note_version_day_count);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int getOcrMaxCount() {
        if (TextUtils.isEmpty(ocr_max_count)) {
            return 0;
        }
        try {
            return Integer.parseInt(ocr_max_count);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getOcrMaxCountStr() {
        return ocr_max_count;
    }

    /**
     * Uses the same double parsing and 0.0 fallback as getMaxContentSize.
     */
    public double getUpVolumeMon() {
        if (TextUtils.isEmpty(up_volume_mon)) {
            return 0.0;
        }
        try {
            return Double.parseDouble(up_volume_mon);
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    public String getUpVolumeMonStr() {
        return up_volume_mon;
    }

    /**
     * Uses the same double parsing and 0.0 fallback as getMaxContentSize; for example, a stored
     * "2048" gives 2048.0.
     */
    public double getUserSpace() {
        if (TextUtils.isEmpty(user_space)) {
            return 0.0;
        }
        try {
            return Double.parseDouble(user_space);
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    public String getUserSpaceStr() {
        return user_space;
    }

    /**
     * Returns the int as stored, with no fallback logic because no parsing is involved.
     */
    public int getViewDayCalendar() {
        return view_day_calendar;
    }

    public int getViewMonthCalendar() {
        return view_month_calendar;
    }

    public int getViewWeekCalendar() {
        return view_week_calendar;
    }

    /**
     * Example: a stored "20" gives 20, while a stored null or "" gives 0.
     */
    public int getWriteNoteQuantityDay() {
        if (TextUtils.isEmpty(write_note_quantity_day)) {
            return 0;
        }
        try {
            return Integer.parseInt(write_note_quantity_day);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int getWriteNoteQuantityMon() {
        if (TextUtils.isEmpty(write_note_quantity_mon)) {
            return 0;
        }
        try {
            return Integer.parseInt(write_note_quantity_mon);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int getWriteTodoQuantityDay() {
        if (TextUtils.isEmpty(write_todo_quantity_day)) {
            return 0;
        }
        try {
            return Integer.parseInt(write_todo_quantity_day);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int getWriteTodoQuantityMon() {
        if (TextUtils.isEmpty(write_todo_quantity_mon)) {
            return 0;
        }
        try {
            return Integer.parseInt(write_todo_quantity_mon);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Stores the decimal text of the int, so 1 becomes "1", which getAvailableOcr parses back to
     * 1.
     */
    public void setAvailableOcr(int available_ocr) {
        this.available_ocr = String.valueOf(available_ocr);
    }

    public void setForcedAds(int forced_ads) {
        this.forced_ads = String.valueOf(forced_ads);
    }

    /**
     * String.valueOf on a double always adds a fraction or an exponent. For example, 2.0 becomes
     * "2.0" and ten million becomes "1.0E7". getMaxContentSize parses both forms back, but
     * getMaxContentSizeStr returns that text as is.
     */
    public void setMaxContentSize(double max_content_size) {
        this.max_content_size = String.valueOf(max_content_size);
    }

    /**
     * The int is written as text, so 12 is later returned by getMaxNoteCategoryQuantityStr as
     * "12".
     */
    public void setMaxNoteCategoryQuantity(int max_note_category_quantity) {
        this.max_note_category_quantity = String.valueOf(max_note_category_quantity);
    }

    public void setMaxTodoCategoryQuantity(int max_todo_category_quantity) {
        this.max_todo_category_quantity = String.valueOf(max_todo_category_quantity);
    }

    public void setNoteContentWordLimit(int note_content_word_limit) {
        this.note_content_word_limit = String.valueOf(note_content_word_limit);
    }

    public void setNoteVersionDayCount(int note_version_day_count) {
        this.note_version_day_count = String.valueOf(note_version_day_count);
    }

    public void setOcrMaxCount(int ocr_max_count) {
        this.ocr_max_count = String.valueOf(ocr_max_count);
    }

    /**
     * Same double-to-text conversion as setMaxContentSize, so 500.0 is stored as "500.0".
     */
    public void setUpVolumeMon(double up_volume_mon) {
        this.up_volume_mon = String.valueOf(up_volume_mon);
    }

    public void setUserSpace(double user_space) {
        this.user_space = String.valueOf(user_space);
    }

    /**
     * Stores the int directly with no text conversion, unlike the string-backed setters.
     */
    public void setViewDayCalendar(int view_day_calendar) {
        this.view_day_calendar = view_day_calendar;
    }

    public void setViewMonthCalendar(int view_month_calendar) {
        this.view_month_calendar = view_month_calendar;
    }

    public void setViewWeekCalendar(int view_week_calendar) {
        this.view_week_calendar = view_week_calendar;
    }

    public void setWriteNoteQuantityDay(int write_note_quantity_day) {
        this.write_note_quantity_day = String.valueOf(write_note_quantity_day);
    }

    public void setWriteNoteQuantityMon(int write_note_quantity_mon) {
        this.write_note_quantity_mon = String.valueOf(write_note_quantity_mon);
    }

    public void setWriteTodoQuantityDay(int write_todo_quantity_day) {
        this.write_todo_quantity_day = String.valueOf(write_todo_quantity_day);
    }

    public void setWriteTodoQuantityMon(int write_todo_quantity_mon) {
        this.write_todo_quantity_mon = String.valueOf(write_todo_quantity_mon);
    }
}
