package unnamed;

import android.content.Context;
import android.content.Intent;

import com.garvenex.android.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;

import kotlin.jvm.functions.Function1;

/**
 * Google Sign-In (play-services-auth): the account picker's intent, and the picked account read
 * from its result as a Google network user with its ID token, which the server checks.
 */
public final class SocialSignInClient {
    private final GoogleSignInClient client;

    public SocialSignInClient(Context context) {
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(context.getString(R.string.default_web_client_id))
                .requestEmail()
                .requestProfile()
                .build();
        this.client = GoogleSignIn.getClient(context, options);
    }

    public Intent getSignInIntent() {
        return client.getSignInIntent();
    }

    /**
     * With showChooser the account is signed out of the client once read, so the next sign-in asks
     * for an account again.
     */
    public void handleSignInResult(boolean showChooser, Intent data, Function1 onSuccess, Function1 onError) {
        GoogleSignInAccount account;
        try {
            account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
        } catch (ApiException e) {
            onError.invoke(e);
            return;
        }
        NetworkUser user = new NetworkUser(SocialSource.GOOGLE);
        user.setNetworkId(account.getId());
        user.setEmail(account.getEmail());
        user.setFullName(account.getDisplayName());
        user.setFirstName(account.getGivenName());
        user.setLastname(account.getFamilyName());
        if (account.getPhotoUrl() != null) {
            user.setPictureUrl(account.getPhotoUrl().toString());
        }
        String token = account.getIdToken() != null ? account.getIdToken() : "";
        if (showChooser) {
            client.signOut();
        }
        onSuccess.invoke(new SocialSignInTokenDTO(user, token));
    }
}
