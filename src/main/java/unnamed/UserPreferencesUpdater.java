/*
 * Builds an updated UserProfile whose Preferences come from the given UserSettings; apply and
 * isAccepted defer to the interface default and to Filters.
 */
package unnamed;

public final class UserPreferencesUpdater implements UserTransformer
{
	public final UserSettings myPreferences;

	public UserPreferencesUpdater(final UserSettings myPreferences)
	{
		this.myPreferences = myPreferences;
	}

	@Override
	public ActionResult apply(final ActionResult request)
	{
		return UserTransformer.super.apply(request);
	}

	@Override
	public UserProfile transform(final UserProfile user)
	{
		// Only the user and a new Preferences built from distance units, the save-copy flag and
		// the batch like notification number carry data; the rest are fixed constants.
		return UserProfile.copyWithDefaults(user, null, null, null, null, null, null, null, false, null, null, null, 0L, false, false, null, false, null, null, 0, 0, 0, 0, null, null, null, new Preferences(this.myPreferences.getDistanceUnits(), this.myPreferences.isSaveCopyMediaDevice(), this.myPreferences.getBatchLikeNotificationNumber()), null, null, null, 503316479, null);
	}

	@Override
	public boolean isAccepted()
	{
		return Filters.accepts(this);
	}
}
