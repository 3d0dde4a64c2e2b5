/*
 * Renders one poll participant row in a RecyclerView and forwards taps on it to a function the
 * caller supplies. The constructor inflates the row layout, while the view binding is created
 * lazily on first use through PollParticipantBindingInitializer. bind() copies the item's texts
 * into the row, shows or hides the referred marker, loads the picture and installs a click
 * listener for that item.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;

public final class PollParticipantViewHolder extends BaseViewHolder<AnalyticsPollParticipantsVM> {

    /**
     * Typed as ViewBinding, so getBinding casts the value to PollParticipantItemBinding.
     */
    public final Lazy<ViewBinding> binding;

    public final Function1<AnalyticsPollParticipantsVM, Unit> clickListener;

    /**
     * Static target of the click lambda; it receives the holder and the item explicitly.
     */
    public static final void onItemClick(PollParticipantViewHolder this$0, AnalyticsPollParticipantsVM item, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        this$0.clickListener.invoke(item);
    }

    @SuppressWarnings("unchecked")
    public PollParticipantViewHolder(ViewGroup parent, Function1<? super AnalyticsPollParticipantsVM, Unit> clickFunction) {
        // attachToRoot is false so that RecyclerView can attach the row itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_analytics_poll_participants, parent, false));
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(clickFunction, "clickFunction");
        this.clickListener = (Function1) clickFunction;
        this.binding = LazyKt.lazy(new PollParticipantBindingInitializer(this));
    }

    public final PollParticipantItemBinding getBinding() {
        return (PollParticipantItemBinding) this.binding.getValue();
    }

    @Override
    public void bind(final AnalyticsPollParticipantsVM item) {
        Intrinsics.checkNotNullParameter(item, "item");
        PollParticipantItemBinding holder = getBinding();
        holder.txtVwTitle.setText(item.getTitle());
        holder.txtVwSubtitle.setText(item.getSubtitle());
        holder.txtVwInfo.setText(item.getInfo());
        holder.txtVwDetail.setText(item.getDetail());
        View imgVwPollPartReferred = holder.imgVwPollPartReferred;
        Intrinsics.checkNotNullExpressionValue(imgVwPollPartReferred, "imgVwPollPartReferred");
        // GONE rather than INVISIBLE, so a row that is not referred keeps no space for the marker.
        imgVwPollPartReferred.setVisibility(item.isReferred() ? View.VISIBLE : View.GONE);
        RoundedImageView imgVwStatDetailItemPicture = holder.imgVwStatDetailItemPicture;
        Intrinsics.checkNotNullExpressionValue(imgVwStatDetailItemPicture, "imgVwStatDetailItemPicture");
        ImageLoader.getInstance().loadImage(imgVwStatDetailItemPicture, item.getImageRequest());
        // The listener is replaced on every bind, so a recycled row reports the item it currently
        // shows.
        holder.itemContainer.setOnClickListener(view -> onItemClick(this, item, view));
    }
}
