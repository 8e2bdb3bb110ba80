package outline;

import e2.l_2;
import e2.u_2;

/** Writes one long value, then the name of the field that follows it. */
public final class LongField {
    private LongField() {}

    /**
     * The adapter gets the value before the writer gets nextName; keep that order.
     */
    public static void write(long value, l_2<Long> adapter, u_2 writer, String nextName) {
        adapter.e(writer, value);
        writer.v(nextName);
    }
}
