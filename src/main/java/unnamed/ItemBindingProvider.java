/*
 * Lazy initializer that binds the promo filter row binding to a view holder's itemView;
 * PromoFilterViewHolder wraps it in a Kotlin lazy, so the binding is created once, on first
 * access.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemBindingProvider extends Lambda implements Function0 {
   public final RecyclerView.ViewHolder holder;

   @Override
   public final ViewBinding invoke() {
      View itemView = this.holder.itemView;
      Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
      return ListItemBpPromoFilterBinding.bind(itemView);
   }

   public ItemBindingProvider(RecyclerView.ViewHolder holder) {
      // Arity 0: invoke takes no arguments.
      super(0);
      this.holder = holder;
   }
}
