package unnamed;

/**
 * The paid features of a business profile, by the chip type the server names them with (the
 * chips a location lacks come from businessprofile/{bpId}/chips/missing).
 */
public enum BusinessFeature {
    COUPONS("coupons"),
    JOBS("jobs"),
    QUEUES("queues"),
    ITEMS("items"),
    VIP_QUEUE("vipqueue"),
    PAYOUTS("payouts"),
    CREDIT_CARD("creditcard");

    private final String businessProfileChipType;

    BusinessFeature(String businessProfileChipType) {
        this.businessProfileChipType = businessProfileChipType;
    }

    public String getBusinessProfileChipType() {
        return businessProfileChipType;
    }
}
