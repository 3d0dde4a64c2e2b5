package unnamed

import android.location.Location
import com.garvenex.v2.misc.Constants

/**
 * The signed-in user's session as the screens see it: the current user (kept by
 * ProfilePictureManager) and the settings that come with it.
 */
object SessionManager {

    @JvmStatic
    fun getInstance(): SessionManager = this

    /** True while the session holds an access token (as the splash decides it). */
    @JvmStatic
    fun isLoggedIn(): Boolean = !Session.INSTANCE.getAccessToken().isNullOrEmpty()

    /**
     * The signed-in user, or null before one is loaded or after sign-out.
     */
    val user: Person?
        get() = ProfilePictureManager.INSTANCE.currentUser

    /**
     * "km" or "mi", from the user's preferences; km when the user has not chosen.
     */
    val distanceUnit: String
        get() = user?.myPreferencesDTO?.distanceUnits ?: "km"

    /**
     * The signed-in account's id, "-1" when no one is signed in.
     */
    val userId: String?
        get() = AppPreferences.userId

    /**
     * The address last looked up for the user's position (set when a screen resolves it, cleared
     * when a lookup is redone); pending uploads are filed under it. Kept for this process only.
     */
    var address: AddressDTO? = null

    /**
     * The place the user is checked in at, as the last places response or check-in reported it
     * (null when checked out). Kept for this process only.
     */
    var currentPlace: Place3? = null

    /** The id of the place the user is checked in at (null when checked out). */
    val checkedInPlaceId: String?
        get() = currentPlace?.id

    /**
     * The device's last known position, as the last screen that got a fix stored it (place
     * creation). Kept for this process only.
     */
    var lastLocation: Location? = null

    /**
     * A position the user chose instead of the device's fix; the nearby tab looks its address up
     * in place of the last fix while it is set. Nothing in the app sets it yet. Kept for this
     * process only.
     */
    var manualLocation: Location? = null

    /**
     * The city the user is in (HotspotAdapter marks that city's hotspot). Nothing in the app sets it
     * yet, so it reads null. Kept for this process only.
     */
    var currentCity: CityEntity? = null

    /**
     * The id of the chat open on screen (set by the chat screen while it shows, null after), so
     * message notifications for it are not shown. Kept for this process only.
     */
    var activeChatId: String? = null

    /**
     * Whether screens may still ask for the notification permission in this session (the people
     * tab asks when a like or relationship action needs it). Kept for this process only.
     */
    var isNotificationPromptEnabled: Boolean = true

    /**
     * When the user's "invisible" time ends (ms), or null when nothing set one (never expires).
     * Kept for this process only.
     */
    var hiddenUntil: Long? = null

    /** Keeps the signed-in user's privacy flag in step with the server's answer. */
    fun setPrivacyVisible(visible: Boolean) {
        user?.privacySettingsDTO?.setVisible(visible)
    }

    /**
     * When activity recognition last ran (ms; 0 before it has): the later of the signed-in user's
     * stored time and the one this process set.
     */
    var lastRecognitionTimestamp: Long = 0L
        get() = maxOf(field, user?.lastActivityRecognitionTimestamp ?: 0L)

    /**
     * Now on the server's clock: this device's time plus the offset the server reported.
     */
    val serverTime: Long
        get() = System.currentTimeMillis() + (Constants.MATCH_SERVER_TIME ?: 0L)

    /** The timestamp of the last real-time database connection event (UserSyncUseCase). */
    var firebaseConnectedTimestamp: Long? = null

    /** The signed-in user's last sync of each kind (ms; 0 when never synced or no user). */
    val blockedUsersTimestamp: Long get() = user?.syncs?.lastBlockedSync ?: 0L
    val friendsTimestamp: Long get() = user?.syncs?.lastFriendsSync ?: 0L
    val invisibilityTimestamp: Long get() = user?.syncs?.invisibilitySync ?: 0L
    val pendingFriendsTimestamp: Long get() = user?.syncs?.lastPendingFriendsSync ?: 0L
    val sharedTimestamp: Long get() = user?.syncs?.lastSharedWithMeSync ?: 0L
    val userDataTimestamp: Long get() = user?.syncs?.lastUserDataSync ?: 0L
}
