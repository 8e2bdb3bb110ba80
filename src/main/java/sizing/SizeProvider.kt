/*
 * Supplies a size on request; the serializable companion forwards each call to the platform's
 * default provider.
 */
package sizing

import java.io.Serializable

public abstract class SizeProvider {
    public abstract fun size(): Int

    public companion object SerializableSize : SizeProvider(), Serializable {
        @JvmField
        public val DEFAULT: SizeProvider = Platform.INSTANCE.defaultSizeProvider()

        override fun size(): Int = DEFAULT.size()
    }
}
