/*
 * Renders a vertical wheel picker on a canvas and drives it from touch. Dragging moves
 * scrollOffset; each time the offset passes half an item, either selectedIndex steps by one or, in
 * loop mode, dataList is rotated so the selection stays in place. On release, the fling velocity
 * is turned into whole-item steps, and a Timer ticking every 10 ms posts to a main-looper Handler
 * whose updateScrollPosition eases the offset back to zero and then reports the selection.
 * onMeasure derives the text sizes and item height from the view height, and onDraw paints each
 * item one itemHeight apart, shrinking and fading it with distance from the selected row. Call
 * release when the view is discarded, to stop the timer and drop the listener.
 */
package net.evmedor.androidbaseconfig.widget.pickerview.base;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.annotation.NonNull;
import picker.PickerItem;
import pickeritem.PickerExtraItem;
import androidx.core.content.ContextCompat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import net.evmedor.androidbaseconfig.R;

public class PickerView extends View {
    public static final byte TEXT_ALIGN_LEFT = 0;
    public static final byte TEXT_ALIGN_CENTER = 1;
    public static final byte TEXT_ALIGN_RIGHT = 2;
    public static final byte ALIGN_TOP = 0;
    public static final byte ALIGN_CENTER = 1;
    public static final byte ALIGN_BOTTOM = 2;
    /**
     * Offsets smaller than this many pixels are snapped to zero by updateScrollPosition, which
     * ends the auto-scroll.
     */
    public static final float SCROLL_THRESHOLD = 10;
    /**
     * Text alpha runs from 120 for items a full radius or more from the selected row up to 255 for
     * the selected row itself, so ALPHA_RANGE is 135.
     */
    public static final int ALPHA_MIN = 120;
    public static final int ALPHA_RANGE = 255 - ALPHA_MIN;
    public final Context context;
    /**
     * text colors and divider style
     */
    public int selectedTextColor, unSelectedTextColor, dividerColor, dividerWidth, dividerHeight;
    /**
     * base text size, max text size is baseTextSize + textSizeRange
     */
    public float baseTextSize, textSizeRange = -1, itemHeight, scrollOffset;
    /**
     * Position in dataList of the item drawn at scrollOffset; in loop mode the list rotates under
     * it instead of this index moving.
     */
    public int selectedIndex;
    public Paint paint;
    /**
     * radius is a quarter of the view height and is the distance at which text reaches its minimum
     * size and alpha; lastTouchY holds the previous touch Y so each move adds only its delta.
     */
    public float centerY, halfItemHeight, centerX, radius, lastTouchY;
    public VelocityTracker velocityTracker;
    public ObjectAnimator alphaScaleAnimator;
    /**
     * Data
     */
    public List<PickerItem> dataList = new ArrayList<>();
    /**
     * listener
     */
    public OnSelectListener onSelectListener;
    /**
     * task for auto-scrolling
     */
    public TimerTask scrollTask;
    /**
     * canScroll gates touch dispatch, canScrollLoop rotates the data instead of clamping at the
     * ends, canShowAnim gates playShowAnimation and needChangeAlpha enables fading by distance.
     */
    public boolean canScroll = true, canScrollLoop = true, canShowAnim = true, needChangeAlpha = true;
    /**
     * vertical position of the selected item and horizontal text alignment
     */
    public byte selectedOrientation = ALIGN_CENTER, textOrientation = TEXT_ALIGN_CENTER;
    /**
     * When true, text grows from baseTextSize toward baseTextSize + textSizeRange near the
     * selected row; setTextSizeRange turns it off when both bounds are equal.
     */
    public boolean useTextSizeByScale = true;
    public Timer timer = new Timer();
    /**
     * The handler is bound to the main looper, so ticks coming from the Timer's background thread
     * change offsets and invalidate on the UI thread.
     */
    public PickerHandler handler = new PickerHandler(this);

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // init resolves colours through context, so the field has to be assigned first.
        this.context = context;
        init();
    }

    /**
     * Select item change listener
     */
    public interface OnSelectListener {
        /**
         * The index is a position in the current list order, which in loop mode is rotated.
         */
        void onSelect(PickerView view, PickerItem item, int selected);
    }

    /**
     * Holds the view weakly, so once the view is collected its queued messages do nothing; each
     * message performs one easing step.
     */
    public static class PickerHandler extends Handler {
        public final WeakReference<PickerView> viewRef;

        public PickerHandler(PickerView view) {
            super(Looper.getMainLooper());
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            PickerView view = viewRef.get();
            if (view == null) return;
            view.updateScrollPosition();
        }
    }


    /**
     * Runs on the Timer thread and only posts an empty message, leaving all view work to
     * PickerHandler.
     */
    public static class ScrollTimerTask extends TimerTask {
        public final WeakReference<Handler> handlerRef;

        public ScrollTimerTask(Handler handler) {
            this.handlerRef = new WeakReference<>(handler);
        }

        @Override
        public void run() {
            Handler handler = handlerRef.get();
            if (handler == null) return;
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * One easing step per tick: a positive offset shrinks by 50, 20 or 10 depending on its size, a
     * negative one by 50 or 10. For example 250 goes to 230, then to 210, then to 190, after which
     * it falls by 10 until it drops below 10 and snaps to 0. The listener fires only if a task was
     * still running, so later stray ticks do not report the selection twice.
     */
    public final void updateScrollPosition() {
        if (Math.abs(scrollOffset) < SCROLL_THRESHOLD) {
            scrollOffset = 0;
            if (scrollTask != null) {
                cancelScrollTask();
                if (onSelectListener != null & selectedIndex < dataList.size()) {
                    onSelectListener.onSelect(this, dataList.get(selectedIndex), selectedIndex);
                }
            }
        } else {
            if (scrollOffset > 0) {
                if (scrollOffset > 1000) {
                    scrollOffset -= 50;
                } else if (scrollOffset > 200) {
                    scrollOffset -= 20;
                } else {
                    scrollOffset -= 10;
                }
            } else {
                if (scrollOffset < -1000) {
                    scrollOffset += 50;
                } else {
                    scrollOffset += 10;
                }
            }
        }
        invalidate();
    }

    /**
     * purge drops cancelled tasks from the timer's queue; the null check covers the timer after
     * release.
     */
    public final void cancelScrollTask() {
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        if (timer != null) {
            timer.purge();
        }
    }

    /**
     * basic initialization
     */
    public final void init() {
        // One Paint is shared by every draw call, and each call resets size, colour and alpha.
        // Centre alignment means the x passed to drawText is the text's horizontal midpoint.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        selectedTextColor = ContextCompat.getColor(context, R.color.normal_txt_color);
        unSelectedTextColor = ContextCompat.getColor(context, R.color.p80_transparent);
    }

    /**
     * Worked example for a height of 700 with nothing set: centerY 350, radius 175 and itemValue
     * 100; baseTextSize becomes 100 / 2.2 ≈ 45.5, textSizeRange 54.5 and itemHeight 45.5 × 2.8 ≈
     * 127.3.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int centerXValue = getMeasuredWidth();
        centerX = centerXValue / 2f;
        int centerYValue = getMeasuredHeight();
        centerY = centerYValue / 2f;
        radius = centerYValue / 4f;
        float itemValue = centerYValue / 7f;
        // Taken before the defaults are applied, so an itemHeight set earlier keeps its padding
        // around the new text sizes.
        float paddingValue = itemHeight - baseTextSize - textSizeRange;
        if (baseTextSize == 0) baseTextSize = itemValue / 2.2f;
        if (textSizeRange == -1) textSizeRange = itemValue - baseTextSize;
        if (itemHeight == 0) {
            itemHeight = baseTextSize * 2.8f;
        } else {
            itemHeight = paddingValue + baseTextSize + textSizeRange;
        }
        halfItemHeight = itemHeight / 2f;
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        // Covers an empty list as well as an index left past the end.
        if (selectedIndex >= dataList.size()) return;
        if (dataList.get(selectedIndex) instanceof PickerExtraItem) {
            drawTextWithExtra(canvas, selectedTextColor, scrollOffset, dataList.get(selectedIndex).getText(), ((PickerExtraItem) dataList.get(selectedIndex)).getExtra(), ((PickerExtraItem) dataList.get(selectedIndex)).getGap());
        } else {
            drawPlainText(canvas, selectedTextColor, scrollOffset, dataList.get(selectedIndex).getText());
        }
        drawDividers(canvas);
        // Draws the items before the selection upward; the i-th one sits i item heights above it.
        for (int i = 1; i <= selectedIndex; i++) {
            if (dataList.get(selectedIndex - i) instanceof PickerExtraItem) {
                drawTextWithExtra(canvas, unSelectedTextColor, scrollOffset - (i * itemHeight), dataList.get(selectedIndex - i).getText(), ((PickerExtraItem) dataList.get(selectedIndex - i)).getExtra(), ((PickerExtraItem) dataList.get(selectedIndex - i)).getGap());
            } else {
                drawPlainText(canvas, unSelectedTextColor, scrollOffset - (i * itemHeight), dataList.get(selectedIndex - i).getText());
            }
        }
        // size counts the selected item plus the ones after it; for 5 items with 1 selected, i
        // runs from 1 to 3 and draws indices 2 to 4.
        for (int i = 1, size = dataList.size() - selectedIndex; i < size; i++) {
            if (dataList.get(selectedIndex + i) instanceof PickerExtraItem) {
                drawTextWithExtra(canvas, unSelectedTextColor, scrollOffset + (i * itemHeight), dataList.get(selectedIndex + i).getText(), ((PickerExtraItem) dataList.get(selectedIndex + i)).getExtra(), ((PickerExtraItem) dataList.get(selectedIndex + i)).getGap());
            } else {
                drawPlainText(canvas, unSelectedTextColor, scrollOffset + (i * itemHeight), dataList.get(selectedIndex + i).getText());
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // With scrolling disabled, events never reach onTouchEvent and the view reports them
        // unhandled.
        return canScroll && super.dispatchTouchEvent(event);
    }

    /**
     * draw the divider lines
     */
    public final void drawDividers(Canvas canvas) {
        // Lines sit half an item above and below centerY, bounding the selected row; nothing is
        // drawn until setDividerStyle gives both sizes a non-zero value.
        if (dividerHeight == 0 || dividerWidth == 0) return;
        paint.setColor(dividerColor);
        canvas.drawLine(centerX - dividerWidth / 2f, centerY - dividerHeight / 2f - halfItemHeight, dividerWidth / 2f + centerX, centerY + dividerHeight / 2f - halfItemHeight, paint);
        canvas.drawLine(centerX - dividerWidth / 2f, centerY - dividerHeight / 2f + halfItemHeight, dividerWidth / 2f + centerX, centerY + dividerHeight / 2f + halfItemHeight, paint);
    }

    /**
     * draw plain text
     */
    public final void drawPlainText(Canvas canvas, int textColor, float textYOffset, String selectedItem) {
        if (TextUtils.isEmpty(selectedItem)) return;
        // Falloff factor clamped to 0..1. With radius 175: offset 0 gives d = 1 (full size, alpha
        // 255), offset 87.5 gives 0.75 (alpha 221), and 175 or more gives 0 (base size, alpha
        // 120).
        float d = 1f - (float) Math.pow(textYOffset / radius, 2);
        if (d < 0) d = 0;
        if (useTextSizeByScale) {
            paint.setTextSize(baseTextSize + textSizeRange * d);
        } else {
            paint.setTextSize(baseTextSize + textSizeRange);
        }
        paint.setColor(textColor);

        // Alpha is set after setColor because setColor also replaces the paint's alpha.
        if (needChangeAlpha) {
            paint.setAlpha(ALPHA_MIN + (int) (ALPHA_RANGE * d));
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Subtracting half of top + bottom centres the glyphs on the offset; the orientation then
        // moves that line to the top row, the view centre or the bottom row.
        float baseline = textYOffset - (fm.top + fm.bottom) / 2f;
        if (selectedOrientation == ALIGN_TOP) {
            baseline += itemHeight / 2f;
        } else if (selectedOrientation == ALIGN_CENTER) {
            baseline += centerY;
        } else if (selectedOrientation == ALIGN_BOTTOM) {
            baseline += centerY * 2 - itemHeight / 2;
        }
        float textX = 0;
        // Left alignment puts the text's left edge at x = 0 and right alignment its right edge at
        // the full width, since x marks the text's midpoint.
        switch (textOrientation) {
            case TEXT_ALIGN_LEFT:
                textX = paint.measureText(selectedItem) / 2;
                break;
            case TEXT_ALIGN_CENTER:
                textX = centerX;
                break;
            case TEXT_ALIGN_RIGHT:
                float measureText = paint.measureText(selectedItem);
                textX = centerX * 2 - measureText / 2;
                break;
        }
        // The x position is moved by the start and left paddings and back by the end and right
        // paddings.
        textX = textX - getPaddingEnd() - getPaddingRight() + getPaddingStart() + getPaddingLeft();
        canvas.drawText(selectedItem, textX, baseline, paint);
    }

    /**
     * draw text with extra
     */
    public final void drawTextWithExtra(Canvas canvas, int textColor, float textYOffset, String selectedItem, String extra, int gap) {
        if (TextUtils.isEmpty(selectedItem)) return;
        float d = 1f - (float) Math.pow(textYOffset / radius, 2);
        if (d < 0) d = 0;
        if (useTextSizeByScale) {
            paint.setTextSize(baseTextSize + textSizeRange * d);
        } else {
            paint.setTextSize(baseTextSize + textSizeRange);
        }
        paint.setColor(textColor);
        if (needChangeAlpha) {
            paint.setAlpha(ALPHA_MIN + (int) (ALPHA_RANGE * d));
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baseline = textYOffset - (fm.top + fm.bottom) / 2f;
        if (selectedOrientation == ALIGN_TOP) {
            baseline += itemHeight / 2f;
        } else if (selectedOrientation == ALIGN_CENTER) {
            baseline += centerY;
        } else if (selectedOrientation == ALIGN_BOTTOM) {
            baseline += centerY * 2 - itemHeight / 2;
        }

        float measureText = paint.measureText(extra);
        float textX = 0;
        switch (textOrientation) {
            case TEXT_ALIGN_LEFT:
                textX = measureText / 2;
                break;
            case TEXT_ALIGN_CENTER:
                textX = centerX;
                break;
            case TEXT_ALIGN_RIGHT:
                textX = centerX * 2 - measureText / 2;
                break;
        }
        // Only start and end padding are applied here.
        textX = textX - getPaddingEnd() + getPaddingStart();
        canvas.drawText(extra, textX, baseline, paint);

        float measureText1 = paint.measureText(selectedItem);
        float textX1 = 0;
        // For left alignment the text follows extra to the right; otherwise it precedes it. With
        // centre alignment, centerX 200, extra width 40, text width 60 and gap 10, extra is
        // centred at 200 and the text at 140, ending at 170, which leaves 10 px before extra
        // starts at 180.
        switch (textOrientation) {
            case TEXT_ALIGN_LEFT:
                textX1 = textX + measureText / 2 + measureText1 / 2 + gap;
                break;
            case TEXT_ALIGN_CENTER:
            case TEXT_ALIGN_RIGHT:
                textX1 = textX - measureText / 2 - measureText1 / 2 - gap;
                break;
        }
        canvas.drawText(selectedItem, textX1, baseline, paint);
    }

    /**
     * Rotates the list left by one; this does nothing when looping is off or the list is empty.
     * The list handed to setDataList is reordered in place.
     */
    public final void moveFirstToEnd() {
        if (canScrollLoop) {
            if (!dataList.isEmpty()) {
                PickerItem item = dataList.get(0);
                dataList.remove(0);
                dataList.add(item);
            }
        }
    }

    /**
     * Mirror of moveFirstToEnd: rotates right by one.
     */
    public final void moveLastToFirst() {
        if (canScrollLoop) {
            if (!dataList.isEmpty()) {
                PickerItem item = dataList.get(dataList.size() - 1);
                dataList.remove(dataList.size() - 1);
                dataList.add(0, item);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps parents from stealing the drag, starts a new tracker and stops any easing
                // so the drag continues from the current offset.
                getParent().requestDisallowInterceptTouchEvent(true);
                velocityTracker = VelocityTracker.obtain();
                cancelScrollTask();
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                velocityTracker.addMovement(event);
                // Velocity is measured in pixels per 200 ms, which the release code compares with
                // itemHeight.
                velocityTracker.computeCurrentVelocity(200);
                float ty = scrollOffset + (event.getY() - lastTouchY);
                scrollOffset = ty;
                // Crossing half an item shifts the selection, and the offset is moved by a whole
                // item so nothing jumps. With itemHeight 100, an offset of 60 selects the previous
                // item and becomes -40. At an end without looping the stretched offset is kept and
                // later eased back.
                if (ty > halfItemHeight) {
                    if (!canScrollLoop) {
                        if (selectedIndex == 0) {
                            lastTouchY = event.getY();
                            invalidate();
                            return true;
                        } else {
                            selectedIndex--;
                        }
                    } else {
                        moveLastToFirst();
                    }
                    scrollOffset -= itemHeight;
                } else if (ty < -halfItemHeight) {
                    if (!canScrollLoop) {
                        if (selectedIndex == dataList.size() - 1) {
                            lastTouchY = event.getY();
                            invalidate();
                            return true;
                        } else {
                            selectedIndex++;
                        }
                    } else {
                        moveFirstToEnd();
                    }
                    scrollOffset += itemHeight;
                }
                lastTouchY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // A fling faster than one item per 200 ms becomes velocity / itemHeight steps; for
                // example 350 with itemHeight 100 gives 3. Looping applies them as rotations and
                // resets step to 0. The offset is then pushed back by the whole velocity, so the
                // auto-scroll easing plays out as the fling.
                int velocityY = (int) velocityTracker.getYVelocity();
                float absVelocityY = Math.abs(velocityY);
                if (absVelocityY > itemHeight) {
                    int step = (int) (velocityY / itemHeight);
                    if (canScrollLoop) {
                        for (int j = 0; j < Math.abs(step); j++) {
                            if (step > 0) moveLastToFirst();
                            else moveFirstToEnd();
                        }
                        step = 0;
                    }
                    selectedIndex = selectedIndex - step;
                    float nowScrollOffset = scrollOffset;
                    nowScrollOffset -= velocityY;
                    // Steps past either end are clamped, and the overshoot is moved into the
                    // offset, one itemHeight per step lost.
                    if (selectedIndex < 0) {
                        //已经最顶部
                        scrollOffset = nowScrollOffset + Math.abs(selectedIndex) * itemHeight;
                        selectedIndex = 0;
                    } else if (selectedIndex >= dataList.size()) {
                        scrollOffset = nowScrollOffset - (selectedIndex - dataList.size() + 1) * itemHeight;
                        selectedIndex = dataList.size() - 1;
                    } else {
                        scrollOffset = nowScrollOffset;
                    }
                }
                // The tracker is recycled here, and the next ACTION_DOWN obtains a fresh one.
                velocityTracker.clear();
                velocityTracker.recycle();
                // An offset that is already at rest gets no task, so the listener is not called;
                // otherwise easing starts at once with 10 ms ticks and parents may intercept
                // again.
                if (Math.abs(scrollOffset) < 0.01) {
                    scrollOffset = 0;
                } else {
                    cancelScrollTask();
                    scrollTask = new ScrollTimerTask(handler);
                    timer.schedule(scrollTask, 0, 10);
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            default:
                break;
        }
        return true;
    }

    public void setTextSizeRange(int startValue, int endValue) {
        // Keeps the current padding, which is itemHeight minus both text sizes truncated to int,
        // and swaps reversed bounds. With itemHeight 120, base 40 and range 30 the padding is 50;
        // a call with (60, 30) then gives base 30, range 30 and itemHeight 110.
        int itemHeightValue = (int) (itemHeight - baseTextSize - textSizeRange);
        if (endValue <= startValue) {
            int value = startValue;
            startValue = endValue;
            endValue = value;
        }
        baseTextSize = startValue;
        textSizeRange = endValue - startValue;
        itemHeight = itemHeightValue + baseTextSize + textSizeRange;
        halfItemHeight = itemHeight / 2f;
        useTextSizeByScale = endValue != startValue;
    }

    public void setDividerStyle(int dividerWidthValue, int dividerHeightValue, int color) {
        // Like most setters, this does not invalidate, so the change shows on the next draw.
        dividerColor = color;
        dividerWidth = dividerWidthValue;
        dividerHeight = dividerHeightValue;
    }

    public void setTopBottomPadding(int dp) {
        // The value is added as is above and below the largest text size; 10 with sizes 40 + 30
        // gives itemHeight 90.
        itemHeight = dp * 2 + baseTextSize + textSizeRange;
        halfItemHeight = itemHeight / 2f;
    }

    public void setNeedChangeAlpha(boolean needChangeAlpha) {
        this.needChangeAlpha = needChangeAlpha;
    }

    public void setDataList(List<PickerItem> dataList) {
        // A null or empty list is ignored and the old data stays. The list is kept, not copied,
        // and the selection returns to 0 without a listener call.
        if (dataList == null || dataList.isEmpty()) return;
        this.dataList = dataList;
        selectedIndex = 0;
        invalidate();
    }

    public void setUseTextSizeByScale(boolean useTextSizeByScale) {
        this.useTextSizeByScale = useTextSizeByScale;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setCanScrollLoop(boolean canScrollLoop) {
        this.canScrollLoop = canScrollLoop;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void setUnSelectTextColor(int unSelectTextColor) {
        this.unSelectedTextColor = unSelectTextColor;
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
    }

    public void setTextOrientation(byte textOrientation) {
        this.textOrientation = textOrientation;
    }

    public void setSelectedOrientation(byte selectedOrientation) {
        this.selectedOrientation = selectedOrientation;
    }

    public void setCanShowAnim(boolean canShowAnim) {
        this.canShowAnim = canShowAnim;
    }

    public void release() {
        // Call this once the view is no longer used: the handler and timer are nulled, and
        // timer.cancel discards every scheduled task.
        onSelectListener = null;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (alphaScaleAnimator != null && alphaScaleAnimator.isRunning()) {
            alphaScaleAnimator.cancel();
        }
        cancelScrollTask();
        if (timer != null) {
            timer.cancel();//取消计时器，丢弃所有已安排的任务
            timer = null;
        }
    }

    /**
     * Alpha dips to 0 and back while both scales rise to 1.3 and back over 200 ms; the animator is
     * built once, and a call made while it runs is ignored.
     */
    public void playShowAnimation() {
        if (!canShowAnim) return;
        if (alphaScaleAnimator == null) {
            alphaScaleAnimator = ObjectAnimator.ofPropertyValuesHolder(this,
                    PropertyValuesHolder.ofFloat("alpha", 1f, 0f, 1f),
                    PropertyValuesHolder.ofFloat("scaleX", 1f, 1.3f, 1f),
                    PropertyValuesHolder.ofFloat("scaleY", 1f, 1.3f, 1f)
            ).setDuration(200);
        }
        if (!alphaScaleAnimator.isRunning()) alphaScaleAnimator.start();
    }

    public void setSelected(int i) {
        // In loop mode the list is rotated until the chosen item sits at size / 2. With 7 items
        // and i = 5, the centre is 3 and the offset -2, so the list shifts left twice and the
        // index ends at 3. Unlike a drag, the listener is notified at once.
        if (i >= dataList.size()) return;
        selectedIndex = i;
        if (canScrollLoop) {
            int center = dataList.size() / 2;
            int offset = center - selectedIndex;
            if (offset < 0) {
                for (int j = 0; j < -offset; j++) {
                    moveFirstToEnd();
                    selectedIndex--;
                }
            } else if (offset > 0) {
                for (int j = 0; j < offset; j++) {
                    moveLastToFirst();
                    selectedIndex++;
                }
            }
        }
        if (onSelectListener != null) {
            onSelectListener.onSelect(this, dataList.get(selectedIndex), selectedIndex);
        }
        invalidate();
    }

    /**
     * Returns the live list, in its current rotated order when looping.
     */
    public List<PickerItem> getDataList() {
        return dataList;
    }
}
