/*
 * UserTransformer that never reports itself as accepted and turns a UserProfile into a copy
 * carrying displayName.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class UserNameTransform implements UserTransformer {
   public final String displayName;

   @Override
   public boolean isAccepted() {
       return false;
  }

  @Override
  public UserProfile transform(final UserProfile user)  {
      Intrinsics.checkNotNullParameter(user, "user");
      // Apart from the user and displayName, every argument is a fixed null, false or zero, plus
      // the given int constant.
      return UserProfile.copyWithDefaults(user, null, null, null, null, null, null, null, false, null, null, null, 0L, false, false, null, false, null, this.displayName, 0, 0, 0, 0, null, null, null, null, null, null, null, 536739839, null);
  }

  @Override
  public ActionResult apply(final ActionResult result)  {
      // Delegates to the interface's default apply.
      return UserTransformer.super.apply(result);
  }

   public UserNameTransform(String displayName) {
      this.displayName = displayName;
   }
}
