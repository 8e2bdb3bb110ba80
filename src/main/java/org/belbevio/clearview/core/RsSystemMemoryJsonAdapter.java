/*
 * Reads and writes RsSystemMemory as a JSON object of six long values: real memory size and used,
 * swap size and used, and total disk size and used. A single long adapter from the constructor
 * serves all six keys. Reading keeps each value in a boxed Long so null can mark an absent key,
 * throws as soon as a value reads as null, and after the loop requires all six before building.
 * Writing names the first key itself, then chains LongField.write calls that each pass one value
 * together with the name of the key after it.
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

public final class RsSystemMemoryJsonAdapter extends l_2<RsSystemMemory> {
    public final q_2.a_2 options;
    public final l_2<Long> longAdapter;

    public RsSystemMemoryJsonAdapter(x_2 moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The six positions here are cases 0 to 5 in a; mem_real_size is 0 and disk_total_used is
        // 5.
        options = q_2.a_2.a("mem_real_size", "mem_real_used", "mem_swap_size", "mem_swap_used", "disk_total_size", "disk_total_used");
        // Long.TYPE is long.class; this one adapter is reused for all six keys although
        // mem_real_size is the name passed when requesting it.
        longAdapter = moshi.c(Long.TYPE, EmptySet.INSTANCE,"mem_real_size");
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder(35);
        stringBuilder.append("GeneratedJsonAdapter").append('(').append("RsSystemMemory").append(')');
        String sb = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(sb, "StringBuilder(capacity).…builderAction).toString()");
        return sb;
    }

    @Override
    public RsSystemMemory a(q_2 reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.e();

        Long realSize = null;
        Long realUsed = null;
        Long swapSize = null;
        Long swapUsed = null;
        Long diskTotalSize = null;
        Long diskTotalUsed = null;

        while (reader.r()) {
            // Here -1 is handled as the first switch case rather than in an else branch, with the
            // same effect: reader.O then reader.P, and no local changes.
            switch(reader.I(options)) {
                case -1:
                    reader.O();
                    reader.P();
                    break;
                case 0:
                    realSize = longAdapter.a(reader);
                    if (realSize == null) {
                        throw b_2.l("mem_real_size", "mem_real_size", reader);
                    }
                    break;
                case 1:
                    realUsed = longAdapter.a(reader);
                    if (realUsed == null) {
                        throw b_2.l("mem_real_used", "mem_real_used", reader);
                    }
                    break;
                case 2:
                    swapSize = longAdapter.a(reader);
                    if (swapSize == null) {
                        throw b_2.l("mem_swap_size", "mem_swap_size", reader);
                    }
                    break;
                case 3:
                    swapUsed = longAdapter.a(reader);
                    if (swapUsed == null) {
                        throw b_2.l("mem_swap_used", "mem_swap_used", reader);
                    }
                    break;
                case 4:
                    diskTotalSize = longAdapter.a(reader);
                    if (diskTotalSize == null) {
                        throw b_2.l("disk_total_size", "disk_total_size", reader);
                    }
                    break;
                case 5:
                    diskTotalUsed = longAdapter.a(reader);
                    if (diskTotalUsed == null) {
                        throw b_2.l("disk_total_used", "disk_total_used", reader);
                    }
                    break;
            }
        }
        reader.m();
        // The checks run in options order, so an object missing both mem_swap_size and
        // disk_total_used is reported as missing mem_swap_size.
        if (realSize == null) {
            throw b_2.f("mem_real_size", "mem_real_size", reader);
        }
        if (realUsed == null) {
            throw b_2.f("mem_real_used", "mem_real_used", reader);
        }
        if (swapSize == null) {
            throw b_2.f("mem_swap_size", "mem_swap_size", reader);
        }
        if (swapUsed == null) {
            throw b_2.f("mem_swap_used", "mem_swap_used", reader);
        }

        if (diskTotalSize == null) {
            throw b_2.f("disk_total_size", "disk_total_size", reader);
        }

        if (diskTotalUsed == null) {
            throw b_2.f("disk_total_used", "disk_total_used", reader);
        }
        // Argument order is real size, real used, swap size, swap used, disk size, disk used,
        // matching the options order.
        return new RsSystemMemory(realSize, realUsed, swapSize, swapUsed, diskTotalSize, diskTotalUsed);
    }

    @Override
    public void e(u_2 writer, RsSystemMemory value_) {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.e();
        // mem_real_size is the only key passed to writer.v here; each following call pairs a value
        // with the next key, e.g. memRealSize with mem_real_used, so disk_total_used is the name
        // argument of the fifth call and its value then goes to longAdapter directly.
        writer.v("mem_real_size");
        LongField.write(value_.memRealSize, longAdapter, writer, "mem_real_used");
        LongField.write(value_.memRealUsed, longAdapter, writer, "mem_swap_size");
        LongField.write(value_.memSwapSize, longAdapter, writer, "mem_swap_used");
        LongField.write(value_.memSwapUsed, longAdapter, writer, "disk_total_size");
        LongField.write(value_.diskTotalSize, longAdapter, writer, "disk_total_used");
        longAdapter.e(writer, value_.diskTotalUsed);
        writer.o();
    }
}
