package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy initializer for a holder's binding. It binds the holder's itemView as WallPostItemBinding.
 * super(0) declares a lambda that takes no arguments.
 */
public final class BindingInitializer extends Lambda implements Function0 {
   public final RecyclerView.ViewHolder holder;

   public BindingInitializer(RecyclerView.ViewHolder holder) {
      super(0);
      this.holder = holder;
   }

   @Override
   public final ViewBinding invoke() {
      View root = this.holder.itemView;
      Intrinsics.checkNotNullExpressionValue(root, "itemView");
      return WallPostItemBinding.bind(root);
   }
}
