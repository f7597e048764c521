package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.SystemColor;

import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

import sybase.scf.bo.BOPageBase;
import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCInternalException;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.MessageTypeVSO;

/**
 * This class displays the General tab for setting message type
 * properties, both for an existing message type and for creating
 * a new one.
 *
 */
class MessageTypePropBOPage1 extends ASBOPageBase implements DocumentListener
{
    /**
     * This is the parent dialog's VSO. It must be a MessageTypeVSO or the constructor throws
     * SCInternalException.
     */
    private                  MessageTypeVSO _thisTypeVSO = null;                      // The VSO which forms our selection target.
    private JTextField       _typeNameTxf;                // the type name field
    private JTextField       _pubAddressTxf;                // the publication address field
    private JTextArea       _commentTxa;                // the comment field
    /**
     * These flags are only ever set to true, by the document listener. No path resets them.
     */
    private boolean          _typeNameModified;
    private boolean          _pubAddressModified;
    private boolean          _commentModified;

    private boolean          _newType;

    /**
     * This constructor.
     *
     * @param parentDialog the parent dialog of this page.
     * @param isNewMsgType the flag of new message type. if so, new dlg.
     */
    public MessageTypePropBOPage1(BOTabDialogBase parentDialog, boolean isNewMsgType) throws Exception
    {
        super(parentDialog, "prop.MessageTypePropGOPage1", "IMG_MESSAGE_TYPE_LARGE", MessageText.getString("MSG_GENERAL"));
      // _newType decides whether the name is editable and whether fields start empty or from the
      // VSO.
      _newType = isNewMsgType;

      // Get the VSO from the parent dialog
      VSOBase tVSO = ((BOPageBase) this).parentDialog.getVSO();
      if(!(tVSO instanceof MessageTypeVSO))
        throw new SCInternalException();
      _thisTypeVSO = (MessageTypeVSO)tVSO;

      // Get the member variables
      _typeNameTxf = (JTextField)getField(_jlayout,"textf_TypeName");
      _pubAddressTxf = (JTextField)getField(_jlayout,"textf_PubAddress");
      _commentTxa = (JTextArea)getField(_jlayout,"texta_Comment");

      ((JTextArea)getField(_jlayout, "jtexta_1")).setDisabledTextColor(SystemColor.windowText);

      // Set up the general page appropriately depending on how we are called
      if(_newType)                            // We are being called for 'new'
      {
        _typeNameTxf.setEditable(true);                   // Type name must be set, so it is editable
        _typeNameTxf.setText("");                         // It has no content yet
        _pubAddressTxf.setText("");                       // as above
        _commentTxa.setText("");                          // So clear it.
        _typeNameTxf.requestFocus();                      // Request focus to help the user
      }
      else
      {                                                   // because we're not setting a new type
        // An existing type's name is shown read-only, so only address and comment can change.
        _typeNameTxf.setEditable(false);                  // the type name is not editable
        _typeNameTxf.setText(((VSOBase)_thisTypeVSO).getName());      // It's content is the msg type name, set it in
        _pubAddressTxf.setText(_thisTypeVSO.getPubAddress());        // Set the pub address into the field
        _commentTxa.setText(_thisTypeVSO.getComment());              // Set the comment into the field
        _pubAddressTxf.requestFocus();                    // Request focus to help the user
      }

      // Watch the fields for modifications
        _typeNameTxf.getDocument().addDocumentListener(this);
        // The document listeners are registered after the fields are filled. Otherwise the setText
        // calls above would mark fields modified and enable Apply on open.
        _pubAddressTxf.getDocument().addDocumentListener(this);
        _commentTxa.getDocument().addDocumentListener(this);
    }

    /**
     *
     * This method is inherited by the DocumentListener interface.
     * It is called when one of the watched documents is modified.
     *
     * @param e the DocumentEvent object.
     */
    public void changedUpdate(DocumentEvent e)
    {
        // insertUpdate and removeUpdate both delegate here. Any edit, even one that restores the
        // original text, marks the field modified.
        Document    doc = e.getDocument();
        if(doc == _typeNameTxf.getDocument())
        {
            _typeNameModified = true;
            enableApplyButton(true);
        }
        else
        if(doc == _pubAddressTxf.getDocument())
        {
            _pubAddressModified = true;
            enableApplyButton(true);
        }
        else
        if(doc == _commentTxa.getDocument())
        {
            _commentModified = true;
            enableApplyButton(true);
        }
    }
    /**
     * This method is inherited by the DocumentListener interface.
     * It is called when text is inserted into one of the watched
     * documents.
     *
     * @param e the DocumentEvent object.
     */
    public void insertUpdate(DocumentEvent e)
    {
        changedUpdate(e);
    }
    /**
     * This method is inherited by the DocumentListener interface.
     * It is called when text is removed from one the watched
     * documents.
     *
     * @param e the DocumentEvent object.
     */
    public void removeUpdate(DocumentEvent e)
    {
        changedUpdate(e);
    }

    /**
     * This method is called when the OK button is pressed.  It stores
     * the results of the page onto the VSO.  It returns TRUE if the
     * dialog can be dismissed.  Note: This method is being called for
     * all pages.
     *
     * @return TRUE if dialog can be dismissed; FALSE otherwise.
     */
    public boolean onOk()
    {
      // The modified state is recorded before validation, so it is set even when an empty name
      // blocks the OK.
      setModified(_typeNameModified || _pubAddressModified || _commentModified);

      // Collect the current values of the gui fields.
      String newName = _typeNameTxf.getText();
      String newAddress = _pubAddressTxf.getText();
      String newComment = _commentTxa.getText();

      // If our name field is empty and this is the new message type dialog
      // pop up an error and set the focus to the name field and return false
      // (don't save, complete or exit).
      if(_newType && newName.equals(""))
      {
        String emptyNameMsg = MessageText.getString("ERR_EMPTY_TYPE_NAME");
        MessageBox.showError(getFrame(), emptyNameMsg);
        _typeNameTxf.requestFocus();
        return(false);
      }

      // If any field has been modified, set our message type using
      // the content of the dialog
      if(isModified())
      {

          // setName is called even when only the address or comment changed. If it fails, the
          // error is shown and OK returns false (nothing is saved).
          try
            {
              ((VSOBase)_thisTypeVSO).setName(newName);
            }
            catch(Exception e)
            {
                String errorMsgString;
                // Only the exact message "MSG_NAME_IN_USE" gets the duplicate-name text. Every
                // other exception uses the generic formatter.
                if ("MSG_NAME_IN_USE".equals(e.getMessage())) {
                    // the name is already in use
                    errorMsgString = new MessageText(MessageText.getString("ERR_CREATE_DUPLICATE"),
                                              MessageText.getString("MSG_MESSAGE_TYPE_TYPE"),
                                              newName).toString();
                } else {
                    errorMsgString = MessageText.toString(e);
                }
                Frame mainFrame = getFrame();
                LogFile.println(errorMsgString, 2);
                if(mainFrame != null)
                    MessageBox.showError(mainFrame, errorMsgString);
                return(false);
            }

          _thisTypeVSO.setPubAddress(newAddress);
          _thisTypeVSO.setComment(newComment);
      }
      // Return with an affirmative action.

      return true;
    }
}
