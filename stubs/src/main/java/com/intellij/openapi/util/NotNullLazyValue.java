// Stand-in for the IDE platform's NotNullLazyValue.
package com.intellij.openapi.util;

import java.util.function.Supplier;

public abstract class NotNullLazyValue<T> {
    public abstract T getValue();

    public static <T> NotNullLazyValue<T> lazy(Supplier<? extends T> supplier) {
        return new NotNullLazyValue<T>() {
            private T myValue;

            @Override
            public synchronized T getValue() {
                if (myValue == null)
                    myValue = supplier.get();
                return myValue;
            }
        };
    }
}
