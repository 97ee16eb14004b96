/*
 * Static helpers for views. They check whether an EditText's text can scroll, read a view's size
 * with a measurement fallback, paint gradient text and set sp text sizes. A touch handler turns
 * raw events into click and long-press callbacks. It keeps the down position, down time and
 * long-press flag in static fields, so every view wired through handleTouch or setTouchListener
 * shares one gesture state.
 */
package app.ui2;

import android.annotation.SuppressLint;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ViewUtil {
    public static final boolean DEBUG = false;


    /**
     * EditText 自带 ScrollView
     */
    public static boolean isScrollable(EditText editText) {
        int offset = editText.getScrollY();
        // range is how far the text layout extends past the visible height inside the compound
        // paddings. For example, layout 500, view 300 and paddings of 10 and 10 give 500 - 280 =
        // 220.
        int range = editText.getLayout().getHeight() -
                (
                        editText.getHeight() -
                                editText.getCompoundPaddingTop() -
                                editText.getCompoundPaddingBottom()
                );
        if ( range == 0 ) return false;

        // True when already scrolled down or when not yet at the end. At offset 0 with range 220,
        // 0 < 219 holds. A negative range, from text shorter than the box, gives false at offset
        // 0.
        return offset > 0 || offset < range - 1;
    }


    public static int getViewHeight(View view) {

        int height = view.getHeight();

        // A view not yet laid out reports 0, so it is measured with an UNSPECIFIED spec, which
        // gives the size it asks for with no parent limit.
        if ( height == 0 ) {
            int spec = View.MeasureSpec.makeMeasureSpec(
                    0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);

            height = view.getMeasuredHeight();
        }

        return height;
    }


    public static int[] getViewSize(View view) {

        int width = view.getWidth();
        int height = view.getHeight();


        // Measuring fills in only the dimension that was 0; a nonzero laid-out value is kept.
        if ( width == 0 || height == 0 ) {

            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);

            if ( width == 0 ) width = view.getMeasuredWidth();
            if ( height == 0 ) height = view.getMeasuredHeight();
        }

        return new int[] {width, height};
    }


    public static int getViewWidth(View view) {

        int width = view.getWidth();

        // Same measurement fallback as getViewHeight, applied to width.
        if ( width == 0 ) {
            int spec = View.MeasureSpec.makeMeasureSpec(
                    0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);

            width = view.getMeasuredWidth();
        }

        return width;
    }



    /**
     * 实现一个长按事件，并且在长按时不触发连击事件。
     */
    public static float downX = 0F;
    public static float downY = 0F;
    public static long downTime = 0;
    /**
     * Holds the long-press listener's return value. A listener that returns false leaves it false,
     * so the following UP can still fire the click listener.
     */
    public static boolean longClickFired = false;


    /**
     * Returns true only on the MOVE event where the long-press listener consumed the gesture.
     * Every other event returns false, so the view's normal handling continues.
     */
    public static boolean handleTouch(View.OnLongClickListener longClickListener,
                                      View.OnClickListener longClickFakeClickListener, View v, MotionEvent event) {
        if ( event.getAction() == MotionEvent.ACTION_DOWN ) {
            downX = event.getX();
            downY = event.getY();
            downTime = System.currentTimeMillis();
            longClickFired = false;
        }
        else if ( event.getAction() == MotionEvent.ACTION_MOVE ) {
            final long duration = System.currentTimeMillis() - downTime;
            // A long press is detected only when a MOVE event arrives at least 400 ms after DOWN,
            // within 5 px of the down point on both axes. For example, down at (100,100) then a
            // move at 450 ms to (103,98) fires it; a move to (106,100) does not.
            if ( duration >= 400L ) {
                if ( Math.abs(downX - event.getX()) <= 5F ) {
                    if ( Math.abs(downY - event.getY()) <= 5F ) {
                        // longClickFired prevents a second long-press call on later MOVE events of
                        // the same gesture.
                        if ( !longClickFired && longClickListener != null ) {
                            longClickFired = longClickListener.onLongClick(v);
                            return longClickFired;
                        }
                    }
                }
            }
        }
        else if ( event.getAction() == MotionEvent.ACTION_UP ) {
            // A click fires on UP only if no long press was consumed, the view has a nonzero id
            // and the finger ends within 5 px of where it went down.
            if ( !longClickFired ) {
                if ( v.getId() != 0 ) {
                    if ( Math.abs(downX - event.getX()) <= 5F ) {
                        if ( Math.abs(downY - event.getY()) <= 5F ) {
                            if ( longClickFakeClickListener != null ) {
                                longClickFakeClickListener.onClick(v);
                            }
                        }
                    }
                }
            }
        }
        return false;
    }


    // Horizontal gradient across the text
    public static void applyGradient(TextView textView, int colorFrom, int colorTo) {
        // The gradient spans text size times character count as a rough text width. For example,
        // 40 px text of 5 characters spans 0 to 200 px, and CLAMP paints colorTo beyond that.
        Shader textShader = new LinearGradient(0, 0, textView.getPaint().getTextSize() * (float)(textView.getText().length()),
                0, colorFrom, colorTo, Shader.TileMode.CLAMP);
        // 设置渐变
        textView.getPaint().setShader(textShader);
        // Redraws the text so the new shader is used.
        textView.invalidate();
    }


    @SuppressLint("ClickableViewAccessibility")
    public static void setTouchListener(RecyclerView rv, View.OnClickListener clickListener,
                                        View.OnLongClickListener longClickListener) {
        // The events come from the RecyclerView itself, so clickListener fires only if the
        // RecyclerView has a nonzero id.
        rv.setOnTouchListener((v, event) -> handleTouch(
                longClickListener, clickListener, v, event));
    }


    public static void setTextSizeSp(TextView tv, int spSize) {
        // Scaled-pixel units make the size follow the user's font scale.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, spSize);
    }


}
