/*
 * Converts RsNodeData to and from a JSON object with the keys request and series. a fills two
 * locals from an RqNodeData delegate and a List<RsDataSeries> delegate as their keys arrive, in
 * any order. It builds RsNodeData only when both are non-null, and e writes request and then
 * series.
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
 * @see RsNodeData
 */
public final class RsNodeDataJsonAdapter extends l_2 {

	/**
	 * The order here fixes case 0 to request and case 1 to series in a.
	 */
	public final q_2.a_2 options = q_2.a_2.a(new String[]{"request", "series"});
	public final l_2<RqNodeData> requestAdapter;
	public final l_2<List<RsDataSeries>> seriesAdapter;

	@Override
	public Object a(q_2 reader) {
		Intrinsics.checkNotNullParameter(reader, "reader");
		RqNodeData request = null;
		List<RsDataSeries> series = null;
        reader.e();
		while (reader.r()) {
			switch (reader.I(options)) {
				case 0 -> {
					request = requestAdapter.a(reader);
					// A null from the delegate for a present key throws at once through b_2.l.
					// This is distinct from the b_2.f thrown after the loop for a key that never
					// appeared.
					if (request == null) {
						throw b_2.l("request", "request", reader);
					}
				}
				case 1 -> {
					series = seriesAdapter.a(reader);
					if (series == null) {
						throw b_2.l("series", "series", reader);
					}
				}
				case -1 -> {
					reader.O();
					reader.P();
				}
			}
		}
        reader.m();
		if (request == null) {
			throw b_2.f("request", "request", reader);
		}
		if (series == null) {
			throw b_2.f("series", "series", reader);
		}
		return new RsNodeData(request, series);
	}

	@Override
	public void e(u_2 writer, Object obj) {
		RsNodeData rsNodeData = (RsNodeData) obj;
		Intrinsics.checkNotNullParameter(writer, "writer");
		Objects.requireNonNull(rsNodeData, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.e();
		writer.v("request");
		requestAdapter.e(writer, rsNodeData.request);
		writer.v("series");
		seriesAdapter.e(writer, rsNodeData.series);
		writer.o();
	}

	public RsNodeDataJsonAdapter(x_2 moshi) {
		// Each delegate is requested once here and reused on every read and write.
		Intrinsics.checkNotNullParameter(moshi, "moshi");
		this.requestAdapter = moshi.c(RqNodeData.class, EmptySet.INSTANCE, "request");
		this.seriesAdapter = moshi.c(Types.newParameterizedType(List.class, RsDataSeries.class), EmptySet.INSTANCE, "series");
	}

	@Override
	public String toString() {
		return "GeneratedJsonAdapter(" + "RsNodeData" + ')';
	}

}
