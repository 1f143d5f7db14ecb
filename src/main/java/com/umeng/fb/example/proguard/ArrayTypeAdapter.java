/*
 * Converts Java arrays of objects or primitives to and from JSON arrays for Gson. The factory
 * below builds an instance for each array type, holding the element adapter and the raw element
 * class. read collects the elements in a list, then copies them into a new array of that class.
 * write walks the array reflectively and hands each element to the element adapter.
 */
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

    /**
     * Registered through GsonBuilder.registerTypeAdapterFactory, this is consulted for every type
     * Gson needs an adapter for.
     */
    public static final TypeAdapterFactory FACTORY = new ArrayTypeAdapterFactory();
    private final Class<E> componentType;
    private final TypeAdapter<E> componentAdapter;

    public ArrayTypeAdapter(Gson context,
                            TypeAdapter<E> componentTypeAdapter, Class<E> componentType) {
        // Gson's runtime-type wrapper is package-private: elements use the component type's adapter.
        this.componentAdapter = componentTypeAdapter;
        this.componentType = componentType;
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }

        List<E> list = new ArrayList<E>();
        in.beginArray();
        while (in.hasNext()) {
            E instance = componentAdapter.read(in);
            list.add(instance);
        }
        in.endArray();
        // The length is only known after endArray, hence the list. Array.newInstance with a
        // primitive class such as int.class yields an int[], and Array.set unboxes each Integer
        // into it.
        Object array = Array.newInstance(componentType, list.size());
        for (int i = 0; i < list.size(); i++) {
            Array.set(array, i, list.get(i));
        }
        return array;
    }

    @Override
    @SuppressWarnings("unchecked") // Array.get returns an Object, and we know the template parameter is of type <E>
    public void write(JsonWriter out, Object array) throws IOException {
        if (array == null) {
            out.nullValue();
            return;
        }

        out.beginArray();
        int length = Array.getLength(array);
        for (int i = 0; i < length; ++i) {
            E value = (E) Array.get(array, i);
            componentAdapter.write(out, value);
        }
        out.endArray();
    }
}
