/*
 * Converts a UserProfile2 into a Person, or into a ContactEntry row whose fields hold View
 * visibility constants, drawable and string resource ids and resolved colors. buildItem sets most
 * fields directly and then calls the bind helpers. Each helper reads the profile back from
 * entry.account, so setAccount has to run before any of them. Strings, colors and dimensions come
 * from the GarveNexApplication singleton, and the current user comes from GarveNexUtils.
 */
package unnamed

import android.view.View
import androidx.core.content.ContextCompat
import com.garvenex.android.R
import com.garvenex.v2.GarveNexApplication

object PeopleAtPlaceMapper {
    /**
     * Only id, first name, last name and the picture reference are copied into the new Person;
     * every other Person field keeps its default.
     */
    fun toPersonDTO(peopleAtPlaceDTO: UserProfile2): Person {
        val person = Person()
        person.id = (peopleAtPlaceDTO.id)
        person.name = (peopleAtPlaceDTO.firstName)
        person.lastName = (peopleAtPlaceDTO.lastName)
        person.pictureDTO = (peopleAtPlaceDTO.pictureDTO)
        return person
    }

    fun buildItem(peopleAtPlaceDTO: UserProfile2, bookmarksEnabled: Boolean): ContactEntry {
        val peopleAtPlace = ContactEntry()
        val currentUser: Person? = GarveNexUtils.getCurrentUser()
        // With no current user the left side is null, so isMe is false for any profile whose id is
        // non-null.
        val isMe = currentUser?.id == peopleAtPlaceDTO.id
        peopleAtPlace.setType(-7452)
        // The item id comes from GarveNexUtils.randomLong, not from the profile id.
        peopleAtPlace.setItemId(GarveNexUtils.randomLong())
        // This must come before the bind helpers at the end, since each of them reads
        // entry.account.
        peopleAtPlace.setAccount(peopleAtPlaceDTO)

        // The "-1" check comes first, so it wins even for the current user: it formats
        // lbl_invisible_people with the first name. Anyone else gets cutFullName trimmed of spaces
        // and control characters, and the current user gets lbl_you.
        when {
            peopleAtPlaceDTO.id == "-1" -> {
                peopleAtPlace.setName(
                    GarveNexApplication.getInstance().getString(
                        R.string.lbl_invisible_people,
                        peopleAtPlaceDTO.firstName
                    )
                )
            }
            !isMe -> {
                peopleAtPlace.setName(peopleAtPlaceDTO.cutFullName.trim { it <= ' ' })
            }
            else -> {
                peopleAtPlace.setName(GarveNexApplication.getInstance().getString((R.string.lbl_you)))
            }
        }
        // A missing hometown becomes an empty string, so setEmail never receives null.
        peopleAtPlace.setEmail(peopleAtPlaceDTO.hometown ?: "")
        peopleAtPlace.setHidden(peopleAtPlaceDTO.chatIconEnabled)
        peopleAtPlace.setOrder2(View.GONE)

        peopleAtPlace.setThreshold(if (GarveNexUtils.isTrue(peopleAtPlaceDTO.anyMatchIconEnabled)) View.VISIBLE else View.GONE)
        peopleAtPlace.setRevision(if (GarveNexUtils.isTrue(peopleAtPlaceDTO.personLikeMeIconEnabled)) View.VISIBLE else View.GONE)
        peopleAtPlace.setDuration(if (GarveNexUtils.isTrue(peopleAtPlaceDTO.linkedInIconEnabled)) View.VISIBLE else View.GONE)
        // Any one of the four flags being true per isTrue makes this VISIBLE; for example, a
        // referral alone is enough. If none is true the result is INVISIBLE, which keeps the
        // space, whereas the single-icon fields above use GONE.
        peopleAtPlace.setLineCount(if (GarveNexUtils.isTrue(GarveNexUtils.isTrue(peopleAtPlaceDTO.personLikeMeIconEnabled) || GarveNexUtils.isTrue(peopleAtPlaceDTO.linkedInIconEnabled) || GarveNexUtils.isTrue(
                peopleAtPlaceDTO.anyMatchIconEnabled
            ) || GarveNexUtils.isTrue(peopleAtPlaceDTO.isMyReferral))

        ) View.VISIBLE else View.INVISIBLE)
        peopleAtPlace.setKind(if (GarveNexUtils.isTrue(peopleAtPlaceDTO.isMyReferral)) View.VISIBLE else View.GONE)
        val placeDTO = peopleAtPlaceDTO.placeDTO
        // With no place, the phone, dial code and shared fields are left unset. A private place
        // gets the private-place label in grey_disabled with shared false. A public place gets its
        // name, or "" when the name is null, in orange with shared true.
        if (placeDTO != null) {
            if (!placeDTO.isPublic) {
                peopleAtPlace.setPhone(GarveNexApplication.getInstance().getString(R.string.lbl_private_place))
                peopleAtPlace.setDialCode(ContextCompat.getColor(GarveNexApplication.getInstance(), R.color.grey_disabled))
                peopleAtPlace.setShared(false)
            } else {
                peopleAtPlace.setPhone(if (placeDTO.name != null) placeDTO.name else "")
                peopleAtPlace.setDialCode(ContextCompat.getColor(GarveNexApplication.getInstance(), R.color.orange))
                peopleAtPlace.setShared(true)
            }
        }
        val profileSocialDTO = FriendRelation()
        profileSocialDTO.sources = peopleAtPlaceDTO.sourcesFriend
        // Null sources give null from the safe call, which is not == true, so this falls to
        // INVISIBLE.
        if (profileSocialDTO.sources?.contains(SocialSource.GARVENEX) == true) {
            peopleAtPlace.setPendingCount(View.VISIBLE)
        } else {
            peopleAtPlace.setPendingCount(View.INVISIBLE)
        }
        peopleAtPlace.setSlot(View.VISIBLE)
        bindInvisibleIcon(peopleAtPlace)
        bindChatIcon(peopleAtPlace, bookmarksEnabled)
        bindLikeIcons(peopleAtPlace, isMe)
        bindFriendButton(peopleAtPlace, isMe)
        bindPicture(peopleAtPlace)
        // Muted is true when ColorPicker classes the check-in type as auto or remote.
        peopleAtPlace.setMuted(ColorPicker.isAutoCheckIn(peopleAtPlaceDTO.checkInType) || ColorPicker.isRemoteCheckIn(
            peopleAtPlaceDTO.checkInType
        ))
        return peopleAtPlace
    }

