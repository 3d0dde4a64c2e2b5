/*
 * Holds the display values for one manager entry: id, the name to show, a formatted creation date
 * and a square image request. The Factory builds it either from a BpManagerDto or from a Person,
 * and both paths send the picture URL through buildImageRequest. equals and hashCode use all four
 * fields.
 */
package unnamed

import com.garvenex.android.R

import org.joda.time.DateTime

class BpManagerViewModel(
    val id: String,
    val name: String,
    val createdAt: String,
    val imageRequest: ImageRequest
) {
    /**
     * Two models for the same id are unequal if their formatted dates differ, for example when the
     * same manager is built with two different date formats.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BpManagerViewModel) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (createdAt != other.createdAt) return false
        if (imageRequest != other.imageRequest) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same four fields as equals and combines them with the multiplier 31, so equal
        // models always share a hash.
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + imageRequest.hashCode()
        return result
    }

    override fun toString(): String {
        return "BPManagerVM(id=$id, name=$name, createdAt=$createdAt, imageRequest=$imageRequest)"
    }

    companion object Factory {
        /**
         * When the manager's id matches the current user token, the name shown is the localized
         * "you" label instead of fullName. The date comes from the DTO's creationDate.
         */
        fun fromManager(manager: BpManagerDto, dateFormat: String, size: Int): BpManagerViewModel =
            BpManagerViewModel(
                manager.id,
                if (manager.id == GarveNexUtils.getUserToken()) ResourceUtils.getString(R.string.lbl_you)
                else manager.fullName,
                GarveNexUtils.formatDateTime(DateTime(manager.creationDate), dateFormat),
                buildImageRequest(manager.profilePicture?.contentUrl, size)
            )

        /**
         * Stamps createdAt with the current time, so two calls a minute apart under a minute-level
         * format give unequal models.
         */
        fun fromUser(user: Person, dateFormat: String, size: Int): BpManagerViewModel =
            BpManagerViewModel(
                user.id,
                user.fullName,
                GarveNexUtils.formatDateTime(DateTime.now(), dateFormat),
                buildImageRequest(user.pictureDTO?.url, size)
            )

        // Falls back to the profile placeholder when there is no picture URL
        fun buildImageRequest(url: String?, size: Int): ImageRequest = url
            ?.let { ImageRequest.buildSquareRequest(size, it) }
            ?: ImageRequest.buildSquareResourceRequest(size, R.drawable.placeholder_small_profile)
    }
}
