/*
 * CORBA server-side tie that receives requests for the remote engine wrapper. _invoke picks a
 * handler by operation name. Each handler reads its arguments from the request stream, calls the
 * wrapper held in target, and writes either a normal reply or an exception reply. setTarget must
 * be called before any request arrives, because the handlers use target directly and it starts as
 * null. The orb field follows the delegate set through _set_delegate, and deactivate uses it to
 * disconnect.
 */
package com.ibm.tws.conn.engine;

import com.ibm.tws.conn.exception.ConnException;
import com.ibm.tws.conn.util.Context;

import java.rmi.Remote;
import java.util.HashMap;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Tie;
import javax.rmi.CORBA.Util;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.CORBA.portable.UnknownException;
import org.omg.CORBA_2_3.portable.InputStream;
import org.omg.CORBA_2_3.portable.ObjectImpl;

public class _EJSRemoteStatelessConnEngine_da67e2e1_Tie 
    extends ObjectImpl
    implements Tie 
{

    private EJSRemoteStatelessConnEngine_da67e2e1 target = null;
    private ORB orb = null;

  /**
   * Repository ids returned by _ids, naming the remote interface and the container interfaces this
   * servant reports that it supports.
   */
  private static final String[] _type_ids =
    {
        "RMI:com.ibm.tws.conn.engine.ConnEngine:0000000000000000",
        "RMI:javax.ejb.EJBObject:0000000000000000",
        "RMI:com.ibm.websphere.csi.CSIServant:0000000000000000",
        "RMI:com.ibm.websphere.csi.TransactionalObject:0000000000000000"
    };

    public _EJSRemoteStatelessConnEngine_da67e2e1_Tie()
    {
    }

    private OutputStream _get_EJBHome(InputStream in, ResponseHandler rh) throws Throwable    {
        EJBHome out = target.getEJBHome();
        OutputStream out_copy = rh.createReply();
        Util.writeRemoteObject(out_copy, out);
        return out_copy;
   }

    private OutputStream _get_handle(InputStream in, ResponseHandler rh) throws Throwable    {
        Handle out = target.getHandle();
        OutputStream out_copy = rh.createReply();
        Util.writeAbstractObject(out_copy, out);
        return out_copy;
   }

    private OutputStream _get_primaryKey(InputStream in, ResponseHandler rh) throws Throwable    {
        java.lang.Object out = target.getPrimaryKey();
        OutputStream out_copy = rh.createReply();
        Util.writeAny(out_copy, out);
        return out_copy;
    }

    public String[] _ids()
    {
        return _type_ids;
    }

  public OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream _in, ResponseHandler rh) throws SystemException
  {
      try
      {
      InputStream in = (InputStream)_in;
      // dispatch on the sixth character of the operation name
      switch (method.charAt(5))
        {
        // The switch reads method.charAt(5); for example, "getRealm" has 'a' at index 5 and
        // "_get_EJBHome" has 'E'. The cases have no break, so a name whose sixth character matches
        // a case but whose full name does not falls through the later equals checks and ends at
        // BAD_OPERATION.
        case 'E':
            if (method.equals("_get_EJBHome"))
            {
                return _get_EJBHome(in, rh);
            }
        case 'a':
            if (method.equals("getRealm"))
            {
                return getRealm(in, rh);
            }
        case 'e':
            if (method.equals("remove"))
            {
                return remove(in, rh);
            }
        case 'g':
            if (method.equals("getEngineInfo"))
            {
                return getEngineInfo(in, rh);
            }
        case 'h':
            if (method.equals("_get_handle"))
            {
                return _get_handle(in, rh);
            }
        case 'n':
            if (method.equals("isIdentical"))
            {
                return isIdentical(in, rh);
            }
        case 'p':
            if (method.equals("_get_primaryKey"))
            {
                return _get_primaryKey(in, rh);
            }
        }
        // Reached for any operation name not matched above, including names whose sixth character
        // has no case.
        throw new BAD_OPERATION();
    }
      catch (SystemException ex)
      {
        throw ex;
    }
    catch (Throwable throwable)
    {
        // Non-CORBA failures are wrapped so that the ORB always receives a SystemException; this
        // includes the StringIndexOutOfBoundsException that charAt(5) raises for a name shorter
        // than six characters.
        throw new UnknownException(throwable);
    }
  }

  public void _set_delegate(Delegate delegate)
  {
    super._set_delegate(delegate);
    // Keeps orb in step with the delegate, so deactivate disconnects only while a delegate is set.
    if(delegate != null) {
       orb=_orb();
    } else {
       orb=null;
    }
  }

  public void deactivate()
  {
    if (orb != null) {
      orb.disconnect(this);
      // Clearing the delegate also sets orb to null through _set_delegate, so a second deactivate
      // does nothing.
      _set_delegate(null);
    }
  }

    private OutputStream getEngineInfo(InputStream in, ResponseHandler rh) throws Throwable    {
        // The Context argument is read as a value type before the call, in the order the caller
        // wrote it.
        Context arg0 = (Context) in.read_value(Context.class);
        HashMap out = null;
        try
        {
            out = target.getEngineInfo(arg0);
        }
        catch (ConnException ex)
        {
            // A ConnException becomes an exception reply holding this id string followed by the
            // exception value; other failures propagate to _invoke.
            String id = "IDL:com/ibm/tws/conn/_exception/ConnEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out_copy = (org.omg.CORBA_2_3.portable.OutputStream)rh.createExceptionReply();
            out_copy.write_string(id);
            out_copy.write_value(ex, ConnException.class);
            return out_copy;
        }
        org.omg.CORBA_2_3.portable.OutputStream out_copy = (org.omg.CORBA_2_3.portable.OutputStream)rh.createReply();
        out_copy.write_value(out, HashMap.class);
        return out_copy;
   }

    private OutputStream getRealm(InputStream in, ResponseHandler rh) throws Throwable    {
        java.lang.String out = null;
        try
        {
            out = target.getRealm();
        }
        catch (ConnException ex)
        {
            String id = "IDL:com/ibm/tws/conn/_exception/ConnEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out_copy = (org.omg.CORBA_2_3.portable.OutputStream)rh.createExceptionReply();
            out_copy.write_string(id);
            out_copy.write_value(ex, ConnException.class);
            return out_copy;
        }
        org.omg.CORBA_2_3.portable.OutputStream out_copy = (org.omg.CORBA_2_3.portable.OutputStream)rh.createReply();
        out_copy.write_value(out, String.class);
        return out_copy;
   }

      /**
       * Returns null until setTarget has been called.
       */
      public Remote getTarget()
      {
        return target;
    }

    private OutputStream isIdentical(InputStream in, ResponseHandler rh) throws Throwable    {
        // The argument arrives as an object reference, and the reply carries only the boolean
        // result.
        EJBObject arg0 = (EJBObject) in.read_Object(EJBObject.class);
        boolean out = target.isIdentical(arg0);
        OutputStream out_copy = rh.createReply();
        out_copy.write_boolean(out);
        return out_copy;
   }

      public ORB orb()
      {
    return _orb();
    }

      public void orb(ORB orb)
      {
    // Connects this tie to the supplied ORB without storing it; the orb field changes only in
    // _set_delegate.
    orb.connect(this);
    }

    private OutputStream remove(InputStream in, ResponseHandler rh) throws Throwable    {
        try
        {
            target.remove();
        }
        catch (RemoveException ex)
        {
            // RemoveException goes back as an exception reply in the same form as ConnException:
            // id string first, then the exception value.
            String id = "IDL:javax/ejb/RemoveEx:1.0";
            org.omg.CORBA_2_3.portable.OutputStream out_copy = (org.omg.CORBA_2_3.portable.OutputStream)rh.createExceptionReply();
            out_copy.write_string(id);
            out_copy.write_value(ex, RemoveException.class);
            return out_copy;
        }
        // A successful remove sends an empty reply with no result value.
        OutputStream out_copy = rh.createReply();
        return out_copy;
   }

      public void setTarget(Remote target)
      {
        // Because of the cast, any Remote other than the remote engine wrapper fails here with a
        // ClassCastException.
        this.target = (EJSRemoteStatelessConnEngine_da67e2e1)target;
    }

public org.omg.CORBA.Object thisObject()
{
    return this;
}

};
