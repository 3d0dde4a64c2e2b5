/*
 * Holds the state of a selectable list on top of ContentItem2: options and the selected one,
 * paging, a title, flags, filter and sorted maps, a status and metadata. Ordering uses the
 * inherited itemId, and equality uses sameItemAs. Parceling writes a fixed subset of fields that
 * the Parcel constructor reads back in the same order. The other fields come back with their
 * defaults.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RouteSummary extends ContentItem2 implements Comparable<RouteSummary>, Parcelable {

    /**
     * Lets Android's Parcel machinery rebuild instances through the Parcel constructor and
     * allocate typed arrays.
     */
    public static final Creator<RouteSummary> CREATOR = new Creator<RouteSummary>() {
        @Override
        public RouteSummary createFromParcel(Parcel in) {
            return new RouteSummary(in);
        }

        @Override
        public RouteSummary[] newArray(int size) {
            return new RouteSummary[size];
        }
    };

    public List<Integer> ids;

    public int totalCount;

    public Message2 selected;

    public List<Message2> options;

    public List<Message2> items;

    public int pageIndex;

    public String title10;

    public boolean enabled8;

    public boolean loaded;

    /**
     * Starts at 0 and is not written to the parcel, so it is 0 again after a round trip.
     */
    public int selectedIndex = 0;

    public boolean expanded2;

    public Map<String, Message2> filterMap;

    public Map<String, Message2> sortedOptions;


    public SearchRequest status;

    public SearchResultSection metadata;

    public RouteSummary() {
        super();
    }

    public void setIds(List<Integer> ids) {
        this.ids = ids;
    }

    public void setSortedOptions(Map<String, Message2> sortedOptions) {
        this.sortedOptions = sortedOptions;
    }

    public void setMetadata(SearchResultSection metadata) {
        this.metadata = metadata;
    }

    public void setTitle(String title) {
        this.title10 = title;
    }

    public void setStatus(SearchRequest status) {
        this.status = status;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setExpanded(boolean expanded2) {
        this.expanded2 = expanded2;
    }

    /**
     * Follows the natural order of the inherited itemId; a null itemId on this object throws a
     * NullPointerException.
     */
    @Override
    public int compareTo(RouteSummary sourceSummary) {
        return this.itemId.compareTo(sourceSummary.itemId);
    }


    /**
     * Any RouteSummary is compared through sameItemAs, and every other type, null included, is
     * unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof RouteSummary) {
            RouteSummary summary = (RouteSummary) o;
            return this.sameItemAs(summary);
        }
        return false;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public Message2 getSelected() {
        return selected;
    }

    public List<Message2> getOptions() {
        return options;
    }

    public Map<String, Message2> getFilterMap() {
        return filterMap;
    }

    public List<Message2> getItems() {
        return items;
    }

    public Map<String, Message2> getSortedOptions() {
        return sortedOptions;
    }

    public SearchResultSection getMetadata() {
        return metadata;
    }

    public String getTitle() {
        return title10;
    }

    public SearchRequest getStatus() {
        return status;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public boolean isEnabled() {
        return enabled8;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isExpanded2() {
        return expanded2;
    }

    public void setEnabled(boolean enabled) {
        this.enabled8 = enabled;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setSelected(Message2 selected) {
        this.selected = selected;
    }

    public void setOptions(List<Message2> options) {
        this.options = options;
    }

    /**
     * Writes only options, pageIndex, the inherited priority, type and order, the title, the two
     * flags, metadata and the two maps. ids, totalCount, selected, items, selectedIndex, expanded2
     * and status are not written. The order must match the Parcel constructor read for read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(options);
        dest.writeInt(pageIndex);
        dest.writeInt(priority);
        dest.writeInt(type);
        dest.writeInt(order);
        dest.writeString(title10);
        // Each boolean goes out as one byte: 1 for true and 0 for false.
        dest.writeByte((byte) (enabled8 ? 1 : 0));
        dest.writeByte((byte) (loaded ? 1 : 0));
        dest.writeParcelable(metadata, flags);
        // A null map is written as an empty one, so after a round trip filterMap and sortedOptions
        // are never null.
        dest.writeMap(filterMap == null ? new HashMap<>() : filterMap);
        dest.writeMap(sortedOptions == null ? new HashMap<>() : sortedOptions);
    }

    public void setFilterMap2(Map<String, Message2> filterMap2) {
        this.filterMap = filterMap2;
    }

    public void setItems2(List<Message2> items2) {
        this.items = items2;
    }

    public void setLoaded2(boolean loaded) {
        this.loaded = loaded;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them, so any change to one side must
     * be mirrored on the other.
     */
    public RouteSummary(Parcel in) {
        // The options list is rebuilt element by element through Message2's CREATOR.
        options = in.createTypedArrayList(Message2.CREATOR);
        pageIndex = in.readInt();
        priority = in.readInt();
        type = in.readInt();
        order = in.readInt();
        title10 = in.readString();
        // Any nonzero byte reads back as true.
        enabled8 = in.readByte() != 0;
        loaded = in.readByte() != 0;
        metadata = in.readParcelable(SearchResultSection.class.getClassLoader());
        // The maps are created empty first because readMap fills an existing map; Message2's class
        // loader is used to rebuild the values.
        filterMap = new HashMap<>();
        in.readMap(filterMap, Message2.class.getClassLoader());
        sortedOptions = new HashMap<>();
        in.readMap(sortedOptions, Message2.class.getClassLoader());
    }

}
