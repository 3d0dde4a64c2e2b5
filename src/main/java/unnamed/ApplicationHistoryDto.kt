package unnamed

import com.google.gson.annotations.SerializedName

/**
 * One entry of a job application's history: who did what (a note, a view, a status change) and
 * when, on which job and location, and the application's status.
 */
data class ApplicationHistoryDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("historyType")
    val historyType: NoteType,
    @SerializedName("user")
    val user: Person,
    @SerializedName("createdAt")
    val createdAt: Long,
    @SerializedName("notes")
    val notes: String? = null,
    @SerializedName("job")
    val job: JobApplicantJobDetails,
    @SerializedName("application")
    val application: JobApplicant,
    @SerializedName("location")
    val location: BranchDTO
)
