/*
 * A Single that, on each subscription, passes the stored social sign-in token to ProfileClient's
 * repository through ensureSignedIn and emits what it returns. Any Throwable is logged and
 * delivered through onError.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

public final class SocialSignInTokenSingle extends Single<SocialSignInTokenDTO> {
   public final SocialSignInTokenDTO token;

   @Override
   public void subscribeActual(SingleObserver<? super SocialSignInTokenDTO> observer) {
      try {
         // The call runs synchronously on whichever thread subscribes.
         observer.onSuccess(new ProfileClient().getRepository().ensureSignedIn(this.token));
      } catch (Throwable e) {
         Logger.error(e.getMessage(), e, null, 4, null);
         observer.onError(e);
      }

   }

   public SocialSignInTokenSingle(SocialSignInTokenDTO socialSignInToken) {
      super();
      this.token = socialSignInToken;
   }
}
