/*
 * Reads the running app's signing certificate and turns it into text. fetchPackageInfo asks
 * PackageManager for signing data using the flag that fits the API level, and extractSignature
 * picks the first signer from that PackageInfo. computeSignatureHash and formatFingerprint then
 * render bytes as hex. The get methods only pass through to these helpers, so a PackageInfo from
 * fetchPackageInfo must carry the signing field that extractSignature reads on the same API level.
 */
package unnamed;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;

import com.google.common.io.BaseEncoding;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class PackageSignatureUtils {
   public static final String computeSignatureHash(Signature signature) {
      try {
         // Produces a lowercase hex SHA-1 digest of the certificate bytes, which is always 40
         // characters. It returns null only when no SHA1 implementation is available.
         MessageDigest digest = MessageDigest.getInstance("SHA1");
         byte[] hash = digest.digest(signature.toByteArray());
         return BaseEncoding.base16().lowerCase().encode(hash);
      } catch (NoSuchAlgorithmException e) {
         return null;
      }
   }

   public static final PackageInfo fetchPackageInfo(Context context) throws PackageManager.NameNotFoundException {
      PackageManager packageManager = context.getPackageManager();
      // GET_SIGNING_CERTIFICATES on API 28+, GET_SIGNATURES before
      return Build.VERSION.SDK_INT >= 28 ? packageManager.getPackageInfo(context.getPackageName(), 134217728) : packageManager.getPackageInfo(context.getPackageName(), 64);
   }

   public static final Signature extractSignature(PackageInfo info) {
      Signature signature;
      // The branch must match the flag used in fetchPackageInfo: on API 28+ only signingInfo is
      // filled, while below 28 only signatures is.
      if (Build.VERSION.SDK_INT >= 28) {
         SigningInfo signingInfo = info.signingInfo;
         // On API 28+ a missing signingInfo or signer array gives null instead of an exception.
         if (signingInfo != null) {
            Signature[] signers = signingInfo.getApkContentsSigners();
            if (signers != null) {
               // ArraysKt.first throws NoSuchElementException on an empty array, so an empty
               // signer list fails rather than returning null.
               signature = ArraysKt.first(signers);
            } else {
               signature = null;
            }

            return signature;
         } else {
            return null;
         }
      } else {
         Signature[] signatures = info.signatures;
         // Below API 28 a null signatures array throws here instead of returning null, unlike the
         // API 28+ path.
         Intrinsics.checkNotNullExpressionValue(signatures, "signatures");
         signature = ArraysKt.first(signatures);
         return signature;
      }
   }

   /**
    * Builds uppercase, colon-separated hex with two digits per byte; for example bytes {0x0A, -1}
    * give "0A:FF".
    */
   public static final String formatFingerprint(byte[] bytes) {
      StringBuilder builder = new StringBuilder(bytes.length << 1);
      int length = bytes.length;
      int index = 0;

      while(index < length) {
         byte value = bytes[index];
         int next = index + 1;
         // For a negative byte, toHexString sign-extends to eight digits, so -1 gives "ffffffff".
         // Only the last two digits are kept below, and a single digit such as "a" for 10 gets a
         // leading zero, becoming "0a".
         String hex = Integer.toHexString(value);
         int hexLength = hex.length();
         if (hexLength == 1) {
            hex = Intrinsics.stringPlus("0", hex);
         }

         String part = hex;
         if (hexLength > 2) {
            part = hex.substring(hexLength - 2, hexLength);
            Intrinsics.checkNotNullExpressionValue(part, "this as java.lang.String\u2026ing(startIndex, endIndex)");
         }

         Intrinsics.checkNotNullExpressionValue(part, "h");
         part = part.toUpperCase();
         Intrinsics.checkNotNullExpressionValue(part, "this as java.lang.String).toUpperCase()");
         builder.append(part);
         // No colon is added after the last byte, and an empty array yields an empty string.
         if (index < bytes.length - 1) {
            builder.append(':');
         }

         index = next;
      }

      final String result = builder.toString();
      Intrinsics.checkNotNullExpressionValue(result, "str.toString()");
      return result;
   }

   public static final String getSignatureHash(Signature signature) {
      return computeSignatureHash(signature);
   }

   public static final Signature getSignature(PackageInfo info) {
      return extractSignature(info);
   }

   public static final PackageInfo getPackageInfo(Context context) throws PackageManager.NameNotFoundException {
      return fetchPackageInfo(context);
   }

   public static final String getFingerprint(byte[] bytes) {
      return formatFingerprint(bytes);
   }
}
