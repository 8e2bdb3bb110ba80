/*
 * Immutable request value carrying a node id, an end time and a point count and duration, with
 * value-based equality. Moshi pairs it with RqAppJsonAdapter, which maps the fields to the
 * snake_case keys node_id, end_time, point_count and point_duration.
 */
package org.belbevio.clearview.core;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class RqApp {
    public final String nodeId;
    public final long endTime;
    public final int pointCount;
    public final int pointDuration;
    
    public RqApp(String nodeId,
			@Json(name = "end_time") long endTime,
			@Json(name = "point_count") int pointCount,
			@Json(name = "point_duration") int pointDuration) {
	this.nodeId = nodeId;
	this.endTime = endTime;
	this.pointCount = pointCount;
	this.pointDuration = pointDuration;
    }

    /**
     * Builds a fresh instance from all four arguments; none of the receiver's fields are carried
     * over.
     */
    public final RqApp copy(String nodeId,
			    @Json(name = "end_time") long endTime,
			    @Json(name = "point_count") int pointCount,
			    @Json(name = "point_duration") int pointDuration) {
	return new RqApp(nodeId, endTime, pointCount, pointDuration);
    }

    @Override
    public boolean equals(Object other) {
	if (this == other) {
	    return true;
	}

	if (!(other instanceof RqApp)) {
	    return false;
	}

	RqApp obj = (RqApp) other;

	// nodeId must be non-null here and in hashCode, since both call methods on it.
	if (!nodeId.equals(obj.nodeId)) {
	    return false;
	}
	else if (endTime != obj.endTime) {
	    return false;
	}
	else if (pointCount != obj.pointCount) {
	    return false;
	}
	else if (pointDuration != obj.pointDuration) {
	    return false;
	}

	return true;
    }

    @Override
    public int hashCode() {
	int prime = 31;
	int result = nodeId.hashCode();
	// Folds the 64-bit time into an int by XORing its high and low halves, e.g. endTime 2^32+5
	// gives 5^1 = 4.
	result = (result * prime) + (int) (endTime ^ (endTime >>> 32));
	result = (result * prime) + pointCount;
	result = (result * prime) + pointDuration;

	return result;
    }

    @Override
    public String toString() {
	return "RqApp(node_id=" + nodeId + ", endTime=" + endTime + ", pointCount=" + pointCount + ", pointDuration=" + pointDuration + ")";
    }

}
