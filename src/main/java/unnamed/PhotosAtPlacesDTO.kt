/*
 * Holds one photo taken at a place. Gson fills it from JSON using the SerializedName keys, and it
 * moves between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * must stay in lockstep: each field is written and read in the same sequence. Nested objects are
 * either written as Parcelables or inlined through their own writeToParcel and CREATOR. Nullable
 * country and distance carry an int presence flag, while city relies on the null handling of
 * writeParcelable. toContentDTO flattens an instance into a ContentItem.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PhotosAtPlacesDTO(
        @SerializedName("id")
        val id: String,

        @SerializedName("owner")
        val owner: Person,

        @SerializedName("contentUrl")
        val contentUrl: String,

        @SerializedName("tookAt")
        val tookAt: Long,

        @SerializedName("width")
        val width: Int,

        @SerializedName("height")
        val height: Int,

        @SerializedName("aspectRatio")
        val aspectRatio: Float,

        @SerializedName("place")
        val place: Place3,

        @SerializedName("thumbUrl")
        val thumbUrl: String,

        @SerializedName("contentType")
        val contentType: String,

        @SerializedName("text")
        val caption: String?,

        @SerializedName("socialInteraction")
        val socialInteraction: SocialInteractionDTO,

        @SerializedName("country")
        val country: Country?,

        @SerializedName("city")
        val city: City?,

        @SerializedName("fiestaSession")
        val fiestaSession: FiestaDto,

        @SerializedName("distance")
        val distance: Float?

) : Parcelable {

    /**
     * 0 declares that the flattened data holds no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order defines the parcel layout. createFromParcel reads the same sixteen fields in
     * the same positions, so adding, removing or reordering a write without the matching read
     * shifts every later value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.id)
        // owner and place go through writeParcelable, which also stores the class name so that
        // readParcelable can find the matching creator through this class's class loader.
        out.writeParcelable(this.owner, flags)
        out.writeString(this.contentUrl)
        out.writeLong(this.tookAt)
        out.writeInt(this.width)
        out.writeInt(this.height)
        out.writeFloat(this.aspectRatio)
        out.writeParcelable(this.place, flags)
        out.writeString(this.thumbUrl)
        out.writeString(this.contentType)
        out.writeString(this.caption)
        // socialInteraction is inlined with no class name or null marker, so the reader must call
        // SocialInteractionDTO.CREATOR directly at this exact position. fiestaSession works the
        // same way.
        this.socialInteraction.writeToParcel(out, flags)
        // Presence flag: 0 means null and nothing follows, and 1 means a Country body follows. The
        // reader checks the same int before deciding whether to call Country.CREATOR.
        if (this.country == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.country.writeToParcel(out, flags)
        }
        // city needs no manual flag because writeParcelable writes its own null marker and
        // readParcelable returns null for it, which is why that read has no !!.
        out.writeParcelable(this.city, flags)
        this.fiestaSession.writeToParcel(out, flags)

        // Example: a distance of 12.5f writes 1 then 12.5f and reads back as 12.5f. A null
        // distance writes only 0 and reads back as null, so a real 0f stays distinct from an
        // absent value.
        if (this.distance == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(this.distance)
        }

    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable machinery looks
         * up by reflection.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PhotosAtPlacesDTO> = object : Parcelable.Creator<PhotosAtPlacesDTO> {
            override fun createFromParcel(parcel: Parcel): PhotosAtPlacesDTO {
                // Non-null String and Parcelable fields are asserted with !!, so reading a parcel
                // whose layout does not match writeToParcel fails with a NullPointerException or
                // yields garbled values rather than a quiet null.
                return PhotosAtPlacesDTO(
                        parcel.readString()!!,
                        parcel.readParcelable(PhotosAtPlacesDTO::class.java.classLoader)!!,
                        parcel.readString()!!,
                        parcel.readLong(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readFloat(),
                        parcel.readParcelable(PhotosAtPlacesDTO::class.java.classLoader)!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString(),
                        SocialInteractionDTO.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            Country.CREATOR.createFromParcel(parcel)
                        },
                        parcel.readParcelable(PhotosAtPlacesDTO::class.java.classLoader),
                        FiestaDto.CREATOR.createFromParcel(parcel),
                        if (parcel.readInt() == 0) {
                            null
                        } else {
                            parcel.readFloat()
                        }
                )
            }

            override fun newArray(size: Int): Array<PhotosAtPlacesDTO?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Maps onto ContentItem; placeId is copied from place, and the counters come from
         * socialInteraction. owner, country, city, fiestaSession and distance are dropped.
         */
        fun toContentDTO(photosAtPlacesDTO: PhotosAtPlacesDTO): ContentItem {
            // ContentItem is built positionally, so this argument order must track its
            // constructor's parameter order.
            return ContentItem(
                    photosAtPlacesDTO.id,
                    photosAtPlacesDTO.contentType,
                    photosAtPlacesDTO.contentUrl,
                    photosAtPlacesDTO.width,
                    photosAtPlacesDTO.height,
                    photosAtPlacesDTO.aspectRatio,
                    photosAtPlacesDTO.thumbUrl,
                    photosAtPlacesDTO.tookAt,
                    photosAtPlacesDTO.place.id,
                    photosAtPlacesDTO.place,
                    photosAtPlacesDTO.caption,
                    photosAtPlacesDTO.socialInteraction.comments,
                    photosAtPlacesDTO.socialInteraction.likes,
                    photosAtPlacesDTO.socialInteraction.alreadyLiked,
                    photosAtPlacesDTO.socialInteraction.likeId)
        }
    }
}
