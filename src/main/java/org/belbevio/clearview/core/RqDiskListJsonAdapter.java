/*
 * Reads and writes RqDiskList as a JSON object with keys node_id, point_count and point_duration.
 * The constructor fetches a string adapter and one primitive int adapter from Moshi, and both
 * counts share the int adapter. fromJson matches keys by their position in the options table.
 */
package org.belbevio.clearview.core;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.Objects;

import kotlin.collections.EmptySet;

public final class RqDiskListJsonAdapter extends JsonAdapter<RqDiskList> {

    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Integer> intAdapter;
    
    public RqDiskListJsonAdapter(Moshi moshi) {
	EmptySet emptySet = EmptySet.INSTANCE;
	// selectName yields 0, 1 or 2 for these names in this order, or -1 for any other.
	this.options = JsonReader.Options.of("node_id", "point_count", "point_duration");
	Class<String> type = String.class;
	this.stringAdapter = moshi.adapter(type, emptySet, "node_id");
	Class<Integer> type2 = Integer.TYPE;
	this.intAdapter = moshi.adapter(type2, emptySet, "pointCount");
    }

    @Override
    public void toJson(JsonWriter writer, RqDiskList rqDiskList) throws IOException {
	// Writing a null instance fails here; callers needing null must wrap the adapter with
	// nullSafe.
	Objects.requireNonNull(rqDiskList, "value_ was null! Wrap in .nullSafe() to write nullable values.");

	writer.beginObject();
	writer.name("node_id");
	stringAdapter.toJson(writer, rqDiskList.nodeId);
	writer.name("point_count");
	// Boxing is needed because the shared adapter takes Integer.
	intAdapter.toJson(writer, Integer.valueOf(rqDiskList.pointCount));
	writer.name("point_duration");
	intAdapter.toJson(writer, Integer.valueOf(rqDiskList.pointDuration));
	writer.endObject();
    }

    @Override
    public RqDiskList fromJson(JsonReader reader) throws IOException {
	reader.beginObject();

	Integer pointDuration = null;	
	Integer pointCount = null;
	String nodeId = null;

	while (reader.hasNext()) {
	    switch (reader.selectName(options)) {
	    // Unmatched keys and their values are discarded, so unknown fields never cause an error.
	    case -1:
		reader.skipName();
		reader.skipValue();
		break;
	    case 0:
		// Each case keeps the latest value if a key repeats, and rejects JSON null for that key.
		if ((nodeId = stringAdapter.fromJson(reader)) == null) {
		    throw Util.unexpectedNull("node_id", "node_id", reader);
		}
		break;
	    case 1:
		if ((pointCount = intAdapter.fromJson(reader)) == null) {
		    throw Util.unexpectedNull("pointCount", "point_count", reader);
		}
		break;
	    case 2:
		if ((pointDuration = intAdapter.fromJson(reader)) == null) {
		    throw Util.unexpectedNull("pointDuration", "point_duration", reader);
		}
		break;
	    }
	}

	reader.endObject();

	// A field left null means its key never appeared; the exception names both the Java and JSON
	// names.
	if (nodeId == null) {
	    throw Util.missingProperty("node_id", "node_id", reader);
	}

	if (pointCount == null) {
	    throw Util.missingProperty("pointCount", "point_count", reader);
	}

	if (pointDuration == null) {
	    throw Util.missingProperty("pointDuration", "point_duration", reader);
	}

	return new RqDiskList(nodeId, pointCount, pointDuration);
    }

    @Override
    public String toString() {
	StringBuilder build = new StringBuilder(32);
	build.append("GeneratedJsonAdapter").append('(').append("RqDiskList").append(')');
	String string = build.toString();
	return string;
    }
}
