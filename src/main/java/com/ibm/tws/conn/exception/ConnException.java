package com.ibm.tws.conn.exception;

/**
 * Checked failure of a connector engine call. Remote callers receive it through the Tie as the
 * user exception IDL:com/ibm/tws/conn/_exception/ConnEx:1.0.
 */
public class ConnException extends Exception {

    private static final long serialVersionUID = 1L;

    public ConnException(String message, Throwable cause) {
        super(message, cause);
    }
}
