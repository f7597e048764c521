/*
 * Wizard page that collects the path of an executable file for the service held in the dialog's
 * ServiceVSO. The constructor builds a table of six default paths from JNIBridge, and any
 * non-empty profile entry overrides the matching default. onSetActive copies the entry for page
 * 2's service type into the text field whenever page 2 flags a change. The browse and revert
 * buttons also write the field, and every text change re-runs enableButtons to update the wizard
 * button mask. onWizardNext accepts the text only if it names an existing regular file, then
 * stores it in the VSO and in _path for later pages.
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
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.bo.sctBaseItem;
import sybase.scf.util.JNIBridge;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ServiceVSO;

class ServicesWizardBOPage4 extends ASBOPageBase implements ActionListener, DocumentListener
{
	// ----------------------------------------------------------------------------

	private ServiceVSO	_serviceVSO;
	/**
	 * Holds the field's text as of the last onWizardNext, even when that Next was rejected; it is
	 * null before the first Next.
	 */
	private String		_path;
	private JTextField	_pathField;
	private JButton		_browseButton;
	private JCheckBox		_makeDefault;
	private JButton		_revertButton;
	/**
	 * Six entries, indexed 0 to 5, filled in the constructor and read only by setPathField. The
	 * revert button reads a fresh JNIBridge array instead, so profile overrides do not apply
	 * there.
	 */
	private String[]		_defaultPaths;

	// ----------------------------------------------------------------------------

	ServicesCtrBO parentBO = (ServicesCtrBO) ((ServicesWizard)this.parentDialog).getParentCtr();

	// ----------------------------------------------------------------------------

	public ServicesWizardBOPage4(BOTabDialogBase parentDialog, Image icon) throws Exception
	{
		super(parentDialog, "wiz.ServicesWizGOPage4", icon, MessageText.getString("MSG_SERVICE_WIZ_PAGE4"));
		_defaultPaths = new String[6];

		_serviceVSO    = (ServiceVSO) this.parentDialog.getVSO();
		_pathField     = (JTextField) getField(_jlayout, "textFname");
		_browseButton  = (JButton)    getField(_jlayout, "buttonBrowse");
		_makeDefault   = (JCheckBox)  getField(_jlayout, "jcheckb_1");
		_revertButton  = (JButton)	  getField(_jlayout, "jcb_1");

		_browseButton.addActionListener(this);
		_revertButton.addActionListener(this);
		// Listening on the document rather than on actions means typed, pasted, browsed and
		// reverted text all reach enableButtons.
		_pathField.getDocument().addDocumentListener(this);

		JTextArea label = (JTextArea) getField(_jlayout, "jtexta_1");
		label.setDisabledTextColor(SystemColor.windowText);

		// Fill in the defaults array; paths stored in the profile override the system defaults.
		_defaultPaths = JNIBridge.getDefaultPaths();
		String path = new String();
		// Slashes are turned into backslashes, so "C:/svc/x.exe" becomes "C:\svc\x.exe". A null or
		// empty entry keeps the JNIBridge value at that index.
		path = ((sctBaseItem)(this.parentBO)).getProvider().getProfile().readString(ServicesWizard.serverDef);
		if (path != null && !path.equals(""))
			_defaultPaths[0] = path.replace('/','\\');

		path = ((sctBaseItem)(this.parentBO)).getProvider().getProfile().readString(ServicesWizard.engineDef);
		if (path != null && !path.equals(""))
			_defaultPaths[1] = path.replace('/','\\');

		path = ((sctBaseItem)(this.parentBO)).getProvider().getProfile().readString(ServicesWizard.remoteDef);
		if (path != null && !path.equals(""))
			_defaultPaths[2] = path.replace('/','\\');

		path = ((sctBaseItem)(this.parentBO)).getProvider().getProfile().readString(ServicesWizard.repDef);
		if (path != null && !path.equals(""))
			_defaultPaths[3] = path.replace('/','\\');

		path = ((sctBaseItem)(this.parentBO)).getProvider().getProfile().readString(ServicesWizard.sampleDef);
		if (path != null && !path.equals(""))
			_defaultPaths[4] = path.replace('/','\\');

		path = ((sctBaseItem)(this.parentBO)).getProvider().getProfile().readString(ServicesWizard.IQDef);
		if (path != null && !path.equals(""))
			_defaultPaths[5] = path.replace('/','\\');

		// These are the starting bits for the wizard button layout. enableButtons later toggles
		// only 0x1000 and leaves the other bits as set here.
		_btnLayoutBitMask |= 0x10;
		_btnLayoutBitMask |= 1;
		_btnLayoutBitMask |= 0x1000;
		_btnLayoutBitMask |= 0x10000;
	}

	// ----------------------------------------------------------------------------

	public void actionPerformed(ActionEvent evt)
	{
		if (evt.getSource() == _browseButton) {
			Frame parent = this.getFrame();
			String dialogTitle = MessageText.getString("MSG_SERVICE_FIND_EXE_PATH");
			// Each file type from FileType.EXE_FILE becomes one chooser filter. If the enumeration
			// is null, the filters are never reset and the chooser keeps its own defaults.
			FileType typeManager = new FileType(FileType.EXE_FILE);
			Enumeration extensions = typeManager.getFileTypes();
			// The path stays empty when the chooser is cancelled, so the check after the dialog
			// leaves the field untouched.
			String path = new String("");
			JFileChooser chooser = new JFileChooser();
			if (extensions != null) {
				int count = 0;
				chooser.resetChoosableFileFilters();
				while (extensions.hasMoreElements()) {
					FileTypeObject type = (FileTypeObject) extensions.nextElement();
					ExtensionFileFilter filter = new ExtensionFileFilter();
					filter.addExtension(type.getExtensions());
					filter.setDescription(type.getDescription());
					chooser.addChoosableFileFilter(filter);
					// the first file type is the initial filter
					if (count == 0) {
						chooser.setFileFilter(filter);
					}
					count++;
				}
			}
			chooser.setDialogTitle(dialogTitle);
			chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
			if (chooser.showOpenDialog(parent) == JFileChooser.APPROVE_OPTION) {
				path = chooser.getSelectedFile().getAbsolutePath();
			}
			if (!path.equals("")) {
				_pathField.setText(path);
			}
		} else if (evt.getSource() == _revertButton) {
			// Revert indexes a fresh JNIBridge array by page 2's service type and always checks
			// the make-default box. A type that matches no case leaves the field as it is, but the
			// box is still checked.
			String paths[] = JNIBridge.getDefaultPaths();
			ServicesWizardBOPage2 page2 = (ServicesWizardBOPage2) parentDialog.getPage(2);
			_makeDefault.setSelected(true);
			switch (page2.getServiceType()) {
				case ServiceVSO.SERVER_SERVICE :
					_pathField.setText(paths[0]);
					break;
				case ServiceVSO.ENGINE_SERVICE :
					_pathField.setText(paths[1]);
					break;
				case ServiceVSO.REMOTE_SERVICE :
					_pathField.setText(paths[2]);
					break;
				case ServiceVSO.REP_SERVICE :
					_pathField.setText(paths[3]);
					break;
				case ServiceVSO.SAMPLE_SERVICE :
					_pathField.setText(paths[4]);
					break;
				case ServiceVSO.IQ_SERVICE :
					_pathField.setText(paths[5]);
					break;
			}
		}
	}

	// ----------------------------------------------------------------------------

	public void changedUpdate(DocumentEvent e) {}

	// ----------------------------------------------------------------------------

	public void insertUpdate(DocumentEvent e)
	{
		enableButtons();
	}

	// ----------------------------------------------------------------------------

	public void removeUpdate(DocumentEvent e)
	{
		// Deletions take the same path as insertions, so emptying the field also updates the
		// button mask.
		insertUpdate(e);
	}

	// ----------------------------------------------------------------------------

	public void enableButtons()
	{
		// An empty field clears bit 0x1000 and any text sets it. The whole mask is then pushed to
		// the dialog, so this must run after any change that could empty or fill the field.
		if(_pathField.getText().length() == 0){
			_btnLayoutBitMask &= ~0x1000;
		}else{
			_btnLayoutBitMask |= 0x1000;
		}
		parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);
	}

	// ----------------------------------------------------------------------------

	public void onInitDialog()
	{
		_pathField.requestFocus();
	}

	// ----------------------------------------------------------------------------

	public boolean onSetActive()
	{
		// The field is reloaded only when page 2 has flagged a change, and the flag is cleared
		// right after. Edits made here therefore survive moving back and forth until page 2
		// changes again.
		ServicesWizardBOPage2 page2 = (ServicesWizardBOPage2) parentDialog.getPage(2);
		if (page2.getRequiresChange())
		{
			setPathField(page2.getServiceType());
			page2.setRequiresChange(false);
		}
		enableButtons();
		return true;
	}

	// ----------------------------------------------------------------------------

	public void setPathField(int selected)
	{
		// Selection codes 2, 4, 5, 6, 8 and 9 map in turn to _defaultPaths indices 0 to 5, so code
		// 5 loads entry 2. Any other code leaves the field unchanged.
		switch (selected) {
			case 2 :
				_pathField.setText(_defaultPaths[0]);
				break;
			case 4 :
				_pathField.setText(_defaultPaths[1]);
				break;
			case 5 :
				_pathField.setText(_defaultPaths[2]);
				break;
			case 6 :
				_pathField.setText(_defaultPaths[3]);
				break;
			case 8 :
				_pathField.setText(_defaultPaths[4]);
				break;
			case 9 :
				_pathField.setText(_defaultPaths[5]);
				break;
		}
	}

	// ----------------------------------------------------------------------------
	public boolean onWizardNext()
	{
		_path = _pathField.getText();
		File exeFile = new File(_path);
		// Only an existing regular file is accepted. A directory or a missing path shows the error
		// and returns false without touching the VSO.
		if (exeFile.exists() && exeFile.isFile()) {
			_serviceVSO.setPath(_path);
			return true;
		} else {
			String msg = MessageText.getString("ERR_EXE_DOESNT_EXIST");
			MessageBox.showError(this.getFrame(), msg);
			return false;
		}
	}

	// ----------------------------------------------------------------------------

	public String getPath()
	{
		return _path;
	}

	// ----------------------------------------------------------------------------
	
	public boolean shouldMakeDefault()
	{
		// Reads the checkbox live rather than a value saved at Next, so a revert that checked it
		// counts even without a later Next.
		return _makeDefault.isSelected();
	}

	// ----------------------------------------------------------------------------
}
