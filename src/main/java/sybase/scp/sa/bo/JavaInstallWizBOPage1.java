/*
 * Single page of the Java install wizard. bjConnect chooses which explanatory text stays visible
 * and which SQL script name is shown, and a hidden wait label appears when the wizard finishes.
 */
package sybase.scp.sa.bo;

import java.awt.Image;
import java.awt.SystemColor;

import javax.swing.JLabel;
import javax.swing.JTextArea;

import sybase.scf.bo.BOTabDialogBase;

class JavaInstallWizBOPage1
	extends ASBOPageBase
{
	private JLabel _nameField;
	private JLabel _pleaseWait;

	public JavaInstallWizBOPage1(BOTabDialogBase dialog, Image bitmap, boolean bjConnect) throws Exception
	{
		super(dialog, "wiz.JavaInstallWizGOPage1", bitmap, "");
		// Exactly one of the two text areas stays visible: classLabel when bjConnect is false,
		// jconnectLabel when it is true.
		if(bjConnect)
			((JTextArea)getField(_jlayout, "classLabel")).setVisible(false);
		else
			((JTextArea) getField(_jlayout, "jconnectLabel")).setVisible(false);

		_nameField = (JLabel)getField(_jlayout, "scriptLabel");
		_pleaseWait = (JLabel)getField(_jlayout, "waitLabel");
		// Stays hidden until onWizardFinish shows it.
		_pleaseWait.setVisible(false);
		if(bjConnect)
			_nameField.setText("jcatalog.sql");
		else
			_nameField.setText("instjava.sql");

		// button layout flags for this page
		_btnLayoutBitMask |= 0x10;
		_btnLayoutBitMask |= 0x100;

		((JTextArea)getField(_jlayout, "classLabel")).setDisabledTextColor(SystemColor.windowText);
		((JTextArea)getField(_jlayout, "jconnectLabel")).setDisabledTextColor(SystemColor.windowText);
	}

	//
	// Shows the "please wait" label when the wizard is finished.
	//
	public boolean onWizardFinish()
	{
		_pleaseWait.setVisible(true);
		return true;
	}
}
