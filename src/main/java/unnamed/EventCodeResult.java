/*
 * Holds two int codes plus an optional int payload and an Object payload, and moves them across
 * Android parcels. Only the three ints travel: writeToParcel writes primary, secondary, payload in
 * that order, and the Parcel constructor reads them back in the same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

@Deprecated
public class EventCodeResult implements Parcelable {
    public static final Parcelable.Creator<EventCodeResult> CREATOR = new Parcelable.Creator<EventCodeResult>() {

        @Override // android.os.Parcelable.Creator
        public EventCodeResult createFromParcel(Parcel source) {
            return new EventCodeResult(source);
        }

        @Override // android.os.Parcelable.Creator
        public EventCodeResult[] newArray(int size) {
            return new EventCodeResult[size];
        }
    };
    public int payload;
    /**
     * Set only by the three-argument constructor or by direct assignment; it is not written to a
     * parcel, so a copy read back from one holds null here.
     */
    public Object payloadData;
    public int primaryValue;
    public int secondaryValue;

    public EventCodeResult(int primaryValue, int secondaryValue) {
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
    }

    public final int getSecondaryValue() {
        return this.secondaryValue;
    }

    /**
     * Returns payload, which no constructor but the Parcel one assigns, so it stays 0 otherwise.
     */
    public int getExtraValue() {
        return this.payload;
    }

    public Object getPayload() {
        return this.payloadData;
    }

    public final int getPrimaryValue() {
        return this.primaryValue;
    }

    public EventCodeResult(Parcel in) {
        this.primaryValue = in.readInt();
        this.secondaryValue = in.readInt();
        this.payload = in.readInt();
    }

    public EventCodeResult(int primaryValue, int secondaryValue, Object payloadData) {
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
        this.payloadData = payloadData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.primaryValue);
        dest.writeInt(this.secondaryValue);
        dest.writeInt(this.payload);
    }
}
