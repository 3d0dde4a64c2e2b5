/*
 * Saves job application notes with a blocking Retrofit call when subscribed and emits the entity
 * from the response body. Every failure, including an unsuccessful HTTP status, is logged and sent
 * to onError. Results are dropped once the observer has disposed.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.NonNull;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

public final class JobApplicationNotesSingle extends Single<JobApplicationNotesDto> {
 
   public final JobApplicationNotesDto jobApplicationNotes;

  public JobApplicationNotesSingle(@NonNull JobApplicationNotesDto jobApplicationNotesDTO) {
    super();
    Intrinsics.checkNotNullParameter(jobApplicationNotesDTO,"jobApplicationNotesDTO");
    this.jobApplicationNotes = jobApplicationNotesDTO;
  }

  @Override
  public void subscribeActual(@NonNull SingleObserver<? super JobApplicationNotesDto> observer) {
    Intrinsics.checkNotNullParameter(observer,"observer");
    // Kept so the result can be withheld if the observer disposes during the blocking call;
    // disposing doesn't cancel the call itself.
    Disposable disposable = Disposables.empty();
    observer.onSubscribe(disposable);
    JobApplicationNotesDto entity;
    try {
      // A new client is created per subscription, so every subscribe sends the save again.
      // The job service's notes call (JobAtPlaceService.saveNotes, as SaveJobApplicationNotesSingle
      // makes it); a null id goes as "", as JobAtPlaceRepository.saveNotes sends it.
      String applicationId = jobApplicationNotes.getApplicationId();
      retrofit2.Response<ApiResponse<JobApplicationNotesDto>> response = ClientProvider.getClient().getRetrofit()
          .create(JobAtPlaceService.class).saveNotes(applicationId == null ? "" : applicationId, jobApplicationNotes).execute();
      // A status outside 200–299 or an empty body becomes an HttpException, so it takes the same
      // log-and-onError path as network errors.
      if (!response.isSuccessful() || response.body() == null) {
        throw new retrofit2.HttpException(response);
      }
      entity = response.body().getEntity();
    }catch (Throwable e) {
      String message = e.getMessage();
      unnamed.Logger.logError(message,  e, null, 4, null);
      if (!disposable.isDisposed()) {
        observer.onError(e);
      }
      return;
    } 
    // Outside the try, so an exception from onSuccess is not reported as onError.
    if (!disposable.isDisposed()) {
      observer.onSuccess(entity);
    }
  }
}
