/*
 * An immutable value for one stored email address tied to a user id, with its verification code
 * and verified flag. It converts from and to EmailDto: the constructor from a DTO adds the user
 * id, and toDto leaves it out. equals and hashCode compare all four fields.
 */
package unnamed;

import java.util.Objects;

/**
 * A row of the Email table: one of the user's email addresses.
 */
public final class Email {
    public final String address;
    public final String verificationCode;
    public final boolean verified;
    public final String userId;

    public Email(String address, String verificationCode, boolean verified, String userId) {
        this.address = address;
        this.verificationCode = verificationCode;
        this.verified = verified;
        this.userId = userId;
    }

    /**
     * userId comes from the caller, not from the DTO.
     */
    public Email(EmailDto email, String userId) {
        this(email.getEmail(), email.getVerificationCode(), email.isVerified(), userId);
    }

    /**
     * A round trip loses userId, so new Email(e.toDto(), id) equals e only when id equals
     * e.userId.
     */
    public EmailDto toDto() {
        EmailDto dto = new EmailDto();
        dto.setEmail(address);
        dto.setVerificationCode(verificationCode);
        dto.setVerified(verified);
        return dto;
    }

    public String getAddress() {
        return address;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public boolean isVerified() {
        return verified;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Email)) {
            return false;
        }
        Email that = (Email) other;
        // Objects.equals treats two nulls as equal, so two rows that both have a null verification
        // code can still match.
        return verified == that.verified && Objects.equals(address, that.address)
                && Objects.equals(verificationCode, that.verificationCode) && Objects.equals(userId, that.userId);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal emails get equal hashes.
        return Objects.hash(address, verificationCode, verified, userId);
    }
}
