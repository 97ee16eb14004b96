/*
 * Data for one MineAdapter row: icon drawable resource, title and tip.
 */
package app.home;

import androidx.annotation.DrawableRes;

public class MineItem {

  @DrawableRes
  public int icon;
  public String title;
  public String tip;
}
