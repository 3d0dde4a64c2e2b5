/*
 * Turns AttendeeUserDTO records into JobItem rows for an attendee list, with one builder for
 * ordinary viewers and one for the event organizer's view. Both builders set the same shared
 * fields from the attendee's flags, and several depend on whether the attendee is the signed-in
 * user read from ProfilePictureManager. The organizer builder also sets a status label, a status
 * color and visibility that depends on the attendee's status. The list functions pass each
 * attendee, in input order, through one of these builders.
 */
package unnamed

import android.view.View.GONE
import android.view.View.VISIBLE
import com.garvenex.android.R
import com.garvenex.v2.GarveNexApplication
import unnamed.FriendActionModels.isPending
import unnamed.ResourceUtils.getColor
import unnamed.ResourceUtils.getDimensionPixelSize
import unnamed.ResourceUtils.getString

object AttendeeItemMapper {
    /**
     * Read once, when the object is first used, and reused for every image request and by
     * getAvatarSize.
     */
    private val avatarSize = getDimensionPixelSize(R.dimen.avatar_size)

    fun toAttendeeItem(attendee: AttendeeUserDTO): JobItem {
        val relationship = createRelationshipStatus(attendee.relationshipStatus)
        val attendeeItem = JobItem()
        attendeeItem.title = NameFormatter.format(attendee.firstName)
        // Chooses the request_sent drawable when isPending reports the relationship as pending,
        // and add_friend_small otherwise.
        attendeeItem.rank = if (isPending(relationship)) R.drawable.request_sent else R.drawable.add_friend_small
        // VISIBLE only when both the attendee's friendship flag is set and the attendee is not the
        // signed-in user.
        attendeeItem.index = if (attendee.friendshipIconEnabled && isNotCurrentUser(attendee.userId)) VISIBLE else GONE
        attendeeItem.type = if (attendee.personAlreadyLikedMe) VISIBLE else GONE
        attendeeItem.minCount = if (attendee.chatIconEnabled && isNotCurrentUser(attendee.userId)) VISIBLE else GONE
        attendeeItem.setVisible(attendee.likeIconEnabled)
        attendeeItem.isFavorite = attendee.alreadyLikedThePerson
        attendeeItem.quantity = GONE
        // An image request is built only when the profile picture has a url; otherwise null is
        // passed.
        attendeeItem.setImageRequest(attendee.profilePicture.url?.let { ImageRequest.buildSquareRequest(avatarSize, it) })
        attendeeItem.setPriceInfo(null)
        attendeeItem.details = relationship
        // The date format string is fetched from the application instance on every call, so
        // GarveNexApplication must already be created.
        attendeeItem.setSubtitle(DateFormatter.formatTimestamp(attendee.createdAt, GarveNexApplication.getInstance().getString(R.string.comment_datetime_format)))
        // Hidden on the signed-in user's own row.
        attendeeItem.maxCount = if (isNotCurrentUser(attendee.userId)) VISIBLE else GONE
        attendeeItem.priority = GONE
        // The organizer builder sets this to true; this builder leaves count, label, width,
        // viewType and isEnabled at the JobItem defaults.
        attendeeItem.isExpanded = false
        val person = Person()
        person.id = attendee.userId
        person.isEnabledForLike = attendee.likeIconEnabled
        person.alreadyLikedThePerson = attendee.alreadyLikedThePerson
        person.isPersonAlreadyLikedMe = attendee.personAlreadyLikedMe
        attendeeItem.company = person
        return attendeeItem
    }

