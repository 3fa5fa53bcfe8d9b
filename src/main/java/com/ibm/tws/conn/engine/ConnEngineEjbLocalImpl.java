package com.ibm.tws.conn.engine;

import com.ibm.tws.conn.exception.ConnException;
import com.ibm.tws.conn.exception.ConnSecurityException;
import com.ibm.tws.conn.exception.ConnTransportException;
import com.ibm.tws.conn.util.Context;
import com.ibm.tws.util.serviceability.ServiceabilityManager;
import com.ibm.tws.util.serviceability.TraceLogger;

import java.util.HashMap;

import javax.ejb.CreateException;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Engine client that forwards each call to the ConnEngine bean through its local interface. The
 * interface is looked up once per instance, in the constructor.
 */
public class ConnEngineEjbLocalImpl implements Engine {

    /*
    * EjbLocal member(s)
    */
    private ConnEngineLocal connEngineLocal = null;

    /*
     * Name of the ejb local home object; used for lookup
     */
    private static final String EJBLOCALHOME = "java:comp/env/ejb/ConnEngineEjbLocal";
    
    /**
     * Constructor needs to reference the LocalHome through JNDI
     *
     * @throws ConnException if the lookup or the create fails
     */
    public ConnEngineEjbLocalImpl() throws ConnException {
        
        TRACE_LOG.entry(/* traceLevel = */ 2,
                this,
                "ConnEngineEjbLocalImpl()");
        
        initLocalInterface();
        
        TRACE_LOG.exit(/* traceLevel = */ 2,
                this,
                "ConnEngineEjbLocalImpl()");

    }
    
    private void initLocalInterface() throws ConnException {
        
        InitialContext ic = null;

        ConnEngineLocalHome connEngineLocalHome = null;
        
        // The name is resolved in the calling component's java:comp/env. That component must
        // therefore declare an EJB local reference named ejb/ConnEngineEjbLocal.
        try {
            // Get an InitialContext
            ic = new InitialContext();

            // Look up the home interface
            connEngineLocalHome = (ConnEngineLocalHome) ic.lookup(
                        EJBLOCALHOME);
            
            try {
                connEngineLocal = connEngineLocalHome.create();
            } catch (CreateException ce) {
                TRACE_LOG.exception(/* traceLevel = */ 0, this,
                "initLocalInterface()", ce);
                throw new ConnException("create of the ConnEngine local interface failed", ce);
            } 

        } catch (NamingException ne) {
            TRACE_LOG.exception(/* traceLevel = */ 0, this,
            "initLocalInterface()", ne);
            throw new ConnException("lookup of " + EJBLOCALHOME + " failed", ne);
        }
        TRACE_LOG.exit(/* traceLevel = */ 2,
                this,
                "initLocalInterface()");
        
    }

    /**
     * checkReportAuthorization
     * Report authorization is not checked here; always returns false.
     *
     * @param reportDefinition class name of the report definition
     * @return boolean - always false
     */
    public boolean checkReportAuthorization(String reportDefinition, 
                                            Context context) 
                                                throws ConnException, 
                                                        ConnTransportException, 
                                                        ConnSecurityException {
        return false;
    }

    /**
     * getEngineInfo
     * Returns the engine info for the given context from the local engine bean.
     *
     * @param context
     * @return engine info
     */
    public HashMap getEngineInfo(Context context) 
                                                throws ConnException, 
                                                        ConnTransportException, 
                                                        ConnSecurityException {
        TRACE_LOG.entry(/* traceLevel = */ 2, 
                this, 
                "getEngineInfo(Context)", 
                context);
        HashMap map = connEngineLocal.getEngineInfo(context);
        TRACE_LOG.exit(/* traceLevel = */ 2, 
                this, 
                "getEngineInfo(Context)", 
                map);
        return map;
    }

    /**
     * getRealm
     * Gets the security realm name from the local engine bean.
     * 
     * @return realm (String)
     */
    public String getRealm() 
                                throws ConnException {
        TRACE_LOG.entry(/* traceLevel = */ 2, 
                this, 
                "getRealm()");
        // The local interface declares only ConnException for getRealm, so this method cannot
        // declare the transport or security exceptions that the bean's own getRealm lists.
        String realm = connEngineLocal.getRealm();
        TRACE_LOG.exit(/* traceLevel = */ 2, 
                this, 
                "getRealm()", 
                realm);
        return realm;
    }

    // Trace variables.
    // ---  Start Trace class (Use in logged method)  -------------
   
    private static final String CLASS_NAME = ConnEngineEjbLocalImpl.class.getName();
    /**
     * TRACE_LOG is static, so it is ready before the constructor's trace calls run, even though it
     * is declared below them.
     */
    private static final TraceLogger TRACE_LOG = ServiceabilityManager.getServiceabilityManager().getTraceLogger(CLASS_NAME);
    // ---  End Trace class   -------------------
    
    public static final String  COPYRIGHT =
        "Licensed Materials - Property of Acme\n"
        + "5698-WSH\n"
        + "(C)Copyright Acme Corp. 2004, 2006. All Rights Reserved.\n"
        + "US Government Users Restricted Rights - Use, duplication or\n"
        +"disclosure restricted by GSA ADP Schedule Contract with Acme Corp.\n\n";

}
