/*
 * Wizard page where the user names the target SQL file, either by typing it or by picking it in a
 * file chooser filtered to SQL command file types. Each edit sets or clears bits 0x1000 and 0x100
 * together in the button mask and resends the mask to the parent dialog. On Next, isSQLFileNameOK
 * makes the path absolute, forces a .sql extension and writes the result back. It then asks before
 * overwriting an existing file, or asks whether to create a missing parent directory. That consent
 * is kept in _createDir together with the directory it covers, and shouldCreateDir exposes it to
 * the caller.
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

class TranslateLogWizBOPage2 extends ASBOPageBase implements ActionListener, DocumentListener
{
    private JTextField _sqlFile;
    private JButton _browseBtn;
    /**
     * True only after the user agreed to create the missing parent named in _createDirPath. Reset
     * to false whenever validation finds an existing parent.
     */
    private boolean _createDir;
    /** The parent directory that the consent in _createDir applies to. */
    private String _createDirPath;

    public TranslateLogWizBOPage2(BOTabDialogBase parentDialog, Image image) throws Exception
    {
        super(parentDialog, "wiz.TranslateLogWizGOPage2", image,
                MessageText.getString("MSG_TRANSLATE_LOG_WIZ_PAGE2"));

        _sqlFile = (JTextField)getField(_jlayout, "textf_filename");
        _browseBtn = (JButton)getField(_jlayout, "browseBtn");
        _browseBtn.addActionListener(this);
        _sqlFile.getDocument().addDocumentListener(this);

        // Starts with bit 0x10000 in addition to the two bits the log page sets. Bits 0x1000 and
        // 0x100 are left to changedUpdate.
        _btnLayoutBitMask |= 0x10000;
        _btnLayoutBitMask |= 0x10;
        _btnLayoutBitMask |= 1;

        // Keep the disabled text area readable by using the window
        // text color.

        JTextArea text = (JTextArea)getField(_jlayout, "mlabel_3");
        text.setDisabledTextColor(SystemColor.windowText);
    }

    public boolean onWizardNext()
    {
        if (isSQLFileNameOK()) {
            return true;
        }

        return false;
    }

    public String getSQLFileName()
    {
	return _sqlFile.getText();
    }

    public void actionPerformed(ActionEvent event)
    {
	if (event.getSource() == _browseBtn) {
	    Frame parentFrame = getFrame();
	    String title = MessageText.getString("MSG_OPEN_SQL_FILE");
	    Enumeration fileTypes = new FileType(FileType.SQL_CMD_FILE).getFileTypes();
	    String file = new String("");
	    JFileChooser chooser = new JFileChooser();

	    // The first file type becomes the active filter. A cancelled chooser leaves file empty,
	    // and the field is then left untouched.
	    if (fileTypes != null) {
		int count = 0;

		chooser.resetChoosableFileFilters();
		while (fileTypes.hasMoreElements()) {
		    FileTypeObject type = (FileTypeObject)fileTypes.nextElement();
		    ExtensionFileFilter filter = new ExtensionFileFilter();

		    filter.addExtension(type.getExtensions());
		    filter.setDescription(type.getDescription());
		    chooser.addChoosableFileFilter(filter);
		    // The first file type is the selected filter
		    if (count == 0)
		      chooser.setFileFilter(filter);
		    count++;
		}
	    }

	    chooser.setDialogTitle(title);
	    chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
	    if (chooser.showOpenDialog(parentFrame) == JFileChooser.APPROVE_OPTION)
	      file = chooser.getSelectedFile().getAbsolutePath();
	    
	    if (!file.equals(""))
	      _sqlFile.setText(file);
	}
    }

    public void changedUpdate(DocumentEvent event)
    {
	String sqlFile = _sqlFile.getText();

	if (sqlFile == null || sqlFile.equals("")) {
	    _btnLayoutBitMask &= ~0x1000;
	    _btnLayoutBitMask &= ~0x100;
	} else {
	    _btnLayoutBitMask |= 0x1000;
	    _btnLayoutBitMask |= 0x100;
	}

	parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);
    }

    public void insertUpdate(DocumentEvent event)
    {
	changedUpdate(event);
    }

    public void removeUpdate(DocumentEvent event)
    {
	changedUpdate(event);
    }

    public boolean shouldCreateDir()
    {
	return _createDir;
    }

    private boolean isSQLFileNameOK()
    {
	String sqlFileName = _sqlFile.getText();
	File file = new File(sqlFileName);
	
	// An empty field or a bare root has an empty last name component, so it is rejected and focus
	// returns to the field.
	if (file.getName().equals("")) {
	    MessageText msgText = new MessageText(MessageText.getString("ERR_INVALID_FILE_NAME"), sqlFileName);
	    String errMsgStr = msgText.toString();
	    Frame parentFrame = getFrame();

	    LogFile.println(errMsgStr, 2);
	    if (parentFrame != null)
		MessageBox.showError(parentFrame,
				     errMsgStr);
	    _sqlFile.requestFocus();
	    
	    return false;
	}

	String extension = ".sql";

	    // Turn the path to an absolute path
	String canonicalPath = new File(sqlFileName).getAbsolutePath();
        String tempFileName;

	// If file name doesn't end with '.sql' extension
	if (extension != null && !canonicalPath.endsWith(extension)) {
	    // Put the actual extension (sql)
	    int lastDotIndex =
		canonicalPath.lastIndexOf('.');
	    
	    // Example: out.txt typed with working directory D:\work becomes D:\work\out.sql.
	    // D:\v1.2\out, whose last dot sits in a directory name, becomes D:\v1.2\out.sql.
	    if (lastDotIndex == -1 || lastDotIndex < canonicalPath.lastIndexOf(File.separatorChar))
	      lastDotIndex = canonicalPath.length();

            tempFileName = new String(
                    canonicalPath.substring(0, lastDotIndex) +
                    extension);
	} else {
	    tempFileName = canonicalPath;
	}

	canonicalPath = tempFileName;
	// The field now shows the normalized name, so a repeated Next validates the same path.
	_sqlFile.setText(canonicalPath);
	
	boolean rtnValue = false;
	boolean noSeparatorChar = false;

	// A bare file name has no parent directory to check
	if (new File(canonicalPath).getParent() == null) {
	    if (canonicalPath.indexOf(File.separatorChar) == -1)
		noSeparatorChar = true;
	}

	if (noSeparatorChar) {
	    rtnValue = true;
	}
	else {
	    String tmp = new File(canonicalPath).getParent();
	    
	    if (tmp == null)
		tmp = new String("");

	    File f = new File(tmp);
	    
	    rtnValue = f.isDirectory();
	}

	if (rtnValue) {
	    File sqlFile = new File(canonicalPath);
	    
	    // An existing parent cancels any earlier create-directory consent, so shouldCreateDir
	    // reports false for this path.
	    _createDir = false;
	    
	    if (sqlFile.exists()) {
		MessageText msg = new MessageText(MessageText.getString("MSG_OVERWRITE_FILE_QUESTION"),
				      canonicalPath);
		
		// Let the user edit the name instead of overwriting
		if (MessageBox.showQuestion(getFrame(),
				      msg.toString())
		    == 4) {
                    // Selecting the whole name with focus in the field lets the user type a
                    // replacement at once. Any answer code other than 4 accepts the overwrite and
                    // falls through to true.
                    _sqlFile.setCaretPosition(canonicalPath.length());
                    _sqlFile.selectAll();
		    _sqlFile.requestFocus();
		    return false;
		}
	    }
	}
	else {
	    // Parent directory does not exist
	    
	    if (!_createDir || !String.valueOf(new File(canonicalPath).getParent()).equals(_createDirPath)) {
		// Reached when there is no consent yet or the missing parent differs from the one last
		// consented to, so a changed path is asked about again.
		String parent = new File(canonicalPath).getParent();
		MessageText msgText = new MessageText(MessageText.getString("MSG_CREATE_DIR_QUESTION"),
					parent == null ? new String("") : parent);
		
		// Only answer code 2 counts as consent. Any other answer returns false with the name
		// selected for editing.
		if (MessageBox.showQuestion(getFrame(),
					   msgText.toString())
		    != 2) {
		    _sqlFile.setCaretPosition(canonicalPath.length());
		    _sqlFile.selectAll();
		    _sqlFile.requestFocus();
		    return false;
		}

		// Once the user has consented, later Next presses with the same missing parent skip the
		// question.
		_createDir = true;
		// String.valueOf records a null parent as the text null, which matches how the check above
		// converts the current parent.
		_createDirPath = String.valueOf(parent);
	    }
	}

	// Reaching this line means the file is new, the overwrite was accepted, or creating the
	// directory was agreed to. The directory itself is not created in this method.
	return true;
    }
}
