/*
 * A parcelable value holding one sub-option for display, with conversions in its Companion to and
 * from SubOptionDTO. mergeSubOptions builds screen state from the server list while keeping what
 * the user already checked. fromCheckedSubOptions marks all of them checked, and toSubOptions
 * turns the checks back into isSelected. Equality and hash cover all three fields, checked
 * included.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * One sub-option of an item option as the option screens show it: its name, its id and whether it
 * is checked.
 */
public final class SubOptionVM implements Parcelable {

    public final String name;

    public final String idSubOption;

    /**
     * This is the only mutable field, and it takes part in equals and hashCode, so changing it on
     * an object held in a hash set or as a map key changes its hash.
     */
    public Boolean checked;

    public static final Companion Companion = new Companion();

    public static final Parcelable.Creator<SubOptionVM> CREATOR = new Parcelable.Creator<SubOptionVM>() {
        @Override
        public SubOptionVM createFromParcel(Parcel parcel) {
            String name = parcel.readString();
            String idSubOption = parcel.readString();
            // Mirrors writeToParcel: a 0 marker means null, otherwise the next int is the value,
            // so 1,0 reads as false and 0 alone as null.
            Boolean checked = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
            return new SubOptionVM(name, idSubOption, checked);
        }

        @Override
        public SubOptionVM[] newArray(int size) {
            return new SubOptionVM[size];
        }
    };

    public SubOptionVM(String name, String idSubOption, Boolean checked) {
        this.name = name;
        this.idSubOption = idSubOption;
        this.checked = checked;
    }

    public String getName() {
        return name;
    }

    public String getIdSubOption() {
        return idSubOption;
    }

    public Boolean getChecked() {
        return checked;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SubOptionVM)) {
            return false;
        }
        SubOptionVM that = (SubOptionVM) other;
        return Objects.equals(name, that.name) && Objects.equals(idSubOption, that.idSubOption)
                && Objects.equals(checked, that.checked);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, idSubOption, checked);
    }

    @Override
    public String toString() {
        return "SubOptionVM(name=" + name + ", idSubOption=" + idSubOption + ", checked=" + checked + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeString(idSubOption);
        // Three states need up to two ints: null writes 0, false writes 1 then 0, and true writes
        // 1 then 1. The reader in CREATOR must keep this order.
        if (checked == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(checked ? 1 : 0);
        }
    }

    public static final class Companion {

        /**
         * One view model per sub-option of the option; a sub-option already shown keeps its checked
         * state, a new one takes the server's selection.
         */
        public final List<SubOptionVM> mergeSubOptions(List<SubOptionDTO> subOptions, List<SubOptionVM> current) {
            List<SubOptionVM> merged = new ArrayList<>();
            // Null from the server yields an empty list, not null.
            if (subOptions == null) {
                return merged;
            }
            for (SubOptionDTO subOption : subOptions) {
                // The default is the server's isSelected, with null read as false.
                Boolean checked = Boolean.TRUE.equals(subOption.isSelected());
                if (current != null) {
                    for (SubOptionVM shown : current) {
                        // Sub-options are matched by id and the first match wins. The shown value
                        // is taken as is, so a shown null stays null. Example: the server marks id
                        // A selected but the user had unchecked A, so the result keeps A
                        // unchecked.
                        if (Objects.equals(shown.idSubOption, subOption.getId())) {
                            checked = shown.checked;
                            break;
                        }
                    }
                }
                merged.add(new SubOptionVM(subOption.getName(), subOption.getId(), checked));
            }
            return merged;
        }

        /**
         * The sub-options of an option that is already selected: each one shown checked.
         */
        public final List<SubOptionVM> fromCheckedSubOptions(List<SubOptionDTO> subOptions) {
            List<SubOptionVM> result = new ArrayList<>();
            if (subOptions != null) {
                for (SubOptionDTO subOption : subOptions) {
                    result.add(new SubOptionVM(subOption.getName(), subOption.getId(), Boolean.TRUE));
                }
            }
            return result;
        }

        /**
         * Back to the server's form: each sub-option with isSelected set from its checked state.
         */
        public final List<SubOptionDTO> toSubOptions(List<SubOptionVM> subOptions) {
            if (subOptions == null) {
                // Null in gives null out, unlike the two builders above, which return an empty
                // list.
                return null;
            }
            List<SubOptionDTO> result = new ArrayList<>();
            for (SubOptionVM subOption : subOptions) {
                // A null checked is sent as not selected.
                result.add(new SubOptionDTO(subOption.name, subOption.idSubOption, Boolean.TRUE.equals(subOption.checked)));
            }
            return result;
        }

        public static List<SubOptionVM> mergeSubOptions$default(Companion companion, List<SubOptionDTO> subOptions,
                                                                List<SubOptionVM> current, int mask, Object marker) {
            // The 2 bit means the caller left out current, so it is treated as null and every
            // sub-option takes the server's selection.
            if ((mask & 2) != 0) {
                current = null;
            }
            return companion.mergeSubOptions(subOptions, current);
        }
    }
}
