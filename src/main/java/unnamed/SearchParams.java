package unnamed;

/**
 * Paging parameters of a search around a location: what to filter by, how far (a distance scope
 * such as "global" or "nearby"), and the coordinates.
 */
public class SearchParams extends QueryParams {

    private String filterBy;

    private String filterDistance;

    private Double latitude;

    private Double longitude;

    public String getFilterBy() {
        return filterBy;
    }

    public void setFilterBy(String filterBy) {
        this.filterBy = filterBy;
    }

    public String getFilterDistance() {
        return filterDistance;
    }

    public void setFilterDistance(String filterDistance) {
        this.filterDistance = filterDistance;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
