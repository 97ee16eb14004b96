/*
 * Public fields and no logic. isPay starts true, so a new item is a pay row unless set otherwise.
 */
package accounting.model;

import java.util.List;

import model.HistogramBar;

/**
 * The chart row of the bill history: pay or income bars over the x labels of the period.
 */
public class HistogramItem {
    public boolean isPay = true;
    public List<String> axisInfo;
    public List<HistogramBar> values;
}
