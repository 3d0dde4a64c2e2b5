/*
 * JobApplicantJobDetails is Gson-mapped job details for an applicant, namely currency, id and
 * title, and its toString lists all three.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class JobApplicantJobDetails(
    @SerializedName("currency") val currency: CurrencyDTO,
    @SerializedName("id") val id: String,
    @SerializedName("title") val title: String
){
    override fun toString(): String {
        return "JobApplicantJobDetails(currency=$currency, id=$id, title=$title)"
    }
}
