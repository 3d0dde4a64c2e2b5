package unnamed;

/**
 * Sends the app's package name and signing-certificate fingerprint to the Google Maps web APIs
 * (the X-Android-Package and X-Android-Cert headers an Android-restricted key requires).
 */
public class GoogleSignatureInterceptor extends SignatureInterceptor {
    public GoogleSignatureInterceptor(String signature) {
        super(signature);
    }
}
