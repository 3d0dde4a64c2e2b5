/*
 * Holds an immutable set of query values for a people-at-places search and moves them between a
 * SearchParams, Android parcels and copies. Factory.create builds an instance from SearchParams
 * and derives the LocationScope from the distance filter string. writeToParcel and
 * ParcelCreator.createFromParcel must keep the same field order and presence flags, so that a
 * round trip rebuilds an equal object. The extra constructors and copy$default fill in defaults
 * from an int bit mask, with one bit per parameter, and equals and hashCode cover all nine fields.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class PeopleAtPlacesQueryParams implements Parcelable {

    /**
     * Built with a null marker, which the marker constructor ignores.
     */
    public static final Factory FACTORY = new Factory(null);

    public static final Creator<PeopleAtPlacesQueryParams> CREATOR = new ParcelCreator();

    public final LocationScope filterByDistance;

    public final int limit;

    public final int page;

    public final String filterDistance;

    /**
     * May be null; the defaulting constructor uses 0 rather than null when bit 16 is set.
     */
    public final Long initialRequestMillis;

    public final Double latitude;

    public final Double longitude;

    public final boolean noMoreData;

    /**
     * May be null; defaults to LocationScope.ALL's string when no value is given.
     */
    public final String filterByGender;

    public static final class Factory {
        public Factory() {
        }

        /**
         * Throws if params, its distance filter or its page is null. The distance string is parsed
         * into filterByDistance and also kept verbatim, and a null noMoreData becomes false.
         * Latitude, longitude, start time and gender filter pass through unchanged, nulls
         * included.
         */
        public final PeopleAtPlacesQueryParams create(SearchParams params) {
            Intrinsics.checkNotNullParameter(params, "params");
            String filterDistance = params.getFilterDistance();
            Intrinsics.checkNotNullExpressionValue(filterDistance, "params.filterDistance");
            LocationScope parseFilterByDistance = parseFilterByDistance(filterDistance);
            int limit = params.getLimit();
            Number page = params.getPage();
            Intrinsics.checkNotNullExpressionValue(page, "params.page");
            int intValue = page.intValue();
            String filterDistance2 = params.getFilterDistance();
            Intrinsics.checkNotNullExpressionValue(filterDistance2, "params.filterDistance");
            Long momentInitialRequest = params.getMomentInitialRequest();
            Double latitude = params.getLatitude();
            Double longitude = params.getLongitude();
            Boolean noMoreData = params.getNoMoreData();
            return new PeopleAtPlacesQueryParams(parseFilterByDistance, limit, intValue, filterDistance2, momentInitialRequest, latitude, longitude, noMoreData == null ? false : noMoreData.booleanValue(), params.getFilterBy());
        }

        /**
         * Matches the string against the toString of GLOBAL, then of NEARBY; anything else,
         * including null, falls back to ALL. For example, NEARBY's own string gives NEARBY, while
         * an unrecognised value gives ALL.
         */
        public final LocationScope parseFilterByDistance(String str) {
            LocationScope locationScope = LocationScope.GLOBAL;
            if (Intrinsics.areEqual(str, locationScope.toString())) {
                return locationScope;
            }
            LocationScope locationScope2 = LocationScope.NEARBY;
            return Intrinsics.areEqual(str, locationScope2.toString()) ? locationScope2 : LocationScope.ALL;
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Reads fields in the order writeToParcel wrote them. Each nullable number is preceded by an
     * int flag, where 0 means null and anything else means a value follows.
     */
    public static final class ParcelCreator implements Creator<PeopleAtPlacesQueryParams> {
        @Override
        public final PeopleAtPlacesQueryParams createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The scope was written with name(), so valueOf restores it; an unknown or missing
            // name throws IllegalArgumentException or NullPointerException.
            LocationScope valueOf = LocationScope.valueOf(parcel.readString());
            int readInt = parcel.readInt();
            int readInt2 = parcel.readInt();
            String readString = parcel.readString();
            Long valueOf2 = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
            Double valueOf3 = parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble());
            Double valueOf4 = parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble());
            // A nonzero int means noMoreData is true.
            return new PeopleAtPlacesQueryParams(valueOf, readInt, readInt2, readString, valueOf2, valueOf3, valueOf4, parcel.readInt() != 0, parcel.readString());
        }

        @Override
        public final PeopleAtPlacesQueryParams[] newArray(int i) {
            return new PeopleAtPlacesQueryParams[i];
        }
    }

    /**
     * Requires a non-null scope and distance string; every other reference argument may be null.
     */
    public PeopleAtPlacesQueryParams(LocationScope locationScope, int i, int i2, String str, Long l, Double d2, Double d3, boolean z, String str2) {
        Intrinsics.checkNotNullParameter(locationScope, "filterByDistance");
        Intrinsics.checkNotNullParameter(str, "filterDistance");
        this.filterByDistance = locationScope;
        this.limit = i;
        this.page = i2;
        this.filterDistance = str;
        this.initialRequestMillis = l;
        this.latitude = d2;
        this.longitude = d3;
        this.noMoreData = z;
        this.filterByGender = str2;
    }

    public final LocationScope getFilterByDistance() {
        return this.filterByDistance;
    }

    public final String getFilterByGender() {
        return this.filterByGender;
    }

    public final String getFilterDistance() {
        return this.filterDistance;
    }

    public final Long getInitialRequestMillis() {
        return this.initialRequestMillis;
    }

    public final Double getLongitude() {
        return this.longitude;
    }

    public final int getLimit() {
        return this.limit;
    }

    public final Double getLatitude() {
        return this.latitude;
    }

    public final boolean getNoMoreData() {
        return this.noMoreData;
    }

    public final int getPage() {
        return this.page;
    }

    /**
     * Applies defaults for parameters five to nine when their bit is set in the mask: 16 sets the
     * start time to 0, 32 sets latitude and 64 sets longitude to null, 128 sets noMoreData to
     * false, and 256 sets the gender filter to ALL's string. For example, a mask of 48 keeps the
     * given gender filter but sets the start time to 0 and latitude to null.
     */
    public PeopleAtPlacesQueryParams(LocationScope locationScope, int i, int i2, String str, Long l, Double d2, Double d3, boolean z, String str2, int i3, DefaultConstructorMarker marker) {
        this(locationScope, i, i2, str, (i3 & 16) != 0 ? Long.valueOf(0L) : l, (i3 & 32) != 0 ? null : d2, (i3 & 64) != 0 ? null : d3, (i3 & 128) != 0 ? false : z, (i3 & 256) != 0 ? LocationScope.ALL.toString() : str2);
    }

    /**
     * Passes mask 256, so the gender filter becomes LocationScope.ALL's string and the other eight
     * values are used as given.
     */
    public PeopleAtPlacesQueryParams(LocationScope locationScope, int i, int i2, String str, Long l, Double d2, Double d3, boolean z) {
        this(locationScope, i, i2, str, l, d2, d3, z, null, 256, null);
    }

    /**
     * Each set bit from 1 to 256 keeps the matching field of the original, in parameter order, and
     * a clear bit takes the argument. For example, a mask of 507 keeps every field except page,
     * which comes from i2.
     */
    public static PeopleAtPlacesQueryParams copy$default(PeopleAtPlacesQueryParams peopleAtPlacesQueryParams, LocationScope locationScope, int i, int i2, String str, Long l, Double d2, Double d3, boolean z, String str2, int i3, Object obj) {
        return peopleAtPlacesQueryParams.copy((i3 & 1) != 0 ? peopleAtPlacesQueryParams.filterByDistance : locationScope, (i3 & 2) != 0 ? peopleAtPlacesQueryParams.limit : i, (i3 & 4) != 0 ? peopleAtPlacesQueryParams.page : i2, (i3 & 8) != 0 ? peopleAtPlacesQueryParams.filterDistance : str, (i3 & 16) != 0 ? peopleAtPlacesQueryParams.initialRequestMillis : l, (i3 & 32) != 0 ? peopleAtPlacesQueryParams.latitude : d2, (i3 & 64) != 0 ? peopleAtPlacesQueryParams.longitude : d3, (i3 & 128) != 0 ? peopleAtPlacesQueryParams.noMoreData : z, (i3 & 256) != 0 ? peopleAtPlacesQueryParams.filterByGender : str2);
    }

    /**
     * Builds a new instance through the main constructor, so the same null checks apply.
     */
    public final PeopleAtPlacesQueryParams copy(LocationScope locationScope, int i, int i2, String str, Long l, Double d2, Double d3, boolean z, String str2) {
        Intrinsics.checkNotNullParameter(locationScope, "filterByDistance");
        Intrinsics.checkNotNullParameter(str, "filterDistance");
        return new PeopleAtPlacesQueryParams(locationScope, i, i2, str, l, d2, d3, z, str2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PeopleAtPlacesQueryParams)) {
            return false;
        }
        PeopleAtPlacesQueryParams peopleAtPlacesQueryParams = (PeopleAtPlacesQueryParams) obj;
        if (this.filterByDistance != peopleAtPlacesQueryParams.filterByDistance) {
            return false;
        }
        if (this.limit != peopleAtPlacesQueryParams.limit) {
            return false;
        }
        if (this.page != peopleAtPlacesQueryParams.page) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filterDistance, peopleAtPlacesQueryParams.filterDistance)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.initialRequestMillis, peopleAtPlacesQueryParams.initialRequestMillis)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.latitude, peopleAtPlacesQueryParams.latitude)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.longitude, peopleAtPlacesQueryParams.longitude)) {
            return false;
        }
        if (this.noMoreData != peopleAtPlacesQueryParams.noMoreData) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filterByGender, peopleAtPlacesQueryParams.filterByGender)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = ((((((this.filterByDistance.hashCode() * 31) + this.limit) * 31) + this.page) * 31) + this.filterDistance.hashCode()) * 31;
        Long l = this.initialRequestMillis;
        int i = 0;
        int hashCode2 = (hashCode + (l == null ? 0 : l.hashCode())) * 31;
        Double d2 = this.latitude;
        int hashCode3 = (hashCode2 + (d2 == null ? 0 : d2.hashCode())) * 31;
        Double d3 = this.longitude;
        if (d3 != null) {
            i = d3.hashCode();
        }
        int i2 = (hashCode3 + i) * 31;
        boolean z = this.noMoreData;
        int i3 = z ? 1 : 0;
        int i6 = (i2 + i3) * 31;
        String str = this.filterByGender;
        return i6 + (str == null ? 0 : str.hashCode());
    }

    @Override
    public String toString() {
        return "PeopleAtPlacesQueryParams(filterByDistance=" + this.filterByDistance + ", limit=" + this.limit + ", page=" + this.page + ", filterDistance=" + this.filterDistance + ", initialRequestMillis=" + this.initialRequestMillis + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ", noMoreData=" + this.noMoreData + ", filterByGender=" + this.filterByGender + ')';
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Written with name() to match valueOf on the read side, whereas parseFilterByDistance
        // works on toString.
        parcel.writeString(this.filterByDistance.name());
        parcel.writeInt(this.limit);
        parcel.writeInt(this.page);
        parcel.writeString(this.filterDistance);
        Long l = this.initialRequestMillis;
        if (l != null) {
            parcel.writeInt(1);
            parcel.writeLong(l.longValue());
        } else {
            parcel.writeInt(0);
        }
        Double d2 = this.latitude;
        if (d2 != null) {
            parcel.writeInt(1);
            parcel.writeDouble(d2.doubleValue());
        } else {
            parcel.writeInt(0);
        }
        Double d3 = this.longitude;
        if (d3 != null) {
            parcel.writeInt(1);
            parcel.writeDouble(d3.doubleValue());
        } else {
            parcel.writeInt(0);
        }
        parcel.writeInt(this.noMoreData ? 1 : 0);
        parcel.writeString(this.filterByGender);
    }
}
