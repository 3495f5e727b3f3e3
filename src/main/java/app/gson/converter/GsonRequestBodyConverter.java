package app.gson.converter;

import com.google.a.f;

import d.e;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okhttp3.ab;
import okhttp3.v;

final class GsonRequestBodyConverter<T> implements e<T, ab> {
    /**
     * Declares UTF-8 to match the writer's charset below; change both together.
     */
    private static final v MEDIA_TYPE = v.a("application/json; charset=UTF-8");
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final f gson;
    private final com.google.a.v<T> adapter;

    GsonRequestBodyConverter(f gson, com.google.a.v<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public ab a(T value) throws IOException {
        c.c_2 buffer = new c.c_2();
        OutputStreamWriter writer = new OutputStreamWriter(buffer.d(), UTF_8);
        com.google.a.d.c_2 jsonWriter = gson.a(writer);
        adapter.a(jsonWriter, value);
        // Closing before the buffer is read on the next line pushes out any characters still held
        // by the OutputStreamWriter; reading first could lose them.
        jsonWriter.close();
        return ab.a(MEDIA_TYPE, buffer.o());
    }
}
