/*
 * Each subscription runs a SyncTask on the subscribing thread, then signals completion, or logs
 * any Throwable and forwards it to the observer as an error.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;

public final class RunTaskCompletable extends Completable
{
    @Override
    public void subscribeActual(CompletableObserver observer)
    {
        try
        {
            new SyncTask().create().execute();

            if (observer != null)
            {
                observer.onComplete();
            }
        }
        catch (Throwable e)
        {
            Logger.error(e.getMessage(), e, null, 4, null);

            if (observer != null)
            {
                observer.onError(e);
            }
        }
    }
}
