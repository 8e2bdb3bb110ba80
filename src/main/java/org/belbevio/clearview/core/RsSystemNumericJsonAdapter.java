/*
 * Reads and writes RsSystemNumeric as a JSON object with keys value_cpu, value_memory, value_swap,
 * value_load, value_network, value_cpun and when. The constructor fetches one double adapter and
 * one int adapter. Reading sends each known key to the right adapter by its position in options,
 * refuses null values at once, and after the loop demands all seven before building the result.
 * Writing walks the same key order, calling the double adapter directly for the two doubles and
 * IntField.write or IntLastField.write for the ints.
 */
package org.belbevio.clearview.core;

import e2.l_2;
import e2.q_2;
import e2.u_2;
import e2.x_2;

import f2.b_2;

import kotlin.collections.EmptySet;

import java.util.Objects;

import outline.IntField;
import outline.IntLastField;

import kotlin.jvm.internal.Intrinsics;

public final class RsSystemNumericJsonAdapter extends l_2<RsSystemNumeric> {
    public final q_2.a_2 options;
    public final l_2<Double> doubleAdapter;
    public final l_2<Integer> intAdapter;

    public RsSystemNumericJsonAdapter(x_2 moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The seven positions here are cases 0 to 6 in a; when sits at 6 and feeds whenTime.
        options = q_2.a_2.a("value_cpu", "value_memory", "value_swap", "value_load", "value_network", "value_cpun", "when");
        // Double.TYPE and Integer.TYPE are the primitive double and int classes; doubleAdapter
        // serves value_cpu and value_load, intAdapter the other five keys.
        doubleAdapter = moshi.c(Double.TYPE, EmptySet.INSTANCE,"value_cpu");
        intAdapter = moshi.c(Integer.TYPE, EmptySet.INSTANCE,"value_memory");
    }

   @Override
   public String toString() {
       StringBuilder sb = new StringBuilder(35);
       sb.append("GeneratedJsonAdapter").append('(').append("RsSystemNumeric").append(')');
       String sb2 = sb.toString();
       Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).…builderAction).toString()");
       return sb2;
   }

   @Override
   public RsSystemNumeric a(q_2 reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.e();

        Double cpuValue = null;
        Integer memoryValue = null;
        Integer swapValue = null;
        Double loadValue = null;
        Integer networkValue = null;
        Integer cpunValue = null;
        // timeValue holds the when key; its error calls pass when_time as the first name and when
        // as the second, whereas every other key passes the same name twice.
        Integer timeValue = null;
        while (reader.r()) {
            // A result of -1 calls reader.O and then reader.P and leaves every local as it was.
            switch(reader.I(options)) {
                case -1:
                    reader.O();
                    reader.P();
                    break;
                case 0:
                    cpuValue = doubleAdapter.a(reader);
                    if (cpuValue == null) {
                        throw b_2.l("value_cpu", "value_cpu", reader);
                    }
                    break;
                case 1:
                    memoryValue = intAdapter.a(reader);
                    if (memoryValue == null) {
                        throw b_2.l("value_memory", "value_memory", reader);
                    }
                    break;
                case 2:
                    swapValue = intAdapter.a(reader);
                    if (swapValue == null) {
                        throw b_2.l("value_swap", "value_swap", reader);
                    }
                    break;
                case 3:
                    loadValue = doubleAdapter.a(reader);
                    if (loadValue == null) {
                        throw b_2.l("value_load", "value_load", reader);
                    }
                    break;
                case 4:
                    networkValue = intAdapter.a(reader);
                    if (networkValue == null) {
                        throw b_2.l("value_network", "value_network", reader);
                    }
                    break;
                case 5:
                    cpunValue = intAdapter.a(reader);
                    if (cpunValue == null) {
                        throw b_2.l("value_cpun", "value_cpun", reader);
                    }
                    break;
                case 6:
                    timeValue = intAdapter.a(reader);
                    if (timeValue == null) {
                        throw b_2.l("when_time", "when", reader);
                    }
                    break;
            }
        }
        reader.m();
        // The checks run in options order, so the first absent key in that order is the one
        // reported.
        if (cpuValue == null) {
            throw b_2.f("value_cpu", "value_cpu", reader);
        }
        if (memoryValue == null) {
            throw b_2.f("value_memory","value_memory", reader);
        }
        if (swapValue == null) {
            throw b_2.f("value_swap", "value_swap", reader);
        }
        if (loadValue == null) {
            throw b_2.f("value_load","value_load", reader);
        }
        if (networkValue == null) {
            throw b_2.f("value_network","value_network", reader);
        }
        if (cpunValue == null) {
            throw b_2.f("value_cpun","value_cpun", reader);
        }

        if (timeValue == null) {
            throw b_2.f("when_time","when", reader);
        }
        // Doubles sit at argument positions one and four, matching the constructor's cpu_value and
        // load_value.
        return new RsSystemNumeric(cpuValue, memoryValue, swapValue, loadValue, networkValue, cpunValue, timeValue);
    }

    @Override
    public void e(u_2 writer, RsSystemNumeric value_) {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.e();
        // value_cpu and value_network are passed to writer.v; each IntField.write call takes a
        // value plus the key after it, e.g. memoryValue with value_swap, and loadValue goes to
        // doubleAdapter after the call whose name argument is value_load.
        writer.v("value_cpu");
        doubleAdapter.e(writer, value_.cpuValue);
        writer.v("value_memory");
        IntField.write(value_.memoryValue, intAdapter, writer, "value_swap");
        IntField.write(value_.swapValue, intAdapter, writer, "value_load");
        doubleAdapter.e(writer, value_.loadValue);
        writer.v("value_network");
        IntField.write(value_.networkValue, intAdapter, writer, "value_cpun");
        IntField.write(value_.cpunValue, intAdapter, writer, "when");
        // whenTime is the last field, so it goes to IntLastField.write, which takes no following
        // key name.
        IntLastField.write(value_.whenTime, intAdapter, writer);
    }
}
