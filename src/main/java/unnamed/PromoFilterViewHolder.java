/*
 * A RecyclerView row for one promo filter option. The constructor inflates the row layout, and the
 * view binding is created lazily on the first getBinding call. bind shows the name, toggles the
 * check icon and routes row taps to the listener with the bound item.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvenex.android.R;

public final class PromoFilterViewHolder extends BaseViewHolder<PromoFilterItem> {
   /**
    * Created by ItemBindingProvider on first access, then reused for every later bind of this
    * holder.
    */
   public final Lazy binding$delegate;
   public final PromoFilterAdapter.Listener listener;

   public PromoFilterViewHolder(ViewGroup parent, PromoFilterAdapter.Listener listener) {
      // Inflated with attachToRoot false, so the RecyclerView attaches the row itself.
      super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_bp_promo_filter, parent, false));
      Intrinsics.checkNotNullParameter(parent, "parent");
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.listener = listener;
      this.binding$delegate = LazyKt.lazy(new ItemBindingProvider(this));
   }

   public static final void onPromoClicked(PromoFilterViewHolder this$0, PromoFilterItem $item, View view) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Intrinsics.checkNotNullParameter($item, "$item");
      this$0.listener.onPromoClick($item);
   }

   public final ListItemBpPromoFilterBinding getBinding() {
      return (ListItemBpPromoFilterBinding)this.binding$delegate.getValue();
   }

   @Override
   public void bind(PromoFilterItem item) {
      Intrinsics.checkNotNullParameter(item, "item");
      this.getBinding().promoName.setText(item.getName());
      View checkIcon = this.getBinding().ivPromoCheckIcon;
      Intrinsics.checkNotNullExpressionValue(checkIcon, "binding.ivPromoCheckIcon");
      // GONE, so an unchecked item takes no space.
      checkIcon.setVisibility(item.getSelected() ? View.VISIBLE : View.GONE);
      // A new listener is set on each bind, replacing the previous one, so a recycled row reports
      // the item it currently shows.
      this.getBinding().getRoot().setOnClickListener(view -> onPromoClicked(this, item, view));
   }
}
