/*
 * Converts RsItemGet to and from a JSON object with the keys request and series. a routes each
 * name, by its index in options, to an RqItemGet delegate or a List<RsDataSeries> delegate, and
 * rejects a null or absent value for either. e writes both keys, request first, through the same
 * delegates, which the constructor fetches once.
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
 * @see RsItemGet
 */
public final class RsItemGetJsonAdapter extends l_2 {

	/**
	 * Indices 0 and 1 here are the case labels in a, so renaming or reordering a key must be
	 * mirrored there.
	 */
	public final q_2.a_2 options = q_2.a_2.a(new String[]{"request", "series"});
    public final l_2<RqItemGet> requestAdapter;
	public final l_2<List<RsDataSeries>> seriesAdapter;

	@Override
	public Object a(q_2 reader) {
		Intrinsics.checkNotNullParameter(reader, "reader");
		RqItemGet request = null;
		List<RsDataSeries> series = null;
        reader.e();
		while (reader.r()) {
			switch (reader.I(options)) {
				case 0 -> {
					request = requestAdapter.a(reader);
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
				// An unlisted name gives -1 and is handed to O and then P on the reader, leaving
				// request and series as they were.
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
		return new RsItemGet(request, series);
	}

	@Override
	public void e(u_2 writer, Object obj) {
		RsItemGet rsItemGet = (RsItemGet) obj;
		Intrinsics.checkNotNullParameter(writer, "writer");
		Objects.requireNonNull(rsItemGet, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.e();
		writer.v("request");
		requestAdapter.e(writer, rsItemGet.request);
		writer.v("series");
		seriesAdapter.e(writer, rsItemGet.series);
		writer.o();
	}

	public RsItemGetJsonAdapter(x_2 moshi) {
		Intrinsics.checkNotNullParameter(moshi, "moshi");
		this.requestAdapter = moshi.c(RqItemGet.class, EmptySet.INSTANCE, "request");
		this.seriesAdapter = moshi.c(Types.newParameterizedType(List.class, RsDataSeries.class), EmptySet.INSTANCE, "series");
	}

	@Override
	public String toString() {
		return "GeneratedJsonAdapter(" + "RsItemGet" + ')';
	}

}
