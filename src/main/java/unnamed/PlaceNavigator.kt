/*
 * Turns user actions on a place into Activity launches, each built as an Intent from the calling
 * activity. Every method taking a nullable place does nothing when it is null, and getPlacePhone
 * returns an empty string instead. The class keeps no state. openPlaceOrFriends, dialPlace and
 * openPlaceInMaps build on openPlaceDetail, getPlacePhone and openLocation. Most screens open with
 * FLAG_ACTIVITY_CLEAR_TOP, so an existing instance of that activity is brought to the top and the
 * activities above it are finished.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.content.Intent.ACTION_DIAL
import android.content.Intent.ACTION_VIEW
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.location.Location
import android.net.Uri

import com.garvenex.android.R
import com.garvenex.v2.ui.activities.BPGeneralActivity
import com.garvenex.v2.ui.activities.MapActivity
import com.garvenex.v2.ui.activities.EditPlaceActivity
import com.garvenex.v2.ui.activities.PeopleSelectionActivity
import com.garvenex.v2.ui.activities.ReportPlaceActivity
import com.garvenex.v2.ui.activities.SuggestEditActivity

import java.io.Serializable
import unnamed.DefaultCountryProvider.formatPhone as formatNumber
import unnamed.GarveNexUtils.getRtlAwareList
import unnamed.GarveNexUtils.hasPhoneService
import unnamed.LocaleProvider.getLocale as currentLocale
import unnamed.Place3 as Place

class PlaceNavigator {

    /**
     * Formats only the first contact phone through formatNumber; a null place, null contact info,
     * null phone list or empty list all fall through to the empty string.
     */
    fun getPlacePhone(place: Place?): String {
        // The place's phone is the first of its contact phones (a guess: no file names which one).
        return place?.contactInfoDTO?.phones?.firstOrNull()?.run { formatNumber(this) }
                ?: ""
    }

    fun openPlaceDetail(activity: Activity, place: Place?) {
        // The place goes to ShareWithLauncher, which is launched with true; a null place launches
        // nothing.
        place?.let { p ->
            ShareWithLauncher(activity, p).launch(true)
        }
    }

    fun openPlaceOrFriends(activity: Activity, place: Place?) {
        place?.let { p ->
            // "Now on" the place: the user is checked in there (a guess: isCheckIn, the place's only
            // state of the user being there now).
            if (p.isCheckIn) {
                // The place is passed again as the nullable original; inside let it is already
                // known to be non-null.
                openPlaceDetail(activity, place)
            } else {
                openPeopleSelection(activity)
            }
        }
    }

    fun dialPlace(activity: Activity, place: Place?) {
        // The dialer opens only when the device reports phone service; otherwise nothing happens
        // and no error is shown.
        place?.takeIf { hasPhoneService(activity) }?.run {
            activity.startActivity(
                    Intent(ACTION_DIAL).apply {
                        // When the place has no phone, getPlacePhone returns an empty string and
                        // this builds the bare URI tel:.
                        data = Uri.parse("tel:${getPlacePhone(this@run)}")
                    }
            )
        }
    }

    fun openBusinessProfile(activity: Activity) {
        val mIntent = Intent(activity, BPGeneralActivity::class.java).apply {
            flags = FLAG_ACTIVITY_CLEAR_TOP
            putExtra("type", 10)
        }
        activity.startActivity(mIntent)
    }

    fun editPlace(activity: Activity, place: Place?) {
        place?.let { p ->
            Intent(activity, EditPlaceActivity::class.java).apply {
                // editPlace sends is_editing with edit, and suggestPlaceEdit sends is_editing with
                // suggest; the target activities read these flags.
                putExtra("place", p)
                putExtra("is_editing", true)
                putExtra("edit", true)
                flags = FLAG_ACTIVITY_CLEAR_TOP
                activity.startActivity(this)
            }
        }
    }

    fun openPlaceInMaps(activity: Activity, place: Place?) {
        place?.location?.let { l ->
            Location("gps").apply {
                latitude = l.latitude.toDouble()
                longitude = l.longitude.toDouble()
            }.apply location@{
                // Places the same coordinates in both the geo point and the query, with an empty
                // label. For example, latitude 40.5 and longitude -3.7 give
                // geo:40.5,-3.7?q=40.5,-3.7().
                String.format(
                        currentLocale(),
                        "geo:%s,%s?q=%s,%s(%s)",
                        latitude, longitude, latitude, longitude, ""
                ).apply {
                    // The Location is passed along with the URI so that openLocation can fall back
                    // to the in-app map.
                    openLocation(activity, this@location, Uri.parse(this))
                }
            }
        }
    }

    fun suggestPlaceEdit(activity: Activity, place: Place?) {
        place?.let { p ->
            Intent(activity, SuggestEditActivity::class.java).apply {
                putExtra("place", p)
                putExtra("is_editing", true)
                putExtra("suggest", true)
                flags = FLAG_ACTIVITY_CLEAR_TOP
                activity.startActivity(this)
            }
        }

    }

    fun openLocation(activity: Activity, location: Location, uri: Uri?) {
        uri?.let { u ->
            Intent(ACTION_VIEW, u).apply {
                // Restricting the intent to this package makes resolveActivity return null when
                // the app is missing, which picks the fallback branch.
                setPackage("com.google.android.apps.maps")
                if (resolveActivity(activity.packageManager) != null) {
                    flags = FLAG_ACTIVITY_CLEAR_TOP
                    activity.startActivity(this)
                } else {
                    // No Google Maps app installed: show the location in the in-app map instead
                    Intent(activity, MapActivity::class.java).apply {
                        // The fallback uses the Location object rather than the URI, and it does
                        // not set FLAG_ACTIVITY_CLEAR_TOP.
                        putExtra("LOCATION_KEY", location)
                        putExtra("MAP_FOOTER_BAR_DISABLED", true)
                        putExtra("MAP_TOOLBAR_ENABLED", true)
                        putExtra("MAP_NOT_DRAGGABLE_MARKER", true)
                        putExtra("MAP_SHOW_PLACE_DIRECTIONS", false)
                        putExtra("SHOW_USER_LOCATION", true)
                        activity.startActivity(this)
                    }
                }
            }
        }
    }

    fun reportPlace(activity: Activity, place: Place?) {
        place?.let { p ->
            Intent(activity, ReportPlaceActivity::class.java).apply {
                flags = FLAG_ACTIVITY_CLEAR_TOP
                putExtra("place", p)
                // Both colors are passed as resource ids, not as resolved color values.
                putExtra("toolbar_color_key", R.color.nearby_color)
                putExtra("status_bar_color_key", R.color.nearby_color_dark)
            }.apply { activity.startActivity(this) }
        }
    }

    fun openPeopleSelection(activity: Activity) {
        activity.startActivity(Intent(activity, PeopleSelectionActivity::class.java).apply {
            flags = FLAG_ACTIVITY_CLEAR_TOP
            putExtra("hide_tabs_key", true)
            // The cast selects the Serializable putExtra overload; it throws ClassCastException if
            // the returned list is not Serializable.
            putExtra("people_list_fragments_key", getRtlAwareList("friends_fragment") as Serializable)
            putExtra("toolbar_color_key", R.color.nearby_color)
            putExtra("status_bar_color_key", R.color.nearby_color_dark)
        })
    }
}
