package com.ibm.tws.util.serviceability;

/**
 * Hands out the trace loggers of the connector's classes.
 */
public class ServiceabilityManager {

    private static final ServiceabilityManager INSTANCE = new ServiceabilityManager();

    public static ServiceabilityManager getServiceabilityManager() {
        return INSTANCE;
    }

    public TraceLogger getTraceLogger(String className) {
        return new TraceLogger(className);
    }
}
