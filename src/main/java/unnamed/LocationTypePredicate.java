/*
 * Matches menu items whose position is 11 or 12, the positions the presenter gives its transfer
 * and payout items, so it can drop them from the secondary menu.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class LocationTypePredicate extends Lambda<Boolean> implements UnaryFunction<SelectionState, Boolean> {
    public static final LocationTypePredicate INSTANCE = new LocationTypePredicate();

    @Override
    public final  Boolean invoke( SelectionState it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getPosition() == 11 || it.getPosition() == 12;
    }

    public LocationTypePredicate() {
        super(1);
    }
}
