/*
 * Drives a screen for one entity of a BusinessProfile through LiveData streams holding loading,
 * success or failure Resources. With an entity id, construction asks for the device location,
 * whose callback stores the coordinates and then loads the entity; that load fills allowed
 * actions, currency and the line item. Without an id, only the currency for the legal entity's
 * country is fetched. Submit, queue and entity requests each ignore a call while their state holds
 * loading(true), run through UseCaseExecutor, post success or failure and then loading(false).
 * Each subscription is passed to addDisposable.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.location.Location;

import androidx.lifecycle.LiveData;

import com.google.android.gms.common.api.ResolvableApiException;
import com.garvenex.android.R;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class BpViewModel extends DisposingViewModel {
    public final BusinessProfile bpDTO;
    public final String entityId;
    /**
     * Set by the location callback and sent with the entity request; stays 0.0 until a location
     * arrives, and is 0.0 when the callback passes a null location.
     */
    public double latitude;
    public double longitude;
    public final MutableLiveData<Resource<LineItem>> entityState = new MutableLiveData<>();
    public final MutableLiveData<List<ActionType2>> allowedActions = new MutableLiveData<>();
    public final MutableLiveData<Resource<CurrencyDTO>> currencyState = new MutableLiveData<>();
    public final MutableLiveData<Resource<Boolean>> queueActionState = new MutableLiveData<>();
    public final MutableLiveData<Resource<Boolean>> submitState = new MutableLiveData<>();
    /**
     * Holds a location-settings exception for the screen to resolve; clearResolutionRequest resets
     * it to null.
     */
    public final MutableLiveData<ResolvableApiException> resolutionRequest = new MutableLiveData<>();

    public BpViewModel(BusinessProfile bpDTO, String entityId) {
        super();

        this.bpDTO = bpDTO;
        this.entityId = entityId;

        // An id means an existing entity, whose load needs the location first; a new one only
        // needs the country currency.
        if(entityId != null) {
            this.requestLocation();
        } else {
            this.loadCurrencyByCountry();
        }

    }

    public final ActionType2 filterAllowedAction(List<Permission> permissions, ActionType2 action) {
        // Returns the action itself when the permissions satisfy it and null otherwise, so callers
        // test the result for null.
        return !PrivilegeHelper.INSTANCE.hasSatisfiedAction(permissions, action) ? null : action;
    }

    public final void loadCurrencyByCountry() {
        LegalEntityDTO entityDTO = null;
        LegalEntityDTO legalEntity = this.bpDTO.getLegalEntityDTO();
        if(legalEntity != null) {
            entityDTO = legalEntity;
        }
        String countryCode =  entityDTO == null ? null : entityDTO.getCountryCode();

        // With no legal entity or no country code nothing is fetched and currencyState keeps its
        // current value.
        if(countryCode != null) {
            BusinessProfileRepository.INSTANCE.fetchCurrency(countryCode, new BpCallback<CurrencyDTO>() {
                    @Override
                    public void onComplete(CurrencyDTO currency) {
                        // A successful fetch that yields a null currency posts nothing.
                        if(currency != null) {
                            BpViewModel.this.currencyState.setValue(Resource.Companion.success(currency));
                        }
                    }
        
                    @Override
                    public void onError(String message) {
                        // The message is wrapped in a Throwable so it fits Resource.failure.
                        BpViewModel.this.currencyState.setValue(Resource.Companion.failure(new Throwable(message)));
                    }
            });
        }
    }


    public final void requestLocation() {
        (new LocationProvider()).requestLocation(new GeofenceManager.GeofenceListener() {
                @Override
                public void onLocationUnavailable() {
                    // Posts loading(false) and then the failure, so the last value observers see
                    // is the location error.
                    BpViewModel.this.entityState.setValue(Resource.Companion.loading(false));
                    BpViewModel.this.entityState.setValue(Resource.Companion.failure(new Throwable(ResourceUtils.getString(R.string.msg_error_get_location_wizard))));
                }
        
                @Override
                public void onLocationReceived(Location realLocation) {
                    double coordinate = 0.0d;
                    // A null location gives 0.0 for both coordinates, and the entity is still
                    // loaded with them.
                    BpViewModel.this.latitude = realLocation == null ? coordinate : realLocation.getLatitude();
                    if(realLocation != null) {
                        coordinate = realLocation.getLongitude();
                    }
                    BpViewModel.this.longitude = coordinate;
                    BpViewModel.this.loadEntity();
                }
        
                @Override
                public void onResolutionRequired(ResolvableApiException resolvableApiException) {
                    BpViewModel.this.resolutionRequest.setValue(resolvableApiException);
                } 
        });
    }

    public final void clearResolutionRequest() {
        // LiveData hands its latest value to each new observer, so clearing it stops the same
        // exception from being handled again.
        this.resolutionRequest.setValue(null);
    }

    public final LiveData<List<ActionType2>> getAllowedActions() {
        return this.allowedActions;
    }

    public final LiveData<Resource<CurrencyDTO>> getCurrencyState() {
        return this.currencyState;
    }

    public final LiveData<Resource<LineItem>> getEntityState() {
        return this.entityState;
    }

    public final LiveData<Resource<Boolean>> getSubmitState() {
        return submitState;
    }

    public final LiveData<ResolvableApiException> getResolutionRequest() {
        return resolutionRequest;
    }

    public final void updateAllowedActions(List<Permission> permissions) {
        // Null permissions leave allowedActions unchanged.
        if(permissions != null) {
            MutableLiveData<List<ActionType2>> target = this.allowedActions;
            // The order here sets the order of the published list; permissions that satisfy only
            // UPDATE and ADD give [ADD, UPDATE].
            ActionType2[] candidates = new ActionType2[]{ActionType2.ADD, ActionType2.ACTIVATE, ActionType2.DELETE, ActionType2.UPDATE};
            List<ActionType2> candidateList = CollectionsKt.listOf(candidates);
            Collection allowed = new ArrayList();
            Iterator iterator = candidateList.iterator();
            while(true) {
                while(true) {
                    if(!iterator.hasNext()) {
                        ((MutableLiveData) target).setValue((List) allowed);
                        return;
                    }

                    Object next = iterator.next();
                    ActionType2 action = (ActionType2) next;
                    if(this.filterAllowedAction(permissions, action) != null) {
                        allowed.add(next);
                    }
                }
            }
        }
    }

    public final LiveData<Resource<Boolean>> getQueueActionState() {
        return queueActionState;
    }

    public final void reload() {
        // Repeats the whole chain, location first and then the entity load.
        this.requestLocation();
    }

    public final void submitRequest() {
        Object currentState = this.submitState.getValue();
        Resource.Companion companion = Resource.Companion;
        Resource loadingState = companion.loading(true);

        // Resource values are compared with equals against a fresh loading(true), so a submit
        // already running blocks a second one; a null or empty entityId also does nothing.
        if(Intrinsics.areEqual(currentState, loadingState) || (this.entityId == null || this.entityId.length() == 0)) {
            return;
        } else {
            ((MutableLiveData) this.submitState).setValue(companion.loading(true));
            String bpId = this.bpDTO.getId();
            String EntIdValue = this.entityId;
            BpViewModel viewModel = this;

            // In RxJava, doFinally runs after the success or error callback, so loading(false) is
            // the last value posted and the guard above is released for the next submit.
            Disposable disposable = UseCaseExecutor.executeCompletable(new BpLineCompletable(bpId, EntIdValue)).doFinally(() -> finishSubmit(viewModel))
                    .subscribe(() -> onSubmitSuccess(viewModel), error -> onSubmitError(viewModel, error));
            addDisposable(disposable);
        }
    }

    public final void loadEntity() {
        Object currentState = this.entityState.getValue();
        Resource loadingState = Resource.Companion.loading(true);
        if(Intrinsics.areEqual(currentState, loadingState)) {
            return;
        }
        String entityIdValue = this.entityId;
        // reload can run the location path without an entity id; this return keeps such a call
        // from sending a request or setting loading.
        if(entityIdValue == null) {
            return;
        }
        ((MutableLiveData) this.entityState).setValue(Resource.Companion.loading(true));
        BpViewModel viewModel = this;

        // The coordinates are read now, so they come from the most recent location callback.
        Disposable disposable = UseCaseExecutor.execute(new EntityLocationRequest(this.bpDTO.getId(), entityIdValue, this.latitude, this.longitude)).doFinally(() -> finishLoad(viewModel))
                .subscribe(response -> onLoadSuccess(viewModel, response), error -> onLoadError(viewModel, error));
        addDisposable(disposable);
    }

    public final void performQueueAction(QueueDetailsDTO queueDetailsDTO) {
        Object currentState = this.queueActionState.getValue();
        Resource.Companion companion = Resource.Companion;
        Resource loadingState = companion.loading(true);
        if(Intrinsics.areEqual(currentState, loadingState)) {
            return;
        }
        // An existing entity updates its queue details, otherwise they are created.
        if(this.entityId != null && this.entityId.length() != 0) {
            ((MutableLiveData) this.queueActionState).setValue(companion.loading(true));
            BpViewModel viewModel = this;
            // The update is keyed by the queue details' own id; a null queueDetailsDTO throws
            // NullPointerException here.
            UpdateQueueDetailsCompletable updateRequest = new UpdateQueueDetailsCompletable(this.bpDTO.getId(), queueDetailsDTO.getId(), queueDetailsDTO);
            Disposable disposable = UseCaseExecutor.executeCompletable(updateRequest).doFinally(() -> finishQueueAction(viewModel))
                    .subscribe(() -> onQueueActionComplete(viewModel), error -> onQueueActionError(viewModel, error));
            this.addDisposable(disposable);
        } else {
            ((MutableLiveData) this.queueActionState).setValue(companion.loading(true));
            BpViewModel viewModel = this;
            QueueDetailsRequest detailsRequest = new QueueDetailsRequest(this.bpDTO.getId(), queueDetailsDTO);
            // The create path also ends with success(TRUE) or a failure in queueActionState, and
            // then loading(false).
            Disposable disposable = UseCaseExecutor.execute(detailsRequest).doFinally(() -> finishQueueDetailsLoad(viewModel))
                    .subscribe(details -> onQueueDetailsLoaded(viewModel, details), error -> onQueueDetailsError(viewModel, error));
            this.addDisposable(disposable);
        }
    }

    
    /**
     * Callbacks are static and take the view model as an argument; the lambdas above pass the
     * instance they captured.
     */
    public static final void finishQueueAction(BpViewModel viewModel) {
        viewModel.queueActionState.setValue(Resource.Companion.loading(false));
    }

    public static final void onQueueActionComplete(BpViewModel viewModel) {
        viewModel.queueActionState.setValue(Resource.Companion.success(Boolean.TRUE));
    }

    public static final void onQueueActionError(BpViewModel viewModel, Throwable error) {
        MutableLiveData liveData = viewModel.queueActionState;
        liveData.setValue(Resource.Companion.failure(error));
    }

    public static final void finishQueueDetailsLoad(BpViewModel viewModel) {
        viewModel.queueActionState.setValue(Resource.Companion.loading(false));
    }

    public static final void onQueueDetailsLoaded(BpViewModel viewModel, QueueDetailsDTO details) {
        // The returned details are not posted; observers only learn that creation succeeded.
        viewModel.queueActionState.setValue(Resource.Companion.success(Boolean.TRUE));
    }

    public static final void onQueueDetailsError(BpViewModel viewModel, Throwable error) {
        MutableLiveData liveData = viewModel.queueActionState;
        liveData.setValue(Resource.Companion.failure(error));
    }

    
    public static final void finishSubmit(BpViewModel viewModel) {
        viewModel.submitState.setValue(Resource.Companion.loading(false));
    }

    public static final void onSubmitSuccess(BpViewModel viewModel) {
        viewModel.submitState.setValue(Resource.Companion.success(Boolean.TRUE));
    }

    public static final void onSubmitError(BpViewModel viewModel, Throwable error) {
        MutableLiveData liveData = viewModel.submitState;
        liveData.setValue(Resource.Companion.failure(error));
    }

    public static final void finishLoad(BpViewModel viewModel) {
        viewModel.entityState.setValue(Resource.Companion.loading(false));
    }

    public static final void onLoadSuccess(BpViewModel viewModel, ApiResponse<QueueLine> response) {
        // Allowed actions and currency are posted before the line item, so an entityState observer
        // finds both already set.
        viewModel.updateAllowedActions(response.getPermissions());
        QueueLine entity = response.getEntity();

        CurrencyDTO currency = entity.getCurrency();
        if(currency != null) {
            viewModel.currencyState.setValue(Resource.Companion.success(currency));
        }
        // LineMapper turns the QueueLine into the LineItem the screen shows.
        Resource lineResource = Resource.Companion.success(new LineMapper().toLineItem(entity));
        viewModel.entityState.setValue(lineResource);
    }

    public static final void onLoadError(BpViewModel viewModel, Throwable error) {
        MutableLiveData liveData = viewModel.entityState;
        liveData.setValue(Resource.Companion.failure(error));
    }

}
