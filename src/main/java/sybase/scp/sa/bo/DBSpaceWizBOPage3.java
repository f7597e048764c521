/*
 * Final wizard step, which takes the dbspace file path and, for IQ stores, a size value, and
 * passes both to the shared DBSpaceVSO on Finish. Each time the page becomes active, onSetActive
 * adapts it: the Browse button is hidden for non-local connections, and the size field is enabled
 * only for IQ stores. Browsing fills the path field through a file chooser, and edits to the path
 * toggle a layout bit that is pushed to the parent dialog. Finish is refused when the path already
 * exists, or when the VSO or number parsing throws.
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
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ASConnection;
import sybase.scp.sa.so.DBSpaceVSO;

/**
 * This class defines the DBSpace wizard file page
 */
class DBSpaceWizBOPage3 extends ASBOPageBase implements DocumentListener, ActionListener	{

    private    JTextField        _fnameField;
    private    JButton           _browseBtn;
    private    JTextField        _blockSizeFieldName;
	private	   long				 _megaSize;
	
    /**
    * Constructor
    */
    public DBSpaceWizBOPage3(BOTabDialogBase parentDialog,
                             Image imageClass)
        throws Exception    {
        super(parentDialog,
                "wiz.DBSpaceWizGOPage3",
                imageClass,
                MessageText.getString("MSG_DBS_WIZ_PAGE3"));

        _fnameField = (JTextField)getField(_jlayout, "textFieldFname");
        _fnameField.getDocument().addDocumentListener(this);

        _browseBtn = (JButton)getField(_jlayout, "buttonBrowse");
        _browseBtn.addActionListener(this);

        _blockSizeFieldName = (JTextField)getField(_jlayout, "blockSizeFieldName");
        _blockSizeFieldName.getDocument().addDocumentListener(this);
    }

    /**
    * Initial the dialog
    */
    public void onInitDialog() {
		// The size field and labels 3 and 4 are hidden here whatever the store type; onSetActive
		// later changes only the field's enabled state and background, not its visibility.
		_blockSizeFieldName.setVisible(false);
        try	{
			JLabel label = (JLabel)getField(_jlayout, "label3");
			label.setVisible(false);
			label = (JLabel)getField(_jlayout, "label4");
			label.setVisible(false);
        } catch (Exception le) {LogFile.println(le.getLocalizedMessage());}

        _btnLayoutBitMask |= 0x10000;
        _btnLayoutBitMask |= 0x10;
        _btnLayoutBitMask |= 1;

        _fnameField.requestFocus();
        return;
    }

	/**
     * Moving to the third page
     */
    public boolean onSetActive() {
        // JFileChooser browses the local file system, so the button is hidden when the connection
        // is not local; this page never makes it visible again.
        if (!((ASConnection)parentDialog.getVSO().getConnection()).isLocalConnection()) 
			_browseBtn.setVisible(false);

		if(!((DBSpaceVSO)parentDialog.getVSO()).isDBIQStore()){
			_blockSizeFieldName.setBackground(SystemColor.control);
			_blockSizeFieldName.setEnabled(false);
		} else{
			_blockSizeFieldName.setBackground(SystemColor.window);
			_blockSizeFieldName.setEnabled(true);
		}

		return true;
    }

    /**
     * Finishing the Wizard
     */
    public boolean onWizardFinish() {
        try {
	        String fname = _fnameField.getText();
			File openFile = new File(fname);

			// is a file with the same name exist ?
			if (openFile.exists())	{
				String instText =
						new MessageText(MessageText.getString("ERR_DBS_FILE_EXISTS"),
										fname).toString();
				Frame parentFrame = getFrame();
				LogFile.println (instText, 2);
				if (parentFrame != null)
					MessageBox.showError(parentFrame, instText);
				_fnameField.requestFocus();
				return false;
			}
						
			((DBSpaceVSO)parentDialog.getVSO()).setFilename(fname);
			
			if(((DBSpaceVSO)parentDialog.getVSO()).isDBIQStore()){	  	
				// An empty size field stores 0, and text such as "100" stores 100; non-numeric
				// text throws NumberFormatException, which the catch below turns into an error box
				// and a refused Finish.
				if (_blockSizeFieldName.getText().length() != 0)
					_megaSize = Long.valueOf(_blockSizeFieldName.getText()).longValue();
				else
					_megaSize = 0;
				
				((DBSpaceVSO)parentDialog.getVSO()).setMegaSize(_megaSize);
			}
	 	}catch (Exception e) {
			Frame parentFrame = getFrame();
			String message = MessageText.toString(e);
			LogFile.println (message, 2);
			if (parentFrame != null)
				MessageBox.showError(parentFrame, message);
			return false;
		}
        return true;
    }

    public void actionPerformed(ActionEvent ae) {
        Frame parentFrame = null;
        // find the parent as a Frame
        parentFrame = getFrame();

        if (ae.getSource() == _browseBtn) {
			String title = MessageText.getString("MSG_GENERIC_FILE_TITLE");
			Enumeration fileTypes = new FileType(FileType.DATABASE_FILE).getFileTypes();
			String path = "";
			JFileChooser chooser = new JFileChooser();
			// Add a filter for each known file type, the first one is selected
			if (fileTypes != null) {
				int count = 0;
				chooser.resetChoosableFileFilters();
				while (fileTypes.hasMoreElements()) {
					FileTypeObject fileType = (FileTypeObject) fileTypes.nextElement();
					ExtensionFileFilter filter = new ExtensionFileFilter();
					filter.addExtension(fileType.getExtensions());
					filter.setDescription(fileType.getDescription());
					chooser.addChoosableFileFilter(filter);
					if (count == 0)
						chooser.setFileFilter(filter);
					count++;
				}
			}
			chooser.setDialogTitle(title);
			chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
			if (chooser.showOpenDialog(parentFrame) == JFileChooser.APPROVE_OPTION)
				path = chooser.getSelectedFile().getAbsolutePath();
			// Did we get a file name
			if (path.length() > 0) {
				_fnameField.setText(path);
				_fnameField.setSelectionStart(0);
				_fnameField.setSelectionEnd(path.length());
				_btnLayoutBitMask |= 0x100;
				_fnameField.requestFocus();
			}// if file selected && length>0
		}// if browse
    }

    public void insertUpdate(DocumentEvent dce) {
		// Both text fields report to this listener, but only edits to the path field change the
		// mask; edits to the size field are ignored here.
		if (dce.getDocument() == _fnameField.getDocument()) {
			if (_fnameField.getText().length() == 0)
				_btnLayoutBitMask &= ~0x100;
			else
				_btnLayoutBitMask |= 0x100;

			// Change the Layout of the Dialog under my Parent
			parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);
		}
		
    }
    public void removeUpdate(DocumentEvent dce) {
        insertUpdate(dce);
    }
    public void changedUpdate(DocumentEvent dce) {}

}
