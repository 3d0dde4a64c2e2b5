package unnamed;

/**
 * Deletes a saved city (a hotspot) from the device, with the places stored under its hash.
 */
public final class CityTracker {

    public final String cityHash;

    public CityTracker(String cityHash) {
        this.cityHash = cityHash;
    }

    public void track() {
        UseCaseExecutor.execute(CityLoadTask.places().deleteCity(cityHash), "CityTracker");
    }
}
