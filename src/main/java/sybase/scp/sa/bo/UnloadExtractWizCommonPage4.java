package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.util.JSpinBox;

/**
 * Page four of the common steps, for the data directory, ordering of data and view dependency
 * level. It also listens to its own directory field to switch button bit 0x1000.
 */
class UnloadExtractWizCommonPage4 extends ASBOPageBase implements ActionListener, DocumentListener
{
	private JSpinBox    _viewLevelDep;
	private JCheckBox   _orderData;
	private JTextField  _dataDirectory;
	private JButton     _browseBtn;
	private JPanel      _viewDepPanel;

	/**
	 * Set from outside when a different reload file is picked, so the directory default is rebuilt
	 * on the next visit.
	 */
	private boolean _newReloadFile;
	/**
	 * Holds the user's consent to create a missing directory. It is cleared on every activation so
	 * the question is asked again.
	 */
	private boolean _createDir;

	//---------------------------------------------------------

	public UnloadExtractWizCommonPage4 (
		BOTabDialogBase parent,
		Image hintImage) throws Exception
	{
		// Initialize variables
		super(parent,
			  "wiz.UnloadExtractWizGOPageC4",
			  hintImage,
			  MessageText.getString ("MSG_UNL_EXT_WIZ_PAGEC4"));

		// Assign Data Members
        // Check boxes
        _orderData = (JCheckBox)getField (_jlayout, "orderData");

        // Dialog entry fields
        _dataDirectory = (JTextField)getField (_jlayout, "dataDirectory");
        // Field and button must exist before the listeners below are attached.
        _browseBtn = (JButton)getField (_jlayout, "cb_Browse");

		// Panel with view level dependency
		_viewDepPanel = (JPanel)getField (_jlayout, "viewDepPanel");

		// Add listeners to the browse button and the directory field
		_browseBtn.addActionListener (this);
		// Every edit of the directory text re-evaluates the button layout.
		_dataDirectory.getDocument().addDocumentListener (this);

		// View level dependency
		_viewLevelDep = new JSpinBox (1, 256, 1);
		_viewLevelDep.setForeground (_viewDepPanel.getForeground());
		_viewLevelDep.setBackground (_viewDepPanel.getBackground());
		// The spin box is built here rather than in the layout file, and it takes the panel's
		// colors so it matches.
		_viewDepPanel.add (_viewLevelDep);

		// Selected pushbutton layout
		_btnLayoutBitMask |= 0x10000;
		_btnLayoutBitMask |= 0x1000;
		_btnLayoutBitMask |= 0x10;
		_btnLayoutBitMask |= 1;

        // Make disabled JTextAreas use the window text color
        JTextArea mlabel_1, mlabel_2;
        mlabel_1 = (JTextArea)getField (_jlayout,
                                                "mlabel_1");
        mlabel_1.setDisabledTextColor(SystemColor.windowText);
        mlabel_2 = (JTextArea)getField (_jlayout,
                                                "mlabel_2");
        mlabel_2.setDisabledTextColor(SystemColor.windowText);
    }

	//---------------------------------------------------------
	// BOPageBase methods
	//---------------------------------------------------------

	public boolean onSetActive ()
	{
		// Only a new reload file replaces the directory text, so manual edits survive later
		// visits.
		if (_newReloadFile)
		{
			// Page index 4 must be the page that supplies the reload file, or this cast fails.
			UnloadExtractWizCommonPage2 oldPage =
				(UnloadExtractWizCommonPage2)parentDialog.getPage(4);
			String reloadFile = oldPage.getReloadFile ();

			// Get default text
			String filename = MessageText.getString ("MSG_UNL_EXT_WIZ_TXT_UNLOAD");

			// Directory of the reload file
			String dir = new File(reloadFile).getParent ();
			// A reload file with no directory part, such as "reload.sql", leaves only the default
			// name.
			if (dir == null)
				dir = new String ("");

			// Create new filename
			dir = (dir.equals ("") ? new String (filename) :
							new String (dir + File.separator + filename));

			// Set new reload path
			_dataDirectory.setText (dir);

			// Newer reload file has been selected
			_newReloadFile = false;
		}

		// Reset auxiliar flags
		_createDir = false;

		// This page is always shown; activation cannot be refused here.
		return (true);
	}

	//---------------------------------------------------------

    public void setNewReloadFile (boolean newReloadFile)
    {
		_newReloadFile = newReloadFile;
    }

	//---------------------------------------------------------

