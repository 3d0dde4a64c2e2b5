package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewGroup;

import com.garvenex.android.R;

public final class PromoFilterViewHolder extends BaseViewHolder<PromoFilterItem> {
   public final wkd binding$delegate;
   public final SelectableItemAdapter.ItemClickListener listener;

   public PromoFilterViewHolder(ViewGroup parent, SelectableItemAdapter.ItemClickListener listener) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      Intrinsics.checkNotNullParameter(listener, "listener");
      super(ViewExtensionsKt.inflate$default(parent, R.layout.list_item_bp_promo_filter, false, 2, null));
      this.listener = listener;
      // getBinding reads its value from this delegate, which ItemBindingProvider builds from this
      // holder's itemView.
      this.binding$delegate = xkd.b(new ItemBindingProvider(this));
   }

   public static final void onPromoClicked(PromoFilterViewHolder this$0, PromoFilterItem $item, View view) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      Intrinsics.checkNotNullParameter($item, "$item");
      this$0.listener.onItemClick($item);
   }

   public final ListItemBpPromoFilterBinding getBinding() {
      return (ListItemBpPromoFilterBinding)this.binding$delegate.getValue();
   }

   @Override
   public void bind(PromoFilterItem item) {
      Intrinsics.checkNotNullParameter(item, "item");
      this.getBinding().promoName.setText(evd.n(item.getName()));
      View checkIcon = this.getBinding().ivPromoCheckIcon;
      Intrinsics.checkNotNullExpressionValue(checkIcon, "binding.ivPromoCheckIcon");
      // 0 is View.VISIBLE and 8 is View.GONE, so an unchecked item takes no space.
      checkIcon.setVisibility(item.isChecked() ? 0 : 8);
      // The listener is replaced on every bind, so a click reports the item most recently bound to
      // this recycled holder.
      this.getBinding().getRoot().setOnClickListener(view -> onPromoClicked(this, item, view));
   }
}
