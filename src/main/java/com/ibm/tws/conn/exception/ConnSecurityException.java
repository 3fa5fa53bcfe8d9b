package com.ibm.tws.conn.exception;

/**
 * ConnException for a caller that the engine does not let through.
 */
public class ConnSecurityException extends ConnException {

    private static final long serialVersionUID = 1L;

    public ConnSecurityException(String message, Throwable cause) {
        super(message, cause);
    }
}
