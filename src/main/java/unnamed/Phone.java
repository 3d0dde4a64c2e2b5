/*
 * Value record for a user's phone: number, country code, optional verification code, verified flag
 * and owner id. It converts to and from PhoneDto. equals, hashCode and toString all cover all five
 * fields, in the form a Kotlin data class gives.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable phone record. verificationCode may be null, while number, countryShortCode and userId
 * go through Intrinsics.checkNotNullParameter.
 */
public final class Phone {
    private final String number;
    private final String countryShortCode;
    private final String verificationCode;
    private final boolean verified;
    private final String userId;

    public Phone(String number, String countryShortCode,
            String verificationCode, boolean verified, String userId) {
        Intrinsics.checkNotNullParameter(number, "number");
        Intrinsics.checkNotNullParameter(countryShortCode, "countryShortCode");
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.number = number;
        this.countryShortCode = countryShortCode;
        this.verificationCode = verificationCode;
        this.verified = verified;
        this.userId = userId;
    }

    public final String getCountryShortCode() {
        return countryShortCode;
    }

    public final String getNumber() {
        return number;
    }

    public final String getUserId() {
        return userId;
    }

    public final String getVerificationCode() {
        return verificationCode;
    }

    public final boolean isVerified() {
        return verified;
    }

    /**
     * Copies every field except userId into a new PhoneDto. The id has to be supplied again when
     * converting back through the PhoneDto constructor.
     */
    public PhoneDto toPhoneModel() {
        PhoneDto $this$apply = new PhoneDto();
        $this$apply.setNumber(getNumber());
        $this$apply.setCountryShortCode(getCountryShortCode());
        $this$apply.setVerificationCode(getVerificationCode());
        $this$apply.setVerified(isVerified());
        return $this$apply;
    }

    /**
     * Pairs a DTO with an owner id. The DTO's number and country code must not be null, or the
     * delegated null checks throw.
     */
    public Phone(PhoneDto phone, String userId) {
        this(phone.getNumber(), phone.getCountryShortCode(), phone.getVerificationCode(),
                phone.isVerified(), userId);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Phone)) {
            return false;
        }
        Phone other = (Phone) o;
        if (!Intrinsics.areEqual(number, other.number)) {
            return false;
        }
        if (!Intrinsics.areEqual(countryShortCode, other.countryShortCode)) {
            return false;
        }
        // areEqual treats two nulls as equal, so two phones that both lack a verification code
        // still match.
        if (!Intrinsics.areEqual(verificationCode, other.verificationCode)) {
            return false;
        }
        if (verified != other.verified) {
            return false;
        }
        if (!Intrinsics.areEqual(userId, other.userId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields with the usual 31 multiplier in declaration order. number,
        // countryShortCode and userId are dereferenced directly because the constructor forbids
        // null for them.
        int result = (number.hashCode() * 31 + countryShortCode.hashCode()) * 31;
        int withCode = (result + (verificationCode == null ? 0 : verificationCode.hashCode())) * 31;
        // verified contributes 1 when true and 0 when false. With all else equal, the two states
        // differ by 31 after the final multiply.
        int verifiedHash = verified ? 1 : 0;
        return (withCode + (verifiedHash != 0 ? 1 : verifiedHash)) * 31 + userId.hashCode();
    }

    @Override
    public String toString() {
        // A missing verification code is printed as the text null.
        return "Phone(number=" + number + ", countryShortCode=" + countryShortCode + ", verificationCode="
                + verificationCode + ", verified=" + verified + ", userId=" + userId + ")";
    }
}
