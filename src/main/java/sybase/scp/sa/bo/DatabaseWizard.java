package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.io.File;

import sybase.scf.bo.BOPageBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCSettings;
import sybase.scf.util.SCToolkit;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ASConnection;
import sybase.scp.sa.so.DatabaseVSO;

// Class for the Database New Wizard.
public class DatabaseWizard extends ASBOTabDialogBase
{
  ///////////////////////////////////////////////////////////////////
  // Constructor for Database New Wizard.
  //
  public DatabaseWizard (Frame parent, boolean isWizard, sctBaseContainer parentCtr)
  {
    super(parent, isWizard, 1);
    
    // Save the parent container
    _parentCtr = parentCtr;
  }

  ///////////////////////////////////////////////////////////////////
  // Initialize the database wizard.
  //
  public void init(String name)
  {
    try
    {
      // Get Database VSO
      String vsoName = String.valueOf(_numDatabasesCreated);
      // This static counter is shared by every wizard in the process, so the first VSO is named
      // "0" and the next "1". It is bumped before the VSO is built, so a failed init still uses up
      // a number.
      _numDatabasesCreated++;

      // Create the Database VSO
      DatabaseVSO dbvso = new DatabaseVSO(vsoName, ((sctBaseItem)_parentCtr).getVSO());
      setVSO(dbvso);

      // Load the bitmap
      Image img = null;
      String bitmapName = new String(MessageText.getString("IMG_PATH_LOADING") +
                                     MessageText.getString("IMG_DB_WIZ"));
      try {
        img = SCToolkit.loadImage(this.getFrame(), Class.forName("sybase.scp.sa.MessageText"),
                                 bitmapName);
      }
      catch (ClassNotFoundException ex) {
        // A missing class only leaves img null, and the pages are still built without an image.
        LogFile.println(MessageText.toString(ex),2);
      }

      // Create pages for the basic Wizard.
      WizConnBOPage pg1         = new WizConnBOPage (this,img,false);
      DatabaseWizBOPage1 pg2    = new DatabaseWizBOPage1 (this,img);
      DatabaseWizBOPage2 pg3    = new DatabaseWizBOPage2 (this,img);
      DatabaseWizBOPage3 pg4    = new DatabaseWizBOPage3 (this,img);
      DatabaseWizBOPage4 pg5    = new DatabaseWizBOPage4 (this,img);
      DatabaseWizBOPage5 pg6    = new DatabaseWizBOPage5 (this,img);
      DatabaseWizBOPage6 pg7    = new DatabaseWizBOPage6 (this,img);
      DatabaseWizBOPage7 pg8    = new DatabaseWizBOPage7 (this,img);
      DatabaseWizBOPage8 pg9    = new DatabaseWizBOPage8 (this,img);
      DatabaseWizBOPage9 pg10   = new DatabaseWizBOPage9 (this,img);
      DatabaseWizBOPage10 pg11  = new DatabaseWizBOPage10 (this,img);
      DatabaseWizBOPage11 pg12  = new DatabaseWizBOPage11 (this,img);

      // Initialize the Wizard.
      initialize(name);

      // Add pages to the Wizard.
      addBOPage(pg2);
      // The pages occupy positions in the order added here; getPage maps wizard page numbers onto
      // these positions through _connPageIndex.
      addBOPage(pg1);
      addBOPage(pg3);
      addBOPage(pg4);
      addBOPage(pg5);
      addBOPage(pg6);
      addBOPage(pg7);
      addBOPage(pg8);
      addBOPage(pg9);
      addBOPage(pg10);
      addBOPage(pg11);
      addBOPage(pg12);

      // Save the connection page index.
      _connPageIndex = 2;

      // We need to invoke this in order to get the Wizard rendered.
      render();
    }
    catch (Exception e) // Extra careful in case some unknown exception rears its ugly head.
    {
      // Exceptions from any page constructor land here, and the wizard is then not rendered.
      LogFile.println(e.getLocalizedMessage());
      Frame frame = getFrame();
      String msg = MessageText.toString(e);
      LogFile.println(msg,2);
      if (frame != null) 
        MessageBox.showError(frame,msg);
    }
  }

