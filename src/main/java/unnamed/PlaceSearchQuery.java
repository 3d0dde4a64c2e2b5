/*
 * Carries place-search parameters and turns some of them into comma-separated strings.
 * getQueryFormatted combines a name filter from the query text with a city-hash filter, while
 * categories and filters are joined separately and give null when there is nothing to join. It is
 * Parcelable, writing QueryParams state first and then its own fields, which the Parcel
 * constructor must read back in the same order. The offset, distance box, priority content id and
 * friend-relevance flag are not written, so after a parcel round trip they are null or false.
 */
package unnamed;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PlaceSearchQuery extends QueryParams implements Parcelable
{
    /**
     * Prefix for the name filter. Query text that already contains it is left out of
     * getQueryFormatted.
     */
    private static final String PLACE_NAME_FILTER = "placeName:";
    private static final String CITY_HASH_FILTER = "cityHash:";
    public static final String SORT_ASC = "asc";
    public static final String SORT_DESC = "desc";

    public String query;
    private String cityHash;
    public List<String> filters;
    public List<String> categories;
    public Location location;
    private String measure;
    private boolean onlyMedia;
    private String measureBox;
    private Double distanceBox;
    private Location mLocationBox;
    private String mParentPlaceId;
    private boolean mAvailableForPost;
    private Integer mOffset;
    private String mContentSourceType;
    private boolean mWithFriendRelavance;
    private String mPriorityContentId;

    public PlaceSearchQuery()
    {

    }

    public PlaceSearchQuery(Parcel in)
    {
        // The superclass must consume its share of the parcel first, because writeToParcel writes
        // QueryParams data before these fields.
        super(in);

        query = in.readString();
        filters = in.createStringArrayList();
        categories = in.createStringArrayList();
        location = in.readParcelable(Location.class.getClassLoader());
        measure = in.readString();
        measureBox = in.readString();
        // Any non-zero byte means true, matching the 1 or 0 written for the flag.
        onlyMedia = in.readByte() != 0;
        cityHash = in.readString();
        mLocationBox = in.readParcelable(Location.class.getClassLoader());
        mParentPlaceId = in.readString();

        mAvailableForPost = in.readByte() != 0;
        mContentSourceType = in.readString();
    }

    /**
     * Android rebuilds instances through this Creator, which delegates to the Parcel constructor.
     */
    public static final Creator<PlaceSearchQuery> CREATOR = new Creator<PlaceSearchQuery>() {
        @Override
        public PlaceSearchQuery createFromParcel(Parcel in)
        {
            return new PlaceSearchQuery(in);
        }

        @Override
        public PlaceSearchQuery[] newArray(int size)
        {
            return new PlaceSearchQuery[size];
        }
    };

    public void setOffset(Integer offset)
    {
        mOffset = offset;
    }

    public Integer getOffset()
    {
        return mOffset;
    }

    @Override
    public void setQuery(String query)
    {
        this.query = query;
    }

    @Override
    public String getQuery()
    {
        return query;
    }

    public void setOnlyMedia(boolean onlyMedia)
    {
        this.onlyMedia = onlyMedia;
    }

    public boolean isOnlyMedia()
    {
        return onlyMedia;
    }

    /**
     * The list is stored as given, not copied, so later changes the caller makes to it show up in
     * getFormattedCategories.
     */
    public void setCategories(List<String> categories)
    {
        this.categories = categories;
    }

    public List<String> getCategories()
    {
        return this.categories;
    }

    public void setFilters(List<String> filters)
    {
        this.filters = filters;
    }

    public List<String> getFilters()
    {
        return filters;
    }

    public Double getDistanceBox()
    {
        return distanceBox;
    }

    public void setDistanceBox(Double distanceBox)
    {
        this.distanceBox = distanceBox;
    }

    public void setLocation(Location location)
    {
        this.location = location;
    }

    public Location getLocation()
    {
        return location;
    }

    public Location getLocationBox()
    {
        return mLocationBox;
    }

    public void setLocationBox(Location locationBox)
    {
        this.mLocationBox = locationBox;
    }

    public void setMeasure(String measure)
    {
        this.measure = measure;
    }

    public String getMeasure()
    {
        return measure;
    }

    public String getMeasureBox()
    {
        return measureBox;
    }

    public void setMeasureBox(String measureBox)
    {
        this.measureBox = measureBox;
    }

    public void setCityHash(String cityHash)
    {
        this.cityHash = cityHash;
    }

    public String getCityHash()
    {
        return cityHash;
    }

    /**
     * Example: query cafe and cityHash abc give placeName:cafe,cityHash:abc. With neither set, the
     * result is null.
     */
    public String getQueryFormatted()
    {
        return addCityHash(addQueryFilter());
    }

    /**
     * Example: categories [a, b, c] give a,b,c. A null or empty list, or a list holding one empty
     * string, gives null rather than an empty string.
     */
    public String getFormattedCategories()
    {
        String result = "";
        if (categories != null && !categories.isEmpty())
        {
            for (int i = 0; i < categories.size(); i++)
            {
                result += categories.get(i);
                if (i != categories.size() - 1)
                {
                    result += ",";
                }
            }
        }
        return result.isEmpty() ? null : result;
    }

    /**
     * Joins filters the same way as categories: [x, y] gives x,y, and nothing to join gives null.
     */
    public String getFormattedFilters()
    {
        String result = "";
        if (filters != null && !filters.isEmpty())
        {
            for (int i = 0; i < filters.size(); i++)
            {
                result += filters.get(i);
                if (i != filters.size() - 1)
                {
                    result += ",";
                }
            }
        }
        return result.isEmpty() ? null : result;
    }

    private String addQueryFilter()
    {
        // Returns null when the query is null, empty, or already contains placeName:, so such text
        // is dropped from the formatted query.
        return query != null && !query.isEmpty() && !query.contains(PLACE_NAME_FILTER) ? PLACE_NAME_FILTER + query : null;
    }

    /**
     * Appends the city-hash filter after a comma when text has content; otherwise the filter
     * stands alone. Example: null text and cityHash abc give cityHash:abc, and an empty cityHash
     * returns text unchanged.
     */
    private String addCityHash(String text)
    {
        String result = text;
        if (cityHash != null && !cityHash.isEmpty())
        {
            if (result != null && !result.isEmpty())
            {
                result += "," + CITY_HASH_FILTER + cityHash;
            }
            else
            {
                result = CITY_HASH_FILTER + cityHash;
            }
        }
        return result;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The field order below must stay in step with the Parcel constructor, which reads each
        // value back by position.
        super.writeToParcel(dest, flags);

        dest.writeString(query);
        dest.writeStringList(filters);
        dest.writeStringList(categories);
        dest.writeParcelable(location, flags);
        dest.writeString(measure);
        dest.writeString(measureBox);
        // Booleans travel as one byte, 1 or 0.
        dest.writeByte((byte) (onlyMedia ? 1 : 0));
        dest.writeString(cityHash);
        dest.writeParcelable(mLocationBox, flags);
        dest.writeString(mParentPlaceId);

        dest.writeByte((byte) (mAvailableForPost ? 1 : 0));
        dest.writeString(mContentSourceType);
    }

    public boolean isAvailableForPost()
    {
        return mAvailableForPost;
    }

    public void setAvailableForPost(boolean availableForPost)
    {
        mAvailableForPost = availableForPost;
    }

    public void setParentPlaceId(String parentPlaceId)
    {
        mParentPlaceId = parentPlaceId;
    }

    public String getParentPlaceId()
    {
        return mParentPlaceId;
    }

    public void setContentSourceType(String contentSourceType)
    {
        mContentSourceType = contentSourceType;
    }

    public String getContentSourceType()
    {
        return mContentSourceType;
    }

    public void setWithFriendRelavance(boolean withFriendRelavance)
    {
        mWithFriendRelavance = withFriendRelavance;
    }

    public boolean withFriendsRelevance()
    {
        return mWithFriendRelavance;
    }

    @Override
    public void setSortType(String sortType)
    {
        // sortType and sortBy are fields inherited from QueryParams; these overrides only store
        // the value.
        this.sortType = sortType;
    }

    @Override
    public void setSortBy(String sortBy)
    {
        this.sortBy = sortBy;
    }

    public void setPriorityContentId(String priorityContentId)
    {
        mPriorityContentId = priorityContentId;
    }

    public String getPriorityContentId()
    {
        return mPriorityContentId;
    }
}
