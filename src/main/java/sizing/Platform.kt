package sizing

/**
 * The platform holder: [defaultSizeProvider] gives the platform's default SizeProvider, whose size
 * is the number of processors available to the JVM.
 */
class Platform {
    fun defaultSizeProvider(): SizeProvider = object : SizeProvider() {
        // Read on every call, not once, so it follows what the JVM reports at that moment.
        override fun size(): Int = Runtime.getRuntime().availableProcessors()
    }

    companion object {
        /**
         * One shared instance, reached from Java as Platform.INSTANCE.
         */
        @JvmField
        val INSTANCE = Platform()
    }
}
