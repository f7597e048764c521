/*
 * Client handle for one message type: createInstance supplies the MessageTypeRSO, and each
 * accessor casts thisRSO() to that class and forwards the call to it.
 */
package sybase.scp.sa.so;

import java.util.Enumeration;

import sybase.scf.so.RSOBase;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;

public class MessageTypeVSO extends VSOBase
{
	public  MessageTypeVSO(String objName, VSOBase objParent)
	{
		super(objName, objParent);
	}

  public MessageTypeVSO(String objName, SORef objParentRef)
  {
    super(objName, objParentRef);
  }

  public MessageTypeVSO(String objName) throws Exception
  {
    super(objName);
  }

  public RSOBase createInstance(SORef objRef)
  {
    return (RSOBase) new MessageTypeRSO(objRef);
  }
  
	/********************** Access methods ****************************************/
  public String getPubAddress()			{ return ((MessageTypeRSO) thisRSO()).getPubAddress(); }

  /**
   * This only records the change on the RSO; the database is written when the RSO's doCreate or
   * doDeploy runs.
   */
  public void setPubAddress(String pa)	
  {
  	((MessageTypeRSO) thisRSO()).setPubAddress(pa) ;
  }

  public String getComment() 						{ return ((MessageTypeRSO) thisRSO()).getComment(); }

  public void setComment(String comment) 	
  { 
  	((MessageTypeRSO) thisRSO()).setComment(comment) ;
  }

  public long getID() 									{ return ((MessageTypeRSO) thisRSO()).getID(); }
  
  /**
   * col 0 leaves the user list unordered; col 1 sorts it by user_name.
   */
  public Enumeration getRemoteUsers(int col)		throws Exception
  {
  	return ((MessageTypeRSO) thisRSO()).getRemoteUsers(col);
  }
}
