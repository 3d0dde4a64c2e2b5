package unnamed;

public final class PrivacyUserTransformer implements UserTransformer {

	public final PrivacySettings2 privacySettings;

	public PrivacyUserTransformer(PrivacySettings2 privacySettings) {
		NullChecks.checkNotNullParameter(
				privacySettings,
				"privacySettings"
		);
		this.privacySettings = privacySettings;
	}

	@Override
	public UserProfile transform(UserProfile user) {
		NullChecks.checkNotNullParameter(
				user,
				"user"
		);
		// Only the privacy settings get a real value here. Each call wraps privacySettings in a
		// new PrivacySettings.
		return UserProfile.copyDefaults(user, null, null, null, null, null, null, null, false, null, null, null, 0L, false, false, null, false, null, null, 0, 0, 0, 0, null, null, new PrivacySettings(this.privacySettings), null, null, null, null, 520093695, null);
	}

	@Override
	public ActionResult transformFields(ActionResult value) {
		return UserTransformerDefaults.transformFields(this, value);
	}

	@Override
	public boolean isEnabled() {
		// Whether the transformer is enabled is decided by Filters.accepts.
		return Filters.accepts(this);
	}
}