    /**
     * The match icon needs likeValue and personLikeMeIconEnabled both exactly true. If likeValue
     * is true and personLikeMeIconEnabled is false, the result is the orange heart; anything not
     * liked gets the grey heart.
     */
    fun getLikeIconRes(profile: UserProfile2): Int = when {
        profile.likeValue != null && profile.personLikeMeIconEnabled != null && profile.personLikeMeIconEnabled == true && profile.likeValue == true -> R.drawable.ic_like_match
        GarveNexUtils.isTrue(profile.likeValue) ->   R.drawable.ic_heart_orange_large
        else -> R.drawable.ic_heart_grey_large
    }

    fun bindFriendButton(entry: ContactEntry, isMe: Boolean) {
        val profile = entry.account
        val addOption: Boolean = hasContextualAddOption(profile)
        // The button is shown for a "pending" friendship or a contextual add option. The drawable
        // is request-sent only when the friendship is pending.
        val isPendingAdd = profile.friendshipValue != null && profile.friendshipValue == "pending"
        entry.setLevel(
            if (GarveNexUtils.isTrue(addOption || isPendingAdd)) View.VISIBLE
            else View.GONE
        )
        if (isPendingAdd) {
            entry.setSequence(R.drawable.ic_request_sent)
        } else {
            entry.setSequence(R.drawable.ic_add_friend_people_at_places)
        }
        // Deleted2 carries only addOption, so a pending request with no add option shows the
        // button with deleted2 false.
        entry.setDeleted2(addOption)
    }

