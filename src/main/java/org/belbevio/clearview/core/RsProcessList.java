/*
 * Pairs an RqProcessList with a List of RsProcess rows. equals, hashCode and toString cover both
 * fields, and RsProcessListJsonAdapter converts it to and from JSON.
 */
package org.belbevio.clearview.core;

import com.squareup.moshi.JsonClass;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class RsProcessList {
    public final RqProcessList request;
    public final List<RsProcess> processes;

    public RsProcessList(RqProcessList request, List<RsProcess> processes) {
        this.request = request;
        this.processes = processes;
    }

    @Override
    public boolean equals(Object arg) {
        if (this == arg) return true;
        if (!(arg instanceof RsProcessList)) return false;
        RsProcessList that = (RsProcessList) arg;
        if (!Intrinsics.areEqual(this.request, that.request)) return false;
        // List equality compares elements with RsProcess.equals, which looks only at name and
        // user. Two lists that differ only in cpu or memory figures are therefore equal.
        if (!Intrinsics.areEqual(this.processes, that.processes)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The list hash comes from element hashCodes, which for RsProcess cover only name and
        // user. Both fields must be non-null here.
        int result = this.request.hashCode();
        result = 31 * result + this.processes.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder().append("RsProcessList(request=").append(this.request).append(
                ", processes=").append(this.processes).append(')').toString();
    }
}
