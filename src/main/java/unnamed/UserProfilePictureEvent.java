/*
 * Carries a user's profile picture, two image requests, the user and a loading flag as an
 * immutable value. equals and hashCode use all five fields, and the three fields that may be null
 * count as equal when both are null. toString lists the fields in order. The nested Companion has
 * no members beyond its constructors.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class UserProfilePictureEvent extends BaseResponse {

    public static final Companion Companion = new Companion(null);
    public final ProfilePicture pictureDTO;

    public final ImageRequest profilePictureImageRequest;

    public final ImageRequest likePictureImageRequest;

    public final Person userDTO;
    public final boolean isLoading;

    public UserProfilePictureEvent(ProfilePicture pictureDTO, ImageRequest profilePictureImageRequest, ImageRequest likePictureImageRequest, Person userDTO, boolean isLoading) {
        super();
        // userDTO is the only field checked here; a null throws at construction, which lets
        // hashCode call userDTO.hashCode without a null check.
        Intrinsics.checkNotNullParameter(userDTO, "userDTO");
        this.pictureDTO = pictureDTO;
        this.profilePictureImageRequest = profilePictureImageRequest;
        this.likePictureImageRequest = likePictureImageRequest;
        this.userDTO = userDTO;
        this.isLoading = isLoading;
    }

    public final ImageRequest getLikePictureImageRequest() {
        return this.likePictureImageRequest;
    }
    public final ProfilePicture getPictureDTO() {
        return this.pictureDTO;
    }
    public final ImageRequest getProfilePictureImageRequest() {
        return this.profilePictureImageRequest;
    }
    public final Person getUserDTO() {
        return this.userDTO;
    }
    public final boolean isLoading() {
        return this.isLoading;
    }
    @Override
    public boolean equals(Object object) {
        // The same instance is equal at once. Otherwise only another UserProfilePictureEvent can
        // match; fields are compared in declaration order, and the first difference returns false.
        if (this != object) {
            if (object instanceof UserProfilePictureEvent) {
                UserProfilePictureEvent other = (UserProfilePictureEvent) object;
                if (!Intrinsics.areEqual(this.pictureDTO, other.pictureDTO)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.profilePictureImageRequest, other.profilePictureImageRequest)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.likePictureImageRequest, other.likePictureImageRequest)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.userDTO, other.userDTO)) {
                    return false;
                }
                else {
                    return this.isLoading == other.isLoading;
                }
            }
            return false;
        }
        return true;
    }
    @Override
    public int hashCode() {
        ProfilePicture picture = this.pictureDTO;
        // Each nullable field adds 0 when null, and the sum is multiplied by 31 between fields.
        // Example: three null fields, userDTO hash h and isLoading true give 0, then 0, then (0*31
        // + h)*31 = 31h, plus 1, so 31h + 1. The arithmetic wraps on int overflow.
        int result = (picture != null ? picture.hashCode() : 0) * 31;
        ImageRequest request = this.profilePictureImageRequest;
        result = (result + (request != null ? request.hashCode() : 0)) * 31;
        request = this.likePictureImageRequest;
        result = ((result + (request != null ? request.hashCode() : 0)) * 31 + this.userDTO.hashCode()) * 31;
        int loadingHash = this.isLoading ? 1 : 0;
        return result + loadingHash;
    }
    @Override
    public String toString() {
        return "UserProfilePictureEvent(pictureDTO=" + this.pictureDTO + ", profilePictureImageRequest=" + this.profilePictureImageRequest + ", likePictureImageRequest=" + this.likePictureImageRequest + ", userDTO=" + this.userDTO + ", isLoading=" + this.isLoading + ")";
    }
    public static final class Companion {
        public Companion() {
        }

        /**
         * Delegates to the no-argument constructor; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
