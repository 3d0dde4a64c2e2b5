/*
 * Captures an uploader, a transport context and a timestamp. On execute it passes the context and
 * timestamp to the uploader's g method and returns null, running as a SynchronizationGuard
 * critical section.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class UploadCriticalSection3 implements SynchronizationGuard.CriticalSection {
  public final Uploader uploader;
  public final TransportContext transportContext;
  public final long timestamp;

  public UploadCriticalSection3(
      Uploader uploader, TransportContext transportContext, long timestamp) {
    this.uploader = uploader;
    this.transportContext = transportContext;
    this.timestamp = timestamp;
  }

  @Override
  public Object execute() {
    uploader.g(transportContext, timestamp);
    // The critical section returns no value to the guard.
    return null;
  }
}
