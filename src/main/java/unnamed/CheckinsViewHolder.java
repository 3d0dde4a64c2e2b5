package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvenex.android.R;

/**
 * One person of the check-ins analytics list (layout checkins_detail_item): picture, name, number
 * of check-ins, last check-in, and the referral mark for people the business referred.
 */
public final class CheckinsViewHolder extends BaseViewHolder<AnalyticsCheckInsVM> {
    private final CheckinsDetailItemBinding binding;

    public CheckinsViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.checkins_detail_item, parent, false));
        binding = CheckinsDetailItemBinding.bind(itemView);
        binding.nameLabel.setText(R.string.lbl_checkins_name);
        binding.totalLabel.setText(R.string.lbl_checkins_total);
        binding.lastCheckinLabel.setText(R.string.lbl_checkins_last);
    }

    @Override
    public void bind(AnalyticsCheckInsVM item) {
        ImageLoader.getInstance().loadImage(binding.itemPicture, item.getImageRequest());
        binding.nameValue.setText(item.getName());
        binding.totalValue.setText(item.getTotalQuantity());
        binding.lastCheckinValue.setText(item.getLastCheckinTimeStamp());
        binding.referredImage.setVisibility(item.isMyReferral() ? View.VISIBLE : View.GONE);
    }
}
