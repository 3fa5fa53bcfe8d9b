/*
 * Exercises the engine's local path against the in-memory naming and container that
 * ConnEngineServer.deploy sets up. Tests call ConnEngineEjbLocalImpl directly or a local object
 * created from the bound home. Per-caller results come from running the call inside Subject.doAs
 * with a login built from this machine's real principals. A test that unbinds the home deploys
 * again afterwards, so tests running after it still find the home. Captured log records show which
 * method names the trace carries.
 */
package com.ibm.tws.conn.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.tws.conn.exception.ConnException;
import com.ibm.tws.conn.util.Context;

import example.ConnEngineServer;

import java.net.InetAddress;
import java.security.PrivilegedExceptionAction;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.security.auth.Subject;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The local jobs, through ConnEngineEjbLocalImpl as the example deploys the bean.
 */
public class ConnEngineLocalTest {

    private static final Context CONTEXT = new Context("engine1");

    @BeforeClass
    public static void deployBean() throws Exception {
        // The home must be bound before any test builds ConnEngineEjbLocalImpl, whose constructor
        // is expected to look it up.
        ConnEngineServer.deploy();
    }

    /**
     * The Subject holds the user principal plus a group of the same name, so the name must exist
     * on this machine as both user and group. Otherwise login throws
     * UserPrincipalNotFoundException.
     */
    private static HashMap engineInfoAs(String user, final Engine engine) throws Exception {
        return (HashMap) Subject.doAs(ConnEngineServer.login(user, new String[] { user }), new PrivilegedExceptionAction() {
            public Object run() throws Exception {
                return engine.getEngineInfo(CONTEXT);
            }
        });
    }

    @Test
    public void realmIsThisHostsName() throws Exception {
        assertEquals(InetAddress.getLocalHost().getHostName(), new ConnEngineEjbLocalImpl().getRealm());
    }

    @Test
    public void engineInfoIsEachCallersOwn() throws Exception {
        Engine engine = new ConnEngineEjbLocalImpl();
        // One engine object serves both callers, so distinct logins and groups show that caller
        // identity is read per call, not fixed when the engine is built.
        HashMap root = engineInfoAs("root", engine);
        HashMap daemon = engineInfoAs("daemon", engine);
        assertEquals("engine1", root.get("engineName"));
        assertEquals("root", root.get("login"));
        assertEquals(Arrays.asList(new String[] { "root" }), root.get("groups"));
        assertEquals("daemon", daemon.get("login"));
        assertEquals(Arrays.asList(new String[] { "daemon" }), daemon.get("groups"));
    }

    @Test
    public void reportAuthorizationIsRefused() throws Exception {
        assertFalse(new ConnEngineEjbLocalImpl().checkReportAuthorization("report", CONTEXT));
        // Going through the bound home exercises the wrapper and container path as well as the
        // direct class.
        ConnEngineLocalHome home = (ConnEngineLocalHome) new InitialContext().lookup(ConnEngineServer.EJBLOCALHOME);
        assertFalse(home.create().checkReportAuthorization("report", CONTEXT));
    }

    @Test
    public void unboundHomeFailsInConstructor() throws Exception {
        // With the name unbound, the constructor's lookup fails with NamingException, which is
        // expected to arrive wrapped in ConnException. The finally block deploys again because
        // JUnit does not fix test order.
        new InitialContext().unbind(ConnEngineServer.EJBLOCALHOME);
        try {
            new ConnEngineEjbLocalImpl();
            fail("no ConnException");
        } catch (ConnException expected) {
            assertTrue(expected.getCause() instanceof NamingException);
        } finally {
            ConnEngineServer.deploy();
        }
    }

    @Test
    public void uncheckedFailureReachesLocalCallerAsEJBException() throws Exception {
        try {
            // A null context raises NullPointerException inside the call. On the local path it is
            // expected as an EJBException carrying that cause, as setUncheckedLocalException
            // builds.
            new ConnEngineEjbLocalImpl().getEngineInfo(null);
            fail("no EJBException");
        } catch (EJBException expected) {
            assertTrue(expected.getCause() instanceof NullPointerException);
        }
    }

    @Test
    public void getRealmIsTracedUnderItsOwnName() throws Exception {
        final List methods = new ArrayList();
        Handler handler = new Handler() {
            public void publish(LogRecord record) {
                methods.add(record.getSourceMethodName());
            }
            public void flush() {}
            public void close() {}
        };
        Logger logger = Logger.getLogger(ConnEngineEjbLocalImpl.class.getName());
        // FINEST lets every trace level through, because levels 0, 1 and 2 map to FINE, FINER and
        // FINEST.
        logger.setLevel(Level.FINEST);
        logger.addHandler(handler);
        try {
            new ConnEngineEjbLocalImpl().getRealm();
        } finally {
            logger.removeHandler(handler);
        }
        // Five records are expected: constructor entry, initLocalInterface, constructor exit, then
        // getRealm entry and exit. EngineImpl logs under its own class name, so its records never
        // reach this handler.
        assertEquals(Arrays.asList(new String[] { "ConnEngineEjbLocalImpl()", "initLocalInterface()", "ConnEngineEjbLocalImpl()", "getRealm()", "getRealm()" }), methods);
    }
}
