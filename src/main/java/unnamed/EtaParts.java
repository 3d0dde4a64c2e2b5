/*
 * A Parcelable value that describes an estimated wait. It holds the eta text and an optional
 * numeric value, a more-than-sixty flag with its waiting-time text, a progress value, and the
 * positions-ahead text and count. writeToParcel and EtaPartsCreator.createFromParcel must handle
 * the fields in the same order and with the same encodings, or values shift into the wrong fields.
 * equals, hashCode and toString cover all seven fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class EtaParts extends ContentItem2 implements Parcelable {
    /**
     * Parcelable reconstruction looks for this static CREATOR field.
     */
    public static final Parcelable.Creator<EtaParts> CREATOR = new EtaPartsCreator();
    public String eta;
    public final boolean etaMoreThanSixty;
    public final Long etaValue;
    public final String moreThanSixtyWaitingTime;
    public float progress;
    public String positionsAheadQty;
    public long positionsAheadQtyValue;

    public static final class EtaPartsCreator implements Parcelable.Creator<EtaParts> {
        public final EtaParts createFromParcel(Parcel in) {
            // Reads in the exact order that writeToParcel writes. For example, a null etaValue was
            // written as the int 0 with no long after it, so the reader returns null without
            // consuming a long, and the flag int comes next.
            return new EtaParts(in.readString(), in.readInt() == 0 ? null : Long.valueOf(in.readLong()), in.readInt() != 0, in.readString(), in.readFloat(), in.readString(), in.readLong());
        }

        public final EtaParts[] newArray(int size) {
            return new EtaParts[size];
        }
    }

    public EtaParts(String eta2, Long etaValue2, boolean etaMoreThanSixty2, String moreThanSixtyWaitingTime2, float progress2, String positionsAheadQty2, long positionsAheadQtyValue2) {
        this.eta = eta2;
        this.etaValue = etaValue2;
        this.etaMoreThanSixty = etaMoreThanSixty2;
        this.moreThanSixtyWaitingTime = moreThanSixtyWaitingTime2;
        this.progress = progress2;
        this.positionsAheadQty = positionsAheadQty2;
        this.positionsAheadQtyValue = positionsAheadQtyValue2;
    }

    public final String getEta() {
        return this.eta;
    }

    public final boolean etaMoreThanSixty() {
        return this.etaMoreThanSixty;
    }

    public final Long getEtaValue() {
        return this.etaValue;
    }

    public final String getMoreThanSixtyWaitingTime() {
        return this.moreThanSixtyWaitingTime;
    }

    public final String getPositionsAheadQty() {
        return this.positionsAheadQty;
    }

    public final long getPositionsAheadQtyValue() {
        return this.positionsAheadQtyValue;
    }

    public final float getProgress() {
        return this.progress;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EtaParts)) {
            return false;
        }
        EtaParts etaParts = (EtaParts) other;
        if (!Intrinsics.areEqual(this.eta, etaParts.eta)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.etaValue, etaParts.etaValue)) {
            return false;
        }
        if (this.etaMoreThanSixty != etaParts.etaMoreThanSixty) {
            return false;
        }
        if (!Intrinsics.areEqual(this.moreThanSixtyWaitingTime, etaParts.moreThanSixtyWaitingTime)) {
            return false;
        }
        // Comparing progress through Float.valueOf uses Float.equals, so two NaN values match and
        // 0.0f differs from -0.0f, in line with floatToIntBits in hashCode.
        if (!Intrinsics.areEqual(Float.valueOf(this.progress), Float.valueOf(etaParts.progress))) {
            return false;
        }
        if (!Intrinsics.areEqual(this.positionsAheadQty, etaParts.positionsAheadQty)) {
            return false;
        }
        return this.positionsAheadQtyValue == etaParts.positionsAheadQtyValue;
    }

    public int hashCode() {
        // eta and moreThanSixtyWaitingTime are hashed directly and must be non-null here, while a
        // null etaValue or positionsAheadQty contributes 0.
        int hashCode = this.eta.hashCode();
        Long l = this.etaValue;
        int hashCode2 = l == null ? 0 : l.hashCode();
        boolean z = this.etaMoreThanSixty;
        // Each field is folded in with the usual multiply-by-31 chain; the boolean adds 1 or 0.
        int hashCode3 = ((((((((hashCode * 31) + hashCode2) * 31) + (z ? 1 : 0)) * 31) + this.moreThanSixtyWaitingTime.hashCode()) * 31) + Float.floatToIntBits(this.progress)) * 31;
        String str = this.positionsAheadQty;
        return ((hashCode3 + (str != null ? str.hashCode() : 0)) * 31) + Long.hashCode(this.positionsAheadQtyValue);
    }

    public String toString() {
        return "LineDetailsFromStatsVM(eta=" + this.eta + ", etaValue=" + this.etaValue + ", etaMoreThanSixty=" + this.etaMoreThanSixty + ", moreThanSixtyWaitingTime=" + this.moreThanSixtyWaitingTime + ", progress=" + this.progress + ", positionsAheadQty=" + this.positionsAheadQty + ", positionsAheadQtyValue=" + this.positionsAheadQtyValue + ')';
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.eta);
        Long l = this.etaValue;
        // A presence int of 0 or 1 comes before the optional long, so the reader can tell null
        // apart from a value.
        if (l == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeLong(l.longValue());
        }
        // Stored as an int because Parcel is written here without a boolean field; the reader
        // treats any nonzero value as true.
        out.writeInt(this.etaMoreThanSixty ? 1 : 0);
        out.writeString(this.moreThanSixtyWaitingTime);
        out.writeFloat(this.progress);
        out.writeString(this.positionsAheadQty);
        out.writeLong(this.positionsAheadQtyValue);
    }
}
