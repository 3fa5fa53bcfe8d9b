/*
 * Remote-interface wrapper for the engine bean, reached through the CORBA tie. It follows the same
 * steps as the local wrapper (preInvoke, bean call, postInvoke), with method number 0 for getRealm
 * and 1 for getEngineInfo. Its failure handling differs. Unchecked failures are recorded with
 * setUncheckedException and raised to the caller as a RemoteException. A RemoteException from
 * postInvoke is not caught, so it reaches the caller after the support object has been given back.
 */
package com.ibm.tws.conn.engine;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSWrapper;
import com.ibm.tws.conn.exception.ConnException;
import com.ibm.tws.conn.exception.ConnSecurityException;
import com.ibm.tws.conn.exception.ConnTransportException;
import com.ibm.tws.conn.util.Context;

import java.rmi.RemoteException;
import java.util.HashMap;

public class EJSRemoteStatelessConnEngine_da67e2e1 
    extends EJSWrapper
    implements com.ibm.tws.conn.engine.ConnEngine
{
    // Remote interface methods


    public EJSRemoteStatelessConnEngine_da67e2e1() throws RemoteException
    {
        super();
    }


    public String getRealm() throws ConnException, ConnTransportException, ConnSecurityException, RemoteException
    {
      EJSDeployedSupport s_ejs0 = container.getEJSDeployedSupport(this);
      String string0 = null;
      try
      {
        // Number 0 must match the number given to postInvoke below; unlike the local wrapper,
        // where getRealm is 1.
        ConnEngineBean local = (ConnEngineBean) container.preInvoke(this, 0, s_ejs0);
        string0 = local.getRealm();
      }
      catch (ConnTransportException ex)
      {
        s_ejs0.setCheckedException(ex);
        throw ex;
      }
      catch (ConnSecurityException ex)
      {
        s_ejs0.setCheckedException(ex);
        throw ex;
      }
      catch (ConnException ex)
      {
        s_ejs0.setCheckedException(ex);
        throw ex;
      }
      catch (RemoteException ex)
      {
        // A RemoteException here is recorded but not rethrown in this block, which leaves string0
        // null if postInvoke returns normally.
        s_ejs0.setUncheckedException(ex);
      }
      catch (Throwable ex)
      {
        s_ejs0.setUncheckedException(ex);
        // Any other failure, such as a NullPointerException from the bean, reaches the remote
        // caller wrapped, with the original as its cause.
        throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
      }
      finally
      {
        try
        {
          // There is no catch here, so a RemoteException from postInvoke propagates to the caller,
          // as this method declares.
          container.postInvoke(this, 0, s_ejs0);
        }
        finally
        {
          container.putEJSDeployedSupport(s_ejs0);
        }
      }
      return string0;
    }

    public HashMap getEngineInfo(Context context) throws ConnException, ConnTransportException, ConnSecurityException, RemoteException
    {
      EJSDeployedSupport s_ejs0 = container.getEJSDeployedSupport(this);
      HashMap hashMap0 = null;
      try
      {
        ConnEngineBean local = (ConnEngineBean) container.preInvoke(this, 1, s_ejs0);
        hashMap0 = local.getEngineInfo(context);
      }
      catch (ConnTransportException ex)
      {
        s_ejs0.setCheckedException(ex);
        throw ex;
      }
      catch (ConnSecurityException ex)
      {
        s_ejs0.setCheckedException(ex);
        throw ex;
      }
      catch (ConnException ex)
      {
        s_ejs0.setCheckedException(ex);
        throw ex;
      }
      catch (RemoteException ex)
      {
        s_ejs0.setUncheckedException(ex);
      }
      catch (Throwable ex)
      {
        s_ejs0.setUncheckedException(ex);
        throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
      }
      finally
      {
        try
        {
          container.postInvoke(this, 1, s_ejs0);
        }
        finally
        {
          container.putEJSDeployedSupport(s_ejs0);
        }
      }
      return hashMap0;
    }

}
