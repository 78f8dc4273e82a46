/*
 * Finds by reflection the AndroidViewModel subtype passed as a type argument to an object's direct
 * generic superclass, e.g. Foo for a class that extends Base<Foo>. Only the immediate superclass
 * is inspected, the first matching argument wins, and null means none matched.
 */
package com.dorronex.xblbook.utils;

import android.arch.lifecycle.AndroidViewModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class GenericTypeUtils {

    public static <T> Class<T> getGenericClass(Object obj) {
        Class<T> clz = findGenericArgument(obj.getClass(), AndroidViewModel.class);
        // Excluding AndroidViewModel itself means only a subclass is ever returned.
        if (clz != null && clz != AndroidViewModel.class) {
            return clz;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T> Class<T> findGenericArgument(Class<?> clazz, Class<?> target) {
        Type superType = clazz.getGenericSuperclass();
        if (superType != null && superType instanceof ParameterizedType) {
            Type[] argType = ((ParameterizedType) superType).getActualTypeArguments();
            for (Type arg : argType) {
                // Each type argument must be a plain class; a type variable or parameterized
                // argument throws ClassCastException at this cast.
                Class<T> cls = (Class<T>) arg;
                if (target.isAssignableFrom(cls)) {
                    return cls;
                }
            }
        }
        return null;
    }
}
