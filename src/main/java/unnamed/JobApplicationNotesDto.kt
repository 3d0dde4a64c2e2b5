package unnamed

import com.google.gson.annotations.SerializedName

/**
 * A note on a job application, as the notes endpoints send and return it (JobAtPlaceRepository,
 * JobApplicantNoteViewModel): the application, the note's id (null for a new one), the text.
 */
data class JobApplicationNotesDto(
    @SerializedName("applicationId") var applicationId: String? = null,
    @SerializedName("id") var id: String? = null,
    @SerializedName("notes") var notes: String? = null
)
