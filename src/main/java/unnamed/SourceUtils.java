package unnamed;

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
}
