/*
 * Gson factory that builds an ArrayTypeAdapter for any array type, raw or generic, by looking up
 * the component type's adapter in the same Gson instance.
 */
package com.umeng.fb.example.proguard;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

final class ArrayTypeAdapterFactory implements TypeAdapterFactory {
    @Override
    public <T> TypeAdapter<T> create(Gson context, TypeToken<T> type) {
        Type tmp = type.getType();
        // Returning null for non-array types lets Gson try its next factory.
        if (!(tmp instanceof GenericArrayType || (tmp instanceof Class && ((Class) tmp).isArray()))) {
            return null;
        }
        Type componentType = $Gson$Types.getArrayComponentType(tmp);
        TypeAdapter<?> componentTypeAdapter = context.getAdapter(TypeToken.get(componentType));
        ArrayTypeAdapter arrayTypeAdapter = new ArrayTypeAdapter(context,
                componentTypeAdapter, $Gson$Types.getRawType(componentType));
        return arrayTypeAdapter;
    }
}
