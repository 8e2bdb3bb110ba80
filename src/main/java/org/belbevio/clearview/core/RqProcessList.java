/*
 * Immutable value holding a node id, a point count and a point duration, read from and written to
 * JSON through Moshi with snake_case keys. Equality, hashing and the text form all use the three
 * fields, so two instances with equal fields compare equal and hash alike.
 */
package org.belbevio.clearview.core;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class RqProcessList {
    public final String nodeId;
    public final int pointCount;
    public final int pointDuration;

    /**
     * The Json annotations map point_count and point_duration. nodeId carries none, and
     * RqProcessListJsonAdapter reads it from node_id. A null nodeId throws before any field is
     * assigned.
     */
    public RqProcessList(
            final String nodeId, /* java.lang.String */
            @Json(name = "point_count") final int pointCount, /* int */
            @Json(name = "point_duration") final int pointDuration /* int */) {
        Intrinsics.checkNotNullParameter(nodeId, "node_id");
        this.nodeId = nodeId;
        this.pointCount = pointCount;
        this.pointDuration = pointDuration;
    }

    /**
     * Builds a new instance from all three arguments. No argument falls back to this instance's
     * current field values.
     */
    public final RqProcessList copy(
            final String nodeId, /* java.lang.String */
            @Json(name = "point_count") final int pointCount, /* int */
            @Json(name = "point_duration") final int pointDuration /* int */) {
        Intrinsics.checkNotNullParameter(nodeId, "node_id");
        return new RqProcessList(nodeId, pointCount, pointDuration);
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof RqProcessList)) {
            return false;
        } else {
            RqProcessList that = (RqProcessList) other;
            // areEqual compares the node ids with equals, so equal strings match even when they
            // are distinct objects.
            if (!Intrinsics.areEqual(this.nodeId, that.nodeId)) {
                return false;
            } else if (this.pointCount != that.pointCount) {
                return false;
            } else return this.pointDuration == that.pointDuration;
        }
    }

    @Override
    public int hashCode() {
        // Combines the fields with the multiplier 31. For example, a nodeId hash of 1, count 2 and
        // duration 3 give (1*31+2)*31+3 = 1026.
        return ((nodeId.hashCode() * 31 + pointCount) * 31 + pointDuration);
    }

    @Override
    public String toString() {
        return new StringBuilder("RqProcessList(node_id=").append(nodeId).append(", pointCount=").append(pointCount).append(", pointDuration=").append(pointDuration).append(')').toString();
    }
}
