package com.garvenex.v2.viewmodels

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.Completable
import io.reactivex.Single
import unnamed.DisposingViewModel
import unnamed.EventDetailsVM
import unnamed.EventIdSingle
import unnamed.QrCode
import unnamed.Resource
import unnamed.SyncRepositoryHolder
import unnamed.UseCaseExecutor.executeCompletable
import unnamed.UseCaseExecutor.executeSingle

/**
 * The event details page's model (EventDetailFragment): the user's view of the event (GET
 * v1/places/events/{eventId}/userdetail), loaded when the model is made and on refresh; the user's
 * answers to it (attend, interested, not attending), each reloading the event once the server has
 * taken it; and the user's entry ticket, a QR code of the user's id, the id the organizer's
 * attendee list scans to confirm attendance.
 */
class EventDetailViewModel(private val eventId: String?) : DisposingViewModel() {
    private val _eventDetailsState = MutableLiveData<Resource<EventDetailsVM>>()
    private val _progressState = MutableLiveData<Resource<Unit>>()
    private val _errorState = MutableLiveData<Resource<Unit>>()
    private val _qrCodeState = MutableLiveData<Resource<Bitmap>>()

    val eventDetailsState: LiveData<Resource<EventDetailsVM>>
        get() = _eventDetailsState

    /** Attend and interested: loading, then success (the event changed) or failure. */
    val progressState: LiveData<Resource<Unit>>
        get() = _progressState

    /** Cancel attendance: loading, then success (the event changed) or failure. */
    val errorState: LiveData<Resource<Unit>>
        get() = _errorState

    val qrCodeState: LiveData<Resource<Bitmap>>
        get() = _qrCodeState

    init {
        refresh()
    }

    fun refresh() {
        val id = eventId ?: return
        _eventDetailsState.value = Resource.loading(true)
        addDisposable(
            executeSingle(EventIdSingle(id).map { EventDetailsVM.Companion.create(it) })
                .doOnEvent { _, _ -> _eventDetailsState.value = Resource.loading(false) }
                .subscribe({ _eventDetailsState.value = Resource.success(it) },
                    { _eventDetailsState.value = Resource.failure(it) })
        )
    }

    /** POST v1/places/events/{eventId}/attend (the events repository's hideEvent). */
    fun attend() {
        val id = eventId ?: return
        answer(_progressState, Completable.fromAction { SyncRepositoryHolder().repository.hideEvent(id) })
    }

    /** POST v1/places/events/{eventId}/interested (the events repository's cancelEvent). */
    fun markInterested() {
        val id = eventId ?: return
        answer(_progressState, Completable.fromAction { SyncRepositoryHolder().repository.cancelEvent(id) })
    }

    /** POST v1/places/events/{eventId}/notattend (the events repository's removeEventById). */
    fun cancelAttendance() {
        val id = eventId ?: return
        answer(_errorState, Completable.fromAction { SyncRepositoryHolder().repository.removeEventById(id) })
    }

    fun fetchQrCode(userId: String) {
        _qrCodeState.value = Resource.loading(true)
        addDisposable(
            executeSingle(Single.fromCallable {
                val png = QrCode(userId).render(QR_CODE_SIZE, QR_CODE_SIZE).toByteArray()
                BitmapFactory.decodeByteArray(png, 0, png.size)
            })
                .doOnEvent { _, _ -> _qrCodeState.value = Resource.loading(false) }
                .subscribe({ _qrCodeState.value = Resource.success(it) },
                    { _qrCodeState.value = Resource.failure(it) })
        )
    }

    /** One answer at a time: a tap while one is being sent is ignored. */
    private fun answer(state: MutableLiveData<Resource<Unit>>, request: Completable) {
        if (state.value == Resource.loading<Unit>(true)) {
            return
        }
        state.value = Resource.loading(true)
        addDisposable(
            executeCompletable(request)
                .doFinally { state.value = Resource.loading(false) }
                .subscribe({
                    state.value = Resource.success(Unit)
                    refresh()
                }, { state.value = Resource.failure(it) })
        )
    }

    companion object {
        private const val QR_CODE_SIZE = 512
    }
}
