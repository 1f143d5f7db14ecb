package com.umeng.fb.example.proguard;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapt an array of objects or primitives.
 */
public final class ArrayTypeAdapter<E> extends TypeAdapter<Object> {

    public static final TypeAdapterFactory FACTORY = new ArrayTypeAdapterFactory();
    private final Class<E> componentType;
    private final TypeAdapter<E> componentAdapter;

    public ArrayTypeAdapter(Gson context,
                            TypeAdapter<E> componentTypeAdapter, Class<E> componentType) {
        this.componentAdapter = new TypeAdapterRuntimeTypeWrapper<E>(context, componentTypeAdapter,
                componentType);
        this.componentType = componentType;
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        // A JSON null gives a null array, not an empty one.
        if (in.f() == JsonToken.NULL) {
            in.j();
            return null;
        }

        // Elements go into a list first because the count is unknown until the array closes.
        List<E> list = new ArrayList<E>();
        in.a();
        while (in.e()) {
            E instance = componentAdapter.read(in);
            list.add(instance);
        }
        in.b();
        // Array.newInstance with the component class also builds primitive arrays such as int[];
        // Array.set unboxes each element.
        Object array = Array.newInstance(componentType, list.size());
        for (int i = 0; i < list.size(); i++) {
            Array.set(array, i, list.get(i));
        }
        return array;
    }

    @Override
    @SuppressWarnings("unchecked") // Array.get returns an Object, and we know the template parameter is of type <E>
    public void write(JsonWriter out, Object array) throws IOException {
        // A null array is written as JSON null.
        if (array == null) {
            out.f();
            return;
        }

        out.b();
        int length = Array.getLength(array);
        for (int i = 0; i < length; ++i) {
            // Array.get boxes primitive elements, so the cast to E also holds for int[].
            E value = (E) Array.get(array, i);
            componentAdapter.write(out, value);
        }
        out.c();
    }
}
