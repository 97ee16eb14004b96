/*
 * Holds the page code of the current VIP payment in static state, shared app-wide, until the
 * payment completes.
 */
package pay;

import app.ui2.Logger;

/**
 * Where the VIP purchase now being paid was opened from (the VIP page's "from" code, 0 when
 * unknown). A finished payment is logged with that source and closes it, so a later payment is
 * not put down to the same page.
 */
public class PayCompleteHandler {

    public static int payFrom;

    public static void notifyComplete() {
        Logger.info("vip pay complete, from page " + payFrom);
        // Reset after logging, so a payment whose source was never set logs page 0.
        payFrom = 0;
    }
}
