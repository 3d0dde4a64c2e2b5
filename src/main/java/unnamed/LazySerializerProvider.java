/*
 * Supplies one NetscapeDraftSpec, built on first use from the stored names and then returned to
 * every caller regardless of the HttpContext.
 */
package unnamed;

import org.apache.http.cookie.CookieSpec;
import org.apache.http.cookie.CookieSpecProvider;
import org.apache.http.impl.cookie.NetscapeDraftSpec;
import org.apache.http.protocol.HttpContext;

public class LazySerializerProvider implements CookieSpecProvider {

    public final String[] names;

    public LazySerializerProvider(String[] names) {
        this.names = names;
    }

    public LazySerializerProvider() {
        this(null);
    }

    public volatile CookieSpec cachedDelegate;

    @Override
    public CookieSpec create(HttpContext src) {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second null check under the lock stops two threads from both building a spec.
        if (cachedDelegate == null) {
            synchronized(this){
                if(cachedDelegate == null){
                    cachedDelegate = new NetscapeDraftSpec(names);
                }
            }
        }
        return cachedDelegate;
    }



}
