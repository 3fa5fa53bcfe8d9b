/*
 * Local-interface wrapper for the engine bean. Each method takes an EJSDeployedSupport from the
 * container, gets the ConnEngineBean instance from preInvoke, calls the bean method of the same
 * name, and then always runs postInvoke and hands the support object back. Each method passes one
 * fixed number to both preInvoke and postInvoke: 0 for checkReportAuthorization, 1 for getRealm
 * and 2 for getEngineInfo. Declared Conn exceptions are recorded as checked and rethrown, and any
 * other failure is recorded as an unchecked local exception.
 */
package com.ibm.tws.conn.engine;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;
import com.ibm.tws.conn.exception.ConnException;
import com.ibm.tws.conn.exception.ConnSecurityException;
import com.ibm.tws.conn.exception.ConnTransportException;
import com.ibm.tws.conn.util.Context;

import java.rmi.RemoteException;
import java.util.HashMap;

public class EJSLocalStatelessConnEngine_da67e2e1 
    extends EJSLocalWrapper
    implements com.ibm.tws.conn.engine.ConnEngineLocal
{
    // Local interface methods

   public boolean checkReportAuthorization(String s, Context context) throws ConnException, ConnTransportException, ConnSecurityException
   {
      // The support object taken here is given back by putEJSDeployedSupport in the inner finally,
      // so it is returned even when postInvoke throws.
      EJSDeployedSupport s_ejs0 = container.getEJSDeployedSupport(this);
      // Stays false unless the bean call completes.
      boolean boolean0 = false;
      try
      {
        // Method number 0 must equal the number given to postInvoke below.
        ConnEngineBean local = (ConnEngineBean) container.preInvoke(this, 0, s_ejs0);
        boolean0 = local.checkReportAuthorization(s, context);
      }
      catch (ConnTransportException ex)
      {
        // Checked exceptions are recorded on the support object and then rethrown unchanged to the
        // caller.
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
        // RemoteException and other Throwables are only recorded here and not rethrown by this
        // method; if postInvoke then returns normally, the caller gets the default false.
        s_ejs0.setUncheckedLocalException(ex);
      }
      catch (Throwable ex)
      {
        s_ejs0.setUncheckedLocalException(ex);
      }
      finally
      {
        try
        {
          // Runs on every path: after success, after a rethrow, or after a recorded failure.
          container.postInvoke(this, 0, s_ejs0);
        }
        catch (RemoteException ex)
        {
          s_ejs0.setUncheckedLocalException(ex);
        }
        finally
        {
          container.putEJSDeployedSupport(s_ejs0);
        }
      }
      return boolean0;
   }

   public String getRealm() throws ConnException
   {
      EJSDeployedSupport s_ejs0 = container.getEJSDeployedSupport(this);
      String string0 = null;
      try
      {
        // Number 1 identifies getRealm to both preInvoke and postInvoke.
        ConnEngineBean local = (ConnEngineBean) container.preInvoke(this, 1, s_ejs0);
        string0 = local.getRealm();
      }
      catch (ConnException ex)
      {
        s_ejs0.setCheckedException(ex);
        throw ex;
      }
      catch (RemoteException ex)
      {
        s_ejs0.setUncheckedLocalException(ex);
      }
      catch (Throwable ex)
      {
        s_ejs0.setUncheckedLocalException(ex);
      }
      finally
      {
        try
        {
          container.postInvoke(this, 1, s_ejs0);
        }
        catch (RemoteException ex)
        {
          s_ejs0.setUncheckedLocalException(ex);
        }
        finally
        {
          container.putEJSDeployedSupport(s_ejs0);
        }
      }
      return string0;
   }

   public HashMap getEngineInfo(Context context) throws ConnException, ConnTransportException, ConnSecurityException
   {
      EJSDeployedSupport s_ejs0 = container.getEJSDeployedSupport(this);
      HashMap hashMap0 = null;
      try
      {
        // Number 2 identifies getEngineInfo to both preInvoke and postInvoke.
        ConnEngineBean local = (ConnEngineBean) container.preInvoke(this, 2, s_ejs0);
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
        s_ejs0.setUncheckedLocalException(ex);
      }
      catch (Throwable ex)
      {
        s_ejs0.setUncheckedLocalException(ex);
      }
      finally
      {
        try
        {
          container.postInvoke(this, 2, s_ejs0);
        }
        catch (RemoteException ex)
        {
          s_ejs0.setUncheckedLocalException(ex);
        }
        finally
        {
          container.putEJSDeployedSupport(s_ejs0);
        }
      }
      return hashMap0;
   }

}
