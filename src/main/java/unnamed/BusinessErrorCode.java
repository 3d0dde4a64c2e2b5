/*
 * Maps numeric business error codes from the server to Android string resource ids for the message
 * shown to the user. Each constant pairs one code with one message resource, read back through the
 * two getters. The nested Companion, held in a static field, answers whether an Integer, possibly
 * null, equals the code of any constant. That check rebuilds a list of all codes from values() on
 * every call, so its cost grows with the number of constants.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import com.garvenex.android.R;

import java.util.ArrayList;

/**
 * Declaration order is not numeric order, and values() returns constants in declaration order. The
 * 23 codes listed are all distinct, so each code picks out at most one constant.
 */
public enum BusinessErrorCode {
    PLACE_BRANCH_NOT_ACTIVE(736, R.string.msg_error_place_branch_is_not_active),
    PLACE_IS_DELETED(1039, R.string.msg_error_place_is_deleted),
    JOB_NOT_ACTIVE_YET(1042, R.string.msg_error_job_is_not_active_yet),
    JOB_VALIDITY_HAS_EXPIRED(1036, R.string.msg_error_job_validity_has_expired),
    JOB_NOT_ASSOCIATED_TO_BRANCH(1034, R.string.msg_error_job_is_not_associated_to_branch),
    BUSINESS_PROFILE_NOT_ACTIVE(738, R.string.msg_error_business_profile_not_active),
    BRANCH_SUBSCRIPTION_HAS_ENDED(779, R.string.msg_error_branch_subscription_to_plan_has_ended),
    THERE_IS_NO_SUBSCRIPTION_ITEM_FOR_PRODUCT_FEATURE(739, R.string.msg_error_there_is_no_active_subscription_item_for_this_plan),
    THERE_IS_MORE_THAN_ONE_ITEM_SUBSCRIPTION_FOR_PRODUCT_FEATURE(740, R.string.msg_error_there_is_more_than_one_item_subscription_for_product_feature),
    LINE_IS_DELETED(1040, R.string.msg_error_line_is_deleted),
    LINE_NOT_ASSOCIATED_TO_BRANCH(865, R.string.msg_error_line_is_not_associated_to_branch),
    LINE_NOT_ACTIVE_YET(1041, R.string.msg_error_line_is_not_active_yet),
    LINE_VALIDITY_HAS_EXPIRED(1038, R.string.msg_error_line_validity_has_expired),
    PRODUCT_ITEM_IS_DELETED(1043, R.string.msg_error_product_item_is_deleted),
    PRODUCT_ITEM_NOT_ACTIVE_YET(1044, R.string.msg_error_product_item_is_not_active_yet),
    PRODUCT_ITEM_VALIDITY_HAS_EXPIRED(1045, R.string.msg_error_product_item_validity_has_expired),
    PRODUCT_ITEM_NOT_ASSOCIATED_TO_BRANCH(1046, R.string.msg_error_product_item_is_not_associated_to_branch),
    USER_PROFILE_IS_DELETED(1037, R.string.msg_error_user_is_deleted),
    PROMOTION_IS_DELETED(742, R.string.msg_error_promotion_is_deleted),
    NOT_IN_VALID_DATE(810, R.string.msg_error_you_are_not_inside_the_valid_dates),
    PROMOTION_NOT_ASSOCIATED_TO_BRANCH(1035, R.string.msg_error_promotion_is_not_associated_to_branch),
    NO_AVAILABLE_COUPON_PLAN_AT_COUNTRY(993, R.string.msg_error_there_is_no_coupon_plan_available_at_your_country),
    NO_AVAILABLE_COUPON_SUBSCRIPTION_FOR_BRANCH(994, R.string.msg_error_there_is_no_coupon_plan_subscription_for_location);
    
    /**
     * Shared Companion instance, so callers reach the membership check as
     * BusinessErrorCode.Companion.isKnownErrorCode(...).
     */
    public static final Companion Companion = new Companion(null);
    private final int errorCode;
    /**
     * Holds a string resource id, not text; it needs a Context or Resources to turn it into a
     * message.
     */
    private final int errorMessage;

    BusinessErrorCode(int errorCode, int errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public final int getErrorCode() {
        return this.errorCode;
    }

    public final int getErrorMessage() {
        return this.errorMessage;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Ignores its marker argument and delegates to the no-argument constructor; the static
         * Companion field is built through it with null.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        // True when the given code belongs to one of the known business errors.
        public final boolean isKnownErrorCode(final Integer errorCode) {
            // Starts as false, so a null code reports false instead of failing on unboxing.
            boolean known = false;
            if (errorCode != null) {
                int code = errorCode.intValue();
                BusinessErrorCode[] values = BusinessErrorCode.values();
                // Gathers every constant's code in declaration order. For example, 779 is in the
                // list and gives true, while 1000 matches no constant and gives false.
                ArrayList<Integer> codes = new ArrayList<>(values.length);
                int length = values.length;
                int index = 0;
                while (index < length) {
                    BusinessErrorCode it = values[index];
                    index++;
                    codes.add(Integer.valueOf(it.getErrorCode()));
                }
                // contains compares with Integer.equals, so a boxed code matches by numeric value,
                // not by object identity.
                if (codes.contains(Integer.valueOf(code))) {
                    known = true;
                }
            }
            return known;
        }
    }
}
