/*
 * View holder for the home list row shown when location permission is missing. It inflates the row
 * layout and, once in the constructor, wires the settings button to the listener's retry callback.
 * It binds no item data.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewGroup;

import com.garvenex.android.R;

/**
 * Home list item shown when the location permission is not granted.
 */
public final class LocationPermissionViewHolder extends BaseViewHolder<ToggleOptions> {

    /**
     * The binding is resolved lazily from itemView, and the constructor's getBinding call is its
     * first use.
     */
    public final LazyValue binding = LazyKt2.lazyNoMode(() -> {
        View itemView = LocationPermissionViewHolder.this.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        return LocationPermissionBinding.bind(itemView);
    });

    public LocationPermissionViewHolder(ViewGroup parent, HomeAdapter.NoLocationListener noLocationListener) {
        super(ViewExtensionsKt.inflate(parent, R.layout.layout_home_location_permission_not_granted, false));
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(noLocationListener, "noLocationListener");

        LocationPermissionBinding locationPermissionBinding = getBinding();
        // Wiring the listener here rather than in bind sets the click handler once per holder
        // instead of on every rebind.
        locationPermissionBinding.btnSettings.setOnClickListener(v -> onNoLocationClick(noLocationListener, v));
    }

    /**
     * Static handler called by the settings button lambda; it ignores the clicked view.
     */
    public static final void onNoLocationClick(HomeAdapter.NoLocationListener noLocationListener, View view) {
        Intrinsics.checkNotNullParameter(noLocationListener, "$noLocationListener");
        noLocationListener.onNoLocationRetry();
    }

    public final LocationPermissionBinding getBinding() {
        return (LocationPermissionBinding) binding.getValue();
    }

    @Override
    public void bind(ToggleOptions item) {
        // Nothing in the row depends on the item, so bind only checks that it is not null.
        Intrinsics.checkNotNullParameter(item, "item");
    }
}
