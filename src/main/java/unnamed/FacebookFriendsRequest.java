package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function0;

/**
 * Bound function reference; the receiver must be a FacebookApi or invoke throws
 * ClassCastException.
 */
public final class FacebookFriendsRequest extends FunctionReferenceImpl implements Function0<SocialNetworkContactsDTO> {

  @Override
  public final SocialNetworkContactsDTO invoke() {
    return ((FacebookApi)this.receiver).requestFriends();
  }

  public FacebookFriendsRequest(Object receiver) {
    super(0, receiver, FacebookApi.class, "requestFriends", "requestFriends()Lcom/garvenex/v2/dtos/SocialNetworkContactsDTO;", 0);
  }
}
