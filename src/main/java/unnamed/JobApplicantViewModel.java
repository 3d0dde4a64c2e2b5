/*
 * Holds preformatted display data for one job applicant: full name, localized view count, applied
 * date, status label, actor suffix and status colour, so a list can bind fields without further
 * lookups. The nested mapper builds each instance from a JobApplicant and attaches the user's
 * picture as an image source when one exists. Instances travel as a Parcel, so writeToParcel and
 * CREATOR must keep the same field order. equals and hashCode cover all fifteen constructor
 * fields, so two models built separately from equal data compare equal.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.ArrayList;
import java.util.List;

public final class JobApplicantViewModel extends ApplicantItem implements Identifiable,
        Parcelable {

    public final String id;
    public final String name;
    /**
     * The applicant's history count, formatted through ArabicHelper's number format.
     */
    public final String viewQty;
    public final String userId;
    public final String location;
    public final String jobId;
    public final String jobTitle;
    /**
     * The same history count placed into the applicant_views string resource.
     */
    public final String views;
    public final String date;
    /**
     * The mapper sets this only for REJECTED applicants.
     */
    public final boolean isHireOptionVisible;
    /**
     * The mapper sets this for REJECTED or HIRED applicants, the only statuses that get non-empty
     * status text.
     */
    public final boolean isApplicationStatusVisible;
    public final String applicationStatus;
    public final String applicationStatusBy;
    /**
     * A resolved colour value, not a resource id.
     */
    public final int    applicationStatusTextColor;

    /**
     * The only non-final field; it takes part in equals and hashCode, so changing it changes the
     * model's equality and hash.
     */
    public ApplicantStatus status;

    public JobApplicantViewModel(@NonNull final String id, @NonNull final String name,
                                 @NonNull final String viewQty,
                                 @NonNull final String userId, @NonNull final String location,
                                 @NonNull final String jobId, @NonNull final String jobTitle,
                                 @NonNull final String views, @NonNull final String date,
                                 final boolean isHireOptionVisible,
                                 final boolean isApplicationStatusVisible,
                                 @NonNull final String applicationStatus,
                                 @NonNull final String applicationStatusBy,
                                 @ColorInt final int applicationStatusTextColor,
                                 @NonNull final ApplicantStatus status) {

        // Stores every value as given; the annotations do not cause nulls to be rejected at
        // runtime.
        this.id = id;
        this.name = name;
        this.viewQty = viewQty;
        this.userId = userId;
        this.location = location;
        this.jobId = jobId;
        this.jobTitle = jobTitle;
        this.views = views;
        this.date = date;
        this.isHireOptionVisible = isHireOptionVisible;
        this.isApplicationStatusVisible = isApplicationStatusVisible;
        this.applicationStatus = applicationStatus;
        this.applicationStatusBy = applicationStatusBy;
        this.applicationStatusTextColor = applicationStatusTextColor;
        this.status = status;
    }

    @NonNull
    public String getApplicationStatus() {
        return applicationStatus;
    }

    @NonNull
    public String getApplicationStatusBy() {
        return applicationStatusBy;
    }

    @ColorInt
    public int getApplicationStatusTextColor() {
        return applicationStatusTextColor;
    }

    @NonNull
    public String getDate() {
        return date;
    }

    @NonNull
    public String getJobId() {
        return jobId;
    }

    @NonNull
    public String getJobTitle() {
        return jobTitle;
    }

    @NonNull
    public String getLocation() {
        return location;
    }

    @NonNull
    public String getName() {
        return name;
    }

    @NonNull
    public String getUserId() {
        return userId;
    }

    @NonNull
    public String getViewQty() {
        return viewQty;
    }

    public boolean isApplicationStatusVisible() {
        return isApplicationStatusVisible;
    }

    public boolean isHireOptionVisible() {
        return isHireOptionVisible;
    }

    @NonNull
    @Override
    public String getId() {
        return id;
    }

    /**
     * No file descriptors are written to the parcel, so there are no special contents to report.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        // Compares every field, with status compared by identity, which suffices for enum
        // constants. The image source set by the mapper is not compared.
        if (this == o) return true;
        if (!(o instanceof JobApplicantViewModel)) return false;
        JobApplicantViewModel that = (JobApplicantViewModel) o;
        if (!getId().equals(that.getId())) return false;
        if (!name.equals(that.name))
            return false;
        if (!viewQty.equals(that.viewQty))
            return false;
        if (!userId.equals(that.userId))
            return false;
        if (!location.equals(that.location))
            return false;
        if (!jobId.equals(that.jobId))
            return false;
        if (!jobTitle.equals(that.jobTitle))
            return false;
        if (!views.equals(that.views))
            return false;
        if (!date.equals(that.date))
            return false;
        if (isHireOptionVisible != that.isHireOptionVisible)
            return false;
        if (isApplicationStatusVisible != that.isApplicationStatusVisible)
            return false;
        if (!applicationStatus.equals(that.applicationStatus))
            return false;
        if (!applicationStatusBy.equals(that.applicationStatusBy))
            return false;
        if (applicationStatusTextColor != that.applicationStatusTextColor)
            return false;
        return status == that.status;
    }

    @Override
    public int hashCode() {
        // Combines the same fields as equals with the usual 31 multiplier and booleans as 1 or 0,
        // so equal models hash equally.
        int result = getId().hashCode();
        result = 31 * result + name.hashCode();
        result = 31 * result + viewQty.hashCode();
        result = 31 * result + userId.hashCode();
        result = 31 * result + location.hashCode();
        result = 31 * result + jobId.hashCode();
        result = 31 * result + jobTitle.hashCode();
        result = 31 * result + views.hashCode();
        result = 31 * result + date.hashCode();
        result = 31 * result + (isHireOptionVisible ? 1 : 0);
        result = 31 * result + (isApplicationStatusVisible ? 1 : 0);
        result = 31 * result + applicationStatus.hashCode();
        result = 31 * result + applicationStatusBy.hashCode();
        result = 31 * result + applicationStatusTextColor;
        result = 31 * result + status.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "BPJobApplicantVM(id=" + this.getId() + ", name=" + this.name + ", viewQty=" + viewQty + ", userId=" + this.userId + ", location=" + this.location + ", jobId=" + this.jobId + ", jobTitle=" + this.jobTitle + ", views=" + this.views + ", date=" + this.date + ", isHireOptionVisible=" + this.isHireOptionVisible + ", isApplicationStatusVisible=" + this.isApplicationStatusVisible + ", applicationStatus=" + this.applicationStatus + ", applicationStatusBy=" + this.applicationStatusBy + ", applicationStatusTextColor=" + this.applicationStatusTextColor + ", status=" + this.status + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order is the read order in CREATOR: nine strings, two booleans as ints, two
        // strings, the colour, then the status enum name. The image source is not written, so a
        // restored model has none unless it is set again.
        out.writeString(this.id);
        out.writeString(this.name);
        out.writeString(this.viewQty);
        out.writeString(this.userId);
        out.writeString(this.location);
        out.writeString(this.jobId);
        out.writeString(this.jobTitle);
        out.writeString(this.views);
        out.writeString(this.date);
        out.writeInt(this.isHireOptionVisible ? 1 : 0);
        out.writeInt(this.isApplicationStatusVisible ? 1 : 0);
        out.writeString(this.applicationStatus);
        out.writeString(this.applicationStatusBy);
        out.writeInt(this.applicationStatusTextColor);
        out.writeString(this.status.name());
    }

    public static final class JobApplicantMapper {

        public JobApplicantMapper() {
        }

        /**
         * Maps one applicant through a fixed sequence of lookups; the user, branch and job objects
         * are dereferenced directly, so each must be present.
         */
        public final JobApplicantViewModel fromJobApplicant(@NonNull final JobApplicant jobApplicant) {

            final String id = jobApplicant.getId();
            // Missing name parts become empty strings, so a null first name gives a name that
            // starts with a space.
            final String name = StringUtils.nullToEmpty(jobApplicant.getUser().getFirstName()) + " " + StringUtils.nullToEmpty(jobApplicant.getUser().getLastName());
            // The raw count is formatted here, and the same count is formatted again into a
            // sentence for views.
            final String viewQty = ArabicHelper.INSTANCE.getNumberFormat().format(Integer.valueOf(jobApplicant.getHistoryQty()));
            final String userId = jobApplicant.getUser().getId();
            String str = jobApplicant.getBranch().getNickname();
            final String location = StringUtils.nullToEmpty(str);

            final String jobId = jobApplicant.getJob().getId();
            final String jobTitle = jobApplicant.getJob().getTitle();
            final String views = ResourceUtils.getString(R.string.applicant_views, jobApplicant.getHistoryQty());

            final TimeHelper timeHelper = TimeHelper.INSTANCE;
            final long appliedAt = jobApplicant.getAppliedAt();
            // The date pattern comes from an app string resource, so the shown date follows the
            // resources of the current locale.
            String str2 = GarveNexApplication.getInstance().getString(R.string.bp_admin_datetime_format);

            // the remaining parameter keeps its default value
            final String date = TimeHelper.formatDateAndTimeDefault(timeHelper, appliedAt, str2, null, 4, null);
            // The hire option is offered again only for rejected applicants.
            final boolean isHireOptionVisible = jobApplicant.getStatus() == ApplicantStatus.REJECTED;

            final boolean isApplicationStatusVisible = jobApplicant.getStatus() == ApplicantStatus.REJECTED || jobApplicant.getStatus() == ApplicantStatus.HIRED;
            final String applicationStatus = getStatusText(jobApplicant);
            final String applicationStatusBy = getActorSuffix(jobApplicant);
            // The colour is chosen even when the status line is hidden: booger for HIRED and
            // dark_grey_60 for every other status.
            final int applicationStatusTextColor = ResourceUtils.getColor(ApplicantStatus.HIRED == jobApplicant.getStatus() ? R.color.booger : R.color.dark_grey_60);

            final ApplicantStatus applicantStatus = jobApplicant.getStatus();

            final JobApplicantViewModel jobApplicantVm = new JobApplicantViewModel(id, name, viewQty, userId, location, jobId, jobTitle, views, date, isHireOptionVisible, isApplicationStatusVisible, applicationStatus, applicationStatusBy, applicationStatusTextColor, applicantStatus);

            final ContentItem picture = jobApplicant.getUser().getPicture();
            // The image source is set only when the user has a picture.
            if (null != picture) {
                jobApplicantVm.setSource(new ImageRequest(picture.getWidth(), picture.getHeight(), picture.getUrl(), picture.getAspectRatio(), "img"));
            }
            return jobApplicantVm;
        }

        @NonNull
        public final String getStatusText(@NonNull final JobApplicant jobApplicant) {

            // Statuses other than HIRED and REJECTED match no case in the switch and leave this
            // empty.
            String statusText = "";
            switch (jobApplicant.getStatus()) {
                case HIRED:
                    statusText = ResourceUtils.getString(R.string.hired);
                    break;
                case REJECTED:
                    statusText = ResourceUtils.getString(R.string.lbl_not_selected);
                    break;
            }
            return statusText;
        }

        @NonNull
        public final String getActorSuffix(@NonNull final JobApplicant jobApplicant) {

            // Builds a leading space, the by label, then the first and last name of whoever hired
            // or rejected the applicant, so it can be appended directly after the status text.
            // Every other status gives an empty string.
            String actorSuffix;
            switch (jobApplicant.getStatus()) {
                case HIRED:
                    actorSuffix = ' ' + ResourceUtils.getString(R.string.lbl_by) + ' ' + (jobApplicant.getHiredBy() == null ? null : jobApplicant.getHiredBy().getFirstName()) + ' ' + (jobApplicant.getHiredBy() == null ? null : jobApplicant.getHiredBy().getLastName());
                    break;
                case REJECTED:
                    actorSuffix = ' ' + ResourceUtils.getString(R.string.lbl_by) + ' ' + (jobApplicant.getRejectedBy() == null ? null : jobApplicant.getRejectedBy().getFirstName()) + ' ' + (jobApplicant.getRejectedBy() == null ? null : jobApplicant.getRejectedBy().getLastName());
                    break;
                default:
                    actorSuffix = "";
            }
            return actorSuffix;
        }

        @NonNull
        public final List<JobApplicantViewModel> mapAll(@NonNull final List<JobApplicant> jobApplicants) {

            // Presized to the list size; collectionSizeOrDefault falls back to 10 only for
            // iterables that are not collections.
            final List<JobApplicantViewModel> jobApplicantViewModels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(jobApplicants, 10));
            for (JobApplicant jobApplicant: jobApplicants) {
                // Uses the shared static mapper, which holds no state, so this matches calling
                // fromJobApplicant on this instance; the output keeps the input order.
                jobApplicantViewModels.add(mapper.fromJobApplicant(jobApplicant));
            }
            return jobApplicantViewModels;
        }
    }

    public static final Creator<JobApplicantViewModel> CREATOR;

    static {

        // Rebuilds a model from a parcel written by writeToParcel.
        CREATOR = new Creator<JobApplicantViewModel>() {
            @Override
            public JobApplicantViewModel createFromParcel(Parcel in) {
                // Java evaluates arguments left to right, so the reads happen in exactly the order
                // the fields were written. A status name unknown to ApplicantStatus makes valueOf
                // throw.
                return new JobApplicantViewModel(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readInt() != 0, in.readInt() != 0, in.readString(), in.readString(), in.readInt(), ApplicantStatus.valueOf(in.readString()));
            }

            @Override
            public JobApplicantViewModel[] newArray(int size) {
                return new JobApplicantViewModel[size];
            }
        };
    }

    /**
     * Shared stateless mapper, used by mapAll and available to callers.
     */
    @NonNull
    public static final JobApplicantMapper mapper = new JobApplicantMapper();
}
