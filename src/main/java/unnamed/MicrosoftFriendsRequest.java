package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.functions.Function0;

/**
 * Bound function reference; the receiver must be a MicrosoftApi or invoke throws
 * ClassCastException.
 */
public final class MicrosoftFriendsRequest extends FunctionReferenceImpl implements Function0<SocialNetworkContactsDTO> {

  @Override
  public final SocialNetworkContactsDTO invoke() {
    return ((MicrosoftApi)this.receiver).requestFriends();
  }

  public MicrosoftFriendsRequest(Object receiver) {
    super(0, receiver, MicrosoftApi.class, "requestFriends", "requestFriends()Lcom/garvenex/v2/dtos/SocialNetworkContactsDTO;", 0);
  }
}
