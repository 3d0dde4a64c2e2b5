/*
 * An immutable holder of the user's five social account fields, compared by value. copy$default
 * builds a new instance, picking field by field either the old value or the argument. equals and
 * hashCode both cover all five fields, so two instances with the same ids behave as the same key
 * in hash-based collections.
 */
package unnamed;

import java.util.Objects;

/**
 * The user's ids in the social networks that the account is linked with.
 */
public final class SocialAccounts {
    public final String facebookId;
    public final String googleId;
    public final String microsoftId;
    public final String linkedInId;
    public final String linkedInProfileUrl;

    public SocialAccounts(String facebookId, String googleId, String microsoftId, String linkedInId, String linkedInProfileUrl) {
        this.facebookId = facebookId;
        this.googleId = googleId;
        this.microsoftId = microsoftId;
        this.linkedInId = linkedInId;
        this.linkedInProfileUrl = linkedInProfileUrl;
    }

    /**
     * A copy in which each argument whose bit is set in mask (1 facebookId, 2 googleId,
     * 4 microsoftId, 8 linkedInId, 16 linkedInProfileUrl) keeps the value of the original.
     */
    public static SocialAccounts copy$default(SocialAccounts accounts, String facebookId, String googleId, String microsoftId,
                                              String linkedInId, String linkedInProfileUrl, int mask, Object marker) {
        // Worked example: mask 3 keeps facebookId and googleId from accounts and takes the other
        // three arguments as passed, even null ones. Mask 0 takes all five arguments. marker is
        // never read.
        return new SocialAccounts(
                (mask & 1) != 0 ? accounts.facebookId : facebookId,
                (mask & 2) != 0 ? accounts.googleId : googleId,
                (mask & 4) != 0 ? accounts.microsoftId : microsoftId,
                (mask & 8) != 0 ? accounts.linkedInId : linkedInId,
                (mask & 16) != 0 ? accounts.linkedInProfileUrl : linkedInProfileUrl);
    }

    public String getFacebookId() {
        return facebookId;
    }

    public String getGoogleId() {
        return googleId;
    }

    public String getMicrosoftId() {
        return microsoftId;
    }

    public String getLinkedInId() {
        return linkedInId;
    }

    public String getLinkedInProfileUrl() {
        return linkedInProfileUrl;
    }

    @Override
    public boolean equals(Object other) {
        // instanceof is false for null, so equals(null) returns false.
        if (!(other instanceof SocialAccounts)) {
            return false;
        }
        SocialAccounts that = (SocialAccounts) other;
        // Objects.equals treats two nulls as equal, so two instances that both lack a Google id
        // still match on that field.
        return Objects.equals(facebookId, that.facebookId) && Objects.equals(googleId, that.googleId)
                && Objects.equals(microsoftId, that.microsoftId) && Objects.equals(linkedInId, that.linkedInId)
                && Objects.equals(linkedInProfileUrl, that.linkedInProfileUrl);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields that equals compares, so equal instances give equal hashes.
        return Objects.hash(facebookId, googleId, microsoftId, linkedInId, linkedInProfileUrl);
    }
}
