package sybase.scp.sa.bo;

import java.awt.Frame;
import java.util.Enumeration;

import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseDbxHeading;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.bo.sctBaseMenu;
import sybase.scf.bo.sctBaseProvider;
import sybase.scf.so.SOEvent;
import sybase.scf.so.SOEventListener;
import sybase.scf.so.VSOBase;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.UserVSO;
import sybase.scp.sa.so.UsersCtrVSO;

/**
 * This container lists the users and groups of a UsersCtrVSO. It also listens to that VSO so that
 * newly created entries appear without reopening.
 */
public class UsersCtrBO extends sctBaseContainer implements SOEventListener
{
   //*************************************************************************
   // Internal Variables
   //*************************************************************************
 
   private static String _imagePath = new String(sybase.scp.sa.MessageText.getString("TOOLKIT_IMG_PATH")) ;
   
   private static String _largeIcon = new String(_imagePath + sybase.scp.sa.MessageText.getString("IMG_FOLDER_SMALL")) ;
   private static String _smallIcon = new String(_imagePath + sybase.scp.sa.MessageText.getString("IMG_FOLDER_SMALL")) ;
   private static String _selectedIcon = new String(_imagePath + sybase.scp.sa.MessageText.getString("IMG_FOLDER_SELECTED")) ;

   //*************************************************************************
   // Construction
   //*************************************************************************

   public UsersCtrBO ( sctBaseProvider aProvider, sctBaseContainer aParent, VSOBase vsoRefIn)
   {
      super(aProvider, aParent, vsoRefIn);
      
      setName(_thisVSO.getName()) ;
      setDisplayName(_thisVSO.getDisplayName());
     
      // The listener is registered so that onNotifySOEvent receives add events from this VSO.
      _thisVSO.addSOEventListener ( this );
      
      InitializeHeadingInfo();

      setContextMenuExtRegister(ExtensionInfo.UsersCtrMR);
      setContainerExtRegister(ExtensionInfo.UsersCtrCR);
   }
 
   //**********************************************************************
   // Public Methods
   //**********************************************************************

   /**
   * <code>GetImageName</code> routine tells what icon to use for this 
   * object
   *
   * @param   the bitmap file names can be place in this array (String[])
   * 
   * 
   */
    public void GetImageName(String[] sImageFileNameNorm,
                             String[] sImageFileNameSmall, 
                             String[] sImageFileNameSelected)
    {
       // The arrays are out-parameters. Only element 0 is written, so each must have at least one
       // slot.
       sImageFileNameNorm[0] = _largeIcon;
       sImageFileNameSmall[0] = _smallIcon;
       sImageFileNameSelected[0] = _selectedIcon;
    } 
    
  /**
   * <code>GetAttributes</code> returns the attributes of this object
   * 
   */
    public void GetAttributes(int[] attrib )
    {
        attrib[0] = 2;
    }      
	

  /**
   * <code>GetContextMenu</code> return menu attached to this object
   *
   * @representation when you call back to get the menu object
   * you can return one of the menu widgets you have created
   * and placed on the menu object of a menuBase which returns
   * this method
   *  
   */	

   public sctBaseMenu GetContextMenu() 
   {		
      // The menu is created once on first request and the same instance is returned afterwards.
      if (_contextMenu == null)
      {
         _contextMenu = new sctBaseMenu(3003);
     
         return _contextMenu;
      }
	return _contextMenu; 	
   }



   /**
   * <code>OnCommand</code> does nothing for this container.
   *  
   */
    public void OnCommand( int iCommandIn, 
			              sctBaseContainer containerIn)
    {
    }


//=================================
    //Heading Methods
//=================================
    public void InitializeHeadingInfo()
    {
        sctBaseDbxHeading heading = new sctBaseDbxHeading(0,
					128,
					0,
					MessageText.getString("DISP_NAME_TEXT"));
        
	sctBaseDbxHeading heading1 = new sctBaseDbxHeading(1,
					  80,
					  0,
					  MessageText.getString("DISP_TYPE_TEXT"));
        
	sctBaseDbxHeading heading2 = new sctBaseDbxHeading(2,
					   180,
					   0,
					   MessageText.getString("DISP_COMMENT_TEXT"));
        
        //Call add method in Base Container
        this.addHeading(heading);
        this.addHeading(heading1);
        this.addHeading(heading2);
    } 
    
