/*
 * Binds a ListItem into a home list header made of a title, a refresh button and an optional
 * action link. bind resets the refresh button to grey and stops its animation. It then installs
 * click handlers that pass the item's color resource to the header listener. A refresh click also
 * tints the button orange and starts it rotating until the next bind.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.garvenex.android.R;

final public class HomeHeaderViewHolder extends BaseViewHolder<ListItem> {
    /**
     * Built once; NearbyHeaderBinding is bound from itemView on the first getBinding call.
     */
    public final Lazy binding$delegate;
    public final HomeAdapter.HomeAdapterListeners listeners;

    public HomeHeaderViewHolder(ViewGroup viewGroup, HomeAdapter.HomeAdapterListeners listeners) {
        super(ViewExtensionsKt.inflate(viewGroup, R.layout.home_rec_header_view, false));

        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Intrinsics.checkNotNullParameter(listeners, "listeners");

        this.listeners = listeners;
        this.binding$delegate = LazyKt.lazy(new HomeBindingProvider(this));
    }

    public static final void onRefreshClick(final HomeHeaderViewHolder holder, final ListItem item, View view) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");

        holder.listeners.getHeaderListener().onHeaderRefresh(item.getColorRes());
        // mutate gives this view its own drawable state, so the tint does not spread to other
        // views that share the same drawable.
        Drawable drawable = holder.getBinding().refreshButton.getDrawable().mutate();
        drawable.setTint(ResourceUtils.getColor(R.color.orange));
        ViewAnimations.startRotation(view.getContext(), view);
    }

    public static final void onActionClick(HomeHeaderViewHolder holder, ListItem item, View it) {
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        holder.listeners.getHeaderListener().onHeaderAction(item.getColorRes());
    }

    public final NearbyHeaderBinding getBinding() {
        return (NearbyHeaderBinding) this.binding$delegate.getValue();
    }

    @Override
    public void bind(final ListItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        View refreshButton = getBinding().refreshButton;
        Intrinsics.checkNotNullExpressionValue(refreshButton, "binding.imgVwRefresh");
        refreshButton.setVisibility(item.isEnabled()? View.VISIBLE: View.GONE);
        // Stopping the rotation and restoring grey here clears whatever an earlier refresh click
        // left on a recycled header.
        ViewAnimations.stopRepeat(getBinding().refreshButton);
        getBinding().popularPlaceTitle.setText(item.getLabelRes());
        final Drawable drawable = getBinding().refreshButton.getDrawable().mutate();
        drawable.setTint(ResourceUtils.getColor(R.color.grey_act));
        getBinding().refreshButton.setOnClickListener(view -> HomeHeaderViewHolder.onRefreshClick(HomeHeaderViewHolder.this, item, view));
        getBinding().nearbyHeaderActionArea.setOnClickListener(it -> HomeHeaderViewHolder.onActionClick(HomeHeaderViewHolder.this, item, it));

        View headerAction = getBinding().headerAction;
        Intrinsics.checkNotNullExpressionValue(headerAction, "binding.txtVwHeaderAction");
        // The action text and its clickable area follow one rule: both show only when the item has
        // a parent id.
        headerAction.setVisibility((item.getParentId() != null)? View.VISIBLE: View.GONE);

        View headerActionArea = getBinding().nearbyHeaderActionArea;
        Intrinsics.checkNotNullExpressionValue(headerActionArea, "binding.vwNearbyHeaderActionClickableArea");
        headerActionArea.setVisibility((item.getParentId() != null)? View.VISIBLE: View.GONE);

        Number parentId = item.getParentId();
        if (parentId != null) {
            // The id goes to setText(int), so it must be a string resource id.
            getBinding().headerAction.setText(parentId.intValue());
        }
    }
}