    /**
     * Sets the same fields as toAttendeeItem up to maxCount, then adds fields that depend on the
     * attendee's status and on eventOrganizerId.
     */
    fun toAttendeeItemForOrganizer(attendee: AttendeeUserDTO, eventOrganizerId: String?): JobItem {
        val relationship = createRelationshipStatus(attendee.relationshipStatus)
        val jobItem = JobItem()
        jobItem.title = NameFormatter.format(attendee.firstName)
        jobItem.rank = if (isPending(relationship)) R.drawable.request_sent else R.drawable.add_friend_small
        jobItem.index = if (attendee.friendshipIconEnabled && isNotCurrentUser(attendee.userId)) VISIBLE else GONE
        jobItem.type = if (attendee.personAlreadyLikedMe) VISIBLE else GONE
        jobItem.minCount = if (attendee.chatIconEnabled && isNotCurrentUser(attendee.userId)) VISIBLE else GONE
        jobItem.setVisible(attendee.likeIconEnabled)
        jobItem.isFavorite = attendee.alreadyLikedThePerson
        jobItem.quantity = GONE
        jobItem.setImageRequest(attendee.profilePicture.url?.let { ImageRequest.buildSquareRequest(avatarSize, it) })
        jobItem.setPriceInfo(null)
        jobItem.details = relationship
        jobItem.setSubtitle(DateFormatter.formatTimestamp(attendee.createdAt, GarveNexApplication.getInstance().getString(R.string.comment_datetime_format)))
        jobItem.maxCount = if (isNotCurrentUser(attendee.userId)) VISIBLE else GONE
        // priority and count are shown in opposite cases: priority only when the attendee has no
        // status, count only when a status exists.
        jobItem.priority = if (attendee.userStatus == null) VISIBLE else GONE
        // The organizer's own row hides count. For example, an organizer with status ATTENDING
        // gets count GONE.
        jobItem.count = if (attendee.userStatus != null && attendee.userId != eventOrganizerId) VISIBLE else GONE
        jobItem.label = getStatusLabel(attendee)
        jobItem.width = getStatusColor(attendee)
        // Only shown for attending users when the current user is the event organizer
        jobItem.viewType = if (attendee.userStatus == UserStatus2.ATTENDING && ProfilePictureManager.INSTANCE.currentUser?.id == eventOrganizerId) VISIBLE else GONE
        // With a null eventOrganizerId, this is true only for an attendee whose userId is also
        // null.
        jobItem.isEnabled = attendee.userId == eventOrganizerId
        jobItem.isExpanded = true
        val person = Person()
        person.id = attendee.userId
        person.isEnabledForLike = attendee.likeIconEnabled
        person.alreadyLikedThePerson = attendee.alreadyLikedThePerson
        person.isPersonAlreadyLikedMe = attendee.personAlreadyLikedMe
        jobItem.company = person
        return jobItem
    }

    /**
     * Wraps the raw status string unchanged; a null status gives a FriendRelation whose status is
     * null.
     */
    fun createRelationshipStatus(status: String?): FriendRelation {
        val relationshipStatus = FriendRelation()
        relationshipStatus.status = status
        return relationshipStatus
    }

    /**
     * With no signed-in user, the left side is null, so this returns true for any non-null userId
     * and false only for a null one.
     */
    fun isNotCurrentUser(userId: String?): Boolean = ProfilePictureManager.INSTANCE.currentUser?.id != userId

    /**
     * The when has no else branch, so every UserStatus2 value must be listed. A new value needs a
     * branch here and in getStatusLabel.
     */
    fun getStatusColor(attendee: AttendeeUserDTO): Int = when (attendee.userStatus) {
        null -> getColor(R.color.people_at_place_label)
        UserStatus2.CONFIRMED, UserStatus2.ATTENDED -> getColor(R.color.booger)
        UserStatus2.ATTENDING, UserStatus2.INTERESTED -> getColor(R.color.dark_grey_60)
    }

    fun getStatusLabel(attendee: AttendeeUserDTO): String? {
        return when (attendee.userStatus) {
            // An attendee without a status gets an empty label, not null.
            null -> ""
            UserStatus2.ATTENDING -> getString(R.string.lbl_attending)
            UserStatus2.INTERESTED -> getString(R.string.lbl_interested)
            UserStatus2.CONFIRMED, UserStatus2.ATTENDED -> getString(R.string.lbl_attended)
        }
    }

    fun getAvatarSize(): Int = avatarSize

    /**
     * Preallocates the list to the input size. An empty input gives an empty list.
     */
    fun toAttendeeItems(attendeeUserDTOS: List<AttendeeUserDTO>): List<JobItem> {
        val attendeeItems = ArrayList<JobItem>(attendeeUserDTOS.size)
        for (attendee in attendeeUserDTOS) {
            attendeeItems.add(toAttendeeItem(attendee))
        }
        return attendeeItems
    }

    /**
     * Maps in input order, passing the same organizer id to every item.
     */
    fun toAttendeeItemsForOrganizer(attendeeUserDTOS: List<AttendeeUserDTO>, eventOrganizerId: String): List<JobItem> {
        val attendeeItems = ArrayList<JobItem>(attendeeUserDTOS.size)
        for (attendee in attendeeUserDTOS) {
            attendeeItems.add(toAttendeeItemForOrganizer(attendee, eventOrganizerId))
        }
        return attendeeItems
    }
}
