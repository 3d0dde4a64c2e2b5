package unnamed;

/**
 * A row of the redeemed coupons analytics list: the coupon (its status decides what a tap does),
 * the texts shown and whether the business referred the redeemer.
 */
public final class AnalyticsCouponsRdmVM extends BaseModel implements Identifiable {
    private final String id;
    private final AnalyticsCouponsRdmDTO coupon;
    private final String title;
    private final String subtitle;
    private final String info;
    private final String detail;
    private final boolean referred;

    public AnalyticsCouponsRdmVM(String id, AnalyticsCouponsRdmDTO coupon, String title, String subtitle, String info,
                                 String detail, boolean referred) {
        this.id = id;
        this.coupon = coupon;
        this.title = title;
        this.subtitle = subtitle;
        this.info = info;
        this.detail = detail;
        this.referred = referred;
    }

    @Override
    public String getId() {
        return id;
    }

    public AnalyticsCouponsRdmDTO getCoupon() {
        return coupon;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getInfo() {
        return info;
    }

    public String getDetail() {
        return detail;
    }

    public boolean isReferred() {
        return referred;
    }
}
