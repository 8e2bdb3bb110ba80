/*
 * Converts RsDisk to and from a JSON object with a name string and six counters: read and write
 * operations, total and free space, and total and free inodes. a collects each counter into a
 * boxed local so that an absent key can be told apart from zero, then unboxes all six once every
 * key is known to be present. One long delegate serves all six counters, and e emits the keys in
 * the same order as options.
 */
package org.belbevio.clearview.core;

import e2.l_2;
import e2.q_2;
import e2.u_2;
import e2.x_2;

import f2.b_2;

import kotlin.collections.EmptySet;

import java.util.Objects;

import outline.LongField;

import kotlin.jvm.internal.Intrinsics;

/**
 * @see RsDisk
 */
public final class RsDiskJsonAdapter extends l_2 {

	/**
	 * The order here fixes the case numbers in a: name is 0, read_ops is 1, and so on up to
	 * inode_free at 6.
	 */
	public final q_2.a_2 options = q_2.a_2
            .a("name", "read_ops", "write_ops", "space_total", "space_free", "inode_total", "inode_free");
	public final l_2<Long> longAdapter;
	public final l_2<String> nameAdapter;

	@Override
	public Object a(q_2 reader) {
		Intrinsics.checkNotNullParameter(reader, "reader");
		String name = null;
		// Counters start as null Long rather than 0L; otherwise a JSON value of 0 and an absent
		// key could not be told apart.
		Long readOps = null;
		Long writeOps = null;
		Long spaceTotal = null;
		Long spaceFree = null;
		Long inodeTotal = null;
		Long inodeFree = null;
		reader.e();
		while (reader.r()) {
			switch (reader.I(options)) {
				case 0 -> {
					name = nameAdapter.a(reader);
					if (name == null) {
						throw b_2.l("name", "name", reader);
					}
				}
				case 1 -> {
					readOps = longAdapter.a(reader);
					if (readOps == null) {
						throw b_2.l("read_ops", "read_ops", reader);
					}
				}
				case 2 -> {
					writeOps = longAdapter.a(reader);
					if (writeOps == null) {
						throw b_2.l("write_ops", "write_ops", reader);
					}
				}
				case 3 -> {
					spaceTotal = longAdapter.a(reader);
					if (spaceTotal == null) {
						throw b_2.l("space_total", "space_total", reader);
					}
				}
				case 4 -> {
					spaceFree = longAdapter.a(reader);
					if (spaceFree == null) {
						throw b_2.l("space_free", "space_free", reader);
					}
				}
				case 5 -> {
					inodeTotal = longAdapter.a(reader);
					if (inodeTotal == null) {
						throw b_2.l("inode_total", "inode_total", reader);
					}
				}
				case 6 -> {
					inodeFree = longAdapter.a(reader);
					if (inodeFree == null) {
						throw b_2.l("inode_free", "inode_free", reader);
					}
				}
				// Unmatched names yield -1 and go to O and P on the reader; none of the seven
				// locals is touched.
				case -1 -> {
					reader.O();
					reader.P();
				}
			}
		}
		reader.m();
		// The checks run in declaration order, so when several keys are absent the error names the
		// first of them, with name before read_ops and so on.
		if (name == null) {
			throw b_2.f("name", "name", reader);
		}
		if (readOps == null) {
			throw b_2.f("read_ops", "read_ops", reader);
		}
		long readOps2 = readOps;
		if (writeOps == null) {
			throw b_2.f("write_ops", "write_ops", reader);
		}
		long writeOps2 = writeOps;
		if (spaceTotal == null) {
			throw b_2.f("space_total", "space_total", reader);
		}
		long spaceTotal2 = spaceTotal;
		if (spaceFree == null) {
			throw b_2.f("space_free", "space_free", reader);
		}
		long spaceFree2 = spaceFree;
		if (inodeTotal == null) {
			throw b_2.f("inode_total", "inode_total", reader);
		}
		long inodeTotal2 = inodeTotal;
		if (inodeFree == null) {
			throw b_2.f("inode_free", "inode_free", reader);
		}
		return new RsDisk(name, readOps2, writeOps2, spaceTotal2, spaceFree2, inodeTotal2, inodeFree);
	}

	@Override
	public void e(u_2 writer, Object obj) {
		RsDisk rsDisk = (RsDisk) obj;
		Intrinsics.checkNotNullParameter(writer, "writer");
		Objects.requireNonNull(rsDisk, "value_ was null! Wrap in .nullSafe() to write nullable values.");
		writer.e();
		writer.v("name");
		nameAdapter.e(writer, rsDisk.name);
		// The read_ops name is passed to v here. After that, each LongField.write call takes one
		// counter plus the key that comes next in options. The last value, inodeFree, goes
		// straight to longAdapter.e.
		writer.v("read_ops");
		LongField.write(rsDisk.readOps, longAdapter, writer, "write_ops");
		LongField.write(rsDisk.writeOps, longAdapter, writer, "space_total");
		LongField.write(rsDisk.spaceTotal, longAdapter, writer, "space_free");
		LongField.write(rsDisk.spaceFree, longAdapter, writer, "inode_total");
		LongField.write(rsDisk.inodeTotal, longAdapter, writer, "inode_free");
        longAdapter.e(writer, rsDisk.inodeFree);
		writer.o();
	}

	public RsDiskJsonAdapter(x_2 moshi) {
		Intrinsics.checkNotNullParameter(moshi, "moshi");
		this.nameAdapter = moshi.c(String.class, EmptySet.INSTANCE, "name");
		// Long.TYPE asks for the primitive long type; the one adapter obtained under the read_ops
		// name is reused for all six counters.
		this.longAdapter = moshi.c(Long.TYPE, EmptySet.INSTANCE, "read_ops");
	}

	@Override
	public String toString() {
		return "GeneratedJsonAdapter(" + "RsDisk" + ')';
	}

}
