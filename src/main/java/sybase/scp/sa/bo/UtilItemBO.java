/*
 * Represents a utility entry in the admin console tree: it shows an icon and two text columns,
 * offers a one-item context menu, and runs the matching action when a command arrives. Almost
 * every decision is made by comparing the item's display name with localized message strings. So
 * the name given at construction decides the icon, and also decides which wizard or external
 * program OnCommand starts. The context menu is built once and cached in the inherited
 * _contextMenu. Its single item carries the command id that OnCommand handles.
 */
package sybase.scp.sa.bo;

import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.bo.sctBaseMenu;
import sybase.scf.bo.sctBaseMenuItem;
import sybase.scf.bo.sctBaseProvider;
import sybase.scf.so.VSOBase;
import sybase.scf.util.SCSettings;
import sybase.scp.sa.MessageText;

public class UtilItemBO extends sctBaseItem
{
 /**
  * Prefix joined with every icon file name below; as statics these are resolved once, when the
  * class loads, from the message resources in effect at that moment.
  */
 private static String _imagePath =   new String( MessageText.getString("IMG_PATH"));

 /**
  * Large, small and selected variants of each icon group use the same file, so all three outputs
  * of GetImageName are equal for a given entry.
  */
 private static String _largeIconUtil =    new String(_imagePath + MessageText.getString("IMG_UTILITY"));
 private static String _smallIconUtil =    new String(_imagePath + MessageText.getString("IMG_UTILITY"));
 private static String _selectedIconUtil = new String(_imagePath + MessageText.getString("IMG_UTILITY"));

 /**
  * Shared by the start-server and NT service registration entries in GetImageName.
  */
 private static String _largeIconServices =    new String(_imagePath+MessageText.getString("IMG_SERVICES"));
 private static String _smallIconServices =    new String(_imagePath+MessageText.getString("IMG_SERVICES"));
 private static String _selectedIconServices = new String(_imagePath+MessageText.getString("IMG_SERVICES"));

 private static String _largeIconISQL =       new String(_imagePath + MessageText.getString("IMG_DBISQL"));
 private static String _smallIconISQL =       new String(_imagePath + MessageText.getString("IMG_DBISQL"));
 private static String _selectedIconISQL =    new String(_imagePath + MessageText.getString("IMG_DBISQL"));

 private static String _largeIconDebug =      new String(_imagePath + MessageText.getString("IMG_DEBUG"));
 private static String _smallIconDebug =      new String(_imagePath + MessageText.getString("IMG_DEBUG"));
 private static String _selectedIconDebug =   new String(_imagePath + MessageText.getString("IMG_DEBUG"));

/**
 * Set only by the name/description constructor; items built from a server object leave it null.
 */
private String _description;

  /**
   * Builds an entry that has no server object behind it; the name becomes both the internal name
   * and the display name, which GetImageName and OnCommand match on.
   */
  public   UtilItemBO (String name, String description)
  {
    //no vso associated to it
    super._thisVSO = null;
    setName(name);
    setDisplayName(name);
    // The String copy constructor throws NullPointerException for a null description.
    _description = new String (description);
  }

  /**
   * Wraps a server object; names are read from _thisVSO after the superclass constructor returns,
   * so that field must be non-null by then.
   */
  public UtilItemBO (sctBaseProvider Prov,
        sctBaseContainer ParentContainer,
        VSOBase PItem)
  {
   super (Prov,ParentContainer, PItem);
   setName(super._thisVSO.getName());
   setDisplayName(super._thisVSO.getDisplayName());
  }

      //images
public void GetImageName (String[] largeIconName,
                   String[] smallIconName,
                   String[] selectedIconName)
    {
       // Each out parameter is a caller-supplied array whose index 0 is overwritten, so every
       // array needs length of at least one; the first matching display name wins and returns
       // early, and a name matching none of the four messages falls through to the utility icon.
       if ( getDisplayName().equals(MessageText.getString("MSG_DBISQL")))
            {
            largeIconName[0] = _largeIconISQL;
            smallIconName[0] = _smallIconISQL;
            selectedIconName[0] = _selectedIconISQL;
            return;
           }

       if (getDisplayName ().equals ( MessageText.getString("MSG_DEBUG") ))
            {
            largeIconName[0] = _largeIconDebug;
            smallIconName[0] = _smallIconDebug;
            selectedIconName[0] = _selectedIconDebug;
             return;
            }

        if ( getDisplayName().equals ( MessageText.getString("MSG_START_SERVER") ))
         {
             largeIconName[0] = _largeIconServices;
             smallIconName[0] = _smallIconServices;
             selectedIconName[0] = _selectedIconServices;
             return;
         }

        // Service registration reuses the services icon, so it looks the same as the start-server
        // entry.
        if ( getDisplayName().equals(MessageText.getString("MSG_NT_SVC_REGISTRATION")))
         {
             largeIconName[0] = _largeIconServices;
             smallIconName[0] = _smallIconServices;
             selectedIconName[0] =  _selectedIconServices;
             return ;
        }
       //default
      largeIconName[0] = _largeIconUtil;
      smallIconName[0] = _smallIconUtil;
      selectedIconName[0] = _selectedIconUtil;
    }

