package unnamed

import android.os.Parcelable
import com.garvenex.android.R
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
        /**
         * The page of a person row of PeopleAtPlaceViewModel: the person's name (as the people rows
         * cut it), when the like came, home town, the place the person is at, interests, the add
         * button while a friend request can be sent, the heart (double once liked back) and picture.
         */
        fun from(row: PersonViewModel): PeopleWhoLikedMeVM {
            val person = row.person
            val name = person.cutFullName
            val likedAt = GarveNexUtils.formatTime(person.likedAt)
            val place = person.placeDTO?.name
            val likes = person.interestsTags?.joinToString(", ") { it.value.orEmpty() }
            return PeopleWhoLikedMeVM(
                id = row.id, userId = row.id,
                name = name, nameVisible = name.isNotEmpty(),
                whenText = likedAt, whenVisible = likedAt.isNotEmpty(),
                fromText = person.hometown, fromVisible = !person.hometown.isNullOrEmpty(),
                wentText = place, wentVisible = !place.isNullOrEmpty(),
                likesText = likes, likesVisible = !likes.isNullOrEmpty(),
                addPeopleIcon = R.drawable.ic_add_friend_people_at_places,
                addPeopleVisible = person.addAsFriendContextualOption == "to_add",
                hearthIcon = if (GarveNexUtils.isTrue(person.likeValue)) R.drawable.ic_double_hearth_with_circle else R.drawable.ic_hearth_with_circle,
                placeProfileUrl = person.pictureDTO?.url
            )
        }
    }
}
