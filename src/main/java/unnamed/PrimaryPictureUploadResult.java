/*
 * Immutable value pairing an optional old picture with a required new one, with value-based
 * equality, hashing and string form.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Result of uploading a primary picture, holding the previous and the new picture.
 */

public final class PrimaryPictureUploadResult {

    public final ProfilePicture oldPicture;
    public final ProfilePicture newPicture;

    public PrimaryPictureUploadResult(ProfilePicture oldPicture, ProfilePicture newPicture) {
        // Only the new picture is checked, so the old one may be null; equals and hashCode both
        // allow for that.
        Intrinsics.checkNotNullParameter(newPicture, "newPicture");
        this.oldPicture = oldPicture;
        this.newPicture = newPicture;
    }

    public final ProfilePicture getNewPicture() {
        return newPicture;
    }

    public final ProfilePicture getOldPicture() {
        return oldPicture;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        // instanceof also rejects null.
        if (!(object instanceof PrimaryPictureUploadResult)) return false;
        PrimaryPictureUploadResult other = (PrimaryPictureUploadResult) object;
        if (!Intrinsics.areEqual(oldPicture, other.oldPicture)) return false;
        if (!Intrinsics.areEqual(newPicture, other.newPicture)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is 31 times the old picture's hash (0 when it is null) plus the new picture's
        // hash. For example, hashes 2 and 5 give 67.
        int hash = (oldPicture == null ? 0 : oldPicture.hashCode()) * 31;
        hash += newPicture.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        return "PrimaryPictureUploadResult(oldPicture=" + oldPicture + ", newPicture=" + newPicture + ")";
    }
}
