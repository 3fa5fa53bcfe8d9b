package com.ibm.tws.conn.engine;

import com.ibm.tws.conn.exception.ConnException;
import com.ibm.tws.conn.exception.ConnSecurityException;
import com.ibm.tws.conn.exception.ConnTransportException;
import com.ibm.tws.conn.util.Context;
import com.ibm.tws.util.UserRegistries;
import com.ibm.tws.util.serviceability.ServiceabilityManager;
import com.ibm.tws.util.serviceability.TraceLogger;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;

/**
 * Engine built for one caller, with the caller's login and groups. The bean makes a new one on
 * every business call.
 */
public class EngineImpl implements Engine {

    private static final TraceLogger TRACE_LOG = ServiceabilityManager.getServiceabilityManager().getTraceLogger(EngineImpl.class.getName());

    private String login;

    private List groups;

    public EngineImpl(String login, List groups) {
        this.login = login;
        this.groups = groups;
    }

    /**
     * getRealm
     * Gets the realm of the user registry.
     *
     * @return realm (String)
     */
    public String getRealm() throws ConnException, ConnTransportException, ConnSecurityException {
        TRACE_LOG.entry(/* traceLevel = */ 2, this, "getRealm");
        String realm;
        try {
            realm = UserRegistries.getInstance().getRealm();
        } catch (UnknownHostException e) {
            TRACE_LOG.exception(/* traceLevel = */ 0, this, "getRealm", e);
            throw new ConnException("the realm of the user registry cannot be found", e);
        }
        TRACE_LOG.exit(/* traceLevel = */ 2, this, "getRealm", realm);
        return realm;
    }

    /**
     * getEngineInfo
     * Returns the engine name of the context with the login and groups of this caller.
     *
     * @param context
     * @return engine info
     */
    public HashMap getEngineInfo(Context context) throws ConnException, ConnTransportException, ConnSecurityException {
        TRACE_LOG.entry(/* traceLevel = */ 2, this, "getEngineInfo", context);
        HashMap map = new HashMap();
        map.put("engineName", context.getEngineName());
        map.put("login", login);
        map.put("groups", groups);
        TRACE_LOG.exit(/* traceLevel = */ 2, this, "getEngineInfo", map);
        return map;
    }

    /**
     * checkReportAuthorization
     * Report authorization is not checked here; always returns false.
     *
     * @return boolean - always false
     */
    public boolean checkReportAuthorization(String reportDefinition, Context context) throws ConnException, ConnTransportException, ConnSecurityException {
        return false;
    }
}
