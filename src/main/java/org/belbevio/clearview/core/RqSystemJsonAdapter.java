/*
 * Converts between JSON objects with the keys node_id, end_time, point_count and point_duration
 * and RqSystem instances. The constructor builds the key options and fetches string, long and int
 * adapters from Moshi for fromJson and toJson to delegate to. Reading accepts any key order, skips
 * unknown keys, and throws on any null or absent value, so every field of the result is filled.
 * Writing emits all four keys in a fixed order.
 */
package org.belbevio.clearview.core;

import java.io.IOException;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

public final class RqSystemJsonAdapter extends JsonAdapter {
    /**
     * Built in the constructor. The selectName indices are 0 node_id, 1 end_time, 2 point_count, 3
     * point_duration, matching the switch cases.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<String> nullableStringAdapter;
    /**
     * Requested for the primitive long type. This one adapter reads and writes end_time.
     */
    public final JsonAdapter<Long> nullableAdapter;
    /**
     * Shared by point_count and point_duration.
     */
    public final JsonAdapter<Integer> intAdapter;

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");

        // Locals left null after the loop mark keys that did not appear.
        String nodeId = null;
        Long endTime = null;
        Integer pointCount = null;
        Integer pointDuration = null;

        reader.beginObject();
        while (reader.hasNext()) {
            // Gives -1 for a name outside options, which leads to skipping it.
            int which = reader.selectName(options);
            switch (which) {
                case -1:
                    // Consumes both the unknown name and its value to keep the reader aligned on
                    // the next key.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    nodeId = nullableStringAdapter.fromJson(reader);
                    if (nodeId == null) {
                        throw Util.unexpectedNull("node_id", "node_id", reader);
                    }
                    break;
                case 1:
                    // A repeated end_time key replaces the value read earlier.
                    endTime = nullableAdapter.fromJson(reader);
                    if (endTime == null) {
                        throw Util.unexpectedNull("endTime", "end_time", reader);
                    }
                    break;
                case 2:
                    pointCount = intAdapter.fromJson(reader);
                    if (pointCount == null) {
                        throw Util.unexpectedNull("pointCount", "point_count", reader);
                    }
                    break;
                case 3:
                    pointDuration = intAdapter.fromJson(reader);
                    if (pointDuration == null) {
                        throw Util.unexpectedNull("pointDuration", "point_duration", reader);
                    }
                    break;
            }
        }
        reader.endObject();

        // Absent keys are reported in field order. Only the first one found ends up in the
        // exception.
        if (nodeId == null) {
            throw Util.missingProperty("node_id", "node_id", reader);
        }
        if (endTime == null) {
            throw Util.missingProperty("endTime", "end_time", reader);
        }
        if (pointCount == null) {
            throw Util.missingProperty("pointCount", "point_count", reader);
        }
        if (pointDuration == null) {
            throw Util.missingProperty("pointDuration", "point_duration", reader);
        }

        // All four values were checked for null above, so unboxing them cannot throw.
        RqSystem system = new RqSystem(nodeId, endTime.longValue(), pointCount.intValue(), pointDuration.intValue());
        return system;
    }

    @Override
    public void toJson(JsonWriter writer, Object _system) throws IOException {
        RqSystem system = (RqSystem) _system;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Refuses null. JSON null needs this adapter wrapped with nullSafe.
        if (system == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("node_id");
        nullableStringAdapter.toJson(writer, system.nodeId);
        writer.name("end_time");
        // The primitive endTime is boxed for the delegate adapter, which takes a Long.
        nullableAdapter.toJson(writer, Long.valueOf(system.endTime));
        writer.name("point_count");
        intAdapter.toJson(writer, Integer.valueOf(system.pointCount));
        writer.name("point_duration");
        intAdapter.toJson(writer, Integer.valueOf(system.pointDuration));
        writer.endObject();
    }

    public RqSystemJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Must stay in the same order as the case numbers in fromJson.
        this.options = JsonReader.Options.of("node_id", "end_time", "point_count", "point_duration");
        EmptySet NullAnnotations = EmptySet.INSTANCE;
        this.nullableStringAdapter = moshi.adapter(String.class, NullAnnotations, "node_id");
        this.nullableAdapter = moshi.adapter(Long.TYPE, NullAnnotations, "endTime");
        // Registered under the name pointCount and reused for point_duration.
        this.intAdapter = moshi.adapter(Integer.TYPE, NullAnnotations, "pointCount");
    }

    @Override
    public String toString() {
        // Returns the fixed label GeneratedJsonAdapter(RqSystem).
        StringBuilder STRINGBUILDER = new StringBuilder(36);
        StringBuilder stringBuilder = STRINGBUILDER;
        String string = "GeneratedJsonAdapter(RqSystem)";
        stringBuilder.append(string);
        string = STRINGBUILDER.toString();
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).…builderAction).toString()");
        return string;
    }
}
