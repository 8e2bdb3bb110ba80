package outline;

import e2.l_2;
import e2.u_2;

/** Writes the last int value of an object, then ends the object. */
public final class IntLastField {
    private IntLastField() {}

    /**
     * The adapter gets the value before the writer's call; keep that order.
     */
    public static void write(int value, l_2<Integer> adapter, u_2 writer) {
        adapter.e(writer, value);
        writer.o();
    }
}
