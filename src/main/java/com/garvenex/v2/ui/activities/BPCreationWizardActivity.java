/*
 * Shows a pager of business-type pages, built here with a single BPCreationLocalBusinessFragment,
 * and reacts when a type is selected. A selection moves the pager forward one page, and a
 * selection on the last page finishes with RESULT_OK and a "type" extra of 40. finish is
 * overridden so every close plays a slide-left animation.
 */
package com.garvenex.v2.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garvenex.android.R;
import com.garvenex.v2.ui.fragments.BPCreationLocalBusinessFragment;
import com.garvenex.widget.GarvenexViewPager;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.FragmentListAdapter;
import unnamed.PageScaleTransformer;

public class BPCreationWizardActivity extends BaseActivity implements BPCreationLocalBusinessFragment.OnBusinessTypeListener {

    @BindView(R.id.vw_pager)
    public GarvenexViewPager mViewPager;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bp_type);
        // Binding must come before setupViewPager, because mViewPager is null until then.
        ButterKnife.bind(this);
        setupViewPager();
    }

    public final void setupViewPager() {
        final List<Fragment> fragList = new ArrayList<>();
        final Fragment businessTypeFragment = BPCreationLocalBusinessFragment.newInstance();

        fragList.add(businessTypeFragment);
        FragmentListAdapter mPagerAdapter = new FragmentListAdapter(getSupportFragmentManager());
        mPagerAdapter.setFragments(fragList);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setPageTransformer(false, new PageScaleTransformer(this));
    }

    @Override
    public void onBusinessTypeSelected(int position) {

        // With one page, count minus one is 0, so the first selection at index 0 finishes right
        // away. The position argument is not used.
        int index = mViewPager.getCurrentItem();
        if (index == mViewPager.getAdapter().getCount() - 1) {
            // The intent names BPStepsActivity but is only delivered through setResult, not
            // started.
            final Intent returnIntent = new Intent(this,BPStepsActivity.class);
            returnIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            returnIntent.putExtra("type", 40);
            setResult(RESULT_OK,returnIntent);
            finish();
        } else {
            mViewPager.setCurrentItem(++index, true);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Set after super.finish so the animation applies to this close.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }
}
