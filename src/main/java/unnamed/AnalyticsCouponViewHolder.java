package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvenex.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One row of the redeemed coupons analytics list (the analytics person row layout): redeemer,
 * promotion, location, validation date, referral mark; a tap reports the row to the listener.
 */
public final class AnalyticsCouponViewHolder extends BaseViewHolder<AnalyticsCouponsRdmVM> {
    private final PollParticipantItemBinding binding;
    private final Function1<? super AnalyticsCouponsRdmVM, Unit> onItemClicked;

    public AnalyticsCouponViewHolder(ViewGroup parent, Function1<? super AnalyticsCouponsRdmVM, Unit> onItemClicked) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_analytics_poll_participants, parent, false));
        this.binding = PollParticipantItemBinding.bind(itemView);
        this.onItemClicked = onItemClicked;
    }

    @Override
    public void bind(final AnalyticsCouponsRdmVM item) {
        binding.txtVwTitle.setText(item.getTitle());
        binding.txtVwSubtitle.setText(item.getSubtitle());
        binding.txtVwInfo.setText(item.getInfo());
        binding.txtVwDetail.setText(item.getDetail());
        binding.imgVwPollPartReferred.setVisibility(item.isReferred() ? View.VISIBLE : View.GONE);
        ImageLoader.getInstance().loadImage(binding.imgVwStatDetailItemPicture, item.getImageRequest());
        // Replaced on every bind, so a recycled holder reports its current coupon.
        binding.itemContainer.setOnClickListener(view -> onItemClicked.invoke(item));
    }
}
