package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.SystemColor;

import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import sybase.scf.bo.BOPageBase;
import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;

/**
 * Second page, which takes the host and the optional port used to reach the agent.
 */
class StartServerWizBOPage2 extends ASBOPageBase implements DocumentListener
{
	private JTextField _hostField;
	private JTextField _portField;
	
	public StartServerWizBOPage2(BOTabDialogBase dlg, Image img)
		throws Exception
	{
		super(dlg, "wiz.StartServerWizGOPage2", img, MessageText.getString("MSG_START_SRV_WIZ_PAGE2"));
		_hostField = (JTextField)getField(_jlayout, "hostField");
		// Only the host document is watched, so editing the port never changes the buttons.
		_hostField.getDocument().addDocumentListener(this);
		_portField = (JTextField)getField(_jlayout, "portField");
		// Bit 0x1000 is left clear here. changedUpdate adds it once the host field holds text.
		_btnLayoutBitMask |= 0x10000;
		_btnLayoutBitMask |= 0x10;
		_btnLayoutBitMask |= 1;

		JTextArea jtext = (JTextArea)getField(_jlayout, "multiLineLabel2");
		jtext.setDisabledTextColor(SystemColor.windowText);
		jtext = (JTextArea)getField(_jlayout, "mlabel_1");
		jtext.setDisabledTextColor(SystemColor.windowText);
		jtext = (JTextArea)getField(_jlayout, "mlabel_2");
		jtext.setDisabledTextColor(SystemColor.windowText);
	}

	// Move the focus to the host field and select its text.
	public boolean onSetActive()
	{
		// this is the hack to position the cursor.
		_hostField.setCaretPosition(_hostField.getText().length());
		_hostField.selectAll();
		_hostField.requestFocus();

		// returning true indicates the page was activated (always the case).
		return true;
	}
	
	public void changedUpdate(DocumentEvent e)
	{
		if (e.getDocument() == _hostField.getDocument())
		{
			// enable or disable the button according to whether
			// there have been 0 chars typed.

			if (_hostField.getText().length() == 0)
				_btnLayoutBitMask &= ~0x1000;
			else
				_btnLayoutBitMask |= 0x1000;
			// The updated mask is pushed on every edit, so the buttons follow the host field as it
			// is typed.
			parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);
		}
	}

	public void insertUpdate(DocumentEvent e)
	{
		// we use the same method for all events
		changedUpdate(e);
	}

	public void removeUpdate(DocumentEvent e)
	{
		// we use the same method for all events
		changedUpdate(e);
	}
	
	public String getHostName()
	{
		return _hostField.getText();
	}

	/**
	 * Returns 0 for empty text or text that is not a number. There is no range check: any int,
	 * including a negative one, is returned as typed.
	 */
	public int getPortNumber()
	{
		// zero means no port was given.
		int port = 0;
		String portstr = _portField.getText();
		if ((portstr != null) && !(portstr.equals("")))
		{
			try
			{
				// "2638" gives 2638, but " 2638" with a leading space throws and gives 0. Each
				// failed call also shows an error box.
				port = Integer.parseInt(portstr);
			}
			catch (Exception e)
			{
				Frame frame = getFrame();
				String errorMsg = MessageText.toString(e);
				LogFile.println(errorMsg, 2);
				if (frame != null)
					MessageBox.showError(frame, errorMsg);
			}
		}
		return port;
	}
}
