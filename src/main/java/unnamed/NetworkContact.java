package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A friend listed by a social network account (SocialNetworkAccount.getFriends(),
 * SocialNetworkContactsDTO.friends); NetworkUser carries the list as its contacts. The server finds
 * the people among them by their name, phone numbers and e-mail addresses.
 */
public class NetworkContact {
    public String name;
    public List<String> phones = new ArrayList<>();
    public List<String> emails = new ArrayList<>();
}
