/*
 * Keeps the app's settings in one private SharedPreferences file and exposes them as typed
 * properties. Most properties go through PreferenceDelegate, each with its own key, a default and
 * the shared cache map. A few properties and functions read or write the file directly and skip
 * the cache. writeTo and restoreFrom copy the same three keys out to a plain map and back, and
 * clearAll resets the file and the cache together.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.hardware.Camera
import androidx.core.content.edit
import com.garvenex.v2.GarveNexApplication

object AppPreferences {
    /**
     * Shared by every delegated property below and emptied by clearAll along with the file, so one
     * call resets both.
     */
    private val cache = mutableMapOf<String, Any?>()
    /**
     * Resolved through GarveNexApplication.getInstance() when this object is first accessed;
     * MODE_PRIVATE limits the file to the calling app.
     */
    private val sharedPreferences: SharedPreferences = GarveNexApplication.getInstance()
        .getSharedPreferences("com.garvenex.android.shared_preferences", Context.MODE_PRIVATE)

    var baseUrl by PreferenceDelegate<String?>(
        sharedPreferences, "base_url", cache, null
    )
    /**
     * Passes "-1" rather than null as its fallback, so reads yield a string even before any id is
     * stored.
     */
    var userId by PreferenceDelegate<String?>(
        sharedPreferences, "local_user_id", cache, "-1"
    )
    var userHoursDifference by PreferenceDelegate<Long?>(
        sharedPreferences, "user_hours_difference", cache, 0L
    )
    var appState by PreferenceDelegate<Int?>(
        sharedPreferences, "app_state", cache, 0
    )
    var userEmail by PreferenceDelegate<String?>(
        sharedPreferences, "user_email", cache, ""
    )
    var isNotAskVipDialog by PreferenceDelegate<Boolean?>(
        sharedPreferences, "vip_payment_warning", cache, false
    )
    var accountState by PreferenceDelegate<String?>(
        sharedPreferences, "account_state", cache, null
    )
    var lastDwellTimestamp by PreferenceDelegate<Long?>(
        sharedPreferences, "last_dwell", cache, 0L
    )
    var userLogInTimestamp by PreferenceDelegate<Long?>(
        sharedPreferences, "log_in_timestamp", cache, 0L
    )
    var isForceNoHost by PreferenceDelegate<Boolean?>(
        sharedPreferences, "force_nohost", cache, false
    )
    var isNewUser by PreferenceDelegate<Boolean?>(
        sharedPreferences, "new_user", cache, false
    )
    var isWizardInfoFinished by PreferenceDelegate<Boolean?>(
        sharedPreferences, "wizard_info", cache, false
    )
    var wizardInfoReminderLastTime by PreferenceDelegate<Long?>(
        sharedPreferences, "wizard_reminder_last_time", cache, 0L
    )
    /**
     * Unlike the delegated properties, these two go to the file on every access without the cache;
     * core-ktx edit applies changes asynchronously by default.
     */
    var isRefreshWall: Boolean
        get() = sharedPreferences.getBoolean("refresh_wall", false)
        set(value) = sharedPreferences.edit { putBoolean("refresh_wall", value) }

    var isRefreshStripe: Boolean
        get() = sharedPreferences.getBoolean("refresh_stripe", false)
        set(value) = sharedPreferences.edit { putBoolean("refresh_stripe", value) }

    val alwaysTrue get() = true

    val alwaysFalse get() = false

    var syncPlaceTimestamp by PreferenceDelegate<Long?>(
        sharedPreferences, "sync_place_timestamp", cache, 0L
    )
    var isPendingCheckout by PreferenceDelegate<Boolean?>(
        sharedPreferences, "pending_checkout", cache, false
    )
    var backgroundLocationPermissionLastTime by PreferenceDelegate<Long?>(
        sharedPreferences, "background_location_permission_timestamp", cache, 0L
    )
    var wizardInfoReminderType by PreferenceDelegate<Int?>(
        sharedPreferences, "wizard_reminder_type", cache, 0
    )
    var arePrivacySettingsSet by PreferenceDelegate<Boolean?>(
        sharedPreferences, "privacySettings", cache, false
    )
    var privacyForPrivatePlaces by PreferenceDelegate<String?>(
        sharedPreferences, "privacy_for_private_places", cache, ""
    )
    var privacyForPublicPlaces by PreferenceDelegate<String?>(
        sharedPreferences, "privacy_for_public_places", cache, ""
    )
    var privacyForNotCheckedIn by PreferenceDelegate<String?>(
        sharedPreferences, "privacy_for_not_checkin", cache, ""
    )
    var isNewFriendsNotification by PreferenceDelegate<Boolean?>(
        sharedPreferences, "new_friends_notifications_dot", cache, false
    )

    /**
     * The fallback is the back-facing constant from the legacy Camera API.
     */
    var cameraFacing by PreferenceDelegate<Int?>(
        sharedPreferences, "camera_facing", cache, Camera.CameraInfo.CAMERA_FACING_BACK
    )
    var cameraFlashMode by PreferenceDelegate<Int?>(
        sharedPreferences, "camera_flash_mode", cache, 2
    )
    var isHideCheckInRequiredDialog by PreferenceDelegate<Boolean?>(
        sharedPreferences, "hide_check_in_required_dialog", cache, false
    )

    /**
     * Inverse of writeTo over the same three keys. Each cast throws if its key is missing or holds
     * another type. Assignments made before a failing cast stay written.
     */
    fun restoreFrom(map: Map<String, Any?>) {
        userEmail = map["user_email"] as String
        writeBoolean(
            "nearby_tutorial", map["nearby_tutorial"] as Boolean
        )
        isHideCheckInRequiredDialog = map["hide_check_in_required_dialog"] as Boolean
    }

    fun writeTo(map: MutableMap<String, Any?>) {
        map["user_email"] = userEmail
        // nearby_tutorial has no property of its own, so it goes through readBoolean and comes out
        // true if it was never written.
        map["nearby_tutorial"] = readBoolean("nearby_tutorial")
        map["hide_check_in_required_dialog"] = isHideCheckInRequiredDialog
    }

    /**
     * Removes every key in the file, including keys written only through writeBoolean or the set
     * functions. It also drops the cached values so none from before the wipe remain.
     */
    fun clearAll() {
        sharedPreferences.edit { clear() }
        cache.clear()
    }

    /**
     * Written straight to the file; this object has no matching getter.
     */
    fun setForceRelay(forceRelay: Boolean) {
        sharedPreferences.edit { putBoolean("force_relay", forceRelay) }
    }

    fun setEnableTurn(enableTurn: Boolean) {
        sharedPreferences.edit { putBoolean("enable_turn", enableTurn) }
    }

    // Keys that were never written read as true.
    fun readBoolean(key: String) = sharedPreferences.getBoolean(key, true)

    /**
     * Counterpart of readBoolean for keys without their own property, such as nearby_tutorial.
     */
    fun writeBoolean(key: String, value: Boolean) =
        sharedPreferences.edit { putBoolean(key, value) }
}
