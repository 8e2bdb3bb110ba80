/*
 * Immutable request value with a node id, a list of series, an end time and a point count and
 * duration; it differs from RqItemGet only in having no item field. All five fields take part in
 * equality and hashing, and RqItemListJsonAdapter supplies its JSON form.
 */
package org.belbevio.clearview.core;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.List;

@JsonClass(generateAdapter = true)
public final class RqItemList {
    public final String nodeId;
    public final List<String> series;
    public final long endTime;
    public final int pointCount;
    public final int pointDuration;

    public RqItemList(String nodeId, List<String> series,
		      @Json(name = "end_time") long endTime,
		      @Json(name = "point_count") int pointCount,
		      @Json(name = "point_duration") int pointDuration) {
	this.nodeId = nodeId;
	// Keeps the caller's list reference as is, so the series seen here follows any later change to
	// that list.
	this.series = series;
	this.endTime = endTime;
	this.pointCount = pointCount;
	this.pointDuration = pointDuration;
    }

    public final RqItemList copy(String nodeId, List<String> series,
				 @Json(name = "end_time") long endTime,
				 @Json(name = "point_count") int pointCount,
				 @Json(name = "point_duration") int pointDuration) {
	return new RqItemList(nodeId, series, endTime, pointCount, pointDuration);
    }

    @Override
    public boolean equals(Object other) {
	if (this == other) {
	    return true;
	}

	if (!(other instanceof RqItemList)) {
	    return false;
	}

	RqItemList obj = (RqItemList) other;

	// Both nodeId and series must be non-null for equals and hashCode to run without a
	// NullPointerException.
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
	// Same folding as Long.hashCode: the high and low 32 bits are XORed, e.g. 2^32+5 yields 4.
	result = (result * prime) + (int) (endTime ^ (endTime >>> 32));
	result = (result * prime) + pointCount;
	result = (result * prime) + pointDuration;

	return result;
    }

    @Override
    public String toString() {
	return "RqItemList(node_id=" + nodeId + ", series=" + series + ", endTime=" + endTime + ", pointCount=" + pointCount + ", pointDuration=" + pointDuration + ")";
    }

}
