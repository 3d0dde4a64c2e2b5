/*
 * Hosts a two-page pager, with a first page fragment followed by a blank page, for creating a
 * sales profile. setupPager sets RESULT_OK up front, builds the adapter and gives the pager a
 * negative margin and a scaling transform. Back press switches the result to RESULT_CANCELED
 * before finishing. The static requestCode (234) is exposed through getRequestCode and
 * Companion.getRequestCode. Views come from findViewCached, which stores hits in viewCache.
 */
package com.garvenex.v2.ui.activities;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.garvenex.android.R;
import com.garvenex.widget.GarvenexViewPager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.BaseActivity;
import unnamed.BlankFragment;
import unnamed.FragmentListAdapter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.SalesProfileFirstPageFragment;

public final class SalesProfileCreationWizardActivity extends BaseActivity {
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    
    public static final Companion Companion;
    /**
     * Static and mutable, shared by every instance and by any caller reading it through Companion.
     */
    public static int requestCode;

    static {
        Companion = new Companion((DefaultConstructorMarker) null);
        requestCode = 234;
    }

    public static final int getRequestCode() {
        return requestCode;
    }

    
    /**
     * The scale shrinks by a third of the distance from centre. Example: position 1 gives 1 - 0.33
     * = 0.67, position -0.5 gives 0.835, and the centred page (0) stays at 1.
     */
    public static final void applyPageTransform(View page, float position) {
        float ALPHA_MULTIPLIER = 0.33f;

        float scale = ALPHA_MULTIPLIER * position;
        page.setScaleX(1.0F - Math.abs(scale));
        page.setScaleY(1.0F - Math.abs(scale));
        // Alpha is fixed at 1, so side pages only shrink and never fade.
        page.setAlpha(1.0F);
    }

    
    public final void setupPager() {
        // Set first, so leaving any way other than back returns RESULT_OK.
        setResult(RESULT_OK);
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(SalesProfileFirstPageFragment.companion.newInstance());
        fragments.add(BlankFragment.Companion.newInstance());
        // The adapter uses the support fragment manager and shows the fragments in list order.
        FragmentListAdapter pagerAdapter = new FragmentListAdapter(this.getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);
        // A negative margin of a tenth of the screen width pulls neighbouring pages inward.
        // Example: 1080 px wide gives a margin of -108.
        int screenWidth = (int) (this.getResources().getDisplayMetrics().widthPixels * -0.1D);
        ((GarvenexViewPager) this.findViewCached(R.id.vw_pager)).setAdapter(pagerAdapter);
        ((GarvenexViewPager) this.findViewCached(R.id.vw_pager)).setPageMargin(screenWidth);
        ((GarvenexViewPager) this.findViewCached(R.id.vw_pager)).setPageTransformer(false, new ViewPager.PageTransformer() {
            // Called by the pager for each page as it scrolls; the false passed above keeps the
            // normal drawing order.
            public final void transformPage(View p0, float p1) {
                SalesProfileCreationWizardActivity.applyPageTransform(p0, p1);
            }
        });
    }

    
    @Override
    public void onBackPressed() {
        // This overrides the RESULT_OK set in setupPager, so only back navigation reports
        // cancellation.
        setResult(RESULT_CANCELED);
        // finishActivity also closes any activity this one started with the same request code.
        finishActivity(requestCode);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bp_type);
        this.setupPager();
    }
    
    /**
     * A miss returns null without caching, so a later call looks the view up again.
     */
    public View findViewCached(int id) {
        Map<Integer, View> cache  = this.viewCache;
        Object viewObj = cache.get(id);
        View view ;
        if (viewObj == null) {
            view = this.findViewById(id);
            if (view == null) {
                return (View) null;
            }

            cache.put(id, view);
        } else {
            view = (View)viewObj;
        }

        return view;
    }

    
    public static final class Companion {
        public final int getRequestCode() {
            return SalesProfileCreationWizardActivity.getRequestCode();
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

    }
}
