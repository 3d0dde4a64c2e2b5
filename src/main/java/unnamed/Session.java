/*
 * Keeps seven string values in one encrypted SharedPreferences file. A static block opens the
 * file, and each value is a PreferenceDelegate built over that file, a key and one shared
 * LinkedHashMap cache. Each getter and setter passes its delegate the KProperty at a fixed index
 * in delegates. clear wipes the file and the cache, then writes each value again through its
 * setter. Static fields initialise in declaration order, so the file must open before any delegate
 * is built.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import android.content.SharedPreferences;
import android.os.Build;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import com.garvenex.v2.GarveNexApplication;
import com.securepreferences.SecurePreferences;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Session {

    public static final SharedPreferences preferences;

    static {
        // Preferences are opened once, during class initialization. API M and above use
        // EncryptedSharedPreferences with AES256_SIV and AES256_GCM; older releases use
        // SecurePreferences. Both branches use the same file name.
        try {
            // The API level picks the store. An exception escaping this static initializer leaves
            // Session unusable: the first use fails, and later uses throw NoClassDefFoundError.
            SharedPreferences securePreferences =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                    EncryptedSharedPreferences.create("com.garvenex.android.shared_preferences.secure",
                        MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                        GarveNexApplication.getInstance(),
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                    ) :
                    new SecurePreferences(GarveNexApplication.getInstance(), "YOUR_PREFERENCES_PASSWORD", "com.garvenex.android.shared_preferences.secure");
            // Fails class initialization if the created preferences object is null.
            Intrinsics.checkNotNullExpressionValue(securePreferences, "{\n            if (Build.\u2026)\n            }\n        }");
            preferences = securePreferences;
        } catch (Throwable throwable) {
            // Writing throw before the call lets the compiler see that this branch never
            // completes, which keeps the final field definitely assigned; sneakyThrow itself
            // rethrows the original throwable.
            throw sneakyThrow(throwable);
        }
    }

    public static final Session INSTANCE = new Session();

    /**
     * Declared before the delegates so each one receives the map rather than null; all seven share
     * it.
     */
    public final static Map<String, Object> cache = new LinkedHashMap<>();

    public final static PreferenceDelegate accessToken =
        new PreferenceDelegate<>(preferences, "access_token", cache, null);

    public final static PreferenceDelegate refreshToken =
        new PreferenceDelegate<>(preferences, "refresh_access_token", cache, null);

    public final static PreferenceDelegate firebaseToken =
        new PreferenceDelegate<>(preferences, "firebase_auth_token", cache, null);

    public final static PreferenceDelegate firebaseInstanceId =
        new PreferenceDelegate<>(preferences, "firebase_instance_id", cache, null);

    public final static PreferenceDelegate linkedInToken =
        new PreferenceDelegate<>(preferences, "linkedin_access_token", cache, null);

    public final static PreferenceDelegate microsoftToken =
        new PreferenceDelegate<>(preferences, "microsoft_token", cache, null);

    /**
     * Unlike the others, this delegate gets an empty-string default instead of null.
     */
    public final static PreferenceDelegate advertisementId =
        new PreferenceDelegate<>(preferences, "advertisement_id", cache, "");

    public Session() { }

    /**
     * Has no effect beyond the Intrinsics null check on the map.
     */
    public void onPreferencesSaved(Map<String, Object> cache) {
        Intrinsics.checkNotNullParameter(cache, "map");
    }

    public void onPreferencesLoaded(Map<String, Object> cache) {
        Intrinsics.checkNotNullParameter(cache, "map");
    }

    public final String getAccessToken() {
        // Index 0 must match the accessToken entry in delegates. Each getter and setter pair below
        // uses the next index, 0 to 6 in declaration order, and casts the delegate's Object result
        // to String.
        return (String) accessToken.getValue(this, delegates[0]);
    }

    public final void setAccessToken(String accessToken1) {
        accessToken.setValue(this, delegates[0], accessToken1);
    }

    public final String getRefreshToken() {
        return (String) refreshToken.getValue(this, delegates[1]);
    }

    public final void setRefreshToken(String refreshToken1) {
        refreshToken.setValue(this, delegates[1], refreshToken1);
    }

    public final String getFirebaseToken() {
        return (String) firebaseToken.getValue(this, delegates[2]);
    }

    public final void setFirebaseToken(String firebaseToken1) {
        firebaseToken.setValue(this, delegates[2], firebaseToken1);
    }

    public final String getFirebaseInstanceId() {
        return (String) firebaseInstanceId.getValue(this, delegates[3]);
    }

    public final void setFirebaseInstanceId(String firebaseInstanceId1) {
        firebaseInstanceId.setValue(this, delegates[3], firebaseInstanceId1);
    }

    public final String getLinkedInToken() {
        return (String) linkedInToken.getValue(this, delegates[4]);
    }

    public final void setLinkedInToken(String linkedInToken1) {
        linkedInToken.setValue(this, delegates[4], linkedInToken1);
    }

    public final String getMicrosoftToken() {
        return (String) microsoftToken.getValue(this, delegates[5]);
    }

    public final void setMicrosoftToken(String microsoftToken1) {
        microsoftToken.setValue(this, delegates[5], microsoftToken1);
    }

    public final String getAdvertisementId() {
        return (String) advertisementId.getValue(this, delegates[6]);
    }

    public final void setAdvertisementId(String advertisementId) {
        Session.advertisementId.setValue(this, delegates[6], advertisementId);
    }

    public void clear() {
        // apply queues the disk write asynchronously, and the in-memory cache is emptied right
        // after, before the setters run.
        SharedPreferences.Editor editor = preferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.clear();
        editor.apply();
        cache.clear();
        // Each delegate is then given null as its new value, except advertisementId, which is
        // given the same empty string as its construction default.
        setAccessToken((String) null);
        setRefreshToken((String) null);
        setFirebaseToken((String) null);
        setFirebaseInstanceId((String) null);
        setLinkedInToken((String) null);
        setMicrosoftToken((String) null);
        setAdvertisementId("");
    }

    /**
     * Built last among the static fields. Its order must stay aligned with the getter indices, and
     * each reference names the property and the JVM getter signature it stands for.
     */
    public static final KProperty<?>[] delegates = new KProperty[] {
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Session.class,
                "accessToken",
                "getAccessToken()Ljava/lang/String;",
                0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Session.class,
                "refreshToken",
                "getRefreshToken()Ljava/lang/String;",
                0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Session.class,
                "firebaseToken",
                "getFirebaseToken()Ljava/lang/String;",
                0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Session.class,
                "firebaseInstanceId",
                "getFirebaseInstanceId()Ljava/lang/String;",
                0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Session.class,
                "linkedInToken",
                "getLinkedInToken()Ljava/lang/String;",
                0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Session.class,
                "microsoftToken",
                "getMicrosoftToken()Ljava/lang/String;",
                0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(Session.class,
                "advertisementId",
                "getAdvertisementId()Ljava/lang/String;",
                0)),
        };

    // rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check happens and any throwable, checked or not,
        // propagates; the RuntimeException return type exists only so callers can write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }

}
