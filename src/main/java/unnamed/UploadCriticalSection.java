/*
 * Guard callback that, when run, calls e() on the uploader if no payload map was given and
 * f(payloads) otherwise, and always returns null.
 */
package unnamed;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.Map;

/** Hands the given map to the uploader inside the synchronization guard. */
public final class UploadCriticalSection implements SynchronizationGuard.CriticalSection {
  public final Uploader uploader;
  public final Map payloads;

  public UploadCriticalSection(Uploader uploader,
      Map payloads) {
    this.uploader = uploader;
    this.payloads = payloads;
  }

  /**
   * Leaves payloads null, which selects the e() branch in execute.
   */
  public UploadCriticalSection(Uploader uploader) {
    this(uploader, null);
  }

  @Override
  public final Object execute() {
    if (payloads == null) {
      uploader.e();
    } else {
      uploader.f(payloads);
    }
    return null;
  }
}
