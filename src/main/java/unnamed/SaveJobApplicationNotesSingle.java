/*
 * A Single that, on each subscription, synchronously sends the held notes through the job service.
 * It signals Unit on success and the error otherwise.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

public final class SaveJobApplicationNotesSingle extends Single<Unit> {

    public final JobApplicationNotesDto jobApplicationNotes;

    public SaveJobApplicationNotesSingle(JobApplicationNotesDto jobApplicationNotesDTO) {
        super();
        Intrinsics.checkNotNullParameter(jobApplicationNotesDTO, "jobApplicationNotesDTO");
        this.jobApplicationNotes = jobApplicationNotesDTO;
    }


    @Override
    public void subscribeActual(SingleObserver<? super Unit> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        try {
            // The job service's notes call (POST .../application/{applicationId}/notes); a null id
            // goes as "", as JobAtPlaceRepository.saveNotes sends it.
            String applicationId = jobApplicationNotes.getApplicationId();
            // execute blocks the subscribing thread, so the scheduler the caller picks decides
            // where the network call runs.
            retrofit2.Response<ApiResponse<JobApplicationNotesDto>> response = ClientProvider.getClient().getRetrofit()
                    .create(JobAtPlaceService.class).saveNotes(applicationId == null ? "" : applicationId, jobApplicationNotes).execute();
            // A non-2xx response becomes an HttpException, which the catch below logs and
            // forwards, so onError receives both transport and HTTP failures.
            if (!response.isSuccessful()) {
                throw new retrofit2.HttpException(response);
            }

            observer.onSuccess(Unit.INSTANCE);
        } catch (Throwable err) {
            Logger.error(err.getMessage(), err, (String)null, 4, (Object)null);
            observer.onError(err);
        }
    }
}
