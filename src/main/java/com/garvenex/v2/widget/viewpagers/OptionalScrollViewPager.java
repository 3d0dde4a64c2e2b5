/*
 * A ViewPager whose swipe paging can be switched off: while pagingEnabled is false, both touch
 * interception and touch handling return false, so swipes pass through without moving pages.
 */
package com.garvenex.v2.widget.viewpagers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.LinkedHashMap;
import java.util.Map;

public final class OptionalScrollViewPager extends ViewPager {


    public Map<Integer, View> pageViews = new LinkedHashMap<>();

    public boolean pagingEnabled = true;

    public OptionalScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            // The short-circuit keeps the superclass from seeing events while paging is disabled.
            // Any exception it throws is swallowed and treated as not intercepting.
            return this.pagingEnabled && super.onInterceptTouchEvent(event);
        } catch (Exception ignored) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return this.pagingEnabled && super.onTouchEvent(event);
    }

    public final void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }
}
