/*
 * Parcelable location reference holding an id and a nickname, which Gson maps from JSON fields of
 * the same names.
 */
package unnamed

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BasicLocationDTO(
        @SerializedName("id")
        val id: String,
        @SerializedName("nickname")
        val nickname: String
) : Parcelable
