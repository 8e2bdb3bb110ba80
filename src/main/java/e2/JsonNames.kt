@file:Suppress("ClassName", "FunctionName")

package e2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * The names that the adapters use for Moshi's classes. Kotlin declares no checked exceptions, so an
 * IOException from the real reader or writer passes through them unchanged.
 */

/** Moshi's JsonAdapter: [a] reads, [e] writes. */
abstract class l_2<T> : JsonAdapter<T>() {
    abstract fun a(reader: q_2): T?
    abstract fun e(writer: u_2, value: T?)

    /**
     * The reader and writer are wrapped, so subclasses deal only with q_2 and u_2.
     */
    override fun fromJson(reader: JsonReader): T? = a(q_2(reader))
    override fun toJson(writer: JsonWriter, value: T?) = e(u_2(writer), value)
}

/** Moshi's JsonReader. */
class q_2(@JvmField val reader: JsonReader) {
    fun e() = reader.beginObject()
    fun r(): Boolean = reader.hasNext()
    /**
     * Gives the index of the next name in options, or -1 when it is not among them.
     */
    fun I(options: a_2): Int = reader.selectName(options.options)
    fun O() = reader.skipName()
    fun P() = reader.skipValue()
    fun m() = reader.endObject()

    /** JsonReader.Options. */
    class a_2(@JvmField val options: JsonReader.Options) {
        companion object {
            @JvmStatic
            fun a(vararg names: String) = a_2(JsonReader.Options.of(*names))
        }
    }
}

/** Moshi's JsonWriter. */
class u_2(@JvmField val writer: JsonWriter) {
    fun e() {
        writer.beginObject()
    }

    fun v(name: String) {
        writer.name(name)
    }

    fun o() {
        writer.endObject()
    }
}

/** Moshi, as the adapters' constructors receive it. */
class x_2(@JvmField val moshi: Moshi) {
    fun <T> c(type: Type, annotations: Set<Annotation>, fieldName: String): l_2<T> {
        val adapter = moshi.adapter<T>(type, annotations, fieldName)
        // An adapter that already is an l_2 is returned as is; any other one is wrapped.
        return adapter as? l_2<T> ?: Delegate(adapter)
    }

    private class Delegate<T>(val adapter: JsonAdapter<T>) : l_2<T>() {
        override fun a(reader: q_2): T? = adapter.fromJson(reader.reader)
        override fun e(writer: u_2, value: T?) = adapter.toJson(writer.writer, value)
    }

    companion object {
        /**
         * Finds the adapter of a class as the class of the same name plus "JsonAdapter" whose
         * constructor takes an x_2, null-safe like Moshi's generated adapters.
         */
        @JvmField
        val FACTORY = JsonAdapter.Factory { type, annotations, moshi ->
            if (annotations.isNotEmpty()) return@Factory null
            // A generic type uses its raw class, e.g. List<String> looks for
            // java.util.ListJsonAdapter, finds none and gives null.
            val raw = Types.getRawType(type)
            try {
                // With initialize set to true, the adapter class's static init runs here.
                val adapterClass = Class.forName(raw.name + "JsonAdapter", true, raw.classLoader)
                // nullSafe below reads a JSON null as null without calling the adapter.
                val adapter = adapterClass.getConstructor(x_2::class.java).newInstance(x_2(moshi))
                (adapter as JsonAdapter<*>).nullSafe()
            } catch (notFound: ReflectiveOperationException) {
                // A missing class, a missing x_2 constructor or a throwing constructor all give
                // null, so Moshi tries its next factory.
                null
            }
        }
    }
}
