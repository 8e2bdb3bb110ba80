/*
 * Builds Moshi's JsonDataException for a property that is null where it may not be (l) or absent
 * from the object (f), taking the path from the wrapped JsonReader.
 */
package f2;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.internal.Util;

import e2.q_2;

/** Moshi's error builders for the adapters' reader. */
public final class b_2 {
    private b_2() {}

    public static JsonDataException l(String propertyName, String jsonName, q_2 reader) {
        return Util.unexpectedNull(propertyName, jsonName, reader.reader);
    }

    public static JsonDataException f(String propertyName, String jsonName, q_2 reader) {
        return Util.missingProperty(propertyName, jsonName, reader.reader);
    }
}
