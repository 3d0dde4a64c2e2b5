package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;

/**
 * Recycler row for a ProfileModel that shows title, rating, price and category, a tinted
 * placeholder, and an image loaded from a URL, and reports taps to an ItemClickListener. The
 * binding is resolved lazily, once, from the inflated view. bind writes every view for each item
 * and sets a new click listener that captures the current model. A tap forwards that model
 * together with the holder's adapter position at the time of the click.
 */
public final class ProductViewHolder extends BaseViewHolder<ProfileModel> {
    public final ItemAdapter.ItemClickListener listener;
    public final Lazy binding = LazyKt.lazy(new ProductBindingInitializer(this));

    public ProductViewHolder(final ViewGroup parent, final ItemAdapter.ItemClickListener listener) {
        super(ViewExtensionsKt.inflate(parent, R.layout.products_view_holder, false));
        this.listener = listener;
    }

    public final ProductItemBinding getBinding() {
        return (ProductItemBinding) binding.getValue();
    }

    @Override
    public void bind(final ProfileModel item) {
        Intrinsics.checkNotNullParameter(item, "item");
        getBinding().txtVwProductTitle.setText(item.getTitle());
        getBinding().vwRatingBarProduct.setRating(item.getRating());
        // The item's color string is parsed by ResourceUtils.parseColor and wrapped as a
        // single-state ColorStateList, which tints the placeholder background.
        getBinding().imgVwEmptyProduct.setBackgroundTintList(ColorStateList.valueOf(ResourceUtils.parseColor(item.getColor())));
        getBinding().txtVwProductPrice.setText(item.getPrice());
        getBinding().txtVwProductCategory.setText(item.getCategory());
        getBinding().rootCard.setOnClickListener(v -> onItemClick(item, v));

        // The placeholder shows only when there is no image URL; both branches set it, so a recycled
        // holder doesn't keep the previous item's state. Only a non-null URL is loaded.
        if (item.getImageUrl() == null) {
            ImageView imgVwEmptyProduct = getBinding().imgVwEmptyProduct;
            Intrinsics.checkNotNullExpressionValue(imgVwEmptyProduct, "binding.imgVwEmptyProduct");
            ViewExtensionsKt.show(imgVwEmptyProduct);

        }else {
            ImageView imgVwEmptyProduct = getBinding().imgVwEmptyProduct;
            Intrinsics.checkNotNullExpressionValue(imgVwEmptyProduct, "binding.imgVwEmptyProduct");
            ViewExtensionsKt.hide(imgVwEmptyProduct);

            final ImageLoader imageLoader = ImageLoader.INSTANCE;
            final RoundedImageView imageVw = getBinding().imgVwProduct;
            Intrinsics.checkNotNullExpressionValue(imageVw, "binding.imgVwProduct");
            imageLoader.loadUrl(imageVw, item.getImageUrl(), null);
        }
    }

    private void onItemClick(ProfileModel item, View view) {
        // getAdapterPosition is read when the tap happens, not at bind time, so it reflects any
        // moves since binding; it can be RecyclerView.NO_POSITION if the holder no longer has an
        // adapter position.
        listener.onItemClick(item, getAdapterPosition());
    }
}
