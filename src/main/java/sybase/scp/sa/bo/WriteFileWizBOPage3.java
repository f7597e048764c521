/*
 * Third page of the write-file wizard, offering an optional log file whose default name comes from
 * the write file chosen on page 2. Both radio buttons report to itemStateChanged, which enables
 * the log-name field and the browse button only while logging is on; actionPerformed repeats that
 * toggle after browsing. onSetActive reads the connection from page 0 and the write-file name from
 * page 2, and derives a default log name when none is held or the write file has changed. Next and
 * Finish clear _logName and refill it through isLogNameOK only when logging is on, so getLogName
 * returns an empty string when logging is off.
 */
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
import javax.swing.JFileChooser;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;

// Use Write File Wizard Page #3

class WriteFileWizBOPage3 extends ASBOPageBase implements ActionListener,
        ItemListener {
    // /////////////////////////////////////////////////////////////////////////
    // Data
    // /////////////////////////////////////////////////////////////////////////
    private JRadioButton _btnLogOn, _btnLogOff;

    private JTextField _lognameField;

    private JButton _browseBtn;

    /**
     * Write-file name seen at the last onSetActive; a different name arriving from page 2 triggers
     * a new default log name.
     */
    private String _wfName = new String("");

    /**
     * Log name returned by getLogName; empty until onSetActive derives a default, cleared at the
     * start of Next and Finish, and set again only when a name is accepted.
     */
    private String _logName = new String("");

    /**
     * Same role as on page 2, but for the log file's directory: set when the user approves
     * creating it, and reset when the directory exists or matches the write file's directory.
     */
    private boolean _createDir;
    /**
     * Parent path of the log file whose creation was approved; later missing directories are
     * compared with it so the same question is not repeated.
     */
    private String _createDirPath;

    // local or remote connection
    private boolean _isLocal;

    // /////////////////////////////////////////////////////////////////////////
    // Constructors
    // /////////////////////////////////////////////////////////////////////////

    public WriteFileWizBOPage3(BOTabDialogBase parent, Image captionImage)
            throws Exception {
        super(parent, "wiz.WriteFileWizGOPage3", captionImage, MessageText
                .getString("MSG_WRITEFILE_WIZ_PAGE3"));

        // set up radio buttons
        _btnLogOff = (JRadioButton) getField(_jlayout, "logoffBtn");
        // Both radio buttons share itemStateChanged, so selecting either one refreshes the field
        // and browse-button state.
        _btnLogOff.addItemListener(this);
        _btnLogOn = (JRadioButton) getField(_jlayout, "logonBtn");
        _btnLogOn.addItemListener(this);

        // log file name field
        _lognameField = (JTextField) getField(_jlayout, "textFname");

        // set up browse button
        _browseBtn = (JButton) getField(_jlayout, "buttonBrowse");
        _browseBtn.addActionListener(this);

        // keep the text readable while disabled
        ((JTextArea) getField(_jlayout, "jtexta_1"))
                .setDisabledTextColor(SystemColor.windowText);

        // set up buttons
        _btnLayoutBitMask |= 0x10000;
        // Unlike page 2, bits 0x1000 and 0x100 are set from the start, and nothing on this page
        // clears them.
        _btnLayoutBitMask |= 0x1000;
        _btnLayoutBitMask |= 0x100;
        _btnLayoutBitMask |= 0x10;
        _btnLayoutBitMask |= 1;
    }

    // /////////////////////////////////////////////////////////////////////////
    // Virtual Overrides
    // /////////////////////////////////////////////////////////////////////////

    public void onInitDialog() {
        // Logging starts selected, with the field showing whatever _logName holds, which is empty
        // before the first onSetActive.
        _btnLogOn.setSelected(true);
        _lognameField.setText(_logName);
        _lognameField.requestFocus();
    }

    public boolean onSetActive() {
        // The page at index 2 is cast to WriteFileWizBOPage2, so the wizard has to keep that page
        // at this index for the cast to succeed.
        WriteFileWizBOPage2 writeFile = (WriteFileWizBOPage2) parentDialog
                .getPage(2);

        // browsing is only possible on a local connection
        _isLocal = ((WizConnBOPage) parentDialog.getPage(0)).getConnection().isLocalConnection();
        _browseBtn.setVisible(_isLocal);

        String wfName = writeFile.getWriteFileName();
        // The default is rebuilt only when no log name is held or the write-file name has changed,
        // so a name accepted earlier survives a return to this page while the write file stays the
        // same.
        if (_logName.equals("") || !_wfName.equals(wfName)) {
            _wfName = new String(wfName);

            // Strips the extension, counting the last dot only if it follows the last slash or
            // backslash. For /data/out.wrt the dot at index 9 follows the slash at 5, which gives
            // /data/out.wlg. For /a.b/out the dot at 2 precedes the slash at 4, so .wlg is
            // appended to the whole name.
            int index = _wfName.lastIndexOf('.');
            if (index == -1 || index < Math.max(_wfName.lastIndexOf('/'), _wfName.lastIndexOf('\\'))) {
                index = _wfName.length();
            }
            _logName = new String(_wfName.substring(0, index)
                    + ".wlg");

            // should not have dirname within
            _logName = (new File(_logName)).getName();
        }

        // put the default log name into field
        _lognameField.setText(_logName);

        // log radio selection
        if (_btnLogOn.isSelected()) {
            // The field was refilled above, so it shows the default name even when this branch
            // leaves it disabled.
            _lognameField.setEnabled(true);
            _browseBtn.setEnabled(true);
        } else {
            _lognameField.setSelectionEnd(0);
            _lognameField.setEnabled(false);
            _browseBtn.setEnabled(false);
        }

        return true;
    }

    public boolean onWizardNext() {
        boolean ok = true;
        // Clearing first means that with logging off, or with a rejected name, getLogName returns
        // the empty string.
        _logName = new String("");

        if (_btnLogOn.isSelected()) {
            ok = isLogNameOK();
        }

        return ok;
    }

    public boolean onWizardFinish() {
        boolean ok = true;
        _logName = new String("");

        if (_btnLogOn.isSelected()) {
            ok = isLogNameOK();
        }

        return ok;
    }

    // /////////////////////////////////////////////////////////////////////////
    // Interfaces
    // /////////////////////////////////////////////////////////////////////////

    public void actionPerformed(ActionEvent evt) {
        Object src = evt.getSource();

        if (src == _browseBtn) {
            Frame frame = getFrame();
            String title = MessageText.getString("MSG_GENERIC_FILE_TITLE");
            // Same chooser setup as on page 2, listing FileType.WRITE_LOG_FILE entries with the
            // first as the selected filter; a cancelled dialog leaves the field unchanged.
            Enumeration fileTypes = new FileType(FileType.WRITE_LOG_FILE).getFileTypes();
            String logName = new String("");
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
                logName = chooser.getSelectedFile().getAbsolutePath();
            }
            if (logName.length() > 0) {
                _lognameField.setText(logName);
                _lognameField.setCaretPosition(logName.length());
                _lognameField.selectAll();
                _lognameField.requestFocus();
            }
        }

        // check the radio buttons!!!
        if (_btnLogOn.isSelected()) {
            // Re-applies the radio state after any action, including a browse, so the enabled
            // state of the field and button matches the selection.
            _lognameField.setEnabled(true);
            _browseBtn.setEnabled(true);
        } else {
            _lognameField.setSelectionEnd(0);
            _lognameField.setEnabled(false);
            _browseBtn.setEnabled(false);
        }
    }

    /**
     * When logging is switched on, the whole name is selected and focused so typing replaces it;
     * the enable toggle below runs for every item event.
     */
    public void itemStateChanged(ItemEvent evt) {
        if (_btnLogOn.isSelected()) {
            _lognameField.setCaretPosition(_lognameField.getText().length());
            _lognameField.selectAll();
            _lognameField.requestFocus();
        }

        if (_btnLogOn.isSelected()) {
            _lognameField.setEnabled(true);
            _browseBtn.setEnabled(true);
        } else {
            _lognameField.setSelectionEnd(0);
            _lognameField.setEnabled(false);
            _browseBtn.setEnabled(false);
        }
    }

    // /////////////////////////////////////////////////////////////////////////
    // Accessors
    // /////////////////////////////////////////////////////////////////////////

    public String getLogName() {
        // Returns the name last accepted by isLogNameOK or derived in onSetActive; after Next or
        // Finish with logging off it is empty.
        return _logName;
    }

    /**
     * Flag left by the latest isLogNameOK run, kept separately from the page-2 flag of the same
     * name.
     */
    public boolean shouldCreateDir() {
        return _createDir;
    }

    // /////////////////////////////////////////////////////////////////////////
    // Private Helpers
    // /////////////////////////////////////////////////////////////////////////

    private boolean isLogNameOK() {
        // Sets _logName and returns true when the name is accepted; on rejection _logName stays as
        // onWizardNext or onWizardFinish cleared it.
        String logName = _lognameField.getText();

        // create the log file name from the write file name
        if (logName.equals("")) {
            // An empty field is not an error: the default is rebuilt from _wfName as in
            // onSetActive, and no directory or existence test is made.
            int index = _wfName.lastIndexOf('.');
            if (index == -1 || index < Math.max(_wfName.lastIndexOf('/'), _wfName.lastIndexOf('\\'))) {
                index = _wfName.length();
            }
            _logName = new String(_wfName.substring(0, index)
                    + ".wlg");

            // should not have dirname within
            _logName = (new File(_logName)).getName();

            return true;
        }

        // user has supplied a name
        if (((new File(logName)).getName()).equals("")) {
            // filename is a directory, say so
            MessageText format = new MessageText(MessageText
                    .getString("ERR_INVALID_FILE_NAME"), logName);
            String msg = format.toString();
            Frame frame = getFrame();
            LogFile.println(msg, 2);
            if (frame != null) {
                MessageBox.showError(frame, msg);
            }
            _lognameField.setCaretPosition(logName.length());
            _lognameField.selectAll();
            _lognameField.requestFocus();
            return false;
        }

        // directories can only be checked on a local connection
        else if (!_isLocal) {
            // valid name, just use it!
            _logName = new String(logName);
            // On a remote connection any name with a file part is taken as typed, with no
            // existence or directory test.
            return true;
        } else {
            // valid name, directory validation is necessary

            // log filename points to local disk
            boolean isLocalHome = (new File(logName).getParent() == null
                    && logName.indexOf(File.separatorChar) == -1 ? true
                    : false);

            String dirName;
            boolean dirOK;

            // a bare file name lives in the home directory, which exists
            if (isLocalHome) {
                dirOK = true;
            } else {
                // For a relative name such as logs/run.wlg, the parent logs is tested against the
                // current working directory.
                dirName = new File(logName).getParent();
                if (dirName == null)
                    dirName = new String("");
                dirOK = (new File(dirName)).isDirectory();
            }

            if (dirOK) {
                // this is ok, just what you ordered

                // no directory has to be created
                _createDir = false;

                // the log file must not exist yet
                if ((new File(logName)).exists()) {
                    // file exists, say so
                    MessageText format = new MessageText(MessageText
                            .getString("ERR_DBS_FILE_EXISTS"), logName);
                    String msg = format.toString();
                    Frame frame = getFrame();
                    LogFile.println(msg, 2);
                    if (frame != null) {
                        MessageBox.showError(frame, msg);
                    }
                    _lognameField.setCaretPosition(logName.length());
                    _lognameField.selectAll();
                    _lognameField.requestFocus();
                    return false;
                }
            } else {
                // When the log directory is missing, it is compared with the write file's parent.
                // For /new/out.wrt and /new/out.wlg both parents are /new, so no question is asked
                // here.
                dirName = (new File(_wfName).getParent() == null ? new String("")
                        : (new File(_wfName).getParent()));
                String newDirName = (new File(logName).getParent() == null ? new String(
                        "")
                        : (new File(logName).getParent()));

                // Paths are compared as the local file system compares them; a match counts as
                // the write file's directory, then no question is asked and _createDir stays false.
                if (new File(dirName).equals(new File(newDirName))) {
                    // same directory as the write file, no extra creation
                    _createDir = false;
                } else if (!_createDir || !newDirName.equals(_createDirPath)) {
                    // directory doesn't exist, see if the user wants one
                    // created

                    // format the directory message
                    MessageText format = new MessageText(MessageText
                            .getString("MSG_CREATE_DIR_QUESTION"),
                            (new File(logName).getParent() == null ? new String(
                                    "") : (new File(logName).getParent())));

                    // Asked when no approval is held or the approval was for another directory;
                    // after approving /logs, a later /logs/a.wlg passes silently.
                    int result = MessageBox.showQuestion(getFrame(), format
                            .toString());
                    // Only a result of 2 records the directory; any other result rejects the name
                    // and keeps the earlier _createDir and _createDirPath.
                    if (result != 2) {
                        // user did not agree
                        _lognameField.setCaretPosition(logName.length());
                        _lognameField.selectAll();
                        _lognameField.requestFocus();
                        return false;
                    } else {
                        // user says ok
                        _createDir = true;
                        _createDirPath = newDirName;
                    }
                }

            }
        }

        // valid name, just use it!
        _logName = new String(logName);
        // An accepted local name keeps any directory part the user typed, unlike the derived
        // default, which getName reduces to a bare file name.
        return true;

    }
}
