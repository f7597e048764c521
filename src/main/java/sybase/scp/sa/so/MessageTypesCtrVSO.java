/*
 * Container handle for the message type list, also holding the base SELECT and its column indexes.
 * Both MessageTypesCtrRSO.open and MessageTypeRSO.doLoad use that query and those indexes.
 * createInstance supplies the MessageTypesCtrRSO.
 */
package sybase.scp.sa.so;

import sybase.scf.so.RSOBase;
import sybase.scf.so.SORef;
import sybase.scf.so.VSOBase;
import sybase.scf.so.VSOBaseContainer;

public class MessageTypesCtrVSO extends VSOBaseContainer
{
  //*************************************************************************/

  static final int COL_NAME = 0;
  /**
   * These indexes follow the select list order of ASASQL_MessageTypeQuery, so reordering that list
   * means changing them too.
   */
  static final int COL_PUB_ADDRESS = 1;
  static final int COL_COMMENT = 2;
  static final int COL_ID = 3;

  /**
   * The trailing space lets callers append WHERE or ORDER BY text directly.
   */
  static final String ASASQL_MessageTypeQuery =
      new String("SELECT type_name, publisher_address, remarks, type_id FROM SYS.SYSREMOTETYPE ");

  /*********************************************************************************/

  public MessageTypesCtrVSO(String theName,
                            VSOBase theParent)
  {
    super(theName, theParent);
  }

  public MessageTypesCtrVSO(String theName,
                            SORef theParentRef)
  {
    super(theName, theParentRef);
  }

  public MessageTypesCtrVSO(String theName) throws Exception
  {
    super(theName);
  }

  public RSOBase createInstance(SORef theRef)
  {
    return new MessageTypesCtrRSO(theRef);
  }
}
