/*
 * Immutable holder of seven numeric readings: two doubles, cpuValue and loadValue, and five ints,
 * the last being whenTime. The constructor and copy take the values in the same positional order,
 * and equals, hashCode and toString cover all seven fields. The @Json annotation on the last
 * parameter ties whenTime to the JSON key when.
 */
package org.belbevio.clearview.core;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

/**
 * Numeric system values, read from and written to JSON.
 */
@JsonClass(generateAdapter = true)
public final class RsSystemNumeric {
    public final double cpuValue;
    public final int memoryValue;
    public final int swapValue;
    public final double loadValue;
    public final int networkValue;
    public final int cpunValue;
    public final int whenTime;

    /**
     * Arguments are stored as given; nothing checks ranges, so negative or NaN values are kept.
     */
    public RsSystemNumeric(double cpu_value, int memory_value, int swap_value, double load_value, int network_value, int cpun_value, @Json(name = "when") int when_time) {
        cpuValue = cpu_value;
        memoryValue = memory_value;
        swapValue = swap_value;
        loadValue = load_value;
        networkValue = network_value;
        cpunValue = cpun_value;
        whenTime = when_time;
    }

    /**
     * copy builds a fresh instance from its seven arguments alone; none falls back to the current
     * field values, so callers must pass every one.
     */
    public final RsSystemNumeric copy(double value_cpu, int value_memory, int value_swap, double value_load, int value_network, int value_cpun, @Json(name = "when") int when_time) {
        return new RsSystemNumeric(value_cpu, value_memory, value_swap, value_load, value_network, value_cpun, when_time);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RsSystemNumeric(");
        // Labels use the JSON key names such as value_cpu rather than the field names, except for
        // when_time.
        sb.append("value_cpu=").append(cpuValue).append(", ");
        sb.append("value_memory=").append(memoryValue).append(", ");
        sb.append("value_swap=").append(swapValue).append(", ");
        sb.append("value_load=").append(loadValue).append(", ");
        sb.append("value_network=").append(networkValue).append(", ");
        sb.append("value_cpun=").append(cpunValue).append(", ");
        sb.append("when_time=").append(whenTime).append(')');
        return sb.toString();
    }

    @Override
    public int hashCode() {

        // Each double is folded to an int by XORing the high and low halves of its raw bits; for a
        // cpuValue of 1.0 the bits are 0x3FF0000000000000, giving a starting result of 0x3FF00000,
        // which is 1072693248.
        long doubleToLongBits = Double.doubleToLongBits(cpuValue);
        int result = (int) (doubleToLongBits ^( doubleToLongBits >>> 32));
        // Ints are mixed in with multiplier 31 in declaration order; since Double.compare returns
        // 0 exactly when doubleToLongBits agree, objects equal under equals also hash equally.
        result = 31 * result + memoryValue;
        result = 31 * result + swapValue;

        long doubleToLongBits2 = Double.doubleToLongBits(loadValue);
       result = 31 * result + (int) (doubleToLongBits2 ^ (doubleToLongBits2 >>> 32));
       result = 31 * result + networkValue;
       result = 31 * result + cpunValue;
       return 31 * result + whenTime;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RsSystemNumeric)) {
            return false;
        }
        RsSystemNumeric rsSystemNumeric = (RsSystemNumeric) other;
        // The double fields go through Double.compare rather than ==, so their comparison can differ
        // from primitive equality for NaN and signed zero.
        return  (Double.compare(cpuValue, rsSystemNumeric.cpuValue) == 0) && (memoryValue == rsSystemNumeric.memoryValue)
                && (swapValue == rsSystemNumeric.swapValue) && (Double.compare(loadValue, rsSystemNumeric.loadValue) == 0)
                && (networkValue == rsSystemNumeric.networkValue) && (cpunValue == rsSystemNumeric.cpunValue)
                && (whenTime == rsSystemNumeric.whenTime);
    }
}
