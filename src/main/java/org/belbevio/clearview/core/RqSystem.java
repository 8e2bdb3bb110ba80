/*
 * Immutable value holding a node id, an end time and a point count and duration, exchanged as JSON
 * through Moshi with snake_case keys. equals, hashCode and toString all cover the four fields, so
 * instances with the same values compare equal and hash alike. Construction and copy both refuse a
 * null node id.
 */
package org.belbevio.clearview.core;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class RqSystem {
    public final String nodeId;
    public final long endTime;
    public final int pointCount;
    public final int pointDuration;

    /**
     * The Json annotations name the keys end_time, point_count and point_duration. nodeId is read
     * from node_id by RqSystemJsonAdapter. A null nodeId throws before any assignment.
     */
    public RqSystem(
            final String nodeId, /* java.lang.String */
            @Json(name = "end_time") final long endTime, /* long */
            @Json(name = "point_count") final int pointCount, /* int */
            @Json(name = "point_duration") final int pointDuration /* int */) {
        Intrinsics.checkNotNullParameter(nodeId, "node_id");
        this.nodeId = nodeId;
        this.endTime = endTime;
        this.pointCount = pointCount;
        this.pointDuration = pointDuration;
    }

    /**
     * The parameters are matched by position, so the snake_case names change nothing. Every value
     * must be passed again, because none defaults to this instance's fields.
     */
    public final RqSystem copy(
            final String node_id, /* java.lang.String */
            @Json(name = "end_time") final long end_time, /* long */
            @Json(name = "point_count") final int point_count, /* int */
            @Json(name = "point_duration") final int point_duration /* int */) {
        Intrinsics.checkNotNullParameter(node_id, "node_id");
        return new RqSystem(node_id, end_time, point_count, point_duration);
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof RqSystem)) {
            return false;
        } else {
            RqSystem that = (RqSystem) other;
            // The node id is compared first. The numeric fields are checked only when the ids are
            // equal.
            if (!Intrinsics.areEqual(this.nodeId, that.nodeId)) {
                return false;
            } else if (this.endTime != that.endTime) {
                return false;
            } else if (this.pointCount != that.pointCount) {
                return false;
            } else return this.pointDuration == that.pointDuration;
        }
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit endTime into an int by XORing its high and low 32 bits. For example,
        // endTime 2^32+1 has high half 1 and low half 1, which give 0. The fields are then
        // combined with the multiplier 31.
        return (((((nodeId.hashCode() * 31 + (int) (endTime ^ (endTime >>> 32))) * 31) + pointCount) * 31) + pointDuration);
    }

    @Override
    public String toString() {
        // The label shows node_id, while the other fields use their camelCase names.
        return new StringBuilder("RqSystem(node_id=").append(nodeId).append(", endTime=").append(endTime).append(", pointCount=").append(pointCount).append(", pointDuration=").append(pointDuration).append(')').toString();
    }
}
