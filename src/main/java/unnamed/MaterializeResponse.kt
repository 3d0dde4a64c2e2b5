/*
 * Holds an optional materialize result and an optional order, mapped by Gson and sent through
 * Android Parcels; each field is written behind an int marker the creator reads back.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MaterializeResponse(
    @SerializedName("materialize")
    var bpMaterializeResultDTO: MaterializeResult? = null,
    @SerializedName("order")
    var bpOrderDTO: BPOrderDTO? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        run {
            val _tmp = bpMaterializeResultDTO
            // 0 marks a missing result; 1 is followed by the result's own parcel data.
            if (_tmp == null) out.writeInt(0)
            else {
                out.writeInt(1)
                _tmp.writeToParcel(out, flags)
            }
        }
        run {
            val _tmp = bpOrderDTO
            if (_tmp == null) out.writeInt(0)
            else {
                out.writeInt(1)
                _tmp.writeToParcel(out, flags)
            }
        }
    }

    override fun toString(): String {
        return "GetStartInnerResponse(bpMaterializeResultDTO=$bpMaterializeResultDTO, bpOrderDTO=$bpOrderDTO)"
    }

    class ResponseParcelCreator : Parcelable.Creator<MaterializeResponse> {
        override fun createFromParcel(source: Parcel): MaterializeResponse = MaterializeResponse(
            bpMaterializeResultDTO = if (source.readInt() == 0) null
            else MaterializeResult.CREATOR.createFromParcel(source),
            bpOrderDTO = if (source.readInt() == 0) null
            else BPOrderDTO.CREATOR.createFromParcel(source)
        )

        override fun newArray(size: Int): Array<MaterializeResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = ResponseParcelCreator()
    }
}
