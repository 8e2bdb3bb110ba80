/*
 * Immutable request value holding a node id, a list of series, an end time and a point count and
 * duration, with the same shape as RqItemList. Its constructor carries @Json names for the
 * snake_case keys end_time, point_count and point_duration. Equality, hashing and toString each
 * cover all five fields.
 */
package org.belbevio.clearview.core;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.List;

@JsonClass(generateAdapter = true)
public final class RqNodeData {
    public final String nodeId;
    public final List<String> series;
    public final long endTime;
    public final int pointCount;
    public final int pointDuration;

    public RqNodeData(String nodeId, List<String> series, 
		      @Json(name = "end_time") long endTime,
		      @Json(name = "point_count") int pointCount,
		      @Json(name = "point_duration") int pointDuration) {
	this.nodeId = nodeId;
	// Stores the given list reference without copying, so mutations by the caller remain visible.
	this.series = series;
	this.endTime = endTime;
	this.pointCount = pointCount;
	this.pointDuration = pointDuration;
    }

    /**
     * Returns a new instance from the arguments alone; the receiver's values are not used as
     * defaults.
     */
    public final RqNodeData copy(String nodeId, List<String> series, 
				 @Json(name = "end_time") long endTime,
				 @Json(name = "point_count") int pointCount,
				 @Json(name = "point_duration") int pointDuration) {
	return new RqNodeData(nodeId, series, endTime, pointCount, pointDuration);
    }

    @Override
    public boolean equals(Object other) {
	if (this == other) {
	    return true;
	}

	if (!(other instanceof RqNodeData)) {
	    return false;
	}

	RqNodeData obj = (RqNodeData) other;

	// nodeId and series are dereferenced here and in hashCode, so both must be non-null.
	if (!nodeId.equals(obj.nodeId)) {
	    return false;
	}
	else if (!series.equals(obj.series)) {
	    return false;
	} else if (endTime != obj.endTime) {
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
	result = (result * prime) + series.hashCode();
	result = (result * prime) + (int) (endTime ^ (endTime >>> 32));
	result = (result * prime) + pointCount;
	result = (result * prime) + pointDuration;

	return result;
    }

    @Override
    public String toString() {
	return "RqNodeData(node_id=" + nodeId + ", series=" + series + ", endTime=" + endTime + ", pointCount=" + pointCount + ", pointDuration=" + pointDuration + ")";
    }


}
