/*
 * Builds GradientDrawable shapes with selected corners rounded, either filled or outlined; the
 * three short factories all delegate to createCustomDrawable.
 */
package app.ui2;

import android.graphics.drawable.GradientDrawable;

public class ShapeDrawables {
  public static GradientDrawable createRoundedDrawable(int radius, int color) {
    return createCustomDrawable(radius, color, true, 0, true, true, true, true);
  }

  public static GradientDrawable createCustomDrawable(
    int radius,
    int color,
    boolean filled,
    int lineWidth,
    boolean topL,
    boolean topR,
    boolean bottomR,
    boolean bottomL) {
    // Radii go in x,y pairs clockwise from the top-left corner, so radius 8 with corners (true,
    // false, false, true) gives {8,8,0,0,0,0,8,8}.
    float[] radius2 = {
      topL ? radius : 0,
      topL ? radius : 0,
      topR ? radius : 0,
      topR ? radius : 0,
      bottomR ? radius : 0,
      bottomR ? radius : 0,
      bottomL ? radius : 0,
      bottomL ? radius : 0};
    GradientDrawable drawable = new GradientDrawable();
    drawable.setCornerRadii(radius2);
    // Filled shapes use the color as the fill with no stroke; outlined shapes get a transparent
    // fill of 0 and a stroke of lineWidth in the color.
    drawable.setColor(filled ? color : 0);
    drawable.setStroke(filled ? 0 : lineWidth, color);
    return drawable;
  }

  public static GradientDrawable createCornerDrawable(int radius, int color, boolean topL, boolean topR, boolean bottomR, boolean bottomL) {
    return createCustomDrawable(radius, color, true, 0, topL, topR, bottomR, bottomL);
  }

  public static GradientDrawable createStrokeDrawable(int radius, int color, int lineWidth) {
    return createCustomDrawable(radius, color, false, lineWidth, true, true, true, true);
  }
}
