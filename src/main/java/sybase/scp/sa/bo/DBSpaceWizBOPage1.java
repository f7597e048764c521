/*
 * Collects the dbspace name as the first wizard step and writes it into the DBSpaceVSO that the
 * parent dialog shares. A document listener on the name field sets or clears one bit of the button
 * layout mask as the text becomes non-empty or empty, and pushes the mask to the parent dialog
 * after each edit. When the user presses Next and the VSO rejects the name, the error is logged
 * and shown, and the wizard stays on this page.
 */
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
import sybase.scp.sa.so.DBSpaceVSO;

/**
 * This class defines the DBSpace wizard name page
 */
class DBSpaceWizBOPage1 extends ASBOPageBase implements DocumentListener {

    private    JTextField          _nameField;


    /**
    * Constructor
    */
    public DBSpaceWizBOPage1(BOTabDialogBase parentDialog,
                             Image imageClass)
        throws Exception    {
        super(parentDialog,
                "wiz.DBSpaceWizGOPage1",
                imageClass,
                MessageText.getString("MSG_DBS_WIZ_PAGE1"));

        // If the component found under this layout name is not a JTextField, the cast throws and
        // the constructor fails.
        _nameField = (JTextField)getField(_jlayout, "textField1");
        _nameField.getDocument().addDocumentListener(this);
        _btnLayoutBitMask |= 0x10;
        _btnLayoutBitMask |= 1;
    }

    /**
    * Initial the dialog
    */
    public void onInitDialog() {
        // A failure here only skips the colour change, and focus still moves to the name field.
        try {
            JTextArea  darea = (JTextArea)getField(_jlayout, "jtexta_1");
            // Set the disabled text color to be the same as the Label text
            darea.setDisabledTextColor(SystemColor.windowText);

        } catch (Exception loginexp) {}
        _nameField.requestFocus();
        return;
    }
    
    /**
     * Moving to the second page
     */
    public boolean onWizardNext() {
        String name = getDBSpaceName();

		try {
			((DBSpaceVSO)parentDialog.getVSO()).setName(name);
		} catch (Exception e) {
			// A VSO error whose message is exactly MSG_NAME_IN_USE gets a duplicate-name text
			// built from the dbspace type and the entered name; any other error shows its own
			// text.
			if ("MSG_NAME_IN_USE".equals(e.getMessage())) {
				String instText =
					new MessageText(MessageText.getString("ERR_CREATE_DUPLICATE"),
										MessageText.getString("MSG_DBSPACE_TYPE"),
								name).toString();

				Frame parentFrame = getFrame();
				LogFile.println (instText, 2);
				if (parentFrame != null)
					MessageBox.showError(parentFrame, instText);
				return false;
			} else {	
				Frame parentFrame = getFrame();
				String message = MessageText.toString(e);
				LogFile.println (message, 2);
				if (parentFrame != null)
					MessageBox.showError(parentFrame, message);
				return false;
			}
		}

        return true;
    }

    public void insertUpdate(DocumentEvent dce) {
        // Only emptiness matters: typing "a" sets bit 0x1000, and deleting back to "" clears it.
        if (_nameField.getText().length() == 0)
            _btnLayoutBitMask &= ~0x1000;
        else
            _btnLayoutBitMask |= 0x1000;

        // Change the Layout of the Dialog under my Parent
        parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);
    }
    public void removeUpdate(DocumentEvent dce) {
        // Removals run the same check, so the mask follows the text in both directions.
        insertUpdate(dce);
    }
    public void changedUpdate(DocumentEvent dce) {}

     public String getDBSpaceName() {
        return _nameField.getText();
     }

}
