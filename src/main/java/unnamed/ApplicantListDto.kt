/*
 * Wraps the applicants list sent under the JSON key applicants; equality, hash and text form
 * depend only on that list, so wrappers with equal lists compare equal.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class AddUserToBranchLineDTO(
        @SerializedName("applicants")
        val applicants: List<AddApplicantDTO>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AddUserToBranchLineDTO) {
            return false
        }
        if (applicants != other.applicants) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return applicants.hashCode()
    }

    override fun toString(): String {
        return "AddUserToBranchLineDTO(applicants=$applicants)"
    }
}
