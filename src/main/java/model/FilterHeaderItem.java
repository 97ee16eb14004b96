/*
 * Holds the date and amount limits of the bill filter as mutable public fields, and lets one
 * instance take over another's whole state.
 */
package model;

/**
 * The time and amount part of the bill filter. Dates are "yyyy/MM/dd" or null for no limit;
 * amounts are in yuan, 0 meaning no limit. timeChoice: 0 none, 1 editing the start date, 2 the end
 * date; moneyChoice: 0 none, else the preset range number.
 */
public class FilterHeaderItem {
    public int timeChoice;
    public int moneyChoice;
    public String minDate;
    public String maxDate;
    public double minMoney;
    public double maxMoney;

    /**
     * Copies all six fields, so this instance ends up equal to other. The date strings are shared
     * references, and other must not be null.
     */
    public void copyFrom(FilterHeaderItem other) {
        timeChoice = other.timeChoice;
        moneyChoice = other.moneyChoice;
        minDate = other.minDate;
        maxDate = other.maxDate;
        minMoney = other.minMoney;
        maxMoney = other.maxMoney;
    }
}
