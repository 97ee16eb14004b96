/*
 * Base class for full-screen transparent popups that slide a sheet in from the bottom or top over
 * a background layer. The constructor calls initViews, where subclasses build their views, and
 * setAnimationStyle, where they may pick animation resources. Subclasses then register the sheet
 * with bindContainView and tap-through areas with addDismissView. Both show methods darken the
 * navigation bar icons when requested and then call slideInView. Dismissal runs in two passes:
 * dismiss first plays the exit animation, whose end calls onDismissed and then dismiss again to
 * close the window.
 */
package app.popup2;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.AnimRes;

import net.evmedor.androidbaseconfig.R;

import androidx.core.content.ContextCompat;

import app.notes.ViewAnimations;
import app.ui2.ScreenUtil;
import app.ui2.ThemeConfig;
import app.ui2.ThrottleGuard;
import app.ui2.AppManager;

public abstract class BaseBottomDialog extends PopupWindow {
	public Context context;
	/**
	 * Same ThrottleGuard instance as clickGuard, so both names reach one shared guard.
	 */
	public ThrottleGuard helper;
	public Animation enterAnimation;
	public Animation exitAnimation;
	/**
	 * The animated view. bindContainView sets it to the sheet only when contentView exists, so
	 * without a background nothing animates.
	 */
	public View animView;
	/**
	 * Its visibility marks the popup as shown; dismiss runs the exit animation first only while it
	 * is VISIBLE.
	 */
	public View contentView;
	/** 动画资源，取值 R.anim.* */
	@AnimRes public int enterAnimRes = R.anim.pop_bottom_enter;
	@AnimRes public int exitAnimRes = R.anim.pop_bottom_exit;
	/** 为 true 时从底部滑入，否则从顶部滑入 */
	public boolean slideFromBottom = true;
	/** 是否透过药丸呈现，为 false 则不穿透，药丸部分空白 */
	public boolean ignoreNavigationBar = false;
	/** 显示时是否将导航栏图标变为深色 */
	public boolean darkStatusBar;
	/** 是否自动决定 darkStatusBar */
	public boolean autoDarkStatusBar = true;
	/**
	 * Last state actually applied by setStatusBarDark, which lets repeated calls be skipped.
	 */
	public boolean isDarkStatusBar;// 当前导航栏图标是否为深色
	/**
	 * True while a navigation bar height is added to a view. It stops the add methods from
	 * doubling the height and lets subtractNavBarPadding undo it once.
	 */
	public boolean bottomPaddingApplied;
	public ThrottleGuard clickGuard;
	/** The sheet that slides in and out. */
	public View containView;
	/** The dimmed layer behind the sheet. */
	public View backgroundView;
	public View background;
	/** Slide the sheet by its measured height; false uses the enter and exit animation resources. */
	public boolean animEnabled = true;
	/** Animations of a second panel that slides in over the sheet. */
	@AnimRes public int slideInAnimRes = R.anim.slide_right_in;
	@AnimRes public int slideOutAnimRes = R.anim.slide_right_out;
	/** Taps outside these views dismiss the popup. */
	public final List<View> dismissOutsideViews = new ArrayList<>();

