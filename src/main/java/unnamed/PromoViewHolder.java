package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvenex.android.R;

/**
 * One row of the merchant's promotion list: picture, gift or discount label, name, days, hours,
 * dates and the locations line. A tap on the row opens the promotion (onItemDeleted, which the
 * fragment answers by loading it for editing); a tap on the locations line opens the branch
 * selection (onItemSelected), only for a merchant allowed to activate promotions.
 */
public final class PromoViewHolder extends BaseViewHolder<PromoItem> {
    public final PromotionsAdapter.ItemListener listener;
    private final ImageView image;
    private final ImageView gift;
    private final TextView label;
    private final TextView name;
    private final TextView description;
    private final TextView days;
    private final TextView hours;
    private final TextView date;
    private final TextView locations;

    public PromoViewHolder(ViewGroup parent, PromotionsAdapter.ItemListener listener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_bp_promotion, parent, false));
        this.listener = listener;
        image = itemView.findViewById(R.id.img_vw_bp_promo);
        gift = itemView.findViewById(R.id.img_vw_bp_promo_gift);
        label = itemView.findViewById(R.id.txt_vw_bp_promo_label);
        name = itemView.findViewById(R.id.txt_vw_bp_promo_name);
        description = itemView.findViewById(R.id.txt_vw_bp_promo_description);
        days = itemView.findViewById(R.id.txt_vw_bp_promo_days);
        hours = itemView.findViewById(R.id.txt_vw_bp_promo_hours);
        date = itemView.findViewById(R.id.txt_vw_bp_promo_date);
        locations = itemView.findViewById(R.id.txt_vw_bp_promo_locations);
    }

    @Override
    public void bind(PromoItem item) {
        if (item.getImageRequest() != null) {
            ImageLoader.getInstance().loadImage(image, item.getImageRequest());
        } else {
            image.setImageResource(R.drawable.promo_placeholder);
        }
        gift.setVisibility(item.getGiftVisibility());
        label.setVisibility(item.getLabelVisibility());
        label.setText(item.getLabel());
        label.setBackgroundResource(item.getBackground());
        name.setText(item.getName());
        description.setText(item.getDescription());
        days.setText(item.getDaysOfWeek());
        hours.setText(item.getOpeningHours());
        date.setText(item.getDate());
        locations.setText(item.getLocations());
        locations.setEnabled(item.getCanActivate());
        // A promotion with no active branch is shown dimmed.
        itemView.setAlpha(item.isInactive() ? 0.5f : 1f);
        itemView.setOnClickListener(v -> listener.onItemDeleted(item));
        locations.setOnClickListener(item.getCanActivate() ? v -> listener.onItemSelected(item) : null);
    }
}
