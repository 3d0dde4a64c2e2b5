package unnamed;

import com.garvenex.android.R;

import java.util.List;

/**
 * Where a relation to another user comes from, as the relation types the chat and people screens
 * use: 1250 a friend on the app itself, 1260 a contact from another network or the address book,
 * 1270 no relation (a stranger).
 */
public final class SourceUtils {

    private SourceUtils() {
    }

    public static int toLegacyType(List<SocialSource> sources) {
        if (sources == null || sources.isEmpty()) {
            return 1270;
        }
        return sources.contains(SocialSource.GARVENEX) ? 1250 : 1260;
    }
    /**
     * The small icon that tells where a relation comes from: a friend on the app, a contact from
     * another network or the address book, or nobody (a stranger: an invisible mark).
     */
    public static int getSourceIcon(List<SocialSource> sources) {
        switch (toLegacyType(sources)) {
            case 1250:
                return R.drawable.thumb_wifiestero;
            case 1260:
                return R.drawable.thumb_social_contact;
            default:
                return R.drawable.share_orange_checkmark_invisible;
        }
    }

    /** The same icon for the sources in their stored form (Relationship.getSources()). */
    public static int getSourcesIcon(String sources) {
        return getSourceIcon(SourceConverter.toList(sources));
    }

    /** True when the user has no source at all: none given, or an empty list. */
    public static boolean isEmptyList(List<SocialSource> sources) {
        return sources == null || sources.isEmpty();
    }

    /** True when the only link to the user is through Facebook: its source is not shown. */
    public static boolean shouldHideSource(List<SocialSource> sources) {
        if (sources == null || sources.isEmpty()) {
            return false;
        }
        for (SocialSource source : sources) {
            if (source != SocialSource.FACEBOOK) {
                return false;
            }
        }
        return true;
    }
}
