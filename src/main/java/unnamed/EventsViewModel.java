/*
 * Holds paged event lists for a screen, either nearby events or, when placeId is set, events for
 * one place. refresh rebuilds the query params from the server-adjusted time, the location and the
 * session distance unit, then loads. Each load sets its target LiveData to loading(true), runs a
 * use-case Single, and stores the response's next page and noMoreData in the params. It then
 * publishes the mapped items and finally sets loading(false). The loading(true) value in the
 * target LiveData also serves as the guard against overlapping loads. updateLocation separately
 * turns a geo point DTO into a Location and a geo: Uri.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.location.Location;
import android.net.Uri;

import androidx.lifecycle.LiveData;

import com.garvenex.v2.misc.Constants;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

public final class EventsViewModel extends DisposingViewModel {
    public final String placeId;
    public final Location location;
    /**
     * Replaced by a new copy on each updateQueryParams; after that, its page and noMoreData are
     * changed in place by onEventsLoaded.
     */
    public EventsParams eventsQueryParams = new EventsParams();
    /**
     * Set only by updateQueryParams when placeId is non-null; the place paths throw an
     * uninitialized-property exception if it is still null.
     */
    public PlaceEventsParams eventsPlaceQueryParams;
    /**
     * Each value pairs the items of one page with that response's noMoreData flag.
     */
    public final MutableLiveData<Resource<Pair<List<EventsListItem>, Boolean>>> eventsLiveData;
    public final MutableLiveData<Resource<Pair<List<EventsListItem>, Boolean>>> placeEventsLiveData;
    public final MutableLiveData<String> titleLiveData;
    public final MutableLiveData<Pair<Location, Uri>> locationUriLiveData;

    public EventsViewModel(String placeId, Location location) {
        super();
        Intrinsics.checkNotNullParameter(location, "location");
        this.placeId = placeId;
        this.location = location;
        this.eventsLiveData = new MutableLiveData();
        this.placeEventsLiveData = new MutableLiveData();
        this.titleLiveData = new MutableLiveData();
        this.locationUriLiveData = new MutableLiveData();
    }

    public final LiveData<Resource<Pair<List<EventsListItem>, Boolean>>> getEventsLiveData() {
        return this.eventsLiveData;
    }

    public final LiveData<Resource<Pair<List<EventsListItem>, Boolean>>> getPlaceEventsLiveData() {
        return this.placeEventsLiveData;
    }

    public final LiveData<Pair<Location, Uri>> getLocationUriLiveData() {
        return this.locationUriLiveData;
    }

    public final void updateLocation(GeoPointDto locationDTO) {
        // A null DTO is ignored, leaving locationUriLiveData unchanged.
        if (locationDTO != null) {
            // Creates a new Location and leaves the constructor's location field unchanged.
            Location gpsLocation = new Location("gps");
            Number latitude = locationDTO.getLatitude();
            Intrinsics.checkNotNullExpressionValue(latitude, "locationDTO.latitude");
            gpsLocation.setLatitude(latitude.doubleValue());
            Number longitude = locationDTO.getLongitude();
            Intrinsics.checkNotNullExpressionValue(longitude, "locationDTO.longitude");
            gpsLocation.setLongitude(longitude.doubleValue());
            kotlin.jvm.internal.StringCompanionObject formatter = kotlin.jvm.internal.StringCompanionObject.INSTANCE;
            Locale locale = LocaleProvider.getLocale();
            // %s formats each Double with toString, so locale does not change the digits; latitude
            // 1.5 and longitude 2.0 give text starting geo:1.5,2.0?q=1.5,2.0.
            String format = String.format(locale, "geo:%s,%s?q=%s,%s(%s)", Arrays.copyOf(new Object[]{Double.valueOf(gpsLocation.getLatitude()), Double.valueOf(gpsLocation.getLongitude()), Double.valueOf(gpsLocation.getLatitude()), Double.valueOf(gpsLocation.getLongitude()), ""}, 5));
            Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
            Uri uri = Uri.parse(format);
            this.locationUriLiveData.setValue(new Pair(gpsLocation, uri));
        }
    }

    public final void refresh() {
        // The params are rebuilt before loading, so the fetch guard and the request both use the
        // new params object.
        updateQueryParams();
        loadEvents();
    }

    public final void fetchEvents(MutableLiveData<Resource<Pair<List<EventsListItem>, Boolean>>> mutableLiveData) {
        // Skips when the LiveData already holds a value equal to loading(true), or when the last
        // response reported no more data.
        if (!Intrinsics.areEqual(mutableLiveData.getValue(), Resource.Companion.loading(true)) && !this.eventsQueryParams.getNoMoreData()) {
            mutableLiveData.setValue(Resource.Companion.loading(true));
            EventsViewModel viewModel = this;
            // doFinally runs after the success or error callback, so observers see the result
            // first and then loading(false), which stays the held value.
            Disposable disposable = UseCaseExecutor.applySingleSchedulers(new SendEventsSingle(this.eventsQueryParams), null, null, 3, null)
                    .doFinally(() -> onEventsFinally(mutableLiveData))
                    .subscribe(response -> onEventsLoaded(viewModel, mutableLiveData, response), error -> onEventsError(mutableLiveData, error));
            Intrinsics.checkNotNullExpressionValue(disposable, "it");
            // The subscription is registered through addDisposable with the view model's other
            // subscriptions.
            addDisposable(disposable);
        }
    }

    public final void fetchPlaceEvents(MutableLiveData<Resource<Pair<List<EventsListItem>, Boolean>>> mutableLiveData) {
        // Only the loading check comes first; the params null check follows, so a call made before
        // updateQueryParams has set them throws.
        if (!Intrinsics.areEqual(mutableLiveData.getValue(), Resource.Companion.loading(true))) {
            if (this.eventsPlaceQueryParams == null) {
                Intrinsics.throwUninitializedPropertyAccessException("eventsPlaceQueryParams");
            }
            PlaceEventsParams eventsPlaceQueryParams = this.eventsPlaceQueryParams;

            if (!eventsPlaceQueryParams.getNoMoreData()) {
                mutableLiveData.setValue(Resource.Companion.loading(true));
                if (this.eventsPlaceQueryParams == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("eventsPlaceQueryParams");
                }
                EventsViewModel viewModel = this;
                Disposable disposable = UseCaseExecutor.applySingleSchedulers(new EventLoadSingle(this.eventsPlaceQueryParams), null, null, 3, null)
                        .doFinally(() -> onPlaceEventsFinally(mutableLiveData))
                        .subscribe(response -> onPlaceEventsLoaded(viewModel, mutableLiveData, response), error -> onPlaceEventsError(mutableLiveData, error));
                Intrinsics.checkNotNullExpressionValue(disposable, "it");
                addDisposable(disposable);
            }
        }
    }

    public final void loadEvents() {
        // Both load methods choose the request by placeId, not by target, and share one params
        // object, so loading into either LiveData moves the other's page forward too.
        if (this.placeId == null) {
            fetchEvents(this.eventsLiveData);
        } else {
            fetchPlaceEvents(this.eventsLiveData);
        }
    }

    public final void loadPlaceEvents() {
        if (this.placeId == null) {
            fetchEvents(this.placeEventsLiveData);
        } else {
            fetchPlaceEvents(this.placeEventsLiveData);
        }
    }

    public final void updateQueryParams() {
        EventsParams eventsParams = this.eventsQueryParams;

        Number matchServerTime = Constants.MATCH_SERVER_TIME;
        Intrinsics.checkNotNullExpressionValue(matchServerTime, "MATCH_SERVER_TIME");
        // The local clock is shifted by Constants.MATCH_SERVER_TIME before it is sent.
        long timestamp = System.currentTimeMillis() + matchServerTime.longValue();

        double latitude = this.location.getLatitude();

        double longitude = this.location.getLongitude();

        String distanceUnit = SessionManager.getInstance().getDistanceUnit();
        Intrinsics.checkNotNullExpressionValue(distanceUnit, "distanceUnit");
        // The params object is replaced, not changed, so the page and noMoreData values set by
        // earlier responses are dropped.
        this.eventsQueryParams = eventsParams.copy(timestamp, 20, 1, false, latitude, longitude, distanceUnit);
        String placeIdCopy = this.placeId;
        if (placeIdCopy != null) {
            // The clock is read a second time, so this timestamp can differ slightly from the one
            // given to eventsQueryParams.
            long placeTimestamp = System.currentTimeMillis() + matchServerTime.longValue();

            double placeLatitude = this.location.getLatitude();

            double placeLongitude = this.location.getLongitude();
            String placeDistanceUnit = SessionManager.getInstance().getDistanceUnit();
            Intrinsics.checkNotNullExpressionValue(placeDistanceUnit, "getInstance().distanceUnit");
            // When placeId is null this field is left as it was.
            this.eventsPlaceQueryParams = new PlaceEventsParams(placeIdCopy, 1, 20, placeLatitude, placeLongitude, placeDistanceUnit, placeTimestamp, false);
        }
    }

    /**
     * The static callbacks get the view model and target LiveData as arguments, captured by the
     * lambdas in the fetch methods.
     */
    public static final void onEventsFinally(MutableLiveData mutableLiveData) {
        Intrinsics.checkNotNullParameter(mutableLiveData, "$eventsLiveData");
        mutableLiveData.setValue(Resource.Companion.loading(false));
    }

    public static final void onEventsError(MutableLiveData mutableLiveData, Throwable it) {
        Intrinsics.checkNotNullParameter(mutableLiveData, "$eventsLiveData");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        mutableLiveData.setValue(Resource.Companion.failure(it));
    }

    /**
     * Stores the next page and the flag before publishing, so the next fetch continues from where
     * this response ended.
     */
    public static final void onEventsLoaded(EventsViewModel viewModel, MutableLiveData mutableLiveData, EventsResponse it) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(mutableLiveData, "$eventsLiveData");
        viewModel.eventsQueryParams.setPage(it.getNextPage());
        viewModel.eventsQueryParams.setNoMoreData(it.getNoMoreData());

        Iterable events = EventVM.Companion.fromDtos(it.getEvents());
        // The list is presized from the mapped events, or to 10 when they are not a Collection.
        Collection items = new ArrayList(CollectionsKt.collectionSizeOrDefault(events, 10));

        for (EventVM event : (Iterable<EventVM>) events) {
            items.add(new EventsItemViewModel(event));
        }
        // Publishes only this page's items; earlier pages are not kept, so any merging is left to
        // the observer.
        mutableLiveData.setValue(Resource.Companion.success(new Pair(items, it.getNoMoreData())));
    }

    public static final void onPlaceEventsFinally(MutableLiveData mutableLiveData) {
        Intrinsics.checkNotNullParameter(mutableLiveData, "$eventsLiveData");
        mutableLiveData.setValue(Resource.Companion.loading(false));
    }

    public static final void onPlaceEventsError(MutableLiveData mutableLiveData, Throwable it) {
        Intrinsics.checkNotNullParameter(mutableLiveData, "$eventsLiveData");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        mutableLiveData.setValue(Resource.Companion.failure(it));
    }

    public static final void onPlaceEventsLoaded(EventsViewModel viewModel, MutableLiveData mutableLiveData, EventsResponse it) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(mutableLiveData, "$eventsLiveData");
        // The place params are read again here and throw if they became null before the response
        // arrived.
        PlaceEventsParams params = viewModel.eventsPlaceQueryParams;
        if (params == null) {
            Intrinsics.throwUninitializedPropertyAccessException("eventsPlaceQueryParams");

            params = null;
        }
        params.setPage(it.getNextPage());

        params = viewModel.eventsPlaceQueryParams;
        if (params == null) {
            Intrinsics.throwUninitializedPropertyAccessException("eventsPlaceQueryParams");

            params = null;
        }
        params.setNoMoreData(it.getNoMoreData());

        Iterable events = EventVM.Companion.fromDtos(it.getEvents());
        Collection items = new ArrayList(CollectionsKt.collectionSizeOrDefault(events, 10));

        for (EventVM event : (Iterable<EventVM>) events) {
            items.add(new EventsItemViewModel(event));
        }
        // Publishes only this response's items, paired with its noMoreData flag.
        mutableLiveData.setValue(Resource.Companion.success(new Pair(items, it.getNoMoreData())));
    }
}
