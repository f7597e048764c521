/*
 * Second wizard page that lets the user pick one of three login modes, either applying the choice
 * at once with a button or being asked about it when the wizard finishes, and that supplies the
 * comment stored on each new login. The constructor reads the current mode from the parent
 * container's view object and caches it in _loginMode. The combo listener enables the button only
 * while the selection differs from that cache. Both apply paths write the new mode to the view
 * object and then refresh the cache.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTextArea;

import sybase.scf.bo.BOPageBase;
import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.IntegratedLoginsCtrVSO;

class IntLoginWizBOPage2 extends ASBOPageBase
                    	  implements ActionListener, ItemListener  
{
	private JComboBox	_loginModes;
	private JButton		_setBtn;

	/**
	 * Last mode known to be stored on the view object; every enable decision and the finish
	 * question compare the selection against it.
	 */
	private String		_loginMode;

	private JTextArea	_textArea;

	public
	IntLoginWizBOPage2 (BOTabDialogBase parentDialog, Image image) throws Exception
	{// Wizard Page 2
		super (parentDialog, "wiz.IntLoginWizGOPage2", image, MessageText.getString("MSG_LOGIN_WIZ_PAGE2"));

		// Access the controls.
		_textArea = (JTextArea) getField(_jlayout, "comment");

		_setBtn = (JButton) getField(_jlayout, "setButton");
		_setBtn.addActionListener (this);

		_loginModes = (JComboBox) getField(_jlayout, "loginModeChoice");
		// These strings must equal what getLoginMode returns, or setSelectedItem below leaves the
		// selection unchanged.
		_loginModes.addItem (new String ("Standard"));
		_loginModes.addItem (new String ("Mixed"));
		_loginModes.addItem (new String ("Integrated"));
		_loginModes.addItemListener(this);

		// The casts require the parent dialog to be an IntLoginWizard whose container holds an
		// IntegratedLoginsCtrVSO, otherwise the constructor throws.
		_loginMode = ((IntegratedLoginsCtrVSO)
					 ((sctBaseItem)
					 ((IntLoginWizard)this.parentDialog)
					 .getParentCtr())
					 .getVSO())
					 .getLoginMode ()
					 ;

		_loginModes.setSelectedItem(_loginMode);

		_setBtn.setEnabled(false);
		JTextArea ta = (JTextArea) getField(_jlayout, "mlabel_1");
		ta.setDisabledTextColor (SystemColor.windowText);
	}

	// This method is called when [Finish] button is clicked.
	public boolean
	onWizardFinish()
	{
		String loginMode = (String) _loginModes.getSelectedItem();
		// An unchanged mode skips the question and finishing proceeds.
		if   (_loginMode.equals(loginMode) == false)
		{
			String message = (new MessageText(MessageText.getString("MSG_SET_LOGIN_MODE_QUESTION"),
											  _loginMode, loginMode))
							 .toString()
							 ;
			Frame   frame  = getFrame();
			int 	answer = MessageBox.showQuestionYesNOCancel(frame, message);
			// Answer 8 returns false so the wizard stays open; answer 2 applies the mode; any
			// other answer finishes without applying it.
			if      (answer == 8)
			{
				return false;
			}
			if      (answer == 2)
			{
				try
				{
					((IntegratedLoginsCtrVSO)
					 ((sctBaseItem)
					 ((IntLoginWizard)parentDialog)
					 .getParentCtr())
					 .getVSO())
					 .setLoginMode (loginMode)
					 ;

					_loginMode = loginMode;
					_setBtn.setEnabled(false);
				}
				catch (Exception e)
				{
					// A failed write is logged and shown, yet true is still returned and
					// _loginMode keeps the old value.
					frame   = getFrame();
					message = MessageText.toString(e);
					LogFile.println(message, 2);
					if   (frame != null)
					{	  MessageBox.showError(frame, message);
					}
				}
			}
		}
		return true;
	}

	public String
	getComment()
	{
		return _textArea.getText().trim();
	}

// ActionListener's method.
public void
actionPerformed (ActionEvent evt)
{
	if  (evt.getSource () == _setBtn)
	{
		String loginMode = (String) _loginModes.getSelectedItem();
		try
		{
			((IntegratedLoginsCtrVSO)
			 ((sctBaseItem)
			 ((IntLoginWizard)parentDialog)
			 .getParentCtr())
			 .getVSO())
			 .setLoginMode (loginMode)
			 ;

			_loginMode = loginMode;
			_setBtn.setEnabled(false);
		}
		catch (Exception e)
		{
			Frame   frame   = getFrame();
			String  message = MessageText.toString(e);
			LogFile.println(message, 2);
			if  (frame != null)
			{	 MessageBox.showError(frame, message);
			}
		}
	}
}

// ItemListener's method.
public void
itemStateChanged (ItemEvent evt)
{
	// With stored Mixed and selected Integrated the button is enabled; selecting Mixed again
	// disables it.
	boolean enabled = (_loginMode.equals((String)_loginModes.getSelectedItem()) == false);
	_setBtn.setEnabled(enabled);
}

}
/*	file IntLoginWizBOPage2.java	*/
/*	end of file 					*/
