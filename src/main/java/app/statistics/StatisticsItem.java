package app.statistics;

import java.math.BigDecimal;
import java.util.List;

import model.StatisticsCategory;

/**
 * The chart row of the bill statistics: the trend of pay or income over the period (xLabels and
 * values, in yuan) and the categories' shares of pay or income (beans).
 */
public class StatisticsItem {
    /** The trend chart shows pay; false shows income. */
    public boolean isPay;
    /** The category shares are of pay; false of income. */
    public boolean isPercent;
    public String[] xLabels;
    public BigDecimal[] values;
    public List<StatisticsCategory> beans;
}
