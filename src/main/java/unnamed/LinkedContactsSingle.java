/*
 * Rx Single that reports the link state of one social source. On each subscription both functions
 * run synchronously: a false validation yields Connecting, and otherwise the account from function
 * becomes a NetworkUser inside Linked. Errors are split by type: RequiresSignInException goes to
 * onError, and any other exception is emitted as a Failed success value carrying the source and
 * the error.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import com.garvenex.v2.repositories.RequiresSignInException;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

public final class LinkedContactsSingle extends Single<SocialLinkState> {
  public final SocialSource source;
  public final Function0<Boolean> isLinkedValidation;
  public final Function0<SocialNetworkAccount> function;

  public final SocialSource getSource() {
    return this.source;
  }

  @Override
  public void subscribeActual(SingleObserver<? super SocialLinkState> observer) {
    Intrinsics.checkNotNullParameter(observer, "observer");

    try {
      // Validation runs first, so the account function is invoked only when the source reports as
      // linked.
      if (!this.isLinkedValidation.invoke()) {
        observer.onSuccess(new SocialLinkState.Connecting(source));
      } else {
        // Only the account's network id and its friends, stored as contacts, are copied into the
        // NetworkUser.
        SocialNetworkAccount account = this.function.invoke();
        NetworkUser user = new NetworkUser(this.source);
        user.setNetworkId(account.getSocialNetworkId());
        user.setContacts(account.getFriends());
        observer.onSuccess(new SocialLinkState.Linked(user));
      }
    } catch (Exception error) {
      if (error instanceof RequiresSignInException) {
        observer.onError(error);
      } else {
        observer.onSuccess(new SocialLinkState.Failed(this.source, error));
      }
    }

  }

  public LinkedContactsSingle(SocialSource source, Function0<Boolean> isLinkedValidation, Function0<SocialNetworkAccount> function) {
    super();
    // Each constructor argument is checked, so a null source or a null function throws
    // immediately.
    Intrinsics.checkNotNullParameter(source, "source");
    Intrinsics.checkNotNullParameter(isLinkedValidation, "isLinkedValidation");
    Intrinsics.checkNotNullParameter(function, "function");
    this.source = source;
    this.isLinkedValidation = isLinkedValidation;
    this.function = function;
  }
}
