package app.home;

import annotation.DrawableResId;

/**
 * One row of data for MineAdapter.
 */
public class MineItem {

  @DrawableResId
  public int icon;
  public String title;
  public String tip;
}
