/*
 * Wraps one root view and sets or reads properties of views in its subtree, naming each target by
 * view id. Every method finds its target through findViewById on the current rootView. It then
 * either forwards to one Android setter or getter, or does a short read-modify-write on layout
 * parameters, padding or paint flags. Setters return this, so calls can be chained on one helper.
 * Methods that cast the found view throw ClassCastException for a wrong view type, while those
 * guarded by instanceof silently do nothing, and resource-id arguments are resolved through the
 * held context.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

/**
 * Convenience class for setting properties of the views below a root view, looked up by id.
 */
public class ViewHelper {
    /**
     * Resolves the drawable and color resource ids passed to the ContextCompat calls below; it is
     * fixed at construction.
     */
    public final Context context;
    /**
     * Public and non-final, so callers may change it after construction.
     */
    public int index;
    /**
     * The search root for every lookup. It is public and not final, so reassigning it sends all
     * later calls to a different view tree.
     */
    public View rootView;

    /**
     * No argument is checked; a null rootView fails only at the first lookup, with
     * NullPointerException.
     */
    public ViewHelper(Context context, View rootView, int index) {
        this.context = context;
        this.rootView = rootView;
        this.index = index;
    }

    /**
     * Same lookup as findViewById. T is inferred at the call site, so a type mismatch shows up as
     * ClassCastException there, not inside this method.
     */
    public <T extends View> T findView(int viewId) {
        return this.findViewById(viewId);
    }

    /**
     * Returns the view's own LayoutParams object, so edits to it take effect on screen only after
     * it is passed back through setLayoutParams.
     */
    public ViewGroup.LayoutParams getLayoutParams(int viewId) {
        return this.findViewById(viewId).getLayoutParams();
    }

    /**
     * Position relative to the parent; it stays 0 until the view has been laid out.
     */
    public int getLeft(int viewId) {
        return this.findViewById(viewId).getLeft();
    }

    public int getPaddingBottom(int viewId) {
        return this.findViewById(viewId).getPaddingBottom();
    }

    public int getPaddingEnd(int viewId) {
        return this.findViewById(viewId).getPaddingEnd();
    }

    public int getPaddingStart(int viewId) {
        return this.findViewById(viewId).getPaddingStart();
    }

    public int getTop(int viewId) {
        return this.findViewById(viewId).getTop();
    }

    public ViewHelper setAlpha(int viewId, float alpha) {
        View view = this.findViewById(viewId);
        view.setAlpha(alpha);
        return this;
    }

    /**
     * Unchecked cast: accepts any AdapterView subclass, such as ListView or Spinner, and any other
     * view throws ClassCastException.
     */
    public ViewHelper setAdapter(int viewId, Adapter adapter) {
        ((AdapterView<Adapter>) this.findViewById(viewId)).setAdapter(adapter);
        return this;
    }

    public ViewHelper setBackground(int viewId, Drawable drawable) {
        View view = this.findViewById(viewId);
        view.setBackground(drawable);
        return this;
    }

