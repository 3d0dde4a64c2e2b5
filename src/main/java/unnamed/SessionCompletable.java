/*
 * On subscription, signs out through the chat repository: true clears the session's stored token
 * and completes, false errors with the generic message, and a thrown exception goes to onError. A
 * null observer just receives nothing.
 */
package unnamed;

import com.garvenex.v2.GarveNexApplication;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;

public final class SessionCompletable extends Completable {
  @Override
  public void subscribeActual(CompletableObserver observer) {
    try {
      if (new ChatRepositoryHolder().getRepository().signOut()) {
        Session.INSTANCE.setMicrosoftToken(null);

        if (observer != null) {
          observer.onComplete();
        }
      } else {
        if (observer != null) {
          observer.onError(new Throwable(GarveNexApplication.genericErrorMessage));
        }
      }
    } catch (Exception e) {

      if (observer != null) {

        observer.onError(e);

      }
    }
  }
}
