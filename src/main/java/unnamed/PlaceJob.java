/*
 * Parcelable model of a job opening at a place. It holds fixed strings and a branch, plus mutable
 * openings, applied and expanded flags. Default-argument constructors fill omitted strings with ""
 * and the number and flags with 0 or false, chosen by a bit mask. Companion.fromViewModel builds
 * one from a JobItem. CREATOR rebuilds one from a parcel by reading the fields in exactly the
 * order writeToParcel writes them.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

public final  class PlaceJob extends BaseModel implements Parcelable {
    /**
     * Android looks up this field by name to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<PlaceJob> CREATOR = new CreatorImpl();
    @NotNull
    public final String id;
    /**
     * The only string without a not-null check, so it may be null.
     */
    public final String branchId;
    @NotNull
    public final String jobTitle;
    @NotNull
    public final String compensation;
    @NotNull
    public final String jobType;
    @NotNull
    public final String days;
    @NotNull
    public final String time;
    @NotNull
    public final String buttonText;
    @NotNull
    public final BranchDTO branchDTO;
    /**
     * openings, isApplied and isExpanded can change after construction, but only isApplied has a
     * setter here.
     */
    public int openings;
    public boolean isApplied;
    public boolean isExpanded;
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public final int getOpenings() {
        return this.openings;
    }

    @NotNull
    public final BranchDTO getBranchDTO() {
        return this.branchDTO;
    }

    @NotNull
    public final String getButtonText() {
        return this.buttonText;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final String getCompensation() {
        return this.compensation;
    }

    @NotNull
    public final String getDays() {
        return this.days;
    }

    @NotNull
    public final String getJobTitle() {
        return this.jobTitle;
    }

    @NotNull
    public final String getJobType() {
        return this.jobType;
    }

    public final String getBranchId() {
        return this.branchId;
    }

    @NotNull
    public final String getTime() {
        return this.time;
    }

    public final boolean isApplied() {
        return this.isApplied;
    }

    public final boolean isExpanded() {
        return this.isExpanded;
    }

    public final void setApplied(boolean applied) {
        this.isApplied = applied;
    }

    /**
     * Every argument except branchId is checked for null.
     */
    public PlaceJob(@NotNull String id, String branchId, @NotNull String jobTitle, @NotNull String compensation, @NotNull String jobType, @NotNull String days, @NotNull String time, @NotNull String buttonText, @NotNull BranchDTO branchDTO, int openings, boolean isApplied, boolean isExpanded) {
        super();
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(jobTitle, "jobTitle");
        Intrinsics.checkNotNullParameter(compensation, "compensation");
        Intrinsics.checkNotNullParameter(jobType, "jobType");
        Intrinsics.checkNotNullParameter(days, "days");
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(buttonText, "buttonText");
        Intrinsics.checkNotNullParameter(branchDTO, "branchDTO");
        this.id = id;
        this.branchId = branchId;
        this.jobTitle = jobTitle;
        this.compensation = compensation;
        this.jobType = jobType;
        this.days = days;
        this.time = time;
        this.buttonText = buttonText;
        this.branchDTO = branchDTO;
        this.openings = openings;
        this.isApplied = isApplied;
        this.isExpanded = isExpanded;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public PlaceJob(String id, String branchId, String jobTitle, String compensation, String jobType, String days, String time, String buttonText, BranchDTO branchDTO, int openings, boolean isApplied, boolean isExpanded, int mask, DefaultConstructorMarker marker) {
        // Bits 4 through 128 default jobTitle, compensation, jobType, days, time and buttonText to
        // "". Bit 512 sets openings to 0, bit 1024 sets isApplied to false and bit 2048 sets
        // isExpanded to false. id, branchId and branchDTO have no default.
        this(id, branchId, (mask & 4) != 0 ? "" : jobTitle, (mask & 8) != 0 ? "" : compensation, (mask & 16) != 0 ? "" : jobType, (mask & 32) != 0 ? "" : days, (mask & 64) != 0 ? "" : time, (mask & 128) != 0 ? "" : buttonText, branchDTO, (mask & 512) != 0 ? 0 : openings, (mask & 1024) != 0 ? false : isApplied, (mask & 2048) != 0 ? false : isExpanded);
    }

    public PlaceJob(@NotNull String id, String branchId, @NotNull BranchDTO branchDTO) {
        // 3836 = 4+8+16+32+64+128+512+1024+2048. Every string becomes "", openings 0, isExpanded
        // false, and isApplied false.
        this(id, branchId, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, branchDTO, 0, false, false, 3836, (DefaultConstructorMarker)null);
        // These run after delegation, because Java requires this(...) first. The primary
        // constructor has already checked both values.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(branchDTO, "branchDTO");
    }

    @Override
    public void writeToParcel(@NotNull Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "out");
        // The write order is the parcel format: eight strings, the branch, openings, then the two
        // flags. createFromParcel reads in the same order, so changing one without the other
        // breaks unparcelling.
        dest.writeString(this.id);
        dest.writeString(this.branchId);
        dest.writeString(this.jobTitle);
        dest.writeString(this.compensation);
        dest.writeString(this.jobType);
        dest.writeString(this.days);
        dest.writeString(this.time);
        dest.writeString(this.buttonText);
        // branchDTO is written as a nested Parcelable with the same flags.
        dest.writeParcelable(this.branchDTO, flags);
        dest.writeInt(this.openings);
        // Booleans are stored as ints. true becomes 1, and reading treats any non-zero value as
        // true.
        dest.writeInt(this.isApplied ? 1 : 0);
        dest.writeInt(this.isExpanded ? 1 : 0);
    }
    /**
     * Holds the factory. The marker constructor only delegates to the plain one.
     */
    public static final class  Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final PlaceJob fromViewModel(@NotNull JobItem jobsAtPlacesVM) {
            Intrinsics.checkNotNullParameter(jobsAtPlacesVM, "jobsAtPlacesVM");
            String id = jobsAtPlacesVM.getId();
            // branchId comes from the nested branch's id, separately from getBranchDTO.
            String branchId = jobsAtPlacesVM.getBranch().getId();
            // 3072 = 1024+2048, so isApplied and isExpanded take their false defaults. All other
            // values are passed through.
            PlaceJob placeJob = new PlaceJob(id, branchId, jobsAtPlacesVM.getJobTitle(), jobsAtPlacesVM.getCompensation(), jobsAtPlacesVM.getJobType(), jobsAtPlacesVM.getDays(), jobsAtPlacesVM.getTime(), "", jobsAtPlacesVM.getBranchDTO(), jobsAtPlacesVM.getOpenings(),  false, false, 3072, (DefaultConstructorMarker)null);
            // Item state is not a constructor argument, so it is copied after construction.
            placeJob.setItemState(jobsAtPlacesVM.getItemState());

            return placeJob;
        }

    }

    private static final class CreatorImpl implements  Parcelable.Creator<PlaceJob> {
        @NotNull
        @Override
        public PlaceJob createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the reads line up with the write order.
            // This goes through the checked constructor, so a null string read for a not-null
            // field throws.
            return new PlaceJob(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), (BranchDTO)parcel.readParcelable(PlaceJob.class.getClassLoader()), parcel.readInt(), parcel.readInt() != 0, parcel.readInt() != 0);
        }

        @NotNull
        @Override
        public PlaceJob[] newArray(int size) {
            // Array factory required by Parcelable.Creator.
            return new PlaceJob[size];
        }
    }
}