    public ViewHelper setBackgroundColor(int viewId, int color) {
        View view = this.findViewById(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    public ViewHelper setBackgroundResource(int viewId, int resId) {
        View view = this.findViewById(viewId);
        view.setBackgroundResource(resId);
        return this;
    }

    /**
     * Only views whose parent supplies MarginLayoutParams are changed; with any other params the
     * call returns without effect.
     */
    public ViewHelper setBottomMargin(int viewId, int bottomMargin) {
        View view = this.findViewById(viewId);
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            layoutParams.bottomMargin = bottomMargin;
            // Writing the params back is what requests a new layout. Mutating the object alone
            // would leave the old margin on screen until something else triggers layout.
            view.setLayoutParams(layoutParams);
        }

        return this;
    }

    public ViewHelper setChecked(int viewId, boolean checked) {
        // Works on any Checkable view. By contrast, isChecked and setOnCheckedChange need a
        // CheckBox.
        Checkable checkable = (Checkable) this.findViewById(viewId);
        checkable.setChecked(checked);
        return this;
    }

    public ViewHelper setCompoundDrawablePadding(int viewId, int padding) {
        TextView textView = (TextView) this.findViewById(viewId);
        textView.setCompoundDrawablePadding(padding);
        return this;
    }

    /**
     * Each side takes a drawable resource id, and 0 or a negative value clears that side. For
     * example, ids (a, 0, 0, 0) show drawable a on the left and remove any top, right and bottom
     * drawables. Drawables keep their intrinsic size.
     */
    public ViewHelper setCompoundDrawables(int viewId, int leftResId, int topResId, int rightResId, int bottomResId) {
        View view = this.findViewById(viewId);
        if (view instanceof TextView) {
            try {
                ((TextView) view).setCompoundDrawablesWithIntrinsicBounds(leftResId > 0 ? ContextCompat.getDrawable(this.context, leftResId) : null, topResId > 0 ? ContextCompat.getDrawable(this.context, topResId) : null, rightResId > 0 ? ContextCompat.getDrawable(this.context, rightResId) : null, bottomResId > 0 ? ContextCompat.getDrawable(this.context, bottomResId) : null);
            } catch (Resources.NotFoundException e) {
                // All four drawables are loaded as arguments before the setter runs. An unknown id
                // therefore throws before any side changes, the view keeps its previous drawables,
                // and the trace is only printed.
                e.printStackTrace();
            }
        }

        return this;
    }

    public ViewHelper setEnabled(int viewId, boolean enabled) {
        View view = this.findViewById(viewId);
        view.setEnabled(enabled);
        return this;
    }

    public ViewHelper setEndMargin(int viewId, int endMargin) {
        View view = this.findViewById(viewId);
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // A relative margin: it lands on the right side in left-to-right layouts and on the
            // left side in right-to-left ones.
            layoutParams.setMarginEnd(endMargin);
            view.setLayoutParams(layoutParams);
        }

        return this;
    }

    public ViewHelper setStartMargin(int viewId, int startMargin) {
        View view = this.findViewById(viewId);
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            layoutParams.setMarginStart(startMargin);
            view.setLayoutParams(layoutParams);
        }

