package com.ibm.tws.util.serviceability;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Trace of one class on java.util.logging, under the class's name. Trace levels 0, 1 and 2 are
 * logged as FINE, FINER and FINEST, each record naming the class and the method given.
 */
public class TraceLogger {

    private static final Level[] LEVELS = { Level.FINE, Level.FINER, Level.FINEST };

    private String className;

    private Logger logger;

    public TraceLogger(String className) {
        this.className = className;
        this.logger = Logger.getLogger(className);
    }

    public void entry(int traceLevel, Object object, String method) {
        logger.logp(LEVELS[traceLevel], className, method, "ENTRY");
    }

    public void entry(int traceLevel, Object object, String method, Object value) {
        logger.logp(LEVELS[traceLevel], className, method, "ENTRY {0}", value);
    }

    public void exit(int traceLevel, Object object, String method) {
        logger.logp(LEVELS[traceLevel], className, method, "RETURN");
    }

    public void exit(int traceLevel, Object object, String method, Object value) {
        logger.logp(LEVELS[traceLevel], className, method, "RETURN {0}", value);
    }

    public void exception(int traceLevel, Object object, String method, Throwable thrown) {
        logger.logp(LEVELS[traceLevel], className, method, "THROW", thrown);
    }
}
