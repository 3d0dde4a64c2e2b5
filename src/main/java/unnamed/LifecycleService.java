package unnamed;

import androidx.lifecycle.LifecycleOwner;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Service whose lifecycle observers are fed by forwarding each callback to the helper.
 */
public class LifecycleService extends
        Service implements
        LifecycleOwner
{
    public final ServiceLifecycleHelper lifecycleRegistry = new ServiceLifecycleHelper(this);

    @Override
    public Lifecycle getLifecycle()
    {
        return lifecycleRegistry.getLifecycle();
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        lifecycleRegistry.dispatchBind();
        // Only the event is dispatched; returning null offers no binder.
        return null;
    }

    @Override
    public void onCreate()
    {
        // Events are dispatched before the super call, so observers see each one before the
        // Service base handles it.
        lifecycleRegistry.dispatchCreate();
        super.onCreate();
    }

    @Override
    public void onDestroy()
    {
        lifecycleRegistry.dispatchDestroy();
        super.onDestroy();
    }

    @Override
    public void onStart(Intent intent, int startId)
    {
        lifecycleRegistry.dispatchStart();
        super.onStart(intent, startId);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // The base implementation calls onStart, which dispatches the start event.
        return super.onStartCommand(intent, flags, startId);
    }
}
