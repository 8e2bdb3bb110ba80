/*
 * Reads and writes RsSystemPorts as a JSON object with keys listen and active, each holding a
 * list. The constructor builds parameterized List types with Types.newParameterizedType and asks
 * moshi.c for list adapters of RsSystemListening and RsSystemActive. Unlike the other adapters in
 * this package, reading does no null or missing-key checks, so an absent key leaves its list null
 * in the result.
 */
package org.belbevio.clearview.core;

import com.squareup.moshi.Types;
import e2.l_2;
import e2.q_2;
import e2.u_2;
import e2.x_2;

import kotlin.collections.EmptySet;

import java.lang.reflect.ParameterizedType;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class RsSystemPortsJsonAdapter extends l_2<RsSystemPorts> {
    public final q_2.a_2 options;
    public final l_2<List<RsSystemListening>> listeningListAdapter;
    public final l_2<List<RsSystemActive>> activeListAdapter;

    public RsSystemPortsJsonAdapter(x_2 moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        options = q_2.a_2.a("listen", "active");
        // The element type must travel in a ParameterizedType, since List.class alone carries no
        // element type at runtime.
        ParameterizedType type = Types.newParameterizedType(List.class, RsSystemListening.class);
        listeningListAdapter = moshi.c(type, EmptySet.INSTANCE,"listen");
        activeListAdapter = moshi.c(Types.newParameterizedType(List.class, RsSystemActive.class), EmptySet.INSTANCE,
                "active");
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GeneratedJsonAdapter").append('(').append("RsSystemPorts").append(')');
        String sb2 = sb.toString();
        Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder(capacity).…builderAction).toString()");
        return sb2;
    }

    @Override
    public RsSystemPorts a(q_2 reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.e();

        // If a key appears twice, the later read replaces the earlier list.
        List<RsSystemListening> listening = null;
        List<RsSystemActive> active = null;

        while (reader.r()) {
            int selectedVal = reader.I(options);
            if (selectedVal != -1) {
                switch(selectedVal) {
                    case 0:
                        listening = listeningListAdapter.a(reader);
                        break;
                    case 1:
                        active = activeListAdapter.a(reader);
                        break;
                }
            } else {
                // A result of -1 calls reader.O and then reader.P and leaves both lists untouched.
                reader.O();
                reader.P();
            }
        }
        reader.m();
        // Either argument may be null here, which RsSystemPorts's hashCode and equals accept.
        return new RsSystemPorts(listening, active);
    }

    @Override
    public void e(u_2 writer, RsSystemPorts value_) {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.e();
        // Keys follow the options order; each list goes to its adapter as is, since nothing here
        // checks it for null.
        writer.v("listen");
        listeningListAdapter.e(writer, value_.listening);
        writer.v("active");
        activeListAdapter.e(writer, value_.active);
        writer.o();
    }
}
