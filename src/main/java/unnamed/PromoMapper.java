package unnamed;

import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The short label of a place's promotion on the nearby row's corner badge (NearbyPresenter): null
 * when the promotion has no type (no badge), "gif" for a gift (the row shows the gift icon instead
 * of a label), the top percentage for a percent promotion ("per": maxVal 15 gives "15%"), else the
 * promotion's currency as the coupon cards show it (its formatted code, empty without one).
 */
public class PromoMapper {
    public String getPromoType(BPPromoRemoteDTO promo) {
        String type = promo.getPromoType();
        if (type == null || "gif".equals(type)) {
            return type;
        }
        if ("per".equals(type)) {
            return promo.getMaxVal() + "%";
        }
        CurrencyDTO currency = promo.getCurrency();
        String code = currency != null ? currency.getFormattedCode() : null;
        return code != null ? code : "";
    }

    /**
     * Whole days from today to the promotion's last day (validTo, "yyyyMMdd"): 0 on that day; -1
     * when it has no last day or it cannot be read (no expiry to show).
     */
    public int getExpirationDays(BPPromoRemoteDTO promo) {
        String validTo = promo.getValidTo();
        if (validTo == null) {
            return -1;
        }
        TimeHelper timeHelper = TimeHelper.INSTANCE;
        return timeHelper.diffDates(timeHelper.formatToday("yyyyMMdd"), validTo, "yyyyMMdd", 94);
    }

    /*
     * The promotion card's texts (CouponPromotionAtPlaceVM's couponsHelper), worded by the coupon
     * cards' PriceFormatter as AttachmentModel words the same card.
     */

    /** The discount line, e.g. "5 - 15% discount"; empty for a promotion with no type. */
    public String getDiscount(BPPromoRemoteDTO promo) {
        PriceFormatter formatter = new PriceFormatter();
        return formatter.buildDescription(promo, formatter.hasDecimals(promo));
    }

    /** The top value alone, as the card's number shows it (a percent undivided, money in major units). */
    public String getDiscountShort(BPPromoRemoteDTO promo) {
        PriceFormatter formatter = new PriceFormatter();
        long maxVal = formatter.unboxOrZero(promo.getMaxVal());
        return formatter.formatAmount(maxVal, formatter.hasDecimals(promo), "per".equals(promo.getPromoType()), maxVal);
    }

    public String getDays(BPPromoRemoteDTO promo) {
        return new PriceFormatter().buildDaysText(promo);
    }

    public String getHours(BPPromoRemoteDTO promo) {
        return new PriceFormatter().buildHoursText(promo);
    }

    /**
     * The promotion cards of a page (PromosAtPlacesViewModel's rows, drawn by PromotionViewHolder):
     * one AttachmentModel per promotion, worded as CouponPromotionAtPlaceVM words the same card. The
     * card reads its visibilities from the model: rating = the place's name line (hidden without a
     * name), pageSize = the gift icon and text, offset = the percentage number and label; selected
     * shows the currency (a fixed-amount promotion). The coupon is not read: the model has no place
     * for it.
     */
    /** One promotion's card with the user's coupon of it (the coupon page's promotion details). */
    public CouponPromotionAtPlaceVM map(BPPromoRemoteDTO promo, CouponDto coupon) {
        return CouponPromotionAtPlaceVM.Companion.createPromotions(Collections.singletonList(promo), coupon, false).get(0);
    }

    public List<AttachmentModel> map(List<BPPromoRemoteDTO> promos, boolean isForHomeTab, CouponDto coupon) {
        CouponPromotionAtPlaceVM.Companion cards = CouponPromotionAtPlaceVM.Companion;
        List<AttachmentModel> models = new ArrayList<>(promos.size());
        for (BPPromoRemoteDTO promo : promos) {
            AttachmentModel model = new AttachmentModel();
            model.setCategory(promo);
            model.setTitle(promo.getName());
            model.rating = TextUtils.isEmpty(model.getTitleAvailableText()) ? View.GONE : View.VISIBLE;
            model.setQuery(cards.getRedeemLabel(promo, isForHomeTab));
            model.setRevision(cards.getRedeemTextColor(promo.getRedeemable(), isForHomeTab,
                    promo.getMaxBusinessLimitExceeded() || promo.getMaxUserLimitExceeded()));
            String type = promo.getPromoType();
            boolean hasType = type != null && !type.isEmpty();
            model.setPageSize(hasType && "gif".equals(type) ? View.VISIBLE : View.GONE);
            model.setOffset(hasType && !"gif".equals(type) ? View.VISIBLE : View.GONE);
            model.setLabel(getDiscountShort(promo));
            model.setDescription(getPromoType(promo));
            model.setSelected("abs".equals(type));
            models.add(model);
        }
        return models;
    }
}
