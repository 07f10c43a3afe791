/*
 * Binds to one target object; field(name) then walks from the target's runtime class up through
 * its superclasses, makes the first field declared under that name accessible, and keeps it for
 * get and set. A subclass field that hides a superclass field of the same name wins. Calls must
 * run with, then field, then get or set, and each field call replaces the kept field.
 */
package com.dlhm.sdk.dynamic.utils;

import java.lang.reflect.Field;

/**
 * Reads and writes a field of an object by name, looked up through its superclasses.
 */
public class Reflection {

    private final Object mTarget;
    private Field mField;

    private Reflection(Object target) {
        this.mTarget = target;
    }

    public static Reflection with(Object target) {
        return new Reflection(target);
    }

    public Reflection field(String name) {
        for (Class<?> type = mTarget.getClass(); type != null; type = type.getSuperclass()) {
            try {
                mField = type.getDeclaredField(name);
                mField.setAccessible(true);
                return this;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        // Reached only after getSuperclass of Object gives null and no class declared the name.
        throw new RuntimeException(new NoSuchFieldException(name));
    }

    public Object get() {
        try {
            return mField.get(mTarget);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public void set(Object value) {
        try {
            mField.set(mTarget, value);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
