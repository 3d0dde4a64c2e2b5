/*
 * Holds a selected business place with a count, a position and a label, plus the icon, order and
 * visibility of a drawer menu row. It can be written to a Parcel and rebuilt from one.
 * writeToParcel and the Parcel constructor handle count, position, place and label, in that one
 * order, and CREATOR is the creator Android uses to rebuild instances. icon, priority and visible
 * are not written, so a rebuilt instance has icon and priority 0 and visible true.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class SelectionState extends BaseModel implements Parcelable {

    public int count;
    public int position;
    public BusinessProfile place;


    public final int getCount() {
        return count;
    }

    public final int getPosition() {
        return position;
    }

    public final BusinessProfile getPlace() {
        return place;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final void setPlace(BusinessProfile place) {
        this.place = place;
    }

    public final void setLabel(String label) {
        this.label = label;
    }


    public String label;

    /** The menu row's icon and its order among the drawer's rows (set by BusinessProfilePresenter). */
    public int icon;
    public int priority;
    /** Whether the drawer shows the row (DrawerItemViewHolder); no builder hides one, so every row shows. */
    public boolean visible = true;

    public final boolean isVisible() {
        return visible;
    }

    public final int getIcon() {
        return icon;
    }

    public final void setIcon(int icon) {
        this.icon = icon;
    }

    public final int getPriority() {
        return priority;
    }

    public final void setPriority(int priority) {
        this.priority = priority;
    }

    public SelectionState() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The write order here must match the read order in SelectionState(Parcel): count,
        // position, place, label. Swapping two writes would make the reader assign values to the
        // wrong fields.
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeInt(count);
        parcel.writeInt(position);
        parcel.writeParcelable(place, flags);
        parcel.writeString(label);
    }

    public static final ParcelCreator CREATOR = new ParcelCreator(null);

    public SelectionState(Parcel parcel) {
        // this() runs first, so field initializers such as visible = true apply before the parcel
        // values are read.
        this();

        Intrinsics.checkNotNullParameter(parcel, "parcel");
        count = parcel.readInt();
        position = parcel.readInt();
        // The place is read with BusinessProfile's class loader so the parceled object can be
        // recreated; a null place written above reads back as null.
        place = (BusinessProfile) parcel.readParcelable(BusinessProfile.class.getClassLoader());
        label = parcel.readString();
    }

    public static final class ParcelCreator implements Parcelable.Creator<SelectionState> {
        public ParcelCreator() {
        }

        @Override
        public SelectionState createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new SelectionState(parcel);
        }

        @Override
        public SelectionState[] newArray(int i) {
            // Returns an array of length i holding only nulls, for the framework to fill.
            return new SelectionState[i];
        }

        public ParcelCreator(DefaultConstructorMarker marker) {
            this();
        }
    }

}
