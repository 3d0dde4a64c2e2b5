/*
 * List adapter that creates a CouponPromotionViewHolder for every row and gives it the shared
 * click listener. It binds the CouponPromotionAtPlaceVM at each position to its holder. Item
 * diffing is handed to the base class through an ItemDiffCallback.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.ViewGroup;

public final class CouponPromotionsAdapter extends BaseListAdapter<CouponPromotionAtPlaceVM, BaseViewHolder<CouponPromotionAtPlaceVM>> {
    public final CouponPromotionsAdapter.ItemClickListener listener;

    @Override
    public void onBindViewHolder(BaseViewHolder<CouponPromotionAtPlaceVM> holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        CouponPromotionAtPlaceVM item = this.getItem(position);
        // A null item at this position is skipped, leaving the holder without a new bind.
        if (item != null) {
            holder.bind(item);
        }

    }

    @Override
    public BaseViewHolder<CouponPromotionAtPlaceVM> onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new CouponPromotionViewHolder(parent, this.listener);
    }

    public CouponPromotionsAdapter(CouponPromotionsAdapter.ItemClickListener listener) {
        super(new ItemDiffCallback<>());
        // The listener check runs after super, so a null listener fails only once the base class
        // is constructed.
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    public interface ItemClickListener {
        void onItemSelected(CouponPromotionAtPlaceVM item);
    }
}
