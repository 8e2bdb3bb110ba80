/*
 * Holds two lists, listening entries and active entries. Either list may be null, because its
 * adapter neither refuses null values nor checks for absent keys, and hashCode and equals both
 * allow for that.
 */
package org.belbevio.clearview.core;

import com.squareup.moshi.JsonClass;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listening and active ports of the system, as lists of
 * {@link RsSystemListening} and {@link RsSystemActive}.
 */
@JsonClass(generateAdapter = true)
public final class RsSystemPorts {
    public final List<RsSystemListening> listening;
    public final List<RsSystemActive> active;

    public RsSystemPorts(List<RsSystemListening> listen, List<RsSystemActive> activeType) {
        listening = listen;
        active = activeType;
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RsSystemPorts(");
        sb.append("listen=").append(listening);
        sb.append(", active=").append(active);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public int hashCode() {

        // A null list contributes 0, so an instance with both lists null hashes to 0.
        int hashCode1 = listening == null ? 0 : listening.hashCode();

        int result = hashCode1 * 31;
        List<RsSystemActive> list = active;
        return result + (list != null ? list.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RsSystemPorts)) {
            return false;
        }

        RsSystemPorts rsSystemPorts = (RsSystemPorts) other;

        // Intrinsics.areEqual treats two nulls as equal, so instances whose lists are null in the
        // same places can still compare equal.
        if (!Intrinsics.areEqual(listening, rsSystemPorts.listening)) {
            return false;
        }

        return Intrinsics.areEqual(active, rsSystemPorts.active);
    }
}
