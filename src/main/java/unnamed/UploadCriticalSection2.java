/*
 * Critical section that stores an uploader, a transport context and an attempt number. When the
 * synchronization guard runs it, it passes the context and attempt to the uploader's h method and
 * returns null.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class UploadCriticalSection2 implements SynchronizationGuard.CriticalSection {
  public final Uploader uploader;
  public final TransportContext transportContext;
  public final int attempt;

  public UploadCriticalSection2(Uploader uploader, TransportContext transportContext, int attempt) {
    this.uploader = uploader;
    this.transportContext = transportContext;
    this.attempt = attempt;
  }

  @Override
  public final Object execute() {
    uploader.h(transportContext, attempt);
    return null;
  }
}
