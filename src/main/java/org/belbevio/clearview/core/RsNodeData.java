/*
 * Holds an RqNodeData request with the RsDataSeries that answer it. findSeries returns the series
 * with a given sub, or, when the list has none, a zero-filled placeholder spanning the requested
 * window.
 */
package org.belbevio.clearview.core;

import com.squareup.moshi.JsonClass;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * @see RqNodeData
 */
@JsonClass(generateAdapter = true)
public final class RsNodeData {
	public final List<RsDataSeries> series;
	public final RqNodeData request;

	public RsNodeData(RqNodeData request, List<RsDataSeries> series) {
		this.request = request;
		this.series = series;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof RsNodeData)) {
			return false;
		}
        RsNodeData rsNodeData = (RsNodeData) obj;
		if (!Intrinsics.areEqual(this.request, rsNodeData.request)) {
			return false;
		}
		return Intrinsics.areEqual(this.series, rsNodeData.series);
	}

	@Override
	public int hashCode() {
		return this.series.hashCode() + (this.request.hashCode() * 31);
	}

	@Override
	public String toString() {
		return new StringBuilder("RsNodeData(request=").append(this.request).append(", series=").append(this.series).append(')').toString();
	}

	public final RsDataSeries findSeries(String sub) {
		for (RsDataSeries series : series) {
            if (Intrinsics.areEqual(series.sub, sub)) {
				return series;
			}
		}
        long end = request.endTime;
        int N = request.pointCount;
		int duration = request.pointDuration;

        // An endTime of zero or below means now, taken as whole seconds from
        // System.currentTimeMillis.
        if (end <= 0) {
			// Now
			end = System.currentTimeMillis() / 1000;
		}

		// Round the seconds down to minute
		end = end / 60 * 60;

		long start = end - N * duration;

		// Capacity is N + 1 because both ends of the window get a point. A pointCount of -1 yields
		// an empty list, and anything lower makes the ArrayList constructor throw
		// IllegalArgumentException.
		List<RsDataPoint> points = new ArrayList<>(N + 1);
		for (int i = 0; i < N + 1; i++) {
			points.add(new RsDataPoint((int) (start + i * duration), 0.0, true));
		}

		return new RsDataSeries(sub, points);
	}
}
