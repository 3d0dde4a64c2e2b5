package unnamed

import com.garvenex.android.R
import com.garvenex.v2.GarveNexApplication
import com.stripe.android.Stripe

/**
 * Builds the Stripe client with the app's publishable key (string stripe_publishable_key).
 */
class StripeOptionsProvider {

    fun createStripe(): Stripe {
        val context = GarveNexApplication.getInstance()
        return Stripe(context, context.getString(R.string.stripe_publishable_key))
    }

    fun getStripeProvider(): Stripe = createStripe()
}
