/*
 * Response model that Gson fills, mapping its items array to the keys list, and that is also
 * Parcelable through ListResponseDTO.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class KeysResponse extends ListResponseDTO {
    /**
     * Android uses CREATOR to rebuild instances from a Parcel; it delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<KeysResponse> CREATOR = new Parcelable.Creator<KeysResponse>() {
        @Override
        public KeysResponse createFromParcel(Parcel parcel) {
            return new KeysResponse(parcel);
        }

        @Override
        public KeysResponse[] newArray(int i) {
            return new KeysResponse[i];
        }
    };

    @SerializedName("items")
    private List<String> keys;

    public KeysResponse() {
    }

    public List<String> getKeys() {
        return this.keys;
    }

    public void setKeys(List<String> list) {
        this.keys = list;
    }

    /**
     * Reads nothing for keys in this class; all parcel reading is left to the ListResponseDTO
     * constructor.
     */
    public KeysResponse(Parcel parcel) {
        super(parcel);
    }
}
