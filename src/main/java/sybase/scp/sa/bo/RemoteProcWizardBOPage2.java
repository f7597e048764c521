package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.SystemColor;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCSettings;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ASConnection;
import sybase.scp.sa.so.ASResultSet;
import sybase.scp.sa.so.ProcedureVSO;
import sybase.scp.sa.util.JMultiList;

/**
 * The "Select Procedure" page of the Remote Procedure Creation Wizard.
 */
class RemoteProcWizardBOPage2 extends ASBOPageBase implements ListSelectionListener
{
  // Instance Variables
  private JPanel     _procPanel;
  private JTextField _nameField;
  private JMultiList _procList;
  private ProcedureVSO _vso;
  private boolean _wasShown;

  /**
   * Initialized to empty strings so the getters never return null, even if Next is pressed with no
   * row selected.
   */
  private String _procName    = new String();
  private String _owner       = new String();
  private String _remoteName  = new String();;

  // Query listing the procedures of a remote server and database
  private String _getProcs = new String("CALL sp_remote_procedures( {0}, {1}, NULL, NULL )");
  
  /**
   * Indexes into the rows returned by sp_remote_procedures. Column 0 of the result is not read.
   * OWNER_COL is also used as a list column index in onWizardNext, where list column 1 holds the
   * creator.
   */
  private final int OWNER_COL = 1;
  private final int NAME_COL  = 2;

  public
  RemoteProcWizardBOPage2( BOTabDialogBase parentDialog, Image classIcon )
  throws Exception
  {
    super( parentDialog, "wiz.RemoteProcWizPage2", classIcon, MessageText.getString( "MSG_REMOTE_PROC_WIZ_PAGE2" ) );

    ( (JTextArea) getField( _jlayout, "jtexta_1" ) ).
     setDisabledTextColor( SystemColor.windowText );

    ( (JTextArea) getField( _jlayout, "jtexta_2" ) ).
     setDisabledTextColor( SystemColor.windowText );

    _procPanel = (JPanel) getField( _jlayout, "jpanel_1" );
    _nameField = (JTextField) getField( _jlayout, "jtextf_1" );
    _vso = (ProcedureVSO) parentDialog.getVSO();
  }

  /**
   * Initialize the dialog.
   */
  public void
  onInitDialog()
  {
    _procList = new JMultiList();
    _procPanel.add( _procList );
    String headers = new String( MessageText.getString( "DISP_NAME_TEXT" ) +
                                 "," + MessageText.getString( "DISP_CREATOR_TEXT" ) );
    _procList.setColumnHeadings( headers );
    _procList.getComponent().getTableHeader().setReorderingAllowed( false );

    // Do not let column widths change if table dialog grows or shrinks
    _procList.getComponent().setAutoResizeMode( JTable.AUTO_RESIZE_OFF );
    // Widths in pixels for the name and creator columns. They stay fixed because auto-resize is
    // off.
    _procList.setColumnWidths( "190, 130" );
    _procList.setFirstColumnHasImage();
    _procList.allowMultipleSelections( false );
    _procList.addListSelectionListener( this );
  }

  /**
   * Fill the list with the procedures of the remote server and database.
   */
  public void
  fillProcList()
  throws Exception
  {
    // Get the server name and database name to query for procedures
    RemoteProcWizardBOPage1 prevPage = (RemoteProcWizardBOPage1)parentDialog.getPage( 1 );
    String server  = prevPage.getRemoteServer();
    String db      = prevPage.getDBName();

    ASResultSet    resultSet = new ASResultSet( (ASConnection) _vso.getConnection() );

    sctBaseItem ctr = (sctBaseItem) ( (RemoteProcedureWizard)parentDialog ).getParentCtr();
    ASAProvider provider = (ASAProvider) ctr.getProvider();
    Image procImage = provider.getRegisteredImage( "IMG_PROC" );

    // Doubles embedded single quotes so the value is a valid SQL string literal, e.g. a'b becomes
    // 'a''b'.
    server = "'" + server.replace( "'", "''" ) + "'";

    // An empty database name is passed as SQL NULL rather than as an empty string literal.
    if ( db.equals( "" ) )
    {
      db = "NULL";
    }
    else
    {
      db = "'" + db.replace( "'", "''" ) + "'";
    }

    // Empty list
    _procList.clear();
    
    // Run the stored procedure
    MessageText query = new MessageText( _getProcs, server, db );
    // Exceptions propagate to onSetActive, which logs and reports them.
    resultSet.open( query.toString() );

    String[] rowData;

    while( resultSet.getNextRow() )
    {
      rowData = resultSet.getColumnsAsArray();
      JLabel label = new JLabel();
      // The name goes in a label because the first column is set to show an image beside its text.
      label.setText( rowData[NAME_COL] );
      label.setIcon( new ImageIcon( procImage ) );
      _procList.addRow( new Object[] { label, rowData[OWNER_COL] } );
    }
    resultSet.close();
  }

