/*
 * Infers soft keyboard opening and closing from changes in the visible height of the decor view on
 * every global layout, and reports them to a KeyboardListener. The keyboardHeight field actually
 * holds the last visible height used as the baseline, while keyboardOpen tracks the state last
 * reported. Call detach when the activity is done to remove the layout listener.
 */
package app.ui2;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardHeightWatcher {
  public View decorView;
  public int keyboardHeight;
  public boolean keyboardOpen = false;
  public Rect visibleFrame;
  public ViewTreeObserver.OnGlobalLayoutListener layoutListener;

  public KeyboardHeightWatcher(Activity activity, KeyboardListener listener) {
    decorView = activity.getWindow().getDecorView();
    layoutListener = () -> onGlobalLayout(activity, listener);
    decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
  }

  public int fullHeight;
  public final void onGlobalLayout(Activity activity, KeyboardListener listener) {
    visibleFrame = new Rect();
    decorView.getWindowVisibleDisplayFrame(visibleFrame);
    int visibleHeight = visibleFrame.height();
    Logger.info("visibleHeight: "+visibleHeight);
    if (AppManager.isInMultiWindow(activity)) {
      // 多窗口模式下只按可见高度的变化判断键盘开合
      if (keyboardHeight == 0) {
        keyboardHeight = visibleHeight;
      }
      // In multi-window mode any change over 6 px counts, and both events report 0 because no
      // keyboard height can be inferred here.
      boolean keyboardHeightChanged = Math.abs(keyboardHeight - visibleHeight) > 6;
      if (keyboardHeightChanged) {
        if (listener != null) {
          if (keyboardHeight > visibleHeight) {
            listener.onKeyboardOpened(0);
          } else {
            listener.onKeyboardClosed(0);
          }
        }
        keyboardHeight = visibleHeight;
      }
    } else {
      int actualFullHeight = ScreenUtil.getScreenHeight(activity);
      fullHeight = actualFullHeight;
      // A frame taller than the screen height is treated as the full height.
      visibleHeight = visibleHeight > fullHeight ? fullHeight : visibleHeight;
      if (keyboardHeight == 0) {
        keyboardHeight = visibleHeight;
        // 默认键盘就是显示的
        if (!keyboardOpen && visibleHeight < actualFullHeight - 400) {
          keyboardOpen = true;
          if (listener != null) {
            listener.onKeyboardOpened(actualFullHeight - visibleHeight);
          }
        }
        return;
      } else {
        if (keyboardHeight == visibleHeight) {
          return;
        }
        // Changes of 100 px or less are ignored and leave the baseline unchanged; from a baseline
        // of 1400, a visible height of 2300 reports a close with 0 and becomes the new baseline.
        if (keyboardHeight - visibleHeight > 100) {
          if (!keyboardOpen) {
            if (listener != null) {
              listener.onKeyboardOpened(keyboardHeight - visibleHeight);
            }
          }
          keyboardOpen = true;
          keyboardHeight = visibleHeight;
        } else if (visibleHeight - keyboardHeight > 100) {
          if (keyboardOpen) {
            if (listener != null) {
              listener.onKeyboardClosed(0);
            }
          }
          keyboardOpen = false;
          keyboardHeight = visibleHeight;
        }
      }
    }
  }

  public void detach() {
    if (layoutListener != null) {
      decorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
      decorView = null;
      layoutListener = null;
    }
  }

  public interface KeyboardListener {
    void onKeyboardOpened(int keyboardHeight);
    void onKeyboardClosed(int keyboardHeight);
  }
}
