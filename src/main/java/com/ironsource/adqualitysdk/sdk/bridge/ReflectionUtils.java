package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

// Reflection lookups that return null instead of throwing.
final class ReflectionUtils {
    // The method of that name, declared in the class (or the object's class) or a superclass, taking the args.
    static Method findMethod(Object target, String name, List<Object> args) {
        Class<?> cls = target instanceof Class ? (Class<?>) target : target.getClass();
        for (; cls != null; cls = cls.getSuperclass()) {
            for (Method method : cls.getDeclaredMethods()) {
                if (method.getName().equals(name) && accepts(method.getParameterTypes(), args)) {
                    method.setAccessible(true);
                    return method;
                }
            }
        }
        return null;
    }

    private static boolean accepts(Class<?>[] types, List<Object> args) {
        if (types.length != args.size()) {
            return false;
        }
        for (int i = 0; i < types.length; i++) {
            Object arg = args.get(i);
            Class<?> type = types[i].isPrimitive() ? Array.get(Array.newInstance(types[i], 1), 0).getClass() : types[i];
            if (arg == null ? types[i].isPrimitive() : !type.isInstance(arg)) {
                return false;
            }
        }
        return true;
    }

    static Class<?> loadClass(String name, boolean initialize) {
        try {
            return Class.forName(name, initialize, ReflectionUtils.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    // The accessible instance fields of cls and, when inherited is set, of up to levels
    // superclasses (-1: all of them); only those named in names unless it is empty.
    static Field[] getFields(Class<?> cls, boolean inherited, int levels, List<String> names) {
        List<Field> fields = new ArrayList<>();
        for (int level = 0; cls != null && (level == 0 || inherited && (levels < 0 || level <= levels)); level++) {
            for (Field field : cls.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || names != null && !names.isEmpty() && !names.contains(field.getName())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                } catch (RuntimeException e) {
                    continue;
                }
                fields.add(field);
            }
            cls = cls.getSuperclass();
        }
        return fields.toArray(new Field[0]);
    }
}
