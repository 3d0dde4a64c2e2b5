package unnamed;

public final class UserPassthrough implements UserTransformer {
   @Override
   public boolean shouldSkip() {
      return false;
   }

   @Override
   public ActionResult transform(ActionResult result) {
      return UserTransformerDefaults.transform(this, result);
   }

   @Override
   public UserProfile sanitize(UserProfile user) {
      // copy$default uses the bitmask to choose which arguments take the profile's existing
      // values. The passed nulls and zeros are placeholders for those masked fields, and the
      // explicit values, such as SyncState(1L), are the ones applied.
      return UserProfile.copy$default(user,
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
              new SyncState(1L),
              null,

         402653183,
         null
      );
   }
}
