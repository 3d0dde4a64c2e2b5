/*
 * Supplies paged lists of place promotions. For each requested page, createDataPage writes page
 * and limit into params and wraps params in a PlacePromotionsPage.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PlaceListDataSource extends BaseListViewModel<CouponPromotionAtPlaceVM> {
   @NonNull
   public final NearbyPlacesParams params;

    public PlaceListDataSource(@NonNull NearbyPlacesParams params) {
    Intrinsics.checkNotNullParameter(params, "params");
        this.params = params;
    }

   @NonNull
   @Override
   public DataPage<CouponPromotionAtPlaceVM> createDataPage(int page, int limit) {
        // The same params object is reused for every page, so after each call its page and limit
        // hold the latest request's values.
        params.setPage(page);
        params.setLimit(limit);
        return new PlacePromotionsPage(params, 0, 2, null);
    }

   /**
    * The list has no search box (PlaceInfoPromotionsActivity): query changes are ignored.
    */
   @Override
   public void onQueryChanged(@Nullable String style) {
    }

   /**
    * Submitted queries are ignored as well, so paging depends only on params.
    */
   @Override
   public void onQuerySubmitted(@NonNull String message) {
    }
}
