/*
 * Converts RqApp to and from a JSON object with keys node_id, end_time, point_count and
 * point_duration. The constructor looks up one Moshi adapter per value type once, and toJson and
 * fromJson reuse them; the single int adapter serves both point fields. Reading matches keys
 * through a prebuilt options table, so the index of each name in that table must match the case
 * numbers in fromJson.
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

public final class RqAppJsonAdapter extends JsonAdapter<RqApp> {

    public final JsonReader.Options options;
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Long> longAdapter;
    public final JsonAdapter<Integer> intAdapter;
    
    public RqAppJsonAdapter(Moshi moshi) {
	EmptySet emptySet = EmptySet.INSTANCE;
	// Positions in this list are the values selectName returns, 0 to 3, or -1 for any other name.
	this.options = JsonReader.Options.of("node_id", "end_time", "point_count", "point_duration");
	Class<String> type = String.class;
	// The last argument is the name Moshi uses in error messages from that adapter; Long.TYPE and
	// Integer.TYPE request the primitive adapters.
	this.stringAdapter = moshi.adapter(type, emptySet, "node_id");
	Class<Long> type2 = Long.TYPE;
	this.longAdapter = moshi.adapter(type2, emptySet, "endTime");
	Class<Integer> type3 = Integer.TYPE;
	this.intAdapter = moshi.adapter(type3, emptySet, "pointCount");
    }

    @Override
    public void toJson(JsonWriter writer, RqApp rqApp) throws IOException {
	// A null value is refused here rather than written as JSON null.
	Objects.requireNonNull(rqApp, "value_ was null! Wrap in .nullSafe() to write nullable values.");

	writer.beginObject();
	writer.name("node_id");
	stringAdapter.toJson(writer, rqApp.nodeId);
	writer.name("end_time");
	longAdapter.toJson(writer, Long.valueOf(rqApp.endTime));
	writer.name("point_count");
	intAdapter.toJson(writer, Integer.valueOf(rqApp.pointCount));
	writer.name("point_duration");
	intAdapter.toJson(writer, Integer.valueOf(rqApp.pointDuration));
	writer.endObject();
    }

    @Override
    public RqApp fromJson(JsonReader reader) throws IOException {
	reader.beginObject();

	Integer pointDuration = null;
	Integer pointCount = null;
	Long endTime = null;
	String nodeId = null;

	while (reader.hasNext()) {
	    switch (reader.selectName(options)) {
	    // Keys not in options are skipped along with their value, so extra fields are ignored.
	    case -1:
		reader.skipName();
		reader.skipValue();
		break;
	    case 0:
		// A repeated key overwrites the earlier value; an explicit JSON null fails at once.
		if ((nodeId = stringAdapter.fromJson(reader)) == null) {
		    throw Util.unexpectedNull("node_id", "node_id", reader);
		}
		break;
	    case 1:
		if ((endTime = longAdapter.fromJson(reader)) == null) {
		    throw Util.unexpectedNull("endTime", "end_time", reader);
		}
		break;
	    case 2:
		if ((pointCount = intAdapter.fromJson(reader)) == null) {
		    throw Util.unexpectedNull("pointCount", "point_count", reader);
		}
		break;
	    case 3:
		if ((pointDuration = intAdapter.fromJson(reader)) == null) {
		    throw Util.unexpectedNull("pointDuration", "point_duration", reader);
		}
		break;
	    }
	}

	reader.endObject();

	// These checks run only after the whole object is consumed, and the first absent field in this
	// order is the one reported.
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

	return new RqApp(nodeId, endTime, pointCount, pointDuration);
    }

    @Override
    public String toString() {
	StringBuilder build = new StringBuilder(32);

	build.append("GeneratedJsonAdapter").append('(').append("RqApp").append(')');

	String string = build.toString();

	return string;
    }
}
