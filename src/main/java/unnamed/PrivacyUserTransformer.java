/*
 * Changes users by replacing their privacy settings with the ones injected at construction.
 * transform copies the given user through copyWithDefaults, setting only the privacy model. apply
 * uses the interface's default behaviour, and isAccepted defers to Filters.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyUserTransformer implements UserTransformer {

	/**
	 * Required and fixed for the transformer's lifetime; the same settings go into every
	 * transformed user.
	 */
	public final PrivacySettings2 privacySettings;

	public PrivacyUserTransformer(PrivacySettings2 privacySettings) {
		Intrinsics.checkNotNullParameter(
				privacySettings,
				"privacySettings"
		);
		this.privacySettings = privacySettings;
	}

	@Override
	public UserProfile transform(UserProfile user) {
		Intrinsics.checkNotNullParameter(
				user,
				"user"
		);
		// Only the privacy settings get a real value here. Each call wraps privacySettings in a
		// new PrivacySettingsModel.
		return UserProfile.copyWithDefaults(user, null, null, null, null, null, null, null, false, null, null, null, 0L, false, false, null, false, null, null, 0, 0, 0, 0, null, null, new PrivacySettingsModel(this.privacySettings), null, null, null, null, 520093695, null);
	}

	@Override
	public ActionResult apply(ActionResult value) {
		// Adds nothing; the UserTransformer default implementation decides the result.
		return UserTransformer.super.apply(value);
	}

	@Override
	public boolean isAccepted() {
		// Acceptance is decided entirely by Filters for this instance.
		return Filters.accepts(this);
	}
}
