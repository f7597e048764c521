/*
 * Second page of the compress-database wizard. It collects the path of an existing database file
 * and the path of the compressed output file, and two Browse buttons fill those fields through a
 * file chooser. Each edit to either field recomputes the inherited button mask, so bit 0x100 is
 * set only while both fields are non-empty. onSetActive asks the connection page whether the
 * connection is local; that flag decides whether the buttons show and whether the file-system
 * checks run at finish. If the output folder is missing and the user agrees to create it, the page
 * records that choice for the wizard to act on.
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

class CompressWizBOPage2
  extends ASBOPageBase
  implements ActionListener, DocumentListener
{
        /**
         * Path of the source database file; read by getDBName and checked by isDBFnameOK.
         */
        private JTextField _fnameField;
        private JButton _browseBtnDB;
        private JButton _browseBtnCDB;
        /**
         * Path of the compressed output file; read by getCDBFname and checked by isCDBFnameOK.
         */
        private JTextField _cdbField;
        private String _cdbFname = new String("");
        private String _dbName = new String("");
        /**
         * Set when the user agrees to create the output file's missing parent folder, and cleared
         * when a local check finds that folder exists. The wizard reads it through
         * shouldCreateDir.
         */
        private boolean _createDir;
        /**
         * Parent folder the user agreed to create. A later finish with the same folder does not
         * ask again.
         */
        private String _createDirPath;
        /**
         * Refreshed on every activation; the finish checks use the value from the latest
         * activation.
         */
        private boolean _isLocal;

        /**
         * Binds the layout's controls by name. The page listens to the documents of both text
         * fields and to both Browse buttons; the three text areas keep the normal window text
         * colour while disabled.
         */
        public CompressWizBOPage2(BOTabDialogBase parent,Image image) throws Exception {
                super(parent,
                	"wiz.CompressWizGOPage2",
                	image,
                	MessageText.getString("MSG_COMPRESS_WIZ_PAGE2"));

		((JTextArea) getField(super._jlayout,"jtexta_in")).setDisabledTextColor(SystemColor.windowText);
		((JTextArea) getField(super._jlayout,"jtexta_1")).setDisabledTextColor(SystemColor.windowText);
		((JTextArea) getField(super._jlayout,"jtexta_which")).setDisabledTextColor(SystemColor.windowText);
                _fnameField = (JTextField) getField(super._jlayout,"textFname");
                _fnameField.getDocument().addDocumentListener(this);
		_cdbField = (JTextField) getField(super._jlayout,"textNewFname");
		_cdbField.getDocument().addDocumentListener(this);
                _browseBtnDB = (JButton) getField(super._jlayout,"buttonBrowse0");
                _browseBtnDB.addActionListener(this);
                _browseBtnCDB = (JButton) getField(super._jlayout,"buttonBrowse");
                _browseBtnCDB.addActionListener(this);
                // Sets bits 0x10000, 0x10 and 1 in the inherited layout mask. Bit 0x100 is left to
                // insertUpdate.
                super._btnLayoutBitMask |= 0x10000;
                super._btnLayoutBitMask |= 0x10;
                super._btnLayoutBitMask |= 1;
        }

        @Override
        public void onInitDialog(){
		_fnameField.requestFocus();
        }

        public boolean onSetActive(){
        	// page 0 of the wizard is the connection page
        	_isLocal = ((WizConnBOPage) parentDialog.getPage(0)).getConnection().isLocalConnection();
        	// The buttons are shown only for a local connection, on every activation.
        	_browseBtnDB.setVisible(_isLocal);
        	_browseBtnCDB.setVisible(_isLocal);
                return true;
        }

  @Override
  public boolean onWizardFinish(){
    // The && short-circuits, so the output path is checked only after the source path passes. At
    // most one error dialog appears per attempt.
    if (isDBFnameOK() && isCDBFnameOK()) {
      return true;
    }
    return false;
  }

  public void actionPerformed(ActionEvent e)
  {
    // The two branches differ only in the file type offered and the field filled. A cancelled
    // chooser returns an empty string, which leaves the field unchanged.
    if (e.getSource() == this._browseBtnDB)
    {
      String selectedPath = new String("");

      Frame ourframe = getFrame();
      FileType ft = new FileType(FileType.DATABASE_FILE);
       selectedPath = openFileDialog(ourframe,
                                     MessageText.getString("MSG_GENERIC_FILE_TITLE"), 0, ft.getFileTypes());
      if (selectedPath.length() > 0)
      {
        this._fnameField.setText(selectedPath);
        // The caret moves to the end, then the whole path is selected and focused, so typing
        // replaces it.
        this._fnameField.setCaretPosition(selectedPath.length());
        this._fnameField.selectAll();
        this._fnameField.requestFocus();
      }
    }
    else if (e.getSource() == this._browseBtnCDB)
    {
      String selectedPath = new String("");

      Frame ourframe = getFrame();
      FileType ft = new FileType(FileType.COMP_DB_FILE);
       selectedPath = openFileDialog(ourframe,
                                     MessageText.getString("MSG_GENERIC_FILE_TITLE"), 0, ft.getFileTypes());
      if (selectedPath.length() > 0)
      {
        this._cdbField.setText(selectedPath);
        this._cdbField.setCaretPosition(selectedPath.length());
        this._cdbField.selectAll();
        this._cdbField.requestFocus();
      }
    }
  }

  // Shows an open dialog; returns the chosen path or an empty string
  private String openFileDialog(Frame frame, String title, int selectionMode, Enumeration fileTypes)
  {
    String selectedPath = new String("");
    // A new chooser is built on every call, so filters from an earlier Browse click do not carry
    // over.
    JFileChooser chooser = new JFileChooser();

    // When file types are given, the filter list is reset and one ExtensionFileFilter is added per
    // type, in enumeration order.
    if (fileTypes != null)
    {
      int count = 0;
      chooser.resetChoosableFileFilters();
      while (fileTypes.hasMoreElements())
      {
        FileTypeObject fileType = (FileTypeObject) fileTypes.nextElement();
        ExtensionFileFilter filter = new ExtensionFileFilter();
        filter.addExtension(fileType.getExtensions());
        filter.setDescription(fileType.getDescription());
        chooser.addChoosableFileFilter(filter);
        // the first file type is the default filter
        if (count == 0)
          chooser.setFileFilter(filter);
        count++;
      }
    }
    chooser.setDialogTitle(title);
    // The callers pass 0, which is JFileChooser.FILES_ONLY.
    chooser.setFileSelectionMode(selectionMode);
    // Any result other than approve, such as cancel or an error, leaves the empty string; callers
    // test its length.
    if (chooser.showOpenDialog(frame) == JFileChooser.APPROVE_OPTION)
      selectedPath = chooser.getSelectedFile().getAbsolutePath();
    return selectedPath;
  }

        /**
         * Recomputes the mask from both fields on every edit, whichever field fired. Bit 0x100 is
         * cleared if either field is empty and set otherwise. Example: source "a.db" with an empty
         * output clears it, and typing one character into the output sets it. The new mask is
         * pushed to the dialog each time.
         */
        public void insertUpdate(DocumentEvent e){
                boolean disable = ((_fnameField.getText().length() == 0)|| (_cdbField.getText().length() == 0));
                if (disable)
                	super._btnLayoutBitMask &= ~0x100;
                else
                        super._btnLayoutBitMask |= 0x100;
                parentDialog.setWizardButtonLayout(this,
                                super._btnLayoutBitMask);
        }

        /**
         * Deletions and attribute changes run the same check, so emptying a field clears the bit
         * again.
         */
        public void removeUpdate(DocumentEvent e){
          insertUpdate(e);
        }

        public void changedUpdate(DocumentEvent e){
          insertUpdate(e);
        }

        public String getDBName(){
        	return _fnameField.getText();
        }

        public String getCDBFname(){
                return _cdbField.getText();
        }

	/**
	 * Read by the wizard at finish to decide whether to create the output file's parent folders
	 * before compressing.
	 */
	public boolean shouldCreateDir(){
        	return _createDir;
        }

        /**
         * Checks the source path. First the last name component must not be empty, which catches
         * an empty field; then, for a local connection only, the file must exist. Each failure is
         * logged, shown if a frame exists, refocuses the field and returns false. A non-local
         * connection passes on the name check alone.
         */
        private boolean isDBFnameOK(){
                String fname = _fnameField.getText();

                // ---- Check for valid file name ----
                if ((new File(fname)).getName().equals("")){
                        String msg = new MessageText(
                                MessageText.getString("ERR_INVALID_FILE_NAME"),
                                fname).toString();

                        @SuppressWarnings("hiding")
                        Frame frame = getFrame();

                        LogFile.println(msg, 2);
                        if (frame != null)
                                MessageBox.showError(frame, msg);
                        _fnameField.requestFocus();
                        return false;
                }

                if (_isLocal){
                // ---- Check for file existence on client -----
                        if (!(new File(fname)).exists()){
                                String msg = new MessageText(
                                        MessageText.getString("ERR_FILE_DNE"),
                                        fname).toString();

                                @SuppressWarnings("hiding")
                                Frame frame = getFrame();

                                LogFile.println(msg, 2);
                                if (frame != null)
                                        MessageBox.showError(frame, msg);
                                _fnameField.setCaretPosition (fname.length());
                                _fnameField.selectAll();
                                _fnameField.requestFocus();
                                return false;
                        }
                }
                return true;
        }

        /**
         * Checks the output path. The name must not be empty. For a local connection, the parent
         * folder must exist and the file must not, or else the user must agree to create the
         * missing folder. Non-local connections pass after the name check.
         */
        private boolean isCDBFnameOK(){
                String fname = _cdbField.getText();
                // ---- Check for valid file name ----
                if ((new File(fname)).getName().equals("")){
                        String msg = new MessageText(
                                MessageText.getString("ERR_INVALID_FILE_NAME"),
                                fname).toString();

                        @SuppressWarnings("hiding")
                        Frame frame = getFrame();

                        LogFile.println(msg, 2);
                        if (frame != null)
                                MessageBox.showError(frame, msg);
                        _cdbField.setCaretPosition (fname.length());
                        _cdbField.selectAll();
                        _cdbField.requestFocus();
                        return false;
                }

                if (_isLocal){
                // ----- Check for valid path to local filessystem ----
                	boolean dbsDirExists;
                        // A bare name with no parent and no separator, such as "out.db", counts as
                        // being in an existing folder. Otherwise the parent must be a directory:
                        // "new/out.db" with no folder "new" gives false.
                        if (((new File(fname)).getParent() == null) &&
                                (fname.indexOf(File.separatorChar) == -1))
                                dbsDirExists = true;
                        else
                                dbsDirExists = ((new File(
                                        ((new File(fname)).getParent() == null)
                                        ? new String("") :
                                        (new File(fname)).getParent())).isDirectory());
                  	// With the folder present, any earlier create-folder choice is dropped, and an
                  	// existing output file is an error.
                  	if (dbsDirExists){
                    		_createDir = false;

                                // ---- Check for file existence on client -----
                		if ((new File(fname)).exists()){
                                	String msg = new MessageText(
                                        	MessageText.getString("ERR_DBS_FILE_EXISTS"),
                                        	fname).toString();
                        		Frame frame = getFrame();
                        		LogFile.println(msg, 2);
                        		if (frame != null)
                                		MessageBox.showError(frame, msg);
                        		_cdbField.setCaretPosition (fname.length());
                        		_cdbField.selectAll();
                        		_cdbField.requestFocus();
                        		return false;
                		}
                  	} else if (! _createDir || !String.valueOf(new File(fname).getParent()).equals(_createDirPath)) {
                                // ---- Ask the user whether to create the parent dir
                                String msg = MessageText.getString("MSG_CREATE_DIR_QUESTION");
                                // The question is skipped when an earlier finish already got
                                // consent for this same parent folder. It is asked again if the
                                // folder changed or consent was never given.
                                MessageText msgText =  new MessageText(msg,
                                        ((new File(fname)).getParent() == null) ?
                                        (new String("")) : ((new File(fname)).getParent()));

                                // Any answer other than the value 2 returns false and leaves the
                                // recorded choice as it was.
                                if (MessageBox.showQuestion(getFrame(),
                                        msgText.toString()) != 2){
                                        _cdbField.setCaretPosition (fname.length());
                                        _cdbField.selectAll();
                                        _cdbField.requestFocus();
                                        return false;
                                }
                                // Only the consent and the parent path are recorded here; the
                                // wizard creates the folder after all checks pass.
                                _createDir = true;
                                _createDirPath = String.valueOf(new File(fname).getParent());
                          }
                }       // ends local connection
                return true;
        }
}
