/*
 * First wizard page: it collects a database file path, either typed into a text field or picked
 * with a browse dialog that is filtered to database file types. Every edit to the field sets or
 * clears bit 0x1000 in the page's button-layout mask and passes the mask to the parent dialog, so
 * that bit tracks whether the field holds any text. Next and Finish are both refused, with an
 * error that is logged and shown, unless the path names an existing file. The entered text is read
 * back through getDBName by the second page.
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

class ChangeLogWizBOPage1 extends ASBOPageBase implements DocumentListener, ActionListener {
 
    public ChangeLogWizBOPage1(BOTabDialogBase par, Image icon) throws Exception {
	super(par, "wiz.ChangeLogWizGOPage1", icon, MessageText.getString("MSG_CHANGE_LOG_WIZ_PAGE1"));
	// The field and button are looked up by name in the inherited _jlayout, so these lookups must
	// come after the super call.
	_fnameField = (JTextField) getField(_jlayout, "textFname");
	_fnameField.getDocument().addDocumentListener(this);

	_browseBtn = (JButton) getField(_jlayout, "buttonBrowse");
	_browseBtn.addActionListener(this);
	
	((JTextArea)getField(_jlayout, "multiLineLabel1")).setDisabledTextColor(SystemColor.windowText);
	((JTextArea)getField(_jlayout, "multiLineLabel2")).setDisabledTextColor(SystemColor.windowText);
	
	// wizard button layout flags
	_btnLayoutBitMask |= 0x10;
	_btnLayoutBitMask |= 1;
    }    

    public boolean onSetActive() {
	_fnameField.selectAll();
	_fnameField.requestFocus();
	return true;
    }

    /**
     * Returns false to keep the wizard on this page. File.getName() is empty for an empty path or
     * a root such as "/", and that case is reported as an invalid name; any other path that does
     * not exist is reported as missing.
     */
    public boolean onWizardNext() {
	String db = _fnameField.getText();
	boolean result = true;

        if(new File(db).getName().equals("")) {
	    Frame frame = getFrame();
	    String msg = new MessageText(MessageText.getString("ERR_INVALID_FILE_NAME"), db).toString();
	    LogFile.println(msg, 2);
	    // The error is always logged, but the message box only appears when the page has a frame.
	    if(frame != null) {
		MessageBox.showError(frame, msg);
	    }
	    _fnameField.requestFocus();
	    result = false;
	}
	else if(!(new File(db)).exists()){
	    Frame frame = getFrame();
	    String msg = new MessageText(MessageText.getString("ERR_FILE_DNE"), db).toString();
	    LogFile.println(msg, 2);
	    if(frame != null) {
		MessageBox.showError(frame, msg);
	    }
	    // Selecting the whole text after the error lets the user replace the bad path simply by
	    // typing.
	    _fnameField.setCaretPosition(db.length());
	    _fnameField.selectAll();
	    _fnameField.requestFocus();
	    result = false;
	}
	
	return result;
    }


    /**
     * Runs the same two checks as onWizardNext, so Finish cannot bypass the validation.
     */
    public boolean onWizardFinish() {
	String db = _fnameField.getText();
	boolean result = true;

	if(new File(db).getName().equals("")) {
	    Frame frame = getFrame();
	    String msg = new MessageText(MessageText.getString("ERR_INVALID_FILE_NAME"), db).toString();
	    LogFile.println(msg, 2);
	    if(frame != null) {
		MessageBox.showError(frame, msg);
	    }
	    _fnameField.requestFocus();
	    result = false;
	}
	else if(!new File(db).exists()) {
	    Frame frame = getFrame();
	    String msg = new MessageText(MessageText.getString("ERR_FILE_DNE"), db).toString();
	    LogFile.println(msg, 2);
	    if(frame != null) {
		MessageBox.showError(frame, msg);
	    }
	    _fnameField.setCaretPosition(db.length());
	    _fnameField.selectAll();
	    _fnameField.requestFocus();
	    result = false;
	}
	return result;
    }

    public void actionPerformed(ActionEvent ev) {
	if(ev.getSource() == _browseBtn){
	    Frame frame = getFrame();
	    String dialogTitle = MessageText.getString("MSG_GENERIC_FILE_TITLE");
	    Enumeration fileTypes = new FileType(FileType.DATABASE_FILE).getFileTypes();

	    // Stays empty when the chooser is cancelled, and the length test below then leaves the
	    // field unchanged.
	    String name = new String("");
	    JFileChooser chooser = new JFileChooser();
	    // When getFileTypes returns null, the chooser keeps its default filters; otherwise each
	    // file type becomes one extension filter.
	    if(fileTypes != null) {
		int count = 0;
		chooser.resetChoosableFileFilters();
		while(fileTypes.hasMoreElements()) {
		    FileTypeObject type = (FileTypeObject) fileTypes.nextElement();
		    ExtensionFileFilter filter = new ExtensionFileFilter();
		    filter.addExtension(type.getExtensions());
		    filter.setDescription(type.getDescription());
		    chooser.addChoosableFileFilter(filter);
		    // the first file type is the default filter
		    if(count == 0) {
			chooser.setFileFilter(filter);
		    }
		    count++;
		}
	    }
	    chooser.setDialogTitle(dialogTitle);
	    chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
	    if(chooser.showOpenDialog(frame) == JFileChooser.APPROVE_OPTION) {
		name = chooser.getSelectedFile().getAbsolutePath();
	    }

	    if(name.length() > 0) {
		_fnameField.setText(name);
		_fnameField.setCaretPosition(name.length());
		_fnameField.selectAll();
		_fnameField.requestFocus();
	    }   
	}
    }

    /**
     * Also reached through insertUpdate and removeUpdate, so every edit is handled. For example,
     * deleting the last character gives a length of 0, which clears bit 0x1000 before the mask is
     * sent to the parent dialog.
     */
    public void changedUpdate(DocumentEvent ev) {
        if(ev.getDocument() == _fnameField.getDocument()) {
            if(_fnameField.getText().length() == 0) {
                _btnLayoutBitMask &= ~0x1000;
            }
            else {
                _btnLayoutBitMask |= 0x1000;
            }
            parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);
        }
    }
    public void insertUpdate(DocumentEvent ev) { changedUpdate(ev); }
    public void removeUpdate(DocumentEvent ev) { changedUpdate(ev); }

    /**
     * Read by the second page to decide which database's log info to load.
     */
    public String getDBName() {
	return _fnameField.getText();
    }
  
    private JTextField _fnameField;
    private JButton _browseBtn;
}
