/*
 * Kotlin bound function reference that calls requestFriends on its receiver when invoked; the
 * receiver must be a MicrosoftApi or invoke throws ClassCastException.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function0;

public final class MicrosoftFriendsRequest extends FunctionReferenceImpl implements Function0 {

  @Override
  public final SocialNetworkAccount invoke() {
    return ((MicrosoftApi)this.receiver).requestFriends();
  }

  public MicrosoftFriendsRequest(Object receiver) {
    super(0, receiver, MicrosoftApi.class, "requestFriends", "requestFriends()Lunnamed/SocialNetworkAccount;", 0);
  }
}
