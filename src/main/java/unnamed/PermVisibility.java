/*
 * Carries nine independent boolean permission flags and lets them travel as a Parcelable.
 * writeToParcel writes each flag as the int 1 or 0 in declaration order. CREATOR reads the nine
 * values back in the same order and treats any nonzero int as true. equals and hashCode both cover
 * all nine fields, so instances with identical flags compare and hash equal. The no-argument
 * constructor goes through the bitmask constructor to produce all flags false.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class PermVisibility implements Parcelable {
    /**
     * Required by Parcelable; it is assigned in the static block below.
     */
    public static final Parcelable.Creator<PermVisibility> CREATOR;
    /**
     * The fields are public and mutable. Changing one changes hashCode, so an instance stored as a
     * hash key must not be modified while it is stored.
     */
    public boolean wallPosts;
    public boolean makePost;
    public boolean cameraUpload;
    public boolean galleryUpload;
    public boolean documentUpload;
    public boolean managePoll;
    public boolean manageCoupons;
    public boolean manageLines;
    public boolean manageJobs;

    /**
     * The arguments follow the parcel layout order and the bitmask positions, from bit 0 for
     * wallPosts to bit 8 for manageJobs.
     */
    public PermVisibility(boolean wallPosts, boolean makePost, boolean cameraUpload, boolean galleryUpload, boolean documentUpload, boolean managePoll, boolean manageCoupons, boolean manageLines, boolean manageJobs) {
        this.wallPosts = wallPosts;
        this.makePost = makePost;
        this.cameraUpload = cameraUpload;
        this.galleryUpload = galleryUpload;
        this.documentUpload = documentUpload;
        this.managePoll = managePoll;
        this.manageCoupons = manageCoupons;
        this.manageLines = manageLines;
        this.manageJobs = manageJobs;
    }

    @Override
    public int describeContents() {
        // Zero reports that the parcel holds no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes nine ints in a fixed order. createFromParcel must read the same count in the same
        // order, so reordering or adding a field means changing both sides together.
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.wallPosts ? 1 : 0);
        out.writeInt(this.makePost ? 1 : 0);
        out.writeInt(this.cameraUpload ? 1 : 0);
        out.writeInt(this.galleryUpload ? 1 : 0);
        out.writeInt(this.documentUpload ? 1 : 0);
        out.writeInt(this.managePoll ? 1 : 0);
        out.writeInt(this.manageCoupons ? 1 : 0);
        out.writeInt(this.manageLines ? 1 : 0);
        out.writeInt(this.manageJobs ? 1 : 0);
    }

    public final boolean getCameraUpload() {
        return this.cameraUpload;
    }

    public final boolean getDocumentUpload() {
        return this.documentUpload;
    }

    public final boolean getGalleryUpload() {
        return this.galleryUpload;
    }

    public final boolean getManageCoupons() {
        return this.manageCoupons;
    }

    public final boolean getManageJobs() {
        return this.manageJobs;
    }

    public final boolean getManageLines() {
        return this.manageLines;
    }

    public final boolean getManagePoll() {
        return this.managePoll;
    }

    public final void setCameraUpload(boolean z) {
        this.cameraUpload = z;
    }

    public final void setDocumentUpload(boolean z) {
        this.documentUpload = z;
    }

    public final void setGalleryUpload(boolean z) {
        this.galleryUpload = z;
    }

    public final void setMakePost(boolean z) {
        this.makePost = z;
    }

    public final void setManageCoupons(boolean z) {
        this.manageCoupons = z;
    }

    public final void setManageJobs(boolean z) {
        this.manageJobs = z;
    }

    public final void setManageLines(boolean z) {
        this.manageLines = z;
    }

    public final void setManagePoll(boolean z) {
        this.managePoll = z;
    }

    public final void setWallPosts(boolean z) {
        this.wallPosts = z;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PermVisibility)) {
            return false;
        }
        PermVisibility permVisibility = (PermVisibility) other;
        // Compares all nine flags; a single difference makes the instances unequal.
        if (this.wallPosts != permVisibility.wallPosts || this.makePost != permVisibility.makePost || this.cameraUpload != permVisibility.cameraUpload || this.galleryUpload != permVisibility.galleryUpload || this.documentUpload != permVisibility.documentUpload || this.managePoll != permVisibility.managePoll || this.manageCoupons != permVisibility.manageCoupons || this.manageLines != permVisibility.manageLines || this.manageJobs != permVisibility.manageJobs) {
            return false;
        }
        return true;
    }

    static {
        CREATOR = new Parcelable.Creator<PermVisibility>() {
            @Override
            public PermVisibility createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Java evaluates arguments left to right, so the nine readInt calls fill the
                // constructor parameters in the order they were written.
                return new PermVisibility(parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0);
            }

            @Override
            public PermVisibility[] newArray(int size) {
                // Returns an array of nulls with the requested length.
                return new PermVisibility[size];
            }
        };
    }

    /**
     * Each set bit in i replaces the matching argument with false, from bit 0 (1) for wallPosts to
     * bit 8 (256) for manageJobs. For example, i = 5 forces wallPosts and cameraUpload to false
     * and keeps the rest. The marker argument is not used.
     */
    public PermVisibility(boolean wallPosts, boolean makePost, boolean cameraUpload, boolean galleryUpload, boolean documentUpload, boolean managePoll, boolean manageCoupons, boolean manageLines, boolean manageJobs, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? false : wallPosts, (i & 2) != 0 ? false : makePost, (i & 4) != 0 ? false : cameraUpload, (i & 8) != 0 ? false : galleryUpload, (i & 16) != 0 ? false : documentUpload, (i & 32) != 0 ? false : managePoll, (i & 64) != 0 ? false : manageCoupons, (i & 128) != 0 ? false : manageLines, (i & 256) != 0 ? false : manageJobs);
    }

    @Override
    public int hashCode() {
        // Folds the flags into a base-31 polynomial with the first flag most significant. For
        // example, if only manageLines is true, result stays 0 for seven steps, becomes 1, and
        // then ends at 1*31+0 = 31. Large values wrap around in int arithmetic.
        int result = this.wallPosts ? 1 : 0;
        result = result * 31 + (this.makePost ? 1 : 0);
        result = result * 31 + (this.cameraUpload ? 1 : 0);
        result = result * 31 + (this.galleryUpload ? 1 : 0);
        result = result * 31 + (this.documentUpload ? 1 : 0);
        result = result * 31 + (this.managePoll ? 1 : 0);
        result = result * 31 + (this.manageCoupons ? 1 : 0);
        result = result * 31 + (this.manageLines ? 1 : 0);
        result = result * 31 + (this.manageJobs ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "NearbyInfoPermVisibility(wallPosts=" + this.wallPosts + ", makePost=" + this.makePost + ", cameraUpload=" + this.cameraUpload + ", galleryUpload=" + this.galleryUpload + ", documentUpload=" + this.documentUpload + ", managePoll=" + this.managePoll + ", manageCoupons=" + this.manageCoupons + ", manageLines=" + this.manageLines + ", manageJobs=" + this.manageJobs + ")";
    }

    public PermVisibility() {
        // 511 has all nine low bits set, so every flag is forced false whatever arguments are
        // passed.
        this(false, false, false, false, false, false, false, false, false, 511, null);
    }
}
