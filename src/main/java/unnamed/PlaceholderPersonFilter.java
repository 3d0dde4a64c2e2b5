/*
 * Same test for PersonViewModel: it returns true when the id equals "-1", so removeAll drops such
 * rows from each loaded page.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceholderPersonFilter extends Lambda<Boolean>
    implements Function1<PersonViewModel, Boolean> {
  public static final PlaceholderPersonFilter INSTANCE = new PlaceholderPersonFilter();

  public final Boolean invoke(PersonViewModel it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Intrinsics.areEqual(it.getId(), "-1");
    }

  public PlaceholderPersonFilter() {
        // Arity 1 matches the single argument that Function1 receives.
        super(1);
    }
  }
