package unnamed

/** The result of a social sign-in: the social network's user and the account it signed in to. */
data class SocialSignInAccountDto(
    val socialLink: NetworkUser,
    val accountDTO: AccountDTO?
)
