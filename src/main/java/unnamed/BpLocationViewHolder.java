/*
 * Binds one Product into a recycler row. The constructor inflates the layout, and the
 * NearbyItemViewBinding is built lazily through RowBindingProvider on the first getBinding call.
 * bind then copies text, images, visibilities and click targets from the item into the row. The
 * static handlers run from lambdas that bind installs, and they forward events to
 * ProductList.Listener. The check handler also writes the new sticky state into the item and
 * relabels the toggle before it notifies. Each bind replaces every listener, so a recycled row
 * reacts only for the item it now shows.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;

import java.util.List;

/**
 * Row for one Product. bind copies the item's values into the inflated layout and passes
 * clicks and checks to the listener.
 */
public final class BpLocationViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion(null);
    /**
     * The constructor creates this once, but the binding itself is built on the first getValue,
     * after super has already set itemView.
     */
    public final Lazy binding$delegate;
    public final ProductList.Listener listener;

    public BpLocationViewHolder(ViewGroup viewGroup, ProductList.Listener listener) {
        // The row is inflated with attachToRoot false because the RecyclerView attaches it itself;
        // the parent only supplies layout params.
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_bp_location_item_2, viewGroup, false));

        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Intrinsics.checkNotNullParameter(listener, "listener");

        this.listener = listener;
        this.binding$delegate = LazyKt.lazy(new RowBindingProvider(this));
    }

    public static final void onItemClick(BpLocationViewHolder holder, Product item, View view) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        holder.listener.onItemClick(item);
    }

    /**
     * A tap on the selection area goes to the toggle's onClick along with the area view, so the
     * whole area behaves like the toggle.
     */
    public static final void onHelpClick(NearbyItemViewBinding nearbyItemViewBinding, View view) {
        Intrinsics.checkNotNullParameter(nearbyItemViewBinding, "$this_with");
        nearbyItemViewBinding.selectButton.onClick(nearbyItemViewBinding.selectionButton);
    }

    public static final void onCheckedChange(Product item, NearbyItemViewBinding nearbyItemViewBinding, BpLocationViewHolder locationViewHolder, boolean z) {
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(nearbyItemViewBinding, "$this_with");
        Intrinsics.checkNotNullParameter(locationViewHolder, "this$0");
        // The item is changed before the label is set, so the label follows the same rule as bind:
        // pattern when sticky, style otherwise.
        item.setSticky(z);
        nearbyItemViewBinding.selectLabel.setText(item.isSticky() ? item.getPattern() : item.getStyle());
        locationViewHolder.listener.onItemChecked(item);
    }

    public static final void onDetailsClick(BpLocationViewHolder nearbyItemViewHolder, Product item, View view) {
        Intrinsics.checkNotNullParameter(nearbyItemViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        nearbyItemViewHolder.listener.onTypeClick(item);
    }

    public final NearbyItemViewBinding getBinding() {
        return (NearbyItemViewBinding) this.binding$delegate.getValue();
    }

    public final void bind(Product item) {
        Intrinsics.checkNotNullParameter(item, "item");

        final NearbyItemViewBinding viewBinding = getBinding();

        viewBinding.typeImage.setImageResource(item.getRankScore());

        List<ContentViewModel> contents = item.getAttributes();

        // With at least one attribute, the first one's source is loaded into the picture. The
        // camera is made INVISIBLE, which keeps its space, and ImageErrorCallback shows it again
        // if loading fails.
        if (contents != null && !item.getAttributes().isEmpty()) {
            viewBinding.cameraImage.setVisibility(View.INVISIBLE);
            ContentViewModel contentVm = item.getAttributes().get(0);
            viewBinding.pictureImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader imageLoader = ImageLoader.INSTANCE;
            RoundedImageView roundedImageView = viewBinding.pictureImage;
            Intrinsics.checkNotNullExpressionValue(roundedImageView, "imgVwPicture");
            imageLoader.loadImage(roundedImageView, contentVm.getSource(), null, new ImageErrorCallback(viewBinding));
        } else {
            // Without attributes, the picture shows a fixed image resource centred inside, over
            // the drawable whose id getPackageCount returns, and the camera image becomes visible.
            Drawable typeDrawable = ContextCompat.getDrawable(viewBinding.typeImage.getContext(), item.getPackageCount());
            viewBinding.pictureImage.setImageResource(17170445);
            viewBinding.pictureImage.setBackground(typeDrawable);
            viewBinding.pictureImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            viewBinding.cameraImage.setImageResource(item.getClickCount());
            View cameraView = viewBinding.cameraImage;
            Intrinsics.checkNotNullExpressionValue(cameraView, "imgCamera");
            cameraView.setVisibility(View.VISIBLE);
        }
        viewBinding.nameText.setText(item.getBrandName());
        viewBinding.categoriesText.setText(item.getMaterial());
        viewBinding.nearbyRatingBar.setRating(item.getRating());
        viewBinding.typeText.setText(item.getDescription());
        // These item getters feed setVisibility directly, so each must return View.VISIBLE,
        // INVISIBLE or GONE.
        viewBinding.typeText.setVisibility(item.getMinOrder());
        viewBinding.discountText.setText(item.getSku());
        viewBinding.nicknameText.setText(item.getSize());
        viewBinding.statusText.setText(item.getModel());
        Drawable promotionDrawable = ContextCompat.getDrawable(viewBinding.promotionShape.getContext(), item.getStock());
        viewBinding.promotionShape.setImageDrawable(promotionDrawable);
        viewBinding.typeImage.setBackgroundResource(item.getRank2());

        View parentView = viewBinding.parentText;
        Intrinsics.checkNotNullExpressionValue(parentView, "txtVwParent");
        // The parent text shows only when the detail has a parent place; otherwise its text is set
        // to null, so a recycled row keeps no old name.
        parentView.setVisibility((item.getDetail().getParentPlaceDTO() != null)? View.VISIBLE : View.GONE);
        TextView parentText = viewBinding.parentText;
        final Place3 parentPlace = item.getDetail().getParentPlaceDTO();
        parentText.setText((parentPlace != null)? parentPlace.getName(): null);
        View txtViewParentWarning = viewBinding.parentWarningGroup;
        Intrinsics.checkNotNullExpressionValue(txtViewParentWarning, "groupParentWarning");
        // the warning shows only when the parent has a status other than active
        txtViewParentWarning.setVisibility((item.getDetail().getParentStatus() == null ||
            Intrinsics.areEqual(item.getDetail().getParentStatus(), AccountStatus.ACTIVE.getValue()))? View.GONE: View.VISIBLE);
        View promotionShape = viewBinding.promotionShape;
        promotionShape.setVisibility(item.getMaxQuantity());
        View promotionIcon = viewBinding.promotionIcon;
        promotionIcon.setVisibility(item.getMinQuantity());
        TextView discountText = viewBinding.discountText;
        discountText.setVisibility(item.getDiscountPercent());
        // Rotation is mirrored for right-to-left locales: -50 degrees there, 50 degrees otherwise.
        viewBinding.discountText.setRotation(GarveNexUtils.isRtlLocale()? (float) -50 : (float) 50);
        TextView nicknameText = viewBinding.nicknameText;
        nicknameText.setVisibility(item.getCategoryId());
        TextView statusText = viewBinding.statusText;
        statusText.setVisibility(item.getReleaseYear());
        View selectionButton = viewBinding.selectionButton;
        selectionButton.setVisibility(item.getWeightGrams());
        viewBinding.selectButton.setChecked(item.isSticky());
        TextView selectLabel = viewBinding.selectLabel;
        selectLabel.setText((item.isSticky())? item.getPattern(): item.getStyle());
        View materialCardView = viewBinding.cardView;

        // Listeners are installed again on every bind, so the item they capture is always the one
        // currently shown.
        final BpLocationViewHolder holder = this;
        materialCardView.setOnClickListener(view -> onItemClick(holder, item, view));
        viewBinding.selectionButton.setOnClickListener(view -> onHelpClick(viewBinding, view));
        viewBinding.selectButton.setListener(checked -> onCheckedChange(item, viewBinding, holder, checked));
        View typeImage = viewBinding.typeImage;
        typeImage.setOnClickListener(view -> onDetailsClick(holder, item, view));
    }

    /**
     * Holds no members; the marker constructor only delegates to the plain one.
     */
    public static final class Companion {
        public Companion() {}

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
