/*
 * Plain holder for one category total; amount stays null until assigned, because neither
 * constructor sets it.
 */
package model;

import java.math.BigDecimal;

/**
 * One category's share in a statistics range: its name and the summed amount, in yuan.
 */
public class StatisticsCategory {
    public String name;
    public BigDecimal amount;

    public StatisticsCategory() {
    }

    public StatisticsCategory(String name) {
        this.name = name;
    }
}
