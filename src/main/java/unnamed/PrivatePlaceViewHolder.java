/*
 * Shows a fixed call-to-action card in a places list and routes its clicks to a
 * PlaceActionListener. The card view is inflated before the superclass constructor runs. The view
 * binding is only created on first use, through the lazy binding field. bind ignores the item's
 * contents and reattaches three click listeners. The add button and the card itself both call
 * onEmptyRetryClicked, and the benefit button calls onEmptyActionClicked.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewGroup;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

public final class PrivatePlaceViewHolder extends BaseViewHolder<Product> {
    public final PlacesAdapter2.PlaceActionListener listener;
    public final LazyValue binding;

    public final PrivatePlaceCardBinding getBinding() {
        return (PrivatePlaceCardBinding) this.binding.getValue();
    }

    public PrivatePlaceViewHolder(ViewGroup parent, PlacesAdapter2.PlaceActionListener listener, boolean isNearbyHomeCard) {
        // createItemView runs before super, so the null checks on parent and listener fire before
        // any field is set.
        super(createItemView(parent, listener, isNearbyHomeCard));
        this.listener = listener;
        // The binding is built lazily against itemView, so the first getBinding call pays for the
        // bind and later calls reuse it.
        this.binding = LazyKt2.lazyNoMode(new Function0<PrivatePlaceCardBinding>() {
            @Override
            public final PrivatePlaceCardBinding invoke() {
                View itemView = PrivatePlaceViewHolder.this.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                return PrivatePlaceCardBinding.bind(itemView);
            }
        });
    }

    // Inflates the item view; the nearby home card variant gets its fixed card size.
    private static View createItemView(ViewGroup parent, PlacesAdapter2.PlaceActionListener listener, boolean isNearbyHomeCard) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(listener, "listener");
        View view = ViewExtensionsKt.inflate(parent, R.layout.create_private_place_view_holder, false);
        // Only the nearby home card replaces the inflated layout's width and height with the
        // dimension resources. Otherwise the layout's own size is kept.
        if (isNearbyHomeCard) {
            view.getLayoutParams().height = GarveNexApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.nearby_home_card_height);
            view.getLayoutParams().width = GarveNexApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.nearby_home_card_width);
        }
        return view;
    }

    public PrivatePlaceViewHolder(ViewGroup viewGroup, PlacesAdapter2.PlaceActionListener placeActionListener, boolean z, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 4 of the mask selects the default. Mask 4 forces isNearbyHomeCard to false whatever
        // z is, while mask 0 passes z through.
        this(viewGroup, placeActionListener, (i & 4) != 0 ? false : z);
    }

    @Override
    public void bind(Product item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Listeners are set anew on every bind and replace those from earlier binds, so a recycled
        // holder does not stack callbacks.
        getBinding().btnAddPrivatePlace.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                PrivatePlaceViewHolder.onCreateClicked(PrivatePlaceViewHolder.this, view);
            }
        });
        getBinding().btnSeeBenefit.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                PrivatePlaceViewHolder.onSkipClicked(PrivatePlaceViewHolder.this, view);
            }
        });
        getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                PrivatePlaceViewHolder.onRootClicked(PrivatePlaceViewHolder.this, view);
            }
        });
    }

    public static final void onCreateClicked(PrivatePlaceViewHolder this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.listener.onEmptyRetryClicked();
    }

    public static final void onSkipClicked(PrivatePlaceViewHolder this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.listener.onEmptyActionClicked();
    }

    public static final void onRootClicked(PrivatePlaceViewHolder this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.listener.onEmptyRetryClicked();
    }
}
