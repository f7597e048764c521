/*
 * Wizard page that lets the user turn a transaction log on or off and pick its file name, and
 * writes the choice into the dialog's DatabaseVSO on finish. Each time the page is shown,
 * onSetActive derives a default name from page 2's database file name. It also shows or hides the
 * browse button according to page 0's connection. The radio-button listener keeps the name field
 * and browse button enabled only while logging is on. onWizardNext validates the field and stores
 * it in _logName, onWizardFinish reuses that check before updating the value object, and page 6
 * reads wantLogFile and getLogName to build its own default.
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

import sybase.scf.bo.BOPageBase;
import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.DatabaseVSO;

class DatabaseWizBOPage5 extends ASBOPageBase
    implements ActionListener, ItemListener
{
	/**
	 * Mirrors the On radio button; set in onInitDialog and updated by itemStateChanged.
	 */
	private boolean          _wantLogFile;

	private JRadioButton      _btnLogOn;
	private JRadioButton      _btnLogOff;	
	private JTextField        _lognameField;
	private JButton           _browseBtn;

	/**
	 * Committed log name; it stays null until onInitDialog sets it to empty, so onInitDialog has
	 * to run before onSetActive calls equals on it.
	 */
	private String            _logName;
	/**
	 * Database file name the current default was derived from; a different name from page 2 makes
	 * onSetActive rebuild the default.
	 */
	private String            _dbName = new String("");

	public DatabaseWizBOPage5(BOTabDialogBase dlg, Image bkgrnd)
		throws Exception
	{
		super(dlg, "wiz.DatabaseWizGOPage5", bkgrnd,
     		  MessageText.getString("MSG_DB_WIZ_PAGE5"));

		// Get references to controls that need special treatment.

		_btnLogOff = (JRadioButton)getField(_jlayout, "logoffBtn");
		_btnLogOn = (JRadioButton)getField(_jlayout, "logonBtn");
		_lognameField = (JTextField)getField(_jlayout, "textLogName");
		_browseBtn = (JButton)getField(_jlayout, "buttonBrowse");

		// Register listeners.

		_browseBtn.addActionListener(this);
		_btnLogOff.addItemListener(this);
		_btnLogOn.addItemListener(this);

    	// Sets five bits in the layout mask inherited from the base page; the constructors of
    	// pages 6 and 7 set the same five.
    	_btnLayoutBitMask |= 0x10000;
    	_btnLayoutBitMask |= 0x1000;
		_btnLayoutBitMask |= 0x100;
		_btnLayoutBitMask |= 0x10;
		_btnLayoutBitMask |= 1;

		((JTextArea)getField(_jlayout,
		    "multiLineLabel1")).setDisabledTextColor(SystemColor.windowText);
		((JTextArea)getField(_jlayout,
		    "jtexta_1")).setDisabledTextColor(SystemColor.windowText);
	}

	/////////////////////////////////////////////////
	///   Methods called by the parent
	/////////////////////////////////////////////////

	public void onInitDialog()
	{
		_btnLogOn.setSelected(true);
		_wantLogFile = true;
		_logName = new String("");
	}

	public boolean onSetActive()
	{
		// Default log name to "data-file-name.log" if either:
		// 1. a log name hasn't been set yet. Or,
		// 2. the user has changed the data file name.

		DatabaseWizBOPage2 page2 =
		    (DatabaseWizBOPage2)parentDialog.getPage(2);

		String dbName = page2.getDBName();

		if (_logName.equals("") || !_dbName.equals(dbName))
		{
		    // Keeps only the last path element, cuts at the first dot and adds .log:
		    // "/data/sales.db" gives "sales.log", and "my.sales.db" gives "my.log", so the
		    // directory is dropped.
		    File f = new File(dbName);
		    String name = f.getName();
		    int idx = name.indexOf('.');
		    name = ((idx == -1) ? name : name.substring(0, idx)) + ".log";

		    _logName = new String(name);
		    _dbName = new String(dbName);
		    _lognameField.setText(_logName);
		}

		// Focus goes to the field only while logging is on, so a disabled field is left alone.
		if (_wantLogFile)
		{
			_lognameField.selectAll();
			_lognameField.requestFocus();
		}
		
		// The browse button is only shown for localhost connections.

        WizConnBOPage page0 =
            (WizConnBOPage)parentDialog.getPage(0);
        boolean isLocal = page0.getConnection().isLocalConnection();
		
		_browseBtn.setVisible(isLocal);

		return true;
	}

	public boolean onWizardNext()
	{
		String s = _lognameField.getText();

		// With logging off the field text is ignored and the committed name becomes empty.
		if (_wantLogFile)
		{
			// An empty field is accepted; a non-empty one is rejected only when it has no
			// file-name part, such as "/", whose getName is empty.
			if (!s.equals("") && new File(s).getName().equals(""))
			{
				// error - invalid log name.

				String mesg =
					(new MessageText(MessageText.getString("ERR_INVALID_FILE_NAME"),
									 s)).toString();
				Frame frame = getFrame();
				LogFile.println(mesg, 2);
				// The error is always logged, but the message box needs a frame, so with no frame
				// the user sees no dialog.
				if (frame != null) MessageBox.showError(frame, mesg);

				_lognameField.setCaretPosition(s.length());
				_lognameField.selectAll();
				_lognameField.requestFocus();
				// False reports the failure to the caller, with the bad text selected and focused
				// for retyping.
				return false;
			}

			_logName = new String(s);
			return true;
		}

		_logName = new String("");
		return true;
	}

	public boolean onWizardFinish()
	{
		// Runs the same validation first, so Finish can't store a name that Next would reject.
		if (!onWizardNext())
			return false;

		try
		{
			// Update value object.

			DatabaseVSO vso = (DatabaseVSO)parentDialog.getVSO();
			// When logging is off, onWizardNext has just reset _logName to empty.
			vso.setTransactionLog(_wantLogFile, _logName);
		}
		catch (Exception e)
		{
			Frame f = getFrame();
			String msg = MessageText.toString(e);
			LogFile.println(msg, 2);
			if (f != null) MessageBox.showError(f, msg);
			return false;
		}
		return true;
	}

	/////////////////////////////////////////////////
	///   ActionListener interface methods and inner classes
	/////////////////////////////////////////////////

	public void actionPerformed(ActionEvent ev)
	{
		if (ev.getSource() == _browseBtn)
		{
			// Change the default file type to local log file images.
			Frame frame = getFrame();
	        String title =
	            MessageText.getString("MSG_GENERIC_FILE_TITLE");

	        // Filters come from the log-file entries of FileType; a null enumeration leaves the
	        // chooser's stock filters in place.
	        Enumeration fileTypes = new FileType(FileType.LOG_FILE).getFileTypes();

			String pathname = new String("");
			JFileChooser chooser = new JFileChooser();
			if (fileTypes != null)
			{
				int i = 0;
				chooser.resetChoosableFileFilters();
				while (fileTypes.hasMoreElements())
				{
					FileTypeObject type = (FileTypeObject)fileTypes.nextElement();
					ExtensionFileFilter filter = new ExtensionFileFilter();
					filter.addExtension(type.getExtensions());
					filter.setDescription(type.getDescription());
					chooser.addChoosableFileFilter(filter);
					// The first file type is the default filter.
					if (i == 0)
						chooser.setFileFilter(filter);
					i++;
				}
			}
			chooser.setDialogTitle(title);
			chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
			// A cancelled dialog leaves pathname empty and the field unchanged.
			if (chooser.showOpenDialog(frame) == JFileChooser.APPROVE_OPTION)
				pathname = chooser.getSelectedFile().getAbsolutePath();


			if (pathname.length() > 0)
			{
				_lognameField.setText(pathname);
				_lognameField.setCaretPosition(pathname.length());
				_lognameField.selectAll();
				_lognameField.requestFocus();
			}
		}
	}

	/////////////////////////////////////////////////
	///   ItemListener interface methods
	/////////////////////////////////////////////////

	public void itemStateChanged(ItemEvent ev)
	{
		// Reads the On button instead of the event, since switching fires one event for the
		// deselected button and one for the selected one, and both must give the same result.
		_wantLogFile = _btnLogOn.isSelected();

		if (_wantLogFile)
		{
			_browseBtn.setEnabled(true);
			_lognameField.setEnabled(true);
			_lognameField.selectAll();
			_lognameField.requestFocus();
		}
		else
		{
			// Clears the highlighted selection before the field is disabled.
			_lognameField.setSelectionEnd(0);
			_lognameField.setEnabled(false);
			_browseBtn.setEnabled(false);
		}
	}

	/////////////////////////////////////////////////
	///   Public methods
	/////////////////////////////////////////////////

	/**
     *  wantLogFile()
     *
	 * Purpose: Is a transaction log wanted.
     *  
	 */

	public boolean wantLogFile()
	{
		return _wantLogFile;
	}
	
	/**
     *  getLogName()
     *
	 * Purpose: Return the transaction log name the user's choice.
     *  
	 */

	public String getLogName()
	{
		// Holds the value from the last onWizardNext, or the default set in onSetActive if Next
		// hasn't run since.
		return _logName;
	}
}
