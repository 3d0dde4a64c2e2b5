/*
 * Applies a ViewPager2.PageTransformer to the children the LinearLayoutManager holds while pages
 * scroll. onPageScrolled gives each child its offset from the current scroll position. The other
 * callbacks do nothing.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import java.util.Locale;

public final class PageTransformAdapter extends ViewPager2.OnPageChangeCallback
{
    public final LinearLayoutManager layoutManager;
    public ViewPager2.PageTransformer pageTransformer;

    public PageTransformAdapter(LinearLayoutManager layoutManager)
    {
        this.layoutManager = layoutManager;
    }

    public ViewPager2.PageTransformer getPageTransformer()
    {
        return pageTransformer;
    }

    public void setPageTransformer(ViewPager2.PageTransformer transformer)
    {
        pageTransformer = transformer;
    }

    @Override
    public void onPageSelected(int position)
    {
        // no-op
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
        // With no transformer set, scrolling leaves the children untouched.
        if (pageTransformer == null) return;

        final float transformOffset = -positionOffset;

        for (int i = 0; i < layoutManager.getChildCount(); ++i)
        {
            final View view = layoutManager.getChildAt(i);
            if (view == null)
            {
                throw new IllegalStateException(String.format(Locale.US,
                        "LayoutManager returned a null child at pos %d/%d while transforming pages", i, layoutManager.getChildCount())
                );
            }

            final int currPos = layoutManager.getPosition(view);
            // For example, at position 2 with positionOffset 0.25, the child at adapter position 3
            // gets 3 - 2 - 0.25 = 0.75, and the child at 2 gets -0.25.
            final int viewAdapterPos = currPos - position;

            pageTransformer.transformPage(view, viewAdapterPos + transformOffset);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
        // no-op
    }
}
