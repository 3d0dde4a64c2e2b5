package unnamed;

/**
 * Reasons a promotion can be disabled, each paired with a fixed string code.
 */
public enum PromoDisableReason {
    MINIMUM_SPENDING_NOT_MET("min_spend_not_met"),
    CUSTOMER_DID_NOT_SHOW_UP("customer_not_show_up"),
    COMBINATION_WITH_ANOTHER_PROMOTION("combination_with_another_promo"),
    OTHER_REASONS("other_reasons");

    private final String type;

    private PromoDisableReason(String type) {
        this.type = type;
    }

    /**
     * Returns the string code given to this constant in its declaration.
     */
    public final String getType() {
        return type;
    }
}
