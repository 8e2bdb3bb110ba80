/*
 * Reads and writes RsDataPoint as a compact JSON object with the keys t (time), v (value) and n
 * (no-data flag). t and v are required. n may be absent, and then the point is built by reflection
 * through RsDataPoint's defaulting constructor, with a bitmask telling it which parameter to
 * default. That constructor is looked up once and cached in constructorRef. Exceptions from
 * reflection leave fromJson unchecked through rethrow.
 */
package org.belbevio.clearview.core;

import java.io.IOException;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;

import java.lang.reflect.Constructor;

import kotlin.jvm.internal.Intrinsics;

public final class RsDataPointJsonAdapter extends JsonAdapter {
    /**
     * selectName indices: 0 for t, 1 for v, 2 for n.
     */
    public final JsonReader.Options options = JsonReader.Options.of("t", "v", "n");

    public final JsonAdapter<Integer> timeAdapter;
    public final JsonAdapter<Double> valueAdapter;
    public final JsonAdapter<Boolean> flagAdapter;
    /**
     * volatile, so a constructor cached by one thread is seen by others. Until the first
     * defaulting read it stays null.
     */
    public volatile Constructor<RsDataPoint> constructorRef;

    @Override
    public Object fromJson(JsonReader reader) {
        // Wraps the whole body so that checked reflection exceptions and IOException can leave
        // through rethrow, since this fromJson declares no throws clause.
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");

            Integer time = null;
            Double value = null;
            // This placeholder is passed on, but the constructor replaces it with its own default
            // when n was not read.
            Boolean noData = Boolean.FALSE;

            reader.beginObject();
            // Bit 2 is cleared once "n" has been read; while set, its default value applies
            int mask = 0xFFFF_FFFF;
            while (reader.hasNext()) {
                int which = reader.selectName(options);
                switch (which) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        // A repeated key replaces the value read earlier.
                        time = timeAdapter.fromJson(reader);
                        if (time == null) {
                            throw Util.unexpectedNull("t", "t", reader);
                        }
                        break;
                    case 1:
                        value = valueAdapter.fromJson(reader);
                        if (value == null) {
                            throw Util.unexpectedNull("v", "v", reader);
                        }
                        break;
                    case 2:
                        noData = flagAdapter.fromJson(reader);
                        if (noData == null) {
                            throw Util.unexpectedNull("n", "n", reader);
                        }
                        // -5 is every bit except bit 2. Clearing it turns the starting mask of -1
                        // into -5, recording that n was given.
                        mask &= -5;
                        break;
                }
            }
            reader.endObject();

            // The mask equals -5 only when n was read. In that case all three values are known, so
            // the plain constructor is used and reflection is skipped.
            if (mask == -5) {
                if (time == null) {
                    throw Util.missingProperty("t", "t", reader);
                }
                if (value == null) {
                    throw Util.missingProperty("v", "v", reader);
                }
                RsDataPoint point = new RsDataPoint(time.intValue(), value.doubleValue(), noData.booleanValue());
                return point;
            }
            // Some values are missing: go through the defaulting constructor
            Constructor<RsDataPoint> localConstructor = constructorRef;
            if (localConstructor == null) {
                // Matches the defaulting constructor's signature: the three field types, an int
                // mask, and the marker type.
                localConstructor = RsDataPoint.class.getDeclaredConstructor(Integer.TYPE, Double.TYPE, Boolean.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                constructorRef = localConstructor;
                Intrinsics.checkNotNullExpressionValue(localConstructor, "RsDataPoint::class.java.…his.constructorRef = it }");
            }
            Object[] objArray = new Object[5];
            // t and v have no default, so they are still required on this path.
            if (time == null) {
                throw Util.missingProperty("t", "t", reader);
            }
            objArray[0] = time;
            if (value == null) {
                throw Util.missingProperty("v", "v", reader);
            }
            objArray[1] = value;
            objArray[2] = noData;
            // The mask still has bit 2 set here, which tells the constructor to use its own
            // default for the third parameter.
            objArray[3] = mask;
            // The marker slot is only there to match the signature, so it gets null.
            objArray[4] = null;
            Object point_ = localConstructor.newInstance(objArray);
            Intrinsics.checkNotNullExpressionValue(point_, "localConstructor.newInst…torMarker */ null\n      )");
            RsDataPoint point = (RsDataPoint) point_;
            return point;
        } catch (Throwable thrown) {
            // Rethrows the original exception unwrapped, keeping its type.
            throw rethrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object _point) throws IOException {
        RsDataPoint point = (RsDataPoint) _point;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (point == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("t");
        timeAdapter.toJson(writer, Integer.valueOf(point.time));
        writer.name("v");
        valueAdapter.toJson(writer, Double.valueOf(point.value));
        writer.name("n");
        // Writes n on every call, so a written point always carries all three keys.
        flagAdapter.toJson(writer, point.noData);
        writer.endObject();
    }

    public RsDataPointJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        EmptySet nullAnnotations = EmptySet.INSTANCE;
        // Each adapter is fetched for a primitive type and boxed and unboxed per value.
        timeAdapter = moshi.adapter(Integer.TYPE, nullAnnotations, "t");
        valueAdapter = moshi.adapter(Double.TYPE, nullAnnotations, "v");
        flagAdapter = moshi.adapter(Boolean.TYPE, nullAnnotations, "n");
    }

    @Override
    public String toString() {
        // Returns the fixed label GeneratedJsonAdapter(RsDataPoint).
        StringBuilder STRINGBUILDER = new StringBuilder(36);
        StringBuilder stringBuilder = STRINGBUILDER;
        String string = "GeneratedJsonAdapter(RsDataPoint)";
        stringBuilder.append(string);
        string = STRINGBUILDER.toString();
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).…builderAction).toString()");
        return string;
    }

    // Rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked, and T erases to Throwable, so the original exception propagates
        // as it is. The RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
