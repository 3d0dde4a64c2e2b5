/*
 * User transformer that never accepts and passes action results through the interface default.
 * transform builds a profile from the given user through copyWithDefaults with null, false or zero
 * arguments, a SyncState whose first field is 1, and a fixed integer argument.
 */
package unnamed;

public final class UserPassthrough implements UserTransformer {
   @Override
   public boolean isAccepted() {
      return false;
   }

   @Override
   public ActionResult apply(ActionResult result) {
      return UserTransformer.super.apply(result);
   }

   @Override
   public UserProfile transform(UserProfile user) {
      return UserProfile.copyWithDefaults(user,
              null,
              null,
              null,
              null,
              null,
              null,
              null,
              false,
              null,
              null,
              null,
              0L,
              false,
              false,
              null,
              false,
              null,
              null,
              0,
                     0,
                     0,
                     0,
              null,
              null,
              null,
              null,
              null,
              new SyncState(1L, 0L, 0L, 0L, 0L, 0L, 0L, 0L),
              null,

         402653183,
         null
      );
   }
}
