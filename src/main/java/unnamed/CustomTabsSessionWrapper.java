/*
 * Holds a Custom Tabs service interface, the client callback that identifies the session, the
 * service component and an optional session ID PendingIntent. Calls to the service are forwarded
 * with the session ID added to their extras.
 */
package unnamed;

import android.support.customtabs.ICustomTabsCallback;
import android.support.customtabs.ICustomTabsService;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.List;

public final class CustomTabsSessionWrapper {
    public final ICustomTabsService manager;
    public final ICustomTabsCallback service;
    public final ComponentName componentName;
    public final PendingIntent sessionId;

    public CustomTabsSessionWrapper(ICustomTabsService manager, ICustomTabsCallback service, ComponentName componentName, PendingIntent sessionId) {
        this.manager = manager;
        this.service = service;
        this.componentName = componentName;
        this.sessionId = sessionId;
    }

    public final Object lock = new Object();

    /**
     * Adds the session ID only when there is one; with no ID the bundle is left as is.
     */
    public final void putSessionId(final Bundle bundle) {
        PendingIntent pendingIntent = this.sessionId;
        if (pendingIntent != null) {
            bundle.putParcelable("android.support.customtabs.extra.SESSION_ID", pendingIntent);
        }
    }

    /**
     * Copies the caller's extras into a new bundle, so the caller's bundle is never modified. The
     * session ID is written last and replaces any value under the same key.
     */
    public final Bundle buildExtras(Bundle optionalArgs) {
        Bundle bundle = new Bundle();
        if (optionalArgs != null) {
            bundle.putAll(optionalArgs);
        }
        this.putSessionId(bundle);
        return bundle;
    }

    /**
     * The callback's binder, not the service's, is what identifies this session.
     */
    public IBinder getBinder() {
        IBinder iBinder = this.service.asBinder();
        return iBinder;
    }

    public ComponentName getComponentName() {
        return this.componentName;
    }

    public PendingIntent getSessionId() {
        return this.sessionId;
    }

    public boolean mayLaunchUrl(Uri url, Bundle extras, List<Bundle> otherLikelyBundles) {
        Bundle bundle = this.buildExtras(extras);
        try {
            return this.manager.mayLaunchUrl(this.service, url, bundle, otherLikelyBundles);
        } catch (RemoteException e) {
            return false;
        }
    }
}
