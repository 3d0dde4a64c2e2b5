package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One page of the people-who-liked-me pop-up (PeopleWhoLikedMePopupItemFragment): the texts and
 * icons the card shows and whether each is visible. Written from the fragment: only what it reads.
 */
@Parcelize
data class PeopleWhoLikedMeVM(
    val id: String,
    val userId: String,
    val name: String? = null,
    val nameVisible: Boolean = false,
    val whenText: String? = null,
    val whenVisible: Boolean = false,
    val fromText: String? = null,
    val fromVisible: Boolean = false,
    val wentText: String? = null,
    val wentVisible: Boolean = false,
    val likesText: String? = null,
    val likesVisible: Boolean = false,
    val addPeopleIcon: Int = 0,
    val addPeopleVisible: Boolean = false,
    val hearthIcon: Int = 0,
    val placeProfileUrl: String? = null,
    val isHearthMatch: Boolean = false
) : Parcelable {

    companion object {
        /** The page of a person row of PeopleAtPlaceViewModel: the row holds the person's id only. */
        fun from(row: PersonViewModel) = PeopleWhoLikedMeVM(id = row.id, userId = row.id)
    }
}
