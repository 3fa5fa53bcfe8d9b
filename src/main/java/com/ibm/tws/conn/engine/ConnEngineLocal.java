/*
 * Local view of the same bean for callers inside the server. It adds the report authorization
 * check and declares no RemoteException.
 */
package com.ibm.tws.conn.engine;

import com.ibm.tws.conn.exception.ConnException;
import com.ibm.tws.conn.exception.ConnSecurityException;
import com.ibm.tws.conn.exception.ConnTransportException;
import com.ibm.tws.conn.util.Context;

import java.util.HashMap;

import javax.ejb.EJBLocalObject;

/**
 * Local interface of the ConnEngine bean.
 */
public interface ConnEngineLocal extends EJBLocalObject {

    public boolean checkReportAuthorization(String reportDefinition, Context context) throws ConnException, ConnTransportException, ConnSecurityException;

    /**
     * Only ConnException is declared, but its transport and security subclasses still fit under
     * that clause.
     */
    public String getRealm() throws ConnException;

    public HashMap getEngineInfo(Context context) throws ConnException, ConnTransportException, ConnSecurityException;
}
