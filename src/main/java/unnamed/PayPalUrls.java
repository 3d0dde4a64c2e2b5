package unnamed;

import android.net.Uri;

import com.garvenex.android.R;

/**
 * The "Log in with PayPal" address that PayPalActivity opens to connect a PayPal payout account:
 * PayPal sends the authorization code back to the app's return address, where PayPalActivity picks
 * it up. The app's PayPal client id is a setting (res/values/strings.xml, a placeholder).
 */
public final class PayPalUrls {

    public static final String RETURN_URL = "https://www.app-host.example/";

    private PayPalUrls() {
    }

    public static String authorizationUrl() {
        return Uri.parse("https://www.paypal.com/connect").buildUpon()
                .appendQueryParameter("flowEntry", "static")
                .appendQueryParameter("client_id", ResourceUtils.getString(R.string.paypal_client_id))
                .appendQueryParameter("response_type", "code")
                .appendQueryParameter("scope", "openid email")
                .appendQueryParameter("redirect_uri", RETURN_URL)
                .build().toString();
    }
}
