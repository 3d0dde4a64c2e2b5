/*
 * Immutable check-in row with an id, display name, referral flag, total quantity and last check-in
 * timestamp, all held as strings except the flag. Its equality and hash cover all five values, so
 * two rows with the same data count as equal. The five-argument constructor rejects null strings.
 * The seven-argument constructor fills omitted values with defaults chosen by a bit mask.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsCheckInsVM extends BaseModel3 implements Identifiable {
    public final String id;
    public final String name;
    public final boolean myReferral;
    public final String totalQuantity;
    public final String lastCheckinTimeStamp;

    /**
     * Bits 2, 4, 8 and 16 select the defaults for name, myReferral, totalQuantity and
     * lastCheckinTimeStamp, and id has no default; for example i = 6 gives name "" and myReferral
     * false, and the other values are kept.
     */
    public AnalyticsCheckInsVM(String id, String name, boolean myReferral, String totalQuantity, String lastCheckinTimeStamp, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(id, (i & 2) != 0 ? "" : name, (i & 4) != 0 ? false : myReferral, (i & 8) != 0 ? "" : totalQuantity, (i & 16) != 0 ? "" : lastCheckinTimeStamp);
    }

    @Override
    public String getId() {
        return this.id;
    }

    public final String getLastCheckinTimeStamp() {
        return this.lastCheckinTimeStamp;
    }

    public final String getName() {
        return this.name;
    }

    public final String getTotalQuantity() {
        return this.totalQuantity;
    }

    public final boolean isMyReferral() {
        return this.myReferral;
    }

    public AnalyticsCheckInsVM(String id, String name, boolean myReferral, String totalQuantity, String lastCheckinTimeStamp) {
        // The id also goes to BaseModel3, while getId returns this class's own copy.
        super(id);
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(totalQuantity, "totalQuantity");
        Intrinsics.checkNotNullParameter(lastCheckinTimeStamp, "lastCheckinTimeStamp");

        this.id = id;
        this.name = name;
        this.myReferral = myReferral;
        this.totalQuantity = totalQuantity;
        this.lastCheckinTimeStamp = lastCheckinTimeStamp;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnalyticsCheckInsVM)) {
            return false;
        }
        AnalyticsCheckInsVM that = (AnalyticsCheckInsVM) obj;
        // Fields are compared in declaration order, and the first mismatch returns false.
        if (!Intrinsics.areEqual(getId(), that.getId())) {
            return false;
        } else if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
        } else if (this.myReferral != that.myReferral) {
            return false;
        } else if (!Intrinsics.areEqual(this.totalQuantity, that.totalQuantity)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.lastCheckinTimeStamp, that.lastCheckinTimeStamp);
        }
    }

    public int hashCode() {
        // Uses the usual multiply-by-31 fold over the same five fields that equals compares; the
        // boolean contributes 1 or 0.
        int result = getId().hashCode() * 31;
        result = (result + this.name.hashCode()) * 31;
        result = (result + (this.myReferral ? 1 : 0)) * 31;
        result = (result + this.totalQuantity.hashCode()) * 31;
        return result + this.lastCheckinTimeStamp.hashCode();
    }

    public String toString() {
        return "AnalyticsCheckInsVM(id=" + getId() + ", name=" + this.name + ", isMyReferral=" + this.myReferral + ", totalQuantity=" + this.totalQuantity + ", lastCheckinTimeStamp=" + this.lastCheckinTimeStamp + ")";
    }
}
