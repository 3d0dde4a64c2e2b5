/*
 * Shows a home-feed section of promotions as a horizontal carousel. The constructor inflates the
 * container layout, creates the view binding lazily through ItemBindingInitializer, and attaches
 * one PromoAdapter built from the promotions listener. Each bind reuses that adapter with the view
 * model's promos, optionally resets scrolling, registers a near-end callback that reports section
 * 6 to the section listener, and chooses overscroll mode from whether the last promo is featured.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.garvenex.android.R;
import com.garvenex.v2.widget.GarveNexCarouselRecyclerView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PromosAtPlacesHolder extends BaseViewHolder<PromosAtPlacesVM> {

    public final HomeAdapter.HomeAdapterListeners listeners;
    public final Lazy binding;
    public PromoAdapter adapter;

    public final PromosAtPlacesBinding getBinding() {
        // The first call creates the binding; later calls return the same instance.
        return (PromosAtPlacesBinding) binding.getValue();
    }

    public PromosAtPlacesHolder(ViewGroup parent, HomeAdapter.HomeAdapterListeners listeners) {
        super(ViewExtensionsKt.inflate(parent, R.layout.home_rec_promotions_at_places_container, false));
        this.listeners = listeners;
        binding = LazyKt.lazy(new ItemBindingInitializer(this));
        adapter = new PromoAdapter(listeners.getPromotionsListener());
        // This must run after the lazy field is assigned, because getBinding dereferences it.
        getBinding().recVwPromosAtPlaces.setLayoutManager(new LinearLayoutManager(getBinding().getRoot().getContext(), LinearLayoutManager.HORIZONTAL, false));
        getBinding().recVwPromosAtPlaces.setAdapter(adapter);
    }

    @Override
    public void bind(PromosAtPlacesVM item) {
        // The scroll reset runs before the new promos are set, and only when the view model asks
        // for it.
        if (item.isScrollToStart()) getBinding().recVwPromosAtPlaces.scrollToPosition(0);
        adapter.setPromos(item.getPromosVMs());
        GarveNexCarouselRecyclerView carousel = getBinding().recVwPromosAtPlaces;
        // notify the section listener when the carousel gets close to its last item
        ViewUtils.setOnReachedEnd(carousel, 15, item.getPromosVMs().size() - 1, new OnEndReached());
        ViewGroup carouselView = getBinding().recVwPromosAtPlaces;
        // lastOrNull returns null for an empty list, so an empty carousel counts as not featured
        // and keeps overscroll enabled.
        AttachmentModel promoVM = CollectionsKt.lastOrNull(item.getPromosVMs());
        boolean featured = promoVM != null && promoVM.isFeatured();
        carouselView.setOverScrollMode(featured ? View.OVER_SCROLL_NEVER : View.OVER_SCROLL_ALWAYS);
    }

    private final class OnEndReached extends Lambda<Unit> implements Function0<Unit> {

        OnEndReached() {
            super(0);
        }

        @Override
        public Unit invoke() {
            invokeListener();
            return Unit.INSTANCE;
        }

        public final void invokeListener() {
            // The section listener is looked up each time the callback fires rather than when the
            // callback is created.
            listeners.getSectionListener().onSectionClick(6);
        }
    }
}
