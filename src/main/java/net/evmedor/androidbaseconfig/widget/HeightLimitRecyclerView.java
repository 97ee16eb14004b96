/*
 * A RecyclerView that grows with its content up to the height given by the limit_height attribute,
 * then stays at exactly that height. On its first measure, with no earlier height, it hides itself
 * and posts a relayout that shows it again, so the capped height is settled before it appears.
 */
package net.evmedor.androidbaseconfig.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import net.evmedor.androidbaseconfig.R;

public class HeightLimitRecyclerView extends RecyclerView {

    public static final String TAG = "HeightLimitRecyclerView";

    /**
     * Height cap in pixels; -1, the default when the attribute is absent, or any negative value
     * turns the cap off.
     */
    public int maxHeight;

    /**
     * Set once the hidden relayout is posted and never cleared, so hide-and-post runs only once
     * per view.
     */
    private boolean relayoutPosted;

    public HeightLimitRecyclerView(Context context) {
        this(context, null);
    }

    public HeightLimitRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeightLimitRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(context, attrs);
    }

    public final void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HeightLimitRecyclerView);
        maxHeight = typedArray.getDimensionPixelOffset(R.styleable.HeightLimitRecyclerView_limit_height, -1);
        typedArray.recycle();
    }

    public final void relayoutAndShow() {
        requestLayout();
        setVisibility(View.VISIBLE);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // Read before measuring, this is the height from the previous pass, 0 on the very first
        // one. Example for the else branch: cap 400 and content 600 give an exact 400, while
        // content 300 keeps 300.
        int realHeight = getMeasuredHeight();

        if (realHeight == 0 && !relayoutPosted) {
            relayoutPosted = true;
            setVisibility(View.INVISIBLE);
            post(this::relayoutAndShow);
        } else {
            // Once the content measured with the incoming spec reaches maxHeight, the height is
            // forced to exactly maxHeight.
            if (maxHeight >= 0) {
                super.onMeasure(widthSpec, heightSpec);
                realHeight = getMeasuredHeight();
            }
            if (maxHeight >= 0 && realHeight >= maxHeight) {
                heightSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    /**
     * 将最大高度设置为指定高度
     *
     * @param maxHeight 最大高度，>= 0
     */
    public void setMaxHeight(int maxHeight) {
        // Takes effect on the next measure pass; no layout is requested here.
        this.maxHeight = maxHeight;
    }
}
