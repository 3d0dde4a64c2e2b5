/*
 * Captures, once at construction, the app's package name and a hex SHA-1 of its first signing
 * certificate. certificateSha1 asks PackageManager for the signer data through the API that the
 * running Android version offers. It hashes the first signer's encoded bytes and hex-encodes the
 * digest. Any lookup failure gives an empty string rather than an exception.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The package name and the SHA-1 fingerprint (upper-case hex) of the certificate the app is signed
 * with, which SignatureInterceptor sends with each request to the app's server.
 */
public class SignatureContainer {
    public final String packageName;
    public final String signature;

    public SignatureContainer(Context context) {
        this.packageName = context.getPackageName();
        this.signature = certificateSha1(context);
    }

    public String getPackageName() {
        return packageName;
    }

    public String getSignature() {
        return signature;
    }

    @SuppressLint("PackageManagerGetSignatures")
    public static String certificateSha1(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            Signature[] signatures;
            // From Android P the signers come from signingInfo through GET_SIGNING_CERTIFICATES;
            // below that, the older GET_SIGNATURES field is read.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                PackageInfo info = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES);
                signatures = info.signingInfo == null ? null : info.signingInfo.getApkContentsSigners();
            } else {
                PackageInfo info = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
                signatures = info.signatures;
            }
            // With no signer data there is nothing to hash, so an empty string is returned, just
            // as for the caught exceptions.
            if (signatures == null || signatures.length == 0) {
                return "";
            }
            // Only the first signer is hashed. SHA-1 always yields a 20-byte digest.
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // %02X pads to two digits in upper case, so the byte 0x0A becomes "0A" and the
                // 20-byte digest becomes exactly 40 characters.
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            return "";
        }
    }
}
