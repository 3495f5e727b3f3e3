package app.gson.converter;

import com.google.a.f;
import com.google.a.v;

import d.e;

import java.io.IOException;

import okhttp3.ad;

final class GsonResponseBodyConverter<T> implements e<ad, T> {
    private final f gson;
    private final v<T> adapter;

    GsonResponseBodyConverter(f gson, v<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T a(ad value) throws IOException {
        com.google.a.d.a_2 jsonReader = gson.a(value.d());
        // The body is closed in finally, so it is released even when parsing throws; it cannot be
        // read twice.
        try {
            T result = adapter.b(jsonReader);

            return result;
        } finally {
            value.close();
        }
    }
}
