/*
 * Function object that returns a copy of SocialAccounts with its second field set to the given id.
 * It is GOOGLE's update in SocialSource.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class GoogleIdUpdater extends Lambda<SocialAccounts> implements Function2<SocialAccounts, String, SocialAccounts> {
    public static final GoogleIdUpdater INSTANCE = new GoogleIdUpdater();

    public GoogleIdUpdater() {
        super(2);
    }

    @Override
    public final SocialAccounts invoke(SocialAccounts socialIds, String it) {
        Intrinsics.checkNotNullParameter(socialIds, "socialIds");
        // Mask 29 is binary 11101. Set bits keep the current values, so only the clear second bit
        // takes it, and the null arguments in the kept slots are ignored.
        return SocialAccounts.copy$default(socialIds, (String)null, it, (String)null, (String)null, (String)null, 29, (Object)null);
    }
}
