package com.ibm.tws.conn.engine;

import com.ibm.tws.conn.exception.ConnException;
import com.ibm.tws.conn.exception.ConnSecurityException;
import com.ibm.tws.conn.exception.ConnTransportException;
import com.ibm.tws.conn.util.Context;
import com.ibm.tws.util.UserRegistries;
import com.ibm.tws.util.serviceability.ServiceabilityManager;
import com.ibm.tws.util.serviceability.TraceLogger;

import java.util.HashMap;
import java.util.List;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Stateless session bean behind both the local and remote wrappers. It keeps no per-caller state
 * and builds a new EngineImpl on every business call.
 */
public class ConnEngineBean implements SessionBean, Engine {
    
    private SessionContext sessionContext;

    
    // ----------------------- Begin SessionBean interface methods
    
    public SessionContext getSessionContext() {
        return sessionContext;
    }
    
    public void setSessionContext(SessionContext context) {
        // The container sets this before any business method runs. getEngineImpl reads the caller
        // principal from it.
        sessionContext = context;
    }
    
    public void ejbRemove() {}
    
    public void ejbActivate() {}
    
    public void ejbPassivate() {}
    
    public void ejbCreate() throws CreateException {}
    
    
    // ----------------------- End SessionBean interface methods
    
    
    // Trace variables.
    // ---  Start Trace class (Use in logged method)  -------------
   
    private static final String CLASS_NAME = ConnEngineBean.class.getName();
    private static final TraceLogger TRACE_LOG = ServiceabilityManager.getServiceabilityManager().getTraceLogger(CLASS_NAME);
    // ---  End Trace class   -------------------


    /**
     * getRealm
     * Gets the security realm name from an EngineImpl for the caller.
     * 
     * @return realm (String)
     */
    public String getRealm() throws ConnException, ConnTransportException, ConnSecurityException {
        
        TRACE_LOG.entry(/* traceLevel = */ 2,
                this,
                "getRealm");

        
        // Delegates to a new EngineImpl bound to the current caller's login and groups.
        String realm = getEngineImpl().getRealm();
        
        TRACE_LOG.exit(/* traceLevel = */ 2,
                this,
                "getRealm",
                realm);
        
        return realm;
    }
    
    /**
     * checkReportAuthorization
     * Report authorization is not checked here; always returns false.
     *
     * @param reportDefinition class name of the report definition
     * @return boolean - always false
     */
    public boolean checkReportAuthorization(String reportDefinition, Context context) throws ConnException, ConnTransportException, ConnSecurityException {
        return false;
    }
    
    /**
     * getEngineInfo
     * Returns the engine info for the given context, gathered by an EngineImpl for the caller.
     *
     * @param context
     * @return engine info
     */
    public HashMap getEngineInfo(Context context) throws ConnException, ConnTransportException, ConnSecurityException {
        TRACE_LOG.entry(/* traceLevel = */ 2, this, "getEngineInfo", context);
        HashMap map = getEngineImpl().getEngineInfo(context);
        TRACE_LOG.exit(/* traceLevel = */ 2, this, "getEngineInfo", map);
        return map;
    }

    /**
     * getEngineImpl
     * Returns an EngineImpl object with the caller name and the caller's UserRegistries groups
     *
     * @return EngineImpl object
     */
    private Engine getEngineImpl(){
        // Identity is read on each call, so one pooled instance can serve different callers
        // without carrying identity from one call to the next.
        String login = sessionContext.getCallerPrincipal().getName();
	    List groups = UserRegistries.getInstance().getCallerGroups();
	    return new EngineImpl(login, groups);
    }
    
    
    public static final String  COPYRIGHT =
        "Licensed Materials - Property of Acme\n"
        + "5698-WSH\n"
        + "(C)Copyright Acme Corp. 2004, 2006. All Rights Reserved.\n"
        + "US Government Users Restricted Rights - Use, duplication or\n"
        +"disclosure restricted by GSA ADP Schedule Contract with Acme Corp.\n\n";
    
    private static final long serialVersionUID = 1L;
    
    
    public ConnEngineBean() {
    }

}
