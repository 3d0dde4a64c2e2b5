package unnamed;

/**
 * What a field's flag in a requirement matrix means to the business forms (LegalEntityPresenter,
 * BusinessPersonPresenter): true = the field must be filled, false = optional, null = the field
 * is not asked for (hidden), so only true makes it mandatory, as BusinessPartnerForm's
 * isRepresentativeMandatory reads its own flags.
 */
public final class FieldRules {

    private FieldRules() {
    }

    public static boolean isMandatory(Boolean flag) {
        return Boolean.TRUE.equals(flag);
    }
}
