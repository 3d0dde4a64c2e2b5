package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * A {@link ServiceConnection} wrapper that is used to provide {@link CustomTabsClient}
 * connection callbacks to the client.
 */
public abstract class TabsServiceConnection implements ServiceConnection {

    /**
     * Must be set through setApplicationContext before the service connects.
     */
    private Context mApplicationContext;

    public Context getApplicationContext() {
        return mApplicationContext;
    }

    public void setApplicationContext(Context context) {
        this.mApplicationContext = context;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // Connecting without a context is rejected here, before any client is built.
        if (mApplicationContext == null) {
            throw new IllegalStateException("Custom Tabs Service connected before" +
                    " an applicationcontext has been provided.");
        }
        // A new client wrapping the binder is created on every connection callback.
        onCustomTabsServiceConnected(componentName,
                new CustomTabsClient(SessionManager2.Stub.asInterface(iBinder),
                        componentName,
                        mApplicationContext) {});
    }

    /**
     * Called when a {@link CustomTabsClient} is connected.
     * @param componentName The component name of the Service.
     * @param customTabsClient A newly created {@link CustomTabsClient}.
     */
    public abstract void onCustomTabsServiceConnected(ComponentName componentName,
                                                      CustomTabsClient customTabsClient);
}
