/*
 * A Single that, on each subscription, synchronously fetches the friends account through a new
 * SyncTask's API and emits a NetworkUser with source GOOGLE, its network id and contacts.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

public final class NetworkProfileSingle extends Single<NetworkUser> {
   @Override
   public void subscribeActual(SingleObserver<? super NetworkUser> observer) {
      try {
         SyncTask task = new SyncTask();
         SocialNetworkAccount socialNetworkAccount = task.getApi().requestFriends();
         NetworkUser networkUser = new NetworkUser(SocialSource.GOOGLE);
         networkUser.setNetworkId(socialNetworkAccount.getSocialNetworkId());
         networkUser.setContacts(socialNetworkAccount.getFriends());
         observer.onSuccess(networkUser);
      } catch (Throwable e) {
         // Any Throwable, including from the API call, is logged and then passed to onError.
         Logger.error(e.getMessage(), e, null, 4, null);
         observer.onError(e);
      }

   }
}
