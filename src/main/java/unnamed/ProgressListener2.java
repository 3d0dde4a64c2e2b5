/*
 * Callback for progress given as transferred and total byte counts.
 */
package unnamed;

public interface ProgressListener2<Result> {

    void onProgress(long transferredBytes, long totalBytes);
}
