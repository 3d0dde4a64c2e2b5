/*
 * Defines cookie storage keyed by URL, with a shared EMPTY instance that stores nothing; the
 * nested Companion class holds that no-op implementation.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import okhttp3.HttpUrl;
import okhttp3.Cookie;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public interface CookieJar {
    Companion Companion = new Companion(null);
    CookieJar EMPTY = new Companion.EmptyCookieJar();

    List<Cookie> loadCookies(HttpUrl url);

    void saveCookies(HttpUrl url, List<Cookie> cookies);

    final class Companion {
        public Companion() {}

        /**
         * The marker argument is ignored; this constructor only delegates to the no-arg one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Keeps no cookies: always loads an empty list and ignores saves.
        public static final class EmptyCookieJar implements CookieJar {
            @Override
            public List<Cookie> loadCookies(HttpUrl url) {
                // Kotlin's emptyList is read-only, so a caller must copy it before adding cookies.
                return CollectionsKt.emptyList();
            }

            @Override
            public void saveCookies(HttpUrl url, List<Cookie> cookies) {
            }
        }
    }

}
