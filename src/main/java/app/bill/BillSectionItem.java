/*
 * Holds one day's header values. The totals are kept as cents in longs and turned into text only
 * by the getters.
 */
package app.bill;

import app.notes.MoneyUtils;

/**
 * The header of one day in a bill list: the date and the day's pay and income totals, in cents.
 */
public class BillSectionItem {

    public String date;
    public long pay;
    public long income;

    public String getDate() {
        return date;
    }

    public String getPay() {
        return MoneyUtils.formatCents(pay);
    }

    public String getIncome() {
        return MoneyUtils.formatCents(income);
    }
}
