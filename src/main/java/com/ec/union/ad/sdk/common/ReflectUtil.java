/*
 * Wraps Java reflection. loadClass resolves a class name, and the other calls find a declared
 * constructor, method or field on that class, make it accessible and use it. Each call catches
 * Throwable, so a missing class, a wrong signature and an exception thrown by the called code all
 * come back as the same null.
 */
package com.ec.union.ad.sdk.common;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reflection on declared members, made accessible. Every call gives null on any failure.
 */
public class ReflectUtil {
    public static Class<?> loadClass(ClassLoader loader, String cls) {
        try {
            // A null loader falls back to Class.forName, which uses this class's loader and also
            // initialises the class.
            return loader == null ? Class.forName(cls) : loader.loadClass(cls);
        } catch (Throwable e) {
            return null;
        }
    }

    public static Object newInstance(ClassLoader loader, String cls, Class<?>[] parameterTypes, Object[] parameters) {
        try {
            // When parameterTypes is null, the no-argument constructor is used and parameters are
            // ignored.
            Constructor<?> constructor = loadClass(loader, cls).getDeclaredConstructor(
                    parameterTypes == null ? new Class<?>[0] : parameterTypes);
            constructor.setAccessible(true);
            return constructor.newInstance(parameterTypes == null ? new Object[0] : parameters);
        } catch (Throwable e) {
            return null;
        }
    }

    public static Object invokeStaticMethod(Class<?> cls, String mtd, Class<?>[] parameterTypes, Object[] parameters) {
        try {
            // Finds only methods declared by cls itself, not inherited ones.
            Method method = cls.getDeclaredMethod(mtd, parameterTypes);
            method.setAccessible(true);
            return method.invoke(null, parameters);
        } catch (Throwable e) {
            return null;
        }
    }

    public static Object invokeMethod(ClassLoader loader, Object obj, String cls, String mtd, Class<?>[] parameterTypes, Object[] parameters) {
        try {
            Method method = loadClass(loader, cls).getDeclaredMethod(mtd, parameterTypes);
            method.setAccessible(true);
            // A null obj works here only when the method is static.
            return method.invoke(obj, parameters);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * A null obj reads a static field.
     */
    public static Object getFieldValue(ClassLoader loader, Object obj, String cls, String fieldName) {
        try {
            Field field = loadClass(loader, cls).getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(obj);
        } catch (Throwable e) {
            return null;
        }
    }
}
