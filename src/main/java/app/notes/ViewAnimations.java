/*
 * Static helpers that start property animations on a View, covering alpha, rotation, scale,
 * translation, height and top margin, and return the animator where the caller may need to cancel
 * or chain it. Most take varargs values passed straight to ObjectAnimator.ofFloat as keyframes, so
 * a single value animates from the property's current value and several are passed through in
 * order. Several helpers adapt the platform AnimatorListener to the two-method AnimationCallback,
 * forwarding only start and end. The height and margin helpers instead detect start and end from
 * the animated value inside an update listener.
 */
package app.notes;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

public class ViewAnimations {

    /**
     * With isRepeat the alpha swings back and forth forever, each pass lasting duration, so the
     * callback's end arrives only if the animator is ended or cancelled from elsewhere.
     */
    public static void animateAlphaRepeat(View view, int duration, final AnimationCallback callback, boolean isRepeat, float... values) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", values);
        animator.addListener(new AnimatorListener() {

            @Override
            public void onAnimationStart(@NonNull Animator animation) {
                if (null != callback) callback.onAnimationStart(animation);
            }

            // Repeats are not forwarded; the callback sees start once, not once per cycle.
            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                if (null != callback) callback.onAnimationEnd(animation);
            }

            // Cancel is not forwarded separately, but the platform calls onAnimationEnd after a
            // cancel, so the callback still gets its end.
            @Override
            public void onAnimationCancel(@NonNull Animator animation) {
            }
        });
        if (isRepeat) {
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.REVERSE);
        }
        // Setting the duration on the set applies it to the single child, so duration is the
        // length of one pass.
        AnimatorSet set = new AnimatorSet();
        set.play(animator);
        set.setDuration(duration);
        set.start();
    }

    /**
     * Same listener forwarding as animateAlphaRepeat, but runs once; passing one value fades from
     * the current alpha to it.
     */
    public static void animateAlpha(View view, int duration, final AnimationCallback callback, float... values) {
        Animator animator = ObjectAnimator.ofFloat(view, "alpha", values);
        animator.addListener(new AnimatorListener() {

            @Override
            public void onAnimationStart(@NonNull Animator animation) {
                if (callback != null) callback.onAnimationStart(animation);
            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                if (callback != null) callback.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {
            }
        });
        AnimatorSet set = new AnimatorSet();
        set.play(animator);
        set.setDuration(duration);
        set.start();
    }

    public static void fadeOut(View view, int duration, final AnimationCallback callback) {
        // Always starts at fully opaque, so a view at alpha 0.5 first jumps to 1 before fading.
        animateAlpha(view, duration, callback, 1f, 0f);
    }

    public static void fadeIn(View view, int duration, final AnimationCallback callback) {
        // Always starts fully transparent, so a visible view blinks out before fading in.
        animateAlpha(view, duration, callback, 0f, 1f);
    }


    /**
     * start and end bound the alpha while values are translationY keyframes; both run together for
     * duration, and the listener gets the set's events rather than each child's.
     */
    public static AnimatorSet playAlphaAndTranslation(View view, AnimatorListener listener, int duration, float start, float end, float... values) {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", start, end);
        ObjectAnimator translation = ObjectAnimator.ofFloat(view, "translationY", values);
        AnimatorSet set = new AnimatorSet();
        if (listener != null) set.addListener(listener);
        set.play(alpha).with(translation);
        set.setDuration(duration);
        set.start();
        return set;
    }


    /**
     * values are degrees; a single value turns from the current rotation to it.
     */
    public static ObjectAnimator rotate(View view, int duration, float... values) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", values);
        animator.setDuration(duration);
        animator.start();
        return animator;
    }

    /**
     * repeatCount counts extra passes, so 2 gives three turns and ValueAnimator.INFINITE spins
     * until cancelled; the linear interpolator keeps the speed constant so passes join without
     * easing.
     */
    public static ObjectAnimator rotateRepeat(View view, int duration, int repeatCount, float... values) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", values);
        animator.setDuration(duration);
        animator.setRepeatCount(repeatCount);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
        return animator;
    }

    /**
     * The pivot comes from the current size, so a view not yet laid out (0 by 0) scales about its
     * top-left corner; the pivot stays set after the animation.
     */
    public static AnimatorSet scaleFromCenter(View view, AnimatorListener listener, int duration, float... values) {
        view.setPivotX(view.getWidth() / 2.0f);
        view.setPivotY(view.getHeight() / 2.0f);
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", values);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", values);
        AnimatorSet set = new AnimatorSet();
        set.play(animatorX).with(animatorY);
        if (listener != null) set.addListener(listener);
        set.setDuration(duration);
        set.start();
        return set;
    }

    /**
     * Pivot at the top edge, so the view grows or shrinks downward from its top.
     */
    public static ObjectAnimator scaleYFromTop(View view, int duration, float... values) {
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", values);
        view.setPivotX(view.getWidth() / 2.0f);
        view.setPivotY(0);
        animatorY.setDuration(duration);
        animatorY.start();
        return animatorY;
    }

    /**
     * Like translateX but forwards start and end to callback; repeat and cancel events are not
     * forwarded.
     */
    public static void translateXWithListener(View view, int duration, final ViewAnimations.AnimationCallback callback, float... values) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", values);
        animator.addListener(new AnimatorListener() {

            @Override
            public void onAnimationStart(@NonNull Animator animation) {
                if (callback != null) callback.onAnimationStart(animation);
            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                if (callback != null) callback.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {
            }
        });
        animator.setDuration(duration);
        animator.start();
    }

    public static void translateX(View view, int duration, float... values) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", values);
        animator.setDuration(duration);
        animator.start();
    }

    /**
     * Unlike animateAlphaRepeat the duration is set on the animator itself; with repeat it
     * oscillates forever in reverse mode, and the returned animator is the handle for stopping it.
     */
    public static ObjectAnimator translateYRepeat(View view, int duration, boolean repeat, final ViewAnimations.AnimationCallback callback, float... values) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", values);
        animator.addListener(new AnimatorListener() {

            @Override
            public void onAnimationStart(@NonNull Animator animation) {
                if (callback != null) callback.onAnimationStart(animation);
            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                if (callback != null) callback.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {
            }
        });
        animator.setDuration(duration);
        if (repeat) {
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.REVERSE);
        }
        animator.start();
        return animator;
    }

    /**
     * Vertical counterpart of translateXWithListener with the same forwarding.
     */
    public static void translateYWithListener(View view, int duration, final ViewAnimations.AnimationCallback callback, float... values) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", values);
        animator.addListener(new AnimatorListener() {

            @Override
            public void onAnimationStart(@NonNull Animator animation) {
                if (callback != null) callback.onAnimationStart(animation);
            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                if (callback != null) callback.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationCancel(@NonNull Animator animation) {
            }
        });
        animator.setDuration(duration);
        animator.start();
    }

    public static void translateY(View view, int duration, float... values) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", values);
        animator.setDuration(duration);
        animator.start();
    }

    /**
     * Animates the view's layout height from start to end in pixels; a start of 0 is raised to 1,
     * and finalStart keeps that adjusted value for the start check.
     */
    public static ValueAnimator expandHeight(final View view, int duration, final ViewAnimations.AnimationCallback callback, int start, final int end) {
        if (start == 0) start = 1;
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        final int finalStart = start;
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            // Per-listener flag so start is reported once even if several frames land on the start
            // value.
            public boolean started = false;

            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams params = view.getLayoutParams();
                // Writing only when the height changes avoids a layout request for frames that
                // repeat a value.
                if (params.height != value) {
                    params.height = value;
                    view.setLayoutParams(params);
                }
                // Start and end come from the animated value, not animator events: start fires on
                // the first frame equal to finalStart, and end fires on every frame equal to end,
                // so a range of 100 to 0 can report end on more than one late frame as values
                // truncate to 0.
                if (value == finalStart && callback != null && !started) {
                    started = true;
                    callback.onAnimationStart(valueAnimator);
                } else if (value == end && callback != null) {
                    callback.onAnimationEnd(valueAnimator);
                }
            }
        });
        animator.setDuration(duration);
        animator.start();
        return animator;
    }

    /**
     * Animates an int from start to end, but each frame writes the value to the view's top margin
     * through applyTopMargin rather than to its height.
     */
    public static ValueAnimator animateHeight(final View view, int duration, final ViewAnimations.AnimationCallback animationListener, final int start, final int end) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);
        // One-element array so the anonymous callback can flip the flag; it makes start fire once
        // while end is forwarded every time.
        final boolean[] started = {false};
        final ViewAnimations.AnimationCallback onceListener = animationListener == null ? null : new ViewAnimations.AnimationCallback() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (!started[0]) {
                    started[0] = true;
                    animationListener.onAnimationStart(animation);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animationListener.onAnimationEnd(animation);
            }
        };
        // onceListener is null when no callback was given, so applyTopMargin skips both
        // notifications.
        valueAnimator.addUpdateListener(valueAnimator1 -> applyTopMargin(start, onceListener, view, end, valueAnimator1));
        valueAnimator.setDuration(duration);
        valueAnimator.start();
        return valueAnimator;
    }

    /**
     * Runs once per frame: start is reported before the params change, and end after
     * setLayoutParams, so the end callback sees the final margin applied. Called directly, start
     * fires on every frame equal to start.
     */
    public static void applyTopMargin(int start, ViewAnimations.AnimationCallback animationListener, View view, int end, ValueAnimator valueAnimator) {
        int value = (int) valueAnimator.getAnimatedValue(); //获取改变之后的值
        if (value == start && animationListener != null)
            animationListener.onAnimationStart(valueAnimator);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // For params without margins, nothing changes but the params are still set again, which
        // requests a layout.
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).topMargin = value;
        }
        view.setLayoutParams(params);
        if (value == end && animationListener != null)
            animationListener.onAnimationEnd(valueAnimator);
    }

    /**
     * Start and end receive the underlying animator, which is a ValueAnimator for the height and
     * margin helpers.
     */
    public interface AnimationCallback {
        void onAnimationStart(Animator animation);

        void onAnimationEnd(Animator animation);
    }
}
