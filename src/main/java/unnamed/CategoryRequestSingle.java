/*
 * All the work runs inside subscribeActual, so the API call happens on whichever thread
 * subscribes, and each subscription sends the create request again.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

/**
 * Single that sends a category with the given name for a business place and emits the result.
 */
public final class CategoryRequestSingle extends Single<ItemCategoryVM> {
    public final String bpId;
    public final String categoryName;


    @Override
    public void subscribeActual(SingleObserver<? super ItemCategoryVM> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");

        try {
            ItemCategoryVM.Companion factory = ItemCategoryVM.Companion;

            // A fresh ApiClient2 is built for every subscription.
            ApiService service = (new ApiClient2()).getService();
            String businessPlaceId = this.bpId;
            CategoryDTO category = new CategoryDTO();
            category.setName(this.categoryName);
            observer.onSuccess(factory.fromCategory(service.createCategory(businessPlaceId, category)));
        } catch (Throwable e) {
            Logger.error(e.getMessage(), e, null, 4, null);
            observer.onError(e);
        }
    }

    public CategoryRequestSingle(String bpId, String categoryName) {

        super();

        Intrinsics.checkNotNullParameter(bpId, "bpId");

        Intrinsics.checkNotNullParameter(categoryName, "categoryName");
        this.bpId = bpId;
        this.categoryName = categoryName;
    }
}
