/*
 * Adds the new-place button's binding on top of the bindings made by
 * PublicPrivateCommonFragment_ViewBinding. Clicks on that button go to onClickNewPlace, and unbind
 * releases them before it delegates to the parent.
 */
package com.garvenex.v2.ui.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.garvenex.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PrivatePlacesFragment_ViewBinding extends PublicPrivateCommonFragment_ViewBinding {
    public PrivatePlacesFragment target4;

    public View addPlaceButtonView;

    @UiThread
    public PrivatePlacesFragment_ViewBinding(PrivatePlacesFragment target4, View view) {
        // The parent constructor binds the common views first; this class then adds only the
        // new-place button.
        super(target4, view);
        this.target4 = target4;

        View addPlaceButtonView = Utils.findRequiredView(view, R.id.btn_add_new_private_place, "method 'onClickNewPlace'");
        this.addPlaceButtonView = addPlaceButtonView;
        addPlaceButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target4.onClickNewPlace();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        PrivatePlacesFragment target = this.target4;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target4 = null;
        // The button's listener is detached before super.unbind() clears the inherited bindings.
        this.addPlaceButtonView.setOnClickListener(null);
        this.addPlaceButtonView = null;

        super.unbind();
    }
}
