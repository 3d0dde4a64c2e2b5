/*
 * Kotlin bound function reference that calls requestFriends on its receiver when invoked; the
 * receiver must be a GoogleApi or invoke throws ClassCastException.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function0;

public final class GoogleFriendsRequest extends FunctionReferenceImpl implements Function0 {

  @Override
  public final SocialNetworkAccount invoke() {
    return ((GoogleApi)this.receiver).requestFriends();
  }

  public GoogleFriendsRequest(Object receiver) {
    super(0, receiver, GoogleApi.class, "requestFriends", "requestFriends()Lunnamed/SocialNetworkAccount;", 0);
  }
}
