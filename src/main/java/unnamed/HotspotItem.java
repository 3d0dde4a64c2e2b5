package unnamed;

/**
 * A hotspot of the hotspots list (HotspotAccessActivity, HotspotAdapter, ProductListView): a saved
 * city, its hash, and the localized name of its country, which the list shows before the city's
 * own country name. CityListPresenter builds the same row as its CityItem.
 */
public class HotspotItem {
    private String cityHash;
    private CityEntity city;
    private String countryName;

    public String getCityHash() {
        return cityHash;
    }

    public void setCityHash(String cityHash) {
        this.cityHash = cityHash;
    }

    public CityEntity getCity() {
        return city;
    }

    public void setCity(CityEntity city) {
        this.city = city;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }
}
