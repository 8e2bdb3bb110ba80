@file:Suppress("ClassName")

package m2

import sizing.SizeProvider

/**
 * The platform holder: [b] gives the platform's default SizeProvider, whose size is the number of
 * processors available to the JVM.
 */
class b_2 {
    fun b(): SizeProvider = object : SizeProvider() {
        override fun size(): Int = Runtime.getRuntime().availableProcessors()
    }

    companion object {
        @JvmField
        val a = b_2()
    }
}
