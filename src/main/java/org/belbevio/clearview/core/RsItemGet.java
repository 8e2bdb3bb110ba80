/*
 * Holds an RqItemGet request together with the list of RsDataSeries returned for it. findSeries
 * looks up a series by its sub value. When none matches, it builds a zero-filled series whose
 * timestamps come from the request's end time, point count and point spacing.
 */
package org.belbevio.clearview.core;

import com.squareup.moshi.JsonClass;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * @see RqItemGet
 */
@JsonClass(generateAdapter = true)
public final class RsItemGet {
	public final List<RsDataSeries> series;
	public final RqItemGet request;

	public RsItemGet(RqItemGet request, List<RsDataSeries> series) {
		this.request = request;
		this.series = series;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof RsItemGet)) {
			return false;
		}
        RsItemGet rsItemGet = (RsItemGet) obj;
		if (!Intrinsics.areEqual(this.request, rsItemGet.request)) {
			return false;
		}
		return Intrinsics.areEqual(this.series, rsItemGet.series);
	}

	@Override
	public int hashCode() {
		return this.series.hashCode() + (this.request.hashCode() * 31);
	}

	@Override
	public String toString() {
		return new StringBuilder("RsItemGet(request=").append(this.request).append(", series=").append(this.series).append(')').toString();
	}

	/**
	 * Returns the first series with an equal sub, so any later series with the same sub is never
	 * reached.
	 */
	public final RsDataSeries findSeries(String sub) {
		for (RsDataSeries series : series) {
            if (Intrinsics.areEqual(series.sub, sub)) {
				return series;
			}
		}
        long end = request.endTime;
        int N = request.pointCount;
		int duration = request.pointDuration;

        if (end <= 0) {
			// Now
			end = System.currentTimeMillis() / 1000;
		}

		// Round the seconds down to minute
		end = end / 60 * 60;

		// Example: endTime 1000, pointCount 3 and pointDuration 60 give end 960 and start 780.
		// That yields points at 780, 840, 900 and 960, each 0.0 with the flag true, so N+1 points
		// span N intervals.
		long start = end - N * duration;

		List<RsDataPoint> points = new ArrayList<>(N + 1);
		for (int i = 0; i < N + 1; i++) {
			points.add(new RsDataPoint((int) (start + i * duration), 0.0, true));
		}

		return new RsDataSeries(sub, points);
	}
}
