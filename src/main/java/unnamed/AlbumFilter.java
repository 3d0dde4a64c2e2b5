/*
 * Holds filter state (a grouping type plus lists of ids, names and content types) that can cross
 * Android component boundaries as a Parcel and can be duplicated. writeToParcel and the Parcel
 * constructor move the four fields in one fixed order, and CREATOR rebuilds instances from that
 * stream. clone gives a copy whose lists are new ArrayLists, so edits to one filter's lists don't
 * reach the other.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class AlbumFilter implements Parcelable, Cloneable {

    public final static String FIESTAS = "f";
    public final static String PLACES = "p";
    public final static String CITIES = "ct";
    public final static String COUNTRIES = "ctry";

    private List<String> ids;
    private List<String> names;
    private List<String> contentTypes;
    private String groupingType;

    public AlbumFilter() {
    }

    /**
     * Reads in the same order that writeToParcel writes: grouping type, then ids, names, content
     * types. Changing one order without the other mixes up the fields.
     */
    public AlbumFilter(Parcel in) {
        groupingType = in.readString();
        ids = in.createStringArrayList();
        names = in.createStringArrayList();
        contentTypes = in.createStringArrayList();
    }

    public final static Parcelable.Creator<AlbumFilter> CREATOR = new Parcelable.Creator<AlbumFilter>() {
        @Override
        public AlbumFilter createFromParcel(Parcel in) {
            return new AlbumFilter(in);
        }

        @Override
        public AlbumFilter[] newArray(int size) {
            return new AlbumFilter[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because the contents include no file descriptors.
        return 0;
    }

    /**
     * Getters hand out the stored list itself, and setters keep the caller's list, so changes made
     * through either reference show up in this filter.
     */
    public List<String> getContentTypes() {
        return contentTypes;
    }

    public String getGroupingType() {
        return groupingType;
    }

    public void setContentTypes(List<String> contentTypes) {
        this.contentTypes = contentTypes;
    }

    public void setGroupingType(String groupingType) {
        this.groupingType = groupingType;
    }

    public List<String> getIds() {
        return ids;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }

    public List<String> getNames() {
        return names;
    }

    public void setNames(List<String> names) {
        this.names = names;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(groupingType);
        dest.writeStringList(ids);
        dest.writeStringList(names);
        dest.writeStringList(contentTypes);
    }


    @Override
    public AlbumFilter clone() {
        AlbumFilter albumFilter = null;
        try {
            albumFilter = (AlbumFilter) super.clone();
            albumFilter = new AlbumFilter();
            // Each non-null list is copied into a new ArrayList holding the same strings. A null
            // list stays null in the copy.
            if (ids != null) {
                albumFilter.ids = new ArrayList<>();
                albumFilter.ids.addAll(ids);
            }

            if (names != null) {
                albumFilter.names = new ArrayList<>();
                albumFilter.names.addAll(names);
            }

            if (contentTypes != null) {
                albumFilter.contentTypes = new ArrayList<>();
                albumFilter.contentTypes.addAll(contentTypes);
            }

            albumFilter.groupingType = groupingType;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return albumFilter;
    }

    /**
     * All three lists stay null until they are set.
     */
    public AlbumFilter(String groupingType) {
        this.groupingType = groupingType;
    }
}
