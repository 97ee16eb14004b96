/*
 * Keeps app-wide values as public static fields that any class reads and writes directly, with no
 * locking and no volatile marking.
 */
package app.core;

import com.dorrivo.notes.db.entity.BillBookEntity;

/**
 * State the whole app shares while it runs: the sync watermarks (USNs) of each module, the note,
 * folder and bill book in use, and a few settings read at start.
 */
public final class AppState {

    /**
     * A private constructor, because the class only holds static fields.
     */
    private AppState() {
    }

    // ----- sync watermarks, restored per user at login -----
    public static int pendingTodoCount;
    public static int clockCountLimit;
    public static int todoCountLimit;
    public static int syncRetryCount;
    public static int pendingClockCount;
    public static int noteCountLimit;
    public static int resourceCountLimit;
    /**
     * maxUsn and currentUsn are plain ints and stay 0 until something assigns them.
     */
    public static int maxUsn;
    public static int currentUsn;
    public static int WECHAT_APP_ID;

    // ----- what is being edited or shown -----
    public static String currentSessionToken;
    public static String editingId;
    public static String currentUserId;
    public static String currentPhone;
    public static String defaultCategoryName;
    public static String defaultNotebookName;
    public static String defaultNoteBookName;
    public static String uncategorizedCategoryName;
    public static int selectedBookIndex;
    public static int normalClockIconId;

    // ----- bill books -----
    public static BillBookEntity defaultBillBook;
    /**
     * Both getters fall back to defaultBillBook, not defaultBook.
     */
    public static BillBookEntity defaultBook;
    public static BillBookEntity primaryBillBook;
    public static BillBookEntity secondaryBillBook;

    // ----- settings -----
    public static boolean notificationsEnabled;
    public static boolean notificationEnabled;

    /** The bill book chosen on the history screen, else the default one. */
    public static BillBookEntity getPrimaryBillBook() {
        // With primaryBillBook null and defaultBillBook set, the default is returned; once a book
        // is chosen, the chosen book wins. Returns null when neither book has been set.
        return primaryBillBook != null ? primaryBillBook : defaultBillBook;
    }

    /** The bill book chosen on the statistics screen, else the default one. */
    public static BillBookEntity getSecondaryBillBook() {
        return secondaryBillBook != null ? secondaryBillBook : defaultBillBook;
    }
}
