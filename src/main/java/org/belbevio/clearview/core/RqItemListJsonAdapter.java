/*
 * Converts RqItemList to and from a JSON object keyed node_id, series, end_time, point_count and
 * point_duration. The constructor obtains the string, list-of-string, long and int adapters from
 * Moshi once. toJson writes every key in a fixed order, while fromJson accepts keys in any order,
 * ignores unknown ones and requires all five to be present and non-null.
 */
package org.belbevio.clearview.core;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptySet;

public final class RqItemListJsonAdapter extends JsonAdapter<RqItemList> {

    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<List<String>> listOfStringAdapter;
    public final JsonAdapter<Long> longAdapter;
    public final JsonAdapter<Integer> intAdapter;
    
    public RqItemListJsonAdapter(Moshi moshi) {
	EmptySet emptySet = EmptySet.INSTANCE;
	// selectName returns a name's index in this list, 0 to 4, which must line up with the switch
	// cases in fromJson.
	this.options = JsonReader.Options.of("node_id", "series", "end_time", "point_count", "point_duration");
	Class<String> type = String.class;
	this.stringAdapter = moshi.adapter(type, emptySet, "node_id");
	// The third argument of each lookup only names the field in Moshi's error messages.
	this.listOfStringAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), emptySet, "series");
	Class<Long> type2 = Long.TYPE;
	this.longAdapter = moshi.adapter(type2, emptySet, "endTime");
	Class<Integer> type3 = Integer.TYPE;
	this.intAdapter = moshi.adapter(type3, emptySet, "pointCount");
    }

    @Override
    public void toJson(JsonWriter writer, RqItemList rqItemList) throws IOException {
	// A null argument throws NullPointerException with this message instead of writing JSON null.
	Objects.requireNonNull(rqItemList, "value_ was null! Wrap in .nullSafe() to write nullable values.");

	writer.beginObject();
	writer.name("node_id");
	stringAdapter.toJson(writer, rqItemList.nodeId);
	writer.name("series");
	listOfStringAdapter.toJson(writer, rqItemList.series);
	writer.name("end_time");
	longAdapter.toJson(writer, Long.valueOf(rqItemList.endTime));
	writer.name("point_count");
	intAdapter.toJson(writer, Integer.valueOf(rqItemList.pointCount));
	writer.name("point_duration");
	intAdapter.toJson(writer, Integer.valueOf(rqItemList.pointDuration));
	writer.endObject();
    }

    @Override
    public RqItemList fromJson(JsonReader reader) throws IOException {
	reader.beginObject();

	Integer pointDuration = null;
	Integer pointCount = null;
	Long endTime = null;
	List<String> series = null;
	String nodeId = null;

	while (reader.hasNext()) {
	    switch (reader.selectName(options)) {
	    case -1:
		// Both the unmatched name and its value must be skipped to keep the reader positioned at
		// the next key.
		reader.skipName();
		reader.skipValue();
		break;
	    case 0:
		// If a key appears twice the later value replaces the earlier; a JSON null throws
		// JsonDataException naming the Java and JSON names.
		if ((nodeId  = stringAdapter.fromJson(reader)) == null) {
		    throw Util.unexpectedNull("node_id", "node_id", reader);
		}
		break;
	    case 1:
		if ((series = listOfStringAdapter.fromJson(reader)) == null) {
		    throw Util.unexpectedNull("series", "series", reader);
		}
		break;
	    case 2:
		if ((endTime = longAdapter.fromJson(reader)) == null) {
		    throw Util.unexpectedNull("endTime", "end_time", reader);
		}
		break;
	    case 3:
		if ((pointCount = intAdapter.fromJson(reader)) == null) {
		    throw Util.unexpectedNull("pointCount", "point_count", reader);
		}
		break;
	    case 4:
		if ((pointDuration = intAdapter.fromJson(reader)) == null) {
		    throw Util.unexpectedNull("pointDuration", "point_duration", reader);
		}
		break;
	    }
	}

	// Closing the object before validation means a missing field is reported only after all
	// members are consumed.
	reader.endObject();

	// The first field still null is reported; e.g. input {"node_id":"a"} fails on series, not
	// end_time.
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

	return new RqItemList(nodeId, series, endTime, pointCount, pointDuration);
    }

    @Override
    public String toString() {
	StringBuilder build = new StringBuilder(32);
	build.append("GeneratedJsonAdapter").append('(').append("RqItemList").append(')');
	String string = build.toString();
	return string;
    }
}
