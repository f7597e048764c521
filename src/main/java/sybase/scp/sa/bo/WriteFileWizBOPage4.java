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

//
//----------------
// 4th panel for the Write File Wizard
//----------------
//
class WriteFileWizBOPage4 extends ASBOPageBase
	implements DocumentListener, ActionListener, ItemListener
{
	private	JCheckBox			_boxMirror;
	private	JTextField			_mirrorNameField;
	private	JButton				_browseBtn;
	private	String				_logName;
	private	String				_mirrorName;
	private	boolean				_createDir;
	private	String				_createDirPath;
	private boolean             _isLocal;

	//
	// constructor
	//
	public WriteFileWizBOPage4(BOTabDialogBase parent, Image wizImage) throws Exception
	{
		// call the base class ctor to load the dialog
		super(parent, "wiz.WriteFileWizGOPage4", wizImage, MessageText.getString("MSG_WRITEFILE_WIZ_PAGE4"));

		// initialize utility stuff
		_logName = new String("");
		_mirrorName = new String("");

		// get the controls on this page
		_boxMirror = (JCheckBox)getField(_jlayout, "mirrorCheckbox");
		_boxMirror.addItemListener(this);
		_mirrorNameField = (JTextField)getField(_jlayout, "textFname");
		_mirrorNameField.getDocument().addDocumentListener(this);
		_browseBtn = (JButton)getField(_jlayout, "buttonBrowse");
		_browseBtn.addActionListener(this);

		JTextArea jtext1 = (JTextArea)getField(_jlayout, "jtexta_1");
		jtext1.setDisabledTextColor(SystemColor.windowText);

		// set the button bit mask
		_btnLayoutBitMask |= 0x10000;
		_btnLayoutBitMask |= 0x1000;
		_btnLayoutBitMask |= 0x100;
		_btnLayoutBitMask |= 0x10;
		_btnLayoutBitMask |= 1;
	}

	//
	// onInitDialog()
	//
	public void onInitDialog()
	{
		// The page always starts with mirroring off, so the name field and browse button start
		// disabled.
		_boxMirror.setSelected(false);      	
	}

	//
	// onSetActive()
	//
	public boolean onSetActive()
	{
		WriteFileWizBOPage3 wizPage3 = (WriteFileWizBOPage3)parentDialog.getPage(3);
		WizConnBOPage wizPageConn = (WizConnBOPage)parentDialog.getPage(0);

		// make sure we can move to this page
		if (wizPage3.getLogName().equals(""))
			return false;

        // is this a local connection?
        _isLocal = wizPageConn.getConnection().isLocalConnection();

        // hide the browse button if we aren't
        _browseBtn.setVisible(_isLocal);

		// the default mirror file name is the log file name with the
		// mirror file extension (.mwl)
		String	newLogName = wizPage3.getLogName();
		// The default is rebuilt only when there is no mirror name yet or the log name on page 3
		// has changed. Otherwise the last accepted name is kept. Example: "C:\db\test.log" becomes
		// "C:\db\test.mwl" and is cut to "test.mwl"; a log name with no dot, such as "test", gives
		// "test.mwl".
		if (_mirrorName.equals("") || !_logName.equals(newLogName))
		{
			int pos = newLogName.lastIndexOf('.');
			if (pos == -1 || pos < Math.max(newLogName.lastIndexOf('/'), newLogName.lastIndexOf('\\')))
				pos = newLogName.length();

			_mirrorName = new String(newLogName.substring(0, pos));
			_mirrorName += ".mwl";

			// keep only the file name part
			String	pathname = _mirrorName;

			File fp = new File(pathname);
			_mirrorName = fp.getName();

			// save the log file name
			_logName = new String(newLogName);
		}
		// This runs on every activation, so the field shows the last name accepted by Next or
		// Finish, or the derived default. Text typed but never accepted is replaced.
		_mirrorNameField.setText(_mirrorName);

		// enable/disable the mirror file browse button and edit control based on checkbox state
		if(_boxMirror.isSelected()){

			_mirrorNameField.setEnabled(true);
			_browseBtn.setEnabled(true);
			
			// The two bits this page toggles are cleared only while the box is checked and the
			// name is empty. In every other state they are set. The same rule is repeated in each
			// listener below, so changes must be kept in step.
			if (_mirrorNameField.getText().length() == 0) {
				_btnLayoutBitMask &= ~0x1000;
				_btnLayoutBitMask &= ~0x100;
			}
			else {
				_btnLayoutBitMask |= 0x1000;
				_btnLayoutBitMask |= 0x100;
			}
		}
		else
		{
			_mirrorNameField.setSelectionEnd(0);
			_mirrorNameField.setEnabled(false);
			_browseBtn.setEnabled(false);
			
			_btnLayoutBitMask |=  0x1000;
			_btnLayoutBitMask |=  0x100;
		}

		parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);

		return true;
	}

	//
	// onWizardNext()
	//
	public boolean onWizardNext()
	{
		boolean retval = true;

		// if they checked the box, we need to verify the mirror name
		if (_boxMirror.isSelected()) {
			retval = isMirrorNameOK();
		}
		else {
			// An unchecked box makes getMirrorName() return "". The next onSetActive() then
			// rebuilds the default name from the log name.
			_mirrorName = new String("");
		}

		return retval;
	}

	//
	// onWizardFinish()
	//
	public boolean onWizardFinish()
	{
		boolean retval = true;

		// if they checked the box, we need to verify the mirror name
		if (_boxMirror.isSelected()) {
			retval = isMirrorNameOK();
		}
		else {
			_mirrorName = new String("");
		}

		return retval;
	}

	//
	// actionPerformed()
	//
	public void actionPerformed(ActionEvent ae)
	{
		// the source is the browse button
		if (ae.getSource() == _browseBtn)
		{
			Frame parent = getFrame();
			String title = MessageText.getString("MSG_GENERIC_FILE_TITLE");
			Enumeration fileEnum = new FileType(FileType.MIRROR_WRITE_LOG_FILE).getFileTypes();

			/*
			** Set up the filter list
			*/
			JFileChooser fd = new JFileChooser();
			if (fileEnum != null) {
				int		index = 0;

				fd.resetChoosableFileFilters();

				while (fileEnum.hasMoreElements()) {
					FileTypeObject fto = (FileTypeObject)fileEnum.nextElement();

					ExtensionFileFilter chooserFilter = new ExtensionFileFilter();
					chooserFilter.addExtension(fto.getExtensions());
					chooserFilter.setDescription(fto.getDescription());
					fd.addChoosableFileFilter(chooserFilter);

					// The first file type in the list becomes the chooser's selected filter.
					if (index == 0) {
						fd.setFileFilter(chooserFilter);
					}
					index++;
				}
			}
			/*
			** Now set up the rest of the file dialog
			*/
			fd.setDialogTitle(title);
			fd.setFileSelectionMode(JFileChooser.FILES_ONLY);

			// let the user select a file
			int returnVal = fd.showOpenDialog(parent);

			String fileName = new String("");
			// On cancel, fileName stays empty and the field keeps its current text.
			if (returnVal == JFileChooser.APPROVE_OPTION) {
				File 	file = fd.getSelectedFile();
				fileName = file.getAbsolutePath();
			}

			// set the new file name into the edit control
			if (fileName.length() > 0)
			{

				// The chooser gives an absolute path, while the default name holds only the file
				// name.
				_mirrorNameField.setText(fileName);
				_mirrorNameField.setCaretPosition(fileName.length());
				_mirrorNameField.selectAll();
				_mirrorNameField.requestFocus();
			}
		}
		// disable/enable mirror controls based on checkbox state
		if(_boxMirror.isSelected())
		{
			_mirrorNameField.setEnabled(true);
			_browseBtn.setEnabled(true);

			if (_mirrorNameField.getText().length() == 0) {
				_btnLayoutBitMask &= ~0x1000;
				_btnLayoutBitMask &= ~0x100;
			}
			else {
				_btnLayoutBitMask |= 0x1000;
				_btnLayoutBitMask |= 0x100;
			}
		}
		else
		{
			_mirrorNameField.setSelectionEnd(0);
			_mirrorNameField.setEnabled(false);
			_browseBtn.setEnabled(false);

			_btnLayoutBitMask |= 0x1000;
			_btnLayoutBitMask |= 0x100;
		}

		parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);        
	}

	//
	// changedUpdate()
	//
	public void changedUpdate(DocumentEvent e)
	{
		if (_boxMirror.isSelected()) {
			_mirrorNameField.setEnabled(true);
			_browseBtn.setEnabled(true);

			if (_mirrorNameField.getText().length() == 0) {
				_btnLayoutBitMask &= ~0x1000;
				_btnLayoutBitMask &= ~0x100;
			}
			else {
				_btnLayoutBitMask |= 0x1000;
				_btnLayoutBitMask |= 0x100;
			}
		}
		else
		{
			_mirrorNameField.setSelectionEnd(0);
			_mirrorNameField.setEnabled(false);
			_browseBtn.setEnabled(false);

			_btnLayoutBitMask |= 0x1000;
			_btnLayoutBitMask |= 0x100;
		}

		parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);        
	}

	//
	// insertUpdate()
	//
	public void insertUpdate(DocumentEvent e)
	{
		if (_boxMirror.isSelected()) {
			_mirrorNameField.setEnabled(true);
			_browseBtn.setEnabled(true);

			if (_mirrorNameField.getText().length() == 0) {
				_btnLayoutBitMask &= ~0x1000;
				_btnLayoutBitMask &= ~0x100;
			}
			else {
				_btnLayoutBitMask |= 0x1000;
				_btnLayoutBitMask |= 0x100;
			}
		}
		else
		{
			_mirrorNameField.setSelectionEnd(0);
			_mirrorNameField.setEnabled(false);
			_browseBtn.setEnabled(false);

			_btnLayoutBitMask |= 0x1000;
			_btnLayoutBitMask |= 0x100;
		}

		parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);        
	}

	//
	// removeUpdate()
	//
	public void removeUpdate(DocumentEvent e)
	{
		if (_boxMirror.isSelected()) {
			_mirrorNameField.setEnabled(true);
			_browseBtn.setEnabled(true);

			if (_mirrorNameField.getText().length() == 0) {
				_btnLayoutBitMask &= ~0x1000;
				_btnLayoutBitMask &= ~0x100;
			}
			else {
				_btnLayoutBitMask |= 0x1000;
				_btnLayoutBitMask |= 0x100;
			}
		}
		else
		{
			_mirrorNameField.setSelectionEnd(0);
			_mirrorNameField.setEnabled(false);
			_browseBtn.setEnabled(false);

			_btnLayoutBitMask |= 0x1000;
			_btnLayoutBitMask |= 0x100;
		}

		parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);        
	}

	//
	// itemStateChanged()
	//
	public void itemStateChanged(ItemEvent ie)
	{
		// Checking the box selects the whole name and focuses the field so it can be retyped at
		// once.
		if (_boxMirror.isSelected())
		{
			_mirrorNameField.setCaretPosition(_mirrorNameField.getText().length());
			_mirrorNameField.selectAll();
			_mirrorNameField.requestFocus();
		}
		// disable/enable mirror controls based on checkbox state
		if(_boxMirror.isSelected()){

			_mirrorNameField.setEnabled(true);
			_browseBtn.setEnabled(true);
			if (_mirrorNameField.getText().length() == 0) {
				_btnLayoutBitMask &= ~0x1000;
				_btnLayoutBitMask &= ~0x100;
			}
			else {
				_btnLayoutBitMask |= 0x1000;
				_btnLayoutBitMask |= 0x100;
			}
		}
		else
		{
			_mirrorNameField.setSelectionEnd(0);
			_mirrorNameField.setEnabled(false);
			_browseBtn.setEnabled(false);

			_btnLayoutBitMask |= 0x1000;
			_btnLayoutBitMask |= 0x100;
		}

		parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);                
	}

	//
	// getMirrorName()
	//
	public String getMirrorName()
	{
		return _mirrorName;
	}

	//
	// shouldCreateDir()
	//
	public boolean shouldCreateDir()
	{
		// When true, the wizard runs mkdirs() on the mirror file's parent at Finish.
		return _createDir;
	}

	//
	// isMirrorNameOK()
	//
	private boolean isMirrorNameOK()
	{
		String errorText;

		// get the name they typed
		String mirrorName = _mirrorNameField.getText();

		// is the path and file name valid?
		File fp = new File(mirrorName);
		// An empty field gives an empty file name and is rejected before any directory checks.
		if (fp.getName().equals(""))
		{
			MessageText mtext = new MessageText(MessageText.getString("ERR_INVALID_FILE_NAME"), mirrorName);
			errorText = mtext.toString();
			Frame parent = getFrame();
			LogFile.println(errorText, 2);
			if (parent != null) 
				MessageBox.showError(parent, errorText);

			// select the bad text and return an error
			_mirrorNameField.setCaretPosition(mirrorName.length());
			_mirrorNameField.selectAll();
			_mirrorNameField.requestFocus();
			return false;
		}

		// local files require a few more checks
		if (_isLocal) {
			// verify the directory, if it's present. if no path is defined at all, 
			// the current working directory is used
			boolean dirExists;
			// A bare name with no parent and no separator lives in the current working directory,
			// which counts as existing.
			if (new File(mirrorName).getParent() == null && mirrorName.indexOf(File.separatorChar) == -1)
				dirExists = true;
			else
			{
				String parent = (new File(mirrorName)).getParent();
				if (parent == null)
					parent = new String("");

				fp = new File(parent);
				dirExists = fp.isDirectory();
			}

			if (dirExists)
			{
				_createDir = false;

				// make sure the file in the directory doesn't exist
				fp = new File(mirrorName);
				// An existing mirror file is never overwritten. The name is rejected instead.
				if (fp.exists())
				{
					// the file exists, return an error
					MessageText mtext = new MessageText(MessageText.getString("ERR_DBS_FILE_EXISTS"), mirrorName);
					errorText = mtext.toString();
					Frame parent = getFrame();
					LogFile.println(errorText, 2);
					if (parent != null)
						MessageBox.showError(parent, errorText);

					// select the bad text and return the error
					_mirrorNameField.setCaretPosition(mirrorName.length());
					_mirrorNameField.selectAll();
					_mirrorNameField.requestFocus();
					return false;
				}
			}
			else
			{
				// the directory doesn't exist. if it is the log file directory there
				// is nothing more to create here, otherwise ask to create it
				String parent = (new File(_logName)).getParent();
				if (parent == null)
					parent = new String("");	
				String oldt = parent;

				parent = (new File(mirrorName)).getParent();
				if (parent == null)
					parent = new String("");	
				String newt = parent;

				if (!new File(oldt).equals(new File(newt))) {
					// Once the user has agreed, _createDir stays true, so later Next or Finish
					// presses with the same directory do not ask again. It is reset only when the
					// directory is found to exist.
					if (!_createDir || !newt.equals(_createDirPath)) {
						// create it if they want us to
						String parent2 = (new File(mirrorName)).getParent();
						if (parent2 == null)
							parent2 = new String("");	
						MessageText mtext2 = new MessageText(MessageText.getString("MSG_CREATE_DIR_QUESTION"), parent2);
						int rc = MessageBox.showQuestion(getFrame(), mtext2.toString());
						// Any reply code other than 2 rejects the name and keeps the user on this
						// page.
						if (rc != 2) {
							_mirrorNameField.setCaretPosition(mirrorName.length());
							_mirrorNameField.selectAll();
							_mirrorNameField.requestFocus();
							return false;
						}
						_createDir = true;
						_createDirPath = newt;
					}
				}
				else {
					// they are the same, so don't start to create it
					_createDir = false;
				}
			}
		}
		// everything looks fine
		_mirrorName = new String(mirrorName);
		return true;
	}
}
