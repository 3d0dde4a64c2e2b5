/*
 * A ViewPager whose swipe paging can be turned off, either by an XML attribute or at runtime.
 * While swiping is disabled, touches are neither intercepted nor handled, and horizontal scrolling
 * is reported as impossible.
 */
package com.garvenex.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import unnamed.StyleableIds;

public class GarvenexViewPager extends ViewPager {

  public boolean swipeEnabled = true;

  public GarvenexViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (attrs != null) {
      TypedArray ta = context.obtainStyledAttributes(attrs, StyleableIds.idSet214);
      // Swiping stays on when the attribute is absent.
      swipeEnabled = ta.getBoolean(0, true);
      ta.recycle();
    }
  }

  @Override
  public boolean canScrollHorizontally(int direction) {
    // The result ignores direction and the current page, so while enabled it reports scrollable
    // even on the first or last page.
    return swipeEnabled;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    // Short-circuiting skips the pager's own handling entirely when disabled.
    return swipeEnabled && super.onInterceptTouchEvent(ev);
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    return swipeEnabled && super.onTouchEvent(ev);
  }

  public void setSwipeEnabled(boolean swipeEnabled) {
    this.swipeEnabled = swipeEnabled;
  }
}
