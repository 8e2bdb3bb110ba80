/*
 * Converts between JSON objects and RqNodeData instances with Moshi, using the keys node_id,
 * series, end_time, point_count and point_duration. The constructor asks the Moshi instance for
 * one delegate adapter per value type, and fromJson and toJson hand each field's value to those
 * delegates. Reading accepts the keys in any order and skips unknown ones. It throws if any key is
 * absent or holds null, so every field of the result is set. Writing emits all five keys in one
 * fixed order.
 */
package org.belbevio.clearview.core;

import java.io.IOException;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RqNodeDataJsonAdapter extends JsonAdapter {
    /**
     * The key order here fixes the indices that selectName returns: 0 for node_id up to 4 for
     * point_duration. The switch cases in fromJson must follow the same order.
     */
    public final JsonReader.Options options = JsonReader.Options.of("node_id", "series", "end_time", "point_count", "point_duration");

    public final JsonAdapter<String> nullableStringAdapter;
    public final JsonAdapter<List<String>> nullableListOfStringAdapter;
    public final JsonAdapter<Long> longAdapter;
    /**
     * Shared by point_count and point_duration, since both are int fields.
     */
    public final JsonAdapter<Integer> intAdapter;

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");

        // Each local stays null until its key is read. A null after the loop therefore means the
        // key never appeared, which the checks after endObject report as a missing property.
        String nodeId = null;
        List<String> series = null;
        Long endTime = null;
        Integer pointCount = null;
        Integer pointDuration = null;

        reader.beginObject();
        while (reader.hasNext()) {
            // Returns -1 for any name not listed in options.
            int which = reader.selectName(options);
            switch (which) {
                case -1:
                    // An unknown key needs both its name and its value consumed, or the next
                    // hasNext and selectName would start on the unread value.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // If a key appears twice, it is read again and the later value replaces the
                    // earlier one.
                    nodeId = nullableStringAdapter.fromJson(reader);
                    if (nodeId == null) {
                        throw Util.unexpectedNull("node_id", "node_id", reader);
                    }
                    break;
                case 1:
                    series = nullableListOfStringAdapter.fromJson(reader);
                    if (series == null) {
                        throw Util.unexpectedNull("series", "series", reader);
                    }
                    break;
                case 2:
                    endTime = longAdapter.fromJson(reader);
                    if (endTime == null) {
                        throw Util.unexpectedNull("endTime", "end_time", reader);
                    }
                    break;
                case 3:
                    pointCount = intAdapter.fromJson(reader);
                    if (pointCount == null) {
                        throw Util.unexpectedNull("pointCount", "point_count", reader);
                    }
                    break;
                case 4:
                    pointDuration = intAdapter.fromJson(reader);
                    if (pointDuration == null) {
                        throw Util.unexpectedNull("pointDuration", "point_duration", reader);
                    }
                    break;
            }
        }
        reader.endObject();

        // The checks run in field order, so when several keys are absent the error names the first
        // of them, here node_id.
        if (nodeId == null) {
            throw Util.missingProperty("node_id", "node_id", reader);
        }
        if (series == null) {
            throw Util.missingProperty("series", "series", reader);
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

        // The checks above rule out null, so unboxing endTime, pointCount and pointDuration cannot
        // throw.
        RqNodeData data = new RqNodeData(nodeId, series, endTime.longValue(), pointCount.intValue(), pointDuration.intValue());
        return data;
    }

    @Override
    public void toJson(JsonWriter writer, Object _data) throws IOException {
        RqNodeData data = (RqNodeData) _data;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value is refused here. Writing JSON null needs the adapter wrapped with nullSafe,
        // as the message says.
        if (data == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("node_id");
        nullableStringAdapter.toJson(writer, data.nodeId);
        writer.name("series");
        nullableListOfStringAdapter.toJson(writer, data.series);
        writer.name("end_time");
        longAdapter.toJson(writer, Long.valueOf(data.endTime));
        writer.name("point_count");
        intAdapter.toJson(writer, Integer.valueOf(data.pointCount));
        writer.name("point_duration");
        intAdapter.toJson(writer, Integer.valueOf(data.pointDuration));
        writer.endObject();
    }

    /**
     * Fetches the delegate adapters once, so fromJson and toJson do no type lookups per call.
     */
    public RqNodeDataJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        EmptySet nullAnnotations = EmptySet.INSTANCE;
        nullableStringAdapter = moshi.adapter(String.class, nullAnnotations, "node_id");
        nullableListOfStringAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), nullAnnotations, "series");
        longAdapter = moshi.adapter(Long.TYPE, nullAnnotations, "endTime");
        // Requested under the name pointCount and reused for pointDuration. The name passed to
        // moshi.adapter does not change how values are read.
        intAdapter = moshi.adapter(Integer.TYPE, nullAnnotations, "pointCount");

    }

    @Override
    public String toString() {
        // Returns the fixed label GeneratedJsonAdapter(RqNodeData) whatever the adapter's state.
        StringBuilder STRINGBUILDER = new StringBuilder(36);
        StringBuilder stringBuilder = STRINGBUILDER;
        String string = "GeneratedJsonAdapter(RqNodeData)";
        stringBuilder.append(string);
        string = STRINGBUILDER.toString();
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).…builderAction).toString()");
        return string;
    }
}
