/*
 * Loads the current user or another user's public profile through the client's user repository.
 * Each request carries success code 9208 and error code 9209. Every response is posted to the
 * event bus. A 9208 response is then reported and handed to the listener, and a 9209 message goes
 * to its error callback.
 */
package unnamed;

import android.annotation.SuppressLint;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class GetUserController extends
        BasePresenter
{
    public final AppComponent useCase = ClientProvider.getClient();
    public Listener listener;

    private void handleResult(BaseResponse result) throws Exception
    {
        // The post happens for every code, so responses with other codes reach only the bus.
        EventBusHolder.getInstance().post(result);
        switch (result.getCode())
        {
            case 9208:
                notifySuccess((ItemDetails) result);
                break;
            case 9209:
                notifyError(result.getMessage());
                break;
        }
    }

    public void fetchUser()
    {
        this.subscribeTo(useCase.getUserRepository().getCurrentUser(new EventCodeResult(9208, 9209)));
    }

    public void fetchUserById(Person user)
    {
        // A null user or id starts no request and gives the listener no callback.
        if (user != null && user.getId() != null)
        {
            subscribeTo(useCase.getUserRepository().getPublicProfile(user.getId(), new EventCodeResult(9208, 9209)));
        }
    }

    public final void notifyError(String message)
    {
        if (listener != null)
        {
            listener.onError(message);
        }
    }

    public void handleError(Throwable t)
    {
        if (t != null)
        {
            t.printStackTrace();
            GarveNexUtils.logError("GetUserUseCase", t.getMessage());
            notifyError(t.getMessage());
        }
    }

    public final void notifySuccess(ItemDetails event)
    {
        reportResult(event);
        if (listener != null)
        {
            listener.onUserLoaded(event.getOwner());
        }
    }

    public void setListener(Listener listener)
    {
        this.listener = listener;
    }

    public interface Listener
    {
        void onUserLoaded(Person person);

        void onError(String message);
    }

    @SuppressLint("CheckResult")
    public final void subscribeTo(Observable<? extends
            BaseResponse> observable)
    {
        // Both subscription and observation use the io scheduler, so listener callbacks run on a
        // background thread, not the main thread.
        addDisposable(observable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io()).doFinally(this::dispose)
                .subscribe(this::handleResult,
                        this::handleError));
    }
}
