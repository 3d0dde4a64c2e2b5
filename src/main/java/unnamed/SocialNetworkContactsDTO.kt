/*
 * Pairs a social network id with the contacts found on it.
 */
package unnamed

data class SocialNetworkContactsDTO(
    val socialNetworkId: String,
    val friends: List<NetworkContact>
)
