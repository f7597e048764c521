/*
 * Wizard page with two checkboxes that choose whether Java classes and jConnect are installed in
 * the new database. Both flags start true in the constructor and are kept in step by the item
 * listener. onSetActive pushes them back into the checkboxes each time the page is shown, and
 * onWizardFinish copies them into the dialog's DatabaseVSO, reporting any failure through the log
 * and a message box.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.SystemColor;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JTextArea;

import sybase.scf.bo.BOPageBase;
import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.DatabaseVSO;

class DatabaseWizBOPage7 extends ASBOPageBase
    implements ItemListener
{
	private boolean       _wantJava;
	private boolean       _wantJConnect;
	
	private JCheckBox     _boxJava;
	private JCheckBox     _boxJConnect;

    private JTextArea     _label1Java;
	
	public DatabaseWizBOPage7(BOTabDialogBase dlg, Image bkgrnd)
		throws Exception
	{
		super(dlg, "wiz.DatabaseWizGOPage7", bkgrnd,
    		  MessageText.getString("MSG_DB_WIZ_PAGE7"));

		// Get references to control that needs special treatment.
		
		_boxJava = (JCheckBox)getField(_jlayout, "boxJava");
		
		// Register listeners.

		_boxJava.addItemListener(this);
		
		// Get references to control that needs special treatment.
		
		_boxJConnect = (JCheckBox)getField(_jlayout, "boxJConnect");
		
		_boxJConnect.addItemListener(this);

		_label1Java = (JTextArea)getField(_jlayout, "multiLineLabel1");
		_label1Java.setDisabledTextColor(SystemColor.windowText);
		
		// Set once here, not on each visit, so the flags keep the user's choice when the page is
		// left and shown again.
		_wantJava = true;
		_wantJConnect = true;
		
    	_btnLayoutBitMask |= 0x10000;
    	_btnLayoutBitMask |= 0x1000;
		_btnLayoutBitMask |= 0x100;
		_btnLayoutBitMask |= 0x10;
		_btnLayoutBitMask |= 1;

		((JTextArea)getField(_jlayout,
		    "mlabel_1")).setDisabledTextColor(SystemColor.windowText);
		((JTextArea)getField(_jlayout,
		    "jtexta_1")).setDisabledTextColor(SystemColor.windowText);
	}

	/////////////////////////////////////////////////
	///   Methods called by the parent
	/////////////////////////////////////////////////

	public boolean onSetActive()
	{
		// setSelected fires itemStateChanged only when the state actually changes, and then the
		// listener writes back the same value.
		_boxJava.setSelected(_wantJava);
		_boxJConnect.setSelected(_wantJConnect);
				
		return true;
	}

	public boolean onWizardFinish()
	{
		try
		{
			// Update Value Object.

			DatabaseVSO vso = (DatabaseVSO)parentDialog.getVSO();
			// If this setter throws, the jConnect setter is skipped and false is returned after
			// logging.
			vso.setJavaInstalled(_wantJava);
			vso.setJConnectInstalled(_wantJConnect);
		}
		catch (Exception e)
		{
			Frame f = getFrame();
			String msg = MessageText.toString(e);
			LogFile.println(msg, 2);
			if (f != null) MessageBox.showError(f, msg);
			return false;
		}
		return true;
	}
	/////////////////////////////////////////////////
	///   ItemListener interface methods and inner classes
	/////////////////////////////////////////////////

	public void itemStateChanged(ItemEvent ev)
	{
		if (ev.getSource() == _boxJava)
		{
			// Uses the event's new state, so the flag matches the box that fired; events from any
			// other source change nothing.
			_wantJava = (ev.getStateChange() == ItemEvent.SELECTED) ? true : false;
		}
		else if (ev.getSource() == _boxJConnect)
		{
			_wantJConnect = (ev.getStateChange() == ItemEvent.SELECTED) ? true : false;
		}
	}

	/////////////////////////////////////////////////
	///   Public methods
	/////////////////////////////////////////////////

	/**
     *  wantJava()
     *
	 * Purpose: Should the Java classes be installed.
   
	 */

	boolean wantJava()
	{
		return _wantJava;
	}
	
	/**
     *  wantJConnect()
     *
	 * Purpose: Should jConnect be installed.
   
	 */

	boolean wantJConnect()
	{
		return _wantJConnect;
	}
}
