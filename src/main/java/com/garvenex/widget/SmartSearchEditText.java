/*
 * Hosts a collapsible search field: a LinearLayout whose content view and EditText child trade
 * layout weight when an appended ToggleButton is checked or unchecked. The constructor prepares
 * the weight and fade animations and reads attributes, which build the toggle and, when asked, a
 * back button. Those views are added to the layout only in the first onAttachedToWindow, which
 * also finds the EditText among the XML children and sets the starting weights. Checking the
 * toggle runs openSearch, unchecking runs closeSearch, and a back button click unchecks the
 * toggle. Enter key presses and text changes go to the SearchListener, and the starts of open and
 * close go to the SearchStateListener.
 */
package com.garvenex.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import unnamed.StyleableIds;
import unnamed.GarveNexUtils;
import androidx.core.content.ContextCompat;

public class SmartSearchEditText extends LinearLayout implements CompoundButton.OnCheckedChangeListener,
        View.OnClickListener, View.OnKeyListener, TextWatcher {

    /**
     * The view that shrinks while searching: found through the targetViewId attribute on first
     * attach, or a bare placeholder View outside the layout when that attribute is absent.
     */
    public View contentView;
    public int targetViewId;
    public ToggleButton searchToggle;
    public ImageView backButton;
    public SearchListener searchListener;
    /**
     * Notified when an open or close animation starts.
     */
    public SearchStateListener stateListener;
    /**
     * Receives the close animation's start, repeat and end callbacks; open animations are not
     * forwarded to it.
     */
    public Animation.AnimationListener closeAnimListener;

    public LinearLayout.LayoutParams toggleLayoutParams;
    public LinearLayout.LayoutParams backLayoutParams;
    public EditText editText;
    /**
     * Shared instances reused on every open and close; animateView retargets them, and the animate
     * methods replace their listener each time.
     */
    public WeightAnimation showAnimation;
    public WeightAnimation hideAnimation;
    public AlphaAnimation fadeInAnimation;

    public Drawable toggleDrawable;
    /**
     * Guards onAttachedToWindow so the back button and toggle are added only once, since adding a
     * view that already has a parent throws.
     */
    public boolean initialized;
    public boolean initiallyChecked;
    /**
     * When true, closing clears the query text, but only if the EditText still has focus when the
     * close animation ends.
     */
    public boolean clearWhenClosed;
    public boolean showBackButton;
    public Drawable backDrawable;

    public SmartSearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearWhenClosed = false;
        initialized = false;
        initAnimations();
        readAttributes(context, attrs);
    }

    /**
     * Searches the children for the first EditText on first use and caches it; returns null when
     * there is none.
     */
    private EditText getEditText() {
        if (editText == null) {
            editText = findEditText(this);
        }
        return editText;
    }

    /**
     * Puts the content view back to full weight at once at the end of closing; width 0 in the
     * fallback params lets the weight alone set its width.
     */
    public final void expandContentWeight() {
        LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) contentView.getLayoutParams();
        if (contentParams == null) {
            contentParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        }
        contentParams.weight = 1;
        contentView.setLayoutParams(contentParams);
    }

    /**
     * Unchecking fires onCheckedChanged, which starts closeSearch; nothing happens when the toggle
     * is already unchecked.
     */
    public void uncheckToggle() {
        if (searchToggle.isChecked()) {
            searchToggle.setChecked(false);
        }
    }

    public final void animateHide(View animationTarget, Animation.AnimationListener animationListener) {
        hideAnimation.setAnimationListener(animationListener);
        hideAnimation.animateView(animationTarget);
    }

    public final void animateShow(View animationTarget, Animation.AnimationListener animationListener) {
        showAnimation.setAnimationListener(animationListener);
        showAnimation.animateView(animationTarget);
    }

    /**
     * Searches depth first in child order, so the first EditText found wins, even when it is
     * nested inside another ViewGroup.
     */
    public final EditText findEditText(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof EditText) {
                return (EditText) parent.getChildAt(i);
            } else if (child instanceof ViewGroup) {
                EditText editText = findEditText((ViewGroup) child);
                if (editText != null) return editText;
            }
        }
        return null;
    }

    /**
     * True only for a ViewGroup with at least one child; used to skip the fade-in on an empty or
     * plain content view.
     */
    public final boolean hasChildViews(View v) {
        if (v instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) v;
            if (parent.getChildCount() > 0) return true;
            else return false;
        }
        return false;
    }

    /**
     * Hides only direct children; the content view itself stays visible so its weight can still be
     * animated.
     */
    public final void hideContentChildren() {
        if (contentView instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) contentView).getChildCount(); i++) {
                View child = ((ViewGroup) contentView).getChildAt(i);
                if (child != null)
                    child.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Weights animate from 0 to 1 (show) and from 1 to 0 (hide) over 200 ms each, and the fade
     * lasts 600 ms. showBackButton is reset here and then set by readAttributes, which the
     * constructor runs afterwards.
     */
    public final void initAnimations() {
        showAnimation = new WeightAnimation(0, 1);
        showAnimation.setDuration(200);
        hideAnimation = new WeightAnimation(1, 0);
        hideAnimation.setDuration(200);
        fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnimation.setDuration(600);
        showBackButton = false;
    }

    /**
     * Shrinks the EditText from weight 1 to 0. Content children are hidden at the start and shown
     * again at the end, and about 50 ms after the start the back button is hidden and the content
     * weight jumps back to 1 rather than animating.
     */
    public final void closeSearch() {
        animateHide(editText, new Animation.AnimationListener() {
            private void finishClose() {
                if (showBackButton)
                    backButton.setVisibility(GONE);
                expandContentWeight();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (hasChildViews(contentView)) {
                    contentView.startAnimation(fadeInAnimation);
                }
                showContentChildren();
                // The keyboard is hidden only when the EditText still has focus, and clearing the
                // text depends on the same condition, so an unfocused field keeps its query.
                if (editText.hasFocus()) {
                    InputMethodManager inputManager = (InputMethodManager)
                            getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

                    if (inputManager != null) {
                        inputManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                        if (clearWhenClosed) {
                            editText.setText("");
                        }
                    }
                }
                // The toggle was hidden by openSearch; showing it again lets the user reopen the
                // search.
                searchToggle.setVisibility(VISIBLE);
                if (closeAnimListener != null) {
                    closeAnimListener.onAnimationEnd(animation);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                if (closeAnimListener != null) closeAnimListener.onAnimationRepeat(animation);
            }

            @Override
            public void onAnimationStart(Animation animation) {
                hideContentChildren();
                // finishClose runs from the view's message queue after 50 ms, while the weight
                // animation is still running.
                postDelayed(() -> {
                    finishClose();
                }, 50);
                // closeAnimListener gets onAnimationStart here and onAnimationEnd at the real end.
                if (closeAnimListener != null) closeAnimListener.onAnimationStart(animation);
                if (stateListener != null) {
                    stateListener.onSearchClosing();
                }
            }
        });

    }

    /**
     * Sizes of zero or less, including the WRAP_CONTENT default that readAttributes passes, become
     * the search_back_size dimension; for example, with no size attributes the width is
     * search_back_size pixels. The params built here are applied in onAttachedToWindow, which also
     * sets their height to WRAP_CONTENT and their gravity to CENTER.
     */
    public final void initBackButton(Context context, Drawable backIcon, int backSize, int backHeight, int margin) {
        backDrawable = backIcon;
        int defaultWidth = context.getResources().getDimensionPixelSize(R.dimen.search_back_size);

        if (backDrawable == null) {
            backDrawable = ContextCompat.getDrawable(context, R.drawable.popup_back_arrow);
        }

        backButton = new ImageView(context);
        backButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
        backButton.setImageDrawable(backDrawable);
        // In right-to-left locales the button's horizontal scale is set from R.integer.flip_value.
        if (GarveNexUtils.isRtlLocale()) {
            backButton.setScaleX(GarveNexApplication.getInstance().getResources().getInteger(R.integer.flip_value));
        }
        if (backSize <= 0) backSize = defaultWidth;
        if (backHeight <= 0) backHeight = defaultWidth;
        backLayoutParams = new LinearLayout.LayoutParams(backSize, backHeight);
        backLayoutParams.gravity = Gravity.START;
        backLayoutParams.leftMargin = margin;
        backButton.setLayoutParams(toggleLayoutParams);
        backButton.setOnClickListener(SmartSearchEditText.this);
    }

    /**
     * Creates the ToggleButton whose checked state drives open and close. Its width is toggleSize,
     * WRAP_CONTENT when the attribute is absent, and its height becomes MATCH_PARENT on first
     * attach.
     */
    public final void initToggle(Context context, Drawable toggleIcon, int toggleSize, int margin) {
        // Initialize toggle button and images
        if (toggleIcon == null) {
            toggleIcon = context.getDrawable(R.drawable.password_eye_selector);
        }
        toggleDrawable = toggleIcon;
        searchToggle = new ToggleButton(context);
        searchToggle.setButtonDrawable(toggleDrawable);
        toggleLayoutParams = new LinearLayout.LayoutParams(
                toggleSize, LayoutParams.WRAP_CONTENT);
        toggleLayoutParams.leftMargin = margin;
        searchToggle.setLayoutParams(toggleLayoutParams);
        searchToggle.setOnCheckedChangeListener(SmartSearchEditText.this);
    }

    /**
     * The styleable indexes are positions within R.styleable.SmartSearchEditText, so they must
     * match that array's order. The toggle is built before anything else because
     * onAttachedToWindow expects it to exist.
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray styledAttrs = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SmartSearchEditText, 0, 0);
        Drawable toggleIcon;
        Drawable backIcon;
        int toggleSize;
        int backSize;
        int backHeight;
        int backMargin;
        // Index 3 is the toggle icon, 4 its size, 5 the content view id, 6 the initial checked
        // flag, 7 the back button flag, and 0 to 2 the back icon, height and width.
        toggleIcon = styledAttrs.getDrawable(3);
        toggleSize = styledAttrs.getDimensionPixelSize(4, LayoutParams.WRAP_CONTENT);
        initToggle(context, toggleIcon, toggleSize, 0);
        // Content view id
        targetViewId = styledAttrs.getResourceId(5, -1);
        if (targetViewId == -1) {
            // Gives the weight code in onAttachedToWindow a target when no content view id is
            // given; it is never added to the layout.
            contentView = new View(context);
        }

        initiallyChecked = styledAttrs.getBoolean(6, false);
        showBackButton = styledAttrs.getBoolean(7, false);
        // The back button attributes are read only when the button is enabled, so backButton and
        // backLayoutParams stay null otherwise; every use of them outside initBackButton is behind
        // a showBackButton check.
        if (showBackButton) {
            backIcon = styledAttrs.getDrawable(0);
            backSize = styledAttrs.getDimensionPixelSize(2, LayoutParams.WRAP_CONTENT);
            backHeight = styledAttrs.getDimensionPixelSize(1, LayoutParams.WRAP_CONTENT);
            backMargin = 0;
            initBackButton(context, backIcon, backSize, backHeight, backMargin);
        }

        styledAttrs.recycle();
    }

    public final void showContentChildren() {
        if (contentView instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) contentView).getChildCount(); i++) {
                View child = ((ViewGroup) contentView).getChildAt(i);
                if (child != null) child.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Grows the EditText from weight 0 to 1 while the content view shrinks from 1 to 0 through
     * hideAnimation without a listener; both last 200 ms, so they run in step. At the start the
     * content children and the toggle are hidden and the back button is shown; at the end the
     * EditText gets focus and the soft keyboard is requested.
     */
    public final void openSearch() {

        animateShow(editText, new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                editText.requestFocus();
                InputMethodManager inputManager = (InputMethodManager)
                        getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputManager != null) {
                    inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
                // Repeats the hide done at the start of the animation.
                searchToggle.setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationStart(Animation animation) {
                hideContentChildren();
                searchToggle.setVisibility(GONE);
                if (showBackButton) backButton.setVisibility(View.VISIBLE);
                if (stateListener != null) {
                    stateListener.onSearchOpening();
                }
            }
        });
        animateHide(contentView, null);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isInEditMode() && searchToggle == null) {
            initToggle(getContext(), null, LayoutParams.WRAP_CONTENT, 0);
        }

        if (!initialized) {
            initialized = true;
            LinearLayout.LayoutParams contentParams;
            LinearLayout.LayoutParams editTextParams;

            // Add back button
            if (showBackButton) {
                // The back button goes first, at index 0, and starts hidden until openSearch shows
                // it.
                backLayoutParams.height = LayoutParams.WRAP_CONTENT;
                backLayoutParams.gravity = Gravity.CENTER;
                backButton.setLayoutParams(backLayoutParams);
                addView(backButton, 0);
                backButton.setVisibility(View.GONE);
                backButton.invalidate();
            }

            if (initiallyChecked) {
                searchToggle.setChecked(true);
            }

            // The id is looked up among this view's descendants, so the target must be inside this
            // layout.
            if (contentView == null && targetViewId != -1) {
                contentView = findViewById(targetViewId);
            }

            contentParams = (LinearLayout.LayoutParams) contentView.getLayoutParams();
            if (contentParams == null) {
                contentParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
            }
            // Weights follow the toggle state: unchecked gives the content weight 1 and the
            // EditText weight 0, checked gives the reverse. For example, initiallyChecked true
            // gives the EditText weight 1 and the content weight 0.
            contentParams.width = 1;
            contentParams.weight = !searchToggle.isChecked() ? 1 : 0;
            contentView.setLayoutParams(contentParams);

            // Update width of edittext
            editText = findEditText(this);
            editTextParams = (LinearLayout.LayoutParams) editText.getLayoutParams();
            editTextParams.width = 0;
            editTextParams.weight = searchToggle.isChecked() ? 1 : 0;
            editText.setLayoutParams(editTextParams);
            // This view becomes the key and text listener, routing Enter presses and text changes
            // to searchListener.
            editText.setOnKeyListener(SmartSearchEditText.this);
            editText.addTextChangedListener(SmartSearchEditText.this);
            // Replaces any input type set in XML with plain text.
            editText.setInputType(InputType.TYPE_CLASS_TEXT);

            // Toggle layout params
            toggleLayoutParams.height = LayoutParams.MATCH_PARENT;
            toggleLayoutParams.gravity = Gravity.CENTER;
            searchToggle.setLayoutParams(toggleLayoutParams);
            // The background and all texts are cleared so that only the button drawable from
            // initToggle shows.
            searchToggle.setBackgroundDrawable(null);
            searchToggle.setTextOff("");
            searchToggle.setTextOn("");
            searchToggle.setText("");
            searchToggle.setGravity(Gravity.CENTER);

            // Add toggle button and invalidate
            addView(searchToggle);
            searchToggle.invalidate();
            if (initiallyChecked) {
                searchToggle.setChecked(true);
            }
            invalidate();
        }
    }

    public void setClearWhenClosed(boolean clear) {
        clearWhenClosed = clear;
    }

    public Animation.AnimationListener getCloseAnimListener() {
        return closeAnimListener;
    }

    public void setCloseAnimListener(Animation.AnimationListener closeAnimListener) {
        this.closeAnimListener = closeAnimListener;
    }

    /**
     * Every state change of the toggle, whether a tap, uncheckToggle or the initial checked
     * attribute, reaches here: unchecked closes and checked opens.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) {
            closeSearch();
        } else {
            openSearch();

        }
    }

    @Override
    public void onClick(View v) {
        uncheckToggle();
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {

        if (searchListener == null) {
            return false;
        }


        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                searchListener.onSearchSubmitted(editText.getText().toString());
                return true;
            }
        }

        return false;
    }

    /**
     * Sets only the SearchStateListener; the SearchListener is set through
     * setOnSmartSearchListener.
     */
    public void setListeners(SearchStateListener stateListener) {
        this.stateListener = stateListener;
    }

    public SearchListener getOnSmartSearchListener() {
        return searchListener;
    }

    public void setOnSmartSearchListener(SearchListener searchListener) {
        this.searchListener = searchListener;
    }

    /**
     * Animates a view's LinearLayout weight linearly with the interpolated time, as fromWeight +
     * weightDelta * t. For example, hide (1 to 0) has a delta of -1, so at t = 0.25 the weight is
     * 0.75. The target must be set through animateView, and it must have LinearLayout params.
     */
    public class WeightAnimation extends Animation {

        public View targetView;
        public final float weightDelta;
        public final float fromWeight;

        public WeightAnimation(float fromWeight, float weight) {
            this.fromWeight = fromWeight;
            this.weightDelta = weight - fromWeight;
        }

        public void animateView(View v) {
            targetView = v;
            v.startAnimation(this);
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation transformation) {
            // Reached when the animation runs on a view without animateView having set the target.
            if (targetView == null) {
                throw new IllegalStateException("VIEW IS NULL");
            }
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) targetView.getLayoutParams();
            params.weight = fromWeight + weightDelta * interpolatedTime;
            targetView.setLayoutParams(params);
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Forwards every edit as a String, including the setText("") done by closeSearch.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (searchListener != null) {
            searchListener.onTextChanged(s.toString());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * onSearchSubmitted gets the text when Enter is pressed, and onTextChanged gets it on each
     * edit.
     */
    public interface SearchListener {

        void onSearchSubmitted(String query);

        void onTextChanged(String text);

    }

    public interface SearchStateListener {
        void onSearchOpening();

        void onSearchClosing();
    }
}
