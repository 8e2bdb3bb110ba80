/*
 * Holds one node entry: account and node identifiers, a title, and five double readings named for
 * CPU, memory, swap, load and network. Instances never change after construction. copy builds a
 * new instance from a full set of values. equals, hashCode and toString all cover the eight
 * fields. RsNodeListNodeJsonAdapter in this package reads and writes it, using the account_id,
 * node_id and node_title keys declared on the constructor for the three strings.
 */
package org.belbevio.clearview.core;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

/**
 * Asks Moshi to pair this class with a generated adapter, which is RsNodeListNodeJsonAdapter
 * below.
 */
@JsonClass(generateAdapter = true)
public final class RsNodeListNode {
    public final String accountId;
    public final String nodeId;
    public final String nodeTitle;
    public final double valueCpu;
    public final double valueMemory;
    public final double valueSwap;
    public final double valueLoad;
    public final double valueNetwork;

    public RsNodeListNode(@Json(name = "account_id") String accountId,
                          @Json(name = "node_id") String nodeId,
                          @Json(name = "node_title") String nodeTitle,
                          double valueCpu,
                          double valueMemory,
                          double valueSwap,
                          double valueLoad,
                          double valueNetwork) {
        // The three strings are checked before any field is assigned, so a null fails construction
        // entirely. The five doubles are primitives and need no check.
        Intrinsics.checkNotNullParameter(accountId, "accountId");
        Intrinsics.checkNotNullParameter(nodeId, "nodeId");
        Intrinsics.checkNotNullParameter(nodeTitle, "nodeTitle");
        this.accountId = accountId;
        this.nodeId = nodeId;
        this.nodeTitle = nodeTitle;
        this.valueCpu = valueCpu;
        this.valueMemory = valueMemory;
        this.valueSwap = valueSwap;
        this.valueLoad = valueLoad;
        this.valueNetwork = valueNetwork;
    }

    /**
     * copy has no default values, so changing one field means passing the other seven from the
     * existing instance. The null checks run here and then again in the constructor.
     */
    public final RsNodeListNode copy(@Json(name = "account_id") String accountId,
                                     @Json(name = "node_id") String nodeId,
                                     @Json(name = "node_title") String nodeTitle,
                                     double valueCpu,
                                     double valueMemory,
                                     double valueSwap,
                                     double valueLoad,
                                     double valueNetwork) {
        Intrinsics.checkNotNullParameter(accountId, "accountId");
        Intrinsics.checkNotNullParameter(nodeId, "nodeId");
        Intrinsics.checkNotNullParameter(nodeTitle, "nodeTitle");
        return new RsNodeListNode(accountId, nodeId, nodeTitle, valueCpu, valueMemory, valueSwap, valueLoad, valueNetwork);
    }

    @Override
    public boolean equals(Object arg) {
        if (this == arg) return true;
        if (!(arg instanceof RsNodeListNode)) return false;
        RsNodeListNode that = (RsNodeListNode) arg;
        if (!Intrinsics.areEqual(this.accountId, that.accountId)) return false;
        if (!Intrinsics.areEqual(this.nodeId, that.nodeId)) return false;
        if (!Intrinsics.areEqual(this.nodeTitle, that.nodeTitle)) return false;
        // Double.compare is used instead of == so that NaN equals NaN and 0.0 differs from -0.0.
        // This keeps equals in step with the doubleToLongBits hashing below.
        if (Double.compare(this.valueCpu, that.valueCpu) != 0) return false;
        if (Double.compare(this.valueMemory, that.valueMemory) != 0) return false;
        if (Double.compare(this.valueSwap, that.valueSwap) != 0) return false;
        if (Double.compare(this.valueLoad, that.valueLoad) != 0) return false;
        if (Double.compare(this.valueNetwork, that.valueNetwork) != 0) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Each double folds its 64 bits into 32 by XORing the high half into the low half. For 1.0
        // the bits 0x3FF0000000000000 become 0x3FF000003FF00000, and the int cast keeps
        // 0x3FF00000. The strings are hashed directly because the constructor has already rejected
        // nulls.
        int result = this.accountId.hashCode();
        result = 31 * result + this.nodeId.hashCode();
        result = 31 * result + this.nodeTitle.hashCode();
        long temp = Double.doubleToLongBits(this.valueCpu);
        result = 31 * result + (int) (temp ^ temp >>> 32);
        temp = Double.doubleToLongBits(this.valueMemory);
        result = 31 * result + (int) (temp ^ temp >>> 32);
        temp = Double.doubleToLongBits(this.valueSwap);
        result = 31 * result + (int) (temp ^ temp >>> 32);
        temp = Double.doubleToLongBits(this.valueLoad);
        result = 31 * result + (int) (temp ^ temp >>> 32);
        temp = Double.doubleToLongBits(this.valueNetwork);
        result = 31 * result + (int) (temp ^ temp >>> 32);
        return result;
    }

    @Override
    public String toString() {
        // The doubles are labelled with snake_case names such as value_cpu, while the strings use
        // field names. Anything that parses this text must expect that mix.
        return new StringBuilder().append("RsNodeListNode(accountId=").append(this.accountId)
                .append(", nodeId=").append(this.nodeId).append(
                        ", nodeTitle=").append(this.nodeTitle).append(
                        ", value_cpu=").append(this.valueCpu).append(
                        ", value_memory=").append(this.valueMemory).append(
                        ", value_swap=").append(this.valueSwap).append(
                        ", value_load=").append(this.valueLoad).append(
                        ", value_network=").append(this.valueNetwork).append(')').toString();
    }
}
