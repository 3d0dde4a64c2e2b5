/*
 * Copies a finished task's outcome into a TaskCompletionSource: the result on success, the
 * exception on failure.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class CompletionSourceContinuation implements Continuation {
	public final TaskCompletionSource completionSource;

	public CompletionSourceContinuation(TaskCompletionSource completionSource) {
		this.completionSource = completionSource;
	}

	@Override
	public final Object then(Task task) throws Exception {
		if (task.isSuccessful()) {
			// trySet calls leave an already completed source as it is instead of throwing.
			this.completionSource.trySetResult(task.getResult());
		} else if (task.getException() != null) {
			this.completionSource.trySetException(task.getException());
		}
		return null;
	}
}
