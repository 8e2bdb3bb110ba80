/*
 * Holds one disk's read and write operation counts and its total and free space and inode counts
 * as immutable fields. Moshi generates its JSON adapter from the annotation. equals, hashCode and
 * toString each cover all seven fields, so two disks are equal only when every count and the name
 * match.
 */
package org.belbevio.clearview.core;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

/**
 * One disk of a node: its operation counts and its space and inode totals.
 */
@JsonClass(generateAdapter = true)
public final class RsDisk {
    public final String name;
    public final long readOps;
    public final long writeOps;
    public final long spaceTotal;
    public final long spaceFree;
    public final long inodeTotal;
    public final long inodeFree;

    public RsDisk(String name, long readOps, long writeOps, long spaceTotal, long spaceFree, long inodeTotal, long inodeFree) {
        // A null name throws here, so hashCode can call name.hashCode() without a null check.
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.readOps = readOps;
        this.writeOps = writeOps;
        this.spaceTotal = spaceTotal;
        this.spaceFree = spaceFree;
        this.inodeTotal = inodeTotal;
        this.inodeFree = inodeFree;
    }

    @Override
    public boolean equals(Object arg) {
        if (this == arg) return true;
        if (!(arg instanceof RsDisk)) return false;
        RsDisk that = (RsDisk) arg;
        // The counts are compared with ==, so a disk whose counts changed between two reports is a
        // different value even under the same name.
        return Intrinsics.areEqual(this.name, that.name) && this.readOps == that.readOps && this.writeOps == that.writeOps
                && this.spaceTotal == that.spaceTotal && this.spaceFree == that.spaceFree
                && this.inodeTotal == that.inodeTotal && this.inodeFree == that.inodeFree;
    }

    @Override
    public int hashCode() {
        // This is the usual multiply-by-31 hash over the fields in declaration order, consistent
        // with equals. Long.hashCode folds the high and low 32 bits together, so readOps 5 adds 5:
        // with a name hash h, the second step gives 31 * h + 5.
        int result = this.name.hashCode();
        result = 31 * result + Long.hashCode(this.readOps);
        result = 31 * result + Long.hashCode(this.writeOps);
        result = 31 * result + Long.hashCode(this.spaceTotal);
        result = 31 * result + Long.hashCode(this.spaceFree);
        result = 31 * result + Long.hashCode(this.inodeTotal);
        return 31 * result + Long.hashCode(this.inodeFree);
    }

    @Override
    public String toString() {
        // The labels use snake_case names such as read_ops=5, not the camelCase field names.
        return "RsDisk(name=" + name + ", read_ops=" + readOps + ", write_ops=" + writeOps + ", space_total=" + spaceTotal
                + ", space_free=" + spaceFree + ", inode_total=" + inodeTotal + ", inode_free=" + inodeFree + ')';
    }
}
