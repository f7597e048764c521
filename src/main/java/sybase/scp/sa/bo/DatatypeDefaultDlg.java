package sybase.scp.sa.bo;

import java.awt.Frame;

import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;

/**
 * A dialog with a single DefaultPanel page. After it closes, callers check clickedOK and then read
 * getFormattedDefault.
 */
public class DatatypeDefaultDlg extends ASBOTabDialogBase
{
  ///////////////////////////////////////////////////////////////////
  // Public constants
  //
  public static final int DLG_CANCEL = 0;
  public static final int DLG_OK     = 1;

  
  ///////////////////////////////////////////////////////////////////
  // Constructor for the DatatypeDefaultDlg class.
  //
  public DatatypeDefaultDlg(final Frame parent) {
    super(parent,true,2);
  }
  
 
  ///////////////////////////////////////////////////////////////////
  // Initialize the dialog.
  //
  public void init(String baseType, String enteredValue) 
  {
    // Any exception while building or adding the panel is logged and shown, and the dialog is then
    // not rendered.
    try {
      // Don't allow apply to be enabled under any circumstance
      setActionButtons(false);
      
      // Create the default panel
      _dlgPage = new DefaultPanel(this,baseType,enteredValue);
  
      // Initialize the tab dialog prior to adding pages
      initialize(_dlgPage.name);
  
      // Add pages to the tab dialog
      addBOPage(_dlgPage);
  
      // We need to invoke this in order to get the dialog rendered.
      render(); 
  
    } catch (Exception e) {
      Frame frame = getFrame();
      String msg = MessageText.toString(e);
      LogFile.println(msg,2);
      if (frame != null) MessageBox.showError(frame,msg);
    }
  }
  

  // Receive notification that the OK button has been selected.
  //
  public boolean onOk()
  {
    // The close state and the value are recorded only after the base class accepts OK; otherwise
    // nothing here changes.
    if (super.onOk())
    {
      // Set the close state
      _closeState = DLG_OK;

      // Get the formatted default value
      _formatted = _dlgPage.getFormattedDefault();
      
      // Explicitly call closeDialog.
      //
      super.closeDialog(); 
      return true;
    }
    else
        return false;
  }
  
  public boolean clickedOK()
  {
      // _closeState starts at 0, which equals DLG_CANCEL, so a dialog closed without an accepted
      // OK reports false.
      if (_closeState != DLG_OK)
          return false;
      else
          return true;
  }
  
  // Receive notification that the Cancel button has been selected.
  //
  public boolean onCancel()
  {
    if (super.onCancel())
    {
      // Set the close state
      _closeState = DLG_CANCEL;

      // Explicitly call closeDialog
      super.closeDialog(); 
      return true;
    }
    else
        return false;
  }


  // Return the string equivalent representation of the current default
  //
  public String getFormattedDefault()
  {
    // This is null until an OK has been accepted.
    return _formatted;
  }

  
  // Member variables
  private int _closeState;
  private DefaultPanel _dlgPage;
  private String _formatted;
}