  ///////////////////////////////////////////////////////////////////
  // Dispatched by Finish button. Creates the database.
  //
  public boolean onWizardFinish()
  {
    // Do base class processing first
    if (!super.onWizardFinish()) return false;

    // Set the cursor to busy
    SCSettings.setCursorBusy(true,getGO());

    // Get connection page
    WizConnBOPage connpg = (WizConnBOPage)getPage(0);
    // These indices pass through getPage, so 2, 4, 5 and 6 become positions 3, 5, 6 and 7, while 0
    // becomes _connPageIndex.
    DatabaseWizBOPage2 p2 = (DatabaseWizBOPage2)getPage(2);
    DatabaseWizBOPage4 p4 = (DatabaseWizBOPage4)getPage(4);
    DatabaseWizBOPage5 p5 = (DatabaseWizBOPage5)getPage(5);
    DatabaseWizBOPage6 p6 = (DatabaseWizBOPage6)getPage(6);

    // Get database vso
    DatabaseVSO dbvso = (DatabaseVSO)getVSO();

    try
    {
      // Create the data directory - if necessary
      if (p2.shouldCreateDir())
      {
        // Set the data directory
        String fileName = p2.getDBName();
        // getParent is null for a bare name such as "demo.db", so dirName becomes "". For
        // "c:\data\demo.db" it is "c:\data", and mkdirs also creates any missing ancestors.
        String dirName = new File(fileName).getParent();
        if (dirName == null) dirName = new String("");
        File dataDir = new File(dirName);

        // Create the directory
        dataDir.mkdirs();
      }

      // Get the database connection for creating the database
      ASConnection databaseConn = connpg.getConnection();

      // Activate the info viewer
      String viewerName = new String(MessageText.getString("MSG_CREATE_DB") +
                                     " '" + p2.getDBName() + "'");
      String groupName = new String(MessageText.getString("MSG_CREATE_DB") + " " + p2.getDBName() + " :");
      databaseConn.activateInfoViewer(viewerName,"IMG_ADAPTIVE_SERVER",groupName,false);

      // Create the database
      dbvso.setConnection(databaseConn);
      // remove is reached only if create returned without throwing.
      dbvso.create();
      dbvso.remove();

      // Append the completed message to the info viewer
      databaseConn.addStringToViewer(MessageText.getString("MSG_TOOL_WINDOW_COMPLETE"));
    }
    catch (Exception e)
    {
      // The cursor is reset here as well, since the return skips the normal reset below.
      Frame frame = getFrame();
      String msg = MessageText.toString(e);

      LogFile.println(msg,2);
      if (frame != null) 
        MessageBox.showError(frame,msg);

      // Set the cursor to normal
      SCSettings.setCursorBusy(false,getGO());

      return false;
    }

    // Set the cursor to normal
    SCSettings.setCursorBusy(false,getGO());

    return true;
  }

  ///////////////////////////////////////////////////////////////////
  // getPage
  //
  public BOPageBase getPage(int iPage)
  {
    // Increment the page number if we are on or after the page where the
    // connection page object was added to the BOTabDialogBase; page 0
    // maps to the connection page itself.
    //
    int newIndex;
    // With _connPageIndex at 2: 0 maps to 2, 1 to 1, 2 to 3 and 5 to 6. Before any init has set it
    // the value is 100, so 0 maps to 100 and every other index below 100 passes through unchanged.
    if (iPage >= _connPageIndex)
      newIndex = iPage + 1;
    else if (iPage==0)
      newIndex = _connPageIndex;
    else
      newIndex = iPage;

    // Get the page
    return super.getPage(newIndex);
  }


  ///////////////////////////////////////////////////////////////////
  // Dispatched by Help button
  //
  public void onHelp()
  {
    // Hand it on to the base class
    super.onHelp();
  }

  ///////////////////////////////////////////////////////////////////
  // Dispatched by Cancel button. We give the user a chance to cancel the operation.
  //
  public boolean onCancel()
  {
    // Do base class processing first
    if (!super.onCancel()) return false;

    // Remove the created vso
    getVSO().removeFromInstanceMgr();

    // The VSO is dropped from the instance manager only after the base class has accepted the
    // cancel.
    return true;
  }

  ///////////////////////////////////////////////////////////////////
  // getParentCtr
  //
  public sctBaseContainer getParentCtr()
  {
    return _parentCtr;
  }

  // Private data members
  private static int _numDatabasesCreated = 0;
  /**
   * This field is static and shared by all wizard instances; init sets it to 2.
   */
  private static int _connPageIndex = 100;
  private sctBaseContainer _parentCtr;
}