    public boolean onWizardNext ()
    {
		// A trailing separator is added so the text is treated as a directory. For example
		// "/tmp/out" becomes "/tmp/out/", and the check below looks at "/tmp".
		boolean fileExists = false;
		String directory = _dataDirectory.getText();

		// If it does not have a file separator, it should be
		// +added, in order to treat the string as a correct filename
		if (!directory.endsWith (File.separator))
			directory = new StringBuffer (directory).
											append (File.separator).toString ();

		// Check if filename belongs only to the current directory
		boolean onlyCurrentDir = (new File(_dataDirectory.getText()).getParent () == null &&
									_dataDirectory.getText().indexOf (File.separatorChar) == -1);

		// A name in the current directory needs no checking
		if (onlyCurrentDir)
			fileExists = true;
		else // Must check the existence of the file
		{
			// Parse the file to obtain name and directory
			String dir = new File(directory).getParent ();
			if (dir == null)
				dir = new String ("");

			// Only the parent of the typed path is tested with isDirectory.
			fileExists = (new File(dir).isDirectory());
		}

		// Directory does not exist and its creation is not yet confirmed
		if (!fileExists && !_createDir)
		{
			// Create message
			MessageText msg = new MessageText (
				MessageText.getString ("MSG_CREATE_DIR_QUESTION"),
				directory);

			// Get the confirmation
			int ans = MessageBox.showQuestion (getFrame (), msg.toString ());

			// Directory creation has been refused
			if (ans != 2)
			{
				// On refusal the text is selected and focused so the user can correct it.
				// Returning false keeps the wizard on this page.
				_dataDirectory.setCaretPosition (directory.length ());
				_dataDirectory.selectAll ();
				_dataDirectory.requestFocus ();
				return (false);
			}

			// Else go on with the directory creation
			_createDir = true;
		}

		// Everything is correct
		return (true);
    }

	//---------------------------------------------------------

    public boolean shouldCreateDir ()
    {
		// True only after the user agreed to the creation question during the current visit.
		return (_createDir);
    }

	//---------------------------------------------------------

	public boolean isDataOrdered ()
	{
		return (_orderData.isSelected ());
	}

	//---------------------------------------------------------

	public int getViewLevelDependency ()
	{
		return (_viewLevelDep.getValue ());
	}

	//---------------------------------------------------------

	public String getDataDirectory ()
	{
		// This is the raw field text, without the separator that onWizardNext adds to its local
		// copy.
		return (_dataDirectory.getText());
	}

	//---------------------------------------------------------
	// ActionListener method
	//---------------------------------------------------------

	public void actionPerformed (ActionEvent ae)
	{
		// Only the browse button is registered, but the source is still checked.
		Object source = ae.getSource ();

		// If it is the browse button, open the file selection dialog
		if (source == _browseBtn)
		{
			// Try to get a directory from the user
			Frame frame = getFrame();
			String dirTitle = MessageText.getString ("MSG_GENERIC_DIR_TITLE");
			String dirName = new String ("");
			JFileChooser chooser = new JFileChooser ();
			chooser.setDialogTitle (dirTitle);
			chooser.setFileSelectionMode (JFileChooser.DIRECTORIES_ONLY);
			if (chooser.showOpenDialog (frame) == JFileChooser.APPROVE_OPTION)
				dirName = chooser.getSelectedFile ().getAbsolutePath ();

			// If the chooser is cancelled, dirName stays empty and the field keeps its current
			// text.
			if (!dirName.equals (""))
				_dataDirectory.setText (dirName);
		}
	}

	//---------------------------------------------------------
	// DocumentListener method
	//---------------------------------------------------------

	public void changedUpdate (DocumentEvent de)
	{
		// Update push buttons status
		String msg = _dataDirectory.getText ();
		// The 0x1000 bit is set only while the directory text is non-empty.
		if (msg != null && !msg.equals(""))
			_btnLayoutBitMask |= 0x1000;
		else
			_btnLayoutBitMask &= ~0x1000;
		// The layout must be pushed to the parent dialog, because changing the mask alone has no
		// visible effect.
		parentDialog.setWizardButtonLayout (this, _btnLayoutBitMask);
	}

	//---------------------------------------------------------

	public void insertUpdate (DocumentEvent de)
	{
		// Insert and remove edits need the same check as attribute changes.
		changedUpdate (de);
	}

	//---------------------------------------------------------

	public void removeUpdate (DocumentEvent de)
	{
		changedUpdate (de);
	}
}
