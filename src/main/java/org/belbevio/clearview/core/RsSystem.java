/*
 * Groups an RqSystem request with four parts: RsSystemText, RsSystemNumeric, RsSystemMemory and
 * RsSystemPorts. Values never change after construction. equals compares all five fields in order
 * with Intrinsics.areEqual. hashCode combines the five field hashes with the multiply-by-31
 * pattern, so equality and hashing both depend on each part's own equals and hashCode.
 */
package org.belbevio.clearview.core;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class RsSystem {
    public final RqSystem request;
    public final RsSystemText systemText;
    public final RsSystemNumeric systemNumeric;
    public final RsSystemMemory memory;
    public final RsSystemPorts ports;

    /**
     * The five references are stored as given, with no null checks.
     */
    public RsSystem(RqSystem request, RsSystemText systemText, RsSystemNumeric systemNumeric, RsSystemMemory memory, RsSystemPorts ports) {
        this.request = request;
        this.systemText = systemText;
        this.systemNumeric = systemNumeric;
        this.memory = memory;
        this.ports = ports;
    }

    @Override
    public boolean equals(Object arg) {
        if (this == arg) return true;
        if (!(arg instanceof RsSystem)) return false;
        RsSystem that = (RsSystem) arg;
        if (!Intrinsics.areEqual(this.request, that.request)) return false;
        if (!Intrinsics.areEqual(this.systemText, that.systemText)) return false;
        if (!Intrinsics.areEqual(this.systemNumeric, that.systemNumeric)) return false;
        if (!Intrinsics.areEqual(this.memory, that.memory)) return false;
        if (!Intrinsics.areEqual(this.ports, that.ports)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Each field's hashCode is called directly, so every field must be non-null when hashing.
        // Starting from request, each step multiplies the running result by 31 before adding the
        // next field's hash.
        int result = this.request.hashCode();
        result = 31 * result + this.systemText.hashCode();
        result = 31 * result + this.systemNumeric.hashCode();
        result = 31 * result + this.memory.hashCode();
        result = 31 * result + this.ports.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // The labels use system_text and system_numeric rather than the field names.
        return new StringBuilder().append("RsSystem(request=").append(this.request).append(
                ", system_text=").append(this.systemText).append(", system_numeric=").append(
                this.systemNumeric).append(", memory=").append(this.memory).append(
                ", ports=").append(this.ports).append(')').toString();
    }
}
