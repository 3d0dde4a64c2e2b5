/*
 * Function object that returns a copy of SocialAccounts with its third field set to the given id.
 * It is MICROSOFT's update in SocialSource.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class MicrosoftIdUpdater extends Lambda<SocialAccounts> implements Function2<SocialAccounts, String, SocialAccounts> {
    public static final MicrosoftIdUpdater INSTANCE = new MicrosoftIdUpdater();

    public MicrosoftIdUpdater() {
        super(2);
    }

    @Override
    public final SocialAccounts invoke(SocialAccounts socialIds, String it) {
        Intrinsics.checkNotNullParameter(socialIds, "socialIds");
        // Mask 27 is binary 11011. Set bits keep the current values, so only the clear third bit
        // takes it, and the nulls in the kept slots are ignored.
        return SocialAccounts.copy$default(socialIds, (String)null, (String)null, it, (String)null, (String)null, 27, (Object)null);
    }
}
