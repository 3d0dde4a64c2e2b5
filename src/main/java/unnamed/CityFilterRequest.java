package unnamed;

/**
 * A page of the places of one city to sync (v1/places/nearby/sync/byCity): page, size, filters,
 * the city's hash and the time of the last sync (null sends none).
 */
public class CityFilterRequest {
    public int limit;
    public Integer page;
    public String formattedFilters;
    public String cityHash;
    public Long lastModification;

    public int getLimit() {
        return limit;
    }

    public Integer getPage() {
        return page;
    }

    public String getFormattedFilters() {
        return formattedFilters;
    }

    public String getCityHash() {
        return cityHash;
    }

    public Long getLastModification() {
        return lastModification;
    }

    public void setLastModification(Long lastModification) {
        this.lastModification = lastModification;
    }
}
