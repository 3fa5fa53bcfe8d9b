/*
 * Stand-in for the application server's EJB container (not rebuilt here): it holds one stateless
 * session bean class and keeps a pool of its instances, with the calls that the wrappers make.
 */
package com.ibm.ejs.container;

import com.sun.security.auth.UserPrincipal;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.attribute.GroupPrincipal;
import java.rmi.RemoteException;
import java.security.AccessController;
import java.security.Principal;
import java.util.Iterator;
import java.util.LinkedList;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.security.auth.Subject;

public class EJSContainer {

    private Class beanClass;

    private LinkedList pool = new LinkedList();

    private SessionContext sessionContext;

    public EJSContainer(Class beanClass) {
        this.beanClass = beanClass;
        sessionContext = (SessionContext) Proxy.newProxyInstance(SessionContext.class.getClassLoader(),
                new Class[] { SessionContext.class }, new InvocationHandler() {
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        if (method.getDeclaringClass() == Object.class) {
                            return method.invoke(this, args);
                        }
                        if (method.getName().equals("getCallerPrincipal")) {
                            return getCallerPrincipal();
                        }
                        throw new IllegalStateException(method.getName() + " is not supported by this container");
                    }
                });
    }

    /**
     * The calling thread's user principal, or UNAUTHENTICATED where it has none.
     */
    static Principal getCallerPrincipal() {
        Subject subject = Subject.getSubject(AccessController.getContext());
        if (subject != null) {
            for (Iterator it = subject.getPrincipals().iterator(); it.hasNext();) {
                Principal principal = (Principal) it.next();
                if (!(principal instanceof GroupPrincipal)) {
                    return principal;
                }
            }
        }
        return new UserPrincipal("UNAUTHENTICATED");
    }

    public EJSDeployedSupport getEJSDeployedSupport(Object wrapper) {
        return new EJSDeployedSupport();
    }

    /**
     * Each call has a new EJSDeployedSupport, so there is nothing to hand back.
     */
    public void putEJSDeployedSupport(EJSDeployedSupport s) {
    }

    /**
     * Takes a pooled bean instance for the call, or makes one.
     */
    public Object preInvoke(Object wrapper, int methodId, EJSDeployedSupport s) throws RemoteException {
        synchronized (pool) {
            s.bean = pool.isEmpty() ? null : pool.removeFirst();
        }
        if (s.bean == null) {
            try {
                SessionBean bean = (SessionBean) beanClass.getDeclaredConstructor().newInstance();
                bean.setSessionContext(sessionContext);
                beanClass.getMethod("ejbCreate").invoke(bean);
                s.bean = bean;
            } catch (Exception e) {
                throw new RemoteException("bean instance cannot be created", e);
            }
        }
        return s.bean;
    }

    /**
     * Pools the call's bean instance again, unless the call ended in an unchecked exception.
     */
    public void postInvoke(Object wrapper, int methodId, EJSDeployedSupport s) throws RemoteException {
        if (s.bean != null && s.unchecked == null) {
            synchronized (pool) {
                pool.add(s.bean);
            }
        }
    }
}
