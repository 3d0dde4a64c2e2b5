/*
 * Implements the LinkedIn steps of social sign-in. It launches LinkedInActivity and reads its auth
 * token from the result intent. It exchanges that token for an access token, then fetches the
 * profile and primary email. The profile and email calls authenticate with
 * Session.INSTANCE.linkedInToken, not the token held in the DTO, so the session token must be set
 * before they run.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import com.garvenex.v2.dtos.NetworkException
import com.garvenex.v2.repositories.RequiresSignInException
import com.garvenex.v2.ui.activities.LinkedInActivity
import java.io.IOException

class LinkedInSignInHandler(private val remoteDataSource: SocialRemoteDataSource): SocialSignInHandler {
    override fun createLinkedInIntent(activity: Activity): Intent {
        return Intent(activity, LinkedInActivity::class.java).apply {
            // CLEAR_TOP brings an existing LinkedInActivity to the front instead of stacking a
            // second one.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    @Throws(RequiresSignInException::class)
    override fun extractAuthToken(intent: Intent?): SocialSignInTokenDTO {
        // A null intent or a missing "auth_token" extra both mean sign-in must restart.
        val authToken = intent?.getStringExtra("auth_token") ?: throw RequiresSignInException()
        return SocialSignInTokenDTO(NetworkUser(SocialSource.LINKEDIN), authToken)
    }

    @Throws(NetworkException::class, IOException::class)
    override fun enrichWithProfile(socialSignInToken: SocialSignInTokenDTO): SocialSignInTokenDTO {
        val response = remoteDataSource.fetchProfile(authorizationHeader()).run {
            copy(publicProfileUrl = "https://www.linkedin.com/in/$vanityName")
        }

        // copy is shallow, so the same socialLink object is mutated and shared with the caller's
        // DTO.
        return socialSignInToken.copy(
                socialLink = with(socialSignInToken.socialLink) {
                    networkId = response.id
                    firstName = response.firstName
                    lastname = response.lastName
                    pictureUrl = response.resolveProfilePictureUrl()
                    linkedInResponse = response
                    this
                }
        )
    }

    @Throws(NetworkException::class, IOException::class)
    override fun exchangeAccessToken(socialSignInToken: SocialSignInTokenDTO): SocialSignInTokenDTO {
        return socialSignInToken.copy(
                token = with(remoteDataSource.exchangeToken(socialSignInToken.token)) {
                    accessToken
                }
        )
    }

    @Throws(NetworkException::class, IOException::class)
    override fun fetchPrimaryEmail(): String {
        // Takes only the first element, returning "" when the list is empty or it has no email.
        return with(remoteDataSource.fetchEmails(authorizationHeader()).elements.firstOrNull()?.linkedInEmail) {
            this?.emailAddress.orEmpty()
        }
    }

    private fun authorizationHeader(): String {
        return "Bearer ${Session.INSTANCE.linkedInToken}"
    }
}
