/*
 * Scales and shifts ViewPager pages by how far each page's centre lies from the pager's visible
 * centre. The page nearest the centre stays full size, and the others shrink and are pulled
 * inward. The pager is taken from the first page's parent and cached, so one instance serves one
 * pager.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class PageScaleTransformer implements ViewPager.PageTransformer {

    public int offsetPx;

    public PageScaleTransformer(Context context) {
        // 180dp in pixels, computed once: at density 2.0 this is (int)(360 + 0.5) = 360.
        offsetPx = dpToPx(context, 180f);
    }

    public ViewPager pager;

    public final int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds a positive value to the nearest pixel instead of
        // truncating it.
        return (int) (dp * density + 0.5f);
    }

    @Override
    public void transformPage(View page, float position) {

        if (pager == null) {
            // The page's parent is cast to ViewPager, so this transformer must only be attached to
            // a ViewPager's own pages.
            pager = (ViewPager) page.getParent();
        }

        int pageWidth = page.getMeasuredWidth();

        // Signed pixel distance from the page centre to the visible pager centre: zero for the
        // centred page, about +width for the page one slot to the right.
        float scrollXDiff = (page.getLeft() - pager.getScrollX() + (pageWidth / 2) - (pager.getMeasuredWidth() / 2));

        // Offset of the page centre from the pager centre, scaled by 0.38f relative to the pager width
        float translationFactor = (scrollXDiff * 0.38f) / pager.getMeasuredWidth();
        // Worked example: one pager width to the right gives a factor of 0.38, so scale is 0.62
        // and translation is -offsetPx*0.38, moving the page left toward the centre.
        float scalingFactor = 1 - Math.abs(translationFactor);

        // Only pages under about 2.63 pager widths away (1/0.38) get a positive scale. Pages
        // beyond that keep whatever scale and translation they last had.
        if(scalingFactor > 0) {
            page.setScaleX(scalingFactor);
            page.setScaleY(scalingFactor);

            page.setTranslationX(-offsetPx * translationFactor);
        }
    }
}
