/*
 * Hosts a BpLocationsFragment for the business profile in the "bpdto" extra and hands that profile
 * back to the caller on up or back navigation. Back presses are redirected into
 * onSupportNavigateUp, so both paths finish with RESULT_OK and the dto field. Activity results are
 * forwarded to the fragment created in onCreate.
 */
package com.garvenex.v2.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garvenex.android.R;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.BaseActivity;
import unnamed.BpLocationsFragment;
import unnamed.BusinessProfile;
import kotlin.jvm.internal.Intrinsics;

public final class BPCreateLocationsActivity extends BaseActivity implements BpLocationsFragment.OnInteractionListener {
     public BusinessProfile dto;
     public BpLocationsFragment fragment;
     public Map<Integer, View> views = new LinkedHashMap<>();

     /**
      * Always reports RESULT_OK with the profile read in onCreate, whether or not anything
      * changed.
      */
     public final void returnResult() {
          Intent intent = new Intent();
          intent.putExtra("bpdto", dto);
          setResult(RESULT_OK, intent);
          finish();
     }

     @Override
     public void onActivityResult(int requestCode, int resultCode, final Intent data) {
          super.onActivityResult(requestCode, resultCode, data);
          BpLocationsFragment fragment = this.fragment;
          if (fragment == null) {
               Intrinsics.throwUninitializedPropertyAccessException("fragment");
               fragment = null;
          }
          // Every result is forwarded whatever its request code. The fragment field is set in
          // onCreate, so a result arriving before that would throw.
          fragment.onActivityResult(requestCode, resultCode, data);
     }

     @Override
     public void onBackPressed() {
          // Back is redirected so it also returns the profile instead of finishing without a
          // result.
          this.onSupportNavigateUp();
     }

     @Override
     public void onCreate(final Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          this.setContentView(R.layout.activity_bpcreate_locations);
          // The toolbar is looked up through findCachedView and is null when the layout lacks that
          // id.
          this.setSupportActionBar((Toolbar)this.findCachedView(R.id.toolbar));
          ActionBar actionBar = this.getSupportActionBar();
          if(actionBar != null) {
               actionBar.setDisplayHomeAsUpEnabled(true);
          }

          // "step_mode" becomes the last newInstance argument; the other two flags are fixed at
          // false and true.
          final boolean shouldShowNextStep = getIntent().getBooleanExtra("step_mode", false);
          dto = this.getIntent().getParcelableExtra("bpdto");
          FragmentManager fragmentManager = this.getSupportFragmentManager();
          Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
          FragmentTransaction transaction = fragmentManager.beginTransaction();
          Intrinsics.checkNotNullExpressionValue(transaction, "fragmentManager.beginTransaction()");
          BpLocationsFragment.Companion companion = BpLocationsFragment.Companion;
          BusinessProfile profile = dto;
          // A missing "bpdto" extra throws here.
          Intrinsics.checkNotNull(profile);
          BpLocationsFragment newInstance = companion.newInstance(profile, false, true, shouldShowNextStep);
          this.fragment = newInstance;
          if(newInstance == null) {
               Intrinsics.throwUninitializedPropertyAccessException("fragment");
               newInstance = null;
          }

          // Each onCreate builds a new fragment, and replace swaps out any fragment already in the
          // container, so only one is shown.
          transaction.replace(R.id.fragment_container_bp_create_loc, newInstance);
          transaction.commit();
     }

     @Override
     public boolean onSupportNavigateUp() {
          this.returnResult();
          return true;
     }

     /**
      * Both listener callbacks are accepted and ignored.
      */
     @Override
     public void setToolbarTitle(final int titleRes) {}

     @Override
     public void onFeatureSelected(final int type) {}

     // Looks up a view by id, caching it after the first lookup
     public View findCachedView(final int viewId) {
          // A failed lookup is not stored, so later calls try findViewById again; views that are
          // found stay cached for the activity's lifetime.
          Map<Integer, View> views = this.views;
          View view = views.get(viewId);
          if(view == null) {
               view = this.findViewById(viewId);
               if(view == null) {
                    return null;
               }

               views.put(viewId, view);
          }

          return view;
     }
}
