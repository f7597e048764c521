/*
 * Tree item for an article. It shows the article's name, type, conflict triggers and comment in
 * four columns, offers table properties, delete and article properties in its context menu, and
 * runs those commands. The constructor finds the TableVSO the article refers to by looking up the
 * article's qualified name in the owning database's table folder, and it listens to both the
 * article and the table. When the table reports event ID 3, the article's name, table name and
 * comment are copied from it and the parent container is notified.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;

import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.bo.sctBaseMenu;
import sybase.scf.bo.sctBaseMenuItem;
import sybase.scf.bo.sctBaseMenuSeparator;
import sybase.scf.bo.sctBaseProvider;
import sybase.scf.so.SOEvent;
import sybase.scf.so.SOEventListener;
import sybase.scf.so.VSOBase;
import sybase.scf.so.VSOBaseContainer;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCEventObject;
import sybase.scf.util.SCInternalException;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ArticleVSO;
import sybase.scp.sa.so.DatabaseVSO;
import sybase.scp.sa.so.TableVSO;

public class ArticleBO extends sctBaseItem
                       implements SOEventListener
{

  private static String _imagePath     = new String(MessageText.getString("IMG_PATH"));
  private static String _largeIcon     = new String(_imagePath + MessageText.getString("IMG_ARTICLE"));
  private static String _smallIcon     = new String(_imagePath + MessageText.getString("IMG_ARTICLE"));
  private static String _selectedIcon  = new String(_smallIcon);

  /**
   * _articleVSO is the same object as _thisVSO, cast once; _tableVSO stays null if the
   * constructor's lookup fails.
   */
  private ArticleVSO    _articleVSO    = null;
  private TableVSO      _tableVSO      = null;
  
  /**
   * Command ID for the table-properties menu entry, handled in OnCommand.
   */
  private final int CMD_TABLE_PROPERTIES = 1120;

  
  public ArticleBO(sctBaseProvider prov,
                        sctBaseContainer parentContainer,
                        VSOBase parentVSO)
  {
    super(prov, parentContainer, parentVSO);
    _thisVSO.addSOEventListener(this);

    _articleVSO = (ArticleVSO) _thisVSO;
    
    // find the matching TableVSO
    try
    {
        // The article's name is used as the key into the tables folder, so it must match the
        // table's own qualified name.
        String          tableQual   	= _articleVSO.getName();			// fully qualified table name
	    VSOBase         pub         = _articleVSO.getVSOforParent();
	    // Walks up from the article to its parent, then three more levels to the DatabaseVSO; if
	    // the chain does not end at a DatabaseVSO, the cast throws and the catch below reports it.
	    DatabaseVSO     db          = (DatabaseVSO)pub.getVSOforParent().getVSOforParent().getVSOforParent();
	    VSOBaseContainer tablFolder = (VSOBaseContainer)db.getTables();
	    TableVSO        tableVSO    = (TableVSO)tablFolder.getItem(tableQual);

        _tableVSO = tableVSO;
	    // Listening to the table as well lets table changes (event ID 3 from a TableVSO) update
	    // this article.
	    _tableVSO.addSOEventListener(this);
    }
    catch (Exception ex)
    {
		Frame frame = getViewerFrame();
		
		String text = MessageText.toString(ex);
		LogFile.println(text, 2);
		
		if (frame != null)
		{
			MessageBox.showError(frame, text);
		}
    }

    setContextMenuExtRegister(ExtensionInfo.ArticleMR);

  }

  public String getName()
  {
    return _thisVSO.getName();
  }

  public String getDisplayName()
  {
    return _thisVSO.getDisplayName();
  }

  public void GetImageName(String[] plLargeIcon,
                           String[] plSmallIcon,
                           String[] plSelectedIcon)
  {
    plLargeIcon[0]    = _largeIcon;
    plSmallIcon[0]    = _smallIcon;
    plSelectedIcon[0] = _selectedIcon;
  }

  public void GetAttributes(int[] pAttrs)
  {
    pAttrs[0] = 0;
  }

  public void GetDisplayName(int nSubItem,
                             String[] pBuff,
                             int nBuffLen)
  {
    try
    {
        switch(nSubItem)
        {
            case 1:
                // Column 1 shows the plain table type when getRepAllCols(false) returns true, and
                // the subset type otherwise.
                if( _articleVSO.getRepAllCols(false))
                {
                    pBuff[0] = MessageText.getString("MSG_TABLE_TYPE");
                }
                else
                {
                    
                    pBuff[0] = MessageText.getString("MSG_TABLE_SUBSET_TYPE");
                }
                break;
            case 0:
                pBuff[0] = ((VSOBase) _articleVSO).getDisplayName();
                break;
            case 2:
                pBuff[0] = _articleVSO.getConflictTriggers(false);
                break;
            case 3:
                pBuff[0] = _articleVSO.getComment();
                break;
                
            default:
                break;
        }
    }
    catch (Exception ex)
    {
        // Any failure while reading a column is printed, logged and shown, and pBuff keeps its
        // previous content.
        ex.printStackTrace();
        Frame frame = getViewerFrame();
		
		String text = MessageText.toString(ex);
		LogFile.println(text, 2);
		
		if (frame != null)
		{
			MessageBox.showError(frame, text);
		}
    }
  }

  public int getViewerToolBarButtonLayout()
  {
    return 69632;
  }
  public boolean isOkToCut()
  {
    return false;
  }

  public boolean isOkToCopy()
  {
    return false;
  }

  /**
   * Only the delete command 1102 may run on several items at once.
   */
  public boolean isOkToBatch(int nCmd)
  {
    // Batch delete:
    if (nCmd == 1102)
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  public sctBaseMenu GetContextMenu()
  {
    if (_contextMenu != null)
    {
      return _contextMenu;
    }

    // Built once and cached; the order is table properties, separator, delete, separator,
    // properties.
    _contextMenu = new sctBaseMenu(3003);

    // Table properties Menu
    //
    int nItemID = CMD_TABLE_PROPERTIES;
    String nItemName = MessageText.getString("CONTEXT_MENU_TABLEPROP_TEXT");
    String pTip = MessageText.getString("CONTEXT_MENU_TABLEPROP_HINT");

    sctBaseMenuItem mtd = new sctBaseMenuItem(nItemID, pTip, nItemName);
    _contextMenu.addMenuItem(mtd);
    _contextMenu.addMenuItem(new sctBaseMenuSeparator());
   

    // ARTICLE_DELETE Menu
    //
    nItemID = 1102;
    nItemName = MessageText.getString("CONTEXT_MENU_DELETE_TEXT");
    pTip = MessageText.getString("CONTEXT_MENU_DELETE_HINT");
    
    sctBaseMenuItem amd = new sctBaseMenuItem(nItemID, pTip, nItemName);
    _contextMenu.addMenuItem(amd);
    _contextMenu.addMenuItem(new sctBaseMenuSeparator());


    // Properties
    //
    nItemID = 1101;
    nItemName = MessageText.getString("CONTEXT_MENU_PROPERTIES_TEXT");
    pTip = MessageText.getString("CONTEXT_MENU_PROPERTIES_HINT");

    sctBaseMenuItem pmd = new sctBaseMenuItem(nItemID, pTip, nItemName);
    _contextMenu.addMenuItem(pmd);

    return _contextMenu;
  }

    public void OnCommand(int nCmd, sctBaseContainer itemContainer)
    {
        sctBaseProvider baseProvider;
        VSOBase         vso          ;
        sctBaseContainer tableHolder;
        TableBO         tableBO;
        TableProperties dlg;

        switch (nCmd)
        {
           // Commands 1100 and 1101 both open the article properties dialog, which is given the
           // table VSO rather than the article VSO.
           case 1100:
           case 1101:
           {
                ArticleProperties props;
                props = new ArticleProperties(getViewerFrame(), true, this);
    
      			String displayTitle = new String(getDisplayName());
      			String typeName = new String(MessageText.getString("MSG_ARTICLE_TYPE"));
    
      			MessageText messageText = new MessageText(MessageText.getString("MSG_PROPERTIES_OF"), typeName, displayTitle);
    				
      			props.init(messageText.toString(), _tableVSO, 1);
			    break;
           }

            case CMD_TABLE_PROPERTIES:

               try
               {
      			vso            = (VSOBase)_tableVSO;
      			baseProvider   = getProvider();
           		// A TableBO is built around the article's table inside a new sctBaseContainer,
           		// only to feed the table properties dialog.
           		tableHolder    = new sctBaseContainer();
      			tableBO        = new TableBO(baseProvider, tableHolder, vso);
      			dlg            = new TableProperties(getViewerFrame(), true, tableBO);
    
      			String         displayName = ((VSOBase)_tableVSO).getDisplayName();
      			String         typeName    = MessageText.getString("MSG_TABLE_TYPE");
    
      			MessageText messageText = new MessageText(MessageText.getString("MSG_PROPERTIES_OF"), typeName, displayName);    
      			dlg.init(messageText.toString());
               }
               catch (Exception ex)
               {
					Frame frame = getViewerFrame();
					
					String text = MessageText.toString(ex);
					LogFile.println(text, 2);
					
					if (frame != null)
					{
						MessageBox.showError(frame, text);
					}
               }
               break;

            case 1102:
    			// confirm the operation 
    			int nResult = MessageBox.showQuestion(getViewerFrame(), MessageText.getString("MSG_DELETE_OBJECT_QUESTION"));
    			// Any answer other than 2 cancels the delete before anything is removed.
    			if(nResult != 2) 
    				return;
    			try
    			{
    			    // Since isOkToBatch accepts 1102, deletion goes through itemContainer: the VSO
    			    // of every item is removed, from the last index down to 0. With three items,
    			    // for example, the indices visited are 2, 1 and 0.
    			    if( isOkToBatch( nCmd ))
        			{
        			    // batch delete
        	        	int count = itemContainer.getNumItems();
        	        	while( count > 0 ) 
                        { 
        	        		int which = count - 1;
        				sctBaseItem[] ppItem = new sctBaseItem[1];
        				int[] pnPosition = new int[1];
        				itemContainer.GetItem(which, ppItem, pnPosition);
        				ppItem[0].getVSO().remove();
        	            	count--;
        	        	}
        			}
        			else
        			{
        	        	((ArticleVSO)_thisVSO).remove();
        			}
    			}
				catch (Exception ex)
				{
					Frame frame = getViewerFrame();
					
					String text = MessageText.toString(ex);
					LogFile.println(text, 2);
					
					if (frame != null)
					{
						MessageBox.showError(frame, text);
					}
				}
    			break;
    
            default:
        	break;
      	}
    }

    //
    //        onNotifySOEvent
    //
    //            Handle specific SOEvents for the ArticleObject instance.
    //
    //    Parameters
    //
    //        SOEvent   event     - the event to handle
    //
    public void onNotifySOEvent(SOEvent event)
    {
        Object  evtSource   = ((SCEventObject)event).getSource();   // pointer the emitted the event
        int     type        = event.getEventID();                   // type of event
 
        try
        {
            // An event 2 from the article itself is passed to this item's own OnNotify with code
            // 2.
            if (evtSource instanceof ArticleVSO && type == 2)
            {
                OnNotify(2, this);
                return;
            }
            else
            if ( type == 3)
            {
                // Property copying happens only for a TableVSO source; the parent below is
                // notified for any event 3.
                if (evtSource instanceof TableVSO)
                {   
                    //
                    //         parse the qualifier from the
                    //      "owner"."tablename" name-qualifiers
                    //
                    String qualifiedName = ((VSOBase) _tableVSO).getName();
                    // The table name has the form "owner"."name", and the search starts at index 2
                    // to skip the opening quote and at least one owner character. For "dba"."t1"
                    // the separator is found at 4, dotPos becomes 7, the closing quote is found at
                    // 9 and the qualifier is t1.
                    int dotPos = qualifiedName.indexOf("\".\"", 2);
                    // A name without the separator or the closing quote throws SCInternalException
                    // before anything is set, so the article stays unchanged and the catch below
                    // logs and shows the error.
                    if(dotPos < 0) throw new SCInternalException();      // sanity check
                    dotPos += 3;    // skip past the dot-token
                    int qualEnd = qualifiedName.indexOf('\"', dotPos+1);
                    if(qualEnd < 0) throw new SCInternalException();     // sanity check
                    String qualifier = qualifiedName.substring(dotPos, qualEnd);
                    
                    String comment = _tableVSO.getComment();
                    
                    //
                    // update the properties of the article
                    //
                    ((VSOBase)_articleVSO).setName( qualifiedName );
                    // Along with the rename just before, the article now carries the table's
                    // current qualified name, which is the key the constructor used for lookup,
                    // plus the parsed table name and the table's comment.
                    _articleVSO.setTableName( qualifier );
                    _articleVSO.setComment( comment );
                }
                
                // inform the parent container to show the new properties
                getParentContainer().OnNotify(0, this);
                return;
            }
        }
        catch (Exception ex)
        {
			Frame frame = getViewerFrame();
			
			String text = MessageText.toString(ex);
			LogFile.println(text, 2);
			
			if (frame != null)
			{
				MessageBox.showError(frame, text);
			}
        }
    }

}
