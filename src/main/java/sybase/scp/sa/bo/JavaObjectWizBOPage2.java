/*
 * Wizard page for the Java class file path: it is active only when the first page chose a Java
 * class, and on Finish it turns the path into a quoted "USER"."Class" name and a file location,
 * both stored on the wizard's JavaClassVSO. Every edit of the path field reruns changedUpdate,
 * which sets or clears one button bit and pushes the whole mask to the dialog. onInitDialog must
 * run before onWizardFinish, because it fills _isLocalConn, which decides whether the class name
 * is read from the file or taken from the file name.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Enumeration;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.util.JavaClassFileReader;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCException;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ASConnection;
import sybase.scp.sa.so.JavaClassVSO;

class JavaObjectWizBOPage2 extends ASBOPageBase 
    implements DocumentListener, ActionListener {
    
    private JTextField _textf_javaClass;
    private JButton _cb_browse;
    /**
     * Set in onInitDialog from the dialog's connection; false until then.
     */
    private boolean _isLocalConn;

    public JavaObjectWizBOPage2(BOTabDialogBase parentDialog, Image banner)
	throws Exception {

	super(parentDialog, "wiz.JavaObjectWizGOPage2", banner, 
	      MessageText.getString("MSG_JAVA_OBJ_WIZ_PAGE2"));

	_textf_javaClass = (JTextField) getField(_jlayout, "textf_javaClass");
	_textf_javaClass.getDocument().addDocumentListener(this);

	_cb_browse = (JButton) getField(_jlayout, "cb_browse");
	_cb_browse.addActionListener(this);
	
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
	// Browse is hidden unless the connection is local, since the file chooser lists files on this
	// machine only.
	_isLocalConn = ((ASConnection)parentDialog.getVSO().getConnection())
	    .isLocalConnection();
	_cb_browse.setVisible(_isLocalConn);

	_textf_javaClass.requestFocus();
    }

    public boolean onSetActive() {
	
	// Reads the flag that JavaObjectWizBOPage1.onWizardNext stored; returns false when a Java
	// class was not chosen.
	if (!((JavaObjectWizard)parentDialog).getIsJavaClass()) {
	  return false;
	}

	return true;
    }

    public boolean onWizardFinish() {
	
	// When no Java class was chosen, nothing is checked and true is returned.
	if (((JavaObjectWizard)parentDialog).getIsJavaClass()) {

	  // Writing the trimmed text back fires the document listener, so the button mask is
	  // recomputed against the text actually used.
	  _textf_javaClass.setText(_textf_javaClass.getText().trim());
	  
	  // Retrieve Java Class name from given file
	  // Extract the Java Class Name
	  try {
	    String className = new String("");
	    String javaClassFile = _textf_javaClass.getText();

	    if (_isLocalConn) {
	      className = JavaClassFileReader.retrieveClassNameFromFile(javaClassFile);
	    } 
	    else {
	      // The name of the Java class is the file name (unless the
	      // name file includes an extension separated by a period).
	      String fname = new File(javaClassFile).getName();
	      int dot = fname.indexOf('.');
	      if (dot == -1)
		dot = fname.length();
	      className = fname.substring(0, dot);
	    }
	    
	    // we got the class name

	    JavaClassVSO jcvso = ((JavaObjectWizard)parentDialog).getJavaClassVSO();
	    
	    // qualify the class name with the current user
	    String user = ((ASConnection)jcvso.getConnection()).
	                    getCurrentUser().toUpperCase();
	    
	    // set class name
	    jcvso.setName((new StringBuffer()).append("\"").append(user.trim()).append("\".\"").append(className.trim()).append("\"").toString());
	    
	    // set physical location of the file containing the class
	    jcvso.setJavaClassFile(javaClassFile);
	    
	  }
	  catch (FileNotFoundException e) {
	    String msg;
	    msg = new MessageText(MessageText.getString("ERR_FILE_DNE"),
				  _textf_javaClass.getText()).toString();
	    Frame f = getFrame();
	    LogFile.println(msg, 2);

	    if (f != null)
	      MessageBox.showError(f, msg);
	    
	    return false;
	  }
	  catch (IOException e) { // may not be a valid jar file
	    String msg;
	    msg = new MessageText(MessageText.getString("ERR_INVALID_JAR_FILE"),
				  _textf_javaClass.getText()).toString();
	    Frame f = getFrame();
	    LogFile.println(msg, 2);
	    
	    if (f != null)
	      MessageBox.showError(f, msg);
	    
	    return false;
	  }
	  catch (ClassFormatError e) { // may not be a valid java class
	    String msg;
	    msg = new MessageText(MessageText.getString("ERR_INVALID_JAR_FILE"),
				  _textf_javaClass.getText()).toString();
	    Frame f = getFrame();
	    LogFile.println(msg, 2);
	    
	    if (f != null)
	      MessageBox.showError(f, msg);
	    
	    return false;
	  }
	  catch (SCException e) { // object with the same name exists
	    String msg;
	    msg = new MessageText(MessageText.getString("ERR_CLASS_EXISTS"),
				  _textf_javaClass.getText()).toString();
	    Frame f = getFrame();
	    LogFile.println(msg, 2);
	    
	    if (f != null)
	      MessageBox.showError(f, msg);
	    
	    return false;
  
	  }
	  catch (Exception e) {
	    String msg = e.toString();
	    Frame f = getFrame();
	    LogFile.println(msg, 2);
	    
	    if (f != null)
	      MessageBox.showError(f, msg);
	    
	    return false;
	  }
	}

	return true;
    }

    public void actionPerformed(ActionEvent e) {
	Object s = e.getSource();
	if (s.equals(_cb_browse)) {
	    Frame frame = getFrame();
	    String title = MessageText.getString("MSG_GENERIC_FILE_TITLE");
	    Enumeration fileTypes = new FileType(FileType.JAVA_CLASS_FILE).getFileTypes();
	    // filename stays empty when the user cancels, so the field is replaced only after an
	    // approved choice; setting it fires the document listener.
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
		_textf_javaClass.setText(filename);
	}
    }
    
    public void changedUpdate(DocumentEvent e) {
	Document d = e.getDocument();
	
	if (d == _textf_javaClass.getDocument()) {
	    // A blank or whitespace-only path clears bit 0x100 and any other text sets it; the full
	    // mask is then handed to the dialog on every edit.
	    if (_textf_javaClass.getText().trim().length() == 0) {
		_btnLayoutBitMask &= ~0x100;
	    }
	    else {
		_btnLayoutBitMask |= 0x100;
	    }

	    parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);
	}
    }

    /**
     * Insert and remove both route to changedUpdate, so every keystroke, paste or setText
     * re-evaluates the mask.
     */
    public void insertUpdate(DocumentEvent e) {
	changedUpdate(e);
    }

    public void removeUpdate(DocumentEvent e) {
	changedUpdate(e);
    }
}
