/*
 * Predicate that returns true for a UserProfile2 whose id equals "-1"; removeAll uses it to drop
 * such profiles before they become rows.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceholderIdFilter extends Lambda<Boolean>
    implements Function1<UserProfile2, Boolean> {
  public static final PlaceholderIdFilter INSTANCE = new PlaceholderIdFilter();

  public final Boolean invoke(UserProfile2 it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Intrinsics.areEqual(it.getId(), "-1");
    }

  public PlaceholderIdFilter() {
        // Arity 1 matches the single argument that Function1 receives.
        super(1);
    }
  }
