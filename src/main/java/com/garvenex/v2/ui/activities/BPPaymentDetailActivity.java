/*
 * Shows the outcome of a business-profile order in a swipeable pager: a failure page when the
 * materialize result lists failing items, then an order summary page when an order exists. The
 * data arrive as intent extras written by the Launcher and are read once in setupPager during
 * onCreate. The summary page reports back through its Listener. A finished summary closes with
 * RESULT_OK and a boolean "result", while a selected card closes with RESULT_CANCELED and a
 * "message". Activity results received here are passed on to every page.
 */
package com.garvenex.v2.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.garvenex.android.R;
import com.garvenex.v2.ui.fragments.BPPaymentFailedFragment;
import com.garvenex.widget.GarvenexViewPager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.BPOrderDTO;
import unnamed.BaseActivity;
import unnamed.BpOrderSummaryFragment;
import unnamed.BranchOperations;
import unnamed.BusinessProfile;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.FragmentListAdapter;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MaterializeResponse;
import unnamed.MaterializeResult;
import unnamed.PageScaleTransformer;

public final class BPPaymentDetailActivity extends BaseActivity implements BpOrderSummaryFragment.Listener {
    public static final Launcher Companion = new Launcher(null);
    public Map<Integer, View> viewCache = new LinkedHashMap();
    public FragmentListAdapter pagerAdapter;

    /**
     * Static so the UI-thread runnable in onSummaryUpdated can call it with the activity; it sets
     * RESULT_OK with the outcome under "result" before finishing.
     */
    public static final void finishWithResult(boolean success, BPPaymentDetailActivity this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intent intent = new Intent();
        intent.putExtra("result", success);
        this$0.setResult(RESULT_OK, intent);
        this$0.finish();
    }

    /**
     * Memoizes view lookups by id; a null lookup is not stored, so a missing view is searched
     * again on each call.
     */
    public View findCachedViewById(int id) {
        Map cache = this.viewCache;
        Object cached = cache.get(Integer.valueOf(id));
        Object view = cached;
        if (cached == null) {
            view = findViewById(id);
            if (view != null) {
                cache.put(Integer.valueOf(id), view);
            }
        }
        return (View) view;
    }

    /**
     * Example: an item with two failing DTOs and an order DTO gives two pages, failure first and
     * summary second. With no failing DTOs only the summary page remains, and a null item leaves
     * the pager empty.
     */
    public final void setupPager() {
        ArrayList fragments = new ArrayList();
        MaterializeResponse item = (MaterializeResponse) getIntent().getParcelableExtra("item");
        BusinessProfile bpdto = (BusinessProfile) getIntent().getParcelableExtra("bpdto");
        boolean fromProduct = getIntent().getBooleanExtra("fromProduct", false);
        ArrayList planIds = getIntent().getStringArrayListExtra("planIds");
        BranchOperations branchOperations = (BranchOperations) getIntent().getParcelableExtra("branchOperationsByPlan");

        if (item != null) {
            MaterializeResult materializeResult = item.getBpMaterializeResultDTO();
            Collection failing = materializeResult == null ? null : materializeResult.getFailingDTOs();
            // A null result, a null list or an empty list all skip the failure page.
            if (failing != null && !failing.isEmpty()) {
                MaterializeResult failedResult = item.getBpMaterializeResultDTO();
                fragments.add(BPPaymentFailedFragment.newInstance(failedResult == null ? null : failedResult.getFailingDTOs()));
            }
            BPOrderDTO dto = item.getBpOrderDTO();
            if (dto != null) {
                BpOrderSummaryFragment.Factory factory = BpOrderSummaryFragment.Factory;
                MaterializeResult result = item.getBpMaterializeResultDTO();
                List success = result == null ? null : result.getSuccessDTOs();
                // Missing success DTOs become an empty list, so the summary page never receives
                // null.
                if (success == null) {
                    success = CollectionsKt.emptyList();
                }
                // A summary page needs the profile; when an order exists without the "bpdto" extra
                // this check throws and the screen fails to start.
                Intrinsics.checkNotNull(bpdto);
                fragments.add(factory.newInstance(dto, success, bpdto, fromProduct, planIds, branchOperations));
            }
        }

        // The adapter field is later read by onActivityResult, so that method relies on this
        // having run in onCreate.
        this.pagerAdapter = new FragmentListAdapter(getSupportFragmentManager());
        this.pagerAdapter.setFragments(fragments);
        GarvenexViewPager garvenexViewPager = (GarvenexViewPager) findCachedViewById(R.id.view_pager);
        FragmentListAdapter adapter = this.pagerAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
            adapter = null;
        }

        garvenexViewPager.setAdapter(adapter);
        ((GarvenexViewPager) findCachedViewById(R.id.view_pager)).setPageTransformer(false, new PageScaleTransformer(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        FragmentListAdapter adapter;
        // After the base handling, every non-null page receives the same request code, result code
        // and intent.
        super.onActivityResult(requestCode, resultCode, intent);
        adapter = this.pagerAdapter;
        if(adapter == null){
            Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
            adapter=null;
        }
        List<Fragment> fragments = adapter.fragments;
        if(fragments!=null){
            for(Fragment fragment: fragments){
                if(fragment==null){
                    continue;
                }
                fragment.onActivityResult(requestCode,resultCode,intent);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bppayment_failed);
        setupPager();
    }

    @Override
    public void onSummaryUpdated(boolean doSuccess) {
        // The listener may be called off the main thread; runOnUiThread runs the finish at once
        // when already on it and otherwise posts it.
        runOnUiThread(() -> finishWithResult(doSuccess, BPPaymentDetailActivity.this));
    }

    @Override
    public void onCardSelected(String msg) {
        Intrinsics.checkNotNullParameter(msg, "message");
        Intent intent = new Intent();
        intent.putExtra("message", msg);
        // The caller tells this case apart from a finished summary by the
        // "message" extra.
        setResult(RESULT_CANCELED, intent);
        finish();
    }

    public static final class Launcher {
        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * These keys must match those read in setupPager; the caller picks the request code and
         * reads "result" or "message" from the returned intent.
         */
        public final void start(Activity context, MaterializeResponse item, BusinessProfile bpDto, boolean fromProduct, ArrayList<String> planIds, int requestCode, BranchOperations branchOperations) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, BPPaymentDetailActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("item", item);
            intent.putExtra("bpdto", bpDto);
            intent.putExtra("fromProduct", fromProduct);
            intent.putStringArrayListExtra("planIds", planIds);
            intent.putExtra("branchOperationsByPlan", branchOperations);
            context.startActivityForResult(intent, requestCode);
        }
    }
}
