/*
 * Converts RsDataSeries to and from a JSON object with the keys sub and points. In a, each name
 * the reader yields is matched against options, and its value goes to the String delegate or the
 * list delegate. The series is built only after both keys have arrived with non-null values. e
 * writes the same two keys, in the same order, through the same delegates, which the constructor
 * fetches once from the moshi argument.
 */
package org.belbevio.clearview.core;

import com.squareup.moshi.Types;
import e2.l_2;
import e2.q_2;
import e2.u_2;
import e2.x_2;

import f2.b_2;

import kotlin.collections.EmptySet;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * @see RsDataSeries
 */
public final class RsDataSeriesJsonAdapter extends l_2 {

	/**
	 * The positions here are the case labels in a: sub is 0 and points is 1.
	 */
	public final q_2.a_2 options = q_2.a_2.a(new String[]{"sub", "points"});
	public final l_2<List<RsDataPoint>> pointsAdapter;
	public final l_2<String> subAdapter;

	@Override
	public Object a(q_2 reader) {
		Intrinsics.checkNotNullParameter(reader, "reader");
		String sub = null;
		List<RsDataPoint> points = null;
		reader.e();
		while (reader.r()) {
			switch (reader.I(options)) {
				case 0 -> {
					sub = subAdapter.a(reader);
					if (sub == null) {
						throw b_2.l("sub", "sub", reader);
					}
				}
				case 1 -> {
					points = pointsAdapter.a(reader);
					if (points == null) {
						throw b_2.l("points", "points", reader);
					}
				}
				// Names outside options give -1; O and P are then called on the reader, and
				// neither local changes.
				case -1 -> {
					reader.O();
					reader.P();
				}
			}
		}
		reader.m();
		if (sub == null) {
			throw b_2.f("sub", "sub", reader);
		}
		if (points == null) {
			throw b_2.f("points", "points", reader);
		}
		return new RsDataSeries(sub, points);
	}

	@Override
	public void e(u_2 writer, Object obj) {
		RsDataSeries rsDataSeries = (RsDataSeries) obj;
		Intrinsics.checkNotNullParameter(writer, "writer");
		Objects.requireNonNull(rsDataSeries, "value_ was null! Wrap in .nullSafe() to write nullable values.");
		writer.e();
		writer.v("sub");
		subAdapter.e(writer, rsDataSeries.sub);
		writer.v("points");
		pointsAdapter.e(writer, rsDataSeries.points);
		writer.o();
	}

	public RsDataSeriesJsonAdapter(x_2 moshi) {
		Intrinsics.checkNotNullParameter(moshi, "moshi");
		this.subAdapter = moshi.c(String.class, EmptySet.INSTANCE, "sub");
		this.pointsAdapter = moshi.c(Types.newParameterizedType(List.class, RsDataPoint.class), EmptySet.INSTANCE, "points");
	}

	@Override
	public String toString() {
		return "GeneratedJsonAdapter(" + "RsDataSeries" + ')';
	}

}
