/*
 * Holds filter settings (a name, branch ids and three optional operation blocks) that Gson maps to
 * JSON and Android can pass through a Parcel. writeToParcel and the nested creator must handle
 * fields in one order: name, branch id list, then branchOps, itemOps and lineOps.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BPTaxFiltersDTO(
    @SerializedName("name")
    val name: String? = "",
    @SerializedName("branchIds")
    val branchIds: List<String>? = null,
    @SerializedName("branchOps")
    val branchOps: BranchOperations? = null,
    @SerializedName("itemOps")
    val itemOps: BranchOperations? = null,
    @SerializedName("lineOps")
    val lineOps: BranchOperations? = null
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        // A null list is written as a marker that createStringArrayList reads back as null.
        out.writeStringList(branchIds)
        // Each nullable operations block is preceded by a presence flag (0 = null, 1 = present).
        if (branchOps == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            branchOps.writeToParcel(out, flags)
        }
        if (itemOps == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            itemOps.writeToParcel(out, flags)
        }
        if (lineOps == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            lineOps.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BPTaxFiltersDTO> = BPTaxFiltersDTOCreator()
    }

    private class BPTaxFiltersDTOCreator : Parcelable.Creator<BPTaxFiltersDTO> {
        override fun createFromParcel(parcel: Parcel): BPTaxFiltersDTO {
            // Named arguments are evaluated as written, so the three readInt calls consume the
            // flags in the order writeToParcel wrote them; reordering them would misread the
            // parcel.
            return BPTaxFiltersDTO(
                name = parcel.readString(),
                branchIds = parcel.createStringArrayList(),
                branchOps = if (parcel.readInt() == 0) null else BranchOperations.CREATOR.createFromParcel(
                    parcel
                ),
                itemOps = if (parcel.readInt() == 0) null else BranchOperations.CREATOR.createFromParcel(
                    parcel
                ),
                lineOps = if (parcel.readInt() == 0) null else BranchOperations.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<BPTaxFiltersDTO?> = arrayOfNulls(size)
    }
}
