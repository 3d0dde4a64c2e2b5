/*
 * Zero-argument Kotlin function that binds HomePhotosCarouselBinding to the held view holder's
 * itemView each time it is invoked, so the binding can be created lazily.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewBindingProvider  extends Lambda<HomePhotosCarouselBinding> implements Function0<HomePhotosCarouselBinding> {
    public final RecyclerView.ViewHolder
        holder;

    public ItemViewBindingProvider(RecyclerView.ViewHolder holder) {
        // Arity of the lambda, matching Function0.
        super(0);
        this.holder = holder;
    }

    @Override
    public final HomePhotosCarouselBinding invoke() {
        View itemView = holder.itemView;
        return HomePhotosCarouselBinding.bind(itemView);
    }
}