 public void GetAttributes (int[] attributeArray)
    {
      // No attribute flags are set for utility entries; only index 0 is written.
      attributeArray[0] = 0;
    }

   public String getDescription()
   {
     return _description;
   }

 public void GetDisplayName(int columnIndex, String[] columnNameArray, int maxLength )
    {
        // Column 0 gets the display name and column 1 the description; any other index leaves
        // columnNameArray unchanged, and maxLength does not affect the result.
        switch (columnIndex)
        {
            case 0:
                columnNameArray[0] = new String(getDisplayName());
                break;
            case 1:
                // For an item built from a server object the description is null here, because
                // only the name/description constructor sets it.
                columnNameArray[0] = new String (getDescription());
                break;
        }
    }


  public sctBaseMenu GetContextMenu ()
    {
    // Lazy cache: the first call builds the menu, and later calls return the same instance, so
    // items are never added twice.
    if (super._contextMenu != null )       //is it already available
        return super._contextMenu;

    super._contextMenu = new sctBaseMenu ( 3003 ) ;
    sctBaseMenuItem mItem;

    // This id must match a case label in OnCommand, otherwise choosing the menu item does nothing.
    int id = 1100;
    // The label and the accelerator text come from the same message key.
    String accelerator = MessageText.getString ("CONTEXT_MENU_OPEN_TEXT");
    String menuLoc     = MessageText.getString ("CONTEXT_MENU_OPEN_TEXT");

    mItem = new sctBaseMenuItem(id, menuLoc, accelerator);
    super._contextMenu.addMenuItem (mItem);

    return super._contextMenu;
    }

