package unnamed

import com.google.gson.annotations.SerializedName

/** Creates or updates a location (branch) of a business profile. */
data class AssociateBranchDto(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("businessProfileId")
    var businessProfileId: String? = null,
    @SerializedName("nickname")
    var nickname: String? = null,
    @SerializedName("pin")
    var pin: String? = null,
    @SerializedName("place")
    var placeDTO: Place3? = null,
    @SerializedName("managerOperations")
    var managerOperations: ManagerOperationsDTO? = null
)
