/*
 * Parcelable option item with a mutable name and a fixed, possibly null id, and value equality
 * over both. It is written to a Parcel as name then id and rebuilt by ParcelCreator in that order.
 * The Companion builds starred options with empty names from a list of ids.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class OptionsVM extends ContentItem2
    implements Parcelable {
    public static final OptionsVM.Companion COMPANION = new OptionsVM.Companion(null);
    public static final Parcelable.Creator<OptionsVM> CREATOR = new ParcelCreator();
    @NotNull
    public String name;
    @Nullable
    public final String id;

    /**
     * Bit 2 of mask marks id as omitted: mask 2 gives a null id whatever was passed, and mask 0
     * keeps it.
     */
    public OptionsVM(@NotNull String name, @Nullable String id, int mask, DefaultConstructorMarker marker) {
        this(name, (mask & 2) != 0 ? null : id);
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    public final void setName(@NotNull String value) {
        this.name = value;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    public OptionsVM(@NotNull String name, @Nullable String id) {
        super();
        this.name = name;
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OptionsVM)) {
            return false;
        } else {
            OptionsVM that = (OptionsVM) other;
            if (!Intrinsics.areEqual(this.name, that.name)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.id, that.id);
            }
        }
    }

    @Override
    public int hashCode() {
        // Mirrors equals: the name's hash times 31 plus the id's hash, or 0 for a null id, so
        // equal options always hash alike.
        int result = this.name.hashCode() * 31;
        String id = this.id;
        if (id == null) {
            result += 0;
        } else {
            result += id.hashCode();
        }
        return result;
    }

    @Override
    @NotNull
    public String toString() {
        return "OptionsVM(name=" + this.name + ", id=" + this.id + ")";
    }

    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        // The order must match createFromParcel, which reads name first and id second.
        out.writeString(this.name);
        out.writeString(this.id);
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Builds a starred option with an empty name for every id.
         */
        @NotNull
        public final List<OptionsVM> fromIds(@NotNull List<String> list) {
            // Pre-sized to the list's size, since collectionSizeOrDefault falls back to 10 only
            // for non-collections.
            ArrayList options =
                new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            for (String selected : list) {
                // Each id, duplicates included, yields its own option with an empty name.
                ContentItem2 one  = new OptionsVM("", selected);
                one.setStarred(true);
                options.add(one);
            }
            return options;
        }

        /**
         * The marker is ignored; this just runs the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private static final class ParcelCreator
        implements Parcelable.Creator<OptionsVM> {
        @Override
        @NotNull
        public OptionsVM createFromParcel(@NotNull Parcel parcel) {
            // Reads in the order writeToParcel wrote: name, then id.
            return new OptionsVM(parcel.readString(), parcel.readString());
        }

        @Override
        @NotNull
        public OptionsVM[] newArray(int size) {
            return new OptionsVM[size];
        }
    }
}
