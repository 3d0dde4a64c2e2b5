package unnamed;

/**
 * A friend listed by a social network account (SocialNetworkAccount.getFriends(),
 * SocialNetworkContactsDTO.friends); NetworkUser carries the list as its contacts.
 */
public class NetworkContact {
}
