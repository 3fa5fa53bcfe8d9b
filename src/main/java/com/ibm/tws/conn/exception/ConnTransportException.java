package com.ibm.tws.conn.exception;

/**
 * ConnException for a failure to reach the engine.
 */
public class ConnTransportException extends ConnException {

    private static final long serialVersionUID = 1L;

    public ConnTransportException(String message, Throwable cause) {
        super(message, cause);
    }
}
