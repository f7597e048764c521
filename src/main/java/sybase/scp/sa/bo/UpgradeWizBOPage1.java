package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Enumeration;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ASConnection;

/*package-protected*/ class UpgradeWizBOPage1 extends ASBOPageBase implements DocumentListener,
																			ActionListener
{
	private JTextField _dbFile;
	private JButton _browseBtn;
	private JLabel _desc;
	private ASConnection _conn;
	
	/**
	 * With no connection the user names a database file and the field's edits drive the button
	 * mask. With a connection the field is fixed to that connection's database name, is disabled
	 * and gets no listener.
	 */
	public UpgradeWizBOPage1(BOTabDialogBase parentDialog, Image img, ASConnection conn) throws Exception
	{
		super(parentDialog, "wiz.UpgradeWizGOPage1", img, MessageText.getString("MSG_UPGRADE_WIZ_PAGE1"));
		_conn = conn;
		
		JTextArea txt1, txt2;
		
		txt1 = (JTextArea)this.getField(_jlayout,"jtexta_welcome");
		txt1.setDisabledTextColor(SystemColor.windowText);

		//a text run...
		txt2 = (JTextArea)this.getField(_jlayout,"jtexta_1");
		txt2.setDisabledTextColor(SystemColor.windowText);
		
		_dbFile = (JTextField)this.getField(_jlayout,"textf_filename");
		_browseBtn = (JButton)this.getField(_jlayout,"browseBtn");
		_desc = (JLabel)this.getField(_jlayout,"label_desc");
		if (_conn == null)
		{
			_browseBtn.addActionListener(this);
			_dbFile.getDocument().addDocumentListener(this);
		}
		else //connection already open: show its database, no browsing
		{
			_desc.setText(MessageText.getString("MSG_UPGRADE_WIZ_NEW_DESC"));
			_dbFile.setText(_conn.getDatabaseName());
			_dbFile.setEnabled(false);
			_browseBtn.setVisible(false);
		}
		
		// Both branches set 0x10 and 1. Only the connected case starts with 0x1000, because its
		// field is already filled and cannot be edited.
		if (conn == null)
		{
			this._btnLayoutBitMask |= 0x10;
			this._btnLayoutBitMask |= 1;
		}
		else //we have a live connection to db
		{
			this._btnLayoutBitMask |= 0x1000;
			this._btnLayoutBitMask |= 0x10;
			this._btnLayoutBitMask |= 1;
		}
	}

	public void onInitDialog()
	{
		_dbFile.requestFocus();
	}

	/**
	 * Returning false keeps the wizard on this page. With a connection open there is no file name
	 * to check.
	 */
	public boolean onWizardNext()
	{
		/*
		 * validate the DB file name only when no connection is open
		 */
		if (_conn == null)
		{
			if (!isDBFileNameOK())
				return false;
		}

		return true;
	}
	
	public String getDBFileName()
	{
		return _dbFile.getText();
	}

	/**
	 * Only the browse button reaches this listener, and it is wired only when no connection was
	 * given.
	 */
	public void actionPerformed(ActionEvent e)
	{
		if (e.getSource() == _browseBtn)
		{					
			Frame parentFrame = this.getFrame();
			// Set the FileChooser title.
			String dialogTitle = MessageText.getString("MSG_OPEN_DATABASE");

			// Get the list of the application's supported database files.
			Enumeration fileTypes =
				new FileType(FileType.DATABASE_FILE).getFileTypes();

			// Open the file chooser.
			String tmpFile = new String("");
			JFileChooser fileChooser = new JFileChooser();

			// If we have an Enumeration of file types, use it.
			if (fileTypes != null)
			{
				// Remove all file type filter from the File Chooser.
				fileChooser.resetChoosableFileFilters();

				/* Add each file type to the filter list making sure the first
				 * entry is the filter currently being displayed.
				 */
				int count = 0;
				// The first file type listed becomes the active filter. A null enumeration leaves
				// the chooser's default filters in place.
				while (fileTypes.hasMoreElements())
				{
					// Get the file type and create a filter to filter on that type.
					FileTypeObject fileType = (FileTypeObject) fileTypes.nextElement();
					ExtensionFileFilter fileFilter = new ExtensionFileFilter();
	      
					// Add the extensions to the filter.
					fileFilter.addExtension(fileType.getExtensions());

					// Set description.
					fileFilter.setDescription(fileType.getDescription());

					//add the filter to the file chooser
					fileChooser.addChoosableFileFilter(fileFilter);
	      
					// If this is the first filter, make it the active filter.
					if (count == 0)
						fileChooser.setFileFilter(fileFilter);
	      
					count++;
				}
			}
	    
			// Set the FileChooser title.
			fileChooser.setDialogTitle(dialogTitle);
	    
			// Set the FileChooser to select files only. 
			fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

			// Open FileChooser dialog and if OK was selected, get the file name
			if (fileChooser.showOpenDialog(parentFrame) == JFileChooser.APPROVE_OPTION)
				tmpFile = fileChooser.getSelectedFile().getAbsolutePath();

			// tmpFile stays empty when the dialog is cancelled, so the field keeps its previous
			// text.
			
			if (tmpFile.length() > 0)
			{
				_dbFile.setText(tmpFile);
				// Selecting all after placing the caret leaves the whole path highlighted, so
				// typing replaces it.
				_dbFile.setCaretPosition(tmpFile.length());
				_dbFile.selectAll();
				_dbFile.requestFocus();
			}
		}
	}

	/**
	 * All three document callbacks apply one rule: 0x1000 is set exactly when the field is
	 * non-empty, and the mask is pushed to the dialog on every edit.
	 */
	public void changedUpdate(DocumentEvent e)
	{
		if(_dbFile.getText().length() == 0)
			_btnLayoutBitMask &= ~0x1000;
		else
			_btnLayoutBitMask |=  0x1000;							
		
		this.parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);
	}

	public void insertUpdate(DocumentEvent e)
	{
		if(_dbFile.getText().length() == 0)
			_btnLayoutBitMask &= ~0x1000;
		else
			_btnLayoutBitMask |=  0x1000;							

		this.parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);								
	}

	public void removeUpdate(DocumentEvent e)
	{
		if(_dbFile.getText().length() == 0)
			_btnLayoutBitMask &= ~0x1000;
		else
			_btnLayoutBitMask |=  0x1000;							

		this.parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);								
	}
	
	/**
	 * Shows an error and returns false if the name part is empty, the parent is not an existing
	 * directory, or the file does not exist. For example, "db/x.db" with no "db" directory fails
	 * the directory check.
	 */
	private boolean isDBFileNameOK()
	{
		String fileName = _dbFile.getText();

		boolean ok;

		File file = new File(fileName);
		// An empty field gives an empty name. Only this error moves focus back to the field.
		if (file.getName().equals(""))
		{
			MessageText messageText = new MessageText(MessageText.getString("ERR_INVALID_FILE_NAME"),
														fileName);
			LogFile.println(messageText.toString(), 2);
			Frame frame = this.getFrame();
			if (frame != null)
				MessageBox.showError(frame, messageText.toString());
			_dbFile.requestFocus();
			return false;
		}
		
		// A bare name with no separator is taken as relative to the current directory and skips
		// the directory check.
		ok = new File(fileName).getParent() == null && fileName.indexOf(File.separatorChar) == -1; //local to cur dir
		if (!ok)
		{
			String dirName = new File(fileName).getParent();
			// new File("").isDirectory() is false, so a null parent here fails the check.
			if (dirName == null)
				dirName = new String("");   
			ok = new File(dirName).isDirectory();
		}

		if (ok)
		{
			if (!new File(fileName).exists())
			{
				MessageText messageText = new MessageText(MessageText.getString("ERR_FILE_DNE"),
															fileName);
				LogFile.println(messageText.toString(), 2);
				Frame frame = this.getFrame();
				if (frame != null)
					MessageBox.showError(frame, messageText.toString());
				return false;
			}
		}
		else
		{
			MessageText messageText = new MessageText(MessageText.getString("ERR_FILE_DNE"),
														fileName);
			LogFile.println(messageText.toString(), 2);
			Frame frame = this.getFrame();
			if (frame != null)
				MessageBox.showError(frame, messageText.toString());
			return false;
		}
		
		return true;
	}
}
