/*
 * Third wizard page: three radio buttons choose between keeping the log (0), having no log (1) or
 * renaming it (2), and the choice is stored in _wantLogFile. The log-name field and its browse
 * button are enabled only for choice 2, both when the page is shown and after any radio button
 * event. Next and Finish validate the name only for choice 2. Finish then writes the choice and
 * the name to the dialog's VSO as the HAVE_LOG and LOG_FILE properties. Name validation may ask
 * whether to create a missing parent directory, and a yes is remembered in _createDir, which
 * shouldCreateDir exposes.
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
import sybase.scp.sa.so.ASAToolVSO;
import sybase.scp.sa.so.ChangeLogVSO;

class ChangeLogWizBOPage3 extends ASBOPageBase implements ActionListener, ItemListener {
    
    public ChangeLogWizBOPage3(BOTabDialogBase par, Image icon) throws Exception {
	super(par, "wiz.ChangeLogWizGOPage3", icon, MessageText.getString("MSG_CHANGE_LOG_WIZ_PAGE3"));
	
	// wizard button layout flags
	_btnLayoutBitMask |= 0x10000;
	_btnLayoutBitMask |= 0x1000;
	_btnLayoutBitMask |= 0x100;
	_btnLayoutBitMask |= 0x10;
        _btnLayoutBitMask |= 1;
	
	_btnNoChange = (JRadioButton) getField(_jlayout, "btnNoChange");
	_btnNoChange.addItemListener(this);

	_btnNoLog = (JRadioButton) getField(_jlayout, "btnNoLog");
	_btnNoLog.addItemListener(this);

	_btnRename = (JRadioButton) getField(_jlayout, "btnRename");
	_btnRename.addItemListener(this);

	_lognameField = (JTextField) getField(_jlayout, "textFname");

	_browseBtn = (JButton) getField(_jlayout, "buttonBrowse");
	_browseBtn.addActionListener(this);

	// The item listener is already attached here, so this selection fires itemStateChanged, which
	// sets choice 0 and disables the name field and the browse button.
	_btnNoChange.setSelected(true);

	_wantLogFile = 0;
	_logName = new String("");
	_lognameField.setText(_logName);

	((JTextArea)getField(_jlayout, "labelRename")).setDisabledTextColor(SystemColor.windowText);

    }	
	
    public boolean onSetActive() {
	// Re-applies the enabling rule from _wantLogFile each time the page is shown.
	boolean enable =  (_wantLogFile == 2);
	enableControl(_lognameField, enable);
	enableControl(_browseBtn, enable);
	return true;
    }
   
    public boolean onWizardNext() {
	boolean result = true;
	
	if(_wantLogFile == 2) {
	    result = isLogNameOK();
	}
	
	return result;
    }

    public boolean onWizardFinish() {
	
	if(_wantLogFile == 2) {
	    if(!isLogNameOK()) {
		return false;
	    }
	} else {
	    // For choices 0 and 1 any typed name is dropped, so LOG_FILE is written as an empty string
	    // in those cases.
	    _logName = new String("");
	}

	try {
	    ASAToolVSO vso = (ChangeLogVSO) parentDialog.getVSO();
	    // The choice is stored as its digit; for example, rename gives "2".
	    vso.setProperty("HAVE_LOG", String.valueOf(_wantLogFile));
	    vso.setProperty("LOG_FILE", _logName);
	} catch(Exception ex) {
	    Frame frame = getFrame();
	    String msg = MessageText.toString(ex);
	    
	    LogFile.println(msg, 2);
	    if(frame != null) {
		MessageBox.showError(frame, msg);
	    }
	    // Returning false on failure keeps the wizard on this page.
	    return false;
	}
	
	return true;
    }
    
    public void actionPerformed(ActionEvent ev) {
        if(ev.getSource() == _browseBtn){
	    Frame frame = getFrame();
	    String dialogTitle = MessageText.getString("MSG_GENERIC_FILE_TITLE");
            Enumeration fileTypes = new FileType(FileType.LOG_FILE).getFileTypes();

            String name = new String("");
            JFileChooser chooser = new JFileChooser();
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
                _lognameField.setText(name);
                _lognameField.setCaretPosition(name.length());
                _lognameField.selectAll();
                _lognameField.requestFocus();
            }
        }
    }

    public void itemStateChanged(ItemEvent ev) {

	boolean pressed = ev.getStateChange() == ItemEvent.SELECTED;


	// Only the SELECTED event changes the choice. The DESELECTED event from the button being left
	// matches no branch and simply re-applies the current enabling below.
	if(ev.getSource() == _btnRename && pressed) {
	    _wantLogFile = 2;
	    // Switching to rename puts focus in the name field with its text selected, ready to be
	    // overwritten.
	    _lognameField.setCaretPosition(_lognameField.getText().length());
	    _lognameField.selectAll();
	    _lognameField.requestFocus();
	}
	else if(ev.getSource() == _btnNoLog && pressed) {
	    _wantLogFile = 1;
	} else if(ev.getSource() == _btnNoChange && pressed) {
	    _wantLogFile = 0;
	}
	
	boolean enable =  (_wantLogFile == 2);
	enableControl(_lognameField, enable);
	enableControl(_browseBtn, enable);
    }

    public int wantLogFile() {
	return _wantLogFile;
    }

    public String getLogName() {
	return _logName;
    }

    /**
     * True once the user has agreed to create the missing directory for the last accepted name; it
     * becomes false when a checked name's directory exists.
     */
    public boolean shouldCreateDir() {
	return _createDir;
    }

    private boolean isLogNameOK() {
	String name = _lognameField.getText();
	String msg;
	
	// An empty name is accepted and clears _logName, so rename with a blank field passes
	// validation.
	if(name.equals("")) {
	    _logName = new String("");
	    return true;
	}
	
	if(new File(name).getName().equals("")) {
	    Frame frame = getFrame();
	    msg = new MessageText(MessageText.getString("ERR_INVALID_FILE_NAME"), name).toString();
	    LogFile.println(msg, 2);
	    if(frame != null) {
		MessageBox.showError(frame, msg);
	    }
	    _lognameField.setCaretPosition(name.length());
	    _lognameField.selectAll();
	    _lognameField.requestFocus();
	    return false;
	}

	boolean dirExists = false;
	// a bare file name without any directory part
	boolean justWantNewFile = new File(name).getParent() == null && name.indexOf(File.separatorChar) == -1;
	
	// For example, "app.log" counts as a bare name and passes, while "logs/app.log" passes only if
	// logs is an existing directory.
	dirExists = justWantNewFile ||  new File(new File(name).getParent() == null?new String(""):new File(name).getParent()).isDirectory();
	
	if(!dirExists) {
	    
	    // The question is asked once for each missing directory: after a return of 2, later checks
	    // with the same one pass without asking until an existing directory resets the flag.
	    if(!_createDir || !String.valueOf(new File(name).getParent()).equals(_createDirPath)) {
		msg = MessageText.getString("MSG_CREATE_DIR_QUESTION");
		msg = new MessageText(msg, new File(name).getParent() == null?new String(""):new File(name).getParent()).toString();
		
		// Any answer other than 2 rejects the name and puts focus back in the field.
		if(MessageBox.showQuestion(getFrame(), msg) == 2) {
		    _createDir = true; 
		    // Stored through String.valueOf, the same conversion the check above uses, so the
		    // comparison for the same parent matches.
		    _createDirPath = String.valueOf(new File(name).getParent());
		}
		else {
		    _lognameField.setCaretPosition(name.length());
		    _lognameField.selectAll();
		    _lognameField.requestFocus();
		    return false;
		}
	    }
	} else {
	    _createDir = false;
	}
	
	// _logName changes only when a name is accepted, so a rejected name leaves the previously
	// accepted one in place.
	_logName = new String(name);
	return true;
    }
 
    
    private JRadioButton _btnNoChange;
    private JRadioButton _btnNoLog;
    private JRadioButton _btnRename;
    private JTextField _lognameField;
    private JButton _browseBtn;
    // 0 = keep the log, 1 = no log, 2 = rename the log
    private int _wantLogFile;
    private boolean _createDir;
    /**
     * Parent path the user last agreed to create; it is compared with the next name's parent so
     * the same question is not asked twice.
     */
    private String _createDirPath;
    private String _logName;
}
