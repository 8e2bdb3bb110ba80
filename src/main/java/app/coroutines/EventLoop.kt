package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Dispatcher with a queue of tasks and a use count.
 */
public abstract class EventLoop : CoroutineDispatcher() {
    /**
     * Sum of the use count deltas: 1 for each use with `unconfined = false`,
     * `1 shl 32` for each use with `unconfined = true`.
     */
    private var useCount: Long = 0

    /**
     * Set to `true` once [incrementUseCount] is called with `unconfined = false`.
     */
    private var unconfined: Boolean = false

    private var queue: ArrayQueue<Task<*>>? = null

    public fun enqueue(continuation: Task<*>) {
        // The queue is allocated on the first enqueue only; until then processNextTask finds
        // nothing and returns false.
        val queue = queue ?: ArrayQueue<Task<*>>().also { queue = it }

        queue.addLast(continuation)
    }

    /**
     * Runs the first queued task; returns `false` if there was none.
     */
    public fun processNextTask(): Boolean = queue?.removeFirstOrNull()?.run() != null

    /**
     * Decrements the use count and invokes [shutdown] if it dropped to zero and [unconfined] is set.
     */
    public fun decrementUseCount(unbounded: Boolean) {
        useCount -= useCountDelta(unbounded)
        // Shutdown is considered at zero or below, and only after a non-unconfined increment set
        // the flag.
        if (useCount > 0) return

        if (unconfined) shutdown()
    }

    /**
     * An unbounded use weighs 1 shl 32 = 4294967296, so one unbounded use plus two others gives
     * 4294967298.
     */
    public fun useCountDelta(unbounded: Boolean): Long =
        if (unbounded) (1L shl 32) else 1L

    /**
     * Increments the use count. The use count can be incremented multiple times.
     */
    public fun incrementUseCount(unconfined: Boolean) {
        useCount += useCountDelta(unconfined)
        if (!unconfined) this.unconfined = true
    }

    /**
     * Returns `true` when the use count reaches the delta of an unconfined use.
     */
    public fun isUsedUp(): Boolean = useCount >= useCountDelta(true)

    public open fun shutdown() {}
}
