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

/**
 * wizard page for selecting the database file to validate
 *
 */
class ValidDBWizBOPage1 extends ASBOPageBase
	implements DocumentListener, ActionListener
{
	/**
	 * Holds the text captured by the last Next or Finish, whether or not it passed the checks; it
	 * stays null until one of them runs.
	 */
	private String _dbFname;
	private JTextField _fnameField;
	private JButton _browseBtn;

	/**
	 * specific constructor
	 *
	 * @param parent the parent window
	 */
	public ValidDBWizBOPage1(BOTabDialogBase parent, Image sideBanner) throws Exception
	{
		super(parent, "wiz.ValidDBWizGOPage1", sideBanner,
			MessageText.getString("MSG_VALID_WIZ_PAGE1"));

		// The layout looks components up by name, so each cast fails if the layout holds a
		// different component type under that name.
		_fnameField = (JTextField) getField(_jlayout, "textFname");
		_fnameField.getDocument().addDocumentListener(this);
		_browseBtn = (JButton) getField(_jlayout, "buttonBrowse");
		_browseBtn.addActionListener(this);

		JTextArea welcome = (JTextArea) getField(_jlayout, "jtexta_welcome");
		welcome.setDisabledTextColor(SystemColor.windowText);

		// set the wizard button layout bits
		_btnLayoutBitMask |= 0x10;
		_btnLayoutBitMask |= 1;
	}

	/**
	 * initialize the dialog
	 *
	 */
	public void onInitDialog()
	{
		_fnameField.requestFocus();
	}

	/**
	 * execute on-wizard-next call-back
	 *
 	 * @return true/false
	 */
	public boolean onWizardNext()
	{
		boolean ok = true;

		// Re-read on every call so later edits in the field are picked up.
		_dbFname = _fnameField.getText();

		// get specified path
		String fname = _dbFname;
		File file = new File(fname);
		// getName() is empty when the text is empty or names only a root, e.g. "" or "/", so such
		// input is rejected here before any existence check.
		String simName = file.getName();

		// if invalid file name format
		if(simName.equals(""))
		{
			String errMsg = new MessageText(MessageText.getString(
				"ERR_INVALID_FILE_NAME"), _dbFname).toString();

			Frame frame = getFrame();
			LogFile.println(errMsg, 2);

			if(frame != null)
				MessageBox.showError(frame, errMsg);

			_fnameField.requestFocus();
			ok = false;
		}

		// else if file not found
		else if(!((new File(fname)).exists()))
		{
			String errMsg = new MessageText(MessageText.getString(
				"ERR_FILE_DNE"), _dbFname).toString();

			Frame frame = getFrame();
			LogFile.println(errMsg, 2);

			if(frame != null)
				MessageBox.showError(frame, errMsg);

			// Selecting the whole path lets the user type over it at once.
			_fnameField.setCaretPosition(_dbFname.length());
			_fnameField.selectAll();
			_fnameField.requestFocus();
			ok = false;
		}

		// False tells the caller that a check failed and an error has already been shown.
		return(ok);
	}

	/**
	 * execute wizard finish call-back
	 *
	 * @return true (ok to finish) or false
	 */
	public boolean onWizardFinish()
	{
		// Repeats the checks of onWizardNext so Finish pressed from this page is held to the same
		// rules.
		boolean ok = true;

		_dbFname = _fnameField.getText();

		// get specified path
		String fname = _dbFname;
		File file = new File(fname);
		String simName = file.getName();

		// if invalid file name format
		if(simName.equals(""))
		{
			String errMsg = new MessageText(MessageText.getString(
				"ERR_INVALID_FILE_NAME"), _dbFname).toString();

			Frame frame = getFrame();
			LogFile.println(errMsg, 2);

			if(frame != null)
				MessageBox.showError(frame, errMsg);

			_fnameField.requestFocus();
			ok = false;
		}

		// else if file not found
		else if(!((new File(fname)).exists()))
		{
			String errMsg = new MessageText(MessageText.getString(
				"ERR_FILE_DNE"), _dbFname).toString();

			Frame frame = getFrame();
			LogFile.println(errMsg, 2);

			if(frame != null)
				MessageBox.showError(frame, errMsg);

			_fnameField.setCaretPosition(_dbFname.length());
			_fnameField.selectAll();
			_fnameField.requestFocus();
			ok = false;
		}

		return(ok);
	}

	/**
	 * handle action events
	 *
	 * @param e the ActionEvent to handle
	 */
	public void actionPerformed(ActionEvent e)
	{
		if(e.getSource() == _browseBtn)
		{
			Frame frame = getFrame();
			JFileChooser chooser = null;
			String buttonText = MessageText.getString("MSG_GENERIC_FILE_TITLE");
			String fname = new String("");
			Enumeration fmts = null;
			// When FileType yields no types, the chooser keeps its default filters.
			FileType fType = new FileType(FileType.DATABASE_FILE);
			fmts = fType.getFileTypes();

			chooser = new JFileChooser();

			if(fmts != null)
			{
				boolean isFirstTime = true;

				// empty the buffer of any potential file filter items
				chooser.resetChoosableFileFilters();

				// parse available types and append to file chooser list
				while(fmts.hasMoreElements())
				{
					FileTypeObject fmt = (FileTypeObject)fmts.nextElement();
					ExtensionFileFilter filter = new ExtensionFileFilter();
					filter.addExtension(fmt.getExtensions());
					filter.setDescription(fmt.getDescription());
					chooser.addChoosableFileFilter(filter);

					// if this is the first filter, set it
					if(isFirstTime == true)
					{
						isFirstTime = false;
						chooser.setFileFilter(filter);
					}
				}
			}

			chooser.setDialogTitle(buttonText);
			chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

			// if an item was selected by the user
			if(chooser.showOpenDialog(frame) == JFileChooser.APPROVE_OPTION)
				fname = chooser.getSelectedFile().getAbsolutePath();

			// fname stays "" when the dialog is cancelled, so the field is left unchanged.
			if(fname.length() > 0)
			{
				_fnameField.setText(fname);
				_fnameField.setCaretPosition(fname.length());
				_fnameField.selectAll();
				_fnameField.requestFocus();
			}
		}
	}

	/**
	 * handle document changed events
	 *
	 * @param e event to handle
	 */
	public void changedUpdate(DocumentEvent e)
	{
		// Bit 0x1000 follows whether the field holds any text at all, whitespace included, and the
		// mask is pushed to the parent after every edit.
		if(_fnameField.getText().length() == 0)
			_btnLayoutBitMask &= ~0x1000;
		else
			_btnLayoutBitMask |= 0x1000;

		parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);
	}

	/**
	 * handle document text change events
	 *
	 * @param e event to handle
	 */
	public void insertUpdate(DocumentEvent e)
	{
		if(_fnameField.getText().length() == 0)
			_btnLayoutBitMask &= ~0x1000;
		else
			_btnLayoutBitMask |= 0x1000;

		parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);
	}

	/**
	 * handle document text change events
	 *
	 * @param e event to handle
	 */
	public void removeUpdate(DocumentEvent e)
	{
		if(_fnameField.getText().length() == 0)
			_btnLayoutBitMask &= ~0x1000;
		else
			_btnLayoutBitMask |= 0x1000;

		parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);
	}

	/**
	 * get the name of the database file
	 *
	 * @return database file name
	 */
	public String getDBFname()
	{
		return(_dbFname);
	}
}
