package unnamed;

public final class UserPreferencesUpdater implements UserTransformer
{
	public final UserSettings myPreferences;

	public UserPreferencesUpdater(final UserSettings myPreferences)
	{
		this.myPreferences = myPreferences;
	}

	@Override
	public ActionResult mapRequest(final ActionResult request)
	{
		return UserDefaults.applyDefaults(this, request);
	}

	@Override
	public UserProfile transform(final UserProfile user)
	{
		// Builds a copy whose only new value is a Preferences wrapping myPreferences. The
		// remaining arguments and the constant are passed as given.
		return UserProfile.copy(user, null, null, null, null, null, null, null, false, null, null, null, 0L, false, false, null, false, null, null, 0, 0, 0, 0, null, null, null, new Preferences(this.myPreferences), null, null, null, 503316479, null);
	}

	@Override
	public boolean isFeatureEnabled()
	{
		return Filters.accepts(this);
	}
}
