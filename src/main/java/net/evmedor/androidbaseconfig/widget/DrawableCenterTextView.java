/*
 * Draws a text view whose left or right compound drawable stays beside the text, with the pair
 * centred as one block. Before each draw it sets gravity toward the drawable's side and shifts the
 * canvas into the middle; with neither side drawable it simply centres the text.
 */
package net.evmedor.androidbaseconfig.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class DrawableCenterTextView extends AppCompatTextView {

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context) {
        super(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Compound drawables come as left, top, right, bottom, so indexes 0 and 2 are the side
        // ones; top and bottom ones play no part here.
        Drawable leftDrawable = getCompoundDrawables()[0];
        Drawable rightDrawable = getCompoundDrawables()[2];

        if (leftDrawable == null && rightDrawable == null) {
            setGravity(Gravity.CENTER);
        } else {
            float textWidth = getPaint().measureText(getText().toString());

            if (leftDrawable != null) {
                setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                float bodyWidth = textWidth + getCompoundDrawablePadding() + leftDrawable.getIntrinsicWidth();
                if (getWidth() - bodyWidth > 0) {
                    // Shifts right by half the free space inside the padding. Example: width 300,
                    // padding 10 per side, text 100, drawable padding 8, icon 24 gives body 132
                    // and shift (300-132-20)/2 = 74, leaving 84 px each side.
                    canvas.translate((getWidth() - bodyWidth - getPaddingRight() - getPaddingLeft()) / 2, 0F);
                }
            }

            if (rightDrawable != null) {
                setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                float bodyWidth = textWidth + getCompoundDrawablePadding() + rightDrawable.getIntrinsicWidth();
                if (getWidth() - bodyWidth > 0) {
                    // Mirror of the left case: END gravity puts the block at the right, so the
                    // negative shift moves it left by the same half.
                    canvas.translate(-(getWidth() - bodyWidth - getPaddingRight() - getPaddingLeft()) / 2, 0F);
                }
            }
        }

        super.onDraw(canvas);
    }

}
