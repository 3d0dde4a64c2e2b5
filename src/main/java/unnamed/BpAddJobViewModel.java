/*
 * Holds one job's display data and moves it between Android components as a Parcelable. Every
 * field is final except branchOperations. JobFactory.createFromJobDetails builds an instance from
 * an API response: it reformats times and dates for display, builds summary strings for benefits
 * and branch locations, reads delete and update rights from the first permission entry, and sets
 * an image source on the result when the job has a picture. writeToParcel and
 * JobCreator.createFromParcel must write and read the fields in exactly the same order and
 * encoding. equals, hashCode and toString cover all twenty-two fields, but no superclass state.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.ArrayList;
import java.util.List;

public final class BpAddJobViewModel extends ContentItem2 implements Parcelable {

    /**
     * Summary text for the benefit selection. It may be null, because the constructor does not
     * check it.
     */
    public final String benefitStr;
    /**
     * Never null after construction. In a parcel it is stored as a count followed by each Benefit
     * written in turn.
     */
    public final List<Benefit> benefits;
    /**
     * This is the only non-final field, and equals and hashCode include it. Replacing it while the
     * object sits in a hash-based collection breaks lookups there.
     */
    public SelectableOperations branchOperations;
    /**
     * The factory fills both compensation fields with String.valueOf of the DTO values, so they
     * hold text rather than numbers.
     */
    public final String compensationMax;
    public final String compensationMin;
    public final String compensationType;
    public final CurrencyDTO currency;
    public final List<String> daysOfWeek;
    public final String description;
    public final String endTime;

    /**
     * May be null, as may picture, benefitStr and locationStr. The constructor checks every other
     * reference argument for null.
     */
    public final String jobId;

    public final boolean gtc;
    public final String jobType;
    public final String locationStr;
    /**
     * Written with writeParcelable, so a null picture survives a round trip through a parcel.
     */
    public final ContentItem picture;
    /**
     * The factory sets this to true only when the job's total branch count is zero.
     */
    public final boolean showAvailableAtWarning;
    public final String startTime;
    public final String title;
    public final String validFrom;

    public final String validTo;
    /**
     * The factory sets both rights flags from hasPrivilege and treats a null answer as false.
     */
    public final boolean canDelete;
    public final boolean canUpdate;
    /**
     * A stateless factory, built through the marker constructor that simply delegates to the
     * no-argument one.
     */
    public static final JobFactory Companion = new JobFactory(null);
    /**
     * Android's Parcel finds this public static CREATOR field to rebuild instances, so it must
     * keep this name and type.
     */
    public static final Creator<BpAddJobViewModel> CREATOR = new JobCreator();

    public final String getBenefitStr() {
        return this.benefitStr;
    }

    public final List<Benefit> getBenefits() {
        return this.benefits;
    }

    public final SelectableOperations getBranchOperations() {
        return this.branchOperations;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getId() {
        return this.jobId;
    }

    public final boolean getCanDelete() {
        return this.canDelete;
    }

    public final boolean getCanUpdate() {
        return this.canUpdate;
    }

    public final String getCompensationMax() {
        return this.compensationMax;
    }

    public final String getCompensationMin() {
        return this.compensationMin;
    }

    public final String getCompensationType() {
        return this.compensationType;
    }

    public final CurrencyDTO getCurrency() {
        return this.currency;
    }

    public final List<String> getDaysOfWeek() {
        return this.daysOfWeek;
    }

    public final String getEndTime() {
        return this.endTime;
    }

    public final boolean getGtc() {
        return this.gtc;
    }

    public final String getJobType() {
        return this.jobType;
    }

    public final String getLocationStr() {
        return this.locationStr;
    }

    public final ContentItem getPicture() {
        return this.picture;
    }

    public final boolean getShowAvailableAtWarning() {
        return this.showAvailableAtWarning;
    }

    public final String getStartTime() {
        return this.startTime;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getValidFrom() {
        return this.validFrom;
    }

    public final String getValidTo() {
        return this.validTo;
    }

    /**
     * Kotlin Intrinsics checks run before any field is assigned, so a null required argument
     * throws and no partially built object results. The two lists are stored as the references
     * passed in, so later changes made by the caller show through.
     */
    public BpAddJobViewModel(String jobId, String description, String startTime, String endTime, String validFrom, String validTo, boolean gtc, String title, String compensationMax, String compensationMin, List<String> daysOfWeek, List<Benefit> benefits, String jobType, ContentItem picture, CurrencyDTO currency, String compensationType, SelectableOperations branchOperations, String benefitStr, String locationStr, boolean showAvailableAtWarning, boolean canDelete, boolean canUpdate) {
        super();
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(startTime, "startTime");
        Intrinsics.checkNotNullParameter(endTime, "endTime");
        Intrinsics.checkNotNullParameter(validFrom, "validFrom");
        Intrinsics.checkNotNullParameter(validTo, "validTo");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(compensationMax, "compensationMax");
        Intrinsics.checkNotNullParameter(compensationMin, "compensationMin");
        Intrinsics.checkNotNullParameter(daysOfWeek, "daysOfWeek");
        Intrinsics.checkNotNullParameter(benefits, "benefits");
        Intrinsics.checkNotNullParameter(jobType, "jobType");
        Intrinsics.checkNotNullParameter(currency, "currency");
        Intrinsics.checkNotNullParameter(compensationType, "compensationType");
        Intrinsics.checkNotNullParameter(branchOperations, "branchOperations");
        this.jobId = jobId;
        this.description = description;
        this.startTime = startTime;
        this.endTime = endTime;
        this.validFrom = validFrom;
        this.validTo = validTo;
        this.gtc = gtc;
        this.title = title;
        this.compensationMax = compensationMax;
        this.compensationMin = compensationMin;
        this.daysOfWeek = daysOfWeek;
        this.benefits = benefits;
        this.jobType = jobType;
        this.picture = picture;
        this.currency = currency;
        this.compensationType = compensationType;
        this.branchOperations = branchOperations;
        this.benefitStr = benefitStr;
        this.locationStr = locationStr;
        this.showAvailableAtWarning = showAvailableAtWarning;
        this.canDelete = canDelete;
        this.canUpdate = canUpdate;
    }

    // Bits 19 to 21 of the mask default the last three flags to false.
    public BpAddJobViewModel(String jobId, String description, String startTime, String endTime, String validFrom, String validTo, boolean gtc, String title, String compensationMax, String compensationMin, List daysOfWeek, List benefits, String jobType, ContentItem picture, CurrencyDTO currency, String compensationType, SelectableOperations branchOperations, String benefitStr, String locationStr, boolean showAvailableAtWarning, boolean canDelete, boolean canUpdate, int defaultsMask, DefaultConstructorMarker marker) {
        // Other mask bits are ignored, and the marker is not used. For example, a mask of 1572864
        // (bits 19 and 20) forces showAvailableAtWarning and canDelete to false, while canUpdate
        // keeps the value passed in.
        this(jobId, description, startTime, endTime, validFrom, validTo, gtc, title, compensationMax, compensationMin, daysOfWeek, benefits, jobType, picture, currency, compensationType, branchOperations, benefitStr, locationStr, (defaultsMask & 524288) != 0 ? false : showAvailableAtWarning, (defaultsMask & 1048576) != 0 ? false : canDelete, (defaultsMask & 2097152) != 0 ? false : canUpdate);
    }

    /**
     * Returning 0 means that no special objects, such as file descriptors, are flagged in the
     * parcelled content.
     */
    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Intrinsics.areEqual tolerates null on either side, and booleans are compared directly. The
     * field set matches hashCode, so equal objects hash alike. The image source that the factory
     * sets on the superclass takes no part.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BpAddJobViewModel)) {
            return false;
        }
        BpAddJobViewModel bpAddJobViewModel = (BpAddJobViewModel) other;
        if (!Intrinsics.areEqual(this.jobId, bpAddJobViewModel.jobId) || !Intrinsics.areEqual(this.description, bpAddJobViewModel.description) || !Intrinsics.areEqual(this.startTime, bpAddJobViewModel.startTime) || !Intrinsics.areEqual(this.endTime, bpAddJobViewModel.endTime) || !Intrinsics.areEqual(this.validFrom, bpAddJobViewModel.validFrom) || !Intrinsics.areEqual(this.validTo, bpAddJobViewModel.validTo) || this.gtc != bpAddJobViewModel.gtc || !Intrinsics.areEqual(this.title, bpAddJobViewModel.title) || !Intrinsics.areEqual(this.compensationMax, bpAddJobViewModel.compensationMax) || !Intrinsics.areEqual(this.compensationMin, bpAddJobViewModel.compensationMin) || !Intrinsics.areEqual(this.daysOfWeek, bpAddJobViewModel.daysOfWeek) || !Intrinsics.areEqual(this.benefits, bpAddJobViewModel.benefits) || !Intrinsics.areEqual(this.jobType, bpAddJobViewModel.jobType) || !Intrinsics.areEqual(this.picture, bpAddJobViewModel.picture) || !Intrinsics.areEqual(this.currency, bpAddJobViewModel.currency) || !Intrinsics.areEqual(this.compensationType, bpAddJobViewModel.compensationType) || !Intrinsics.areEqual(this.branchOperations, bpAddJobViewModel.branchOperations) || !Intrinsics.areEqual(this.benefitStr, bpAddJobViewModel.benefitStr) || !Intrinsics.areEqual(this.locationStr, bpAddJobViewModel.locationStr) || this.showAvailableAtWarning != bpAddJobViewModel.showAvailableAtWarning || this.canDelete != bpAddJobViewModel.canDelete || this.canUpdate != bpAddJobViewModel.canUpdate) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fields are folded in constructor order with the multiplier 31, and booleans add 1 or 0.
        // Only the four nullable fields are null-guarded and contribute 0 when null. The others
        // are dereferenced directly, which the constructor's checks allow.
        String jobId = this.jobId;
        int result = jobId == null ? 0 : jobId.hashCode();
        result = result * 31 + this.description.hashCode();
        result = result * 31 + this.startTime.hashCode();
        result = result * 31 + this.endTime.hashCode();
        result = result * 31 + this.validFrom.hashCode();
        result = result * 31 + this.validTo.hashCode();
        result = result * 31 + (this.gtc ? 1 : 0);
        result = result * 31 + this.title.hashCode();
        result = result * 31 + this.compensationMax.hashCode();
        result = result * 31 + this.compensationMin.hashCode();
        result = result * 31 + this.daysOfWeek.hashCode();
        result = result * 31 + this.benefits.hashCode();
        result = result * 31 + this.jobType.hashCode();
        ContentItem contentItem = this.picture;
        result = result * 31 + (contentItem == null ? 0 : contentItem.hashCode());
        result = result * 31 + this.currency.hashCode();
        result = result * 31 + this.compensationType.hashCode();
        result = result * 31 + this.branchOperations.hashCode();
        String benefitStr = this.benefitStr;
        result = result * 31 + (benefitStr == null ? 0 : benefitStr.hashCode());
        String locationStr = this.locationStr;
        result = result * 31 + (locationStr == null ? 0 : locationStr.hashCode());
        result = result * 31 + (this.showAvailableAtWarning ? 1 : 0);
        result = result * 31 + (this.canDelete ? 1 : 0);
        result = result * 31 + (this.canUpdate ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BPAddJobVM(id=" + this.jobId + ", description=" + this.description + ", startTime=" + this.startTime + ", endTime=" + this.endTime + ", validFrom=" + this.validFrom + ", validTo=" + this.validTo + ", gtc=" + this.gtc + ", title=" + this.title + ", compensationMax=" + this.compensationMax + ", compensationMin=" + this.compensationMin + ", daysOfWeek=" + this.daysOfWeek + ", benefits=" + this.benefits + ", jobType=" + this.jobType + ", picture=" + this.picture + ", currency=" + this.currency + ", compensationType=" + this.compensationType + ", branchOperations=" + this.branchOperations + ", benefitStr=" + this.benefitStr + ", locationStr=" + this.locationStr + ", showAvailableAtWarning=" + this.showAvailableAtWarning + ", canDelete=" + this.canDelete + ", canUpdate=" + this.canUpdate + ")";
    }

    /**
     * Fields are written in constructor order. createFromParcel reads them back in that same
     * order, so any change here must be mirrored there, or every later field reads the wrong data.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.jobId);
        out.writeString(this.description);
        out.writeString(this.startTime);
        out.writeString(this.endTime);
        out.writeString(this.validFrom);
        out.writeString(this.validTo);
        out.writeInt(this.gtc ? 1 : 0);
        out.writeString(this.title);
        out.writeString(this.compensationMax);
        out.writeString(this.compensationMin);
        out.writeStringList(this.daysOfWeek);
        List<Benefit> list = this.benefits;
        // The count goes first so that the reader knows how many Benefit entries follow.
        out.writeInt(list.size());
        for (Benefit benefit : list) {
            benefit.writeToParcel(out, flags);
        }
        out.writeString(this.jobType);
        out.writeParcelable(this.picture, flags);
        // currency and branchOperations are written inline with no type marker. The reader
        // therefore calls their CREATORs directly, and neither value may be null, which the
        // constructor ensures.
        this.currency.writeToParcel(out, flags);
        out.writeString(this.compensationType);
        this.branchOperations.writeToParcel(out, flags);
        out.writeString(this.benefitStr);
        out.writeString(this.locationStr);
        // The three flags are written as int 1 or 0, and the reader treats any non-zero value as
        // true.
        out.writeInt(this.showAvailableAtWarning ? 1 : 0);
        out.writeInt(this.canDelete ? 1 : 0);
        out.writeInt(this.canUpdate ? 1 : 0);
    }

    /**
     * Builds view models from API responses. It holds no state, so the single Companion instance
     * can be shared.
     */
    public static final class JobFactory {
        public JobFactory() {
        }

        /**
         * Returns null when the permission list is null or empty, when its first entry is null, or
         * when that entry has no privileges. Otherwise it returns the helper's answer for the
         * BP_JOB_ITEM type and the given action. Only the first Permission is consulted. The
         * response itself is not null-checked.
         */
        public final Boolean hasPrivilege(ApiResponse<JobDetailsDTO> response, ActionType2 actionType) {
            List<Permission> permissions = response.getPermissions();
            Boolean boolHasSatisfiedPrivilegeAction = null;
            if (permissions != null && !permissions.isEmpty()) {
                Permission permission = permissions.get(0);
                if (permission != null) {
                    List<LineDto> privileges = permission.getPrivileges();
                    if (privileges != null) {
                        boolHasSatisfiedPrivilegeAction = PrivilegeHelper.INSTANCE.hasSatisfiedPrivilegeAction(privileges, BpPermissionType.BP_JOB_ITEM, actionType);
                    }
                }
            }
            return boolHasSatisfiedPrivilegeAction;
        }

        /**
         * Start and end times are passed with the patterns HH:mm:ss and hh:mm a, and the validity
         * dates with yyyyMMdd and a pattern taken from string resources. branchOperations starts
         * as a fresh SelectableOperations. The entity is used without a null check.
         */
        public final BpAddJobViewModel createFromJobDetails(ApiResponse<JobDetailsDTO> jobDetailsMainDTO) {
            Intrinsics.checkNotNullParameter(jobDetailsMainDTO, "jobDetailsMainDTO");
            new DateFormatter();
            JobDetailsDTO entity = jobDetailsMainDTO.getEntity();
            List<Benefit> benefits = entity.getBenefits();
            List<Benefit> selectedBenefits = entity.getBenefits();
            // For example, with three benefits the selected-benefits string is formatted with the
            // count 3. A null or empty list uses the select-from-list string instead.
            String benefitStr = selectedBenefits != null && !selectedBenefits.isEmpty() ? ResourceUtils.getString(R.string.selcted_benefits, entity.getBenefits().size()) : ResourceUtils.getString(R.string.select_from_list);
            // The total branch count picks the plural form, and the format receives the selected,
            // total and active counts in that order. For example, 2 selected of 5 total with 4
            // active passes quantity 5 and the arguments 2, 5 and 4.
            String locationStr = GarveNexApplication.getInstance().getResources().getQuantityString(R.plurals.lbl_of_location, entity.getQtyTotalBranches(), entity.getQtySelectedBranches(), entity.getQtyTotalBranches(), entity.getQtyActiveBranches());
            boolean showAvailableAtWarning = entity.getQtyTotalBranches() == 0;
            Boolean canDelete = hasPrivilege(jobDetailsMainDTO, ActionType2.DELETE);
            Boolean canUpdate = hasPrivilege(jobDetailsMainDTO, ActionType2.UPDATE);
            // A null benefit list becomes an empty list so the constructor's non-null check
            // passes. A null privilege result counts as false.
            BpAddJobViewModel bpAddJobViewModel = new BpAddJobViewModel(entity.getId(), entity.getDescription(), TimeHelper.formatTimeStringDefault(TimeHelper.INSTANCE, entity.getStartTime(), "HH:mm:ss", "hh:mm a", false, 8, null), TimeHelper.formatTimeStringDefault(TimeHelper.INSTANCE, entity.getEndTime(), "HH:mm:ss", "hh:mm a", false, 8, null), TimeHelper.formatDateStringDefault(TimeHelper.INSTANCE, entity.getValidFrom(), "yyyyMMdd", ResourceUtils.getString(R.string.personal_info_date_format), false, false, 24, null), TimeHelper.formatDateStringDefault(TimeHelper.INSTANCE, entity.getValidTo(), "yyyyMMdd", ResourceUtils.getString(R.string.personal_info_date_format), false, false, 24, null), entity.getGtc(), entity.getTitle(), String.valueOf(entity.getCompensationMax()), String.valueOf(entity.getCompensationMin()), entity.getDaysOfWeek(), benefits == null ? CollectionsKt.emptyList() : benefits, entity.getJobType(), entity.getPicture(), entity.getCurrencyDTO(), entity.getCompensationType(), new SelectableOperations(), benefitStr, locationStr, showAvailableAtWarning, canDelete == null ? false : canDelete.booleanValue(), canUpdate == null ? false : canUpdate.booleanValue());
            // A picture is copied into an ImageRequest and set as the superclass source. Its url
            // and contentType must be non-null, or the Intrinsics check throws after the view
            // model is already built.
            ContentItem picture = entity.getPicture();
            if (picture != null) {
                int width = picture.getWidth();
                int height = picture.getHeight();
                String url = picture.getUrl();
                Intrinsics.checkNotNullExpressionValue(url, "picture.url");
                float aspectRatio = picture.getAspectRatio();
                String contentType = picture.getContentType();
                Intrinsics.checkNotNullExpressionValue(contentType, "picture.contentType");
                ImageRequest image1 = new ImageRequest(width, height, url, aspectRatio, contentType);
                bpAddJobViewModel.setSource(image1);
            }
            return bpAddJobViewModel;
        }

        public JobFactory(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Rebuilds an instance from a parcel, reading each field in the order writeToParcel wrote it.
     */
    private static final class JobCreator implements Parcelable.Creator<BpAddJobViewModel> {
        @Override // android.os.Parcelable.Creator
        public BpAddJobViewModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String jobId = parcel.readString();
            String description = parcel.readString();
            String startTime = parcel.readString();
            String endTime = parcel.readString();
            String validFrom = parcel.readString();
            String validTo = parcel.readString();
            boolean gtc = parcel.readInt() != 0;
            String title = parcel.readString();
            String compensationMax = parcel.readString();
            String compensationMin = parcel.readString();
            ArrayList<String> daysOfWeek = parcel.createStringArrayList();
            // Reads exactly as many Benefit entries as the count written before them, and the
            // ArrayList is pre-sized to that count.
            int benefitCount = parcel.readInt();
            ArrayList benefits = new ArrayList(benefitCount);
            for (int i = 0; i != benefitCount; i++) {
                benefits.add(Benefit.CREATOR.createFromParcel(parcel));
            }
            String jobType = parcel.readString();
            // This class's loader is passed so that readParcelable can resolve the concrete
            // ContentItem class it recorded.
            ContentItem picture = (ContentItem) parcel.readParcelable(BpAddJobViewModel.class.getClassLoader());
            // There is no type marker to read here, which matches the direct writeToParcel calls
            // for currency and branchOperations.
            CurrencyDTO currency = CurrencyDTO.CREATOR.createFromParcel(parcel);
            String compensationType = parcel.readString();
            SelectableOperations branchOperations = SelectableOperations.CREATOR.createFromParcel(parcel);
            String benefitStr = parcel.readString();
            String locationStr = parcel.readString();
            boolean showAvailableAtWarning = parcel.readInt() != 0;
            boolean canDelete = parcel.readInt() != 0;
            boolean canUpdate = parcel.readInt() != 0;
            // Going through the full constructor re-runs the non-null checks on the parcel data.
            // No image source is set on the result here.
            return new BpAddJobViewModel(jobId, description, startTime, endTime, validFrom, validTo, gtc, title, compensationMax, compensationMin, daysOfWeek, benefits, jobType, picture, currency, compensationType, branchOperations, benefitStr, locationStr, showAvailableAtWarning, canDelete, canUpdate);
        }

        @Override // android.os.Parcelable.Creator
        public BpAddJobViewModel[] newArray(int size) {
            return new BpAddJobViewModel[size];
        }

        JobCreator() {
        }
    }
}
