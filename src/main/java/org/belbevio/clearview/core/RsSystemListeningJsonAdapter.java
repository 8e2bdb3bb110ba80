/*
 * Reads and writes RsSystemListening as a JSON object with keys name, user, type, src_addr and
 * src_port. One string adapter serves the four text keys and one int adapter serves src_port; both
 * come from moshi.c in the constructor. Reading loops over the keys, keeps each value in a local,
 * refuses a null value at once and, after the loop, insists that every key appeared before calling
 * the constructor. Writing names each key in order and hands its value to the matching adapter,
 * with IntLastField.write taking the final int.
 */
package org.belbevio.clearview.core;

import e2.l_2;
import e2.q_2;
import e2.u_2;
import e2.x_2;

import f2.b_2;

import kotlin.collections.EmptySet;

import java.util.Objects;

import outline.IntLastField;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles JSON serialization and deserialization of {@link RsSystemListening}.
 */
public final class RsSystemListeningJsonAdapter extends l_2<RsSystemListening> {
    public final q_2.a_2 options;
    public final l_2<String> stringAdapter;
    public final l_2<Integer> intAdapter;

    public RsSystemListeningJsonAdapter(x_2 moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Positions in this list are the case numbers used in a: name is 0 and src_port is 4.
        options = q_2.a_2.a("name", "user", "type", "src_addr", "src_port");

        stringAdapter = moshi.c(String.class, EmptySet.INSTANCE,"name");
        // Integer.TYPE is int.class, so src_port is requested as a primitive int rather than a
        // boxed Integer.
        intAdapter = moshi.c(Integer.TYPE, EmptySet.INSTANCE,"src_port");
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder(35);
        stringBuilder.append("GeneratedJsonAdapter").append('(').append("RsSystemListening").append(')');
        String sb = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(sb, "StringBuilder(capacity).…builderAction).toString()");
        return sb;
    }

    @Override
    public RsSystemListening a(q_2 reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.e();

        String name = null;
        String user = null;
        String type = null;
        String srcAddress = null;
        // srcPort stays a boxed Integer so that null can mark a key that never came up; it is
        // unboxed when passed to the constructor.
        Integer srcPort = null;

        while (reader.r()) {
            int selectedVal = reader.I(options);
            if (selectedVal != -1) {
                // Cases 0 to 3 share stringAdapter and differ only in which local they fill and
                // which name they report.
                switch(selectedVal) {
                    case 0:
                        name = stringAdapter.a(reader);
                        if (name == null) {
                            throw b_2.l("name", "name", reader);
                        }
                        break;
                    case 1:
                        user = stringAdapter.a(reader);
                        if (user == null) {
                            throw b_2.l("user", "user", reader);
                        }
                        break;
                    case 2:
                        type = stringAdapter.a(reader);
                        if (type == null) {
                            throw b_2.l("type", "type", reader);
                        }
                        break;
                    case 3:
                        srcAddress = stringAdapter.a(reader);
                        if (srcAddress == null) {
                            throw b_2.l("src_addr", "src_addr", reader);
                        }
                        break;
                    case 4:
                        srcPort = intAdapter.a(reader);
                        if (srcPort == null) {
                            throw b_2.l("src_port", "src_port", reader);
                        }
                        break;
                }
            } else {
                // An unmatched result of -1 calls reader.O and then reader.P and changes none of
                // the five locals.
                reader.O();
                reader.P();
            }
        }
        reader.m();
        // The checks run in options order, so an object lacking both user and type is reported as
        // missing user.
        if (name == null) {
            throw b_2.f("name", "name", reader);
        }
        if (user == null) {
            throw b_2.f("user", "user", reader);
        }
        if (type == null) {
            throw b_2.f("type", "type", reader);
        }
        if (srcAddress == null) {
            throw b_2.f("src_addr", "src_addr", reader);
        }
        if (srcPort == null) {
            throw b_2.f("src_port", "src_port", reader);
        }

        return new RsSystemListening(name, user, type, srcAddress, srcPort);
    }

    @Override
    public void e(u_2 writer, RsSystemListening value_) {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null RsSystemListening is refused with a NullPointerException carrying this message.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.e();
        writer.v("name");
        stringAdapter.e(writer, value_.name);
        writer.v("user");
        stringAdapter.e(writer, value_.user);
        writer.v("type");
        stringAdapter.e(writer, value_.type);
        writer.v("src_addr");
        stringAdapter.e(writer, value_.srcAddr);
        writer.v("src_port");
        // src_port is the last key; its value goes to IntLastField.write along with intAdapter and
        // the writer, while the four strings call stringAdapter.e directly.
        IntLastField.write(value_.srcPort, intAdapter, writer);
    }
}
