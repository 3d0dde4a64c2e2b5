package unnamed

import com.garvenex.v2.repositories.RequiresSignInException

/*
 * Stand-in for the Microsoft contacts read (Microsoft Graph through an MSAL account; the app's
 * MSAL set-up is in no file): no account is ever signed in, so reading the friends always asks
 * for a sign-in.
 */
class MicrosoftApi {
    fun requestFriends(): SocialNetworkAccount = throw RequiresSignInException()
}
