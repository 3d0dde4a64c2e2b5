package unnamed;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class UploadCriticalSection implements SynchronizationGuard.CriticalSection {
    public final Uploader uploader;

    public UploadCriticalSection(Uploader uploader) {
        this.uploader = uploader;
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        // Calls uploader.e() inside the guard's critical section and always returns null.
        this.uploader.e();
        return null;
    }
}
