/*
 * Reads the action bar, status bar and navigation bar heights once from the activity and uses them
 * for several layout jobs. It slides a view vertically in or out by one action-bar height and adds
 * or removes a navigation-bar-sized right inset. It also sizes a header to the status-bar height
 * and sets system UI flags on the window's decor view. Insets go into the right margin when the
 * parent is a LinearLayout or RelativeLayout, and into right padding otherwise.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.R;

/**
 * The type Toolbar slider.
 */
public class ToolbarSlider {

	public Activity activity;

	public final int actionBarHeight;

	public final int statusBarHeight;

	public final int navBarHeight;

	/**
	 * Instantiates a new Toolbar slider.
	 *
	 * @param activity the activity
	 */
	public ToolbarSlider(Activity activity) {
		this.activity = activity;
		// The fields are final, so these heights stay fixed for the slider's lifetime.
		this.actionBarHeight = activity.getResources().getDimensionPixelOffset(R.dimen.abc_action_bar_default_height_material);
		this.statusBarHeight = GarveNexUtils.getStatusBarHeight(activity);
		this.navBarHeight = GarveNexUtils.getNavigationBarHeight(activity);

	}

	public final void addLinearRightMargin(View v, int addMargin) {
		LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) v.getLayoutParams();
		// Changes the params object in place and does not ask the view to lay out again. The cast
		// throws if the view's params are of another type.
		linearLayoutParams.rightMargin += addMargin;
	}

	public final void addRelativeRightMargin(View v, int addMargin) {
		RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
		relativeLayoutParams.rightMargin += addMargin;

	}

	public final void addRightInset(View v, int inset) {
		// The parent type decides where the inset goes: the margin for the two layout types whose
		// params are cast, and right padding for any other parent or for no parent.
		if (v.getParent() != null && v.getParent() instanceof LinearLayout) {
			addLinearRightMargin(v, inset);
		} else if (v.getParent() != null && v.getParent() instanceof RelativeLayout) {
			addRelativeRightMargin(v, inset);
		} else {
			int rightInset = v.getPaddingRight();
			v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), rightInset + inset, v.getPaddingBottom());
		}
	}

	public final int getLinearRightMargin(View v) {
		LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) v.getLayoutParams();

		return linearLayoutParams.rightMargin;
	}

	/**
	 * Slide in animation.
	 *
	 * @param v the v
	 * @return the animation
	 */
	public Animation slideIn(final View v) {
		// Starts one action-bar height above the resting position and ends at 0; with a 56px bar
		// the view moves from -56 to 0.
		return createSlideAnimation(-actionBarHeight, 0, true, v);
	}

	/**
	 * Slide out animation.
	 *
	 * @param v the v
	 * @return the animation
	 */
	public Animation slideOut(final View v) {
		return createSlideAnimation(0, -actionBarHeight, false, v);
	}

	public final int getRelativeRightMargin(View v) {
		RelativeLayout.LayoutParams relativeLayoutParams = (RelativeLayout.LayoutParams) v.getLayoutParams();

		return relativeLayoutParams.rightMargin;
	}

	/**
	 * Create slide animation animation.
	 *
	 * @param fromY      the from y
	 * @param toY        the to y
	 * @param slidingIn  the sliding in
	 * @param controlled the controlled
	 * @return the animation
	 */
	public Animation createSlideAnimation(float fromY, float toY, final boolean slidingIn,
			final View controlled) {
		TranslateAnimation slideAnimation = new TranslateAnimation(0, 0, fromY, toY);
		slideAnimation.setDuration(300);
		// Keeps the view at its final offset after the animation ends instead of letting it snap
		// back.
		slideAnimation.setFillAfter(true);
		slideAnimation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				// Slide-in shows the view at the start so it is visible while it travels, and
				// slide-out hides it only at the end so it stays visible until it has left.
				if (slidingIn) {
					controlled.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if (!slidingIn) {
					controlled.setVisibility(View.GONE);
				}
			}
		});

		return slideAnimation;
	}

	/**
	 * Apply immersive flags.
	 */
	public void applyImmersiveFlags() {
		View view = activity.getWindow().getDecorView();
		int systemUIvisibilityAndroidVersions =
				View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
						| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
						| View.SYSTEM_UI_FLAG_FULLSCREEN;
		// The navigation bar is only hidden where there is one (or on an emulator)
		if (GarveNexUtils.hasNavigationBar(activity.getResources()) || GarveNexUtils
						.isEmulator()) {
			// Adds the hide-navigation flag only in this case; otherwise only the layout and
			// fullscreen flags are applied.
			systemUIvisibilityAndroidVersions = systemUIvisibilityAndroidVersions | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
		}
		view.setSystemUiVisibility(systemUIvisibilityAndroidVersions);
	}

	public final boolean isRightMarginAtLeastNavBar(View view) {
		if (view == null || view.getParent() == null) {
			return false;
		}
		// Stays 0 for parents of neither layout type, so such views return true only when
		// navBarHeight is 0 or less.
		int marginCheck = 0;
		if (view.getParent() != null && view.getParent() instanceof LinearLayout) {
			marginCheck = getLinearRightMargin(view);
		} else if (view.getParent() != null && view.getParent() instanceof RelativeLayout) {
			marginCheck = getRelativeRightMargin(view);
		}

		return marginCheck >= navBarHeight;
	}

	/**
	 * Remove right inset.
	 *
	 * @param view the view
	 */
	public void removeRightInset(View view) {
		if (view.getParent() != null && view.getParent() instanceof LinearLayout) {
			if (isRightMarginAtLeastNavBar(view)) {
				addLinearRightMargin(view, -navBarHeight);
			}
		} else if (view.getParent() != null && view.getParent() instanceof RelativeLayout) {
			if (isRightMarginAtLeastNavBar(view)) {
				addRelativeRightMargin(view, -navBarHeight);
			}
		} else {
			// Subtracts only when at least a full nav-bar height of padding exists, so the padding
			// does not go negative; with a 48px bar and 60px padding it becomes 12px. The parent
			// is neither layout type here, so addRightInset reaches its padding branch.
			if (view.getPaddingRight() >= navBarHeight) {
				addRightInset(view, -navBarHeight);
			}
		}
	}

	/**
	 * Add nav bar inset.
	 *
	 * @param view the view
	 */
	public void addNavBarInset(View view) {
		addRightInset(view, navBarHeight);
	}

	/**
	 * Sets full width header.
	 *
	 * @param header the header
	 */
	public void setFullWidthHeader(View header) {

		// Replaces the header's params with new ones that match the parent's width and the
		// status-bar height, so any earlier margins or weight are dropped.
		if (header != null && header.getParent() instanceof LinearLayout) {
			header.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight));
		}
	}

	/**
	 * Sets layout fullscreen.
	 */
	public void setLayoutFullscreen() {
		// Unlike applyImmersiveFlags, this sets only the layout flags: content is laid out behind
		// the bars while the bars stay visible.
		int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
		activity.getWindow().getDecorView().setSystemUiVisibility(uiOptions);
	}
}
