/*
 * A named series of data points, identified by sub and exchanged as JSON through Moshi. equals,
 * hashCode and toString cover both fields. maxValue finds the largest value among the points that
 * carry data, falling back to a given default.
 */
package org.belbevio.clearview.core;

import com.squareup.moshi.JsonClass;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class RsDataSeries {
    public final String sub;
    public final List<RsDataPoint> points;

    /**
     * A null sub throws. points is stored as given.
     */
    public RsDataSeries(final String sub, final List<RsDataPoint> points) {
        Intrinsics.checkNotNullParameter(sub, "sub");
        this.sub = sub;
        this.points = points;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof RsDataSeries)) {
            return false;
        } else {
            RsDataSeries that = (RsDataSeries) other;
            if (!Intrinsics.areEqual(this.sub, that.sub)) {
                return false;
            } else return Intrinsics.areEqual(this.points, that.points);
        }
    }

    @Override
    public int hashCode() {
        return (sub.hashCode() * 31) + points.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("RsDataSeries(sub=").append(sub).append(", points=").append(points).append(')').toString();
    }

    /**
     * Ignores points whose noData is true and returns defaultVal when none remain, including for
     * an empty list. The found flag makes the first data point the starting maximum, so negative
     * values work. For example, values -3 and -1 with a flagged 5 give -1.
     */
    public final double maxValue(double defaultVal) {
        boolean found = false;
        double maxVal = 0.0;
        for (RsDataPoint point : points) {
            if (!point.noData) {
                if (!found) {
                    maxVal = point.value;
                    found = true;
                } else if (maxVal < point.value) {
                    maxVal = point.value;
                }
            }
        }
        if (!found) {
            maxVal = defaultVal;
        }
        return maxVal;
    }
}
