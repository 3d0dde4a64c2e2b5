package unnamed

import android.app.Activity
import android.content.Intent

/**
 * A sign-in with a social network through its web sign-in page: the page's intent, the code it
 * returns, the access token for it, and the member's profile and e-mail.
 */
interface SocialSignInHandler {
    fun createLinkedInIntent(activity: Activity): Intent

    fun extractAuthToken(intent: Intent?): SocialSignInTokenDTO

    fun enrichWithProfile(socialSignInToken: SocialSignInTokenDTO): SocialSignInTokenDTO

    fun exchangeAccessToken(socialSignInToken: SocialSignInTokenDTO): SocialSignInTokenDTO

    fun fetchPrimaryEmail(): String
}
