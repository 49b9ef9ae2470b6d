/*
 * Holds one process-wide instance, created with the class. It owns a single ReflectionUtils and a
 * single FieldSearcher, so every caller shares the same helper objects.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

// Gives access to the shared reflection helpers.
final class ReflectionManager {
    private static final ReflectionManager INSTANCE = new ReflectionManager();
    private final ReflectionUtils reflectionUtils = new ReflectionUtils();
    private final FieldSearcher fieldSearcher = new FieldSearcher();

    static ReflectionManager getInstance() {
        return INSTANCE;
    }

    ReflectionUtils getReflectionUtils() {
        return reflectionUtils;
    }

    FieldSearcher getFieldSearcher() {
        return fieldSearcher;
    }
}
