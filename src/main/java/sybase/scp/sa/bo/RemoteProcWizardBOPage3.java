package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.SystemColor;

import javax.swing.JTextArea;
import javax.swing.JTextField;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ProcedureVSO;

/**
 * The local procedure name page of the Remote Procedure Creation Wizard.
 */
class RemoteProcWizardBOPage3 extends ASBOPageBase
{
  // Instance Variables
  private JTextField _nameField;

  /**
   * Empty by default, so makeRemoteProcText can substitute a placeholder name.
   */
  private String     _procName = new String();

  public
  RemoteProcWizardBOPage3( BOTabDialogBase parentDialog, Image classIcon )
  throws Exception
  {
    super( parentDialog, "wiz.RemoteProcWizPage3", classIcon, MessageText.getString( "MSG_REMOTE_PROC_WIZ_PAGE3" ) );

    ( (JTextArea) getField( _jlayout, "jtexta_1" ) ).
     setDisabledTextColor( SystemColor.windowText );

    ( (JTextArea) getField( _jlayout, "jtexta_2" ) ).
     setDisabledTextColor( SystemColor.windowText );

    _nameField = (JTextField) getField( _jlayout, "jtextf_1" );
  }

  /**
   * Initialize the dialog.
   */
  public void
  onInitDialog()
  {
  }

  /**
   * Actions which occur when page is made active.
   */
  public boolean
  onSetActive()
  {

    // Check if the procedure selection page has been shown. If so,
    // this page should be skipped.
    RemoteProcWizardBOPage2 prevPage = (RemoteProcWizardBOPage2)parentDialog.getPage( 2 );

    // When page 2 collected the name, this page is skipped. Its name is copied here so getProcName
    // serves both paths.
    if ( prevPage.getWasShown() == true )
    {
      _procName = prevPage.getProcName();
      
      return (false);        
    }
    else
    {
      // Focus goes to the name field because it is the only input on this page.
      _nameField.requestFocus();
      return (true);
    }
  }

  /**
   * Actions which occur when next button is pressed.
   * @return  True to change page, False to abort
   */
  public boolean
  onWizardNext()
  {
  
    RemoteProcWizardBOPage2 prevPage = (RemoteProcWizardBOPage2)parentDialog.getPage( 2 );
    
    // Validation runs only when this page collected the name. Otherwise page 2 has already
    // validated it.
    if ( prevPage.getWasShown() == false )
    {
      _procName = _nameField.getText();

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

    // Same escaping as page 2: each backslash is doubled, and processing stops at a NUL character.
    // The owner comes from page 1.
    String owner = prevPage.getOwner();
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
  * Returns the name of the local procedure.
  */
  public String getProcName()
  {
    return( _procName );
  }
} // RemoteProcWizardBOPage3