        return this;
    }

    public ViewHelper setTopMargin(int viewId, int topMargin) {
        View view = this.findViewById(viewId);
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            layoutParams.topMargin = topMargin;
            view.setLayoutParams(layoutParams);
        }

        return this;
    }

    /**
     * Sets all four sides with one layout request instead of four. Start and end are relative as
     * in setStartMargin and setEndMargin, while top and bottom are absolute.
     */
    public ViewHelper setMargins(int viewId, int startMargin, int topMargin, int endMargin, int bottomMargin) {
        View view = this.findViewById(viewId);
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            layoutParams.setMarginStart(startMargin);
            layoutParams.topMargin = topMargin;
            layoutParams.setMarginEnd(endMargin);
            layoutParams.bottomMargin = bottomMargin;
            view.setLayoutParams(layoutParams);
        }

        return this;
    }

    /**
     * Targets that are not a TextView are ignored instead of throwing.
     */
    public ViewHelper setGravity(int viewId, int gravity) {
        View view = this.findViewById(viewId);
        if (view instanceof TextView) {
            ((TextView) view).setGravity(gravity);
        }

        return this;
    }

    /**
     * Takes a color resource id and resolves it to a color through the context, unlike
     * setTextColor, which expects the color value itself.
     */
    public ViewHelper setHighlightColor(int viewId, int colorResId) {
        ((TextView) this.findViewById(viewId)).setHighlightColor(ContextCompat.getColor(this.context, colorResId));
        return this;
    }

    public ViewHelper setHint(int viewId, String hint) {
        EditText editText = (EditText) this.findViewById(viewId);
        editText.setHint(hint);
        return this;
    }

    /**
     * Same resource-to-color resolution as setHighlightColor, but only an EditText is accepted.
     */
    public ViewHelper setHintTextColor(int viewId, int colorResId) {
        EditText editText = (EditText) this.findViewById(viewId);
        editText.setHintTextColor(ContextCompat.getColor(this.context, colorResId));
        return this;
    }

    /**
     * Height is in pixels or a LayoutParams constant such as MATCH_PARENT (-1) or WRAP_CONTENT
     * (-2). The view must already hold LayoutParams for this to run.
     */
    public ViewHelper setHeight(int viewId, int height) {
        View view = this.findViewById(viewId);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = height;
        // Passing the params back requests a layout, so the new height is applied.
        view.setLayoutParams(layoutParams);
        return this;
    }

    public ViewHelper setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView imageView = (ImageView) this.findViewById(viewId);
        imageView.setImageBitmap(bitmap);
        return this;
    }

    public ViewHelper setImageDrawable(int viewId, Drawable drawable) {
        ImageView imageView = (ImageView) this.findViewById(viewId);
        imageView.setImageDrawable(drawable);
        return this;
    }

    public ViewHelper setImageResource(int viewId, int resId) {
        ImageView imageView = (ImageView) this.findViewById(viewId);
        imageView.setImageResource(resId);
        return this;
    }

    public ViewHelper setLayoutParams(int viewId, ViewGroup.LayoutParams params) {
        View view = this.findViewById(viewId);
        view.setLayoutParams(params);
        return this;
    }

    public ViewHelper setMaxLines(int viewId, int maxLines) {
        TextView textView = (TextView) this.findViewById(viewId);
        textView.setMaxLines(maxLines);
        return this;
    }

    public ViewHelper setMaxWidth(int viewId, int maxWidth) {
        View view = this.findViewById(viewId);
        if (view instanceof TextView) {
            ((TextView) view).setMaxWidth(maxWidth);
        }

        return this;
    }

    public ViewHelper setMinimumHeight(int viewId, int minHeight) {
        View view = this.findViewById(viewId);
        view.setMinimumHeight(minHeight);
        return this;
    }

    public ViewHelper setNumStars(int viewId, int numStars) {
        RatingBar ratingBar = (RatingBar) this.findViewById(viewId);
        ratingBar.setNumStars(numStars);
        return this;
    }

    /**
     * Casts to CheckBox, so other compound buttons are rejected with ClassCastException.
     */
    public ViewHelper setOnCheckedChange(int viewId, CompoundButton.OnCheckedChangeListener listener) {
        CheckBox checkBox = (CheckBox) this.findViewById(viewId);
        checkBox.setOnCheckedChangeListener(listener);
        return this;
    }

    public ViewHelper setOnClick(int viewId, View.OnClickListener listener) {
        View view = this.findViewById(viewId);
        view.setOnClickListener(listener);
        return this;
    }

    /**
     * A null or empty array is a no-op. Duplicate ids just assign the same listener again, and
     * every id must exist in the subtree.
     */
    public ViewHelper setOnClickForAll(int[] viewIds, View.OnClickListener listener) {
        if (viewIds != null && viewIds.length > 0) {
            int[] ids = viewIds;
            int count = viewIds.length;

            for (int position = 0; position < count; ++position) {
                int viewId = ids[position];
                View view = this.findViewById(viewId);
                view.setOnClickListener(listener);
            }
        }

        return this;
    }

    /**
     * Targets that are not a TextView are skipped without error.
     */
    public ViewHelper setOnEditorAction(int viewId, TextView.OnEditorActionListener listener) {
        View view = this.findViewById(viewId);
        if (view instanceof TextView) {
            ((TextView) view).setOnEditorActionListener(listener);
        }

        return this;
    }

    public ViewHelper setOnFocusChange(int viewId, View.OnFocusChangeListener listener) {
        View view = this.findViewById(viewId);
        view.setOnFocusChangeListener(listener);
        return this;
    }

    /**
     * Watchers accumulate on the view, so pair each add with removeTextChangedListener, passing
     * the same watcher instance.
     */
    public ViewHelper addTextChangedListener(int viewId, TextWatcher watcher) {
        View view = this.findViewById(viewId);
        if (view instanceof TextView) {
            ((TextView) view).addTextChangedListener(watcher);
        }

        return this;
    }

    public ViewHelper removeTextChangedListener(int viewId, TextWatcher watcher) {
        View view = this.findViewById(viewId);
        if (view instanceof TextView) {
            ((TextView) view).removeTextChangedListener(watcher);
        }

        return this;
    }

    public ViewHelper setOnLongClick(int viewId, View.OnLongClickListener listener) {
        View view = this.findViewById(viewId);
        view.setOnLongClickListener(listener);
        return this;
    }

    public ViewHelper setOnTouch(int viewId, View.OnTouchListener listener) {
        View view = this.findViewById(viewId);
        view.setOnTouchListener(listener);
        return this;
    }

    /**
     * Set icon below the text
     */
    public ViewHelper setBottomDrawable(int viewId, int drawableResId) {
        // Replaces all four compound drawables at once, so any left, top or right drawable is
        // cleared. A resource id of 0 or less clears the bottom one as well.
        View view = this.findViewById(viewId);
        if (view instanceof TextView) {
            try {
                ((TextView) view).setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawableResId > 0 ? ContextCompat.getDrawable(this.context, drawableResId) : null);
            } catch (Resources.NotFoundException e) {
                // A failed lookup throws before the setter runs, leaving the existing drawables
                // untouched.
                e.printStackTrace();
            }
        }

        return this;
    }

    public ViewHelper setPadding(int viewId, int start, int top, int end, int bottom) {
        View view = this.findViewById(viewId);
        view.setPadding(start, top, end, bottom);
        return this;
    }

    /**
     * Set icon on right of the text
     */
    public ViewHelper setRightDrawable(int viewId, int drawableResId) {
        // Like setBottomDrawable, this clears the other three sides; only the right one may be
        // set.
        View view = this.findViewById(viewId);
        if (view instanceof TextView) {
            try {
                ((TextView) view).setCompoundDrawablesWithIntrinsicBounds(null, null, drawableResId > 0 ? ContextCompat.getDrawable(this.context, drawableResId) : null, null);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }

        return this;
    }

    public ViewHelper setPaddingBottom(int viewId, int bottom) {
        View view = this.findViewById(viewId);
        // Rebuilds all four sides, reusing the current values for the three that do not change.
        // For example, padding 8, 8, 8, 8 with bottom 20 becomes 8, 8, 8, 20.
        view.setPadding(view.getPaddingStart(), view.getPaddingTop(), view.getPaddingEnd(), bottom);
        return this;
    }

    /**
     * Set icon on left of the text
     */
    public ViewHelper setLeftDrawable(int viewId, int drawableResId) {
        // Clears the top, right and bottom drawables while setting or clearing the left one.
        View view = this.findViewById(viewId);
        if (view instanceof TextView) {
            try {
                ((TextView) view).setCompoundDrawablesWithIntrinsicBounds(drawableResId > 0 ? ContextCompat.getDrawable(this.context, drawableResId) : null, null, null, null);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }

        return this;
    }

    public ViewHelper setPaddingEnd(int viewId, int end) {
        View view = this.findViewById(viewId);
        // Same read-back pattern as setPaddingBottom, replacing only the end value.
        view.setPadding(view.getPaddingStart(), view.getPaddingTop(), end, view.getPaddingBottom());
        return this;
    }

    /**
     * Set icon on top of the text
     */
    public ViewHelper setTopDrawable(int viewId, int drawableResId) {
        // Clears the left, right and bottom drawables while setting or clearing the top one.
        View view = this.findViewById(viewId);
        if (view instanceof TextView) {
            try {
                ((TextView) view).setCompoundDrawablesWithIntrinsicBounds(null, drawableResId > 0 ? ContextCompat.getDrawable(this.context, drawableResId) : null, null, null);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }

        return this;
    }

    public ViewHelper setPaddingStart(int viewId, int start) {
        View view = this.findViewById(viewId);
        // Same read-back pattern, replacing only the start value.
        view.setPadding(start, view.getPaddingTop(), view.getPaddingEnd(), view.getPaddingBottom());
        return this;
    }

    /**
     * Bottom edge relative to the parent; it is 0 before layout.
     */
    public int getBottom(int viewId) {
        return this.findViewById(viewId).getBottom();
    }

    public ViewHelper setPaddingTop(int viewId, int top) {
        View view = this.findViewById(viewId);
        // Same read-back pattern, replacing only the top value.
        view.setPadding(view.getPaddingStart(), top, view.getPaddingEnd(), view.getPaddingBottom());
        return this;
    }

    /**
     * Returns the view's height, measuring it unconstrained when it has not been laid out yet.
     */
    public int getHeight(int viewId) {
        View view = this.findViewById(viewId);
        // The value is 0 both before the first layout and for a view laid out with zero height,
        // and either case falls through to measuring.
        int height = view.getHeight();
        if (height <= 0) {
            // Size 0 with mode 0 is MeasureSpec.UNSPECIFIED, letting the view report its natural
            // size with no limit from the parent.
            int measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
            // Measuring both axes overwrites the view's measured size until the next layout pass.
            // The result is the content size, which can differ from what the parent later gives,
            // as for match_parent views.
            view.measure(measureSpec, measureSpec);
            height = view.getMeasuredHeight();
        }

        return height;
    }

    /**
     * ProgressBar clamps the value into its 0 to max range.
     */
    public ViewHelper setProgress(int viewId, int progress) {
        ProgressBar progressBar = (ProgressBar) this.findViewById(viewId);
        progressBar.setProgress(progress);
        return this;
    }

    public ViewHelper setProgressAndMax(int viewId, int progress, int max) {
        ProgressBar progressBar = (ProgressBar) this.findViewById(viewId);
        // Max must be set before progress. With an old max of 100, setting progress 150 first
        // would clamp it to 100, and raising max to 200 afterwards would leave 100 instead of 150.
        progressBar.setMax(max);
        progressBar.setProgress(progress);
        return this;
    }

    public ViewHelper setProgressDrawable(int viewId, int drawableResId) {
        ProgressBar progressBar = (ProgressBar) this.findViewById(viewId);
        progressBar.setProgressDrawable(ContextCompat.getDrawable(this.context, drawableResId));
        return this;
    }

    public ViewHelper setRating(int viewId, float rating) {
        RatingBar ratingBar = (RatingBar) this.findViewById(viewId);
        ratingBar.setRating(rating);
        return this;
    }

    /**
     * View.setTag(int, Object) requires the key to be a resource id declared by the app; other
     * keys throw IllegalArgumentException.
     */
    public ViewHelper setTagWithKey(int viewId, int key, Object tag) {
        View view = this.findViewById(viewId);
        view.setTag(key, tag);
        return this;
    }

    public ViewHelper setTag(int viewId, Object tag) {
        View view = this.findViewById(viewId);
        view.setTag(tag);
        return this;
    }

    public ViewHelper setText(int viewId, String text) {
        // Null text returns before any lookup, leaving the view unchanged; pass "" to clear it.
        if (text == null) {
            return this;
        } else {
            TextView textView = (TextView) this.findViewById(viewId);
            // The selection below uses the length read back from the view, so with text "abc" the
            // cursor lands at 3. Empty text skips the move.
            textView.setText(text);
            // Move the cursor of an edit field to the end of the new text
            if (!TextUtils.isEmpty(text) && textView instanceof EditText) {
                ((EditText) textView).setSelection(textView.getText().toString().length());
            }

            return this;
        }
    }

    public String getText(int viewId) {
        TextView textView = (TextView) this.findViewById(viewId);
        // Leading and trailing whitespace is removed, so "  hi " comes back as "hi" and
        // whitespace-only text as "".
        return textView.getText().toString().trim();
    }

    public long getLineCount(int viewId) {
        Object view = this.findViewById(viewId);
        // A view that is not a TextView yields 0, as does a TextView that has no layout yet, since
        // its line count comes from that layout.
        return view instanceof TextView ? (long) ((TextView) view).getLineCount() : 0L;
    }

    /**
     * Expects a packed ARGB color value; for a color resource id use setTextColorResource.
     */
    public ViewHelper setTextColor(int viewId, int color) {
        TextView textView = (TextView) this.findViewById(viewId);
        textView.setTextColor(color);
        return this;
    }

    public ViewHelper setTextColorResource(int viewId, int colorResId) {
        TextView textView = (TextView) this.findViewById(viewId);
        textView.setTextColor(ContextCompat.getColor(this.context, colorResId));
        return this;
    }

    public ViewHelper setTextResource(int viewId, int textResId) {
        TextView textView = (TextView) this.findViewById(viewId);
        textView.setText(textResId);
        return this;
    }

    /**
     * The size is whole sp, so 14 scales with the user's font size setting.
     */
    public ViewHelper setTextSize(int viewId, int size) {
        View view = this.findViewById(viewId);
        if (view instanceof TextView) {
            // unit 2 is scaled pixels (sp)
            ((TextView) view).setTextSize(2, (float) size);
        }

        return this;
    }

    public ViewHelper setTranslationX(int viewId, float translationX) {
        View view = this.findViewById(viewId);
        view.setTranslationX(translationX);
        return this;
    }

    /**
     * Shows the view or hides it without keeping its space.
     */
    public ViewHelper setVisible(int viewId, boolean visible) {
        View view = this.findViewById(viewId);
        if (view != null) {
            // 0 and 8 are View.VISIBLE and View.GONE. This is the only setter here that checks the
            // found view for null before using it.
            view.setVisibility(visible ? 0 : 8);
        }

        return this;
    }

    /**
     * Shows the view or hides it while keeping its space.
     */
    public ViewHelper setInvisible(int viewId, boolean visible) {
        View view = this.findViewById(viewId);
        // 4 is View.INVISIBLE: the view is not drawn but still takes up its space in layout.
        view.setVisibility(visible ? 0 : 4);
        return this;
    }

    public ViewHelper setWidth(int viewId, int width) {
        View view = this.findViewById(viewId);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = width;
        view.setLayoutParams(layoutParams);
        return this;
    }

    /**
     * Sets both dimensions with one layout request instead of two.
     */
    public ViewHelper setSize(int viewId, int width, int height) {
        View view = this.findViewById(viewId);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
        return this;
    }

    public ViewHelper setScaleType(int viewId, ImageView.ScaleType scaleType) {
        ImageView imageView = (ImageView) this.findViewById(viewId);
        imageView.setScaleType(scaleType);
        return this;
    }

    public ViewHelper setStrikeThrough(int viewId, boolean strikeThrough) {
        TextView textView = (TextView) this.findViewById(viewId);
        // 16 is the strike-through paint flag
        if (strikeThrough) {
            // OR sets only that bit, and setting it when already present changes nothing.
            textView.setPaintFlags(textView.getPaintFlags() | 16);
        } else {
            // -17 is the bitwise complement of 16, so only that bit is cleared. For example, flags
            // 17 (16 | 1) become 1.
            textView.setPaintFlags(textView.getPaintFlags() & -17);
        }

        return this;
    }

    /**
     * Returns the view's width, measuring it unconstrained when it has not been laid out yet.
     */
    public int getWidth(int viewId) {
        View view = this.findViewById(viewId);
        // Same fallback as getHeight: 0 triggers an unconstrained measure of both axes.
        int width = view.getWidth();
        if (width <= 0) {
            int measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
            view.measure(measureSpec, measureSpec);
            width = view.getMeasuredWidth();
        }

        return width;
    }

    /**
     * getX is left plus translationX, so it reflects values set by setTranslationX.
     */
    public float getX(int viewId) {
        return this.findViewById(viewId).getX();
    }

    public float getY(int viewId) {
        return this.findViewById(viewId).getY();
    }

    public boolean isChecked(int viewId) {
        return ((CheckBox) this.findView(viewId)).isChecked();
    }

    /**
     * True only for VISIBLE; INVISIBLE and GONE both give false, and hidden ancestors are not
     * considered.
     */
    public boolean isVisible(int viewId) {
        View view = this.findViewById(viewId);
        return view.getVisibility() == 0;
    }

    public void performClick(int viewId) {
        // performClick calls the listener set by setOnClick synchronously on the calling thread.
        View view = this.findViewById(viewId);
        view.performClick();
    }

    public void post(int viewId, Runnable runnable) {
        // View.post queues the runnable for the view's UI thread, after work already queued, such
        // as a pending layout pass.
        this.findView(viewId).post(runnable);
    }

    /**
     * The lookup path for every method. It searches rootView and its descendants and returns null
     * when no view in that subtree has the id. The unchecked generic return lets callers assign
     * the result without a cast.
     */
    public final <T extends View> T findViewById(int viewId) {
        return this.rootView.findViewById(viewId);
    }
}
