package unnamed;

import java.util.List;

/**
 * What the pictures step of a sign-up holds for the new account: pictures kept on the device that
 * are still to be saved to it.
 */
public final class SessionData {
    private final List<ProfilePicture> pictures;

    public SessionData(List<ProfilePicture> pictures) {
        this.pictures = pictures;
    }

    public List<ProfilePicture> getPictures() {
        return pictures;
    }
}
