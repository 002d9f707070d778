package com.telmeno.core.base.services;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's service locator: the start registers each service under its interface.
 */
public class ServiceRegistry {
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    public static synchronized <T> void register(Class<T> type, T service) {
        SERVICES.put(type, service);
    }

    public static synchronized <T> T get(Class<T> type) {
        return type.cast(SERVICES.get(type));
    }
}
