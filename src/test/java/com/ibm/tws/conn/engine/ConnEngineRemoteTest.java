/*
 * Serves one remote wrapper over IIOP between two ORBs in this JVM and calls it through the
 * client's narrowed reference. BeforeClass deploys a container, starts server and client ORBs,
 * serves the wrapper and connects through an IOR. AfterClass destroys both ORBs. Calls carry no
 * login, so the bean sees an unauthenticated caller.
 */
package com.ibm.tws.conn.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.ejs.container.EJSContainer;
import com.ibm.tws.conn.util.Context;

import example.ConnEngineServer;

import java.net.InetAddress;
import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Properties;

import javax.rmi.PortableRemoteObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.UnknownException;

/**
 * The remote jobs, over IIOP through the Tie as the example serves the bean.
 */
public class ConnEngineRemoteTest {

    private static EJSContainer container;

    private static ORB server;

    private static ORB client;

    private static ConnEngine remote;

    @BeforeClass
    public static void serve() throws Exception {
        container = ConnEngineServer.deploy();
        server = ORB.init(new String[0], new Properties());
        client = ORB.init(new String[0], new Properties());
        // Order matters: serve needs the container, and connect needs the Tie already serving on
        // the server ORB.
        remote = ConnEngineServer.connect(client, server, ConnEngineServer.serve(server, container));
    }

    @AfterClass
    public static void shutdown() {
        client.destroy();
        server.destroy();
    }

    @Test
    public void realmAndEngineInfoOverIiop() throws Exception {
        assertEquals(InetAddress.getLocalHost().getHostName(), remote.getRealm());
        HashMap info = remote.getEngineInfo(new Context("engine1"));
        assertEquals("engine1", info.get("engineName"));
        // The server thread has no Subject, so getCallerPrincipal falls back to UNAUTHENTICATED
        // and the group list stays empty.
        assertEquals("UNAUTHENTICATED", info.get("login"));
        assertTrue(((java.util.List) info.get("groups")).isEmpty());
    }

    @Test
    public void tieDispatchesRemoteObjectOperations() throws Exception {
        ObjectImpl stub = (ObjectImpl) remote;
        try {
            // An operation name the Tie does not know is expected to fail as BAD_OPERATION.
            stub._invoke(stub._request("getNothing", true));
            fail("no BAD_OPERATION");
        } catch (BAD_OPERATION expected) {
        }
        try {
            // The short name "get" is expected to fail inside the Tie with
            // StringIndexOutOfBoundsException. The client receives it as UnknownException with
            // that original exception.
            stub._invoke(stub._request("get", true));
            fail("no UnknownException");
        } catch (UnknownException expected) {
            assertTrue(expected.originalEx instanceof StringIndexOutOfBoundsException);
        }
        // remove frees nothing for a stateless session object, so the same reference still answers
        // the handle-based call below.
        remote.remove();
        try {
            remote.getPrimaryKey();
            fail("a session object gave a primary key");
        } catch (RemoteException expected) {
        }
        assertTrue(remote.isIdentical(remote));
        // The handle holds the wrapper itself, and narrowing it yields a working ConnEngine again.
        ConnEngine fromHandle = (ConnEngine) PortableRemoteObject.narrow(remote.getHandle().getEJBObject(), ConnEngine.class);
        assertEquals(remote.getRealm(), fromHandle.getRealm());
    }

    @Test(expected = RemoteException.class)
    public void uncheckedFailureReachesRemoteCallerAsRemoteException() throws Exception {
        // An unchecked failure on the remote path becomes RemoteException through
        // setUncheckedException.
        remote.getEngineInfo(null);
    }

    @Test
    public void deactivatedTieServesNoMore() throws Exception {
        _EJSRemoteStatelessConnEngine_da67e2e1_Tie tie = ConnEngineServer.serve(server, container);
        ConnEngine other = ConnEngineServer.connect(client, server, tie);
        // A second wrapper and Tie on the same container is a different CORBA object, so
        // _is_equivalent reports false.
        assertFalse(remote.isIdentical(other));
        tie.deactivate();
        try {
            other.getRealm();
            fail("a deactivated Tie answered");
        } catch (RemoteException expected) {
        }
        // A second deactivate on the same Tie is expected to return without throwing.
        tie.deactivate();
    }
}
