/*
 * Location picker that reuses BPSelectLocationsActivity but swaps in an ActivationViewModel. That
 * view model is built by ActivationViewModelFactory from the activity's selection params and
 * stored in this activity's own ViewModelStore. Launcher packs one BpLocationSelectionState into
 * the "PARAMS" extra and uses its result code as the request code.
 */
package com.garvenex.v2.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.ActivationViewModel;
import unnamed.BpLocationSelectionState;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import unnamed.ViewModelFactoryImpl;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

/**
 * Variant of the location picker that receives all of its input as a single BpLocationSelectionState
 * in the "PARAMS" extra and uses ActivationViewModel.
 */
public final class BPSelectLocForActivationActivity extends BPSelectLocationsActivity {
    public static final BPSelectLocForActivationActivity.Launcher Companion =
            new BPSelectLocForActivationActivity.Launcher(null);
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Resolved on first getViewModel. The factory producer runs only when the store holds no
     * ActivationViewModel yet.
     */
    public final Lazy viewModel;

    public BPSelectLocForActivationActivity() {
        Function0<ViewModelProvider.Factory> factoryProducer =
                () -> new ViewModelFactoryImpl<>(new ActivationViewModelFactory(this));
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ActivationViewModel.class),
                new ActivationViewModelStoreProvider(this), factoryProducer,
                new ActivationCreationExtrasProvider(null, this));
    }

    /**
     * Any call to getViewModel on this instance, including calls made from inherited code,
     * resolves here and gets the activation view model.
     */
    @Override
    public ActivationViewModel getViewModel() {
        return (ActivationViewModel) viewModel.getValue();
    }

    /**
     * Caches views in this class's own viewCache map, not in the superclass field of the same
     * name. Null lookups are not stored.
     */
    @Override
    public View findCachedView(int id) {
        Map<Integer, View> cache = this.viewCache;
        View view = cache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                cache.put(id, view);
            }
        }
        return view;
    }

    public static final class Launcher {
        public Launcher() {}

        public final void start(Activity context, BpLocationSelectionState bpLocationSelectionVM) {
            Intent intent = new Intent(context, BPSelectLocForActivationActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("PARAMS", bpLocationSelectionVM);
            // The state's result code doubles as the request code, so onActivityResult in context
            // sees that same value.
            context.startActivityForResult(intent, bpLocationSelectionVM.getResultCode());
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }
    }
}
