package unnamed;

/**
 * Outcome of making a cropped picture the primary one: the new primary picture the server keeps.
 */
public final class CropResult {
    private final ProfilePicture picture;

    public CropResult(ProfilePicture picture) {
        this.picture = picture;
    }

    public ProfilePicture getPicture() {
        return picture;
    }
}
