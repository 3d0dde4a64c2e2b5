/*
 * Function object that returns a copy of SocialAccounts with its fourth field set to the given id.
 * It is LINKEDIN's update in SocialSource.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class LinkedinIdUpdater extends Lambda<SocialAccounts> implements Function2<SocialAccounts, String, SocialAccounts> {
    public static final LinkedinIdUpdater INSTANCE = new LinkedinIdUpdater();

    public LinkedinIdUpdater() {
        super(2);
    }

    @Override
    public final SocialAccounts invoke(SocialAccounts socialIds, String it) {
        Intrinsics.checkNotNullParameter(socialIds, "socialIds");
        // Mask 23 is binary 10111. Set bits keep the current values, so only the clear fourth bit
        // takes it, and the nulls in the kept slots are ignored.
        return SocialAccounts.copy$default(socialIds, (String)null, (String)null, (String)null, it, (String)null, 23, (Object)null);
    }
}
