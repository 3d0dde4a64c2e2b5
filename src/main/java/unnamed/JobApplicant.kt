/*
 * Gson model of one job application: the applicant, the job and branch, its status, and the hire
 * or reject details.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * rejectedBy, hiredBy, rejectedAt and hiredAt default to null, so a constructor call may omit
 * them. Every other field must be supplied.
 */
data class JobApplicant(

    @SerializedName("rejectedBy")
    val rejectedBy: JobApplicantUser? = null,

    @SerializedName("hiredBy")
    val hiredBy: JobApplicantUser? = null,

    @SerializedName("rejectedAt")
    val rejectedAt: Long? = null,

    @SerializedName("hiredAt")
    val hiredAt: Long? = null,

    @SerializedName("appliedAt")
    val appliedAt: Long,

    @SerializedName("historyQty")
    val historyQty: Int,

    @SerializedName("id")
    val id: String,

    @SerializedName("job")
    val job: JobApplicantJobDetails,

    @SerializedName("branch")
    val branch: BranchDTO,

    @SerializedName("user")
    val user: JobApplicantUser,

    @SerializedName("status")
    val status: ApplicantStatus
){
    /**
     * The text names the type JobApplicantDTO rather than this class name.
     */
    override fun toString(): String {
        return "JobApplicantDTO(rejectedBy=$rejectedBy, hiredBy=$hiredBy, rejectedAt=$rejectedAt, hiredAt=$hiredAt, appliedAt=$appliedAt, historyQty=$historyQty, id=$id, job=$job, branch=$branch, user=$user, status=$status)"
    }


}
