package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

// Base of the objects that run named commands.
abstract class BaseCommand {
    static <T> T getArgument(List<Object> list, int index, Class<T> type) {
        return type.cast(list.get(index));
    }
}
