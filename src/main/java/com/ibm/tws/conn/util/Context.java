package com.ibm.tws.conn.util;

import java.io.Serializable;

/**
 * Call context passed to the engine; it names the engine the call is for. It crosses IIOP as a
 * value.
 */
public class Context implements Serializable {

    private static final long serialVersionUID = 1L;

    private String engineName;

    public Context(String engineName) {
        this.engineName = engineName;
    }

    public String getEngineName() {
        return engineName;
    }
}
