/*
 * Serializes RqItemGet as a JSON object with keys node_id, item, series, end_time, point_count and
 * point_duration, and parses it back. Adapters for string, list of strings, long and int are
 * resolved once in the constructor. The string adapter serves both node_id and item, and the int
 * adapter serves both point fields. fromJson gathers fields in any order into nullable holders,
 * then insists every one was present before building the result.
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

public final class RqItemGetJsonAdapter extends JsonAdapter<RqItemGet> {

    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<List<String>> listOfStringAdapter;
    public final JsonAdapter<Long> longAdapter;
    public final JsonAdapter<Integer> intAdapter;
    
    public RqItemGetJsonAdapter(Moshi moshi) {
	EmptySet emptySet = EmptySet.INSTANCE;
	// The index of each name here is the case number in fromJson, 0 to 5; reordering one without
	// the other misroutes values.
	this.options = JsonReader.Options.of("node_id", "item", "series", "end_time", "point_count", "point_duration");
	Class<String> type = String.class;
	this.stringAdapter = moshi.adapter(type, emptySet, "node_id");
	// Types.newParameterizedType builds the List<String> type so Moshi returns a list adapter for
	// string elements.
	this.listOfStringAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), emptySet, "series");
	Class<Long> type2 = Long.TYPE;
	this.longAdapter = moshi.adapter(type2, emptySet, "endTime");
	Class<Integer> type3 = Integer.TYPE;
	this.intAdapter = moshi.adapter(type3, emptySet, "pointCount");
    }

    @Override
    public void toJson(JsonWriter writer, RqItemGet rqItemGet) throws IOException {
	// Null instances are rejected rather than emitted as JSON null.
	Objects.requireNonNull(rqItemGet, "value_ was null! Wrap in .nullSafe() to write nullable values.");

	writer.beginObject();
	writer.name("node_id");
	stringAdapter.toJson(writer, rqItemGet.nodeId);
	writer.name("item");
	// Keys are always written in this fixed order, regardless of how they were read.
	stringAdapter.toJson(writer, rqItemGet.item);
	writer.name("series");
	listOfStringAdapter.toJson(writer, rqItemGet.series);
	writer.name("end_time");
	longAdapter.toJson(writer, Long.valueOf(rqItemGet.endTime));
	writer.name("point_count");
	intAdapter.toJson(writer, Integer.valueOf(rqItemGet.pointCount));
	writer.name("point_duration");
	intAdapter.toJson(writer, Integer.valueOf(rqItemGet.pointDuration));
	writer.endObject();
    }

    @Override
    public RqItemGet fromJson(JsonReader reader) throws IOException {
	reader.beginObject();

	Integer pointDuration = null;
	Integer pointCount = null;
	Long endTime = null;
	List<String> series = null;
	String item = null;
	String nodeId = null;

	while (reader.hasNext()) {
	    switch (reader.selectName(options)) {
	    // Any key outside options is skipped along with its value.
	    case -1:
		reader.skipName();
		reader.skipValue();
		break;
	    case 0:
		// For every known key an explicit null is an error, and a repeated key keeps the last
		// value read.
		if ((nodeId  = stringAdapter.fromJson(reader)) == null) {
		    throw Util.unexpectedNull("node_id", "node_id", reader);
		}
		break;
	    case 1:
		if ((item = stringAdapter.fromJson(reader)) == null) {
		    throw Util.unexpectedNull("item", "item", reader);
		}
		break;
	    case 2:
		if ((series = listOfStringAdapter.fromJson(reader)) == null) {
		    throw Util.unexpectedNull("series", "series", reader);
		}
		break;
	    case 3:
		if ((endTime = longAdapter.fromJson(reader)) == null) {
		    throw Util.unexpectedNull("endTime", "end_time", reader);
		}
		break;
	    case 4:
		if ((pointCount = intAdapter.fromJson(reader)) == null) {
		    throw Util.unexpectedNull("pointCount", "point_count", reader);
		}
		break;
	    case 5:
		if ((pointDuration = intAdapter.fromJson(reader)) == null) {
		    throw Util.unexpectedNull("pointDuration", "point_duration", reader);
		}
		break;
	    }
	}

	reader.endObject();

	// Missing checks run after endObject, so the whole object is consumed first. The first absent
	// field in this order is reported, e.g. an object lacking both item and series reports item.
	if (nodeId == null) {
	    throw Util.missingProperty("node_id", "node_id", reader);
	}

	if (item == null) {
	    throw Util.missingProperty("item", "item", reader);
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

	// The boxed values unbox without error here because the checks above ensured each is set.
	return new RqItemGet(nodeId, item, series, endTime, pointCount, pointDuration);
    }

    @Override
    public String toString() {
	StringBuilder build = new StringBuilder(32);
	build.append("GeneratedJsonAdapter").append('(').append("RqItemGet").append(')');
	String string = build.toString();
	return string;
    }
}
