/*
 * Function object that returns a copy of SocialAccounts with its fifth field set to the given id.
 * It is LINKEDIN_URL's update in SocialSource.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class LinkedinUrlIdUpdater extends Lambda<SocialAccounts> implements Function2<SocialAccounts, String, SocialAccounts> {
    public static final LinkedinUrlIdUpdater INSTANCE = new LinkedinUrlIdUpdater();

    public LinkedinUrlIdUpdater() {
        super(2);
    }

    @Override
    public final SocialAccounts invoke(SocialAccounts socialIds, String it) {
        Intrinsics.checkNotNullParameter(socialIds, "socialIds");
        // Mask 15 is binary 01111. Set bits keep the first four values, so only the clear fifth
        // bit takes it, and the nulls in the kept slots are ignored.
        return SocialAccounts.copy$default(socialIds, (String)null, (String)null, (String)null, (String)null, it, 15, (Object)null);
    }
}
