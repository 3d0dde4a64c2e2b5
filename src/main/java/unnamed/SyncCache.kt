package unnamed

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import io.reactivex.Observable

/** The location whose queue nodes a [SyncCache] stream watches. */
data class PagingRequest(val branchId: String?)

/**
 * Watches the real-time nodes of a location's queue screen: "counter", "serving" and one node per
 * line id under queues/{branchId}/. Each node is a [QueuesNodeElem] whose application part tells
 * which app instance and user last changed that part of the queue, and when. Every change of a
 * watched node is emitted as (key, application), so the queue screen can tell remote changes
 * from its own. One listener is kept per key until [clear].
 */
class SyncCache {

    private val listeners: MutableMap<String, Pair<String, ValueEventListener>> = LinkedHashMap()

    fun isObserving(key: String): Boolean = listeners.containsKey(key)

    /** The node of [key] at the request's location; the current value comes first, then each change. */
    fun observe(request: PagingRequest, key: String): Observable<Pair<String, ApplicationDetails>> =
        watch(request, key, true)

    /**
     * One stream per line id. With [initialLoad] false the node's value as it stands when watching
     * starts is left out (the caller has just loaded those lines), so only later changes come.
     */
    fun observeLines(
        request: PagingRequest,
        ids: List<String>,
        initialLoad: Boolean,
    ): List<Observable<Pair<String, ApplicationDetails>>> = ids.map { watch(request, it, initialLoad) }

    /** Stops watching every node; with [detach] false the listeners are only forgotten. */
    fun clear(detach: Boolean) {
        if (detach) {
            for ((path, listener) in listeners.values) {
                FirebaseDatabase.getInstance().getReference(path).removeEventListener(listener)
            }
        }
        listeners.clear()
    }

    private fun watch(
        request: PagingRequest,
        key: String,
        initialLoad: Boolean,
    ): Observable<Pair<String, ApplicationDetails>> {
        val path = "queues/" + request.branchId + "/" + key
        return Observable.create { emitter ->
            var first = true
            val listener = object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    val skip = first && !initialLoad
                    first = false
                    val application = applicationOf(snapshot)
                    if (!skip && application != null && !emitter.isDisposed) {
                        emitter.onNext(Pair(key, application))
                    }
                }

                override fun onCancelled(error: DatabaseError) {
                    if (!emitter.isDisposed) {
                        emitter.onError(error.toException())
                    }
                }
            }
            listeners[key] = Pair(path, listener)
            val reference = FirebaseDatabase.getInstance().getReference(path)
            reference.addValueEventListener(listener)
            emitter.setCancellable {
                reference.removeEventListener(listener)
                if (listeners[key]?.second === listener) {
                    listeners.remove(key)
                }
            }
        }
    }

    /** The node's application part, or null when the node or its application is absent. */
    private fun applicationOf(snapshot: DataSnapshot): ApplicationDetails? {
        if (!snapshot.exists()) {
            return null
        }
        val node = snapshot.getValue(Any::class.java) as? Map<*, *> ?: return null
        val application = node["application"] as? Map<*, *> ?: return null
        return ApplicationDetails(
            application["instanceId"] as? String,
            (application["timestamp"] as? Number)?.toLong(),
            application["userId"] as? String,
        )
    }
}
