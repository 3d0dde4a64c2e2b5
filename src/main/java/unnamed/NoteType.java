package unnamed;

/**
 * What an entry of a job application's history records: a note written on it, the applicant's
 * profile being viewed, or a change of status. The order gives the rows' view types.
 */
public enum NoteType {
    NOTES,
    VIEW,
    STATUS
}