    fun bindChatIcon(entry: ContactEntry, bookmarksEnabled: Boolean) {
        val profile = entry.account
        // Null sources count as not being on GarveNex.
        val onGarvenex: Boolean = profile.sourcesFriend?.contains(SocialSource.GARVENEX) ?: false
        val chatVisible = GarveNexUtils.isTrue(profile.chatIconEnabled) || onGarvenex
        entry.setPriority2(if (chatVisible) View.VISIBLE else View.INVISIBLE)
        val chatEnabled = profile.chatIconEnabled == true || onGarvenex
        entry.setPinned2(chatEnabled)
        // Here && binds tighter than ||, so a GARVENEX friend counts as used only when
        // bookmarksEnabled is set, while chatValue true counts on its own.
        val chatUsed = GarveNexUtils.isTrue(profile.chatValue) || onGarvenex && bookmarksEnabled
        entry.setFavorite(chatUsed)
        // This is the same test as chatUsed, but with == true on chatValue; it selects the on or
        // off chat drawable. For example, a GARVENEX friend with bookmarksEnabled false and
        // chatValue false gets the off icon.
        val chatVisibleAndUnused = profile.chatValue == true || onGarvenex && bookmarksEnabled
        entry.setFlags(if (chatVisibleAndUnused) R.drawable.ic_chat_icon_on else R.drawable.ic_chat_icon_off)
    }

    fun bindPicture(entry: ContactEntry) {
        val profile = entry.account
        if (profile != null) {
            val picture = profile.pictureDTO
            if (picture != null) {
                if (picture.url != null) {
                    // The picture size is read in pixels from a dimension resource. No image
                    // request is set when the profile, picture or URL is null.
                    val size: Int = GarveNexApplication.getInstance().resources.getDimensionPixelSize(R.dimen.people_at_place_picture_size)
                    entry.setImageRequest(AvatarImageFactory.square(size, picture.url))
                }
            }
        }
    }

    fun bindInvisibleIcon(entry: ContactEntry) {
        val profile = entry.account
        // invisibleIconEnabled controls whether the icon shows, and invisibleValue picks the
        // orange incognito drawable or the small one.
        entry.setAttempts(if (GarveNexUtils.isTrue(profile.invisibleIconEnabled)) View.VISIBLE else View.GONE)
        entry.setWidth(if (GarveNexUtils.isTrue(profile.invisibleValue)) R.drawable.ic_place_incognito_orange else R.drawable.ic_incognito_smallicon)
    }

    fun bindLikeIcons(entry: ContactEntry, isMe: Boolean) {
        val profile = entry.account
        if (profile != null) {
            entry.setLocked2(isMe)
            entry.setOffset(if (GarveNexUtils.isTrue(profile.likeIconEnabled)) View.VISIBLE else View.INVISIBLE)
            // On a mutual like, the offset view is hidden and the volume view shown, overriding
            // the visibility set just above. Both other branches only hide volume, so offset keeps
            // its likeIconEnabled visibility.
            when {
                profile.likeValue != null && profile.personLikeMeIconEnabled != null && profile.personLikeMeIconEnabled == true && profile.likeValue == true -> {
                    entry.setOffset(View.GONE)
                    entry.setVolume(View.VISIBLE)
                }
                profile.likeValue != null && profile.personLikeMeIconEnabled != null && profile.personLikeMeIconEnabled == true -> {
                    entry.setVolume(View.GONE)
                }
                else -> {
                    entry.setVolume(View.GONE)
                }
            }
            // Online receives likeIconEnabled unchanged, and total receives the drawable chosen by
            // getLikeIconRes.
            entry.setOnline(profile.likeIconEnabled)
            entry.setTotal(getLikeIconRes(profile))

        }
    }

    /**
     * This is true for addAsFriendContextualOption "to_add" or followContextualOption "to_follow";
     * a null value counts as false.
     */
    fun hasContextualAddOption(profile: UserProfile2): Boolean =
        ((profile.addAsFriendContextualOption != null && profile.addAsFriendContextualOption == "to_add")
                || profile.followContextualOption != null && profile.followContextualOption == "to_follow")
}
