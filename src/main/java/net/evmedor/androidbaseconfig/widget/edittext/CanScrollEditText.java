/*
 * Tells its parent, event by event, whether it may intercept the touch: text that can still scroll
 * the current way keeps the gesture, and up or cancel hands it back. The EditText's own handling
 * still runs for every event.
 */
package net.evmedor.androidbaseconfig.widget.edittext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A multi-line input inside a scrolling page: while its own text can still scroll in the direction
 * of the finger, the page is asked not to take the touch, so the text scrolls first.
 */
public class CanScrollEditText extends AppCompatEditText {

    private float lastY;

    public CanScrollEditText(Context context) {
        super(context);
    }

    public CanScrollEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CanScrollEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // On down the direction is unknown, so the parent is held off if the text can
                // scroll either way.
                getParent().requestDisallowInterceptTouchEvent(canScrollVertically(1) || canScrollVertically(-1));
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: a finger moving up 10 px at the bottom of the text gives dy -10 and
                // canScrollVertically(1) false, so the page may take the touch.
                float dy = event.getY() - lastY;
                lastY = event.getY();
                // A finger moving up scrolls the text down (direction 1), and the other way round.
                getParent().requestDisallowInterceptTouchEvent(canScrollVertically(dy < 0 ? 1 : -1));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
}
