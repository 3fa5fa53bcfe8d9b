/*
 * Stand-in for the application server's EJB container (not rebuilt here): the state of one call
 * between preInvoke and postInvoke.
 */
package com.ibm.ejs.container;

import java.rmi.RemoteException;

import javax.ejb.EJBException;

public class EJSDeployedSupport {

    Object bean;

    Throwable unchecked;

    /**
     * A checked exception is the bean's own answer: the instance goes back to the pool, so
     * nothing is kept.
     */
    public void setCheckedException(Exception ex) {
    }

    /**
     * Records the failure and throws it to the local caller as an EJBException.
     */
    public void setUncheckedLocalException(Throwable ex) throws EJBException {
        unchecked = ex;
        EJBException ejbException = new EJBException("bean method raised unchecked exception");
        ejbException.initCause(ex);
        throw ejbException;
    }

    /**
     * Records the failure and throws it to the remote caller as a RemoteException.
     */
    public void setUncheckedException(Throwable ex) throws RemoteException {
        unchecked = ex;
        throw new RemoteException("bean method raised unchecked exception", ex);
    }
}
