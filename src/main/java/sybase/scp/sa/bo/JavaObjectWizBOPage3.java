/*
 * Wizard page for a JAR or ZIP archive: the user gives the archive path and a stored name. Next
 * checks the archive on local connections and names the wizard's JARFileVSO as a quoted
 * "USER"."name"; Finish hands it the path. Edits to either field rerun changedUpdate, which sets
 * one button bit only when both fields hold text. getJARFileName lets JavaObjectWizBOPage4 find
 * the archive whose classes it lists.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ASConnection;
import sybase.scp.sa.so.JARFileVSO;

class JavaObjectWizBOPage3 extends ASBOPageBase implements
    DocumentListener, ActionListener {

    private JTextField _textf_JARZip;
    private JButton _cb_browse;
    private JTextField _textf_JARZipName;
    /**
     * Filled by onInitDialog; onWizardNext skips the archive check while it is false.
     */
    private boolean _isLocalConn;

    public JavaObjectWizBOPage3(BOTabDialogBase parentDialog, Image banner)
	throws Exception {

	super(parentDialog, "wiz.JavaObjectWizGOPage3", banner, 
	      MessageText.getString("MSG_JAVA_OBJ_WIZ_PAGE3"));

	_textf_JARZip = (JTextField) getField(_jlayout, "textf_JARZip");
	_textf_JARZip.getDocument().addDocumentListener(this);

	_cb_browse = (JButton) getField(_jlayout, "cb_browse");
	_cb_browse.addActionListener(this);
	
	_textf_JARZipName = (JTextField) getField(_jlayout, "textf_JARZipName");
	_textf_JARZipName.getDocument().addDocumentListener(this);

	// wizard buttons shown on this page
	_btnLayoutBitMask |= 0x10000;
	_btnLayoutBitMask |= 0x10;
	_btnLayoutBitMask |= 1;
	
	// show the label text in the normal text color
	JTextArea text;
	text = (JTextArea) getField(_jlayout, "mlabel_1");
	text.setDisabledTextColor(SystemColor.windowText);

    }

    public void onInitDialog() {
	_isLocalConn = ((ASConnection)parentDialog.getVSO().getConnection())
	    .isLocalConnection();
	_cb_browse.setVisible(_isLocalConn);

	_textf_JARZip.requestFocus();
    }

    public boolean onWizardNext() {
	String msg;
	ZipFile f = null;
	VSOBase javaClassVSO;
	String objName = "";
	
	// Trimmed values are written back first, so the check and the stored name both use them and
	// the listeners recompute the mask.
	_textf_JARZip.setText(_textf_JARZip.getText().trim());
	_textf_JARZipName.setText(_textf_JARZipName.getText().trim());

	try {
	    // on a local connection, check that the archive can be opened
	    if (_isLocalConn) {
	      // Opening and then closing the ZipFile checks that the path can be read as an archive
	      // without keeping it open; remote connections skip this check.
	      f = new ZipFile(_textf_JARZip.getText());
	      f.close();
	      f = null;
	    } 
		
	    javaClassVSO = ((JavaObjectWizard)parentDialog).getJARFileVSO();

	    // qualify the jar name with the current user
	    String user = ((ASConnection)javaClassVSO.getConnection()).
                    getCurrentUser().toUpperCase();

  	    String jarName = _textf_JARZipName.getText();
	    // set jar stored object name
	    objName = (new StringBuffer()).append("\"").append(user.trim()).append("\".\"").append(jarName.trim()).append("\"").toString();
	    javaClassVSO.setName(objName);

	    return true;
	}
	catch (Exception e) {

	  // The duplicate case is matched by the exception's message text, not its type, and is tested
	  // first; ZipException gets the invalid-archive message, and every other failure is reported
	  // as a missing file. Each case logs at level 2, shows a box only when a frame exists, and
	  // returns false.
	  if ("MSG_DUPLICATE_NAME".equals(e.getMessage())) {
	    msg = new MessageText(MessageText.getString("ERR_CREATE_DUPLICATE"), 
			        MessageText.getString("MSG_JAR_TYPE"), objName).toString();

	    Frame frame = getFrame();
	    LogFile.println(msg, 2);
	    if (frame != null)
	      MessageBox.showError(frame, msg);
	  }
	  else if (e instanceof ZipException) { // may not be a valid zip file
	      msg = new MessageText(MessageText.getString("ERR_INVALID_JAR_FILE"),
				  _textf_JARZip.getText()).toString();
	      Frame frame = getFrame();
	      LogFile.println(msg, 2);
	      if (frame != null)
		MessageBox.showError(frame, msg);
	  }
	  else {
	    msg = new MessageText(MessageText.getString("ERR_FILE_DNE"),
				  _textf_JARZip.getText()).toString();
	    Frame frame = getFrame();
	    LogFile.println(msg, 2);
	    if (frame != null)
	      MessageBox.showError(frame, msg);
	  }
	  return false;
	}
    }

    public boolean onWizardFinish() {
	String msg;
	JARFileVSO jarFileVSO = ((JavaObjectWizard)parentDialog).getJARFileVSO();
	
	try {
	  // Any failure from setJARFile is shown by its toString text and makes the method return
	  // false.
	  jarFileVSO.setJARFile(_textf_JARZip.getText());
	  return true;
	}
	catch (Exception e) {
	  msg = e.toString();
	  Frame frame = getFrame();
	  LogFile.println(msg, 2);
	  if (frame != null)
	    MessageBox.showError(frame, msg);
	  return false;
	}
    }
 
    /**
     * Returns the field's current text, which is trimmed only if onWizardNext has run since the
     * last edit.
     */
    public String getJARFileName () {
      return _textf_JARZip.getText();
    }

    public void actionPerformed(ActionEvent e) {
	Object s = e.getSource();

	if (s.equals(_cb_browse)) {
	    Frame frame = getFrame();
	    String title = MessageText.getString("MSG_GENERIC_FILE_TITLE");
	    Enumeration fileTypes = new FileType(FileType.JAR_FILE | FileType.ZIP_FILE).getFileTypes();
	    // Cancel leaves filename empty, so the path field changes only when a file was approved.
	    String filename = new String("");
	    JFileChooser chooser = new JFileChooser();

	    // one filter per file type, the first one preselected
	    if (fileTypes != null) {
		int i = 0;
		chooser.resetChoosableFileFilters();
		while (fileTypes.hasMoreElements()) {
		    FileTypeObject type = (FileTypeObject) fileTypes.nextElement();
		    ExtensionFileFilter filter = new ExtensionFileFilter();
		    filter.addExtension(type.getExtensions());
		    filter.setDescription(type.getDescription());
		    chooser.addChoosableFileFilter(filter);
		    if (i == 0)
			chooser.setFileFilter(filter);
		    i++;
		}
	    }
	    chooser.setDialogTitle(title);
	    chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
	    if (chooser.showOpenDialog(frame) == JFileChooser.APPROVE_OPTION)
		filename = chooser.getSelectedFile().getAbsolutePath();

	    if (!filename.equals(""))
		_textf_JARZip.setText(filename);
	}
    }
    
    public void changedUpdate(DocumentEvent e) {
	Document d = e.getDocument();
	
	if (d == _textf_JARZip.getDocument() ||
	    d == _textf_JARZipName.getDocument()) {
	    // Bit 0x1000 is set only when both the path and the name are non-blank; a path with an
	    // empty name, for example, clears it. The mask goes to the dialog after every edit of
	    // either field.
	    if (_textf_JARZip.getText().trim().length() != 0) {
	      _cb_browse.setEnabled(true);
	    }
	    if (_textf_JARZip.getText().trim().length() != 0 &&
		_textf_JARZipName.getText().trim().length() != 0) {
		_btnLayoutBitMask |= 0x1000;
	    }
	    else {
		_btnLayoutBitMask &= ~0x1000;
	    }

	    parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);
	}
    }

    /**
     * Insert and remove route to changedUpdate, so edits in either field re-evaluate the mask.
     */
    public void insertUpdate(DocumentEvent e) {
	changedUpdate(e);
    }

    public void removeUpdate(DocumentEvent e) {
	changedUpdate(e);
    }
}
