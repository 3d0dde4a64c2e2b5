/*
 * Kotlin two-argument function object that returns the SocialAccounts it is given, unchanged.
 * SocialSource uses its shared INSTANCE as the update for ADDRESS_BOOK.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class AddressBookIdUpdater extends Lambda<SocialAccounts> implements Function2<SocialAccounts, String, SocialAccounts> {
    public static final AddressBookIdUpdater INSTANCE = new AddressBookIdUpdater();

    public AddressBookIdUpdater() {
        super(2);
    }

    @Override
    public final SocialAccounts invoke(SocialAccounts socialIds, String it) {
        Intrinsics.checkNotNullParameter(socialIds, "socialIds");
        // The string argument is never read and may be null; only socialIds is null-checked.
        return socialIds;
    }
}
