/*
 * Android Service that is a LifecycleOwner: each lifecycle callback informs the
 * ServiceLifecycleDispatcher before calling super, so observers of getLifecycle see the matching
 * events.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ServiceLifecycleDispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class LifecycleService extends
        Service implements
        LifecycleOwner
{
    public final ServiceLifecycleDispatcher lifecycleRegistry = new ServiceLifecycleDispatcher(this);

    @Override
    public Lifecycle getLifecycle()
    {
        return lifecycleRegistry.getLifecycle();
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        lifecycleRegistry.onServicePreSuperOnBind();
        // No IBinder is handed to clients, though the bind event is still dispatched.
        return null;
    }

    @Override
    public void onCreate()
    {
        lifecycleRegistry.onServicePreSuperOnCreate();
        super.onCreate();
    }

    @Override
    public void onDestroy()
    {
        lifecycleRegistry.onServicePreSuperOnDestroy();
        super.onDestroy();
    }

    @Override
    public void onStart(Intent intent, int startId)
    {
        lifecycleRegistry.onServicePreSuperOnStart();
        super.onStart(intent, startId);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // The platform's default onStartCommand calls onStart, which dispatches the start event
        // above.
        return super.onStartCommand(intent, flags, startId);
    }
}
