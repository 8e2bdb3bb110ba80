package app.coroutines

/**
 * First-in first-out queue of the event loop's tasks.
 */
internal class ArrayQueue<T : Any> {
    private val elements = ArrayDeque<T>()

    fun addLast(element: T) = elements.addLast(element)

    /**
     * Gives null on an empty queue rather than throwing, so the loop can drain it without a size
     * check.
     */
    fun removeFirstOrNull(): T? = elements.removeFirstOrNull()
}
