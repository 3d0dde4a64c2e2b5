package unnamed;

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
}
