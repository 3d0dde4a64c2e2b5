package unnamed

import com.garvenex.v2.repositories.RequiresSignInException

/*
 * Stand-in for the Google contacts read (the Google People API, which no registry here serves):
 * no account is ever signed in to it, so reading the friends always asks for a sign-in.
 */
class GoogleApi {
    fun requestFriends(): SocialNetworkAccount = throw RequiresSignInException()
}
