/*
 * Stand-in for the application server's EJB container (not rebuilt here): the base of a stateless
 * session bean's local object.
 */
package com.ibm.ejs.container;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;

public class EJSLocalWrapper implements EJBLocalObject {

    public EJSContainer container;

    /**
     * The home is not deployed by this stand-in.
     */
    public EJBLocalHome getEJBLocalHome() {
        return null;
    }

    public Object getPrimaryKey() {
        throw new EJBException("session objects have no primary key");
    }

    /**
     * A stateless session object holds nothing to free.
     */
    public void remove() {
    }

    public boolean isIdentical(EJBLocalObject object) {
        return object == this;
    }
}