 public void OnCommand ( int nID, sctBaseContainer hTargetContainer)
    {
    // The busy cursor covers the whole dispatch and is cleared after the switch, including for ids
    // that match no case.
    SCSettings.setCursorBusy(true, getViewerFrame());
     switch (nID)
    {
      // Both ids run the same display-name dispatch; the context menu built here only issues 1100.
      case 1100:
      case 1101:

        // Only one of these locals is assigned per call, depending on which branch the display
        // name selects.
        DatabaseWizard dbwizard             = null;
        UpgradeWizard upgradeWiz            = null;
        RestoreWizard restorewiz            = null;
        CompressWizard compresswiz          = null;
        UncompWizard uncompwiz              = null;
        TranslateLogWizard translatelogwiz  = null;
        UnloadExtractDBWizard  unloaddbwiz  = null;
        UnloadExtractDBWizard  extractdbwiz = null;
        ValidDBWizard dbvalidwiz            = null;
        StartServerWizard startserver       = null;

        WriteFileWizard      writefile      = null;
        CollationWizard      collationwiz   = null;
        ChangeLogWizard      changelogwiz   = null;
        EraseDBWizard        erasewiz       = null;

        sctBaseContainer conbj = this.getParentContainer();
        // Every wizard below receives false for this flag and the item's parent container.
        boolean bStandAlone = false;

        // Each comparison uses the localized text, so an entry created with a name from another
        // language matches no branch and nothing happens.
        if ( this.getDisplayName().equals (MessageText.getString("MSG_CREATE_DB")))
           {
            dbwizard = new  DatabaseWizard(this.getViewerFrame(), bStandAlone,conbj);
            dbwizard.init (MessageText.getString("MSG_CREATE_DB_WIZ_TITLE"));
        }

         else if ( this.getDisplayName().equals(MessageText.getString("MSG_UPGRADE_DB")))
        {
          upgradeWiz = new UpgradeWizard(this.getViewerFrame(), bStandAlone,conbj, null);
          upgradeWiz.init (MessageText.getString("MSG_UPGRADE_WIZ_TITLE"));

        }

        else if ( this.getDisplayName().equals("Backup Database"))
        {
           // no wizard is opened for backup
        }

        else if ( this.getDisplayName().equals(MessageText.getString("MSG_RESTORE_DB")))
        {
            restorewiz = new RestoreWizard(this.getViewerFrame(), bStandAlone,conbj);
            restorewiz.init (MessageText.getString("MSG_RESTORE_WIZ_TITLE") );

        }

        else if ( this.getDisplayName().equals(MessageText.getString("MSG_COMPRESS_DATABASE")))
        {
            compresswiz = new CompressWizard(this.getViewerFrame(), bStandAlone,conbj);
            compresswiz.init (MessageText.getString("MSG_COMPRESS_WIZ_TITLE"));
        }

        else if ( this.getDisplayName().equals(MessageText.getString("MSG_UNCOMP_DATABASE")))
        {
             uncompwiz  = new UncompWizard(this.getViewerFrame(), bStandAlone,conbj);
             uncompwiz.init (MessageText.getString("MSG_UNCOMP_WIZ_TITLE"));
        }


        else if ( this.getDisplayName().equals(MessageText.getString("MSG_CREATE_WRITEFILE")))
        {
             writefile  = new WriteFileWizard(this.getViewerFrame(), bStandAlone,conbj);
             writefile.init (MessageText.getString("MSG_WRITEFILE_WIZ_TITLE"));
        }

        else if ( this.getDisplayName().equals(MessageText.getString("MSG_CREATE_COLLATION")))
        {
             collationwiz  = new CollationWizard(this.getViewerFrame(), bStandAlone,conbj);
             collationwiz.init (MessageText.getString("MSG_COLLATION_WIZ_TITLE"));
        }

        else if ( this.getDisplayName().equals(MessageText.getString("MSG_TRANSLATE_LOG")))
         {
            translatelogwiz  = new TranslateLogWizard(this.getViewerFrame(), bStandAlone,conbj);
             translatelogwiz.init (MessageText.getString("MSG_TRANSLATE_LOG_WIZ_TITLE"));

         }

        else if ( this.getDisplayName().equals(MessageText.getString("MSG_CHANGE_LOG")))
         {
            changelogwiz  = new ChangeLogWizard(this.getViewerFrame(), bStandAlone,conbj);
             changelogwiz.init (MessageText.getString("MSG_CHANGE_LOG_WIZ_TITLE"));

         }

        else if ( this.getDisplayName().equals(MessageText.getString("MSG_UNLOAD_DB")))
        {
             // Unload and extract share one wizard class and differ only in the final argument (0
             // for unload, 1 for extract) and in the title passed to init.
             unloaddbwiz  = new UnloadExtractDBWizard(this.getViewerFrame(), bStandAlone,conbj, 0);
             unloaddbwiz.init (MessageText.getString("MSG_UNLOAD_DB_WIZ_TITLE"));
        }

        else if ( this.getDisplayName().equals( MessageText.getString("MSG_EXTRACT_DB") ))
        {
             extractdbwiz  = new UnloadExtractDBWizard(this.getViewerFrame(), bStandAlone,conbj, 1);
             extractdbwiz.init (MessageText.getString("MSG_EXTRACT_DB_WIZ_TITLE"));
        }

        else if ( this.getDisplayName().equals (MessageText.getString("MSG_VALID_DATABASE")) )
        {
             dbvalidwiz  = new ValidDBWizard(this.getViewerFrame(), bStandAlone,conbj);
             dbvalidwiz.init (MessageText.getString("MSG_VALID_WIZ_TITLE"));
        }

        else if ( this.getDisplayName().equals (MessageText.getString("MSG_ERASE_DATABASE")) )
        {
             erasewiz  = new EraseDBWizard(this.getViewerFrame(), bStandAlone,conbj);
             erasewiz.init (MessageText.getString("MSG_ERASE_WIZ_TITLE"));
        }

        else if ( this.getDisplayName().equals (MessageText.getString("MSG_START_SERVER")) )
        {
             startserver  = new StartServerWizard(this.getViewerFrame(), bStandAlone,conbj);
             startserver.init (MessageText.getString("MSG_START_SRV_WIZ_TITLE"));
        }

        else if ( this.getDisplayName().equals (MessageText.getString("MSG_DSEDIT")))
          {
            // A one-element array is run as a program name with no arguments and no shell
            // involved; the process is started and not waited on.
            Runtime runMngr = Runtime.getRuntime();
            Process runApp = null;
            String[] cmd = new String[1];
            cmd[0] = "dsedit";

            try {
               runApp = runMngr.exec(cmd);
                }
             catch  (Exception e) {
                // A failure to start, such as the program not being found, is reported in a dialog
                // that includes the command name.
                MessageText mt = new MessageText ( MessageText.getString("ERR_EXEC_UTIL"), cmd[0] ) ;
                MessageBox.showError(this.getViewerFrame(), mt.toString());
            }
         }

         else if ( this.getDisplayName().equals (MessageText.getString("MSG_DBISQL")))
          {
            Runtime runMngr = Runtime.getRuntime();
            Process runApp = null;
            String[] cmd = new String[1];
            cmd[0] = "dbisql";

            try {
                runApp = runMngr.exec(cmd);
            }
            catch  (Exception e) {
                MessageText mt = new MessageText ( MessageText.getString("ERR_EXEC_UTIL"), cmd[0] ) ;
                MessageBox.showError(this.getViewerFrame(), mt.toString());
            }
         }

        else if ( this.getDisplayName().equals (MessageText.getString("MSG_DEBUG")))
          {
            // The cast requires the provider to be an ASAProvider; the debugger is looked up in a
            // ProcDebug folder under the location it reports.
            String separator = System.getProperty ( "file.separator");
            ASAProvider asaprov = (ASAProvider)this.getProvider();
            String asanyval = asaprov.getASANYLocation();
            String procPath = new String(asanyval + separator + "ProcDebug");
            String[] cmd = new String [1];
            cmd[0] = new String("");

            // On Windows a single command line is built that runs the bundled JRE with a
            // semicolon-separated, quoted classpath, then the main class and -home. For example,
            // with location C:\asa it begins C:\asa\ProcDebug\jre\bin\jre -classpath
            // "C:\asa\ProcDebug\jre\lib\rt.jar";
            if (Utils.OS_WINDOWS)
             {
                String jreLibFolderpath = new String(procPath + separator + "jre" + separator + "lib");
                String jreBinFolderpath = new String(procPath + separator + "jre" + separator + "bin");
                String prefix = new String(jreBinFolderpath + separator + "jre" + " ");
                // Each classpath fragment ends in a semicolon except jarpath, which ends in a
                // space so that the main class name follows as a separate token.
                String jdbcpath    = new String("\"" + asanyval + separator+ "java"+ separator+  "jdbcdrv.zip\";");
                String rtpath       = new String("\"" + jreLibFolderpath + separator+  "rt.jar\";");
                String i18npath     = new String("\"" + jreLibFolderpath + separator+  "i18n.jar\";");
                String swingpath    = new String("\"" + jreLibFolderpath + separator+  "swingall.jar\";");
                String jarpath      = new String("\"" + procPath + separator+  "ProcDebug.jar\" " );
                String mainclass    = new String("sybase.asa.procdebug.Debug ");
                String param        = new String("-home " + "\"" + procPath + "\"" );
                cmd[0] = new String(prefix + "-classpath " + rtpath + i18npath +swingpath+ jdbcpath + jarpath + mainclass + param);
             }
            else if (Utils.OS_UNIX)
             {
                // On Unix the procdebug launcher inside the ProcDebug folder is run directly with
                // no arguments.
                cmd[0] = new String(procPath + separator + "procdebug");
            }
            Runtime runMngr = Runtime.getRuntime();
            Process runApp = null;
            try {
                // Windows passes the whole line to exec(String), which splits it into tokens at
                // whitespace; Unix passes the one-element array unchanged.
                runApp = Utils.OS_WINDOWS ? runMngr.exec(cmd[0]) : runMngr.exec(cmd);
            }
            catch  (Exception e) {
                MessageText mt = new MessageText ( MessageText.getString("ERR_EXEC_UTIL"), cmd[0] ) ;
                MessageBox.showError(this.getViewerFrame(), mt.toString());
            }
          }
          //Launch the NT service registration
            else if (this.getDisplayName().equals(MessageText.getString("MSG_NT_SVC_REGISTRATION")))
            {
                // Same start-and-report pattern as the dsedit and dbisql branches, using the
                // ASIQservice program.
                Runtime runMngr = Runtime.getRuntime();
                Process runApp = null;
                String[] cmd = new String[1];
                cmd[0] = "ASIQservice";

                try {
                    runApp = runMngr.exec(cmd);
                }
                catch  (Exception e) {
                    MessageText mt = new MessageText ( MessageText.getString("ERR_EXEC_UTIL"), cmd[0] ) ;
                    MessageBox.showError(this.getViewerFrame(), mt.toString());
                }
            }

        break;
       }
        // Runs after every branch of the switch and restores the normal cursor set busy at the
        // start of the method.
        SCSettings.setCursorBusy(false, getViewerFrame());
    }

}
