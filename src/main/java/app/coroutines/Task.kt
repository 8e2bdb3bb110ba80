package app.coroutines

/**
 * A task queued on the event loop: [run] runs its block.
 */
public class Task<T>(private val block: () -> T) : Runnable {
    /**
     * The block's result is dropped; only what the block does counts.
     */
    override fun run() {
        block()
    }
}
