package unnamed

import android.app.Activity
import android.content.Intent
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Links a LinkedIn account to a form (the business-profile representative): opens LinkedIn's
 * sign-in page (LinkedInActivity, request code 827) and, when its result comes back through
 * handleActivityResult, exchanges the code and reads the profile (LinkedInSignInHandler), then
 * hands the LinkedIn user (id, public profile address) to the subscriber on the main thread.
 */
object LinkedInHelper {

    /** The request code the representative screen forwards to its presenter. */
    const val REQUEST_CODE = 827

    private var handler: LinkedInSignInHandler? = null
    private var pending: SingleEmitter<NetworkUser>? = null

    fun getLinkedInProfile(activity: Activity): Single<NetworkUser> = Single.create { emitter ->
        val signIn = LinkedInSignInHandler(SocialRemoteDataSource())
        handler = signIn
        pending = emitter
        activity.startActivityForResult(signIn.createLinkedInIntent(activity), REQUEST_CODE)
    }

    /** Only the result of the page opened above, and only while someone waits for it, is read. */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val emitter = pending
        val signIn = handler
        if (requestCode != REQUEST_CODE || emitter == null || signIn == null) return
        pending = null
        handler = null
        Single.fromCallable { signIn.enrichWithProfile(signIn.exchangeAccessToken(signIn.extractAuthToken(data))).socialLink }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ emitter.onSuccess(it) }, { emitter.tryOnError(it) })
    }
}
