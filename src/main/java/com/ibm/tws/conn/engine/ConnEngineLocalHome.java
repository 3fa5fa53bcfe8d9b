package com.ibm.tws.conn.engine;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;

/**
 * Local home of the ConnEngine bean, bound at java:comp/env/ejb/ConnEngineEjbLocal.
 */
public interface ConnEngineLocalHome extends EJBLocalHome {

    public ConnEngineLocal create() throws CreateException;
}
