/*
 * Immutable request value naming a node, one item and a list of series, together with an end time
 * and a point count and duration. Equality and hashing compare all six fields, the series list by
 * its own equals, so order and contents both matter. RqItemGetJsonAdapter converts it to and from
 * JSON.
 */
package org.belbevio.clearview.core;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.List;

@JsonClass(generateAdapter = true)
public final class RqItemGet {
    public final String nodeId;
    public final String item;
    public final List<String> series;
    public final long endTime;
    public final int pointCount;
    public final int pointDuration;

    public RqItemGet(String nodeId, String item, List<String> series,
		     @Json(name = "end_time") long endTime,
		     @Json(name = "point_count") int pointCount,
		     @Json(name = "point_duration") int pointDuration) {
	this.nodeId = nodeId;
	this.item = item;
	// The list is stored as given, so later changes to the caller's list show through this
	// instance.
	this.series = series;
	this.endTime = endTime;
	this.pointCount = pointCount;
	this.pointDuration = pointDuration;
    }

    /**
     * Builds a new instance purely from the arguments; nothing is taken from the receiver.
     */
    public final RqItemGet copy(String nodeId, String item,	List<String> series,
				@Json(name = "end_time") long endTime,
				@Json(name = "point_count") int pointCount,
				@Json(name = "point_duration") int pointDuration) {
	return new RqItemGet(nodeId, item, series, endTime, pointCount, pointDuration);
    }

    @Override
    public boolean equals(Object other) {
	if (this == other) {
	    return true;
	}

	if (!(other instanceof RqItemGet)) {
	    return false;
	}

	RqItemGet obj = (RqItemGet) other;

	// nodeId, item and series must all be non-null, since equals and hashCode call methods on
	// each.
	if (!nodeId.equals(obj.nodeId)) {
	    return false;
	}
	else if (!item.equals(obj.item)) {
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
	result = (result * prime) + item.hashCode();
	result = (result * prime) + series.hashCode();
	result = (result * prime) + (int) (endTime ^ (endTime >>> 32));
	result = (result * prime) + pointCount;
	result = (result * prime) + pointDuration;

	return result;
    }

    @Override
    public String toString() {
	return "RqItemGet(node_id=" + nodeId + ", item=" + item + ", series=" + series + ", endTime=" + endTime + ", pointCount=" + pointCount + ", pointDuration=" + pointDuration + ")";
    }

}
