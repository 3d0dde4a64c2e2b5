package unnamed;

import android.os.Parcel;

/**
 * Base of the parcelable list responses (UserListDTO, KeysResponse): a section of the multi-match
 * answer (its see-all key, total count and matching type); the subclasses hold the "items" list
 * and restore only this base part from a parcel.
 */
public class ListResponseDTO extends SearchResultSection {

    public ListResponseDTO() {
    }

    public ListResponseDTO(Parcel in) {
        super(in);
    }
}
