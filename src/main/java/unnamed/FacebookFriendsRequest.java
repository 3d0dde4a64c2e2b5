package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function0;

/**
 * Bound function reference; the receiver must be a SessionProvider (the Facebook session) or invoke throws
 * ClassCastException.
 */
public final class FacebookFriendsRequest extends FunctionReferenceImpl implements Function0 {

  @Override
  public final SocialNetworkAccount invoke() {
    return ((SessionProvider)this.receiver).getSession();
  }

  public FacebookFriendsRequest(Object receiver) {
    super(0, receiver, SessionProvider.class, "getSession", "getSession()Lunnamed/SocialNetworkAccount;", 0);
  }
}
