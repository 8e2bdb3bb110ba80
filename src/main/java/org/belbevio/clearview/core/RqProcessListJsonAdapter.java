/*
 * Converts between JSON objects with the keys node_id, point_count and point_duration and
 * RqProcessList instances. The constructor builds the key options and fetches a string adapter and
 * an int adapter from Moshi. fromJson collects the three values in any key order, skips unknown
 * keys, and throws if any value is null or absent. toJson writes all three keys in a fixed order.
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

public final class RqProcessListJsonAdapter extends JsonAdapter {
    /**
     * Set in the constructor. The key order there gives the selectName indices 0 node_id, 1
     * point_count, 2 point_duration, which the switch in fromJson relies on.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<String> nullableStringAdapter;
    /**
     * Used for both point_count and point_duration.
     */
    public final JsonAdapter<Integer> intAdapter;

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");

        // A null after the loop means the key never appeared in the object.
        String nodeId = null;
        Integer pointCount = null;
        Integer pointDuration = null;

        reader.beginObject();
        while (reader.hasNext()) {
            int which = reader.selectName(options);
            switch (which) {
                case -1:
                    // Consumes the unknown name and its whole value, nested or not, so the loop
                    // resumes at the next key.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // A repeated key overwrites the value read earlier.
                    nodeId = nullableStringAdapter.fromJson(reader);
                    if (nodeId == null) {
                        throw Util.unexpectedNull("node_id", "node_id", reader);
                    }
                    break;
                case 1:
                    pointCount = intAdapter.fromJson(reader);
                    if (pointCount == null) {
                        throw Util.unexpectedNull("pointCount", "point_count", reader);
                    }
                    break;
                case 2:
                    pointDuration = intAdapter.fromJson(reader);
                    if (pointDuration == null) {
                        throw Util.unexpectedNull("pointDuration", "point_duration", reader);
                    }
                    break;
            }
        }
        reader.endObject();

        // Absent keys are reported in the order node_id, point_count, point_duration. Only the
        // first absent key is named in the error.
        if (nodeId == null) {
            throw Util.missingProperty("node_id", "node_id", reader);
        }
        if (pointCount == null) {
            throw Util.missingProperty("pointCount", "point_count", reader);
        }
        if (pointDuration == null) {
            throw Util.missingProperty("pointDuration", "point_duration", reader);
        }

        // Unboxing cannot throw here, because every value was checked for null just above.
        RqProcessList processList = new RqProcessList(nodeId, pointCount.intValue(), pointDuration.intValue());
        return processList;
    }

    @Override
    public void toJson(JsonWriter writer, Object _list) throws IOException {
        RqProcessList list = (RqProcessList) _list;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Refuses null. A caller needing JSON null must wrap this adapter with nullSafe.
        if (list == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // Keys are always written in the same order as the options list, whatever order they were
        // read in.
        writer.beginObject();
        writer.name("node_id");
        nullableStringAdapter.toJson(writer, list.nodeId);
        writer.name("point_count");
        intAdapter.toJson(writer, Integer.valueOf(list.pointCount));
        writer.name("point_duration");
        intAdapter.toJson(writer, Integer.valueOf(list.pointDuration));
        writer.endObject();
    }

    public RqProcessListJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        // Must stay in step with the case numbers in fromJson.
        this.options = JsonReader.Options.of("node_id", "point_count", "point_duration");
        EmptySet NullAnnotations = EmptySet.INSTANCE;
        this.nullableStringAdapter = moshi.adapter(String.class, NullAnnotations, "node_id");
        // Registered under the name pointCount but also used for point_duration.
        this.intAdapter = moshi.adapter(Integer.TYPE, NullAnnotations, "pointCount");
    }

    @Override
    public String toString() {
        // Returns the fixed label GeneratedJsonAdapter(RqProcessList).
        StringBuilder STRINGBUILDER = new StringBuilder(36);
        StringBuilder stringBuilder = STRINGBUILDER;
        String string = "GeneratedJsonAdapter(RqProcessList)";
        stringBuilder.append(string);
        string = STRINGBUILDER.toString();
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).…builderAction).toString()");
        return string;
    }
}
