/*
 * Carries the filters, date range, people lists and paging values for a content search, and passes
 * them between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * handle fields in exactly the same order: count, city, place, fiesta and country filters,
 * to-date, from-date, contributors, total records, page, limit, content ids. Null integers travel
 * as -1 and are turned back into null by validatePacerlableInt, while null dates travel as
 * GarveNexApplication.unsetValue. clone builds a fresh object from selected fields and does not
 * use the copy made by the superclass.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.garvenex.v2.GarveNexApplication;

import java.util.List;

public class ContentSearchParams extends QueryParams implements Parcelable, Cloneable {
    /**
     * Marks a missing Integer in a parcel, so a real value of -1 also comes back as null.
     */
    private static final int NO_VALUE = -1;
    public static final Parcelable.Creator<ContentSearchParams> CREATOR = new Parcelable.Creator<ContentSearchParams>() {
        public ContentSearchParams createFromParcel(Parcel parcel) {
            return new ContentSearchParams(parcel);
        }

        public ContentSearchParams[] newArray(int size) {
            return new ContentSearchParams[size];
        }
    };
    @SerializedName("contentOwnerIds")
    private List<String> contributorsId;
    private AlbumFilter filterParamFiesta;
    private Long fromDate;
    private AlbumFilter filterParamCountry;
    private AlbumFilter filterParamCity;
    private Integer maxPreviewContentCount;
    @SerializedName("sharedByIds")
    private List<String> sharedByIds;
    @SerializedName("usersShareTo")
    private List<String> shareWith;
    private Long toDate;
    private AlbumFilter filterParamPlace;
    /** The contents of one album that an export or share request names (ContentDownloader). */
    private List<String> contentIds;


    public ContentSearchParams() {

    }

    /**
     * Reads one int and maps NO_VALUE to null. A written 5 reads back as 5, while a written -1,
     * whether it came from null or a real -1, reads back as null. Callers must call it exactly
     * where the writer wrote one int, or every later read shifts.
     */
    public static Integer validatePacerlableInt(Parcel parcel) {
        Integer val = parcel.readInt();
        if (val.equals(NO_VALUE)) {
            return null;
        } else {
            return val;
        }
    }

    public List<String> getContentIds() {
        return this.contentIds;
    }

    public void setContentIds(List<String> contentIds) {
        this.contentIds = contentIds;
    }

    public List<String> getContributorsId() {
        return this.contributorsId;
    }

    public AlbumFilter getFilterParamCity() {
        return this.filterParamCity;
    }

    public AlbumFilter getFilterParamCountry() {
        return this.filterParamCountry;
    }

    public AlbumFilter getFilterParamFiesta() {
        return this.filterParamFiesta;
    }

    public AlbumFilter getFilterParamPlace() {
        return this.filterParamPlace;
    }

    public Long getFromDate() {
        return this.fromDate;
    }

    public Integer getMaxPreviewContentCount() {
        return this.maxPreviewContentCount;
    }

    public List<String> getShareWith() {
        return this.shareWith;
    }

    public List<String> getSharedByIds() {
        return this.sharedByIds;
    }

    public Long getToDate() {
        return this.toDate;
    }

    public void setContributorsId(List<String> list) {
        this.contributorsId = list;
    }

    public void setFilterParamCity(AlbumFilter cityFilterParam) {
        this.filterParamCity = cityFilterParam;
    }

    public void setFilterParamCountry(AlbumFilter cityFilterParam) {
        this.filterParamCountry = cityFilterParam;
    }

    public void setFilterParamFiesta(AlbumFilter albumFilter) {
        this.filterParamFiesta = albumFilter;
    }

    public void setFilterParamPlace(AlbumFilter albumFilter) {
        this.filterParamPlace = albumFilter;
    }

    public void setFromDate(Long l) {
        this.fromDate = l;
    }

    public void setMaxPreviewContentCount(Integer num) {
        this.maxPreviewContentCount = num;
    }

    public void setShareWith(List<String> list) {
        this.shareWith = list;
    }

    public void setSharedByIds(List<String> list) {
        this.sharedByIds = list;
    }

    public void setToDate(Long l) {
        this.toDate = l;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        int i2;
        // A null count is written as -1, which NO_VALUE matches on the read side.
        if (this.maxPreviewContentCount != null) {
            i2 = this.maxPreviewContentCount;
        } else {
            i2 = -1;
        }
        parcel.writeInt(i2);
        // Each filter may be null; writeParcelable records the null, so readParcelable returns
        // null for that slot.
        parcel.writeParcelable(this.filterParamCity, i);
        parcel.writeParcelable(this.filterParamPlace, i);
        parcel.writeParcelable(this.filterParamFiesta, i);
        parcel.writeParcelable(this.filterParamCountry, i);
        // Null dates are written as GarveNexApplication.unsetValue, and the constructor reads them
        // back through GarveNexUtils.readNullableLong.
        parcel.writeLong(this.toDate == null ? GarveNexApplication.unsetValue : this.toDate.longValue());
        parcel.writeLong(this.fromDate == null ? GarveNexApplication.unsetValue : this.fromDate.longValue());
        parcel.writeStringList(this.contributorsId);
        // Total records and page follow the -1 convention, while limit is written as a plain int.
        parcel.writeInt(getTotalRecords() != null ? getTotalRecords().intValue() : -1);
        parcel.writeInt(getPage() != null ? getPage().intValue() : -1);
        parcel.writeInt(getLimit());
        parcel.writeStringList(this.contentIds);
    }

    public ContentSearchParams(Parcel parcel) {
        // The count uses -1 for null, read back as null.
        this.maxPreviewContentCount = validatePacerlableInt(parcel);
        // Filters are read with AlbumFilter's class loader, in the same city, place, fiesta,
        // country order they were written.
        this.filterParamCity = (AlbumFilter) parcel.readParcelable(AlbumFilter.class.getClassLoader());
        this.filterParamPlace = (AlbumFilter) parcel.readParcelable(AlbumFilter.class.getClassLoader());
        this.filterParamFiesta = (AlbumFilter) parcel.readParcelable(AlbumFilter.class.getClassLoader());
        this.filterParamCountry = (AlbumFilter) parcel.readParcelable(AlbumFilter.class.getClassLoader());
        this.toDate = GarveNexUtils.readNullableLong(parcel);
        this.fromDate = GarveNexUtils.readNullableLong(parcel);
        // createStringArrayList returns null when a null list was written, so null lists stay
        // null.
        this.contributorsId = parcel.createStringArrayList();
        setTotalRecords(validatePacerlableInt(parcel));
        setPage(validatePacerlableInt(parcel));
        setLimit(parcel.readInt());
        this.contentIds = parcel.createStringArrayList();
    }

    /**
     * Returns a new object carrying the count, the four filters, the two people lists, the
     * contributors and the date range. Each filter is replaced by its clone(), but the three lists
     * are the same list objects as in the original, so changing one list's contents changes both.
     * contentIds and the inherited paging values are not set on the copy.
     */
    public ContentSearchParams clone() {
        ContentSearchParams clone=null;
        try {
            // The copy this returns is not used. If the call throws CloneNotSupportedException,
            // the stack trace is printed and the method returns null.
            super.clone();
            clone = new ContentSearchParams();
            clone.setMaxPreviewContentCount(this.maxPreviewContentCount);
            clone.setFilterParamFiesta(this.filterParamFiesta != null ? this.filterParamFiesta.clone() : null);
            clone.setFilterParamCity(this.filterParamCity != null ? this.filterParamCity.clone() : null);
            clone.setFilterParamPlace(this.filterParamPlace != null ? this.filterParamPlace.clone() : null);
            clone.setFilterParamCountry(this.filterParamCountry != null ? this.filterParamCountry.clone() : null);
            clone.setSharedByIds(this.sharedByIds);
            clone.setShareWith(this.shareWith);
            clone.setContributorsId(this.contributorsId);
            clone.setFromDate(this.fromDate);
            clone.setToDate(this.toDate);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return clone;
    }
}
