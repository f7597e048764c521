package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.SystemColor;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCToolkit;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.RemoteServerVSO;
import sybase.scp.sa.util.JMultiList;

/**
 * Builds the external login list. Each table row pairs an external login (with icon) and a local
 * user, and the row's password is held separately in _passwords.
 */
class RemoteServerWizBOPage5 extends ASBOPageBase implements ActionListener, ListSelectionListener 
{
	private RemoteServerVSO	_remoteServerVSO;
	// UI fields
	private JMultiList		_externalLoginsLst;
	private JPanel			_loginPanel;
	private JButton			_addBtn;
	private JButton			_removeBtn;
	// non UI field, holds the passwords of the external logins, one per table row
	private Vector			_passwords	= new Vector();
	// column indexes of the external logins table
	static final int		COL_LOGIN	= 0;
	static final int		COL_NAME	= 1;

	public RemoteServerWizBOPage5(BOTabDialogBase dialog,Image iconImage) throws Exception
	{
		super(dialog, 
				"wiz.RemoteServerWizGOPage5",
				iconImage,
				MessageText.getString("MSG_REMOTE_SERVER_PAGE5"));

		_remoteServerVSO	= (RemoteServerVSO)parentDialog.getVSO();

		_externalLoginsLst	= new JMultiList();

		_loginPanel		= (JPanel)getField(_jlayout, "jpanel_1");
		_addBtn			= (JButton)getField(_jlayout, "cb_add");
		_removeBtn		= (JButton)getField(_jlayout, "cb_remove");

		_externalLoginsLst.addListSelectionListener(this);

		_addBtn.addActionListener(this);
		_removeBtn.addActionListener(this);

		int		columnWidths[];

		columnWidths	= new int[2];
		columnWidths[0] = 200;
		columnWidths[1] = 200;

		// Headings are passed as one comma-separated string. Its two names match the two column
		// widths and COL_LOGIN/COL_NAME.
		String s = new StringBuffer(String.valueOf(MessageText.getString("MSG_EXTERNAL_LOGIN"))).append(",").
			append(MessageText.getString("MSG_LOCAL_USER")).toString();

		_externalLoginsLst.allowMultipleSelections(false);
		_externalLoginsLst.getComponent().setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		_externalLoginsLst.setColumnHeadings(s);
		_externalLoginsLst.setColumnWidths(columnWidths);
		// Column 0 therefore holds a JLabel carrying both text and icon, which is what
		// actionPerformed adds.
		_externalLoginsLst.setFirstColumnHasImage();
		_loginPanel.add(_externalLoginsLst);

		_btnLayoutBitMask |= 0x10000;
		_btnLayoutBitMask |= 0x1000;
		_btnLayoutBitMask |= 0x100;
		_btnLayoutBitMask |= 0x10;
		_btnLayoutBitMask |= 1;

		((JTextArea)getField(_jlayout, "mlabel_1")).setDisabledTextColor(SystemColor.windowText);
	}

	public void actionPerformed(ActionEvent evt) 
	{
		Object	eventObject	= evt.getSource();

		if (eventObject == _addBtn)
		{
			AddExternalLoginDlg addDlg = new AddExternalLoginDlg(getFrame(), true);

			// init dialog
			addDlg.init(_remoteServerVSO);

			// if OK was clicked then add to table
			if (addDlg.okClicked())
			{
				Frame	frame		= getFrame();
				Image	imageIcon	= null;
				String	imagePath	= new String(MessageText.getString("IMG_PATH_LOADING") +
													MessageText.getString("IMG_EXTERNAL_LOGIN"));
				try
				{
					imageIcon = SCToolkit.loadImage(frame, Class.forName("sybase.scp.sa.MessageText"), imagePath);
				}
				catch(java.lang.ClassNotFoundException classNotFndE)
				{
					LogFile.println(MessageText.toString(classNotFndE), 2);
				}

				// get the number of rows to know where to add the new item at
				int rowToAddItem	= _externalLoginsLst.getRowCount();

				// create the new row to add to the table and update the table
				JLabel	externalLoginNameVector	= new JLabel();
				String	localLoginNameVector	= null;

				externalLoginNameVector.setText(addDlg.getExternalLoginName());
				externalLoginNameVector.setIcon(new ImageIcon(imageIcon));

				localLoginNameVector		= addDlg.getLocalLoginName();

				// The password is inserted at the row count read before addRow, so the row and its
				// password share an index. With 2 rows, the new login becomes row 2 and its
				// password becomes element 2.
				_externalLoginsLst.addRow(new Object[] {externalLoginNameVector, localLoginNameVector});

				// add the password the seperate vector of password elements
				_passwords.insertElementAt(addDlg.getPassword(), rowToAddItem);
			}
			
			// The dialog window is disposed whether OK was clicked or not.
			Window diag = (Window)addDlg.getGO();
				
			diag.dispose();
		}
		else if (eventObject == _removeBtn)
		{

			// Relies on the remove button being enabled only after a selection. The row and its
			// password are removed at the same index to keep the two lists aligned.
			int rowToRemove = _externalLoginsLst.getSelectedRow();

			// remove the selected entry from the table
			_externalLoginsLst.removeRow(rowToRemove);
			// remove the password associated with the entry to remove
			_passwords.removeElementAt(rowToRemove);
		
		}

		// the remove button stays disabled until a row is selected from the table
		_removeBtn.setEnabled(false);
	}

	/**
	 * A selection event from the table's model enables remove while a row is selected;
	 * actionPerformed disables it again after every add or remove.
	 */
	public void valueChanged(ListSelectionEvent evt) 
	{
		// If list selection even occurred and it was for records list object, act on it
		if (evt.getSource() == _externalLoginsLst.getSelectionModel())
		{
			// enable the remove button
			_removeBtn.setEnabled(_externalLoginsLst.getSelectedRow() >= 0);
		}
	}

	/**
	 * Valid indexes for the getters below run from 0 to getNumLogins() - 1.
	 */
	public int getNumLogins()
	{
		return _externalLoginsLst.getRowCount();
	}

	public String getExternalLoginName(int loginEntryNumber)
	{
		return _externalLoginsLst.getStringAt(loginEntryNumber, COL_LOGIN);
	}

	public String getLocalLoginName(int loginEntryNumber)
	{
		return _externalLoginsLst.getStringAt(loginEntryNumber, COL_NAME);
	}

	/**
	 * The index is the table row, kept aligned by actionPerformed.
	 */
	public String getPassword(int passwordEntryNumber)
	{
		return (String)_passwords.elementAt(passwordEntryNumber);
	}

}
