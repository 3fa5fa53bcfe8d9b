/*
 * Example start: does the application server's part (naming, deployment, login, ORB) for the
 * ConnEngine bean, then calls it as a local client of the server would and as a remote client
 * over IIOP.
 * Arguments: user engineName [group ...]
 */
package example;

import com.ibm.ejs.container.EJSContainer;
import com.ibm.tws.conn.engine.ConnEngine;
import com.ibm.tws.conn.engine.ConnEngineBean;
import com.ibm.tws.conn.engine.ConnEngineEjbLocalImpl;
import com.ibm.tws.conn.engine.EJSLocalStatelessConnEngineHome_da67e2e1;
import com.ibm.tws.conn.engine.EJSRemoteStatelessConnEngine_da67e2e1;
import com.ibm.tws.conn.engine._EJSRemoteStatelessConnEngine_da67e2e1_Tie;
import com.ibm.tws.conn.engine.Engine;
import com.ibm.tws.conn.util.Context;

import java.io.IOException;
import java.nio.file.FileSystems;
import java.nio.file.attribute.UserPrincipalLookupService;
import java.nio.file.attribute.UserPrincipalNotFoundException;
import java.rmi.RemoteException;
import java.security.PrivilegedExceptionAction;
import java.util.Properties;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;
import javax.rmi.CORBA.Util;
import javax.security.auth.Subject;

import org.omg.CORBA.ORB;

public class ConnEngineServer {

    public static final String EJBLOCALHOME = "java:comp/env/ejb/ConnEngineEjbLocal";

    /**
     * Sets the in-memory naming, deploys ConnEngineBean in a new container and binds its local
     * home.
     */
    public static EJSContainer deploy() throws NamingException {
        System.setProperty(javax.naming.Context.INITIAL_CONTEXT_FACTORY, "org.osjava.sj.MemoryContextFactory");
        System.setProperty("org.osjava.sj.jndi.shared", "true");
        EJSContainer container = new EJSContainer(ConnEngineBean.class);
        EJSLocalStatelessConnEngineHome_da67e2e1 home = new EJSLocalStatelessConnEngineHome_da67e2e1();
        home.container = container;
        new InitialContext().rebind(EJBLOCALHOME, home);
        return container;
    }

    /**
     * Logs the user in as the server would: a Subject with the user and group principals of this
     * machine; a name it lacks is refused.
     */
    public static Subject login(String user, String[] groups) throws IOException {
        UserPrincipalLookupService lookup = FileSystems.getDefault().getUserPrincipalLookupService();
        Subject subject = new Subject();
        subject.getPrincipals().add(lookup.lookupPrincipalByName(user));
        for (int i = 0; i < groups.length; i++) {
            subject.getPrincipals().add(lookup.lookupPrincipalByGroupName(groups[i]));
        }
        return subject;
    }

    /**
     * Serves a remote wrapper joined to the container through the project's own Tie on the ORB.
     */
    public static _EJSRemoteStatelessConnEngine_da67e2e1_Tie serve(ORB orb, EJSContainer container) throws RemoteException {
        EJSRemoteStatelessConnEngine_da67e2e1 wrapper = new EJSRemoteStatelessConnEngine_da67e2e1();
        wrapper.container = container;
        _EJSRemoteStatelessConnEngine_da67e2e1_Tie tie = new _EJSRemoteStatelessConnEngine_da67e2e1_Tie();
        Util.registerTarget(tie, wrapper);
        tie.orb(orb);
        return tie;
    }

    /**
     * Publishes the served wrapper's reference as an IOR, which the client's ORB narrows.
     */
    public static ConnEngine connect(ORB client, ORB server, _EJSRemoteStatelessConnEngine_da67e2e1_Tie tie) throws RemoteException {
        String ior = server.object_to_string((org.omg.CORBA.Object) PortableRemoteObject.toStub(tie.getTarget()));
        return (ConnEngine) PortableRemoteObject.narrow(client.string_to_object(ior), ConnEngine.class);
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 2) {
            System.err.println("usage: user engineName [group ...]");
            System.exit(2);
        }
        String[] groups = new String[args.length - 2];
        System.arraycopy(args, 2, groups, 0, groups.length);
        final Context context = new Context(args[1]);
        EJSContainer container = deploy();
        Subject subject;
        try {
            subject = login(args[0], groups);
        } catch (UserPrincipalNotFoundException e) {
            System.err.println("login refused: no user or group named " + e.getName() + " on this machine");
            System.exit(1);
            return;
        }
        Subject.doAs(subject, new PrivilegedExceptionAction() {
            public Object run() throws Exception {
                Engine engine = new ConnEngineEjbLocalImpl();
                System.out.println("local realm: " + engine.getRealm());
                System.out.println("local engine info: " + engine.getEngineInfo(context));
                System.out.println("local report authorization: " + engine.checkReportAuthorization("report", context));
                return null;
            }
        });
        ORB server = ORB.init(new String[0], new Properties());
        ORB client = ORB.init(new String[0], new Properties());
        _EJSRemoteStatelessConnEngine_da67e2e1_Tie tie = serve(server, container);
        ConnEngine remote = connect(client, server, tie);
        System.out.println("remote realm: " + remote.getRealm());
        System.out.println("remote engine info: " + remote.getEngineInfo(context));
        // Unexporting the wrapper deactivates its Tie and ends the thread that registerTarget started.
        Util.unexportObject(tie.getTarget());
        client.destroy();
        server.destroy();
    }
}
