package unnamed;

/**
 * Where a job application stands (JobApplicant.status, the applicants filter): waiting, hired or
 * not selected.
 */
public enum ApplicantStatus {
    PENDING,
    HIRED,
    REJECTED
}
