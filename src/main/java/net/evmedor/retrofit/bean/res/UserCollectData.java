/*
 * Holds per-user quota values, each stored as a string. Typed getters parse that string on every
 * call and return 0 when it is null, empty or unparseable. Setters turn an int or double back into
 * a string with String.valueOf, so a value set and then read comes back unchanged; for example,
 * setOcrMaxCount(5) stores "5" and getOcrMaxCount returns 5. The getters call
 * android.text.TextUtils, so they need the Android runtime.
 */
package net.evmedor.retrofit.bean.res;

import android.text.TextUtils;

public class UserCollectData {

	private String user_space;
	// 最大ocr数量
	private String ocr_max_count;
	private String up_volume_mon;
	// 最多笔记分类
	private String max_note_category_quantity;
	// 最多待办分类
	private String max_todo_category_quantity;
	// 月笔记最多书写量
	private String write_note_quantity_mon;
	// 日笔记最多书写量
	private String write_note_quantity_day;
	// 日待办最多书写量
	private String write_todo_quantity_day;
	// 月待办最多书写量
	private String write_todo_quantity_mon;

    /**
     * Copies every quota field from data. A null data argument leaves this object as it was. The
     * strings are immutable, so sharing the references is enough.
     */
    public void copy(UserCollectData data) {
        if (data == null)
            return;
        this.user_space = data.user_space;
        this.ocr_max_count = data.ocr_max_count;
        this.up_volume_mon = data.up_volume_mon;
        this.max_note_category_quantity = data.max_note_category_quantity;
        this.max_todo_category_quantity = data.max_todo_category_quantity;
        this.write_note_quantity_mon = data.write_note_quantity_mon;
        this.write_note_quantity_day = data.write_note_quantity_day;
        this.write_todo_quantity_day = data.write_todo_quantity_day;
        this.write_todo_quantity_mon = data.write_todo_quantity_mon;
    }

	/**
	 * A missing value and a malformed one both come back as 0, so a caller can't tell them apart
	 * from a real "0". A value such as "3.5" fails Integer.parseInt and also returns 0.
	 */
	public int getMaxNoteCategoryQuantity() {
		if (TextUtils.isEmpty(max_note_category_quantity)) {
			return 0;
		} else {
			try {
				return Integer.parseInt(max_note_category_quantity);
			} catch (NumberFormatException e) {
				return 0;
			}
		}
	}

	/**
	 * Same parse rules as getMaxNoteCategoryQuantity. A value past the int range, such as
	 * "3000000000", throws NumberFormatException and yields 0.
	 */
	public int getMaxTodoCategoryQuantity() {
    if (TextUtils.isEmpty(max_todo_category_quantity)) {
    	return 0;
    } else {
    	try {
    		return Integer.parseInt(max_todo_category_quantity);
    	} catch (NumberFormatException e) {
    		return 0;
    	}
    }
	}

	public int getOcrMaxCount() {
		if (TextUtils.isEmpty(ocr_max_count)) {
			return 0;
		} else {
			try {
				return Integer.parseInt(ocr_max_count);
			} catch (NumberFormatException e){
				return 0;
			}
		}
	}

	/**
	 * Double.parseDouble ignores surrounding whitespace and accepts forms such as "1e3", which
	 * gives 1000.0. The int getters instead return 0 for " 5".
	 */
	public double getUpVolumeMon() {
		if (TextUtils.isEmpty(up_volume_mon)){
			return 0;
		} else {
			try {
				return Double.parseDouble(up_volume_mon);
			} catch (NumberFormatException e) {
				return 0;
			}
		}
	}

	/**
	 * Parses user_space the same way as getUpVolumeMon, so "2.5" gives 2.5 and "abc" gives 0.
	 */
	public double getUserSpace() {
		if (TextUtils.isEmpty(user_space)) {
			return 0;
		} else {
			try {
				new StringBuilder().append("get userspace: ").append(user_space);
				return Double.parseDouble(user_space);
			} catch (NumberFormatException e) {
				return 0;
			}
		}
	}

	public int getWriteNoteQuantityDay() {
		if (TextUtils.isEmpty(write_note_quantity_day)) {
			return 0;
		} else {
			try {
				return Integer.parseInt(write_note_quantity_day);
			} catch (NumberFormatException e) {
				return 0;
			}
		}
	}

	public int getWriteNoteQuantityMon() {
		if (TextUtils.isEmpty(write_note_quantity_mon)) {
			return 0;
		} else {
			try {
				return Integer.parseInt(write_note_quantity_mon);
			} catch (NumberFormatException e) {
				return 0;
			}
		}
	}

	public int getWriteTodoQuantityDay() {
		if (TextUtils.isEmpty(write_todo_quantity_day)) {
			return 0;
		} else {
			try {
				return Integer.parseInt(write_todo_quantity_day);
			} catch (NumberFormatException e) {
				return 0;
			}
		}
	}

	public int getWriteTodoQuantityMon() {
		if (TextUtils.isEmpty(write_todo_quantity_mon)) {
			return 0;
		} else {
			try {
				return Integer.parseInt(write_todo_quantity_mon);
			} catch (NumberFormatException e) {
				return 0;
			}
		}
	}

	/**
	 * Negative numbers round-trip: setting -1 stores "-1", and the matching getter returns -1.
	 */
	public void setMaxNoteCategoryQuantity(int quantity) {
		this.max_note_category_quantity = String.valueOf(quantity);
	}

	public void setMaxTodoCategoryQuantity(int quantity) {
		this.max_todo_category_quantity = String.valueOf(quantity);
	}

	public void setOcrMaxCount(int count) {
		this.ocr_max_count = String.valueOf(count);
	}

	/**
	 * setUpVolumeMon(2.0) stores "2.0", which parses back to 2.0. NaN stores "NaN", which
	 * Double.parseDouble also reads back as NaN.
	 */
	public void setUpVolumeMon(double volume) {
		this.up_volume_mon = String.valueOf(volume);
	}

	public void setUserSpace(double space) {
		this.user_space = String.valueOf(space);
		new StringBuilder().append("set userspace: ").append(space);
	}

	public void setWriteNoteQuantityDay(int quantity) {
		this.write_note_quantity_day = String.valueOf(quantity);
	}

	public void setWriteNoteQuantityMon(int quantity) {
		this.write_note_quantity_mon = String.valueOf(quantity);
	}

	public void setWriteTodoQuantityDay(int quantity) {
		this.write_todo_quantity_day = String.valueOf(quantity);
	}

	public void setWriteTodoQuantityMon(int quantity) {
		this.write_todo_quantity_mon = String.valueOf(quantity);
	}

}
