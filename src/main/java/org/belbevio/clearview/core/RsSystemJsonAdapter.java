/*
 * Converts an RsSystem to and from a JSON object with five keys: request, system_text,
 * system_numeric, memory and ports. The constructor fills one nested adapter field per key by
 * calling moshi.c, and both directions pass each key's value through the matching field. Reading
 * gathers the five parts in locals while looping over the object, then requires all of them before
 * building the RsSystem. Writing passes the key names to writer.v and the values to their adapters
 * in the same order as the options list.
 */
package org.belbevio.clearview.core;

import e2.l_2;
import e2.q_2;
import e2.u_2;
import e2.x_2;

import f2.b_2;

import kotlin.collections.EmptySet;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class RsSystemJsonAdapter extends l_2<RsSystem> {
    public final q_2.a_2 options;
    public final l_2<RqSystem> requestAdapter;
    public final l_2<RsSystemText> textAdapter;
    public final l_2<RsSystemNumeric> numericAdapter;
    public final l_2<RsSystemMemory> memoryAdapter;
    public final l_2<RsSystemPorts> portsAdapter;

    public RsSystemJsonAdapter(x_2 moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The position of each name here is the case number the switch in a relies on, so
        // reordering this list means renumbering those cases.
        this.options = q_2.a_2.a("request", "system_text", "system_numeric", "memory", "ports");
        requestAdapter = moshi.c(RqSystem.class, EmptySet.INSTANCE,"request");
        textAdapter = moshi.c(RsSystemText.class, EmptySet.INSTANCE,"system_text");
        numericAdapter = moshi.c(RsSystemNumeric.class, EmptySet.INSTANCE,"system_numeric");
        memoryAdapter = moshi.c(RsSystemMemory.class, EmptySet.INSTANCE,"memory");
        portsAdapter = moshi.c(RsSystemPorts.class, EmptySet.INSTANCE,"ports");
    }

    @Override
    public String toString() {
        // The capacity of 35 only sizes the builder; the string built is
        // GeneratedJsonAdapter(RsSystem).
        StringBuilder sb = new StringBuilder(35);
        sb.append("GeneratedJsonAdapter").append('(').append("RsSystem").append(')');
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).…builderAction).toString()");
        return sb2;
    }

    @Override
    public RsSystem a(q_2 reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.e();

        // Each part starts null and a null read inside the loop throws at once, so after the loop
        // a part is still null only when its key never came up.
        RqSystem request = null;
        RsSystemText textResponse = null;
        RsSystemNumeric numericResponse = null;
        RsSystemMemory memoryStats = null;
        RsSystemPorts activePorts = null;
        while (reader.r()) {
            int selectValue = reader.I(options);
            if (selectValue != -1) {
                // Case numbers line up with positions in options: case 3, for instance, reads
                // memoryAdapter and reports memory, the fourth name.
                switch(selectValue) {
                    case 0:
                        request = requestAdapter.a(reader);
                        // A value read as null is refused here through b_2.l, naming the field,
                        // instead of being stored.
                        if (request == null) {
                            throw b_2.l("request", "request", reader);
                        }
                        break;
                    case 1:
                        textResponse = textAdapter.a(reader);
                        if (textResponse == null) {
                            throw b_2.l("system_text", "system_text", reader);
                        }
                        break;
                    case 2:
                        numericResponse = numericAdapter.a(reader);
                        if (numericResponse == null) {
                            throw b_2.l("system_numeric", "system_numeric", reader);
                        }
                        break;
                    case 3:
                        memoryStats = memoryAdapter.a(reader);
                        if (memoryStats == null) {
                            throw b_2.l("memory", "memory", reader);
                        }
                        break;
                    case 4:
                        activePorts = portsAdapter.a(reader);
                        if (activePorts == null) {
                            throw b_2.l("ports", "ports", reader);
                        }
                        break;
                }
            } else {
                // A selection result of -1 calls reader.O and then reader.P and leaves all five
                // parts unchanged.
                reader.O();
                reader.P();
            }
        }
        reader.m();
        // These checks use b_2.f rather than b_2.l, so a key that never appeared is reported apart
        // from one whose value read as null; the first gap in the order request, system_text,
        // system_numeric, memory, ports is the one reported.
        if (request == null) {
            throw b_2.f("request", "request", reader);
        }
        if (textResponse == null) {
            throw b_2.f("system_text", "system_text", reader);
        }
        if (numericResponse == null) {
            throw b_2.f("system_numeric", "system_numeric", reader);
        }
        if (memoryStats == null) {
            throw b_2.f("memory", "memory", reader);
        }
        if (activePorts == null) {
            throw b_2.f("ports", "ports", reader);
        }
        // The arguments follow the RsSystem constructor's order, which matches the options order.
        return new RsSystem(request, textResponse, numericResponse, memoryStats, activePorts);
    }

    @Override
    public void e(u_2 writer, RsSystem value_) {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null RsSystem is refused with a NullPointerException carrying this message, so callers
        // must deal with a nullable value before calling.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.e();
        // Keys follow the options order, each paired with the adapter for that part; the values
        // come from the fields request, systemText, systemNumeric, memory and ports.
        writer.v("request");
        requestAdapter.e(writer, value_.request);
        writer.v("system_text");
        textAdapter.e(writer, value_.systemText);
        writer.v("system_numeric");
        numericAdapter.e(writer, value_.systemNumeric);
        writer.v("memory");
        memoryAdapter.e(writer, value_.memory);
        writer.v("ports");
        portsAdapter.e(writer, value_.ports);
        writer.o();
    }
}
