/*
 * Lists the promotions at one place and hands the chosen one back to the caller as the activity
 * result. createViewModel builds a PlaceListDataSource from the "placeid", "latitude" and
 * "longitude" extras. The adapter is built lazily with this activity as its click listener.
 * onCreate restyles the list after the base setup. Callers read the chosen promotion with
 * getPromotionFromIntent, which uses the same "promotion_at_place" key.
 */
package com.garvenex.v2.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garvenex.android.R;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.BaseListAdapter;
import unnamed.BaseViewHolder;
import unnamed.BaseListViewModel;
import unnamed.CouponPromotionAtPlaceVM;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.NearbyPlacesParams;
import unnamed.PlaceListDataSource;
import unnamed.CouponPromotionsAdapter;
import unnamed.ResourceUtils;
import unnamed.SearchListActivity;
import unnamed.SpacingItemDecoration;

public final class PlaceInfoPromotionsActivity extends SearchListActivity<CouponPromotionAtPlaceVM> implements CouponPromotionsAdapter.ItemClickListener {
	public static final PlaceInfoPromotionsActivity.PromotionIntentHelper intentHelper = new PlaceInfoPromotionsActivity.PromotionIntentHelper(null);
	public final Lazy<CouponPromotionsAdapter> promotionsAdapterLazy = LazyKt.lazy(() -> new CouponPromotionsAdapter(PlaceInfoPromotionsActivity.this));
	public Map<Integer, View> viewCache = new LinkedHashMap<>();

	@Override
	public void onItemSelected(CouponPromotionAtPlaceVM item) {
		// The result is RESULT_OK (-1) even for a null item. In that case the intent has no
		// promotion extra and getPromotionFromIntent returns null.
		Intent intent = new Intent();
		if (item != null) {
			intent.putExtra("promotion_at_place", item);
		}

		this.setResult(-1, intent);
		this.finish();
	}

	@Override
	public BaseListViewModel<CouponPromotionAtPlaceVM> createViewModel() {
		Intent intent = this.getIntent();
		String placeId;
		if (intent == null) {
			placeId = null;
		} else {
			placeId = intent.getStringExtra("placeid");
		}

		// A missing intent or place id throws here, so the null lat and lng branches below are not
		// reached with a null intent. A missing coordinate extra becomes 0.0.
		Intrinsics.checkNotNull(placeId);
		Intrinsics.checkNotNullExpressionValue(placeId, "intent?.getStringExtra(Constants.PLACEID_KEY)!!");
		intent = this.getIntent();
		Double lat;
		if (intent == null) {
			lat = null;
		} else {
			lat = intent.getDoubleExtra("latitude", 0.0D);
		}

		intent = this.getIntent();
		Double lng;
		if (intent == null) {
			lng = null;
		} else {
			lng = intent.getDoubleExtra("longitude", 0.0D);
		}

		return new PlaceListDataSource(new NearbyPlacesParams(placeId, lat, lng));
	}

	@Override
	public CharSequence getToolbarTitle() {
		return (CharSequence) ResourceUtils.getString(R.string.lbl_promotions);
	}

	@Override
	public BaseListAdapter<CouponPromotionAtPlaceVM, BaseViewHolder<CouponPromotionAtPlaceVM>> getAdapter() {
		return this.getPromotionsAdapter();
	}

	public final CouponPromotionsAdapter getPromotionsAdapter() {
		return (CouponPromotionsAdapter) this.promotionsAdapterLazy.getValue();
	}

	/**
	 * removeItemDecorationAt(0) throws when the list has no decoration, so this relies on the base
	 * setup having added one. That decoration is replaced with spacing of margin_8dp pixels, and
	 * the list gets the white_four background.
	 */
	public final void setupRecyclerView() {
		this.getBinding().recyclerView.removeItemDecorationAt(0);
		this.getBinding().recyclerView.addItemDecoration(new SpacingItemDecoration(this.getResources().getDimensionPixelSize(R.dimen.margin_8dp)));
		this.getBinding().recyclerView.setBackgroundColor(ResourceUtils.getColor(R.color.white_four));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs after super.onCreate, since it uses the binding's recyclerView.
		this.setupRecyclerView();
	}

	public static final CouponPromotionAtPlaceVM getPromotionFromIntent(Intent intent) {
		return intentHelper.getPromotion(intent);
	}

	@Override
	public boolean isSearchEnabled() {
		return false;
	}

	public PlaceInfoPromotionsActivity() {
	}

	/**
	 * Reads the chosen promotion from a result intent; checkNotNullParameter throws on a null
	 * intent.
	 */
	public static final class PromotionIntentHelper {
		public final CouponPromotionAtPlaceVM getPromotion(Intent data) {
			Intrinsics.checkNotNullParameter(data, "data");
			return (CouponPromotionAtPlaceVM) data.getParcelableExtra("promotion_at_place");
		}

		public PromotionIntentHelper() {
		}

		/**
		 * Ignores the marker and calls the no-argument constructor; the static intentHelper field
		 * is built through it with null.
		 */
		public PromotionIntentHelper(DefaultConstructorMarker $constructor_marker) {
			this();
		}
	}
}
