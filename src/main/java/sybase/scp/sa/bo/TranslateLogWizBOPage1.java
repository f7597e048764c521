/*
 * Wizard page where the user names an existing log file to translate, either by typing it or by
 * picking it in a file chooser filtered to log file types. Every edit to the text field sets or
 * clears bit 0x1000 of the page's button mask and pushes the mask to the parent dialog, so that
 * bit tracks whether the field is empty. On Next, isLogFileNameOK makes the path absolute and
 * forces a .log extension. It writes the result back into the field and accepts the name only if
 * both the parent directory and the file exist. After a successful Next, getLogFileName therefore
 * returns the normalized path.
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

class TranslateLogWizBOPage1 extends ASBOPageBase
    implements ActionListener, DocumentListener
{
    private JTextField _logFile;
    private JButton _browseBtn;
    
    public TranslateLogWizBOPage1(BOTabDialogBase parentDialog,
				Image image) throws Exception
    {
	super(parentDialog, "wiz.TranslateLogWizGOPage1", image,
	      MessageText.getString("MSG_TRANSLATE_LOG_WIZ_PAGE1"));

	// Controls are looked up by name in the inherited _jlayout, so these names must match the
	// names used in that layout.
	_logFile = (JTextField)getField(_jlayout, "textf_filename");
	_browseBtn = (JButton)getField(_jlayout, "browseBtn");
	_browseBtn.addActionListener(this);
	_logFile.getDocument().addDocumentListener(this);

	// These are the page's starting button bits. Bit 0x1000 stays clear here and is managed by
	// changedUpdate as the text changes.
	_btnLayoutBitMask |= 0x10;
	_btnLayoutBitMask |= 1;

	// Keep the disabled text areas readable by using the window
	// text color.
	JTextArea text = (JTextArea)getField(_jlayout, "mlabel_1");
	text.setDisabledTextColor(SystemColor.windowText);
	
	text = (JTextArea)getField(_jlayout, "mlabel_3");
	text.setDisabledTextColor(SystemColor.windowText);
    }

    public boolean onWizardNext()
    {
	if (isLogFileNameOK()) {
	    return true;
        }
        
	return false;
    }

    public String getLogFileName()
    {
	return _logFile.getText();
    }

    public void actionPerformed(ActionEvent event)
    {
	if (event.getSource() == _browseBtn) {
	    Frame parentFrame = getFrame();
	    String title = MessageText.getString("MSG_FIND_LOG_FILE");
	    Enumeration fileTypes = new FileType(FileType.LOG_FILE).getFileTypes();
	    // Stays empty when the chooser is cancelled, so the field keeps its current text.
	    String file = new String("");
	    JFileChooser chooser = new JFileChooser();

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
	      _logFile.setText(file);
	}
    }

    public void changedUpdate(DocumentEvent event)
    {
	String text = _logFile.getText();

	if (text == null || text.equals("")) {
	    // Only this bit changes, and the bits set in the constructor are kept each time the mask
	    // is resent.
	    _btnLayoutBitMask &= ~0x1000;
	} else {
	    _btnLayoutBitMask |= 0x1000;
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

    private boolean isLogFileNameOK()
    {
	String logFileName = _logFile.getText();
	File file = new File(logFileName);
	
	// An empty field, or a bare root such as /, has an empty last name component, so it is
	// rejected before any path work.
	if (file.getName().equals("")) {
	    MessageText msgText = new MessageText(MessageText.getString("ERR_INVALID_FILE_NAME"), logFileName);
	    String errMsgStr = msgText.toString();
	    Frame parentFrame = getFrame();

	    LogFile.println(errMsgStr, 2);
	    if (parentFrame != null)
	      MessageBox.showError(parentFrame,
				   errMsgStr);
	    _logFile.requestFocus();
	    
	    return false;
	}

	boolean overwriteFile = false; 
	String extension = ".log";

	    // Turn the path to an absolute path
	String canonicalPath = new File(logFileName).getAbsolutePath();
        String tempFileName;

	// If file name doesn't end with '.log' extension
	if (extension != null && !canonicalPath.endsWith(extension)) {
	    // Put the actual extension (log)
	    int lastDotIndex =
		canonicalPath.lastIndexOf('.');
	    
	    // Example: C:\logs\trace.txt becomes C:\logs\trace.log. In C:\my.dir\trace the last dot
	    // comes before the last separator, so .log is appended to give C:\my.dir\trace.log.
	    if (lastDotIndex == -1
		|| lastDotIndex < canonicalPath.lastIndexOf(File.separatorChar))
	      lastDotIndex = canonicalPath.length();

            tempFileName = new String(
                    canonicalPath.substring(0, lastDotIndex) +
                    extension);
	} else {
	    tempFileName = canonicalPath;
	}

	canonicalPath = tempFileName;
	// Writing the normalized path back fires the document listener, which resends the button mask,
	// and it shows the user the exact name being checked.
	_logFile.setText(canonicalPath);
	
	boolean rtnValue = false;
	boolean noSeparatorChar = false;

	// A bare file name has no parent directory to check
	if (new File(canonicalPath).getParent() == null) {
	    if (canonicalPath.indexOf(File.separatorChar) == -1)
		noSeparatorChar = true;
	}

	// The path is already absolute, so this shortcut is taken only when there is no parent and no
	// separator. In every other case the parent must be an existing directory.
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
	    File logFile = new File(canonicalPath);
	    
	    rtnValue = logFile.exists();
	    
	    // overwriteFile is false, so this branch runs when the log file is missing. The page
	    // requires an existing file and returns false after reporting it.
	    if (rtnValue == overwriteFile) {
		String errMsg = new MessageText(MessageText.getString("ERR_FILE_DNE"),
				      canonicalPath).toString();
		Frame parentFrame = getFrame();

		LogFile.println(errMsg, 2);
		if (parentFrame != null)
		  MessageBox.showError(parentFrame,
				       errMsg);

		return rtnValue;
	    }

	    return true;
	}
	else {
	    // Reached when the parent is missing or is not a directory. The same does-not-exist
	    // message is shown, naming the full normalized path.
	    String errMsg = new MessageText(MessageText.getString("ERR_FILE_DNE"),
				  canonicalPath).toString();
	    Frame parentFrame = getFrame();

	    LogFile.println(errMsg, 2);
	    if (parentFrame != null)
	      MessageBox.showError(parentFrame,
				   errMsg);

	    return rtnValue;
	}
    }
}
