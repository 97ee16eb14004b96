package com.dorrivo.notes;

import net.evmedor.androidbaseconfig.BaseApplication;

import event.AppEventBus;

/**
 * The application class of the app.
 */
public class SelfApplication extends BaseApplication {

    /** Set when MainActivity was opened from a launcher shortcut. */
    public static boolean startedByShortcut;

    /** Tells the bill screens that bill data was replaced by a pull. */
    public static void refreshBillData() {
        AppEventBus.getInstance().post("PULL_ACCOUNTING_BACK", true);
    }
}
