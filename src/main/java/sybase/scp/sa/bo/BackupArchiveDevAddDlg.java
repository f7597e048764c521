package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JTextField;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;

/**
 * Modal dialog that adds or edits one archive device of the backup wizard:
 * its name, size and tape stack count.
 */
public class BackupArchiveDevAddDlg extends ASBOTabDialogBase
{	
	/** dlgPage */
	private ArchiveDevPanel _dlgPage;
	/** true once OK closed the dialog */
	private boolean _clickedOK;
	/** name, size and stack count as entered */
	private Vector _archiveInfo = new Vector();

	/**
	 *<br><br>
	 * Constructor
	 *<br>
	 * @param	parent		The parent Frame for this dialog.
	 */
	public BackupArchiveDevAddDlg(Frame parent)
	{
		// This dialog is always modal.
		super(parent, true, 2);
	}

	/**
	 * Shows the dialog; data holds the name, size and stack count to edit,
	 * or nothing for a new device. Returns when the dialog is closed.
	 */
	public void init(Vector data)
	{
		try {
			setActionButtons(false);

			_dlgPage = new ArchiveDevPanel(this, data);

			initialize(MessageText.getString("DISP_ARC_DEV_TEXT"));
			addBOPage(_dlgPage);
			render();
		}
		catch(Exception e)
		{
			Frame frame = getFrame();
			String text = MessageText.toString(e);
			LogFile.println(text, 2);
			if (frame != null) 
				MessageBox.showError(frame, text);
		}
	}

	public boolean clickedOK()
	{
		return _clickedOK;
	}

	/**
	 * The name, size and stack count entered, as three strings.
	 */
	public Vector getArchiveInfo()
	{
		return _archiveInfo;
	}

	/**
	 * sets the close state of the dialog
	 * @return result
	 */
	public boolean onOk() {
		if (super.onOk()) {
			_clickedOK = true;
			_archiveInfo = _dlgPage.getArchiveInfo();
			super.closeDialog();
			return true;
		}
		else
			return false;
	}

	/**
	 * sets the close state of the dialog
	 * @return result
	 */
	public boolean onCancel() {
		if (super.onCancel()) {
			_clickedOK = false;
			super.closeDialog();
			return true;
		}
		else
			return false;
	}

	/**
	 * Page with its own OK and Cancel buttons.
	 */
	static class ArchiveDevPanel extends ASBOPageBase implements ActionListener
	{
		private JButton    _okBtn;
		private JButton    _cancelBtn;
		private JTextField _nameField;
		private JTextField _sizeField;
		private JTextField _stackField;

		public ArchiveDevPanel(BOTabDialogBase parent, Vector data) throws Exception
		{
			super(parent, "dlg.BackupAddArchiveDialog", MessageText.getString("DISP_ARC_DEV_TEXT"));

			_okBtn = (JButton)getField(_jlayout, "cb_ok");
			_okBtn.addActionListener(this);
			_cancelBtn = (JButton)getField(_jlayout, "cb_cancel");
			_cancelBtn.addActionListener(this);

			_nameField = (JTextField)getField(_jlayout, "textArchiveName");
			_sizeField = (JTextField)getField(_jlayout, "textArchiveSize");
			_stackField = (JTextField)getField(_jlayout, "textStacker");

			// An edit starts from the row's values.
			if (data != null && data.size() >= 3)
			{
				_nameField.setText((String)data.elementAt(0));
				_sizeField.setText((String)data.elementAt(1));
				_stackField.setText((String)data.elementAt(2));
			}
		}

		public void actionPerformed(ActionEvent ae)
		{
			if (ae.getSource() == _okBtn)
				parentDialog.onOk();
			else if (ae.getSource() == _cancelBtn)
				parentDialog.onCancel();
		}

		Vector getArchiveInfo()
		{
			Vector info = new Vector();
			info.addElement(_nameField.getText().trim());
			info.addElement(_sizeField.getText().trim());
			info.addElement(_stackField.getText().trim());
			return info;
		}
	}
}
