/*
 * Builds each server call as a Single and hands it to run, which publishes Loading(true),
 * Loading(false) and then Success or Failure on the matching LiveData. A response that is not
 * successful is turned into an HttpException, so it ends as Failure rather than Success.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.Single;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * UpdateJobApplicantNoteActivity's view model: saves a job application's note (a new one, or the
 * existing one when the screen opened with a text) and deletes it. Each state goes Loading(true),
 * Loading(false), then Success with the saved text (save) or the note id (delete), or Failure.
 */
public final class JobApplicantNoteViewModel extends DisposingViewModel {
    private final MutableLiveData<Resource<String>> saveState = new MutableLiveData<>();
    private final MutableLiveData<Resource<String>> deleteState = new MutableLiveData<>();

    public LiveData<Resource<String>> saveState() {
        return saveState;
    }

    public LiveData<Resource<String>> deleteState() {
        return deleteState;
    }

    /**
     * A new service proxy is made on each call from the shared client's Retrofit.
     */
    private static JobAtPlaceService service() {
        return ClientProvider.getClient().getRetrofit().create(JobAtPlaceService.class);
    }

    public void saveNote(String applicationId, String noteId, String notes, boolean isUpdate) {
        // An empty noteId is sent as a null id, which marks the note as new.
        JobApplicationNotesDto dto = new JobApplicationNotesDto(applicationId, noteId.isEmpty() ? null : noteId, notes);
        run(saveState, Single.fromCallable(() -> {
            Response<ApiResponse<JobApplicationNotesDto>> response = (isUpdate
                    ? service().updateNotes(applicationId, dto)
                    : service().saveNotes(applicationId, dto)).execute();
            if (!response.isSuccessful()) {
                throw new HttpException(response);
            }
            JobApplicationNotesDto saved = response.body() != null ? response.body().getEntity() : null;
            // Success carries the server's saved text when the body has an entity with notes;
            // otherwise it carries the text that was sent.
            return saved != null && saved.getNotes() != null ? saved.getNotes() : notes;
        }));
    }

    public void deleteNote(String noteId) {
        run(deleteState, Single.fromCallable(() -> {
            Response<kotlin.Unit> response = service().deleteNotes(noteId).execute();
            if (!response.isSuccessful()) {
                throw new HttpException(response);
            }
            // The delete response has no body to read, so Success carries the deleted note's id.
            return noteId;
        }));
    }

    private void run(MutableLiveData<Resource<String>> state, Single<String> request) {
        state.setValue(Resource.loading(true));
        addDisposable(UseCaseExecutor.execute(request)
                .subscribe(result -> {
                    state.setValue(Resource.loading(false));
                    state.setValue(Resource.success(result));
                }, error -> {
                    state.setValue(Resource.loading(false));
                    state.setValue(Resource.failure(error));
                }));
    }
}
