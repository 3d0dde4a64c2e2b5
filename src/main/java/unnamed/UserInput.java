/*
 * Parcelable value for one user-input field, usually built through Companion.fromDto. fromDto
 * replaces a null id with "" and turns the maximum length into the digit string. equals, hashCode
 * and toString cover the five strings. The parcel writes them in the order the creator reads them
 * back. selected takes part in none of these, so it is lost when parceled.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class UserInput extends ContentItem2 implements Parcelable, Identifiable {

    public final String entityId;

    public final String bpId;

    public final String name;

    public final String format;

    /**
     * The maximum length as a decimal string, or null when the DTO has none.
     */
    public final String digit;

    /** Whether the row is picked in a selectable list (ItemViewHolder2 shows its check icon). */
    public boolean selected;

    public static final Companion Companion = new Companion();
    /**
     * Rebuilds instances from a Parcel through the private creator.
     */
    public static final Creator<UserInput> CREATOR = new UserInputCreator();

    public String getId() {
        return this.entityId;
    }

    public final String getBpId() {
        return this.bpId;
    }

    public final String getName() {
        return this.name;
    }

    public final String getFormat() {
        return this.format;
    }

    public final String getDigit() {
        return this.digit;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public UserInput(String id, String bpId, String name, String format, String digit) {
        super();
        this.entityId = id;
        this.bpId = bpId;
        this.name = name;
        this.format = format;
        this.digit = digit;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Two entries whose selected flags differ still compare equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UserInput)) {
            return false;
        } else {
            UserInput that = (UserInput) other;
            // Intrinsics.areEqual compares each field; its null handling is not visible from here.
            if (!Intrinsics.areEqual(this.getId(), that.getId())) {
                return false;
            } else if (!Intrinsics.areEqual(this.bpId, that.bpId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, that.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.format, that.format)) {
                return false;
            } else if (!Intrinsics.areEqual(this.digit, that.digit)) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int hashCode() {
        // Calls hashCode directly on id, bpId, name and format, so these must be non-null. Only
        // digit has a null guard.
        int result = this.getId().hashCode();
        result = result * 31 + this.bpId.hashCode();
        result = result * 31 + this.name.hashCode();
        result = result * 31 + this.format.hashCode();
        result = result * 31 + (this.digit == null ? 0 : this.digit.hashCode());
        return result;
    }

    public String toString() {
        return "UserInputVM(id=" + this.getId() + ", bpId=" + this.bpId + ", name=" + this.name + ", format=" + this.format + ", digit=" + this.digit + ')';
    }

    public void writeToParcel(Parcel out, int flags) {
        // The write order must match the read order in createFromParcel.
        out.writeString(this.entityId);
        out.writeString(this.bpId);
        out.writeString(this.name);
        out.writeString(this.format);
        out.writeString(this.digit);
    }

    private static final class UserInputCreator implements Creator<UserInput> {
        public UserInput createFromParcel(Parcel parcel) {
            // Java evaluates the arguments left to right, so the reads map to id, bpId, name,
            // format and digit.
            return new UserInput(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        public UserInput[] newArray(int size) {
            return new UserInput[size];
        }
    }

    public static final class Companion {
        public final UserInput fromDto(UserInputDTO userInputDTO) {
            String id = userInputDTO.getId();
            if (id == null) {
                // A missing id becomes an empty string, so getId never returns null for DTO-built
                // entries.
                id = "";
            }

            Integer maxLength = userInputDTO.getMaxLength();
            // Example: maxLength 4 becomes "4", and a null maxLength keeps digit null.
            return new UserInput(id, userInputDTO.getBpId(), StringUtils.normalize(userInputDTO.getName()), userInputDTO.getFormat(), maxLength == null ? null : maxLength.toString());
        }

        public final List<UserInput> fromDtos(List<UserInputDTO> userInputDTOs) {
            // Pre-sizes the list to the input's size.
            ArrayList<UserInput> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(userInputDTOs, 10));
            for (UserInputDTO dto : userInputDTOs) {
                list.add(UserInput.Companion.fromDto(dto));
            }
            return list;
        }

        public Companion() {
        }
    }
}
