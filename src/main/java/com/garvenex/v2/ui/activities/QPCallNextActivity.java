/*
 * Shows a list of batch options and returns the chosen one to the screen that opened it.
 * Launcher.start packs the current batch, a queue item and an action id into the intent and starts
 * this activity for a result. onCreate sets up the toolbar and list, and the list is built from
 * the passed batch. Picking a row sends all three values back with RESULT_OK and finishes the
 * activity. The intent extras and the adapter are read through Kotlin lazy values, each computed
 * once on first use.
 */
package com.garvenex.v2.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import androidx.appcompat.app.ActionBar;
import unnamed.BaseActivity;
import unnamed.CallNextAdapter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlin.Lazy;
import unnamed.QpCallNextVM;
import unnamed.QueueListVm;

public final class QPCallNextActivity extends BaseActivity implements CallNextAdapter.Listener {
    public static final QPCallNextActivity.Launcher launcher = new QPCallNextActivity.Launcher((DefaultConstructorMarker)null);
    // Views already looked up by id.
    public Map<Integer, View> viewCache = (Map<Integer, View>)(new LinkedHashMap());
    /**
     * Lazy because the activity has no intent while it is being constructed; the first read
     * happens in onCreate.
     */
    public final Lazy calledBatchSize;
    public final Lazy calledBatchQueue;
    public final Lazy actionId;
    public final Lazy adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_qp_call_next);
        this.setupToolbar();
        // Must follow setContentView, since setupRecycler looks up the list view and fills it at
        // once.
        this.setupRecycler();
    }

    @Override
    public boolean onSupportNavigateUp() {
        this.onBackPressed();
        return true;
    }

    @Override
    public void onBatchSelected(QpCallNextVM qpCallNextVM) {
        Intrinsics.checkNotNullParameter(qpCallNextVM, "qpCallNextVM");
        Intent intent = new Intent();
        // The result reuses the request's extra keys, but calledBatchSize now carries the picked
        // option, while the queue item and action id are echoed back unchanged.
        intent.putExtra("calledBatchSize", qpCallNextVM);
        intent.putExtra("calledBatchQueue", this.getCalledBatchQueue());
        intent.putExtra("actionId", this.getActionId());
        this.setResult(RESULT_OK, intent);
        this.finish();
    }

    public final void loadBatchList() {
        // The list is derived from the batch passed in the intent, which is null when that extra
        // was not supplied.
        List<QpCallNextVM> batchList = QpCallNextVM.companion.createBatchList(this.getCalledBatchSize());
        this.getAdapter().submitList(batchList);
    }

    public final int getActionId() {
        // Defaults to 0 when the intent lacks actionId.
        return ((Number)this.actionId.getValue()).intValue();
    }

    public final CallNextAdapter getAdapter() {
        return (CallNextAdapter)this.adapter.getValue();
    }

    public final QpCallNextVM getCalledBatchSize() {
        return (QpCallNextVM)this.calledBatchSize.getValue();
    }

    public final QueueListVm getCalledBatchQueue() {
        return (QueueListVm)this.calledBatchQueue.getValue();
    }

    public final void setupToolbar() {
        Toolbar toolbar = (Toolbar)this.findCachedViewById(R.id.toolbar_call_next);
        this.setSupportActionBar(toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

    }

    public final void setupRecycler() {
        ((RecyclerView)this.findCachedViewById(R.id.recycler_call_next)).setAdapter((RecyclerView.Adapter)this.getAdapter());
        this.loadBatchList();
    }

    public View findCachedViewById(int id) {
        // Only non-null lookups are cached, so an id missing from the layout returns null and is
        // searched again on each call.
        Map cache = this.viewCache;
        Integer key = id;
        View view = (View)cache.get(key);
        if (view == null) {
            View found = this.findViewById(id);
            if (found == null) {
                view = null;
            } else {
                cache.put(key, found);
                view = found;
            }
        }

        return view;
    }

    public QPCallNextActivity() {
        // Each lazy value uses Kotlin's default synchronized mode, so its initializer runs once
        // and later reads return the stored result.
        this.calledBatchSize = LazyKt.lazy((Function0)(new Function0<QpCallNextVM>() {
            public final QpCallNextVM invoke() {
                return (QpCallNextVM)QPCallNextActivity.this.getIntent().getParcelableExtra("calledBatchSize");
            }
        }));
        this.calledBatchQueue = LazyKt.lazy((Function0)(new Function0<QueueListVm>() {
            public final QueueListVm invoke() {
                return (QueueListVm)QPCallNextActivity.this.getIntent().getParcelableExtra("calledBatchQueue");
            }
        }));
        this.actionId = LazyKt.lazy((Function0)(new Function0<Integer>() {
            public final Integer invoke() {
                return QPCallNextActivity.this.getIntent().getIntExtra("actionId", 0);
            }
        }));
        this.adapter = LazyKt.lazy((Function0)(new Function0<CallNextAdapter>() {
            public final CallNextAdapter invoke() {
                return new CallNextAdapter((CallNextAdapter.Listener)QPCallNextActivity.this);
            }
        }));
    }

    public static final class Launcher {
        public Launcher() {
        }

        public final void start(Activity context, QueueListVm item, int actionId, QpCallNextVM calledBatchSize) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(item, "item");
            Intent intent = new Intent(context, QPCallNextActivity.class);
            intent.putExtra("calledBatchSize", calledBatchSize);
            intent.putExtra("calledBatchQueue", item);
            intent.putExtra("actionId", actionId);
            // The caller gets request code 300 back in onActivityResult. A RESULT_OK result holds
            // the extras set in onBatchSelected, while leaving with Back gives RESULT_CANCELED
            // without them.
            context.startActivityForResult(intent, 300);
        }

        /**
         * Used by the static launcher field; the marker argument is ignored.
         */
        public Launcher(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
