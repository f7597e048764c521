/*
 * First page of a wizard that asks for a collation file name, typed in or chosen with a file
 * browser. Every edit to the text field recomputes the page's button bit mask and sends it to the
 * parent dialog, so bit 0x1000 is set only while the field holds text. onWizardNext then checks
 * that the path has a non-empty file name before letting the wizard advance, and getCollationFile
 * hands the raw text to the caller.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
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

/**
 *	Collation Wizard Page 1.  Get a collation file from the user
 */
class CollationBOPage1 extends  ASBOPageBase implements ActionListener, DocumentListener {   
//components of dialog
	private JTextField _collationFile;
	private JButton _browseBtn;
	
	private boolean _createDir;

	public CollationBOPage1(BOTabDialogBase tabDialog, Image cbImage)
			throws Exception {

		super(tabDialog, "wiz.CollateWizGOPage1", cbImage, 
			MessageText.getString("MSG_COLLATION_WIZ_PAGE1"));		
					
		_collationFile = (JTextField) getField(_jlayout, "textf_filename");
		_browseBtn = (JButton) getField(_jlayout, "browseBtn");
		_browseBtn.addActionListener(this);		
		_collationFile.getDocument().addDocumentListener(this);

		// Bits 0x10 and 1 are set once here and never cleared by this class; only 0x1000 changes
		// with the field's content.
		_btnLayoutBitMask |= 0x10;
		_btnLayoutBitMask |= 1;

		// set disabled text to normal text color
		JTextArea mlabel = (JTextArea) getField(_jlayout, "mlabel_1");
		mlabel.setDisabledTextColor(java.awt.SystemColor.windowText);

		mlabel = (JTextArea) getField(_jlayout, "mlabel_2");
		mlabel.setDisabledTextColor(java.awt.SystemColor.windowText);

		mlabel = (JTextArea) getField(_jlayout, "mlabel_3");
		mlabel.setDisabledTextColor(java.awt.SystemColor.windowText);
	} 
	/**<pre>
	 * This method is called when user clicks on the (<b>Next</b>) button
	 *  Test the file name for validity
	 *  @return boolean depending where wizard should advance
	 */
	public boolean onWizardNext() {
	
	
		boolean ok = false;
		
		String fileName = _collationFile.getText();
		File f = new File(fileName);
		String sname = f.getName();
		// An empty field, or a path such as / whose last part is empty, fails this test; any other
		// text passes, whether or not the file exists.
		if (!sname.equals("")) {
			ok = true;
		} else {
			MessageText mt = new MessageText(MessageText.getString("ERR_INVALID_FILE_NAME"), 
				fileName);
			String error = mt.toString();
	
			Frame frame = getFrame();
	
			// The error is logged at level 2, shown in a dialog only when a frame is available,
			// and focus returns to the field so the user can correct it.
			LogFile.println(error, 2);
			if (frame != null) {
				MessageBox.showError(frame, error);
			}
			_collationFile.requestFocus();
		}
		
		if (ok) {
			return true;
		} else {
			return false;
		}
	}
   
	/**<pre>
	 *	Handle ActionEvents.<br>
	 *	@param ae ActionEvent
	 */
	public void actionPerformed(ActionEvent ae) {

		if (ae.getSource() == _browseBtn) {
			Frame rFrame = this.getFrame();

			String msg = MessageText.getString("MSG_FIND_COL_FILE");

		    Enumeration e = (new FileType(FileType.COLLATION_FILE)).getFileTypes();
			String rChoiceFile = null;
			// Show a file open dialog window.
			JFileChooser fileChooser = new JFileChooser();
		
			// The chooser's filters are reset, then one filter is added per file type from
			// FileType, and the first one added becomes the selected filter.
			if (e!= null){
				int count = 0;

	        	fileChooser.resetChoosableFileFilters();
		        while (e.hasMoreElements()){
					FileTypeObject f = (FileTypeObject) e.nextElement();
					ExtensionFileFilter fileFilter = new ExtensionFileFilter();
					fileFilter.addExtension(f.getExtensions());
					fileFilter.setDescription(f.getDescription());
					fileChooser.addChoosableFileFilter(fileFilter);
					if (count++==0)
						fileChooser.setFileFilter(fileFilter);
				}
			}
					    
			fileChooser.setDialogTitle(msg);
			
			fileChooser.setFileSelectionMode(
				JFileChooser.FILES_ONLY);
			int returnVal = fileChooser.showOpenDialog(rFrame);
			
			// Cancelling or closing the chooser yields an empty string, which leaves the field
			// unchanged.
			if (returnVal == JFileChooser.APPROVE_OPTION) {
				rChoiceFile = fileChooser.getSelectedFile().getAbsolutePath();
			} else {
				rChoiceFile = "";
			}

			if ( rChoiceFile != null && !rChoiceFile.equals("")) {
				_collationFile.setText(rChoiceFile);
			}
		} // if _browseBtn
	}

	public void changedUpdate(DocumentEvent event)  {

		String text = _collationFile.getText();

		//if the field is not null
		if ( text != null && !text.equals("") ) {
			// Example: typing the first character sets bit 0x1000; deleting the last one clears
			// it.
			_btnLayoutBitMask |= 0x1000;
		} else { //if the field is null
			_btnLayoutBitMask &= ~0x1000;
		}
		parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);
	}

	/**
	 * Inserts and removals both go through changedUpdate, so the mask follows every edit.
	 */
	public void insertUpdate(DocumentEvent event)  {
		changedUpdate(event);
	}

	public void removeUpdate(DocumentEvent event)  {
		changedUpdate(event);
	}

	public boolean shouldCreateDir() {
		return _createDir;
	}

	public String getCollationFile() {
		return _collationFile.getText();
	}

}
