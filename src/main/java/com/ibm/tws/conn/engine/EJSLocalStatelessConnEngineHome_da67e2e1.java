package com.ibm.tws.conn.engine;

import com.ibm.ejs.container.EJSContainer;

import javax.ejb.CreateException;
import javax.ejb.RemoveException;

/**
 * Container home for the local interface. Each create hands out a local wrapper joined to this
 * home's container.
 */
public class EJSLocalStatelessConnEngineHome_da67e2e1 
    implements com.ibm.tws.conn.engine.ConnEngineLocalHome
{
    public EJSContainer container;

    // Local home interface methods

   public com.ibm.tws.conn.engine.ConnEngineLocal create() throws CreateException
   {
      EJSLocalStatelessConnEngine_da67e2e1 local0 = new EJSLocalStatelessConnEngine_da67e2e1();
      local0.container = container;
      return local0;
   }

   public void remove(java.lang.Object primaryKey) throws RemoveException
   {
      // A stateless session object has no primary key to be removed by.
      throw new RemoveException("session objects have no primary key");
   }

}
