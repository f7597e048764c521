package sybase.scp.sa.bo;

import java.awt.Image;
import java.awt.SystemColor;

import javax.swing.JCheckBox;
import javax.swing.JTextArea;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scp.sa.MessageText;

/**
 * The comment page of the Remote Procedure Creation Wizard.
 */
class RemoteProcWizardBOPage4 extends ASBOPageBase
{
  // Instance Variables
  private JTextArea _commentField;
  private JCheckBox _scriptBox;

  private String    _comment;

  public
  RemoteProcWizardBOPage4( BOTabDialogBase parentDialog, Image classIcon )
  throws Exception
  {
    super( parentDialog, "wiz.RemoteProcWizPage4", classIcon, MessageText.getString( "MSG_REMOTE_PROC_WIZ_PAGE4" ) );

    ( (JTextArea) getField( _jlayout, "jtexta_1" ) ).
     setDisabledTextColor( SystemColor.windowText );

    ( (JTextArea) getField( _jlayout, "jtexta_2" ) ).
     setDisabledTextColor( SystemColor.windowText );

    _commentField = (JTextArea) getField( _jlayout, "jtexta_3" );
    _scriptBox = (JCheckBox) getField( _jlayout, "jcheckb_1" );
  }

  /**
   * Initialize the dialog.
   */
  public void
  onInitDialog()
  {
    // Need to select this by default and disable it
    _scriptBox.setSelected( true );
    // The user cannot opt out, because onWizardFinish always opens the SQL editor with the
    // generated text.
    _scriptBox.setEnabled( false );

  }

  /**
   * Actions which occur when page is made active.
   */
  public boolean
  onSetActive()
  {
    _commentField.requestFocus();

    return (true);
  }

  /**
   * Actions which occur when next button is pressed.
   * @return  True to change page, False to abort
   */
  public boolean
  onWizardNext()
  {
    // Captured here and on Finish, so getComment returns null until one of them is pressed.
    _comment = _commentField.getText();
    return( true );
  }

  /**
   * Actions which occur when finish button is pressed.
   * @return  True to finish
   */
  public boolean
  onWizardFinish()
  {
    return( onWizardNext() );
  }

  /**
   * Returns comment for the procedure
   */
  public String getComment()
  {
    return( _comment );
  }
} // RemoteProcWizardBOPage4
