/*
 * Gson-mapped rename payload; the JSON keys "fiestaId" and "fiestaName" fill the properties id and
 * name.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class PhotoAlbumRenameDto(
    @SerializedName("fiestaId") val id: String,
    @SerializedName("fiestaName") val name: String,
) {
    override fun toString(): String = "PhotoAlbumRenameDTO(id=$id, name=$name)"
}
