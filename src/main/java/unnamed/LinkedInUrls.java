package unnamed;

import android.net.Uri;

import com.garvenex.android.R;

/**
 * LinkedIn's sign-in page, which LinkedInActivity opens: LinkedIn sends the authorization code back
 * to the app's return address. The app's LinkedIn client id and secret are settings
 * (res/values/strings.xml, placeholders).
 */
public final class LinkedInUrls {

    public static final String RETURN_URL = "https://www.app-host.example/linkedin";

    private LinkedInUrls() {
    }

    public static String authorizationUrl() {
        return Uri.parse("https://www.linkedin.com/oauth/v2/authorization").buildUpon()
                .appendQueryParameter("response_type", "code")
                .appendQueryParameter("client_id", ResourceUtils.getString(R.string.linkedin_client_id))
                .appendQueryParameter("redirect_uri", RETURN_URL)
                .appendQueryParameter("scope", "r_liteprofile r_emailaddress")
                .build().toString();
    }
}
