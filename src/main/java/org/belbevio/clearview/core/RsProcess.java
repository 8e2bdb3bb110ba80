/*
 * Holds one process row: name, user, a float CPU figure, an int count, a long memory amount and a
 * long I/O total. RsProcessJsonAdapter reads and writes it. equals and hashCode rest on name and
 * user alone, so two rows for the same name and user compare equal whatever their numbers.
 */
package org.belbevio.clearview.core;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class RsProcess {
    public final String name;
    public final String user;
    public final float cpu;
    public final int count;
    public final long memory;
    public final long ioTotal;

    /**
     * No null checks are made; name and user are stored as given.
     */
    public RsProcess(String name, String user, float cpu, int count, long memory, long ioTotal) {
        this.name = name;
        this.user = user;
        this.cpu = cpu;
        this.count = count;
        this.memory = memory;
        this.ioTotal = ioTotal;
    }

    // Identity is the process name and user only
    @Override
    public boolean equals(Object object) {
        RsProcess process = (RsProcess)object;
        if (process != null) {
            if (Intrinsics.areEqual(this.name, process.name)) {
                return Intrinsics.areEqual(this.user, process.user);
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Summing the two string hashes matches equals, since equal rows share both strings. For
        // example, name "a" and user "b" give 97 + 98 = 195.
        return this.name.hashCode() + this.user.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder().append("RsProcess(name=").append(this.name).append(", user=").append(this.user).append(
                ", cpu=").append(this.cpu).append(", count=").append(this.count).append(", memory=").append(this.memory).append(
                ", io_total=").append(this.ioTotal).append(')').toString();
    }
}
