/*
 * Wizard page that chooses whether publication definitions are extracted and which isolation level
 * is used. The isolation spinner is created in code rather than taken from the layout. onSetActive
 * hides the page in wizard mode 0 and otherwise refreshes the forward-button bit before the page
 * is shown.
 */
package sybase.scp.sa.bo;

import java.awt.Image;
import java.awt.SystemColor;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.util.JSpinBox;

class UnloadExtractWizExtractPage3 extends ASBOPageBase
{
	private JCheckBox _extractPubDef;
	/**
	 * Built in the constructor and added to _isolationPanel, so getIsolationLevel reads the
	 * spinner's own value rather than a layout field.
	 */
	private JSpinBox  _isolationLevel;
	private JPanel    _isolationPanel;

	//---------------------------------------------------------

	public UnloadExtractWizExtractPage3 (
		BOTabDialogBase parent,
		Image hintImage) throws Exception
	{
		// Initialize variables
		super(parent,
			  "wiz.UnloadExtractWizGOPageX3",
			  hintImage,
			  MessageText.getString ("MSG_UNL_EXT_WIZ_PAGEX3"));

		// Assign Data Members
        _extractPubDef = (JCheckBox)getField (_jlayout, "extractPubDef");
        _isolationPanel = (JPanel)getField (_jlayout, "isolationPanel");

		// Isolation level
		_isolationLevel = new JSpinBox (0, 3, 0);
		// Copies the container panel's colors so the spinner added by code matches the layout
		// around it.
		_isolationLevel.setForeground (_isolationPanel.getForeground());
		_isolationLevel.setBackground (_isolationPanel.getBackground());
		_isolationPanel.add (_isolationLevel);

		// Selected pushbutton layout
		_btnLayoutBitMask |= 0x10000;
		_btnLayoutBitMask |= 0x1000;
		_btnLayoutBitMask |= 0x10;
		_btnLayoutBitMask |= 1;

        // Make disabled JTextAreas use the window text color
        JTextArea mlabel_3;
        mlabel_3 = (JTextArea)getField (_jlayout,
                                                "mlabel_3");
        mlabel_3.setDisabledTextColor(SystemColor.windowText);
    }

	//---------------------------------------------------------
	// BOPageBase implementation
	//---------------------------------------------------------

	public boolean onSetActive ()
	{
		// Page not shown in wizard mode 0
		if (((UnloadExtractDBWizard)parentDialog).getWizardMode () == 0)
			return (false);

		// Next button enabled only with an isolation level
		String msg = String.valueOf(_isolationLevel.getValue());
		// msg comes from String.valueOf of an int, so a value such as 2 gives "2" and the test
		// sets 0x1000 each time the page activates outside mode 0.
		if (msg != null && !msg.equals (""))
			_btnLayoutBitMask |= 0x1000;
		else
			_btnLayoutBitMask &= ~0x1000;
		parentDialog.setWizardButtonLayout (this, _btnLayoutBitMask);

		return (true);
	}

	//---------------------------------------------------------
	// Methods for obtaining data members

	public boolean isPubNamesQualified ()
	{
		// The constructor gives this box no default, so its first state is whatever the layout
		// defines.
		return (_extractPubDef.isSelected ());
	}

	//---------------------------------------------------------

	public int getIsolationLevel ()
	{
		return (_isolationLevel.getValue ());
	}
}
