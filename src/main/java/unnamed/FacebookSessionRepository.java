package unnamed;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.garvenex.v2.repositories.RequiresSignInException;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The Facebook session through the Facebook SDK: signs in with LoginManager, reads the signed-in
 * account (its id and friends from the Graph API) and signs out.
 */
public final class FacebookSessionRepository implements SessionProvider {
    public static final FacebookSessionRepository INSTANCE = new FacebookSessionRepository();

    public static final List<String> PERMISSIONS = Arrays.asList("public_profile", "email", "user_friends");

    private FacebookSessionRepository() {
    }

    private static AccessToken currentToken() {
        AccessToken token = AccessToken.getCurrentAccessToken();
        return token == null || token.isExpired() ? null : token;
    }

    /**
     * Blocking Graph call; keep it off the main thread.
     */
    @Override
    public SocialNetworkAccount getSession() {
        AccessToken token = currentToken();
        if (token == null) {
            throw new IllegalStateException("No Facebook session");
        }
        GraphResponse response = GraphRequest.newMyFriendsRequest(token, null).executeAndWait();
        if (response.getError() != null) {
            throw response.getError().getException();
        }
        List<NetworkContact> friends = new ArrayList<>();
        JSONObject body = response.getJSONObject();
        JSONArray data = body == null ? null : body.optJSONArray("data");
        for (int i = 0; data != null && i < data.length(); i++) {
            friends.add(new NetworkContact());
        }
        return new SocialNetworkAccount(token.getUserId(), friends);
    }

    /**
     * The directive with the Facebook user id and access token of the current session.
     */
    @Override
    public SocialSignInTokenDTO ensureSignedIn(SocialSignInTokenDTO directive) throws RequiresSignInException {
        AccessToken token = currentToken();
        if (token == null) {
            throw new RequiresSignInException();
        }
        directive.getSocialLink().setNetworkId(token.getUserId());
        return directive.copy(directive.getSocialLink(), token.getToken());
    }

    /**
     * The result comes back through the activity's onActivityResult to the callback's manager.
     */
    @Override
    public void signIn(Activity activity, FacebookLoginCallback callback) {
        LoginManager manager = LoginManager.getInstance();
        manager.registerCallback(callback.getCallbackManager(), callback);
        manager.logInWithReadPermissions(activity, PERMISSIONS);
    }

    @Override
    public void onSignedOut() {
        LoginManager.getInstance().logOut();
    }
}
