package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;

/**
 * Binds one ProfileModel into a product card and reports taps to the listener with the holder's
 * position.
 */
public final class ProductViewHolder extends BaseViewHolder<ProfileModel> {
    public final ItemAdapter.ItemClickListener listener;
    /**
     * The binding is made from itemView on the first getBinding call, not in the constructor.
     */
    public final LazyValue binding = LazyKt2.lazyNoMode(new ProductBindingInitializer(this));

    public ProductViewHolder(final ViewGroup parent, final ItemAdapter.ItemClickListener listener) {
        super(ViewExtensionsKt.inflate$default(parent, R.layout.products_view_holder, false, 2, null));
        this.listener = listener;
    }

    public final ProductItemBinding getBinding() {
        return (ProductItemBinding) binding.getValue();
    }

    @Override
    public void bind(final ProfileModel item) {
        Intrinsics.checkNotNullParameter(item, "item");
        getBinding().titleText.setText(item.getTitle());
        getBinding().ratingBar.setRating((float)item.getRating());
        getBinding().emptyImage.setBackgroundTintList(ColorStateList.valueOf(ResourceUtils.parseColor(item.getColor())));
        getBinding().priceText.setText(item.getPrice());
        getBinding().categoryText.setText(item.getCategory());
        getBinding().rootCard.setOnClickListener(v -> onItemClick(item, v));

        // Both branches set the placeholder's visibility, so a recycled holder doesn't keep the
        // previous item's state. Only a non-null URL is loaded.
        if (item.getImageUrl() == null) {
            ImageView imgVwEmptyProduct = getBinding().emptyImage;
            Intrinsics.checkNotNullExpressionValue(imgVwEmptyProduct, "binding.imgVwEmptyProduct");
            ViewExtensionsKt.hide(imgVwEmptyProduct);

        }else {
            ImageView imgVwEmptyProduct = getBinding().emptyImage;
            Intrinsics.checkNotNullExpressionValue(imgVwEmptyProduct, "binding.imgVwEmptyProduct");
            ViewExtensionsKt.show(imgVwEmptyProduct);

            final ImageLoader2 imageLoader = ImageLoader2.INSTANCE;
            final RoundedImageView imageVw = getBinding().productImage;
            Intrinsics.checkNotNullExpressionValue(imageVw, "binding.imgVwProduct");
            ImageLoader2.loadUrl$default(imageLoader, imageVw, item.getImageUrl(), null, null, 0, 24, null);
        }
    }

    private void onItemClick(ProfileModel item, View view) {
        // The position is read at tap time; it can be RecyclerView.NO_POSITION (-1) if the holder
        // was removed.
        listener.onItemClick(item, getAdapterPosition());
    }
}
