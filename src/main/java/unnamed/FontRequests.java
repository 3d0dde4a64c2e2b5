/*
 * Static entry points hand font work to other classes. buildTypeface passes the font infos to
 * TypefaceFactory with a fixed trailing 0. fetchFamily asks FontProviderClient for a family
 * result. requestFont wraps the caller's callback and handler in one CallbackRelay, then loads
 * either synchronously or asynchronously. FontFamilyResult and FontInfo are final-field holders
 * for what a fetch returns.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.Handler;

public class FontRequests {
    public static Typeface buildTypeface(Context context, CancellationSignal cancellationSignal, FontInfo[] fonts) {
        return TypefaceFactory.createFromFonts(context, cancellationSignal, fonts, 0);
    }

    public static FontRequests.FontFamilyResult fetchFamily(Context context, CancellationSignal cancellationSignal, FontQuery request) throws PackageManager.NameNotFoundException {
        return FontProviderClient.fetchFonts(context, request, cancellationSignal);
    }

    /**
     * Only the blocking path uses timeout. The async path ignores it and passes null as its fourth
     * argument. Both paths report through the same relay.
     */
    public static Typeface requestFont(Context context, FontQuery request, int style, boolean blocking, int timeout, Handler handler, FontCallback callback) {
        CallbackRelay relay = new CallbackRelay(callback, handler);
        Typeface typeface;
        if (blocking) {
            typeface = FontLoader.loadSync(context, request, relay, style, timeout);
        } else {
            typeface = FontLoader.loadAsync(context, request, style, null, relay);
        }

        return typeface;
    }

    /**
     * Both methods throw a NullPointerException via throw null unless a subclass overrides them,
     * so callers must override each one they expect to be called.
     */
    public static class FontCallback {
        public void onFontRequestFailed(int reasonFailed) {
            throw null;
        }

        public void onFontRetrieved(Typeface typeface) {
            throw null;
        }
    }

    public static class FontFamilyResult {
        public final int statusCode;
        public final FontInfo[] fonts;
        @Deprecated
        public FontFamilyResult(int statusCode, FontInfo[] fonts) {
            this.statusCode = statusCode;
            this.fonts = fonts;
        }

        /**
         * The fonts array is stored by reference, so changes made through getFonts are seen by
         * every holder of this result.
         */
        public static FontFamilyResult create(int statusCode, FontInfo[] fonts) {
            return new FontFamilyResult(statusCode, fonts);
        }

        public FontInfo[] getFonts() {
            return this.fonts;
        }

        public int getStatusCode() {
            return this.statusCode;
        }
    }

    public static class FontInfo {
        public final Uri uri;
        public final int ttcIndex;
        public final int weight;
        public final boolean italic;
        public final int resultCode;
        @Deprecated
        public FontInfo(Uri imageUri, int ttcIndex, int weight, boolean italic, int resultCode) {
            // Only uri goes through Checks.requireNonNull; the other fields are stored as given.
            this.uri = Checks.requireNonNull(imageUri);
            this.ttcIndex = ttcIndex;
            this.weight = weight;
            this.italic = italic;
            this.resultCode = resultCode;
        }

        public static FontInfo create(Uri uri, int ttcIndex, int weight, boolean italic,
                                      int resultCode) {
            return new FontInfo(uri, ttcIndex, weight, italic, resultCode);
        }

        public int getResultCode() {
            return this.resultCode;
        }

        public int getTtcIndex() {
            return this.ttcIndex;
        }

        public Uri getUri() {
            return this.uri;
        }

        public int getWeight() {
            return this.weight;
        }

        public boolean isItalic() {
            return this.italic;
        }
    }
}
