/*
 * A RecyclerView row that fills a lazily bound layout from a Product and sends taps to the adapter
 * listener. bind chooses between two picture setups. With attributes, it loads the first
 * attribute's image URL and falls back to the placeholder on error. Without attributes, it shows a
 * drawable and a placeholder resource. Text, rating and view visibilities are then copied straight
 * from the item's getters. The favourite checkbox toggles the item in place, refreshes its label
 * and notifies the listener, and taps on the weight view are forwarded to that checkbox.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;

import java.util.List;

public final class LocationViewHolder extends RecyclerView.ViewHolder {
    public final wkd binding$delegate;
    public final LocationAnalyticsAdapter.Listener listener;

    public final LocationItemBinding getBinding() {
        // Every access goes through the delegate; only the first one creates the binding.
        return (LocationItemBinding) this.binding$delegate.getValue();
    }

    public final void bind(Product item) {
        Intrinsics.checkNotNullParameter(item, "item");
        final LocationItemBinding binding = this.getBinding();
        ImageLoader2 imageLoader = ImageLoader2.INSTANCE;
        AppCompatImageView imgVwType = binding.imgVwType;
        Intrinsics.checkNotNullExpressionValue(imgVwType, "imgVwType");
        // The type icon is loaded from getRankScore() whichever picture branch runs below.
        ImageLoader2.loadUrl$default(imageLoader, imgVwType, item.getRankScore(), 0, 4, null);
        // A null or empty attribute list takes the else branch, so first() below never sees an
        // empty list.
        if (item.getAttributes() != null && !item.getAttributes().isEmpty()) {
            // 4 is View.INVISIBLE, so the placeholder keeps its space but stays hidden while the
            // picture loads.
            binding.imgVwPlaceholder.setVisibility(4);
            List attribute = item.getAttributes();
            Intrinsics.checkNotNullExpressionValue(attribute, "item.contentVMs");
            ContentViewModel firstContent = (ContentViewModel) CollectionsKt.first(attribute);
            binding.imgVwPicture.setScaleType(ImageView.ScaleType.CENTER_CROP);
            RoundedImageView imgVwPicture = binding.imgVwPicture;
            Intrinsics.checkNotNullExpressionValue(imgVwPicture, "imgVwPicture");
            ImageLoader2.loadUrlInternal$default(imageLoader, imgVwPicture, firstContent.getImageUrl(), null, new ppd() {
                @Override
                public Object invoke(Object error) {
                    this.invoke((Throwable) error);
                    return jld.a;
                }

                public final void invoke(Throwable it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    // On a load failure the picture is cleared to transparent and the placeholder
                    // shown again (0 is View.VISIBLE).
                    binding.imgVwPicture.setImageResource(android.R.color.transparent);
                    binding.imgVwPlaceholder.setVisibility(0);
                }
            }, 0, 20, null);
        } else {
            // Without attributes the picture gets a background drawable resolved from getSold(),
            // and the placeholder shows the resource id from getClickCount().
            Drawable backgroundDrawable = DrawableHelper.getDrawable(binding.imgVwType.getContext(), item.getSold());
            binding.imgVwPicture.setBackground(backgroundDrawable);
            binding.imgVwPicture.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            binding.imgVwPlaceholder.setImageResource(item.getClickCount());
            binding.imgVwPlaceholder.setVisibility(0);
        }

        binding.tvBrandName.setText(item.getBrandName());
        binding.tvMaterial.setText(item.getMaterial());
        binding.vwNearbyRatingBar.setRating(item.getRating());
        RatingBar ratingBar = binding.vwNearbyRatingBar;
        Intrinsics.checkNotNullExpressionValue(ratingBar, "vwNearbyRatingBar");
        ViewExtensionsKt.resetRatingBar(ratingBar);
        binding.tvDescription.setText(item.getDescription());
        // The item getters used from here on supply ready-made View visibility codes, not
        // booleans.
        binding.tvDescription.setVisibility(item.getMinOrder());
        binding.tvSku.setText(item.getSku());
        binding.tvSize.setText(item.getSize());
        binding.tvModel.setText(item.getModel());
        Drawable stockDrawable = DrawableHelper.getDrawable(binding.ivStock.getContext(), item.getStock());
        binding.ivStock.setImageDrawable(stockDrawable);
        binding.imgVwType.setBackgroundResource(item.getRank2());
        binding.ivStock.setVisibility(item.getMaxQuantity());
        binding.vwMinQuantity.setVisibility(item.getMinQuantity());
        binding.tvSku.setVisibility(item.getDiscountPercent());
        // The SKU label is tilted 50 degrees, mirrored to -50 for right-to-left locales.
        binding.tvSku.setRotation(GarveNexUtils.isRtlLocale() ? -50.0F : 50.0F);
        binding.tvSize.setVisibility(item.getCategoryId());
        binding.tvModel.setVisibility(item.getReleaseYear());
        binding.vwWeight.setVisibility(item.getWeightGrams());
        binding.cbFavorite.setChecked(item.isFavorite());
        // The click handler below repeats this text and colour choice so the label follows each
        // toggle.
        binding.tvFavoriteLabel.setText(item.isFavorite() ? item.getPattern() : item.getStyle());
        binding.tvFavoriteLabel.setTextColor(item.isFavorite() ? ResourceUtils.getColor(R.color.orange) : ResourceUtils.getColor(R.color.dark_grey_60));
        // Listeners are replaced on every bind and capture the current item, so a recycled row
        // reports the item it was last bound to.
        binding.btnDetail.setOnClickListener((new View.OnClickListener() {
            public final void onClick(View it) {
                listener.onItemClick(item);
            }
        }));
        binding.vwWeight.setOnClickListener((new View.OnClickListener() {
            public final void onClick(View it) {
                // performClick toggles the checkbox and runs its listener, so both tap targets
                // share one update path.
                binding.cbFavorite.performClick();
            }
        }));
        binding.cbFavorite.setOnClickListener((new View.OnClickListener() {
            public final void onClick(View it) {
                // The item's flag is flipped independently of the checkbox state, so the two stay
                // aligned only if they agreed when the row was bound.
                item.setFavorite(!item.isFavorite());
                binding.tvFavoriteLabel.setText(item.isFavorite() ? item.getPattern() : item.getStyle());
                binding.tvFavoriteLabel.setTextColor(item.isFavorite() ? ResourceUtils.getColor(R.color.orange) : ResourceUtils.getColor(R.color.dark_grey_60));
                listener.onFavoriteChanged(item);
            }
        }));
        binding.imgVwType.setOnClickListener((new View.OnClickListener() {
            public final void onClick(View it) {
                listener.onTypeClick(item);
            }
        }));
    }

    public LocationViewHolder(ViewGroup parent, LocationAnalyticsAdapter.Listener listener) {
        super(ViewExtensionsKt.inflate(parent, R.layout.list_item_bp_location_analytics, false));
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        // The binding is created on first access from the inflated item view.
        this.binding$delegate = xkd.b(new epd() {
            @Override
            public Object invoke() {
                View itemView = LocationViewHolder.this.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                return LocationItemBinding.bind(itemView);
            }
        });
    }
}
