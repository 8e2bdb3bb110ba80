/*
 * Holds five final values: name, user and type strings, a source address string and an int source
 * port. The JsonClass annotation marks it for a generated adapter, and equals and hashCode both
 * cover all five fields.
 */
package org.belbevio.clearview.core;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class RsSystemListening {
    public final String name;
    public final String user;
    public final String type;
    public final String srcAddr;
    public final int srcPort;

    /**
     * The snake_case parameters src_addr and src_port are stored in srcAddr and srcPort, and
     * toString prints them back under the snake_case labels.
     */
    public RsSystemListening(String name, String user, String type, String src_addr, int src_port) {
        this.name = name;
        this.user = user;
        this.type = type;
        srcAddr = src_addr;
        srcPort = src_port;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RsSystemListening(name=").append(name).append(", user=").append(user).append(", type=").append(type).append(", src_addr=").append(srcAddr).append(", src_port=").append(srcPort).append(')');
        return sb.toString();
    }

    @Override
    public int hashCode() {
        // The four strings are folded with multiplier 31 and srcPort is added last; hashCode is
        // called on each string directly, so every string must be non-null here, while equals
        // accepts nulls through Intrinsics.areEqual.
        int result = name.hashCode();
        result = result * 31 + user.hashCode();
        result = result * 31 + type.hashCode();
        result = result * 31 + srcAddr.hashCode();
        return result * 31 + srcPort;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RsSystemListening)) {
            return false;
        }
        RsSystemListening rsSystemListening = (RsSystemListening) other;
        return (Intrinsics.areEqual(name, rsSystemListening.name) && Intrinsics.areEqual(user, rsSystemListening.user) && Intrinsics.areEqual(type, rsSystemListening.type) && Intrinsics.areEqual(srcAddr, rsSystemListening.srcAddr) && srcPort == rsSystemListening.srcPort);

    }

}
