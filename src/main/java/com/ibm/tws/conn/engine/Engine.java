/*
 * Engine operations free of EJB types. EngineImpl answers them for a single caller's login and
 * groups, and the tests drive the local client through this same type.
 */
package com.ibm.tws.conn.engine;

import com.ibm.tws.conn.exception.ConnException;
import com.ibm.tws.conn.exception.ConnSecurityException;
import com.ibm.tws.conn.exception.ConnTransportException;
import com.ibm.tws.conn.util.Context;

import java.util.HashMap;

/**
 * The connector engine's operations, served by the bean, its local client and EngineImpl.
 */
public interface Engine {

    public String getRealm() throws ConnException, ConnTransportException, ConnSecurityException;

    public HashMap getEngineInfo(Context context) throws ConnException, ConnTransportException, ConnSecurityException;

    /**
     * EngineImpl answers false for every report and context.
     */
    public boolean checkReportAuthorization(String reportDefinition, Context context) throws ConnException, ConnTransportException, ConnSecurityException;
}
