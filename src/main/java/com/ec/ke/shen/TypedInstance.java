/*
 * Pairs an object with a Class, both set once in the constructor and only read afterwards; neither
 * value is checked.
 */
package com.ec.ke.shen;

public class TypedInstance {
    private Object instance = null;
    private Class<?> type = null;

    public TypedInstance(Class<?> type, Object instance) {
        this.type = type;
        this.instance = instance;
    }

    public Class<?> getType() {
        return type;
    }

    public Object getInstance() {
        return instance;
    }
}
