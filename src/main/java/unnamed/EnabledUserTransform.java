/*
 * Replaces a user profile with a copy whose enabled flag is set to the value fixed at
 * construction; the other fields come from UserProfile.copyWithDefaults with the given mask.
 */
package unnamed;

public final class EnabledUserTransform implements UserTransformer {

    /**
     * Written into every profile that transform returns, whatever flag the input had.
     */
    public final boolean enabled;

    public EnabledUserTransform(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public UserProfile transform(UserProfile user) {
        // Copies the user, changing only the enabled flag; the mask keeps defaults for all other fields.
        return UserProfile.copyWithDefaults(
                user,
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
                enabled,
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
                null,
                null,
                536838143,
                null
        );
    }

    @Override
    public ActionResult apply(ActionResult actionResult) {
        // Delegates to UserTransformer's default handling (UserDefaults.applyTo).
        return UserTransformer.super.apply(actionResult);
    }

    @Override
    public boolean isAccepted() {
        // Whether this transformer is accepted is decided entirely by Filters.accepts.
        return Filters.accepts(this);
    }
}
