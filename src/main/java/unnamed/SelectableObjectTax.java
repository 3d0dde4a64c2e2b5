/*
 * Parcelable pair of an item id and a branch id, also mapped by Gson under the keys "id" and
 * "branchId". writeToParcel writes both strings in that order, and ParcelCreator reads them back
 * in the same order, so the two methods must change together.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SelectableObjectTax implements Parcelable {

    @SerializedName("id")
    private final String id;
    @SerializedName("branchId")
    private final String branchId;
    /**
     * Android locates this field by the name CREATOR when unparceling, so it must stay public
     * static with that name.
     */
    public static final Creator<SelectableObjectTax> CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Creator<SelectableObjectTax> {

        @Override
        public final SelectableObjectTax createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right, matching the write order; a null read fails
            // the constructor's non-null checks.
            return new SelectableObjectTax(parcel.readString(), parcel.readString());
        }

        @Override
        public final SelectableObjectTax[] newArray(int size) {
            return new SelectableObjectTax[size];
        }
    }

    public SelectableObjectTax(String itemId, String locationId) {
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        Intrinsics.checkNotNullParameter(locationId, "locationId");
        this.id = itemId;
        this.branchId = locationId;
    }

    public final String getId() {
        return id;
    }

    public final String getBranchId() {
        return branchId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectableObjectTax)) {
            return false;
        }
        SelectableObjectTax selectableObjectTax = (SelectableObjectTax) other;
        return Intrinsics.areEqual(this.id, selectableObjectTax.id) && Intrinsics.areEqual(this.branchId, selectableObjectTax.branchId);
    }

    @Override
    public int hashCode() {
        // Example: id "a" (hash 97) and branchId "b" (hash 98) give 97*31+98 = 3105.
        return (this.id.hashCode() * 31) + this.branchId.hashCode();
    }

    @Override
    public String toString() {
        // Prints the constructor's parameter names, not the field names.
        return "SelectableObjectTax(itemId=" + this.id + ", locationId=" + this.branchId + ")";
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.id);
        out.writeString(this.branchId);
    }
}
