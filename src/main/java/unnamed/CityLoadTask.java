package unnamed;

import com.garvenex.v2.databases.GarveNexDatabase;

/**
 * Reads the cities saved on the device (the hotspots: the cities whose places the by-city sync
 * stored) off the main thread; the listener gets them, or the error's text, on the main thread.
 */
public final class CityLoadTask {

    public final CityListener listener;

    public CityLoadTask(CityListener listener) {
        this.listener = listener;
    }

    /** The device's place tables over the app's one database (the graph builds the same). */
    static PlaceRepository places() {
        GarveNexDatabase db = new DatabaseHolder().getDatabase();
        return new PlaceRepository(new PlaceDaoImpl(db), new CategoryDaoImpl(db), new NetworkDao2(db),
                new AddressDaoImpl(db), new OpenHourDaoImpl(db), new CityDaoImpl(db));
    }

    public void execute() {
        UseCaseExecutor.execute(places().observeCities())
                .subscribe(listener::onLoaded, error -> listener.onError(error.getMessage()));
    }
}
