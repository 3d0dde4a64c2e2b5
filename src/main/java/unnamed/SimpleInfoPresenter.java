/*
 * Shows another person's profile info, read only. onStart shows the person passed in. finishForm
 * reloads their public profile on an IO thread and, back on the main thread, stores the fresh
 * person and shows it. show maps a person to ConfirmationData and passes it to two view calls.
 * Because onDestroy nulls the view, every view call checks it first. Of the FormActions methods,
 * only the state getter and setter do anything.
 */
package unnamed;

import android.content.Intent;
import android.text.Editable;

import androidx.fragment.app.FragmentActivity;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The "my info" tab shown for someone else's profile: read only. It shows the person it was given
 * and, on a pull to refresh, their public profile as the server has it now
 * (GET v1/users/user/profile/info/public). Nothing can be edited, so the form's edit callbacks
 * change nothing.
 */
public class SimpleInfoPresenter implements FormView, FormView.FormActions {

    public Person user;
    public BranchView view;
    /**
     * Only stored and handed back through getState and setState; nothing in this class reads it.
     */
    public VisibilitySettings state = new VisibilitySettings();
    /**
     * Holds the reload subscription so that onDestroy can cancel it. clear() leaves the container
     * usable afterwards.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public SimpleInfoPresenter(Person user, BranchView view) {
        this.user = user;
        this.view = view;
    }

    @Override
    public void onStart() {
        show(user);
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        // Clearing disposes an in-flight reload, so its callbacks do not run against a screen that
        // has gone.
        disposables.clear();
        view = null;
    }

    /** Reloads the person's public profile. */
    @Override
    public void finishForm() {
        // Without an id there is nothing to request, so the method returns before any loading
        // state is shown.
        if (user == null || user.getId() == null) {
            return;
        }
        if (view != null) {
            view.showInfoLoading();
        }
        // The blocking execute() runs on Schedulers.io(). The result is observed on the main
        // thread because both callbacks touch the view.
        disposables.add(Single.fromCallable(() -> {
                    Response<ApiResponse<Person>> response = ClientProvider.getClient().getRetrofit()
                            .create(UserApi.class).getPublicProfile(user.getId()).execute();
                    // A non-2xx status, an empty body and a body without an entity are all raised
                    // as HttpException, so they share the single error path below.
                    if (!response.isSuccessful() || response.body() == null || response.body().getEntity() == null) {
                        throw new HttpException(response);
                    }
                    return response.body().getEntity();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(person -> {
                    // Replaces the held person, so a later onStart or refresh works from the fresh
                    // profile.
                    user = person;
                    if (view != null) {
                        view.showDetails();
                    }
                    show(person);
                }, error -> {
                    // On failure, the held person and what is on screen stay unchanged. The view
                    // leaves its loading state and shows the error's message.
                    if (view != null) {
                        view.showDetails();
                        view.showSnackbar(error.getMessage());
                    }
                }));
    }

    /**
     * A null person is skipped. The same mapped data goes to both showConfirmation and
     * showDeleteDialog.
     */
    private void show(Person person) {
        if (view != null && person != null) {
            ConfirmationData data = new ConfirmationMapper().map(person);
            view.showConfirmation(data);
            view.showDeleteDialog(data);
        }
    }

    @Override
    public void hideKeyboard() {
    }

    @Override
    public List<OwnerInfo> getQuestions() {
        // Returns a new empty list on each call, so a caller's changes to it are lost.
        return new ArrayList<>();
    }

    @Override
    public void setQuestions(List<OwnerInfo> industries) {
    }

    @Override
    public void showAttachment(FragmentActivity activity) {
    }

    @Override
    public void showDialog(AutocompleteResult place) {
    }

    @Override
    public void showErrorAt(String tagType, int position) {
    }

    @Override
    public void showInfo(String tagType, String text) {
    }

    @Override
    public void showItem(String tagType, Tag2 tag) {
    }

    @Override
    public void showTitle(String text) {
    }

    @Override
    public void startActivityForResult(Intent data, int requestCode, int resultCode) {
    }

    @Override
    public void onBack() {
    }

    @Override
    public void onDescriptionEdited(Editable editable) {
    }

    @Override
    public void onNameEdited(Editable editable) {
    }

    @Override
    public void onPositionSelected(int fieldId) {
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onSubmit() {
    }

    @Override
    public void onTextChanged(Editable editable) {
    }

    @Override
    public void onTitleEdited(Editable editable) {
    }

    @Override
    public void setCallback(ProfileDraft draft) {
    }

    @Override
    public void setEnabled(boolean enabled) {
    }

    @Override
    public void setLoading(boolean loading) {
    }

    @Override
    public VisibilitySettings getState() {
        return state;
    }

    @Override
    public void setState(VisibilitySettings visibilitySettings) {
        this.state = visibilitySettings;
    }
}
