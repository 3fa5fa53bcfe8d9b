/*
 * Stand-in for the application server's EJB container (not rebuilt here): the base of a stateless
 * session bean's remote object.
 */
package com.ibm.ejs.container;

import java.io.Serializable;
import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.PortableRemoteObject;

public class EJSWrapper implements EJBObject {

    public EJSContainer container;

    public EJSWrapper() throws RemoteException {
    }

    /**
     * The home is not deployed by this stand-in.
     */
    public EJBHome getEJBHome() {
        return null;
    }

    public Object getPrimaryKey() throws RemoteException {
        throw new RemoteException("session objects have no primary key");
    }

    /**
     * A stateless session object holds nothing to free.
     */
    public void remove() throws RemoteException, RemoveException {
    }

    public Handle getHandle() {
        return new WrapperHandle(this);
    }

    /**
     * Over IIOP the object arrives as a stub, compared with this object's own reference by the ORB.
     */
    public boolean isIdentical(EJBObject object) throws RemoteException {
        if (object == this) {
            return true;
        }
        if (!(object instanceof org.omg.CORBA.Object)) {
            return false;
        }
        try {
            return ((org.omg.CORBA.Object) PortableRemoteObject.toStub(this))._is_equivalent((org.omg.CORBA.Object) object);
        } catch (NoSuchObjectException e) {
            return false;
        }
    }

    static class WrapperHandle implements Handle, Serializable {

        private static final long serialVersionUID = 1L;

        private EJBObject object;

        WrapperHandle(EJBObject object) {
            this.object = object;
        }

        public EJBObject getEJBObject() {
            return object;
        }
    }
}
