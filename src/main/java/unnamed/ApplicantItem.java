package unnamed;

import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of a job's applicants list (JobApplicantsAdapter, after its filters header) and one
 * applicant of the details screen's queue. The row itself is JobApplicantViewModel; this is the
 * type the list, its listener and the view models name, with the mappings they call.
 */
public abstract class ApplicantItem extends ContentItem2 implements Identifiable, Parcelable {

    /** The applicants' own mapping from the server's applications, shared by both lists. */
    public static final class QueueApplicantMapper {

        private QueueApplicantMapper() {
        }

        public static List<ApplicantItem> map(List<JobApplicant> applicants) {
            return new ArrayList<>(JobApplicantViewModel.mapper.mapAll(applicants));
        }
    }

    public static List<ApplicantItem> map(List<JobApplicant> applicants) {
        return QueueApplicantMapper.map(applicants);
    }

    public static ApplicantItem mapOne(JobApplicant applicant) {
        return JobApplicantViewModel.mapper.fromJobApplicant(applicant);
    }

    /** The job applied for. */
    public abstract String getJobId();

    /** The applicant (the user who applied). */
    public abstract String getUserId();
}
