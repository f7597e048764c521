/*
 * Runs the wizard that writes a remote procedure. init makes a temporary ProcedureVSO under the
 * parent container's VSO and either opens a SQL editor on it or builds four wizard pages. On
 * Finish, the answers from pages 1 to 4 become a CREATE PROCEDURE ... AT template, which opens in
 * a SQL editor. When the editor's create action fires, executeScript checks the statement and
 * either creates or deploys the VSO. Cancel removes the temporary VSO from the instance manager.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.util.EventObject;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseContainer;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.editor.EditorComponent;
import sybase.scf.editor.EditorListener;
import sybase.scf.editor.EditorViewer;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCToolkit;
import sybase.scp.sa.ASAException;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.SQLLanguage;
import sybase.scp.sa.so.ProcedureVSO;

/**
 * This is the business object for the Remote Procedure Wizard.
 */

public class RemoteProcedureWizard extends ASBOTabDialogBase
                                   implements EditorListener
{

  // Counter used to give each temporary procedure a unique name
  static int _numProcsCreated = 0;
  
  // Instance Variables
  private sctBaseContainer _parentCtr;
  /**
   * Set either in init or in onWizardFinish; executeScript writes the created text back into it,
   * so one of those must have run first.
   */
  private EditorViewer     _editor;
  /**
   * Passed only to page 1, which uses it as its starting server.
   */
  private String           _defaultServer;

  // Format string used to generate procedure template
  public static String _line1 = new String( "CREATE PROCEDURE {0}.{1}( " +
                                            "/* parameters */ )\r\n" );

  /**
   * Four placeholders, filled by makeRemoteProcText with server, database, remote owner and remote
   * name, separated by semicolons inside the AT clause.
   */
  public static String _line2 = new String( "AT ''{0};{1};{2};{3}''" );

  public
  RemoteProcedureWizard( Frame frame, boolean isModal,
                         sctBaseContainer parent, String defaultServer )
  {
    super( frame, isModal, 1 );
    _parentCtr     = parent;
    _defaultServer = defaultServer;
  }

  /**
   * Initializes the remote procedure wizard dialog.
   */
  public void
  init( String newVSOText )
  {
    try
    {
      // Create VSO
      String counter = String.valueOf( _numProcsCreated++ );
      // On the first call the counter is "0", so qname is "tempProcOwner"."0" and the static
      // counter becomes 1. The next wizard gets "1". Pages 2 and 3 later replace this with the
      // real name through setName.
      String qname = "\"" + "tempProcOwner".trim() + "\".\"" + counter.trim() + "\"";
      VSOBase parent = _parentCtr.getVSO();
      ProcedureVSO vso = new ProcedureVSO( qname, parent );
      // Must come before the pages are built, because the page 2 constructor reads
      // parentDialog.getVSO() and casts it to ProcedureVSO.
      setVSO( vso );
      vso.setRemote( true );
      vso.setFunction( false );

      // Without text open the SQL editor directly, otherwise show the wizard pages
      if (newVSOText == null)
      {
        String text = vso.getText();
        String title = MessageText.getString( "MSG_REMOTE_PROC_WIZ_PAGE1" ) + " - " +
                       MessageText.getString( "MSG_SYBASE_CENTRAL_TITLE" );
        ASAProvider provider = (ASAProvider) _parentCtr.getProvider();
        Image       image    = provider.getRegisteredImage( "IMG_REMOTE_PROC" );
        EditorComponent ec = new EditorComponent( SQLLanguage.getName() );
        _editor = new EditorViewer( null, title, image, text, ec, true );
        _editor.addEditorListener( this );
        return;
      }
      else // Create and execute Wizard Pages
      {
        Frame frame = getFrame();
        Image clsImage = null;
        String iconFile = MessageText.getString( "IMG_PATH_LOADING" ) +
                          MessageText.getString( "IMG_REMOTE_PROC_WIZ" );

        try
        {
          // A missing class only gets logged; clsImage stays null and the pages are built with no
          // icon.
          clsImage = SCToolkit.loadImage( frame, Class.forName( "sybase.scp.sa.MessageText" ), iconFile );
        }
        catch( ClassNotFoundException exn )
        {
          LogFile.println( MessageText.toString( exn ), 2 );
        }

        // Pages find each other with getPage(1) through getPage(4) and cast to these types, so the
        // add order below must match those indexes.
        RemoteProcWizardBOPage1 page1 = new RemoteProcWizardBOPage1( this, clsImage, _defaultServer );
        RemoteProcWizardBOPage2 page2 = new RemoteProcWizardBOPage2( this, clsImage );
        RemoteProcWizardBOPage3 page3 = new RemoteProcWizardBOPage3( this, clsImage );
        RemoteProcWizardBOPage4 page4 = new RemoteProcWizardBOPage4( this, clsImage );

        super.initialize( newVSOText );
        addBOPage( page1 );
        addBOPage( page2 );
        addBOPage( page3 );
        addBOPage( page4 );
        super.render();
      }
    }
    catch( Exception e )
    {
      // Any failure, including a page constructor throwing, is logged and reported, and the wizard
      // is not rendered.
      LogFile.println( e.getLocalizedMessage() );
      Frame frame = getFrame();
      String msg = MessageText.toString( e );
      LogFile.println( msg, 2 );
      if ( frame != null )
        MessageBox.showError( frame, msg );
    }
  } // init

  /**
   * Opens the SQL editor with the generated remote procedure text.
   */
  public boolean
  onWizardFinish()
  {
    // The base class can veto Finish, in which case no text is built and no editor opens.
    if( !super.onWizardFinish() )
      return( false );

    try
    {
      // Text editor displays text for new procedure
      ProcedureVSO vso = (ProcedureVSO) getVSO();
      String text = makeRemoteProcText();
      String title = MessageText.getString( "MSG_REMOTE_PROC_TYPE" ) + " '" +
                     vso.getDisplayName() + "' - " +
                     MessageText.getString( "MSG_SYBASE_CENTRAL_TITLE" );
      ASAProvider provider = (ASAProvider) _parentCtr.getProvider();
      Image       image    = provider.getRegisteredImage( "IMG_REMOTE_PROC" );
      vso.setRemote( true );
      vso.setFunction( false );
      // The comment typed on the last page is set when the procedure is created.
      vso.setComment( ( (RemoteProcWizardBOPage4) getPage( 4 ) ).getComment() );
      EditorComponent ec = new EditorComponent( SQLLanguage.getName() );
      // Registering as listener lets the editor's create action reach executeScript.
      _editor = new EditorViewer( null, title, image, text, ec, true );
      _editor.addEditorListener( this );
      
      return( true );
    }
    catch( Exception e )
    {
      Frame frame = (Frame) getFrame();
      String msg = MessageText.toString( e );
      LogFile.println( msg, 2 );
      if ( frame != null )
        MessageBox.showError( frame, msg );
      return( false );
    }
  } // onWizardFinish

  // Called when create button pressed
  public void
  executeScript( EventObject e )
  throws Exception
  {
    String newText = (String) ( (EditorViewer) e.getSource() ).getText();

    ProcedureVSO vso = (ProcedureVSO) getVSO();

    String objType = MessageText.getString( "MSG_PROC_TYPE" ).toUpperCase();
    String upStr   = newText.trim().toUpperCase();

    // Example: "create  procedure x" becomes "CREATE  PROCEDURE X". substring(6) trimmed is
    // "PROCEDURE X", which passes if objType is "PROCEDURE". The type word comes from the
    // localized message.
    boolean isCreate = upStr.startsWith("CREATE") &&
                       upStr.substring(6).trim().startsWith(objType);
    boolean isAlter =  upStr.startsWith("ALTER") &&
                       upStr.substring(5).trim().startsWith(objType);

    if( !( isCreate || isAlter ) )
    {

      throw new ASAException( "ERR_BAD_CREATE_STATEMENT", objType );
    }
      
    // The edited text is stored first, so create or deploy acts on what the user typed rather than
    // on the template.
    vso.setText( newText );
    
    if( isAlter )
    {
      ( (VSOBase) vso ).deploy();
    }
    else
    {
      ( (VSOBase) vso ).create();
    }


    // The text is read back from the VSO, so the editor shows what the VSO now holds after create
    // or deploy.
    String text = vso.getText();
    _editor.setText( text );
  }

  public String
  makeRemoteProcText()
  {
    RemoteProcWizardBOPage1 page1 = (RemoteProcWizardBOPage1) getPage( 1 );
    RemoteProcWizardBOPage2 page2 = (RemoteProcWizardBOPage2) getPage( 2 );
    RemoteProcWizardBOPage3 page3 = (RemoteProcWizardBOPage3) getPage( 3 );
    RemoteProcWizardBOPage4 page4 = (RemoteProcWizardBOPage4) getPage( 4 );

    // Page 3 copies its name from page 2 when page 2 was shown, so this one call covers both
    // paths.
    String procName   = page3.getProcName();
    String owner      = page1.getOwner();
    String server     = page1.getRemoteServer();
    String db         = page1.getDBName();
    String remOwner   = page2.getOwner();
    String remName    = page2.getRemoteName();

    // Use placeholder names where nothing was entered
    if ( procName.equals( "" ) )
      procName = MessageText.getString( "MSG_LOCAL_NAME" );

    // Only the local name and owner are quoted here. The remote parts are quoted below only when
    // they fall back to placeholders.
    procName = "\"" + procName + "\"";
    owner    = "\"" + owner + "\"";

    // The database placeholder is used only when the server is also empty. With a server set and
    // no database, db stays "", which leaves an empty slot between two semicolons in the AT
    // clause.
    if( server.equals("") )
    {
      server = "\"" + MessageText.getString( "MSG_REMOTE_SERVER_TYPE" ) + "\"";
      if( db.equals("") )
        db = "\"" + MessageText.getString( "DISP_DATABASE_TEXT" ) + "\"";
    }
    
    // Empty when page 2 was skipped or no row was selected, since its fields then keep their
    // initial empty strings.
    if( remOwner.equals("") )
    {
      remOwner = "\"" + MessageText.getString( "MSG_OWNER_TYPE" ) + "\"";
    }

    if( remName.equals("") )
    {
      remName = "\"" + MessageText.getString( "MSG_REMOTE_NAME" ) + "\"";
    }

    // Build string
    MessageText line1 = new MessageText( _line1, owner, procName );
    MessageText line2 = new MessageText( _line2, server, db, remOwner, remName );

    // _line1 ends in CRLF, so the AT clause lands on the second line of the template.
    String tempText = line1.toString() + line2.toString();

    return( tempText );

  }

  /**
   * The VSO is removed only after the base class accepts the cancel, so the temporary procedure
   * object is dropped only when the dialog really closes.
   */
  public boolean onCancel()
  {
    if( !super.onCancel() )
      return( false );
              
    VSOBase vso = getVSO();
    vso.removeFromInstanceMgr();

    return( true );
  }

  /**
   * Accessor.
   */
  public sctBaseContainer getParentCtr()
  {
    // Page 2 casts its dialog to this class and calls this method to reach the provider for the
    // list icon.
    return( _parentCtr );
  }
} // class RemoteProcedureWizard
