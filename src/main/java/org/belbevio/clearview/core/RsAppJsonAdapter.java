/*
 * Converts between JSON objects with the keys request and series and RsApp instances. request is
 * read and written as a nested object by Moshi's adapter for RqApp, and series as a JSON array by
 * a List-of-RsDataSeries adapter. fromJson skips unknown keys and throws if either key is absent
 * or null. toJson writes request and then series.
 */
package org.belbevio.clearview.core;

import java.io.IOException;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RsAppJsonAdapter extends JsonAdapter {
    /**
     * Built in the constructor, with selectName index 0 for request and 1 for series.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<RqApp> requestAdapter;
    /**
     * Reads and writes the array, delegating each element to Moshi's adapter for RsDataSeries.
     */
    public final JsonAdapter<List<RsDataSeries>> listOfRsDataSeriesAdapter;

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        Intrinsics.checkNotNullParameter(reader, "reader");

        // Stays null until its key is read. Still null after the loop means the key was absent.
        RqApp request = null;
        List<RsDataSeries> series = null;

        reader.beginObject();
        while (reader.hasNext()) {
            int which = reader.selectName(options);
            switch (which) {
                case -1:
                    // Unknown keys are consumed name and value together, nested content included.
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    // Reads the whole nested object. A repeated request key replaces the earlier
                    // value.
                    request = requestAdapter.fromJson(reader);
                    if (request == null) {
                        throw Util.unexpectedNull("request", "request", reader);
                    }
                    break;
                case 1:
                    series = listOfRsDataSeriesAdapter.fromJson(reader);
                    if (series == null) {
                        throw Util.unexpectedNull("series", "series", reader);
                    }
                    break;
            }
        }
        reader.endObject();

        // When both keys are absent, only request is named in the error.
        if (request == null) {
            throw Util.missingProperty("request", "request", reader);
        }
        if (series == null) {
            throw Util.missingProperty("series", "series", reader);
        }
        
        // Both values were checked for null above before the instance is built.
        RsApp app = new RsApp(request, series);
        return app;
    }

    @Override
    public void toJson(JsonWriter writer, Object _app) throws IOException {
        RsApp app = (RsApp) _app;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Refuses null. JSON null needs this adapter wrapped with nullSafe.
        if (app == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("request");
        requestAdapter.toJson(writer, app.request);
        writer.name("series");
        listOfRsDataSeriesAdapter.toJson(writer, app.series);
        writer.endObject();
    }

    public RsAppJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");

        // The order must match the case numbers used in fromJson.
        this.options = JsonReader.Options.of("request", "series");
        EmptySet NullAnnotations = EmptySet.INSTANCE;
        this.requestAdapter = moshi.adapter(RqApp.class, NullAnnotations, "request");
        this.listOfRsDataSeriesAdapter = moshi.adapter(Types.newParameterizedType(List.class, RsDataSeries.class), NullAnnotations, "series");
    }

    @Override
    public String toString() {
        // Returns the fixed label GeneratedJsonAdapter(RsApp).
        StringBuilder STRINGBUILDER = new StringBuilder(36);
        StringBuilder stringBuilder = STRINGBUILDER;
        String string = "GeneratedJsonAdapter(RsApp)";
        stringBuilder.append(string);
        string = STRINGBUILDER.toString();
        Intrinsics.checkNotNullExpressionValue(string, "StringBuilder(capacity).…builderAction).toString()");
        return string;
    }
}
