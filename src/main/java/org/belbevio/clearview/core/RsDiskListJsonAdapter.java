/*
 * Converts RsDiskList to and from a JSON object with the keys request and disks. a hands the
 * request value to an RqDiskList delegate and the disks array to a List<RsDisk> delegate, and it
 * fails if either key is absent or null. e writes request first and disks second through the same
 * delegates.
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
 * @see RsDiskList
 */
public final class RsDiskListJsonAdapter extends l_2 {

	/**
	 * The array order defines the indices in a: request is 0 and disks is 1.
	 */
	public final q_2.a_2 options = q_2.a_2.a(new String[]{"request", "disks"});
	public final l_2<List<RsDisk>> disksAdapter;
	public final l_2<RqDiskList> requestAdapter;

	@Override
	public Object a(q_2 reader) {
		Intrinsics.checkNotNullParameter(reader, "reader");
		RqDiskList request = null;
		List<RsDisk> disks = null;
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
					disks = disksAdapter.a(reader);
					if (disks == null) {
						throw b_2.l("disks", "disks", reader);
					}
				}
				case -1 -> {
					reader.O();
					reader.P();
				}
			}
		}
        reader.m();
		// A key that appeared with null has already failed inside the loop; these checks catch
		// keys that never appeared at all.
		if (request == null) {
			throw b_2.f("request", "request", reader);
		}
		if (disks == null) {
			throw b_2.f("disks", "disks", reader);
		}
		return new RsDiskList(request, disks);
	}

	@Override
	public void e(u_2 writer, Object obj) {
		RsDiskList rsDiskList = (RsDiskList) obj;
		Intrinsics.checkNotNullParameter(writer, "writer");
		// A null RsDiskList stops here with a NullPointerException carrying this message, before
		// anything is written.
		Objects.requireNonNull(rsDiskList, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.e();
		writer.v("request");
		requestAdapter.e(writer, rsDiskList.request);
		writer.v("disks");
		disksAdapter.e(writer, rsDiskList.disks);
		writer.o();
	}

	public RsDiskListJsonAdapter(x_2 moshi) {
		Intrinsics.checkNotNullParameter(moshi, "moshi");
		this.requestAdapter = moshi.c(RqDiskList.class, EmptySet.INSTANCE, "request");
		this.disksAdapter = moshi.c(Types.newParameterizedType(List.class, RsDisk.class), EmptySet.INSTANCE, "disks");
	}

	@Override
	public String toString() {
		return "GeneratedJsonAdapter(" + "RsDiskList" + ')';
	}

}
