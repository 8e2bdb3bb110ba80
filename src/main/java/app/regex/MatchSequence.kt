/*
 * Lazily splits input into the ranges between matches reported by finder, starting at start and
 * yielding at most limit pieces when limit is positive. Each iterator() call starts a fresh split.
 * hasNext and next share a cached state: -1 not computed, 1 nextItem ready, 0 exhausted.
 */
package app.regex

import kotlin.ranges.coerceIn

class MatchSequence(
    private val input: CharSequence,
    private val start: Int,
    private val limit: Int,
    private val finder: (CharSequence, Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {

    private inner class MatchIterator : Iterator<IntRange> {

        private var nextState = -1
        var nextItem: IntRange? = null
        var count = 0

        var nextSearchIndex: Int = start.coerceIn(0, input.length)

        var nextIndex: Int = nextSearchIndex

        fun calcNext() {
            val nextIdx = nextSearchIndex
            if (nextIdx < 0) {
                nextItem = null
                nextState = 0
                return
            }

            // With limit 2, the first call sets count to 1 and searches; the second sets it to 2
            // and returns the rest of input as the last piece.
            if (limit > 0 && ++count >= limit || nextIdx > input.length) {
                nextItem = (nextIndex..input.lastIndex)
                nextSearchIndex = -1
            } else {
                val match = finder(input, nextIdx)
                if (match == null) {
                    nextItem = (nextIndex..input.lastIndex)
                    nextSearchIndex = -1
                } else {
                    val (index: Int, length: Int) = match
                    // E.g. "a,b" with a match (1,1) from 0 yields 0..0, and the next piece starts
                    // at 2.
                    nextItem = nextIndex until index
                    nextIndex = index + length
                    // A zero-length match would be found again at the same index, so the search
                    // moves one ahead while the piece still starts at the match.
                    nextSearchIndex = nextIndex + if (length == 0) 1 else 0
                }
            }
            nextState = 1
        }

        override fun next(): IntRange {
            if (nextState == -1)
                calcNext()

            if (nextState == 0)
                throw NoSuchElementException()
            val result = nextItem as IntRange

            // Drop the reference to the returned item
            nextItem = null
            nextState = -1
            return result
        }

        override fun hasNext(): Boolean {
            if (nextState == -1)
                calcNext()
            return nextState == 1
        }
    }

    override fun iterator(): Iterator<IntRange> = MatchIterator()
}
