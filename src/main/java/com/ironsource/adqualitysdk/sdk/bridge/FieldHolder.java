/*
 * Pairs an object with one of its fields so the field's value can be read later.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;

// An object and one of its fields.
final class FieldHolder<T> {
    private final Object target;
    private final Field field;

    FieldHolder(Object target, Field field) {
        this.target = target;
        this.field = field;
    }

    T getValue() {
        try {
            // The cast is unchecked, and getValue returns null when reflection denies access.
            return (T) field.get(target);
        } catch (IllegalAccessException e) {
            return null;
        }
    }

    Field getField() {
        return field;
    }
}
