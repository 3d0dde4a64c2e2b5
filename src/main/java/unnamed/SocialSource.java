/*
 * Enum of account sources. Each has a short wire code, which Gson reads and writes through
 * SerializedName, and an update function that writes an id string into the matching SocialAccounts
 * field. fromValue maps a code back to its constant, and the static SOCIAL_SOURCES list holds
 * every source except GARVENEX.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public enum SocialSource {

    @SerializedName("fb")
    FACEBOOK("fb", FacebookIdUpdater.INSTANCE),

    @SerializedName("g")
    GOOGLE("g", GoogleIdUpdater.INSTANCE),

    @SerializedName("msft")
    MICROSOFT("msft", MicrosoftIdUpdater.INSTANCE),

    @SerializedName("wf")
    GARVENEX("wf", AppIdUpdater.INSTANCE),

    @SerializedName("ab")
    ADDRESS_BOOK("ab", AddressBookIdUpdater.INSTANCE),

    @SerializedName("li")
    LINKEDIN("li", LinkedinIdUpdater.INSTANCE),

    @SerializedName("li_url")
    LINKEDIN_URL("li_url", LinkedinUrlIdUpdater.INSTANCE);

    public static final Companion Companion = new Companion(null);

    public static final List<SocialSource> getSOCIAL_SOURCES() {
        return Companion.getSocialSources();
    }

    /**
     * Every source except GARVENEX, in declaration order.
     */
    private static final List<SocialSource> SOCIAL_SOURCES;
    /**
     * Takes the current SocialAccounts and an id and returns the result. For ADDRESS_BOOK and
     * GARVENEX, the input comes back unchanged.
     */
    private final Function2<SocialAccounts, String, SocialAccounts> update;
    private final String value;

    @SuppressWarnings("unchecked")
    private SocialSource(String value, Function2<? super SocialAccounts, ? super String, SocialAccounts> update) {
        this.value = value;
        // The cast drops the wildcards so that getUpdate can return one fixed Function2 type.
        this.update = (Function2<SocialAccounts, String, SocialAccounts>) update;
    }

    public final Function2<SocialAccounts, String, SocialAccounts> getUpdate() {
        return this.update;
    }

    public final String getValue() {
        return this.value;
    }

    static {
        // every source except GARVENEX
        SocialSource[] sources = values();
        ArrayList<SocialSource> socialSources = new ArrayList<>();
        // Declaration order is kept, so the list is FACEBOOK, GOOGLE, MICROSOFT, ADDRESS_BOOK,
        // LINKEDIN, LINKEDIN_URL.
        for (SocialSource source : sources) {
            if (source != GARVENEX) {
                socialSources.add(source);
            }
        }
        SOCIAL_SOURCES = socialSources;
    }

    public static final class Companion {
        public Companion() {
        }

        public final List<SocialSource> getSocialSources() {
            return SOCIAL_SOURCES;
        }

        /**
         * Linear, case-sensitive scan over all constants. For example, "li" gives LINKEDIN, while
         * "LI" or an unknown code gives null.
         */
        public final SocialSource fromValue(String find) {
            Intrinsics.checkNotNullParameter(find, "find");
            SocialSource[] sources = SocialSource.values();
            int length = sources.length;

            for(int i = 0; i < length; ++i) {
                SocialSource socialSource = sources[i];
                if (Intrinsics.areEqual(socialSource.getValue(), find)) {
                    return socialSource;
                }
            }

            return null;
        }

        /**
         * Overload that takes a marker argument and is used by the static field; it only calls the
         * no-argument constructor.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
