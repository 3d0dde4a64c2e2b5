/*
 * Carries a language's code and display name as an immutable value that can pass through Android
 * Parcels, with field-based equality, hashing and a readable string form.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class LanguageVm implements Parcelable {
    public static final Creator<LanguageVm> CREATOR = new Creator<LanguageVm>() {
        @Override
        public final LanguageVm createFromParcel(Parcel parcel) {
            // Reads code then name, the order writeToParcel writes them; swapping either side
            // would exchange the two fields after a round trip.
            return new LanguageVm(parcel.readString(), parcel.readString());
        }

        @Override
        public final LanguageVm[] newArray(int size) {
            return new LanguageVm[size];
        }
    };

    public final String code;

    public final String name;

    public LanguageVm(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public final String getCode() {
        return code;
    }

    public final String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LanguageVm)) {
            return false;
        }
        LanguageVm languageVm = (LanguageVm) other;
        // Intrinsics.areEqual compares null-safely, so two instances with null fields in the same
        // places count as equal.
        if (!Intrinsics.areEqual(this.code, languageVm.code)) {
            return false;
        }
        return Intrinsics.areEqual(this.name, languageVm.name);
    }

    public int hashCode() {
        // Combines the two hashes as code * 31 + name, over the same fields that equals compares.
        return (this.code.hashCode() * 31) + this.name.hashCode();
    }

    public String toString() {
        return "LanguageVM(code=" + this.code + ", name=" + this.name + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.code);
        out.writeString(this.name);
    }
}
