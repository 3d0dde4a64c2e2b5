/*
 * Base fragment whose view is the root of a ViewBinding that a subclass supplies. onCreateView
 * returns getBinding().getRoot() without using the container or the saved state, and onDestroyView
 * empties viewCache after the superclass teardown.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BindingFragment2<VB extends ViewBinding> extends BaseFragment {
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    public final boolean retainBinding;

    public BindingFragment2() {
        retainBinding = true;
    }

    public abstract VB getBinding();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // getBinding is called on each view creation, so the subclass decides whether it inflates
        // a new binding or returns an existing one.
        View root = this.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }
}
