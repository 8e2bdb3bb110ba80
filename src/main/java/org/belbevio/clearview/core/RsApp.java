/*
 * Pairs a request with the list of data series answering it, and exchanges both as JSON through
 * Moshi. getOrCreateSeries looks a series up by its sub id. When none matches, it builds a
 * placeholder series of no-data points covering the time window described by the request's end
 * time, point count and point duration.
 */
package org.belbevio.clearview.core;

import com.squareup.moshi.JsonClass;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class RsApp {
    public final RqApp request;
    public final List<RsDataSeries> series;

    public RsApp(final RqApp request, final List<RsDataSeries> series) {
        this.request = request;
        this.series = series;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof RsApp)) {
            return false;
        } else {
            RsApp that = (RsApp) other;
            if (!Intrinsics.areEqual(this.request, that.request)) {
                return false;
            } else return Intrinsics.areEqual(this.series, that.series);
        }
    }

    @Override
    public int hashCode() {
        // Hashes both fields. A null request or series makes this call throw.
        return (request.hashCode() * 31) + series.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("RsApp(request=").append(request).append(", series=").append(series).append(')').toString();
    }

    /**
     * Scans the list in order and returns the first series whose sub equals id_. The placeholder
     * built when nothing matches is returned but not added to series, so each miss builds a new
     * object.
     */
    public final RsDataSeries getOrCreateSeries(String id_) {
        for (RsDataSeries series_ : series) {
            if (Intrinsics.areEqual(series_.sub, id_)) {
                return series_;
            }
        }
        // Not found: build a series of empty points covering the requested time range
        RqApp request = this.request;
        long endTime = request.endTime;
        int pointCount = request.pointCount;
        int pointDuration = request.pointDuration;
        // An end time of zero or below stands for the current time, in seconds.
        if (endTime <= 0) {
            endTime = System.currentTimeMillis() / 1000L;
        }
        // Rounds down to a whole minute. For example, 125 becomes 120.
        long endTimeRound = (endTime / 60) * 60;
        // For example, an end of 120 with 3 points of 30 gives a start of 30. The loop then makes
        // points at 30, 60, 90 and 120, which is pointCount+1 points including both ends.
        long startTime = endTimeRound - (pointCount * pointDuration);
        List<RsDataPoint> _points = new ArrayList<>(pointCount + 1);
        for (int i = 0; i <= pointCount; i++) {
            // Each point has the value 0.0 and its third argument, noData, set to true, so
            // RsDataSeries.maxValue skips these points.
            _points.add(new RsDataPoint((int) (startTime + (i * pointDuration)), 0.0, true));
        }
        return new RsDataSeries(id_, _points);
    }
}
