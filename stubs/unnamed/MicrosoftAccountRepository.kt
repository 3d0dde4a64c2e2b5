package unnamed

import com.garvenex.v2.repositories.RequiresSignInException

/*
 * Stand-in for the app's Microsoft (MSAL) account store, whose MSAL set-up (client id, redirect)
 * is in no file: no account is ever signed in. Signing out leaves nobody signed in, so it
 * succeeds; the signed-in user and account are asked for a sign-in.
 */
object MicrosoftAccountRepository {
    fun signOut(): Boolean = true

    fun getCurrentUser(): NetworkUser = throw RequiresSignInException()

    fun getAccount(): SocialNetworkAccount = throw RequiresSignInException()
}
