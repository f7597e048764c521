/*
 * Validates the second page of a write-file wizard, where the user names an existing database file
 * and a new write file. Both text fields feed document listeners that set or clear two
 * button-layout bits depending on whether either field is empty. Two browse buttons fill the
 * fields from a file chooser, and they are shown only on a local connection. onSetActive reads the
 * connection from page 0 and must run before the Next or Finish checks, because those checks rely
 * on _isLocal. Both checks run the same database-file test and then isWFNameOK, which may ask to
 * create the write file's missing directory and records the answer for shouldCreateDir.
 */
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
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;

// Write File Wizard Page #2

class WriteFileWizBOPage2 extends ASBOPageBase implements DocumentListener,
		ActionListener {
	// /////////////////////////////////////////////////////////////////////////
	// Data
	// /////////////////////////////////////////////////////////////////////////
	private JTextField _dbnameField, _wfnameField;

	private JButton _browseBtnDB, _browseBtnWF;

	/**
	 * Set once the user agrees to create the missing parent directory of the write file; while it
	 * is set, later checks of that directory pass without asking again. It is cleared whenever
	 * that directory is found to exist.
	 */
	private boolean _createDir;
	/**
	 * Parent path of the write file whose directory creation was last approved, stored through
	 * String.valueOf; a later check of the same missing directory passes without asking again,
	 * while a different directory asks again.
	 */
	private String _createDirPath;

	// local or remote connection
	private boolean _isLocal;

	// /////////////////////////////////////////////////////////////////////////
	// Constructors
	// /////////////////////////////////////////////////////////////////////////

	public WriteFileWizBOPage2(BOTabDialogBase parent, Image captionImage)
			throws Exception {
		// Each getField lookup below is cast to the widget type the layout must supply, so a
		// widget of another type throws ClassCastException here.
		super(parent, "wiz.WriteFileWizGOPage2", captionImage, MessageText
				.getString("MSG_WRITEFILE_WIZ_PAGE2"));

		// create fields & add listeners
		_dbnameField = (JTextField) getField(_jlayout, "textDBname");
		// Both documents share this page as their listener, so any edit in either field recomputes
		// the button mask from both fields.
		_dbnameField.getDocument().addDocumentListener(this);
		_wfnameField = (JTextField) getField(_jlayout, "textFname");
		_wfnameField.getDocument().addDocumentListener(this);

		_browseBtnDB = (JButton) getField(_jlayout, "buttonBrowse0");
		_browseBtnDB.addActionListener(this);

		_browseBtnWF = (JButton) getField(_jlayout, "buttonBrowse");
		_browseBtnWF.addActionListener(this);

		((JTextArea) getField(_jlayout, "jtexta_which"))
				.setDisabledTextColor(SystemColor.windowText);
		((JTextArea) getField(_jlayout, "jtexta_1"))
				.setDisabledTextColor(SystemColor.windowText);

		// set up buttons
		_btnLayoutBitMask |= 0x10000;
		// Bits 0x1000 and 0x100 are not set here; the document listeners add them once both fields
		// hold text.
		_btnLayoutBitMask |= 0x10;
		_btnLayoutBitMask |= 1;
	}

	// /////////////////////////////////////////////////////////////////////////
	// Virtual Overrides
	// /////////////////////////////////////////////////////////////////////////

	public void onInitDialog() {
		_dbnameField.requestFocus();
	}

	/**
	 * Runs on every activation, so a changed connection on page 0 is picked up; until it runs,
	 * _isLocal keeps its default false and the later checks skip every file-system test.
	 */
	public boolean onSetActive() {
		// browsing is only possible on a local connection
		_isLocal = ((WizConnBOPage) parentDialog.getPage(0)).getConnection().isLocalConnection();
		_browseBtnDB.setVisible(_isLocal);
		_browseBtnWF.setVisible(_isLocal);
		return true;
	}

	public boolean onWizardNext() {
		boolean ok = true;

		String dbname = _dbnameField.getText();

		// File.getName is empty for an empty field or for a bare root such as /, so both are
		// rejected before any existence check.
		if (((new File(dbname)).getName()).equals("")) {
			// filename is a directory, say so
			MessageText format = new MessageText(MessageText
					.getString("ERR_INVALID_FILE_NAME"), dbname);
			String msg = format.toString();
			Frame frame = getFrame();
			LogFile.println(msg, 2);
			if (frame != null) {
				MessageBox.showError(frame, msg);
			}
			_dbnameField.requestFocus();
			ok = false;
		} else // filename is valid
		{
			// Existence is tested only when _isLocal is true; otherwise any name with a file part
			// passes.
			if (!_isLocal || (new File(dbname)).exists()) {
				// is ok, just what you ordered
			} else {
				// does not exist, say so
				MessageText format = new MessageText(MessageText
						.getString("ERR_FILE_DNE"), dbname);
				String msg = format.toString();
				Frame frame = getFrame();
				LogFile.println(msg, 2);
				if (frame != null) {
					MessageBox.showError(frame, msg);
				}
				// Moving the caret to the end before selectAll leaves the whole name selected with
				// focus in the field, so typing replaces it.
				_dbnameField.setCaretPosition(dbname.length());
				_dbnameField.selectAll();
				_dbnameField.requestFocus();
				ok = false;
			}
		}

		// The write file is checked only after the database name passes, so one attempt shows at
		// most one dialog.
		if (ok && isWFNameOK()) {
			return true;
		}

		return false;
	}

	/**
	 * Repeats the checks of onWizardNext so that finishing from this page still validates both
	 * names; a change to one method has to be mirrored in the other.
	 */
	public boolean onWizardFinish() {
		boolean ok = true;

		String dbname = _dbnameField.getText();

		if (((new File(dbname)).getName()).equals("")) {
			// filename is a directory, say so
			MessageText format = new MessageText(MessageText
					.getString("ERR_INVALID_FILE_NAME"), dbname);
			String msg = format.toString();
			Frame frame = getFrame();
			LogFile.println(msg, 2);
			if (frame != null) {
				MessageBox.showError(frame, msg);
			}
			_dbnameField.requestFocus();
			ok = false;
		} else // filename is valid
		{
			if (!_isLocal || (new File(dbname)).exists()) {
				// is ok, just what you ordered
			} else {
				// does not exist, say so
				MessageText format = new MessageText(MessageText
						.getString("ERR_FILE_DNE"), dbname);
				String msg = format.toString();
				Frame frame = getFrame();
				LogFile.println(msg, 2);
				if (frame != null) {
					MessageBox.showError(frame, msg);
				}
				_dbnameField.setCaretPosition(dbname.length());
				_dbnameField.selectAll();
				_dbnameField.requestFocus();
				ok = false;
			}
		}

		if (ok && isWFNameOK()) {
			return true;
		}

		return false;
	}

	// /////////////////////////////////////////////////////////////////////////
	// Interfaces
	// /////////////////////////////////////////////////////////////////////////

	public void actionPerformed(ActionEvent evt) {
		// Both browse buttons build a chooser the same way and differ only in the FileType they
		// list and the field they fill.
		Object src = evt.getSource();

		if (src == _browseBtnDB) {
			Frame frame = getFrame();
			String title = MessageText.getString("MSG_GENERIC_FILE_TITLE");
			Enumeration fileTypes = new FileType(FileType.DATABASE_FILE).getFileTypes();
			String filename = new String("");
			JFileChooser chooser = new JFileChooser();
			if (fileTypes != null) {
				int count = 0;
				// Filters are added in enumeration order and the first becomes the selected
				// filter; a null enumeration leaves the chooser's default filters in place.
				chooser.resetChoosableFileFilters();
				while (fileTypes.hasMoreElements()) {
					FileTypeObject type = (FileTypeObject) fileTypes.nextElement();
					ExtensionFileFilter filter = new ExtensionFileFilter();
					filter.addExtension(type.getExtensions());
					filter.setDescription(type.getDescription());
					chooser.addChoosableFileFilter(filter);
					// the first filter is the default one
					if (count == 0) {
						chooser.setFileFilter(filter);
					}
					count++;
				}
			}
			chooser.setDialogTitle(title);
			chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
			if (chooser.showOpenDialog(frame) == JFileChooser.APPROVE_OPTION) {
				filename = chooser.getSelectedFile().getAbsolutePath();
			}
			// A cancelled dialog leaves filename empty, so the field keeps its text.
			if (filename.length() > 0) {
				_dbnameField.setText(filename);
				_dbnameField.setCaretPosition(filename.length());
				_dbnameField.selectAll();
				_dbnameField.requestFocus();
			}
		}
		else if (src == _browseBtnWF) {
			Frame frame = getFrame();
			String title = MessageText.getString("MSG_GENERIC_FILE_TITLE");
			Enumeration fileTypes = new FileType(FileType.WRITE_FILE).getFileTypes();
			String filename = new String("");
			JFileChooser chooser = new JFileChooser();
			if (fileTypes != null) {
				int count = 0;
				chooser.resetChoosableFileFilters();
				while (fileTypes.hasMoreElements()) {
					FileTypeObject type = (FileTypeObject) fileTypes.nextElement();
					ExtensionFileFilter filter = new ExtensionFileFilter();
					filter.addExtension(type.getExtensions());
					filter.setDescription(type.getDescription());
					chooser.addChoosableFileFilter(filter);
					// the first filter is the default one
					if (count == 0) {
						chooser.setFileFilter(filter);
					}
					count++;
				}
			}
			chooser.setDialogTitle(title);
			chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
			if (chooser.showOpenDialog(frame) == JFileChooser.APPROVE_OPTION) {
				filename = chooser.getSelectedFile().getAbsolutePath();
			}
			if (filename.length() > 0) {
				_wfnameField.setText(filename);
				_wfnameField.setCaretPosition(filename.length());
				_wfnameField.selectAll();
				_wfnameField.requestFocus();
			}
		}
	}

	public void changedUpdate(DocumentEvent evt) {
		// Either field being empty clears both bits, and both fields holding text sets them. For
		// example, typing the first character of the write-file name while the database name is
		// filled sets 0x1000 and 0x100.
		boolean dbs = (_dbnameField.getText().length() == 0);
		boolean wf = (_wfnameField.getText().length() == 0);
		boolean none = dbs || wf;

		if (none) {
			_btnLayoutBitMask &= ~0x1000;
			_btnLayoutBitMask &= ~0x100;
		} else {
			_btnLayoutBitMask |= 0x1000;
			_btnLayoutBitMask |= 0x100;
		}

		// Hands this page and the recomputed mask to the parent dialog after every edit, even when
		// the mask did not change.
		parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);
	}

	/**
	 * Same recomputation as changedUpdate; plain text fields report typing and deleting through
	 * insertUpdate and removeUpdate rather than changedUpdate.
	 */
	public void insertUpdate(DocumentEvent evt) {
		boolean dbs = (_dbnameField.getText().length() == 0);
		boolean wf = (_wfnameField.getText().length() == 0);
		boolean none = dbs || wf;

		if (none) {
			_btnLayoutBitMask &= ~0x1000;
			_btnLayoutBitMask &= ~0x100;
		} else {
			_btnLayoutBitMask |= 0x1000;
			_btnLayoutBitMask |= 0x100;
		}

		parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);
	}

	/**
	 * Same recomputation for deletions, so clearing either field removes both bits again.
	 */
	public void removeUpdate(DocumentEvent evt) {
		boolean dbs = (_dbnameField.getText().length() == 0);
		boolean wf = (_wfnameField.getText().length() == 0);
		boolean none = dbs || wf;

		if (none) {
			_btnLayoutBitMask &= ~0x1000;
			_btnLayoutBitMask &= ~0x100;
		} else {
			_btnLayoutBitMask |= 0x1000;
			_btnLayoutBitMask |= 0x100;
		}

		parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);
	}

	// /////////////////////////////////////////////////////////////////////////
	// Accessors
	// /////////////////////////////////////////////////////////////////////////

	public String getDBName() {
		return _dbnameField.getText();
	}

	public String getWriteFileName() {
		return _wfnameField.getText();
	}

	/**
	 * Returns the _createDir flag left by the latest isWFNameOK run, which is meaningful after
	 * Next or Finish has succeeded.
	 */
	public boolean shouldCreateDir() {
		return _createDir;
	}

	// /////////////////////////////////////////////////////////////////////////
	// Private Helpers
	// /////////////////////////////////////////////////////////////////////////

	private boolean isWFNameOK() {
		boolean ok = true;

		String wfName = _wfnameField.getText();

		if (((new File(wfName)).getName()).equals("")) {
			// filename is a directory, say so
			MessageText format = new MessageText(MessageText
					.getString("ERR_INVALID_FILE_NAME"), wfName);
			String msg = format.toString();
			Frame frame = getFrame();
			LogFile.println(msg, 2);
			if (frame != null) {
				MessageBox.showError(frame, msg);
			}
			_wfnameField.requestFocus();
			ok = false;
		} else {
			// directories can only be checked on a local connection
			if (!_isLocal)
				return ok;

			// A bare name such as out.wrt has no parent and no separator, so its directory is not
			// tested.
			boolean isLocalHome = (new File(wfName).getParent() == null
					&& wfName.indexOf(File.separatorChar) == -1 ? true : false);

			boolean dirOK;

			// a bare file name lives in the home directory, which exists
			if (isLocalHome) {
				dirOK = true;
			} else {
				// A relative name such as sub/out.wrt yields the parent sub, which isDirectory
				// resolves against the current working directory.
				String dirName = new File(wfName).getParent();
				if (dirName == null)
					dirName = new String("");
				// When dirName falls back to the empty string, new File("").isDirectory() is
				// false, so the name goes on to the create-directory question.
				dirOK = (new File(dirName)).isDirectory();
			}

			// With an existing directory, _createDir is reset. With the same missing directory and
			// _createDir already set, the name passes with no new question.
			if (dirOK) {
				// this is ok, just what you ordered

				// no directory has to be created
				_createDir = false;

				// the write file must not exist yet
				if ((new File(wfName)).exists()) {
					// file exists, say so
					MessageText format = new MessageText(MessageText
							.getString("ERR_DBS_FILE_EXISTS"), wfName);
					String msg = format.toString();
					Frame frame = getFrame();
					LogFile.println(msg, 2);
					if (frame != null) {
						MessageBox.showError(frame, msg);
					}
					_wfnameField.setCaretPosition(wfName.length());
					_wfnameField.selectAll();
					_wfnameField.requestFocus();
					return false;
				}
			} else if (!_createDir || !String.valueOf(new File(wfName).getParent()).equals(_createDirPath)) {
				// directory doesn't exist, see if the user wants one created

				// format the directory message
				MessageText format = new MessageText(MessageText
						.getString("MSG_CREATE_DIR_QUESTION"), ((new File(
						wfName)).getParent() == null ? new String("") : (new File(
						wfName)).getParent()));

				// Reached when the directory is missing and no approval is held, or the approval
				// was for another parent. For example, after approving /new for /new/a.wrt,
				// entering /new/b.wrt passes silently, while /other/c.wrt asks again.
				int result = MessageBox
						.showQuestion(getFrame(), format.toString());
				// Only a result of 2 sets the flag; any other result returns false and leaves
				// _createDir and _createDirPath as they were.
				if (result != 2) {
					// user did not agree
					_wfnameField.setCaretPosition(wfName.length());
					_wfnameField.selectAll();
					_wfnameField.requestFocus();
					return false;
				} else {
					// user says ok
					_createDir = true;
					_createDirPath = String.valueOf(new File(wfName).getParent());
				}
			}
		}

		// ok is false here only after the invalid-name branch; the existing-file and
		// declined-question branches have already returned false.
		return ok;
	}
}
