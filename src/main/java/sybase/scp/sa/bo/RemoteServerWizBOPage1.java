/*
 * First page of the remote server wizard, which collects the server name from a text field. Every
 * document event (insert, remove or attribute change) goes to changedUpdate, which sets bit 0x1000
 * in the button mask when the field has text and clears it when the field is empty, then sends the
 * mask to the parent dialog. When the user moves on with Next, the text is written to the
 * RemoteServerVSO. If that fails, the error is logged and shown, and false is returned.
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
import sybase.scp.sa.so.RemoteServerVSO;

class RemoteServerWizBOPage1 extends ASBOPageBase implements DocumentListener
{
	private RemoteServerVSO _remoteServerVSO;
	private JTextField _serverNameTxf;


	// -------------------------------------------------------------------------
	public RemoteServerWizBOPage1 (  BOTabDialogBase dialog,
									 Image          bmpbox) throws Exception
	{
		super(dialog, "wiz.RemoteServerWizGOPage1", bmpbox, 
			MessageText.getString("MSG_REMOTE_SERVER_PAGE1"));

		_remoteServerVSO = (RemoteServerVSO)parentDialog.getVSO();

		// Get Remote server Name Text field
		_serverNameTxf = (JTextField)getField(_jlayout,"textf_ServerName");
		// register the textbox as a DocumentListener
		_serverNameTxf.getDocument().addDocumentListener(this);

		// set initial wizard button layout
		_btnLayoutBitMask = _btnLayoutBitMask | 0x10;
		// Bits 0x10 and 1 are added to whatever mask the base class set; 0x1000 stays unset until
		// the name field has text.
		_btnLayoutBitMask = _btnLayoutBitMask | 1;

		// set text color for disabled text area
		JTextArea txta;
		txta = (JTextArea)getField(_jlayout, "mlabel_1");
		txta.setDisabledTextColor(SystemColor.windowText);
	}
	// ---------------------------------------------------------------------------
	public void changedUpdate(DocumentEvent documentEvent)
	{
		// this method is triggered by the textbox whenever the text has changed
		if( ! _serverNameTxf.getText().equals(""))
			_btnLayoutBitMask = _btnLayoutBitMask | 0x1000;
		else
			_btnLayoutBitMask	= _btnLayoutBitMask & ~0x1000;

		// The mask is kept in the field, so each later event starts from the current state.
		parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);
	}
	// ---------------------------------------------------------------------------
	public void insertUpdate(DocumentEvent documentEvent)
	{
		changedUpdate(documentEvent);
	}
	// ---------------------------------------------------------------------------
	public void removeUpdate(DocumentEvent documentEvent)
	{
		changedUpdate(documentEvent);
	}
	// ---------------------------------------------------------------------------
	public boolean onWizardNext()
	{
		try
		{
			// when we leave the first Page of wizard set the server name
			String tmp = _serverNameTxf.getText();
			// The name is written only when leaving the page, not while typing; text of spaces
			// only counts as non-empty in changedUpdate and is passed on unchanged.
			_remoteServerVSO.setName(tmp);
			return true;
		}
		catch(Exception e)
		{
			Frame frame = getFrame();
			String msg = MessageText.toString(e);
			LogFile.println(msg,2);
			if(frame != null) MessageBox.showError(frame, msg);
			return false;
		}
	}
}
