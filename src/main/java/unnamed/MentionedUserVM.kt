/*
 * Represents a mentioned user as a view model that can be shown in mention suggestions, stored in
 * a Parcel and compared by value. The Mentionable overrides give the suggestion text, a numeric id
 * and the text inserted for each display mode. The companion object builds instances from
 * MentionableItem values and is also the Parcelable creator.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.linkedin.android.spyglass.mentions.Mentionable
import com.linkedin.android.spyglass.mentions.Mentionable.MentionDeleteStyle
import com.linkedin.android.spyglass.mentions.Mentionable.MentionDisplayMode

class MentionedUserVM(val id: String, val fullName: String, val firstName: String, val lastName: String) : ContentItem2(), Parcelable, Mentionable {

    override fun getSuggestiblePrimaryText(): String = fullName

    /**
     * The numeric id is the hash of the string id, so two different ids can collide.
     */
    override fun getSuggestibleId(): Int = id.hashCode()

    /**
     * FULL adds a trailing space after the full name. PARTIAL returns the first word only when the
     * name has at least two words: "Ann Lee" gives "Ann", "Ann" gives "". Any other mode gives "".
     */
    override fun getTextForDisplayMode(mode: MentionDisplayMode) = when (mode) {
        MentionDisplayMode.FULL -> fullName.plus(" ")
        MentionDisplayMode.PARTIAL -> fullName.split(" ").dropLastWhile { it.isEmpty() }.toTypedArray().let {
            if (it.size > 1) it[0]
            else ""
        }
        else -> ""
    }

    override fun getDeleteStyle(): MentionDeleteStyle = MentionDeleteStyle.FULL_DELETE

    /**
     * All four fields take part, and hashCode combines the same four, so equal objects hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MentionedUserVM) return false
        if (id != other.id) return false
        if (fullName != other.fullName) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + fullName.hashCode()
        result = result * 31 + firstName.hashCode()
        result = result * 31 + lastName.hashCode()
        return result
    }

    override fun toString(): String {
        return "MentionedUserVM(id=$id, fullName=$fullName, firstName=$firstName, lastName=$lastName)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order id, fullName, firstName, lastName must match the read order in the private
     * Parcel constructor.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(id)
            writeString(fullName)
            writeString(firstName)
            writeString(lastName)
        }
    }

    companion object CREATOR : Parcelable.Creator<MentionedUserVM> {

        /**
         * The full name is the first and last names joined by one space, so an empty first name
         * gives " Lee", whose PARTIAL text is "".
         */
        fun fromMention(mention: MentionableItem) = MentionedUserVM(
            mention.getUserId(),
            "${mention.getFirstName()} ${mention.getLastName()}",
            mention.getFirstName(),
            mention.getLastName()
        )

        fun fromMentions(mentions: List<MentionableItem>): List<MentionedUserVM> = mentions.map { fromMention(it) }

        override fun createFromParcel(parcel: Parcel): MentionedUserVM {
            return MentionedUserVM(parcel)
        }

        override fun newArray(size: Int): Array<MentionedUserVM?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Each read is asserted non-null, so a Parcel holding a null string throws here.
     */
    private constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        fullName = parcel.readString()!!,
        firstName = parcel.readString()!!,
        lastName = parcel.readString()!!
    )

}
