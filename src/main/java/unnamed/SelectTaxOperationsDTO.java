/*
 * A value of two final flags and two nullable string lists, read and written by Gson under the
 * field names and passed between Android components as a Parcelable. equals, hashCode and toString
 * cover all four fields. The parcel holds them in field order: addAll, removeAll, toAdd, toRemove.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class SelectTaxOperationsDTO implements Parcelable {
    /**
     * Android finds this static CREATOR field to rebuild instances from parcels.
     */
    public static final Parcelable.Creator<SelectTaxOperationsDTO> CREATOR = new SelectTaxOperationsDTOCreator();
    @SerializedName("addAll")
    private final boolean addAll;
    @SerializedName("removeAll")
    private final boolean removeAll;
    @SerializedName("toAdd")
    private final List<String> toAdd;
    @SerializedName("toRemove")
    private final List<String> toRemove;

    public SelectTaxOperationsDTO() {
        // Mask 15 is binary 1111, so every argument takes its default: false, false, null, null.
        this(false, false, null, null, 15, null);
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectTaxOperationsDTO)) {
            return false;
        }
        SelectTaxOperationsDTO selectTaxOperationsDTO = (SelectTaxOperationsDTO) obj;
        if (this.addAll != selectTaxOperationsDTO.addAll) {
            return false;
        }
        if (this.removeAll != selectTaxOperationsDTO.removeAll) {
            return false;
        }
        if (!Intrinsics.areEqual(this.toAdd, selectTaxOperationsDTO.toAdd)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.toRemove, selectTaxOperationsDTO.toRemove)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        boolean addAllValue = this.addAll;
        // Each boolean adds 1 if true and 0 if false; removeAllHash starts at 1 and drops to 0
        // when removeAll is false.
        int removeAllHash = 1;
        if (addAllValue) {
            addAllValue = true;
        }
        int addAllHash = addAllValue ? 1 : 0;
        int afterAddAll = addAllHash * 31;
        boolean removeAllValue = this.removeAll;
        if (!removeAllValue) {
            removeAllHash = removeAllValue ? 1 : 0;
        }
        // Example with addAll true, removeAll false and both lists null: 1*31 = 31, then (31+0)*31
        // = 961, then (961+0)*31 = 29791, plus 0 gives 29791.
        int afterRemoveAll = (afterAddAll + removeAllHash) * 31;
        List<String> toAddList = this.toAdd;
        int toRemoveHash = 0;
        // A null list hashes as 0, which matches equals, since Intrinsics.areEqual is used for the list
        // comparison there.
        int afterToAdd = (afterRemoveAll + (toAddList == null ? 0 : toAddList.hashCode())) * 31;
        List<String> toRemoveList = this.toRemove;
        if (toRemoveList != null) {
            toRemoveHash = toRemoveList.hashCode();
        }
        return afterToAdd + toRemoveHash;
    }

    public String toString() {
        return "SelectTaxOperationsDTO(addAll=" + this.addAll + ", removeAll=" + this.removeAll + ", toAdd=" + this.toAdd + ", toRemove=" + this.toRemove + ')';
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Booleans go out as 1 or 0 and come back as readInt() != 0.
        out.writeInt(this.addAll ? 1 : 0);
        out.writeInt(this.removeAll ? 1 : 0);
        // Android writes a null list as a -1 length, and createStringArrayList reads that back as
        // null, so null lists survive the round trip.
        out.writeStringList(this.toAdd);
        out.writeStringList(this.toRemove);
    }

    public SelectTaxOperationsDTO(boolean addAll, boolean removeAll, List<String> toAdd, List<String> toRemove) {
        this.addAll = addAll;
        this.removeAll = removeAll;
        this.toAdd = toAdd;
        this.toRemove = toRemove;
    }

    // bits of mask mark the arguments that take their default value
    public SelectTaxOperationsDTO(boolean addAll, boolean removeAll, List toAdd, List toRemove, int mask, DefaultConstructorMarker marker) {
        // Example: mask 12 keeps both flags as passed and sets both lists to null.
        this((mask & 1) != 0 ? false : addAll, (mask & 2) != 0 ? false : removeAll, (mask & 4) != 0 ? null : toAdd, (mask & 8) != 0 ? null : toRemove);
    }

    private static final class SelectTaxOperationsDTOCreator implements Parcelable.Creator<SelectTaxOperationsDTO> {
        @Override
        public final SelectTaxOperationsDTO createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the reads match the write order; changing
            // either order mixes up fields.
            return new SelectTaxOperationsDTO(parcel.readInt() != 0, parcel.readInt() != 0, parcel.createStringArrayList(), parcel.createStringArrayList());
        }

        @Override
        public final SelectTaxOperationsDTO[] newArray(int i) {
            // Used by Parcel to build arrays; the slots start null.
            return new SelectTaxOperationsDTO[i];
        }
    }
}
