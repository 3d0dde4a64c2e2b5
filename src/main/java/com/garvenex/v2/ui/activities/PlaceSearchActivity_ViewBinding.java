/*
 * Binds PlaceSearchActivity's views in the ButterKnife style: the constructor finds each view in
 * the source view, stores it in the matching activity field and attaches a debounced click
 * listener to the not-found view that calls newPlace. unbind nulls those fields, detaches the
 * listener and may run only once per binding.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.garvenex.android.R;
import com.garvenex.widget.ClippyWifiestero;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PlaceSearchActivity_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which marks the binding as already cleared.
     */
    public PlaceSearchActivity target;

    /**
     * Kept so unbind can detach the click listener after the activity's field is nulled.
     */
    public View addNewPlaceView;

    public PlaceSearchActivity_ViewBinding(final PlaceSearchActivity target, View source) {
        this.target = target;

        // Throws if the view is missing, with the quoted description naming the field.
        target.noConnectionLabel = Utils.findRequiredView(source, R.id.no_connection_label, "field 'noConnectionLabel'");
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.loading = Utils.findRequiredView(source, R.id.loading_search_friends, "field 'loading'");
        target.wifiesteroSpeechBubble = Utils.findRequiredViewAsType(source, R.id.wifiesteroSpeechBubble, "field 'wifiesteroSpeechBubble'", LinearLayout.class);
        target.clippyWifiestero = Utils.findRequiredViewAsType(source, R.id.clippyWifiestero, "field 'clippyWifiestero'", ClippyWifiestero.class);
        target.firstBenefitText = Utils.findRequiredViewAsType(source, R.id.firstBenefitText, "field 'firstBenefitText'", TextView.class);
        target.secondBenefitText = Utils.findRequiredViewAsType(source, R.id.secondBenefitText, "field 'secondBenefitText'", TextView.class);
        target.thirdBenefitText = Utils.findRequiredViewAsType(source, R.id.thirdBenefitText, "field 'thirdBenefitText'", TextView.class);
        target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
        // No cast is needed because the field is a plain View; the single lookup serves both the
        // field and the click binding.
        View addNewPlaceClickView = Utils.findRequiredView(source, R.id.not_found, "field 'addNewPlaceButton' and method 'newPlace'");
        target.addNewPlaceButton = addNewPlaceClickView;
        addNewPlaceView = addNewPlaceClickView;
        // Debounced so back-to-back taps do not open the creation screen twice.
        addNewPlaceClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.newPlace();
            }
        });
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.place_search_toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        PlaceSearchActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noConnectionLabel = null;
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.loading = null;
        target.wifiesteroSpeechBubble = null;
        target.clippyWifiestero = null;
        target.firstBenefitText = null;
        target.secondBenefitText = null;
        target.thirdBenefitText = null;
        target.rootView = null;
        target.addNewPlaceButton = null;
        target.mToolbar = null;

        addNewPlaceView.setOnClickListener(null);
        addNewPlaceView = null;
    }
}
