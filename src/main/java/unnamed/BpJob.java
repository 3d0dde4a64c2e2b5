/*
 * Immutable, parcelable view item for one job, built from a JobDetailsDTO by the FACTORY
 * companion. create turns the DTO's branch counts into a localized availability label and two
 * flags, and picks a background colour. When the DTO has a picture, create also attaches it as an
 * ImageRequest source, which getImageUrl reads. Equality and hashing cover the seven constructor
 * fields but not that image source. writeToParcel and the CREATOR must handle the fields in the
 * same order.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BpJob extends ContentItem2 implements Parcelable, Identifiable {
    public final String jobId;

    public final String jobTitle;

    public final String jobDescription;

    public final String availableAt;

    public final int backgroundColor;

    public final boolean statusEnabled;

    public final boolean warningVisibility;

    public static final Parcelable.Creator<BpJob> CREATOR = new BpJobCreator();
    /**
     * Shared factory; createList also sends each DTO through this instance.
     */
    public static final Companion FACTORY = new Companion(null);

    /**
     * All four strings are required, and a null for any of them makes the Kotlin null check throw.
     * This includes a null read back from a Parcel.
     */
    public BpJob(String id, String jobTitle, String jobDescription, String availableAt, int backgroundColor, boolean statusEnabled, boolean warningVisibility) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(jobTitle, "jobTitle");
        Intrinsics.checkNotNullParameter(jobDescription, "jobDescription");
        Intrinsics.checkNotNullParameter(availableAt, "availableAt");
        this.jobId = id;
        this.jobTitle = jobTitle;
        this.jobDescription = jobDescription;
        this.availableAt = availableAt;
        this.backgroundColor = backgroundColor;
        this.statusEnabled = statusEnabled;
        this.warningVisibility = warningVisibility;
    }

    public final int getBackgroundColor() {
        return this.backgroundColor;
    }

    public final String getJobDescription() {
        return this.jobDescription;
    }

    public final String getAvailableAt() {
        return this.availableAt;
    }

    public final boolean isWarningVisibility() {
        return this.warningVisibility;
    }

    /** The url of the job's picture, null when the job has none. */
    public final String getImageUrl() {
        ImageRequest picture = getSource();
        return picture == null ? null : picture.getUrl();
    }

    public final String getJobTitle() {
        return this.jobTitle;
    }

    public final boolean isStatusEnabled() {
        return this.statusEnabled;
    }

    @Override
    public String getId() {
        return this.jobId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BpJob)) {
            return false;
        }
        BpJob job = (BpJob) other;
        // areEqual(...) ^ true is true when the values differ, so each negated test passes only
        // when the pair is equal; any mismatch falls through to the final false.
        if (!(Intrinsics.areEqual(getId(), job.getId()) ^ true)) {
            if (!(Intrinsics.areEqual(this.jobTitle, job.jobTitle) ^ true)) {
                if (!(Intrinsics.areEqual(this.jobDescription, job.jobDescription) ^ true)) {
                    if (!(Intrinsics.areEqual(this.availableAt, job.availableAt) ^ true)) {
                        // The primitive fields are compared directly once all four strings match.
                        if (this.backgroundColor != job.backgroundColor) {
                            return false;
                        }
                        if (this.statusEnabled != job.statusEnabled) {
                            return false;
                        }
                        if (this.warningVisibility != job.warningVisibility) {
                            return false;
                        }
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the same fields that equals compares with the usual multiplier of 31, counting
        // each boolean as 1 or 0, so equal jobs hash alike. The constructor rejects null strings,
        // so no null guard is needed here.
        int result = getId().hashCode();
        int fieldHash = this.jobTitle.hashCode();
        result = (result * 31) + fieldHash;
        fieldHash = this.jobDescription.hashCode();
        result = (result * 31) + fieldHash;
        fieldHash = this.availableAt.hashCode();
        result = (((result * 31) + fieldHash) * 31) + this.backgroundColor;
        result = (result * 31) + (this.statusEnabled ? 1 : 0);
        return (result * 31) + (this.warningVisibility ? 1 : 0);
    }

    @Override
    public String toString() {
        return "BPJobVM(id=" + getId() + ", jobTitle=" + this.jobTitle + ", jobDescription=" + this.jobDescription + ", availableAt=" + this.availableAt + ", backgroundColor=" + this.backgroundColor + ", statusEnabled=" + this.statusEnabled + ", warningVisibility=" + this.warningVisibility + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // createFromParcel reads the fields back in this exact order, and the booleans travel as
        // the ints 1 or 0. This method does not write the image source.
        out.writeString(this.jobId);
        out.writeString(this.jobTitle);
        out.writeString(this.jobDescription);
        out.writeString(this.availableAt);
        out.writeInt(this.backgroundColor);
        out.writeInt(((this.statusEnabled) ? 1 : 0));
        out.writeInt(((this.warningVisibility) ? 1 : 0));
    }

    static final class BpJobCreator implements Parcelable.Creator<BpJob> {
        @Override
        public final BpJob createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates the arguments left to right, so the reads follow writeToParcel's
            // order; any nonzero int reads back as true.
            return new BpJob(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readInt(), parcel.readInt() != 0, parcel.readInt() != 0);
        }

        @Override
        public final BpJob[] newArray(int size) {
            return new BpJob[size];
        }
    }

    public final static class Companion {
        public Companion() {
        }

        public final BpJob create(JobDetailsDTO bpJobDTO) {
            String id = bpJobDTO.getId();
            // A missing title or description becomes an empty string, but the id is passed through
            // unchanged and must not be null.
            String jobTitle = StringUtils.nullToEmpty(bpJobDTO.getTitle());
            String jobDescription = StringUtils.nullToEmpty(bpJobDTO.getDescription());
            // The total branch count chooses the plural form, and the text is formatted with the
            // selected, total and active counts in that order. For example, 2 selected of 5 with 0
            // active picks the form for 5.
            String availableAt = GarveNexApplication.getInstance().getResources().getQuantityString(R.plurals.lbl_n_location, bpJobDTO.getQtyTotalBranches(), new Object[]{Integer.valueOf(bpJobDTO.getQtySelectedBranches()), Integer.valueOf(bpJobDTO.getQtyTotalBranches()), Integer.valueOf(bpJobDTO.getQtyActiveBranches())});
            Intrinsics.checkNotNullExpressionValue(availableAt, "getInstance().resources.…JobDTO.qtyActiveBranches)");
            int backgroundColor = ColorPicker.pickColor();
            // For that example statusEnabled is true because 2 > 0, and warningVisibility is true
            // because no branch is active.
            boolean statusEnabled = bpJobDTO.getQtySelectedBranches() > 0;
            boolean warningVisibility = bpJobDTO.getQtyActiveBranches() < 1;
            BpJob jobVM = new BpJob(id, jobTitle, jobDescription, availableAt, backgroundColor, statusEnabled, warningVisibility);
            ContentItem picture = bpJobDTO.getPicture();
            // Without a picture no source is set here; a picture with a null url or content type
            // makes the null checks throw.
            if (picture != null) {
                int width = picture.getWidth();
                int height = picture.getHeight();
                String url = picture.getUrl();
                Intrinsics.checkNotNullExpressionValue(url, "picture.url");
                float aspectRatio = picture.getAspectRatio();
                String contentType = picture.getContentType();
                Intrinsics.checkNotNullExpressionValue(contentType, "picture.contentType");
                jobVM.setSource(new ImageRequest(width, height, url, aspectRatio, contentType));
            }
            return jobVM;
        }

        public final List<BpJob> createList(List<JobDetailsDTO> bpJobsDTOS) {
            Intrinsics.checkNotNullParameter(bpJobsDTOS, "bpJobsDTOS");
            // The capacity is the list's size (10 for a collection of unknown size). The list always
            // holds one job per DTO, in input order.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(bpJobsDTOS, 10));
            Iterator iterator = bpJobsDTOS.iterator();
            while (iterator.hasNext()) {
                arrayList.add(BpJob.FACTORY.create((JobDetailsDTO)iterator.next()));
            }
            return arrayList;
        }

        /**
         * Kotlin's synthetic constructor form; it ignores the marker and lets the no-argument
         * constructor do the work.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
