/*
 * Recycler view holder that inflates the image carousel layout. On each bind it sets its selection
 * view's selected state from the carousel item.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewGroup;

import com.garvenex.android.R;

/**
 * Holder for the {@link R.layout#image_carousel_view_holder} layout.
 */
public final class ImageCarouselViewHolder extends BaseViewHolder<CarouselVm> {

    /**
     * The view binding is created from itemView on the first getBinding call and reused after
     * that. Because itemView is set by the superclass constructor, the binding can safely be built
     * at that point.
     */
    public final LazyValue binding = LazyKt2.lazyNoMode(() -> {
        View view = itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        return ImageCarouselViewHolderBinding.bind(view);
    });

    public ImageCarouselViewHolder(ViewGroup parent) {
        super(ViewExtensionsKt.inflate(parent, R.layout.image_carousel_view_holder, false));
        Intrinsics.checkNotNullParameter(parent, "parent");
    }

    public final ImageCarouselViewHolderBinding getBinding() {
        return (ImageCarouselViewHolderBinding) binding.getValue();
    }

    @Override
    public void bind(CarouselVm item) {
        Intrinsics.checkNotNullParameter(item, "item");
        getBinding().selectionView.setSelected(item.isSelected());
    }
}
