package unnamed;

import android.content.Context;

/**
 * The app's package name and signing-certificate fingerprint for the Google Maps web APIs, whose
 * Android-restricted key is checked against them.
 */
public class GoogleSignatureContainer extends SignatureContainer {
    public GoogleSignatureContainer(Context context) {
        super(context);
    }
}
