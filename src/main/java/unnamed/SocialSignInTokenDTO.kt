/*
 * Pairs a social-network user link with its sign-in token.
 */
package unnamed

data class SocialSignInTokenDTO(
        val socialLink: NetworkUser,
        val token: String

)
