package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.util.Enumeration;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.DatabaseVSO;

/**
 * BO Page class for the database file page of the database creation wizard
 */
class DatabaseWizBOPage2 extends ASBOPageBase implements DocumentListener, 
	ActionListener, ItemListener
{
	private JTextField _fnameField;
	private JTextField _iqPathNameField;
	private JTextArea  _iqLabel;
	private JButton _browseBtn;
	private JButton _browseIQBtn;
	private String _dbName = new String("");
	private JCheckBox _rawdeviceCheckbox;
	private boolean _wantRawDevice;
	private boolean _createDir;
	private String _createDirPath;
	private boolean _isLocal;

	public DatabaseWizBOPage2(BOTabDialogBase dialog, Image image) 
		throws Exception
	{
		super(dialog, "wiz.DatabaseWizGOPage2", image,
			MessageText.getString("MSG_DB_WIZ_PAGE2"));
		
		_fnameField = (JTextField)getField(_jlayout, "textFieldFname");
		_fnameField.getDocument().addDocumentListener(this);

		_browseBtn = (JButton)getField(_jlayout, "buttonBrowse");
		_browseBtn.addActionListener(this);

		_iqLabel = (JTextArea)getField(_jlayout, "iqLabel");
		_iqPathNameField = (JTextField)getField(_jlayout, "iqPathName");
		_iqPathNameField.getDocument().addDocumentListener(this);

		_browseIQBtn = (JButton)getField(_jlayout, "buttonBrowse2");
		_browseIQBtn.addActionListener(this);

		_rawdeviceCheckbox = (JCheckBox)getField(_jlayout, "rawdeviceCheckbox");
		_rawdeviceCheckbox.addItemListener(this);

		// Set the disabled-state text color same as for enabled state
		((JTextArea)getField(_jlayout, "multiLineLabel1")).
			setDisabledTextColor(SystemColor.windowText);
		_iqLabel.setDisabledTextColor(SystemColor.windowText);
		((JTextArea)getField(_jlayout, "jtexta_1")).
			setDisabledTextColor(SystemColor.windowText);


		// Bits 0x10000, 0x10 and 1 are set once here and never cleared by this class;
		// changedUpdate toggles only 0x1000 and 0x100.
		_btnLayoutBitMask |= 0x10000;
		_btnLayoutBitMask |= 0x10;
		_btnLayoutBitMask |= 1;
	}
	
	/**
	 * Called when wizard page is activated 
	 * 
	 * @return true, if activation is allowed; false, if activation is not allowed
	 */
	public boolean onSetActive()
	{
		// Assumes page 0 is a WizConnBOPage; any other page type there throws ClassCastException.
		// _isLocal is recomputed on every activation and decides both the browse button's
		// visibility and whether isDBNameOK checks directories.
		_isLocal = ((WizConnBOPage)parentDialog.getPage(0)).
			getConnection().isLocalConnection();

		// Hidden on every activation, whatever the layout set.
		_iqLabel.setVisible(false);
		_iqPathNameField.setVisible(false);
		_browseIQBtn.setVisible(false);
		_rawdeviceCheckbox.setVisible(false);
		_browseBtn.setVisible(_isLocal);

		
		_fnameField.requestFocus();
		
		// don't disable any buttons here.
		
		return true;
	}

	/**
	 * Called when wizard Finish button is pressed
	 * 
	 * @return true, if finish is allowed; false, otherwise
	 */
	public boolean onWizardFinish()
	{
		try
		{
			DatabaseVSO vso = (DatabaseVSO)(parentDialog.getVSO());

			// Validation must run before setFileName, because isDBNameOK is what copies the field
			// into _dbName; when it fails, the VSO is left untouched.
			if (!onWizardNext())
				return false;

			// set the properties in the VSO
			vso.setFileName(_dbName);
		}
		catch (Exception ex)
		{
			Frame frame = getFrame();
			String errStr = MessageText.toString(ex);

			LogFile.println(errStr, 2);
			if (frame != null)
				MessageBox.showError(frame, errStr);
			
			return false;
		}

		return true;
	}

	/**
	 * Called when wizard Next button is pressed
	 * 
	 * @return true, if 'Next' is allowed; false, otherwise
	 */
	public boolean onWizardNext()
	{
		if (!isDBNameOK())
			return false;

		return true;
	}

	/* ActionListener implementation follows */
	/**
	 * Button action event dispatcher
	 * 
	 * @param evt ActionEvent for event source object
	 */
	public void actionPerformed(ActionEvent evt)
	{
		// Stays empty when the chooser is cancelled, so the field keeps its current text.
		String dbFile = new String("");
		
	    if (evt.getSource() == _browseBtn)
		{
			Frame owner = getFrame();
			String title = MessageText.getString("MSG_GENERIC_FILE_TITLE");
			Enumeration extsEnum = new FileType(FileType.DATABASE_FILE).getFileTypes();
			JFileChooser chooser = new JFileChooser();

			// one filter per known file type; the first one is preselected
			if (extsEnum != null)
			{
				int i = 0;
				// Clears previously added filters but keeps the chooser's accept-all filter, so
				// any file can still be picked.
				chooser.resetChoosableFileFilters();
				while (extsEnum.hasMoreElements())
				{
					FileTypeObject fileType = (FileTypeObject)extsEnum.nextElement();
					ExtensionFileFilter filter = new ExtensionFileFilter();
					filter.addExtension(fileType.getExtensions());
					filter.setDescription(fileType.getDescription());
					chooser.addChoosableFileFilter(filter);
					if (i == 0)
						chooser.setFileFilter(filter);
					i++;
				}
			}
			chooser.setDialogTitle(title);
			chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
			if (chooser.showOpenDialog(owner) == JFileChooser.APPROVE_OPTION)
				dbFile = chooser.getSelectedFile().getAbsolutePath();

			if (dbFile.length() > 0)
			{
				_fnameField.setText(dbFile);
				_fnameField.setCaretPosition(dbFile.length());
				// Selecting the whole path lets the next keystroke replace it.
				_fnameField.selectAll();
				_fnameField.requestFocus();
			}
	    }
	    else if (evt.getSource() == _browseIQBtn)
		{
			Frame owner = getFrame();
			String title = MessageText.getString("MSG_GENERIC_FILE_TITLE");
			JFileChooser chooser = new JFileChooser();

			chooser.setDialogTitle(title);
			chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
			if (chooser.showOpenDialog(owner) == JFileChooser.APPROVE_OPTION)
				dbFile = chooser.getSelectedFile().getAbsolutePath();

			if (dbFile.length() > 0)
			{
				_iqPathNameField.setText(dbFile);
				_iqPathNameField.setCaretPosition(dbFile.length());
				_iqPathNameField.selectAll();
				_iqPathNameField.requestFocus();
			}
	    }
	}

	/* DocumentListener implementation follows */
	/**
	 * Fired when text in the text field is modified
	 * 
	 * @param evt DocumentEvent for event source object
	 */
	public void changedUpdate(DocumentEvent evt)
	{
		// Edits to either field land here, but only the file name field's length decides the two
		// bits, so typing an IQ path alone never sets them.
		if (evt.getDocument() == _fnameField.getDocument() ||
			evt.getDocument() == _iqPathNameField.getDocument())
		{
			if (_fnameField.getText().length() == 0)
			{
				// Both bits move together. They are cleared while the file name is empty, set as
				// soon as it holds any character, and pushed to the dialog on every edit.
				_btnLayoutBitMask &= ~0x1000;
				_btnLayoutBitMask &= ~0x100;
			}
			else
			{
				_btnLayoutBitMask |= 0x1000;
				_btnLayoutBitMask |= 0x100;
			}

			parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);
		}
	}
	/**
	 * Fired when new text is inserted into the text field
	 * 
	 * @param evt DocumentEvent for event source object
	 */
	public void insertUpdate(DocumentEvent evt)
	{
		changedUpdate(evt);
	}
	/**
	 * Fired when text is removed from the text field
	 * 
	 * @param evt DocumentEvent for event source object
	 */
	public void removeUpdate(DocumentEvent evt)
	{
		changedUpdate(evt);
	}
	
	/* ItemListener implementation follows */
	/**
	 * Fired when state for checkbox/radiobutton/list is changed.
	 * 
	 * @param evt ItemEvent for event source object
	 */
	public void itemStateChanged(ItemEvent evt)
	{
	    if (evt.getSource() == _rawdeviceCheckbox)
		{
			// Kept in sync with every toggle; DatabaseWizBOPage3 reads it through wantRawDevice().
			_wantRawDevice = (evt.getStateChange() == ItemEvent.SELECTED) ?
				true : false;
		}
	}
	
	/** 
	 * Returns the name of the database.
	 * 
	 * @return the name of the database
	 */
	public String getDBName()
	{
		return _dbName;
	}

	
	/** 
	 * Returns the pathname for the IQ database.
	 * 
	 * @return the pathname for the IQ database
	 */
	public String getIQPathName()
	{
		return _iqPathNameField.getText();
	}

	
	/** 
	 * Returns if user wants to create database on raw device
	 * 
	 * @return if user wants to create database on raw device
	 */
	public boolean wantRawDevice()
	{
		return _wantRawDevice;
	}
	
	/** 
	 * Returns whether to create the database's directory
	 * 
	 * @return whether to create the database's directory
	 */
	public boolean shouldCreateDir()
	{
		return _createDir;
	}

	/**
	 * Ensures that the database name is valid.  If a pathname has 
	 * been specified, then the directory is verified, or the user is
	 * asked whether it should be created.
	 * 
	 * @return true, if database name is OK
	 */
	private boolean isDBNameOK()
	{
		String dbName = _fnameField.getText();

		// first ensure that there is a valid file name at the end
		// of the pathname.
		if (new File(dbName).getName().equals(""))
		{
			String errStr = new MessageText(MessageText.
				getString("ERR_INVALID_FILE_NAME"), dbName).toString();
			Frame frame = getFrame();
			
			LogFile.println(errStr, 2);
			if (frame != null)
				MessageBox.showError(frame, errStr);

			_fnameField.requestFocus();
			return false;
		}

		// For a non-local connection only the name check above runs; no path is checked on this
		// machine.
		if (_isLocal)
		{
			// A bare name such as "sales.db" has no parent and no separator, so it is accepted
			// without any directory check.
			boolean dirOK = new File(dbName).getParent() == null && 
				dbName.indexOf(File.separatorChar) == -1 ? true : false;

			// now ensure the directory part is valid or can be created.
			if (!dirOK)
			{
				String dirPart = new File(dbName).getParent(); 
			        // A null parent falls back to "", and new File("").isDirectory() is false, so
			        // such a name leads to the create-directory question.
			        if (dirPart == null)
					dirPart = new String("");
				
				dirOK = new File(dirPart).isDirectory();
			}

			if (dirOK)
			{
				// the directory exists, so nothing needs to be created,
				// even if the user comes back to this page and clicks
				// on NEXT again
				_createDir = false;
				
				// refuse to overwrite an existing file
				if (new File(dbName).exists())
				{
					String errStr = new MessageText(MessageText.
						getString("ERR_DBS_FILE_EXISTS"), dbName).toString();
					Frame frame = getFrame();
					
					LogFile.println(errStr, 2);
					if (frame != null)
						MessageBox.showError(frame, errStr);

					_fnameField.setCaretPosition(dbName.length());
					_fnameField.selectAll();
					_fnameField.requestFocus();
					
					return false;
				}
			}
			else
			{
				// if we have already asked the user before about this
				// directory, then no need to keep bugging him.
				if (!_createDir || !String.valueOf(new File(dbName).getParent()).equals(_createDirPath))
				{
					String strFmt = MessageText.
						getString("MSG_CREATE_DIR_QUESTION");
					String dirPart = new File(dbName).getParent(); 
				        if (dirPart == null)
						dirPart = new String("");
					
					String querying = new MessageText(strFmt, dirPart).toString();
					int reply = MessageBox.showQuestion(getFrame(), querying);
					
					// Any reply other than 2 keeps the user on this page with the path selected.
					if (reply != 2)
					{
						_fnameField.setCaretPosition(dbName.length());
						_fnameField.selectAll();
						_fnameField.requestFocus();
						
						return false;
					}

					_createDir = true;
					_createDirPath = String.valueOf(new File(dbName).getParent());
				}
			}

		}
		
		// _dbName changes only on success; a failed check keeps the previous value.
		_dbName = new String(dbName);
		return true;
	}
}
