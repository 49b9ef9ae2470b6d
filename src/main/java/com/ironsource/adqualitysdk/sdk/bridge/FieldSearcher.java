package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;
import java.util.List;

// Walks an object's fields and their values, down to a depth, for a field the matcher accepts.
final class FieldSearcher {
    // names is applied by the provider; the fields of each level are tried before the values below them.
    FieldHolder search(Object target, FieldMatcher matcher, FieldProvider provider, List<String> names, int depth) {
        if (target == null || depth <= 0) {
            return null;
        }
        Field[] fields = provider.getFields(target);
        for (Field field : fields) {
            FieldHolder holder = new FieldHolder(target, field);
            if (matcher.matches(holder)) {
                return holder;
            }
        }
        for (Field field : fields) {
            if (!field.getType().isPrimitive()) {
                FieldHolder holder = search(new FieldHolder(target, field).getValue(), matcher, provider, names, depth - 1);
                if (holder != null) {
                    return holder;
                }
            }
        }
        return null;
    }
}
