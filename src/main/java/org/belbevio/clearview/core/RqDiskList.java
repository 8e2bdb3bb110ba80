/*
 * Immutable request value holding a node id plus a point count and point duration, without any end
 * time. Equality and hashing cover all three fields, and RqDiskListJsonAdapter handles its JSON
 * form.
 */
package org.belbevio.clearview.core;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class RqDiskList {
    public final String nodeId;
    public final int pointCount;	
    public final int pointDuration;

    public RqDiskList(String nodeId,
		      @Json(name = "point_count") int pointCount,
		      @Json(name = "point_duration") int pointDuration) {
	this.nodeId = nodeId;
	this.pointCount = pointCount;
	this.pointDuration = pointDuration;
    }

    /**
     * Ignores the receiver and builds a new instance from the three arguments.
     */
    public final RqDiskList copy(String nodeId,
				 @Json(name = "point_count") int pointCount,
				 @Json(name = "point_duration") int pointDuration) {
	return new RqDiskList(nodeId, pointCount, pointDuration);
    }

    @Override
    public boolean equals(Object other) {
	if (this == other) {
	    return true;
	}

	if (!(other instanceof RqDiskList)) {
	    return false;
	}

	RqDiskList obj = (RqDiskList) other;

	if (!nodeId.equals(obj.nodeId)) {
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
	// Uses nodeId directly, so an instance with a null nodeId would throw here and in equals.
	int result = nodeId.hashCode();
	// With 31 as multiplier, a nodeId hash h and counts 2 and 3 give (h*31+2)*31+3.
	result = (result * prime) + pointCount;
	result = (result * prime) + pointDuration;
	return result;
    }

    @Override
    public String toString() {
	return "RqDiskList(node_id=" + nodeId + ", pointCount=" + pointCount + ", pointDuration=" + pointDuration + ")";
    }

}
