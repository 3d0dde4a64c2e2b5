package unnamed;

import com.garvenex.android.R;

/**
 * The icon of a content's privacy type, as the album pager shows it: "pr" private (lock), "fr"
 * friends, anything else (public included) the public globe.
 */
public final class PrivacyIcons {

    private PrivacyIcons() {
    }

    public static int getPrivacyIcon(String privacyType) {
        if ("pr".equals(privacyType)) {
            return R.drawable.details_small_lock;
        } else if ("fr".equals(privacyType)) {
            return R.drawable.sticker_icon_on;
        }
        return R.drawable.ic_public_white_24dp;
    }
}
