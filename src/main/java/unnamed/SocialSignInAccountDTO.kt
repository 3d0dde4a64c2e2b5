/*
 * Pairs a social network user with an account, which may be null.
 */
package unnamed

data class SocialSignInAccountDTO(
        val socialLink: NetworkUser,
        val account: AccountDTO?
)
