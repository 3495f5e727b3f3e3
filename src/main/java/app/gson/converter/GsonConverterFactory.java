package app.gson.converter;

import com.google.a.f;
import com.google.a.v;

import d.e;
import d.m;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ab;
import okhttp3.ad;

/**
 * Hands out one converter per call for any requested type, ignoring the annotations and the
 * retrofit argument, and never returns null.
 */
public final class GsonConverterFactory extends e.a_2 {

    /**
     * Create an instance using a default {@link f} instance for
     * conversion. Encoding to JSON will use UTF-8.
     */
    public static GsonConverterFactory create() {
        return withGson(new f());
    }

    /**
     * Create an instance using {@code gson} for conversion. Encoding to JSON
     * will use UTF-8.
     */
    public static GsonConverterFactory withGson(f gson) {
        if (gson == null) throw new NullPointerException("gson == null");
        return new GsonConverterFactory(gson);
    }

    private final f gson;

    /**
     * Private so every instance comes from create or withGson, which both guarantee a non-null
     * gson.
     */
    private GsonConverterFactory(f gson) {
        this.gson = gson;
    }


    @Override
    public e<ad, ?> a(Type type, Annotation[] annotations, m retrofit) {
        // The adapter is looked up for the exact requested type on each call, so generic element
        // types are kept.
        v adapter = gson.a(com.google.a.c.a_2.a(type));
        return new GsonResponseBodyConverter<>(gson, adapter);
    }

    @Override
    public e<?, ab> a(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, m retrofit) {
        v adapter = gson.a(com.google.a.c.a_2.a(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }
}
