/*
 * Orders BlockedUser objects by their person's name in natural String order; a missing person or
 * name counts as null, which compareValues places before any name. Elements that are not
 * BlockedUser fail the casts with ClassCastException.
 */
package unnamed;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class NameComparator<T> implements Comparator {
   @Override
   public final int compare(final Object t, final Object t2) {
      final BlockedUser blockedUser = (BlockedUser)t;
      final Person userDTO = blockedUser.getUserDTO();
      String name = null;
      String name2;
      if (userDTO == null) {
         name2 = null;
      }
      else {
         name2 = userDTO.getName();
      }
      final BlockedUser blockedUser2 = (BlockedUser)t2;
      final Person userDTO2 = blockedUser2.getUserDTO();
      if (userDTO2 != null) {
         name = userDTO2.getName();
      }
      return ComparisonsKt.compareValues(name2, name);
   }
}
