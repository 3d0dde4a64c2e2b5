package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base of the parcelable list responses (UserListDTO, KeysResponse): the subclasses hold the
 * "items" list and restore only this base part from a parcel.
 */
public class ListResponseDTO implements Parcelable {

    public ListResponseDTO() {
    }

    public ListResponseDTO(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
