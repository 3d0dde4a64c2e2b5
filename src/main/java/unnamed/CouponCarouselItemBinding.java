/*
 * Holds the views of one coupon card, each looked up once when the card is inflated. inflate
 * inflates the layout and passes it to bind, and bind wraps an already inflated view through the
 * private constructor. Every id looked up must exist in the layout for its field to be non-null,
 * as annotated.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.garvenex.android.R;

/**
 * View binding of list_item_coupon_carousel (a coupon card of the coupon validation carousels).
 */
public final class CouponCarouselItemBinding implements ViewBinding {
    /**
     * The card itself, which getRoot returns to RecyclerView.
     */
    @NonNull
    public final CardView rootView;
    @NonNull
    public final ImageView imgIcon;
    @NonNull
    public final TextView txtPromotion;
    @NonNull
    public final ImageView imgValidated;
    @NonNull
    public final ImageView imgReferral;
    @NonNull
    public final ImageView imgMore;
    @NonNull
    public final TextView txtCouponId;
    @NonNull
    public final TextView txtRedeemBy;
    @NonNull
    public final TextView txtTableZone;
    @NonNull
    public final TextView txtLocation;
    @NonNull
    public final TextView txtDateLabel;
    @NonNull
    public final TextView txtDateValue;
    @NonNull
    public final TextView txtValue;
    @NonNull
    public final TextView txtCurrency;
    @NonNull
    public final TextView txtStale;
    @NonNull
    public final TextView txtStatus;
    @NonNull
    public final TextView txtByName;
    @NonNull
    public final Button btnDecline;
    @NonNull
    public final Button btnValidate;

    /**
     * Private, so instances come only from inflate or bind.
     */
    private CouponCarouselItemBinding(View root) {
        // The layout's root must be a CardView, or this cast throws ClassCastException.
        this.rootView = (CardView) root;
        // Each lookup searches the card's whole view tree; doing them here means binding a card
        // later costs nothing.
        this.imgIcon = root.findViewById(R.id.img_coupon_carousel_icon);
        this.txtPromotion = root.findViewById(R.id.txt_coupon_carousel_promotion);
        this.imgValidated = root.findViewById(R.id.img_coupon_carousel_validated);
        this.imgReferral = root.findViewById(R.id.img_coupon_carousel_referral);
        this.imgMore = root.findViewById(R.id.img_coupon_carousel_more);
        this.txtCouponId = root.findViewById(R.id.txt_coupon_carousel_id);
        this.txtRedeemBy = root.findViewById(R.id.txt_coupon_carousel_redeem_by);
        this.txtTableZone = root.findViewById(R.id.txt_coupon_carousel_table_zone);
        this.txtLocation = root.findViewById(R.id.txt_coupon_carousel_location);
        this.txtDateLabel = root.findViewById(R.id.txt_coupon_carousel_date_label);
        this.txtDateValue = root.findViewById(R.id.txt_coupon_carousel_date_value);
        this.txtValue = root.findViewById(R.id.txt_coupon_carousel_value);
        this.txtCurrency = root.findViewById(R.id.txt_coupon_carousel_currency);
        this.txtStale = root.findViewById(R.id.txt_coupon_carousel_stale);
        this.txtStatus = root.findViewById(R.id.txt_coupon_carousel_status);
        this.txtByName = root.findViewById(R.id.txt_coupon_carousel_by_name);
        this.btnDecline = root.findViewById(R.id.btn_coupon_carousel_decline);
        this.btnValidate = root.findViewById(R.id.btn_coupon_carousel_validate);
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    /**
     * The adapter passes attachToParent false because RecyclerView attaches holders itself; parent
     * still supplies the layout params.
     */
    @NonNull
    public static CouponCarouselItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.list_item_coupon_carousel, parent, attachToParent));
    }

    @NonNull
    public static CouponCarouselItemBinding bind(@NonNull View rootView) {
        return new CouponCarouselItemBinding(rootView);
    }
}