  /**
   * Actions which occur when page is made active.
   */
  public boolean
  onSetActive()
  {

    // If the next button was pressed only fill in if it needs refreshing
    RemoteProcWizardBOPage1 prevPage = (RemoteProcWizardBOPage1)parentDialog.getPage( 1 );
    // Page 1 decides when the list is stale. The flag is cleared only after a successful fill, so
    // a failed query is retried the next time this page is entered.
    if ( prevPage.getNeedsRefresh() == true )
    {
      try
      {
        //set cursor to hourglass cursor
        SCSettings.setCursorBusy( true, this.getFrame() );
        
        fillProcList();
        
        // Don't want to fill list more than once
        prevPage.setNeedsRefresh( false );
        
        //set cursor back to default
        SCSettings.setCursorBusy( false, this.getFrame() );
      }
      catch( Exception e )
      {
        //set cursor back to default
        SCSettings.setCursorBusy( false, this.getFrame() );
        
        // Write to log and display message box
        String msg = MessageText.toString( e );
        LogFile.println( msg, 2 );
        Frame frame = this.getFrame();
        if ( frame != null )
          MessageBox.showError( frame, msg );
      }
    }

    // If there aren't any rows in the table this page should be skipped
    if ( _procList.getRowCount() == 0 )
    {
      _wasShown = false;
      return (false);
    }
    else
    {
      _wasShown = true;
      return (true);
    }
  }

  /**
   * Called when row in table is selected.
   * @param e the selection event
   */
  public void
  valueChanged( ListSelectionEvent e )
  {
    // First Column Selected
    if ( e.getSource() == _procList.getSelectionModel() )
    {
      // Copies the selected procedure name into the text field as the default local name. The user
      // may still edit it.
      int selectedRow = _procList.getSelectedRow();
      String name = _procList.getStringAt( selectedRow, 0 );
      _nameField.setText( name );
    }

  } // valueChanged

  /**
   * Actions which occur when next button is pressed.
   * @return  True to change page, False to abort
   */
  public boolean
  onWizardNext()
  {
    // The local name always comes from the text field. Owner and remote name change only when a
    // row is selected; otherwise they keep their previous values.
    int selectedRow = _procList.getSelectedRow();
    _procName   = _nameField.getText();
    
    if( selectedRow != -1 )
    {
      _owner      = _procList.getStringAt( selectedRow, OWNER_COL );
      _remoteName = _procList.getStringAt( selectedRow, 0 );
      
      if( !validateName() )
        return( false );
    }
    
    return( true );
  }

  /**
   * Validate that the procedure does not already exist.
   * @return  True if name is OK, False to abort
   */
  public boolean
  validateName()
  {
  
    RemoteProcWizardBOPage1 prevPage = (RemoteProcWizardBOPage1)parentDialog.getPage( 1 );

    String owner = prevPage.getOwner();
    // Doubles each backslash and stops at the first NUL character, e.g. a\b becomes a\\b. A string
    // without a backslash is left as is, NUL included.
    if( owner.indexOf( '\\' ) != -1 )
    {
      StringBuffer newOwner = new StringBuffer();
      for( int i=0; i<owner.length(); i++ )
      {
        char ch = owner.charAt( i );
        if( ch == 0 )
          break;
        newOwner.append( ch );
        if( ch == '\\' )
          newOwner.append( ch );
      }
      owner = newOwner.toString();
    }

    String name = _nameField.getText();
    if( name.indexOf( '\\' ) != -1 )
    {
      StringBuffer newName = new StringBuffer();
      for( int i=0; i<name.length(); i++ )
      {
        char ch = name.charAt( i );
        if( ch == 0 )
          break;
        newName.append( ch );
        if( ch == '\\' )
          newName.append( ch );
      }
      name = newName.toString();
    }

    // Build the qualified name of the new procedure
    String qname = "\"" + owner.trim() + "\".\"" + name.trim() + "\"";

    try
    {
      // setName rejects an existing name with the message MSG_DUPLICATE_NAME, which gets a
      // dedicated error. Any other failure is shown as is. Both cases keep the wizard on this
      // page.
      VSOBase vso = parentDialog.getVSO();
      ( (ProcedureVSO) vso ).setName( qname );
      return( true );
    }
    catch( Exception e )
    {
      if( "MSG_DUPLICATE_NAME".equals( e.getMessage() ) )
      {
        String objType = MessageText.getString( "MSG_PROC_TYPE" );
        String format  = MessageText.getString( "ERR_CREATE_DUPLICATE" );
        String msg = ( new MessageText( format, objType, qname ) ).toString();
        Frame frame = this.getFrame();
        LogFile.println( msg, 2 );
        if( frame != null )
          MessageBox.showError( frame, msg );
        return( false );
      }
      else
      {
        String msg = MessageText.toString( e );
        Frame frame = this.getFrame();
        LogFile.println( msg, 2 );
        if( frame != null )
          MessageBox.showError( frame, msg );
        return( false );
      }
    }
  }
  
  /**
  * Returns whether or not this page was shown.
  */
  public boolean getWasShown()
  {
    return( _wasShown );
  }

  /**
  * Returns the name of the local procedure.
  */
  public String getProcName()
  {
    return( _procName );
  }

  /**
  * Returns the name of the owner of the remote procedure.
  */
  public String getOwner()
  {
    return( _owner );
  }

  /**
  * Returns the name of the remote procedure.
  */
  public String getRemoteName()
  {
    return( _remoteName );
  }

} // RemoteProcWizardBOPage2
