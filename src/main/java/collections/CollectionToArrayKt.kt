package collections

@JvmField
public val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

public fun Collection<*>.toArray(): Array<Any?> {
    val size = this.size
    if (size == 0) {
        return EMPTY_ARRAY
    } else {
        val it: Iterator<*> = iterator()
        // Size can be stale if the collection shrank concurrently, so the iterator decides.
        if (!it.hasNext()) return EMPTY_ARRAY
        var result = arrayOfNulls<Any>(size)
        var i = 0
        while (true) {
            result[i++] = it.next()
            if (i >= result.size) {
                // Check if the collection was concurrently changed and has more elements.
                if (!it.hasNext()) return result
                // Example: i = 10 gives 31 ushr 1 = 15.
                var newSize = (i * 3 + 1).ushr(1) // grow x1.5 rounding up
                // i * 3 can overflow for large i, leaving newSize not above i.
                if (newSize <= i) {
                    // overflow
                    if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                    newSize = Int.MAX_VALUE - 2 // upper limit
                }
                result = result.copyOf(newSize)
            } else if (!it.hasNext()) {
                // Copy the array to trim the last unused nulls
                return result.copyOf(i)
            }
        }
    }
}

public fun Collection<*>.toArray(array: Array<Any?>): Array<Any?> {
    val size = this.size
    if (size == 0) {
        // A leading null tells callers reading the given array that it holds nothing.
        if (array.size > 0) array[0] = null
        return array
    }
    val it: Iterator<*> = iterator()
    if (!it.hasNext()) {
        if (array.size > 0) array[0] = null
        return array
    }
    var result = if (size <= array.size) {
        array
    } else {
        // The new array keeps the caller's component type.
        @Suppress("UNCHECKED_CAST")
        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    }
    var i = 0
    while (true) {
        result[i++] = it.next()
        if (i >= result.size) {
            // Check if the collection was concurrently changed and has more elements.
            if (!it.hasNext()) return result
            var newSize = (i * 3 + 1).ushr(1) // grow x1.5 rounding up
            if (newSize <= i) {
                // overflow
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2 // upper limit
            }
            result = result.copyOf(newSize)
        } else if (!it.hasNext()) {
            if (result === array) {
                // Reached only when the caller's array was larger; the null marks where contents
                // end.
                result[i] = null // null-terminate
                return result
            } else {
                return result.copyOf(i) // resize to fit collection contents
            }
        }
    }
}