	public BaseBottomDialog(Context context) {
		super(context);
		this.context = context;
		this.helper = new ThrottleGuard();
		this.clickGuard = this.helper;
		// Runs before any subclass field initializers, so subclass fields read in initViews still
		// hold their default values.
		initViews();
		setFocusable(true);
		setOutsideTouchable(false);// 点外部是否吃掉事件
		setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, com.dorrivo.notes.R.color.transparent)));
		// Reads ignoreNavigationBar as it stands during construction; changing the field later
		// does not re-apply clipping.
		setClippingEnabled(ignoreNavigationBar);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		// Runs before initAnimations, so overrides of the animation resource fields are the ones
		// that get loaded.
		setAnimationStyle();
		initAnimations(context);
		// Every touch on the popup passes through onOutsideTouch before reaching its views.
		setTouchInterceptor(this::onOutsideTouch);
	}

	public final void setStatusBarDark(boolean dark) {

		if (dark == isDarkStatusBar) {
			return; // 已经是目标状态，不重复设置
		}

		try {
			// The light navigation bar flag, which gives dark bar icons, exists from API 26. Below
			// that level nothing changes and isDarkStatusBar stays false.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				// A non-Activity context throws here. The exception is caught below and the state
				// is left unchanged.
				Activity activity = (Activity) context;
				Window window = activity.getWindow();
				if (window != null) {
					int flags;
					if (dark) {
						// 加上 SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
						flags = window.getDecorView().getSystemUiVisibility()
								| View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
					} else {
						// 去掉 SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
						flags = window.getDecorView().getSystemUiVisibility()
								& ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
					}
					window.getDecorView().setSystemUiVisibility(flags);
					isDarkStatusBar = dark;
				}
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	public void initViews() {}

	public void initAnimations(Context context) {
		enterAnimation = AnimationUtils.loadAnimation(context, enterAnimRes);
		exitAnimation = AnimationUtils.loadAnimation(context, exitAnimRes);

		enterAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {}

			@Override
			public void onAnimationEnd(Animation animation) {
				if (contentView != null) {
					contentView.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {}
		});

		exitAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				// Hides the layer as the exit begins, so the second dismiss call takes the closing
				// branch.
				if (contentView != null) {
					contentView.setVisibility(View.GONE);
				}
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// onDismissed runs only on this animated path, just before the window closes.
				onDismissed();
				dismiss();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {}
		});
	}

	@Override
	public void dismiss() {
		// When the layer is visible, the first call only starts the exit animation; its end
		// listener calls dismiss again, which then closes the window.
		if (animView != null && exitAnimation != null
				&& contentView != null && contentView.getVisibility() == View.VISIBLE) {
			animView.startAnimation(exitAnimation);
		} else {
			super.dismiss();

			// Restores light bar icons only if this popup darkened them.
			if (darkStatusBar && isDarkStatusBar) {
				// 恢复导航栏图标颜色
				setStatusBarDark(false);
			}

			if (contentView != null) {
				contentView.setVisibility(View.GONE);
			}
		}
	}

	public void onDismissed() {}

	/** 移除导航栏预留的 padding */
	public void subtractNavBarPadding(View view) {
		if (!bottomPaddingApplied) {
			return;
		}
		if (!ignoreNavigationBar) {
			// For example, with a 48 px bar, a bottom padding of 64 goes back to 16. With
			// ignoreNavigationBar set or no bar present, nothing changes and the flag stays set.
			int n = ScreenUtil.getNavigationBarHeight(((Activity) context));
			if (n > 0) {
				view.setPadding(view.getPaddingStart(), view.getPaddingTop(),
						view.getPaddingEnd(), view.getPaddingBottom() - n);

				if (autoDarkStatusBar) {
					darkStatusBar = true;
				}
				bottomPaddingApplied = false;
			}
		}
	}

	public void playEnterAnimation() {
		if (enterAnimation != null && animView != null) {
			// Overshoot tension 1.05 gives a slight bounce past the end position.
			enterAnimation.setInterpolator(new OvershootInterpolator(1.05f));
			// Posted so the offset reads the view's height on a later UI-thread turn rather than
			// now.
			animView.post(this::applyBottomOffset);
		}
	}

	/** 底部外边距加上导航栏的高度 */
	public void addNavBarMargin(View view) {
		if (bottomPaddingApplied) {
			return;
		}
		if (!ignoreNavigationBar) {
			int n = ScreenUtil.getNavigationBarHeight(((Activity) context));
			if (n > 0) {
				ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
				// Adds the bar height to the existing margin. The layout params must be margin
				// params, or the cast fails.
				lp.bottomMargin += n;
				view.setLayoutParams(lp);

				if (autoDarkStatusBar) {
					darkStatusBar = true;
				}
				bottomPaddingApplied = true;
			}
		}
	}

	/** 底部添加导航栏的增量，避免在安全区下面显示 */
	public void addNavBarPadding(View view) {
		if (bottomPaddingApplied) {
			return;
		}
		if (!ignoreNavigationBar) {
			int n = ScreenUtil.getNavigationBarHeight(((Activity) context));
			if (n > 0) {
				// For example, a bottom padding of 16 with a 48 px bar becomes 64 and sets the
				// flag, so a second call adds nothing.
				view.setPadding(view.getPaddingStart(), view.getPaddingTop(),
						view.getPaddingEnd(), view.getPaddingBottom() + n);

				if (autoDarkStatusBar) {
					// With autoDarkStatusBar on, lifting the view above the bar also requests dark
					// bar icons on the next show.
					darkStatusBar = true;
				}
				bottomPaddingApplied = true;
			}
		}
	}

	/** Sets the anim resources (and animEnabled) before they are loaded; called from the constructor. */
	public void setAnimationStyle() {}

	/**
	 * Makes view the sheet that slides in and out, lifted above the navigation bar; the dimmed
	 * background (set before) is hidden while the sheet leaves. Without a background the sheet
	 * shows and hides without sliding.
	 */
	public void bindContainView(View view) {
		containView = view;
		if (contentView == null) {
			// A contentView that is already set is kept; otherwise backgroundView is preferred
			// over background.
			contentView = backgroundView != null ? backgroundView : background;
		}
		animView = contentView != null ? view : null;
		// Guarded by bottomPaddingApplied, so binding a second view adds no padding to it.
		addNavBarPadding(view);
	}

	public void setContainerView(View view) {
		bindContainView(view);
	}

	public void initContainer(View view) {
		bindContainView(view);
	}

	/** Taps outside view (and the other views added here) dismiss the popup. */
	public void addDismissView(View view) {
		// Null and repeated views are ignored.
		if (view != null && !dismissOutsideViews.contains(view)) {
			dismissOutsideViews.add(view);
		}
	}

	public void bindDismissView(View view) {
		addDismissView(view);
	}

	private boolean onOutsideTouch(View v, MotionEvent event) {
		// Only a press can trigger a dismiss, and with no registered views this interceptor never
		// dismisses.
		if (event.getAction() != MotionEvent.ACTION_DOWN || dismissOutsideViews.isEmpty()) {
			return false;
		}
		int[] location = new int[2];
		for (View view : dismissOutsideViews) {
			// Views that are not visible are skipped, so a tap over them dismisses.
			if (view.getVisibility() != View.VISIBLE) continue;
			view.getLocationOnScreen(location);
			float x = event.getRawX();
			float y = event.getRawY();
			// Screen-space hit test using raw coordinates. For example, a view at y 800 with
			// height 600 covers y 800 up to 1399.
			if (x >= location[0] && x < location[0] + view.getWidth()
					&& y >= location[1] && y < location[1] + view.getHeight()) {
				return false;
			}
		}
		// The press is outside every visible registered view, so the popup dismisses and the press
		// is consumed.
		dismiss();
		return true;
	}

	public void showAt(View anchorView) {
		showAtBottom(anchorView);
	}

	public void showAtBottom(View anchorView) {
		showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
	}

	/** 在小米分屏模式下按底部导航栏高度偏移显示在底部，否则显示在 ivMore 下方 */
	public void showSmart(View ivRoot, View ivMore) {
		boolean disable = ThemeConfig.isXiaomi() && AppManager.isInMultiWindow(context);
		if (disable) {
			// In this case the bottom offset comes from a dimension resource rather than a
			// measured bar height.
			int offset = context.getResources().getDimensionPixelSize(R.dimen.xiaomi_navigation_bar_height);
			showAtLocation(ivRoot, Gravity.BOTTOM, 0, offset);
		} else {
			showAsDropDown(ivMore);
		}
	}

	public final void slideInView() {
		// Height is 0 until the view is laid out. In that case, or when animEnabled is false, the
		// enter animation resource runs instead.
		int h = animView.getHeight();
		if (h > 0 && animEnabled) {
			int duration = 200;
			// For example, a height of 600 sliding from the bottom starts at 600 and moves to 0 in
			// 200 ms; sliding from the top it starts at -600.
			float start = slideFromBottom ? h : -h;
			float end = 0f;
			ViewAnimations.translateYWithListener(animView, duration,
					new ViewAnimations.AnimationCallback() {

						@Override
						public void onAnimationStart(Animator animator) {}

						@Override
						public void onAnimationEnd(Animator animator) {
							contentView.setVisibility(View.VISIBLE);
						}
					}, start, end);
		} else {
			animView.startAnimation(enterAnimation);
		}
	}

	@Override
	public void showAsDropDown(View anchor, int offX, int offY, int g) {
		// A finishing Activity shows nothing. For other contexts, a null anchor or an
		// already-showing popup is refused.
		if (context instanceof Activity) {
			if (((Activity) context).isFinishing()) {
				return;
			}
		} else {
			if (anchor == null || isShowing()) {
				return;
			}
		}
		super.showAsDropDown(anchor, offX, offY, g);
		if (darkStatusBar) {
			setStatusBarDark(true);
		}

		if (animView != null && enterAnimation != null) {
			this.slideInView();
		} else if (contentView != null) {
			contentView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		if (context instanceof Activity) {
			if (((Activity) context).isFinishing()) {
				return;
			}
		} else {
			if (parent == null || isShowing()) {
				return;
			}
		}
		super.showAtLocation(parent, gravity, x, y);
		if (darkStatusBar) {
			setStatusBarDark(true);
		}

		if (animView != null && enterAnimation != null) {
			this.slideInView();
		} else if (contentView != null) {
			contentView.setVisibility(View.VISIBLE);
		}
	}

	public final void applyBottomOffset() {
		// For example, a height of 500 adds 50 px of bottom padding and shifts the view 50 px
		// further down.
		double dp =	animView.getHeight() * 0.10;
		animView.setPadding(
				animView.getPaddingStart(),
				animView.getPaddingTop(),
				animView.getPaddingEnd(),
				(int) (animView.getPaddingBottom() + dp)
		);

		// 再平移到屏幕外进行动画
		animView.setTranslationY((float) (animView.getTranslationY() + dp));
	}
}
