/*
 * Lists the message types. open runs the shared SELECT from MessageTypesCtrVSO over
 * SYS.SYSREMOTETYPE, optionally ordered, and turns each row into a MessageTypeVSO. Each item is
 * parented to this container and preloaded with its own row. doGetItem makes a handle from a name
 * alone without any query. The load, create, remove and deploy hooks do nothing.
 */
package sybase.scp.sa.so;

import java.util.Enumeration;
import java.util.Vector;

import sybase.scf.so.NoSuchObjectException;
import sybase.scf.so.RSOBaseContainer;
import sybase.scf.so.SOException;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;
import sybase.scf.util.SCException;
import sybase.scp.sa.MessageText;

/*  The MessageTypesCtrRSO class provides the container node
    that lists the message types.

*/

class MessageTypesCtrRSO extends RSOBaseContainer
{

  /**************************************************************/

  // Component service methods

  public MessageTypesCtrRSO(SORef theRef)
  {
    super( theRef);
  }

  protected VSOBase getNewVSO()
  {
    return new MessageTypesCtrVSO(getName(), getParentRef());
  }

  protected String getDisplayName()
  {
    // The label comes from the message key DNAME_MESSAGE_TYPES, not from the object's name.
    return MessageText.getString("DNAME_MESSAGE_TYPES");
  }


  public Enumeration open(int theCol) throws SOException
  {
    Vector theAllMessages = new Vector();

    try
    {
      ASConnection theConnection = (ASConnection) (getConnection());

      ASResultSet theResultSet = new ASResultSet(theConnection);

      // Get a listing of the message types.
      StringBuffer theSQL =
        new StringBuffer(MessageTypesCtrVSO.ASASQL_MessageTypeQuery);

      // Order By?
      String theOrderBy = new String("");
      // theCol indexes the select list, so 3 gives "...SYSREMOTETYPE ORDER BY 3" and sorts by
      // remarks; 0 adds no ordering.
      if (theCol != 0)
        theOrderBy = new StringBuffer("ORDER BY ").append(theCol).toString();
      theSQL.append(theOrderBy);

      theResultSet.open(theSQL.toString());


      // First column contains the names of the message objects.
      while (theResultSet.getNextRow())
      {

        String[] theData = theResultSet.getColumnsAsArray();
        // The item takes its name from COL_NAME and is loaded with the whole row, in the COL_*
        // order that MessageTypeRSO.doLoad(Object) reads.
        VSOBase vso = new MessageTypeVSO(theData[MessageTypesCtrVSO.COL_NAME],
                                         getSORef());
        vso.load(theData);
        theAllMessages.addElement(vso);
      }

      theResultSet.close();
    }
    catch (Exception except)
    {
      // Any exception, from SQL or from loading a row, is wrapped as MSG_OPEN_ERROR with the
      // container's name, and the partly built list is discarded.
      SCException newExcept = new SOException("MSG_OPEN_ERROR");
      newExcept.setArguments(getName());
      newExcept.chainException(except);
      throw(newExcept);
    }

    return theAllMessages.elements();
  }

  protected VSOBase doGetItem(String theName) throws NoSuchObjectException,
      Exception
  {
    // The name is not checked here; a missing type surfaces when MessageTypeRSO.doLoad finds no
    // row.
    return new MessageTypeVSO(theName, getSORef());
  }


  // The following are not needed...
  public void doLoad() throws NoSuchObjectException
  {}

  public void doLoad(Object data)
  {}

  // Management
  public void doCreate()
  {}

  public void doRemove()
  {}

  public void doDeploy()
  {}
}
