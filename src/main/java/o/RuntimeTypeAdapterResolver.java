/*
 * Chooses the adapter used to write a value, preferring its runtime class over the declared one
 * unless that would replace a custom adapter with a reflective one.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;

public final class RuntimeTypeAdapterResolver {
    public static TypeAdapter resolve(Gson gson, Class<?> declaredType, Object value) {
        Class<?> runtimeType = declaredType;
        if (value != null && (declaredType == Object.class || declaredType instanceof Class<?>)) {
            runtimeType = value.getClass();
        }

        TypeAdapter adapter = gson.getAdapter(TypeToken.get((Type) runtimeType));
        // Example: the declared type is Animal and the value is a Dog. If Dog's adapter is
        // reflective but Animal has a custom one, Animal's is returned. If both are reflective,
        // Dog's is kept.
        if (declaredType != runtimeType &&
                (adapter instanceof ReflectiveTypeAdapter ||
                 adapter instanceof ReflectiveTypeAdapterFactory.Adapter)) {
            TypeAdapter<?> resolvedByType = gson.getAdapter((Class) declaredType);
            if (resolvedByType instanceof ReflectiveTypeAdapter ||
                resolvedByType instanceof ReflectiveTypeAdapterFactory.Adapter) {
                return adapter;
            } else {
                return resolvedByType;
            }
        } else {
            return adapter;
        }
    }
}
