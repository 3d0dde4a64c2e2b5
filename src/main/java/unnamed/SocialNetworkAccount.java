package unnamed;

import java.util.List;

/**
 * The account signed in on a social network: its id there and the friends it lists.
 */
public final class SocialNetworkAccount {
    private final String socialNetworkId;
    private final List<NetworkContact> friends;

    public SocialNetworkAccount(String socialNetworkId, List<NetworkContact> friends) {
        this.socialNetworkId = socialNetworkId;
        this.friends = friends;
    }

    public String getSocialNetworkId() {
        return socialNetworkId;
    }

    public List<NetworkContact> getFriends() {
        return friends;
    }
}
