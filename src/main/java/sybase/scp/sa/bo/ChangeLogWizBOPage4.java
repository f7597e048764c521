/*
 * A wizard page that asks whether the mirror log stays as it is, is dropped, or moves to a new
 * file name. Radio-button events set _wantMirror to 0, 1 or 2, and the name field and browse
 * button are enabled only for 2. isMirrorNameOK runs on Next and on Finish in rename mode: it
 * checks the name, checks its directory, and when the directory is missing may ask to create it,
 * recording the answer in _createDir and _createDirPath. On finish the mode and name are written
 * as HAVE_MIR and MIR_FILE on the dialog's shared value object. ChangeLogWizard later reads
 * shouldCreateDir and getMirrorName to create the directory before running.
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

class ChangeLogWizBOPage4 extends ASBOPageBase implements ActionListener,
    						    ItemListener {

  private JRadioButton		_btnNoChange;
  private JRadioButton		_btnNoMirror;
  private JRadioButton		_btnRename;
  private String        	_mirrorName;
  private JTextField    	_mirrorNameField;
  private JButton 		_browseBtn;
  // 0 = no change, 1 = no mirror, 2 = rename
  private int			_wantMirror;
  /**
   * Set to true only after the user agrees to create a missing directory, and reset to false
   * whenever the directory exists or matches the page 3 log directory.
   */
  private boolean		_createDir;
  /**
   * Directory the user last agreed to create; a later check of the same directory does not ask
   * again.
   */
  private String		_createDirPath;

  
  public ChangeLogWizBOPage4(BOTabDialogBase parent,
   		             Image mark) throws Exception {
    super(parent, 
      "wiz.ChangeLogWizGOPage4", 
      mark,
      MessageText.getString("MSG_CHANGE_LOG_WIZ_PAGE4"));

    // Each of the three radio buttons reports to itemStateChanged, which keeps _wantMirror and the
    // enabled controls in step with the selection.
    _btnNoChange =
	(JRadioButton) getField(_jlayout, "btnNoChange");
    _btnNoChange.addItemListener(this); 

    _btnNoMirror =
	(JRadioButton) getField(_jlayout, "btnNoLog");
    _btnNoMirror.addItemListener(this); 

    _btnRename =
	(JRadioButton) getField(_jlayout, "btnRename");
    _btnRename.addItemListener(this); 

    _mirrorNameField = (JTextField) 
	getField(_jlayout, "textFname");

    _browseBtn = (JButton) getField(_jlayout, "buttonBrowse");
    _browseBtn.addActionListener(this);

    // The page starts in "no change" mode with an empty name, so Finish without other input stores
    // HAVE_MIR "0" and an empty MIR_FILE.
    _btnNoChange.setSelected(true);
    _wantMirror = 0;

    _mirrorName = new String("");
    _mirrorNameField.setText(_mirrorName);


    // set up buttons
    _btnLayoutBitMask |= 0x10000;
    _btnLayoutBitMask |= 0x1000;
    _btnLayoutBitMask |= 0x100;
    _btnLayoutBitMask |= 0x10;
    _btnLayoutBitMask |= 1;
  
    // Keeps the label readable in the normal window text colour even while it is disabled.
    JTextArea label = (JTextArea) getField(_jlayout, "labelRename");
    label.setDisabledTextColor(SystemColor.windowText);
  }


  /**
   * Reapplies the rename-only enable rule each time the page is shown.
   */
  public boolean onSetActive() {

      boolean b = (_wantMirror == 2);
      enableControl(_mirrorNameField, b);
      enableControl(_browseBtn, b);
      return true;
  }


  /**
   * Only rename mode needs a name check; the other two modes always allow moving on.
   */
  public boolean onWizardNext() {

    boolean OK = true;

    if (_wantMirror == 2) {
	OK = isMirrorNameOK();
    }

    return OK;
  }


  /**
   * The check is repeated here so the name in the field at finish time is the one stored; in other
   * modes the name is cleared so no earlier rename text reaches MIR_FILE.
   */
  public boolean onWizardFinish() {

    if (_wantMirror == 2) {
	if (!isMirrorNameOK())
	    return false;
    } else {
	_mirrorName = new String("");
    }


    ASAToolVSO so;
    try {

	so = (ASAToolVSO)((ChangeLogVSO)parentDialog.getVSO());
	// For example, choosing rename with /data/m.mlg stores HAVE_MIR "2" and MIR_FILE
	// "/data/m.mlg", while "no mirror" stores "1" and "".
	so.setProperty("HAVE_MIR", String.valueOf(_wantMirror));
	so.setProperty("MIR_FILE", _mirrorName);

    } catch (Exception e) {

	// Any failure, including a value object of another type, is logged at level 2, shown when a
	// frame exists, and reported as false.
	Frame frame = getFrame();
	String msg = MessageText.toString(e);
	LogFile.println(msg, 2);

	if (frame != null) {
	    MessageBox.showError(frame, msg);
	}

	return false;
    }

    return true;
  }


  public void actionPerformed(ActionEvent evt) {

    if (evt.getSource() == _browseBtn) {

	Frame frame = getFrame();
	String title = MessageText.getString("MSG_GENERIC_FILE_TITLE");
	FileType fType = new FileType(FileType.MIRROR_LOG_FILE);
	Enumeration fileTypes = fType.getFileTypes();

	String fileName = new String("");
	JFileChooser fileChooser = new JFileChooser();        

		
	// Builds one extension filter per mirror-log file type, after clearing earlier filters; the
	// first filter becomes the selected one.
	if (fileTypes != null) {

	    int cnt = 0;
	    fileChooser.resetChoosableFileFilters();
	    while (fileTypes.hasMoreElements()) {
		
		FileTypeObject fTypeObj = (FileTypeObject)fileTypes.nextElement();
		ExtensionFileFilter fnf = new ExtensionFileFilter();
									
		fnf.addExtension(fTypeObj.getExtensions());
		fnf.setDescription(fTypeObj.getDescription());
		fileChooser.addChoosableFileFilter(fnf);
		if (cnt++ == 0) {
		    fileChooser.setFileFilter(fnf);
		}
	    }
	}

	fileChooser.setDialogTitle(title);
	fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
	int value = fileChooser.showOpenDialog(frame);

	// On cancel fileName stays empty, so the field below is left untouched.
	if (value == JFileChooser.APPROVE_OPTION) {

	    fileName = fileChooser.getSelectedFile().getAbsolutePath();
	}

	if (fileName.length() > 0) {	    

	    // Moving the caret to the end, then selecting all, leaves the whole path highlighted and
	    // focused, ready to be replaced or edited.
	    _mirrorNameField.setText(fileName);
	    _mirrorNameField.setCaretPosition(fileName.length());
	    _mirrorNameField.selectAll();
	    _mirrorNameField.requestFocus();
	}



    }
  }
    

  /**
   * A radio switch delivers a DESELECTED event for the old button and a SELECTED event for the new
   * one; only SELECTED events change _wantMirror, and the enable rule is applied after every
   * event.
   */
  public void itemStateChanged(ItemEvent evt) {

      boolean on = (evt.getStateChange() == ItemEvent.SELECTED);

      if (evt.getSource() == _btnRename) {

	  if (on) {

	      _wantMirror = 2;

	      int len = _mirrorNameField.getText().length();
	      _mirrorNameField.setCaretPosition(len);
	      _mirrorNameField.selectAll();
	      _mirrorNameField.requestFocus();
	  }


      } else if (evt.getSource() == _btnNoMirror) {

	  if (on) 
	      _wantMirror = 1;

      } else if (evt.getSource() == _btnNoChange) 
	  if (on) {

	      _wantMirror = 0;
	  }
      



      // the name field and browse button are only used for rename
      boolean b = (_wantMirror == 2);
      enableControl(_mirrorNameField, b);
      enableControl(_browseBtn, b);
  }


  /**
   * Returns the mode: 0 no change, 1 no mirror, 2 rename.
   */
  public int wantMirror() {
      return _wantMirror;
  }


  /**
   * Returns the name stored by the last successful check, or "" once Finish runs in a non-rename
   * mode.
   */
  public String getMirrorName() {
      return _mirrorName;
  }


  public boolean shouldCreateDir() {
      return _createDir;
  }


  /**
   * An empty name is accepted and stored as "". A path with no file part is rejected; for example,
   * "/" gives an empty getName() on Unix.
   */
  private boolean isMirrorNameOK() {

      String name = _mirrorNameField.getText();
      if (name.equals("")) {
	  _mirrorName = new String("");
	  return true;
      }

      File fp = new File(name);
      String fName = fp.getName();

      if (fName.equals("")) {

	  String errMsg = new MessageText(MessageText.getString("ERR_INVALID_FILE_NAME"),
					  name).toString();
	  Frame frame = getFrame();
	  LogFile.println(errMsg, 2);

	  if (frame != null) {
	      MessageBox.showError(frame, errMsg);
	  }

	  _mirrorNameField.setCaretPosition(name.length());
	  _mirrorNameField.selectAll();
	  _mirrorNameField.requestFocus();

	  return false;
      }

      String parent = fp.getParent();
      boolean noBase = (parent == null);

      boolean exist;
      // A bare name such as m.mlg has no directory to check and counts as existing; otherwise the
      // parent, for example /data for /data/m.mlg, must be a directory.
      if (noBase && name.indexOf(File.separatorChar) == -1) {
	  exist = true;
      } else {
	  parent = new File(name).getParent();
	  if (parent == null) {
	      parent = new String("");
	  }
	  fp = new File(parent);
	  exist = fp.isDirectory();
      }

      if (exist) {
	  _createDir = false;

      } else {


	  // The directory is missing. If it is the same as the directory of the page 3 log name,
	  // compared as the local file system compares paths, no question is asked and _createDir
	  // stays false.
	  ChangeLogWizBOPage3 page3 = 
	      (ChangeLogWizBOPage3)parentDialog.getPage(3);
	  // Page 3 is fetched by its index in the dialog, so this cast relies on the order in which
	  // ChangeLogWizard adds its pages.
	  String logName = page3.getLogName();
	  parent = new File(logName).getParent();
	  if (parent == null) {
	      parent = new String("");
	  }
	  
	  String basePath = new File(name).getParent();
	  if (basePath == null) {
	      basePath = new String("");
	  }

	  if (new File(parent).equals(new File(basePath))) {

	      _createDir = false;

	  } else {

	      // The question is asked only while _createDir is false or the directory differs. After the
	      // user agrees once, later checks with the same directory skip it.
	      if (_createDir == false || !basePath.equals(_createDirPath)) {

		  String errMsg = MessageText.getString("MSG_CREATE_DIR_QUESTION");
		  String dir = new File(name).getParent();
		  if (dir == null) {
		      dir = new String("");
		  }

		  errMsg = new MessageText(errMsg, dir).toString();
		  int opt = MessageBox.showQuestion(getFrame(), errMsg);

		  // Any answer other than 2 rejects the name and returns focus to the field; 2 records the
		  // agreement and the directory.
		  if (opt != 2) {

		      _mirrorNameField.setCaretPosition(name.length());
		      _mirrorNameField.selectAll();
		      _mirrorNameField.requestFocus();

		      return false;

		  } else {
		      _createDir = true;
		      _createDirPath = basePath;
		  }
	      }
	  }
      }

      // The name is stored only when every check passes, so a rejected name never replaces the
      // previous value.
      _mirrorName = new String(name);
      return true;
  }


}
