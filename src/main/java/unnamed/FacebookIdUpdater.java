/*
 * Function object that returns a copy of SocialAccounts with its first field set to the given id
 * and the other four kept. It is FACEBOOK's update in SocialSource.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class FacebookIdUpdater extends Lambda<SocialAccounts> implements Function2<SocialAccounts, String, SocialAccounts> {
    public static final FacebookIdUpdater INSTANCE = new FacebookIdUpdater();

    public FacebookIdUpdater() {
        super(2);
    }

    @Override
    public final SocialAccounts invoke(SocialAccounts socialIds, String it) {
        Intrinsics.checkNotNullParameter(socialIds, "socialIds");
        // Mask 30 is binary 11110. Each set bit makes copy$default keep that field's current
        // value, so only the first field takes it, and a null it stores null.
        return SocialAccounts.copy$default(socialIds, it, (String)null, (String)null, (String)null, (String)null, 30, (Object)null);
    }
}
