/*
 * Holds real memory, swap and total disk sizes, each with its used amount, as six immutable long
 * fields. Moshi generates its JSON adapter from the annotation. Nothing ties a used value to its
 * size, so any pair of longs is stored as given. equals, hashCode and toString each cover all six
 * fields.
 */
package org.belbevio.clearview.core;

import com.squareup.moshi.JsonClass;

/**
 * Memory, swap and disk sizes of the system, with how much of each is used.
 */
@JsonClass(generateAdapter = true)
public final class RsSystemMemory {
    public final long memRealSize;
    public final long memRealUsed;
    public final long memSwapSize;
    public final long memSwapUsed;
    public final long diskTotalSize;
    public final long diskTotalUsed;

    public RsSystemMemory(long memRealSize, long memRealUsed, long memSwapSize, long memSwapUsed, long diskTotalSize, long diskTotalUsed) {
        this.memRealSize = memRealSize;
        this.memRealUsed = memRealUsed;
        this.memSwapSize = memSwapSize;
        this.memSwapUsed = memSwapUsed;
        this.diskTotalSize = diskTotalSize;
        this.diskTotalUsed = diskTotalUsed;
    }

    @Override
    public boolean equals(Object arg) {
        if (this == arg) return true;
        if (!(arg instanceof RsSystemMemory)) return false;
        RsSystemMemory that = (RsSystemMemory) arg;
        // Two snapshots are equal only when all six numbers match. A single changed byte of used
        // swap makes them differ.
        return this.memRealSize == that.memRealSize && this.memRealUsed == that.memRealUsed
                && this.memSwapSize == that.memSwapSize && this.memSwapUsed == that.memSwapUsed
                && this.diskTotalSize == that.diskTotalSize && this.diskTotalUsed == that.diskTotalUsed;
    }

    @Override
    public int hashCode() {
        // The hash starts from memRealSize and mixes in the other fields with the factor 31, in
        // declaration order. For example, memRealSize 8 and memRealUsed 3 give 31 * 8 + 3 = 251
        // after the second step.
        int result = Long.hashCode(this.memRealSize);
        result = 31 * result + Long.hashCode(this.memRealUsed);
        result = 31 * result + Long.hashCode(this.memSwapSize);
        result = 31 * result + Long.hashCode(this.memSwapUsed);
        result = 31 * result + Long.hashCode(this.diskTotalSize);
        return 31 * result + Long.hashCode(this.diskTotalUsed);
    }

    @Override
    public String toString() {
        // The labels are snake_case, for example mem_real_size=8, while the fields are camelCase.
        return "RsSystemMemory(mem_real_size=" + memRealSize + ", mem_real_used=" + memRealUsed + ", mem_swap_size=" + memSwapSize
                + ", mem_swap_used=" + memSwapUsed + ", disk_total_size=" + diskTotalSize + ", disk_total_used=" + diskTotalUsed + ')';
    }
}
