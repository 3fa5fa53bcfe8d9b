/*
 * Remote view of the connector engine over EJB. It gives the registry realm and per-context engine
 * details, and either call can also fail with RemoteException. Unlike the local view, it has no
 * report authorization check.
 */
package com.ibm.tws.conn.engine;

import com.ibm.tws.conn.exception.ConnException;
import com.ibm.tws.conn.exception.ConnSecurityException;
import com.ibm.tws.conn.exception.ConnTransportException;
import com.ibm.tws.conn.util.Context;

import java.rmi.RemoteException;
import java.util.HashMap;

import javax.ejb.EJBObject;

/**
 * Remote interface of the ConnEngine bean.
 */
public interface ConnEngine extends EJBObject {

    public String getRealm() throws ConnException, ConnTransportException, ConnSecurityException, RemoteException;

    public HashMap getEngineInfo(Context context) throws ConnException, ConnTransportException, ConnSecurityException, RemoteException;
}
