// Stand-in for the IDE platform's ComponentManager: each known service is created on first request.
package com.intellij.openapi.components;

import com.intellij.openapi.project.Project;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import example.ExampleHost;

/**
 * An interface on the platform; here any class ExampleHost accepts is built from its first
 * declared constructor.
 */
public abstract class ComponentManager {
    private final Map<Class<?>, Object> myServices = new HashMap<>();

    public synchronized <T> T getService(Class<T> serviceClass) {
        Object service = myServices.get(serviceClass);
        if (service == null && ExampleHost.isService(serviceClass, this instanceof Project)) {
            try {
                Constructor<?> constructor = serviceClass.getDeclaredConstructors()[0];
                constructor.setAccessible(true);
                service = constructor.getParameterCount() == 0 ? constructor.newInstance() : constructor.newInstance(this);
            }
            catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            myServices.put(serviceClass, service);
        }
        return serviceClass.cast(service);
    }
}
