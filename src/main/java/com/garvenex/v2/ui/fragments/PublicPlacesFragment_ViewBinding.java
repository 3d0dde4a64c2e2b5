/*
 * Binding used by ButterKnife.bind for PublicPlacesFragment: the parent binding fills the shared
 * view fields first, then the add-place button is wired to onClickNewPlace, and unbind undoes both
 * in reverse order.
 */
package com.garvenex.v2.ui.fragments;

import android.view.View;

import com.garvenex.android.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class PublicPlacesFragment_ViewBinding extends PublicPrivateCommonFragment_ViewBinding {
    public PublicPlacesFragment target;

    public View newPlaceView;

    public PublicPlacesFragment_ViewBinding(final PublicPlacesFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_add_new_private_place, "method 'onClickNewPlace'");
        newPlaceView = view;
        // The debouncing listener ignores repeat clicks until it re-enables itself, so a quick
        // double tap yields a single onClickNewPlace call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickNewPlace();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        newPlaceView.setOnClickListener(null);
        newPlaceView = null;

        super.unbind();
    }
}