    /**
   * <code>Open</code> method is called when a container is expanded
   * for the first time. Object should fill this container
   * with objects.
   * 
   */
    public void Open(int iReason)
    {
      // Once items exist, Open does nothing, so expanding again does not duplicate the list.
      if (getNumItems() > 0)
      {
         return;
      }
      
      Close();
      
      // The template item is added before loading. After any Open the container therefore holds at
      // least one item, and a load that is empty, null or failed is never retried by a later Open.
      UserTemplateBO templateObj = new UserTemplateBO(getProvider(), this);
            
      AddItem(templateObj );
      
      try
      {
         if (_thisVSO != null)
         {
            VSOBase tempVSO;
            sctBaseItem myItem;
         
            Enumeration enumVSO = ((UsersCtrVSO)_thisVSO).open(1);
      
            // A null enumeration leaves only the template item in the container.
            if (enumVSO == null)
               return;
        
            while(enumVSO.hasMoreElements())
            { 
              // Every element is cast to UserVSO. A failing cast stops the loop and keeps the
              // items added so far, and the error is reported below.
              tempVSO = (UserVSO)enumVSO.nextElement();
         
              // Groups and users share UserVSO and are told apart only by isGroup.
              if (((UserVSO)tempVSO).isGroup())
                myItem = new GroupBO(getProvider(), this, (UserVSO)tempVSO);
              else
                myItem = new UserBO (getProvider(), this, (UserVSO)tempVSO);
             
              AddItem(myItem);
            }
         }
      }      
      catch ( Exception e )
      {
         /*-------------------------------------------------------------*/
         /*                   Create and report an exception message         */
         /*-------------------------------------------------------------*/
         
         Frame myFrame = getViewerFrame() ;
         String msgText = sybase.scp.sa.MessageText.toString ( e ) ;
         
         sybase.scf.util.LogFile.println ( msgText, 2 ) ;
         
         if ( myFrame != null )
         {
            sybase.scf.bo.MessageBox.showError ( myFrame , msgText ) ;
         }
      }
   } // public void Open()
   
  
    /**
   * <code>onNotifySOEvent</code> This is how the Object Model will notify you 
   * of an event that can change the state that you should know about.
   * 
   */
    public void onNotifySOEvent( SOEvent VSOeventRef )
    {
      UserBO userObject;
      
      VSOBase vsoObject = (VSOBase) VSOeventRef.getSource ();
      
      if (!(vsoObject instanceof UserVSO))
          return; // Only user and group objects are handled here.
      
      UserVSO vso = (UserVSO) vsoObject;
      try
      {
          // Only event ID 1 is acted on; all other events are ignored.
          switch(VSOeventRef.getEventID())
         {
            case (1):
               // Remote objects always become a UserBO, without checking isGroup.
               if(vso.isRemote())
               {
                  if (getNumItems() > 0)
                  {
                     userObject = new UserBO(getProvider(), this, vso);
                    
                    AddItem(userObject);
                    OnNotify(1, userObject);
                  }
                  else
                  {
                     // If the container is still empty, the whole list is loaded instead of adding
                     // one item, and no OnNotify is sent.
                     Open(1);
                  }
               }
               else
               {
                    // If the container is still empty, the whole list is loaded instead of adding
                    // one item, as for remote objects above.
                    if (getNumItems() == 0)
                    {
                        Open(1);
                        break;
                    }
                    if (vso.isGroup())
                    {
                        GroupBO groupObject = new GroupBO(getProvider(), this, vso);

                        AddItem(groupObject);
                        OnNotify(1, groupObject);
                    }
                    else
                    {
                        userObject = new UserBO(getProvider(), this, vso);

                        AddItem(userObject);
                        OnNotify(1, userObject);
                    }
               }
            break ;
            
         }
      }    
      catch ( Exception e )
      {
         /*-------------------------------------------------------------*/
         /*                   Create and report an exception message         */
         /*-------------------------------------------------------------*/
         
         Frame myFrame = getViewerFrame() ;
         String msgText = sybase.scp.sa.MessageText.toString ( e ) ;
         
         sybase.scf.util.LogFile.println ( msgText, 2 ) ;
         
         if ( myFrame != null )
         {
            sybase.scf.bo.MessageBox.showError ( myFrame , msgText ) ;
         }
      }
    } 
    
 }
