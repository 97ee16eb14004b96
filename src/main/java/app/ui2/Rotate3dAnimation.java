/*
 * A view animation that rotates around the X, Y or Z axis using a graphics Camera. initialize
 * computes a pivot from the view size, the pivot type and offsetX, then sets the duration and an
 * accelerate-decelerate interpolator. applyTransformation rotates by fromDegrees plus toDegrees
 * times progress and shifts the result so the view turns about that pivot. Set the axis, pivot
 * type, offset and angles before the animation starts, since initialize reads them.
 */
package app.ui2;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class Rotate3dAnimation extends Animation {
  public final static byte AXIS_X = 0;
  public final static byte AXIS_Y = 1;
  public final static byte AXIS_Z = 2;
  public final static byte PIVOT_TYPE_ABSOLUTE = 0;
  //相对自己的位置,ScaleAnimation 0.0f为自己的左边，0.5f为自己的中间
  public final static byte PIVOT_TYPE_RELATIVE_SELF = 1;
  //相对于父亲的位置,ScaleAnimation 0.0f为父亲的左边，0.5f为父亲的中间
  public final static byte PIVOT_TYPE_RELATIVE_PARENT = 2;
  public final Camera camera;
  //旋转方向
  public byte axis;
  //动画持续时间
  public int durationMillis;
  //距离旋转轴的X偏移
  public float pivotX;
  // 距离旋转轴的Y偏移
  public float pivotY;
  // 设置的旋转轴类型之X
  public byte pivotXType = PIVOT_TYPE_ABSOLUTE;
  // 旋转轴X方向的偏移量
  public int offsetX = 0;
  // 起点角度
  public int fromDegrees;
  // 结束角度
  public int toDegrees;

  {
    // The defaults are a 1 s duration and the X axis; initialize applies durationMillis through
    // setDuration, so any earlier direct setDuration call is overwritten.
    durationMillis = 1000;
    axis = AXIS_X;
    pivotXType = PIVOT_TYPE_ABSOLUTE;
    camera = new Camera();
  }

  public void setDurationMillis(int durationMillis) {
    this.durationMillis = durationMillis;
  }

  @Override
  public void applyTransformation(float interpolatedTime, Transformation t) {
    final Matrix matrix = t.getMatrix();
    camera.save();
    // The total angle is fromDegrees + toDegrees × interpolatedTime, so toDegrees is the sweep,
    // not the end angle: from 90 and to -90 give 90 at the start, 45 halfway and 0 at the end.
    switch (fromDegrees) {
      case 0:
        break;
      default:
        switch (axis) {
          case AXIS_X:
            camera.rotateX(fromDegrees);
            break;
          case AXIS_Y:
            camera.rotateY(fromDegrees);
            break;
          case AXIS_Z:
            camera.rotateZ(fromDegrees);
            break;
        }
    }

    switch (axis) {
      case AXIS_X:
        camera.rotateX(toDegrees * interpolatedTime);
        break;
      case AXIS_Y:
        camera.rotateY(toDegrees * interpolatedTime);
        break;
      case AXIS_Z:
        camera.rotateZ(toDegrees * interpolatedTime);
        break;
    }
    camera.getMatrix(matrix);//Returns the current matrix state of this camera.
    // Moving the pivot to the origin before the rotation and back afterwards makes the view turn
    // about (pivotX, pivotY) rather than about its top-left corner.
    matrix.preTranslate(-pivotX, -pivotY);//preconcat the current matrix with the specified translation
    matrix.postTranslate(pivotX, pivotY);//postconcat the current matrix with the specified translation
    camera.restore();//恢复到save时的状态
  }

  public void setOffsetX(int offsetX) {
    this.offsetX = offsetX;
  }

  public void setPivotXType(byte pivotXType) {
    this.pivotXType = pivotXType;
  }

  public void setAxis(byte axis) {
    this.axis = axis;
  }

  public void setToDegrees(int toDegrees) {
    this.toDegrees = toDegrees;
  }

  public void setFromDegrees(int fromDegrees) {
    this.fromDegrees = fromDegrees;
  }

  @Override
  public void initialize(int width, int height, int parentWidth, int parentHeight) {
    super.initialize(width, height, parentWidth, parentHeight);
    // Example: on the X axis with RELATIVE_SELF, a 200x100 view with offsetX 10 gets the pivot
    // (110, 50). The Z axis sets no pivot here, so it keeps the earlier values, which start at 0.
    if (axis == AXIS_X) {
      switch (pivotXType) {
        case PIVOT_TYPE_ABSOLUTE:
          pivotX = width + offsetX;
          pivotY = 0;
          break;
        case PIVOT_TYPE_RELATIVE_SELF:
          pivotX = (width / 2f) + offsetX;
          pivotY = height / 2f;
          break;
        case PIVOT_TYPE_RELATIVE_PARENT:
          pivotX = width + offsetX;
          pivotY = height;
          break;
      }
    } else if (axis == AXIS_Y) {
      pivotY = height / 2f;
      switch (pivotXType) {
        case PIVOT_TYPE_ABSOLUTE:
          pivotX = offsetX;
          break;
        case PIVOT_TYPE_RELATIVE_SELF:
          pivotX = width / 2f + offsetX;
          break;
        case PIVOT_TYPE_RELATIVE_PARENT:
          pivotX = width + offsetX;
          break;
      }
    }

    setDuration(durationMillis);
    setInterpolator(new AccelerateDecelerateInterpolator());
  }
}
