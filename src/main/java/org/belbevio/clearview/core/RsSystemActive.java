/*
 * Holds a name, a user and an int count, with equals, hashCode and toString over all three fields.
 * RsSystemActiveJsonAdapter reads and writes it.
 */
package org.belbevio.clearview.core;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class RsSystemActive {
    public final String name;
    public final String user;
    public final int count;

    public RsSystemActive(String name, String user, int count) {
        this.name = name;
        this.user = user;
        this.count = count;
    }

    @Override
    public boolean equals(Object arg) {
        if (this == arg) return true;
        if (!(arg instanceof RsSystemActive)) return false;
        RsSystemActive that = (RsSystemActive) arg;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        if (!Intrinsics.areEqual(this.user, that.user)) return false;
        // Unlike RsProcess, count takes part in equality here. The same name and user with
        // different counts are unequal.
        if (this.count != that.count) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = this.name.hashCode();
        result = 31 * result + this.user.hashCode();
        // With name hash h1, user hash h2 and count 3, the result is (31*h1 + h2)*31 + 3. Int
        // overflow wraps silently.
        result = 31 * result + this.count;
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder().append("RsSystemActive(name=").append(this.name).append(", user=").append(
                this.user).append(", count=").append(this.count).append(')').toString();
    }
}
