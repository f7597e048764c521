package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.SystemColor;

import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.IndexVSO;

class IndexWizBOPage1 extends ASBOPageBase implements DocumentListener
{
    private JTextField	_nameField;

    /**
     * This constructor builds the first page of the Create Index wizard.
     * It looks up the index name field and the description labels, and
     * hides the second label for IQ connections.
     *
     * @param	parentDialog	the parent dialog of this page
     * @param	helpImage		image shown on the page
     * @exception	Exception	propagated exception from fields assignments
     */
    public IndexWizBOPage1(BOTabDialogBase parentDialog, Image helpImage)
        throws Exception
    {
        // create the page
        super(parentDialog, "wiz.IndexWizGOPage1", helpImage, MessageText.getString("MSG_INDEX_WIZ_PAGE1"));

        // get the needed fields
        _nameField = (JTextField)super.getField(super._jlayout, "textField1");
        // register as the document listener for the name text field, which
        // is checked for a non-blank value to update the button layout
        _nameField.getDocument().addDocumentListener(this);

		JTextArea label2 = (JTextArea)super.getField(super._jlayout, "multiLineLabel2");
	   	// For IQ connections the second description label is hidden but is still given the
	   	// disabled text colour below, so label2 must be looked up even when it is not shown.
	   	if (((IndexWizard)parentDialog).isConnectionIQ() == true){
			label2.setVisible(false);
		}
				
        // initial button layout bits
        super._btnLayoutBitMask |= 0x10;
        // Bit 0x1000 is left clear at start, so the name must be typed before it is set in
        // changedUpdate.
        super._btnLayoutBitMask |= 1;

        ((JTextArea)super.getField(super._jlayout, "multiLineLabel1")).setDisabledTextColor(SystemColor.windowText);
        label2.setDisabledTextColor(SystemColor.windowText);

    }


    /**
     * Sets the index name entered on this page into the IndexVSO of the
     * parent dialog.
     *
     * @return         true if successful, false otherwise
     */
    public boolean onWizardFinish()
    {
        try
        {
            ((IndexVSO)super.parentDialog.getVSO()).setName(this.getIndexName());
            return true;
        }
        catch (Exception e)
        {
            String mesg;
            // is it a duplicate name exception?
            if ("MSG_DUPLICATE_NAME".equals(e.getMessage()) == true)
            {
                mesg = (new MessageText(MessageText.getString("ERR_CREATE_DUPLICATE"), MessageText.getString("MSG_INDEX_TYPE"), this.getIndexName())).toString(); 
                Frame owner = this.getFrame();
                LogFile.println(mesg, 2);
                // Without an owner frame the error is only written to the log and no dialog is
                // shown.
                if (owner != null) MessageBox.showError(owner, mesg);
            }
            else
            {
                mesg = MessageText.toString(e);
                Frame owner = this.getFrame();
                LogFile.println(mesg, 2);
                if (owner != null) MessageBox.showError(owner, mesg);
            }
            return false; // let the user continue the wizard
        }
    }


    /**
     * Implemented from DocumentListener
     * This method is called through the listener to handle when the state of
     * the name field on this page changes. The button layout depends on
     * whether the name is blank.
     * No server data is accessed here.
     *
     * @param  e       DocumentEvent to be handled
     */
    public void changedUpdate(DocumentEvent e)
    {
        // Only events from the name field's own document change the layout; events from any other
        // document are ignored.
        if (e.getDocument() == _nameField.getDocument())
        {
            // set the button bit only if the user has entered anything
            if (_nameField.getText().length() == 0)
            {
                // Bit 0x1000 tracks a non-empty name: it is cleared when the field is empty and
                // set otherwise. Whitespace-only text counts as entered because only the length is
                // tested.
                super._btnLayoutBitMask &= ~0x1000;
            }
            else
            {
                super._btnLayoutBitMask |= 0x1000;
            }
            // always pass the layout on to the dialog
            super.parentDialog.setWizardButtonLayout(this, super._btnLayoutBitMask);
        }
    }


    /**
     *Implemented from the DocumentListener. This method only passes control to
     *this object's changedUpdate() method.
     */
    public void insertUpdate(DocumentEvent e)
    {
        // Typing and deleting both go through the same check, so the layout stays in step with
        // every edit.
        this.changedUpdate(e);
    }


    /**
     *Implemented from the DocumentListener. This method only passes control to
     *this object's changedUpdate() method.
     */
    public void removeUpdate(DocumentEvent e)
    {
        this.changedUpdate(e);
    }


    /**
     * Returns the index name entered in the name field.
     */
    public String getIndexName()
    {
        return _nameField.getText();
    }
}
