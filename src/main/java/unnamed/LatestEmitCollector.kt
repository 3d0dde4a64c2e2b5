/*
 * Flow collector for TransformLatestFlow. Each upstream value cancels and awaits the previous
 * transform job, then starts a new one in the shared scope, so only the latest value's transform
 * can still be running. The job slot is a shared reference created by TransformLatestFlow for each
 * collection.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChildCancelledException
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

@Suppress("UNCHECKED_CAST")
internal class LatestEmitCollector<T, R>(
    private val job: Ref.ObjectRef<Job?>,
    private val scope: CoroutineScope,
    private val flow: TransformLatestFlow<T, R>,
    private val collector: FlowCollector<R>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        /*
         * Cancel the previous transformation and wait for it to finish
         * before launching the new coroutine.
         */
        job.element?.let {
            it.cancel(ChildCancelledException())
            it.join()
        }
        // UNDISPATCHED runs the transform on the caller's thread until its first suspension.
        job.element = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            flow.transform(collector, value)
        }
    }
}
