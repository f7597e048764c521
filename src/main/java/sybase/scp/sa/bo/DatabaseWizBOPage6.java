/*
 * Wizard page for an optional mirror of the transaction log chosen on page 5: a checkbox turns the
 * mirror on, a text field holds its file name, and a browse button fills that field. onSetActive
 * returns false when page 5 has logging off; otherwise it derives a default mirror name from page
 * 5's log name. The checkbox, the browse action and each edit of the field recompute bits of the
 * inherited button layout mask from the checkbox and whether the field is empty, then push the
 * mask to parentDialog. onWizardNext and onWizardFinish both validate the name, and Finish writes
 * the checkbox state and the field text into DatabaseVSO.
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
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import sybase.scf.bo.BOPageBase;
import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.DatabaseVSO;

class DatabaseWizBOPage6 extends ASBOPageBase
    implements DocumentListener, ActionListener, ItemListener
{
	/**
	 * Cached checkbox state, refreshed from _boxMirror by each listener and by onSetActive.
	 */
	private boolean          _wantMirror;

	private JCheckBox        _boxMirror;
	private JTextField       _mirrorNameField;
	private JButton          _browseBtn;

	/**
	 * Name accepted by the last successful validation, or the derived default.
	 */
	private String           _mirrorName;
	/**
	 * Log name the current default was built from; when page 5's name changes, onSetActive
	 * rebuilds the mirror name.
	 */
	private String           _logName = new String("");
	
	public DatabaseWizBOPage6(BOTabDialogBase dlg, Image bkgrnd)
		throws Exception
	{
		super(dlg, "wiz.DatabaseWizGOPage6", bkgrnd,
     		  MessageText.getString("MSG_DB_WIZ_PAGE6"));

		// Get references to control that needs special treatment.

		_boxMirror = (JCheckBox)getField(_jlayout, "mirrorCheckbox");

		// Register listeners.

		_boxMirror.addItemListener(this);
	
		// Get references to control that needs special treatment.

		_mirrorNameField = (JTextField)getField(_jlayout, "textMirrorName");

		// Register listeners.

		_mirrorNameField.getDocument().addDocumentListener(this);

		// Get references to control that needs special treatment.

		_browseBtn = (JButton)getField(_jlayout, "buttonBrowse");

		// Register listeners.

		_browseBtn.addActionListener(this);

		// Same five bits as pages 5 and 7; the listeners below later clear or restore 0x1000 and
		// 0x100 and set 0x10000.
		_btnLayoutBitMask |= 0x10000;
		_btnLayoutBitMask |= 0x1000;
		_btnLayoutBitMask |= 0x100;
		_btnLayoutBitMask |= 0x10;
		_btnLayoutBitMask |= 1;

		((JTextArea)getField(_jlayout,
		    "multiLineLabel1")).setDisabledTextColor(SystemColor.windowText);
	}

	/////////////////////////////////////////////////
	///   Methods called by the parent
	/////////////////////////////////////////////////

	public void onInitDialog()
	{
		_wantMirror = false;
		_mirrorName = new String("");

		_mirrorNameField.setText("");
		// Starts with the field and browse button disabled, matching _wantMirror being false.
		enableControl(_mirrorNameField, false);
		enableControl(_browseBtn, false);
	}

	public boolean onSetActive()
	{
		boolean isLocal;

		// Use log name to default mirror name.
	
		DatabaseWizBOPage5 p =
			(DatabaseWizBOPage5)parentDialog.getPage(5);
		
		// With logging off on page 5 there is nothing to mirror, so false is returned before any
		// control or the mask is touched.
		if (!p.wantLogFile())
			return false;
		
		String logName = p.getLogName();
		
		if (_mirrorName.equals("") || !_logName.equals(logName))
		{
			// Cuts at the last dot of the file name and keeps the directory. "sales.log" gives
			// "sales.mlg", "C:\logs\sales.log" gives "C:\logs\sales.mlg", and "sales" gives
			// "sales.mlg".
			int idx = logName.lastIndexOf('.');
			// A dot before the last separator belongs to a directory and is ignored: in
			// "C:\v1.2\sales" the dot is at index 5 and the last backslash at 7, giving
			// "C:\v1.2\sales.mlg".
			String mirrorName = ((idx == -1 || idx < Math.max(logName.lastIndexOf('/'), logName.lastIndexOf('\\'))) ? logName : logName.substring(0, idx)) + ".mlg";
		
			_mirrorName = new String(mirrorName);
			_logName = new String(logName);
		
			_mirrorNameField.setText(_mirrorName);
		}
		
        // This focus test uses the flag as last stored, before the checkbox is read again below.
        if (_wantMirror)
        {
        	_mirrorNameField.selectAll();
        	_mirrorNameField.requestFocus();
        }
        
        _wantMirror = _boxMirror.isSelected();
       
        // While the mirror is wanted the two bits follow the field: an empty name clears 0x1000
        // and 0x100, and any text sets them again; with the mirror off both are set along with
        // 0x10000.
        if (_wantMirror)
        {
            int l = _mirrorNameField.getText().length();

            if (l == 0)
            {
                _btnLayoutBitMask &= ~0x1000;
                _btnLayoutBitMask &= ~0x100;
            }
            else
            {
                _btnLayoutBitMask |= 0x1000;
                _btnLayoutBitMask |= 0x100;
            }
        }
        else
        {
            _btnLayoutBitMask |= 0x1000;
            _btnLayoutBitMask |= 0x100;
            _btnLayoutBitMask |= 0x10000;
        }

        // Pushes the recomputed mask to the dialog as the page becomes active.
        parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);
        
		// The browse button is only shown for localhost connections.

        WizConnBOPage page0 =
            (WizConnBOPage)parentDialog.getPage(0);
        // Browse is offered only when page 0's connection is local; this visibility is separate
        // from the enabled state set by the checkbox.
        isLocal = page0.getConnection().isLocalConnection();
		
		_browseBtn.setVisible(isLocal);
		
        return true;
	}

	public boolean onWizardNext()
	{
		boolean ret = true;

		// With the mirror off nothing is checked and _mirrorName keeps its last value.
		if (_wantMirror)
		{
			String s = _mirrorNameField.getText();
			File f = new File(s);
			boolean bad = false;

			// Unlike page 5, an empty field fails here too, since new File("").getName() is empty;
			// "/" fails the same way.
			if (f.getName().equals(""))
				bad = true;

			if (bad)
			{
				// error - missing/invalid mirror name.

				String mesg =
					(new MessageText(MessageText.getString("ERR_INVALID_FILE_NAME"),
									 s)).toString();
				Frame frame = getFrame();
				LogFile.println(mesg, 2);
				// The error is logged even when no frame is available to show it.
				if (frame != null) MessageBox.showError(frame, mesg);

				_mirrorNameField.setCaretPosition(s.length());
				_mirrorNameField.selectAll();
				_mirrorNameField.requestFocus();
				ret = false;
			}
			else
			{
				_mirrorName = new String(s);
			}
		}

		return ret;
	}

	public boolean onWizardFinish()
	{
		// Repeats onWizardNext's check inline rather than calling it.
		if (_wantMirror)
		{
			String s = _mirrorNameField.getText();
			File f = new File(s);
			boolean bad = false;

			if (f.getName().equals(""))
				bad = true;

			if (bad)
			{
				// error - missing/invalid mirror name.

				String mesg =
					(new MessageText(MessageText.getString("ERR_INVALID_FILE_NAME"),
									 s)).toString();
				Frame frame = getFrame();
				LogFile.println(mesg, 2);
				if (frame != null) MessageBox.showError(frame, mesg);

				_mirrorNameField.setCaretPosition(s.length());
				_mirrorNameField.selectAll();
				_mirrorNameField.requestFocus();
				// Here bad takes the opposite sense: false after an error and true once the name
				// passed, so the test below returns false only for the error case.
				bad = false;
			}
			else
			{
				_mirrorName = new String(s);
				bad = true;
			}

			if (!bad) return false;
		}

		// Update the Value Object.
		try
		{
			DatabaseVSO vso = (DatabaseVSO)parentDialog.getVSO();
			// Passes the live field text, not _mirrorName, and sends it even when the mirror is
			// off.
			vso.setMirror(_wantMirror, getMirrorName());
			return true;
		}
		catch (Exception e)
		{
			Frame f = getFrame();
			String msg = MessageText.toString(e);
			LogFile.println(msg, 2);
			if (f != null) MessageBox.showError(f, msg);
			return false;
		}
	}

	/////////////////////////////////////////////////
	///   ActionListener interface methods and inner classes
	/////////////////////////////////////////////////

	public void actionPerformed(ActionEvent ev)
	{
		 
		if (ev.getSource() == _browseBtn)
		{
			// Change the default file type to mirror log file images.
			Frame frame = getFrame();
			String title =
	            MessageText.getString("MSG_GENERIC_FILE_TITLE");

	        // Filters come from the mirror-log entries of FileType; the first one added becomes
	        // the selected filter.
	        Enumeration fileTypes = new FileType(FileType.MIRROR_LOG_FILE).getFileTypes();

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
			if (chooser.showOpenDialog(frame) == JFileChooser.APPROVE_OPTION)
				pathname = chooser.getSelectedFile().getAbsolutePath();


            // A cancelled chooser leaves pathname empty and the field untouched; otherwise setText
            // also fires the document listener, which updates the mask.
            if (pathname.length() > 0)
			{
				_mirrorNameField.setText(pathname);
				_mirrorNameField.setCaretPosition(pathname.length());
				_mirrorNameField.selectAll();
				_mirrorNameField.requestFocus();
			}
		}
        
        // Test the selection state.
        
        _wantMirror = _boxMirror.isSelected();
       
        // Runs after any action event, not only browse, recomputing the mask from the checkbox and
        // field as onSetActive does.
        if (_wantMirror)
        {
            int l = _mirrorNameField.getText().length();

            if (l == 0)
            {
                _btnLayoutBitMask &= ~0x1000;
                _btnLayoutBitMask &= ~0x100;
            }
            else
            {
                _btnLayoutBitMask |= 0x1000;
                _btnLayoutBitMask |= 0x100;
            }
        }
        else
        {
            _btnLayoutBitMask |= 0x1000;
            _btnLayoutBitMask |= 0x100;
            _btnLayoutBitMask |= 0x10000;
        }

        parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);
        return;
	}

	/////////////////////////////////////////////////
	///   ItemListener interface methods
	/////////////////////////////////////////////////

	public void itemStateChanged(ItemEvent ev)
	{
		// Reads the checkbox itself, so the result is right whichever state change fired.
		_wantMirror = _boxMirror.isSelected();

		if (_wantMirror)
		{
			enableControl(_mirrorNameField, true);
			enableControl(_browseBtn, true);
			_mirrorNameField.selectAll();
			_mirrorNameField.requestFocus();
		}
		else
		{
			// Drops the selection before the field is disabled.
			_mirrorNameField.setSelectionEnd(0);
			enableControl(_mirrorNameField, false);
			enableControl(_browseBtn, false);
		}
		
        // Test the selection state.
        
        _wantMirror = _boxMirror.isSelected();
       
        // Checking the box with an empty field clears the two bits at once, before anything is
        // typed.
        if (_wantMirror)
        {
            int l = _mirrorNameField.getText().length();

            if (l == 0)
            {
                _btnLayoutBitMask &= ~0x1000;
                _btnLayoutBitMask &= ~0x100;
            }
            else
            {
                _btnLayoutBitMask |= 0x1000;
                _btnLayoutBitMask |= 0x100;
            }
        }
        else
        {
            _btnLayoutBitMask |= 0x1000;
            _btnLayoutBitMask |= 0x100;
            _btnLayoutBitMask |= 0x10000;
        }

        parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);

        return;
	}
	/////////////////////////////////////////////////
	///   DocumentListener interface methods
	/////////////////////////////////////////////////

	public void changedUpdate(DocumentEvent ev)
	{
		// Only edits of the mirror-name document count; its length decides the two bits.
		if (ev.getDocument() == _mirrorNameField.getDocument())
		{
	        _wantMirror = _boxMirror.isSelected();
	       
	        if (_wantMirror)
	        {
	            int l = _mirrorNameField.getText().length();

	            if (l == 0)
	            {
	                _btnLayoutBitMask &= ~0x1000;
	                _btnLayoutBitMask &= ~0x100;
	            }
	            else
	            {
	                _btnLayoutBitMask |= 0x1000;
	                _btnLayoutBitMask |= 0x100;
	            }
	        }
	        else
	        {
	            _btnLayoutBitMask |= 0x1000;
	            _btnLayoutBitMask |= 0x100;
	            _btnLayoutBitMask |= 0x10000;
	        }

	        parentDialog.setWizardButtonLayout(this, _btnLayoutBitMask);
		}
	}

    public void insertUpdate(DocumentEvent ev)
    {
        // Typing and deleting both go through changedUpdate, so each keystroke re-evaluates the
        // mask.
        changedUpdate(ev);
    }
    
    public void removeUpdate(DocumentEvent ev)
    {
        changedUpdate(ev);
    }
    
	/////////////////////////////////////////////////
	///   Public methods
	/////////////////////////////////////////////////

	/**
     *  wantMirror()
     *
	 * Purpose: Is a mirror log wanted.
     *  
	 */

	public boolean wantMirror()
	{
		return _wantMirror;
	}
	
	/**
	 * getMirrorName()
     *
	 * Purpose: Return the mirror log name the user's choice.
     *  
	 */

	public String getMirrorName()
	{
		// Reads the field directly, so it can return text that no validation has checked yet.
		return _mirrorNameField.getText();
	}
}
