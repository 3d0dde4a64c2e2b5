/*
 * Turns place-photo DTOs into parcelable view-model items and carries them between components. The
 * companion's factories build one top-level item per content folder from the folder's first
 * content, and nest one child item per content when the folder reports more than one. Each item
 * gets precomputed image requests, a formatted time, a place label, an "n/total" counter and
 * social counts. writeToParcel and CREATOR must keep the same field order, with the nested list
 * and contentType last. The mutable fields are part of equals and hashCode, so changing them
 * changes the item's equality and hash.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.garvenex.android.R

/**
 * Besides the constructor properties, each item carries contentType from ContentItem2, which the
 * factories and the parcel reader set after construction.
 */
data class PhotoAtPlaceVM(
    override val id: String,
    var contentDTO: ContentItem,
    val contentUrl: String,
    val mainImageRequest: ImageRequest?,
    val thumbImageRequest: ImageRequest?,
    val profileImageRequest: ImageRequest?,
    val commentProfileImageRequest: ImageRequest?,
    val userName: String,
    val caption: String?,
    val isCaptionVisible: Boolean,
    val modifiedAt: String,
    val commentPlaceholder: String,
    val userId: String,
    val placeName: String,
    val placeId: String,
    val isPlaceNameUnknown: Boolean,
    val isPlaceNameEmpty: Boolean,
    var commentsQty: Int,
    var likesQty: Int,
    var alreadyLiked: Boolean,
    val photoAtPlaceVMS: List<PhotoAtPlaceVM> = emptyList(),
    val contentQty: String,
    var isContentQtyVisible: Boolean = true,
    var currentIndex: Int = 0,
    val isContentShareable: Boolean,
    var isMutated: Boolean = true,
    var currentPlayPosition: Long = 0L,
    val photoAtPlacesDTO: PhotosAtPlacesDTO,
    val itemIndex: Int,
    val distance: String?= null,
) : ContentItem2(), Identifiable, Parcelable {

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Compares every constructor property in declaration order, including the nested
     * photoAtPlaceVMS list element by element; contentType is not compared, so two items that
     * differ only in it are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhotoAtPlaceVM) return false

        if (id != other.id) return false
        if (contentDTO != other.contentDTO) return false
        if (contentUrl != other.contentUrl) return false
        if (mainImageRequest != other.mainImageRequest) return false
        if (thumbImageRequest != other.thumbImageRequest) return false
        if (profileImageRequest != other.profileImageRequest) return false
        if (commentProfileImageRequest != other.commentProfileImageRequest) return false
        if (userName != other.userName) return false
        if (caption != other.caption) return false
        if (isCaptionVisible != other.isCaptionVisible) return false
        if (modifiedAt != other.modifiedAt) return false
        if (commentPlaceholder != other.commentPlaceholder) return false
        if (userId != other.userId) return false
        if (placeName != other.placeName) return false
        if (placeId != other.placeId) return false
        if (isPlaceNameUnknown != other.isPlaceNameUnknown) return false
        if (isPlaceNameEmpty != other.isPlaceNameEmpty) return false
        if (commentsQty != other.commentsQty) return false
        if (likesQty != other.likesQty) return false
        if (alreadyLiked != other.alreadyLiked) return false
        if (photoAtPlaceVMS != other.photoAtPlaceVMS) return false
        if (contentQty != other.contentQty) return false
        if (isContentQtyVisible != other.isContentQtyVisible) return false
        if (currentIndex != other.currentIndex) return false
        if (isContentShareable != other.isContentShareable) return false
        if (isMutated != other.isMutated) return false
        if (currentPlayPosition != other.currentPlayPosition) return false
        if (photoAtPlacesDTO != other.photoAtPlacesDTO) return false
        if (itemIndex != other.itemIndex) return false
        if (distance != other.distance) return false

        return true
    }

    /**
     * Folds each property with the usual 31 multiplier, with null as 0 and booleans as 1 or 0; it
     * must cover the same properties as equals, and because counts, liked state, index and play
     * position are vars, mutating them changes the hash of an item already stored in a hashed
     * collection.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + contentDTO.hashCode()
        result = 31 * result + contentUrl.hashCode()
        result = 31 * result + (mainImageRequest?.hashCode() ?: 0)
        result = 31 * result + (thumbImageRequest?.hashCode() ?: 0)
        result = 31 * result + (profileImageRequest?.hashCode() ?: 0)
        result = 31 * result + (commentProfileImageRequest?.hashCode() ?: 0)
        result = 31 * result + userName.hashCode()
        result = 31 * result + (caption?.hashCode() ?: 0)
        result = 31 * result + (if (isCaptionVisible) 1 else 0)
        result = 31 * result + modifiedAt.hashCode()
        result = 31 * result + commentPlaceholder.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + placeName.hashCode()
        result = 31 * result + placeId.hashCode()
        result = 31 * result + (if (isPlaceNameUnknown) 1 else 0)
        result = 31 * result + (if (isPlaceNameEmpty) 1 else 0)
        result = 31 * result + commentsQty
        result = 31 * result + likesQty
        result = 31 * result + (if (alreadyLiked) 1 else 0)
        result = 31 * result + photoAtPlaceVMS.hashCode()
        result = 31 * result + contentQty.hashCode()
        result = 31 * result + (if (isContentQtyVisible) 1 else 0)
        result = 31 * result + currentIndex
        result = 31 * result + (if (isContentShareable) 1 else 0)
        result = 31 * result + (if (isMutated) 1 else 0)
        result = 31 * result + currentPlayPosition.hashCode()
        result = 31 * result + photoAtPlacesDTO.hashCode()
        result = 31 * result + itemIndex
        result = 31 * result + (distance?.hashCode() ?: 0)
        return result
    }

    /**
     * The write order is a contract with createFromParcel, which reads the same values
     * positionally; adding, removing or reordering a field here without the same change there
     * shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeParcelable(contentDTO, flags)
        dest.writeString(contentUrl)
        dest.writeParcelable(mainImageRequest, flags)
        dest.writeParcelable(thumbImageRequest, flags)
        dest.writeParcelable(profileImageRequest, flags)
        dest.writeParcelable(commentProfileImageRequest, flags)
        dest.writeString(userName)
        dest.writeString(caption)
        dest.writeInt(if (isCaptionVisible) 1 else 0)
        dest.writeString(modifiedAt)
        dest.writeString(commentPlaceholder)
        dest.writeString(userId)
        dest.writeString(placeName)
        dest.writeString(placeId)
        dest.writeInt(if (isPlaceNameUnknown) 1 else 0)
        dest.writeInt(if (isPlaceNameEmpty) 1 else 0)
        dest.writeInt(commentsQty)
        dest.writeInt(likesQty)
        dest.writeInt(if (alreadyLiked) 1 else 0)
        // Writes the child count first, then each child's full record inline rather than through
        // writeParcelable; for 3 children it writes 3 followed by three complete records, which
        // the reader consumes with the same count.
        dest.writeInt(photoAtPlaceVMS.size)
        photoAtPlaceVMS.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeString(contentQty)
        dest.writeInt(if (isContentQtyVisible) 1 else 0)
        dest.writeInt(currentIndex)
        dest.writeInt(if (isContentShareable) 1 else 0)
        dest.writeInt(if (isMutated) 1 else 0)
        dest.writeLong(currentPlayPosition)
        // Written inline as well, so the reader calls PhotosAtPlacesDTO.CREATOR directly instead
        // of readParcelable.
        photoAtPlacesDTO.writeToParcel(dest, flags)
        dest.writeInt(itemIndex)
        dest.writeString(distance)
        // contentType is not a constructor parameter, so it comes after all constructor fields and
        // the reader applies it to the built instance.
        dest.writeString(contentType)
    }

    companion object {

        @Suppress("JAVA_CLASS_ON_COMPANION")
        @JvmField
        val CREATOR: Parcelable.Creator<PhotoAtPlaceVM> = object : Parcelable.Creator<PhotoAtPlaceVM> {
            // Arguments are read positionally in constructor order; !! asserts the fields the
            // constructor declares non-null, while the four image requests, caption and distance
            // may come back null.
            override fun createFromParcel(parcel: Parcel) = PhotoAtPlaceVM(
                parcel.readString()!!,
                parcel.readParcelable(PhotoAtPlaceVM::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readParcelable(PhotoAtPlaceVM::class.java.classLoader),
                parcel.readParcelable(PhotoAtPlaceVM::class.java.classLoader),
                parcel.readParcelable(PhotoAtPlaceVM::class.java.classLoader),
                parcel.readParcelable(PhotoAtPlaceVM::class.java.classLoader),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                mutableListOf<PhotoAtPlaceVM>().apply {
                    // Reads the count that writeToParcel wrote, then builds each child recursively
                    // from the same parcel, so nested records are consumed in the order they were
                    // written.
                    repeat(parcel.readInt()) {
                        add(CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readLong(),
                PhotosAtPlacesDTO.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readString()
            ).also {
                // Overrides contentType only when a string was read; a null keeps the value the
                // instance starts with.
                parcel.readString()?.let { type -> it.contentType = type }
            }

            // Returns a null-filled array of the requested size, as the Parcelable contract
            // expects.
            override fun newArray(size: Int) = arrayOfNulls<PhotoAtPlaceVM>(size)
        }

        /**
         * Computed once when the companion is initialised, from the comment placeholder string
         * with "..." appended, and shared by every item the factories build.
         */
        val PLACEHOLDER_TEXT = ResourceUtils.getString(R.string.place_holder_write_your_comment) + "..."

        /**
         * Builds one item per folder, in input order, from the folder's first content with index
         * 0; a folder with empty contents throws at contents[0].
         */
        fun fromContentFolders(contentFoldersDTOList: List<ContentFoldersDto>): List<PhotoAtPlaceVM> {
            val photoAtPlacesDTO = mutableListOf<PhotoAtPlaceVM>()
            contentFoldersDTOList.forEachIndexed { _, contentFoldersDTO ->
                photoAtPlacesDTO.add(
                    fromPhotoAtPlace(
                        contentFoldersDTO.contents[0], 0, contentFoldersDTO.contentQty
                    ).let {
                        // The folder's contentQty, not the size of contents, decides nesting; with
                        // contentQty 3 the top item shows "1/3" and its children show "1/3", "2/3"
                        // and "3/3".
                        if (contentFoldersDTO.contentQty > 1) {
                            it.copy(
                                photoAtPlaceVMS = fromPhotoAtPlaces(
                                    contentFoldersDTO.contents, contentFoldersDTO.contentQty
                                )
                            )
                        } else it
                    }
                )
            }
            return photoAtPlacesDTO
        }

        /**
         * Maps one DTO: index is zero-based and shown one-based against the total, so index 1 of 4
         * gives "2/4"; the caption shows only when it is neither null nor empty, and the place
         * counts as unknown when its id is "ZZ".
         */
        fun fromPhotoAtPlace(
            photo: PhotosAtPlacesDTO, index: Int, linqContentsQuantity: Int
        ): PhotoAtPlaceVM {

            return PhotoAtPlaceVM(
                photo.id,
                PhotosAtPlacesDTO.toContentDTO(photo),
                photo.contentUrl,
                mainImageRequest = buildContentRequest(photo),
                thumbImageRequest = buildThumbRequest(photo),
                buildOwnerAvatarRequest(photo),
                getAvatarRequest(),
                photo.owner.name,
                photo.caption,
                photo.caption.isNullOrEmpty().not(),
                formatTookAt(photo),
                PLACEHOLDER_TEXT,
                photo.owner.id,
                getPlaceLabel(photo),
                photo.place.id,
                photo.place.id == "ZZ",
                getPlaceLabel(photo).isEmpty(),
                photo.socialInteraction.comments,
                photo.socialInteraction.likes,
                photo.socialInteraction.alreadyLiked,
                contentQty = "${index + 1}/$linqContentsQuantity",
                isContentShareable = photo.socialInteraction.contentShareable,
                photoAtPlacesDTO = photo,
                itemIndex = index,
                distance = photo.distance?.let { dst -> "(${GarveNexUtils.formatDistance(dst.toFloat())})" }
            ).also {
                // Set after construction because contentType is not a constructor parameter.
                it.contentType = photo.contentType
            }
        }

        /**
         * Produces one item per DTO, with the DTO's list position as its index and the shared
         * total in the counter.
         */
        fun fromPhotoAtPlaces(photoAtPlacesListDTO: List<PhotosAtPlacesDTO>, linqContentsQuantity: Int): List<PhotoAtPlaceVM> {
            return photoAtPlacesListDTO
                .mapIndexed { index, photosAtPlacesDTO ->
                    fromPhotoAtPlace(photosAtPlacesDTO, index, linqContentsQuantity)
                }
                .toMutableList()
                .also {
                    // With a total above 5, for example 8, one more item is appended, built from
                    // the first DTO with index 5, so its counter would read "6/8" but is hidden;
                    // an empty list with a total above 5 throws at [0].
                    if (linqContentsQuantity > 5) {
                        it.add(
                            fromPhotoAtPlace(photoAtPlacesListDTO[0], 5, linqContentsQuantity)
                                .apply {
                                    // Replaces the first DTO's content type on the appended entry
                                    // only; the original item built from that DTO keeps its own
                                    // type.
                                    contentType = "txt"
                                    isContentQtyVisible = false
                                }
                        )
                    }
                }
        }

        /**
         * Returns a square request sized by the avatar dimension, or null when the profile manager
         * has no current user or that user has no picture.
         */
        private fun getAvatarRequest(): ImageRequest? {
            return ProfilePictureManager.INSTANCE.getCurrentUser()?.pictureDTO?.let {
                ImageRequest.buildSquareRequest(
                    ResourceUtils.getDimensionPixelSize(R.dimen.avatar_size), it.url
                )
            }
        }

        /**
         * For "img" the main request loads the full content URL; any other type, such as "video",
         * loads the thumbnail URL as its main image.
         */
        private fun buildContentRequest(photo: PhotosAtPlacesDTO): ImageRequest {
            return ImageRequest.buildFullScreenRequest(
                photo.width, photo.height, if (photo.contentType == "img") {
                    photo.contentUrl
                } else {
                    photo.thumbUrl
                }, photo.aspectRatio, photo.contentType
            )
        }

        /**
         * Subtracts tookAt from the current epoch milliseconds to get the elapsed time, and also
         * passes the start time and the month-year format to the helper.
         */
        private fun formatTookAt(photo: PhotosAtPlacesDTO): String {
            val fromDate = photo.tookAt
            val now = System.currentTimeMillis()
            val elapsed = now - fromDate
            val dateFormat = ResourceUtils.getString(R.string.date_month_year_format)
            return TimeHelper.INSTANCE.formatElapsed(elapsed, fromDate, dateFormat)
        }

        // Place id "ZZ" marks an unknown place; the label then falls back to city and country
        private fun getPlaceLabel(photo: PhotosAtPlacesDTO): String {
            return if (photo.place.id != "ZZ") {
                // A known place uses its trimmed name, so a name of only spaces gives an empty
                // label and sets isPlaceNameEmpty.
                photo.place.name.trim()
            } else {
                val city = photo.city?.name
                val country = photo.country?.name
                // For an unknown place, city "Springfield" and country "Freedonia" give
                // "Springfield, Freedonia"; with only one of them that name is used alone, and
                // with neither the label is empty.
                when {
                    city != null && country != null -> "$city, $country"
                    city != null -> city
                    country != null -> country
                    else -> ""
                }
            }
        }

        /**
         * Unlike the current user's avatar, the owner's picture is read without a null check, and
         * the square request uses the same avatar size.
         */
        private fun buildOwnerAvatarRequest(photo: PhotosAtPlacesDTO): ImageRequest {
            val pictureDTO = photo.owner.pictureDTO
            return ImageRequest.buildSquareRequest(
                ResourceUtils.getDimensionPixelSize(R.dimen.avatar_size), pictureDTO.url
            )
        }

        /**
         * Only "video" items get a thumbnail URL; for "img" and any other type the request is
         * built with a null URL but keeps the size, aspect ratio and type.
         */
        private fun buildThumbRequest(photo: PhotosAtPlacesDTO): ImageRequest {
            return ImageRequest.buildFullScreenRequest(
                photo.width,
                photo.height,
                url = if (photo.contentType == "video") {
                    photo.thumbUrl // a video thumb
                } else {
                    null
                },
                photo.aspectRatio,
                photo.contentType
            )
        }
    }

}
