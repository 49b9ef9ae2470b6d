package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;

// Gives the fields of an object to search.
interface FieldProvider {
    Field[] getFields(Object target);
}
