package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import sybase.scf.bo.BOPageBase;
import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.util.JMultiList;

/**
 * Business object class for the database restore wizard next step page.
 */
class RestoreWizBOPage3 extends ASBOPageBase implements ListSelectionListener,
			     														DocumentListener, ActionListener
{
    private JTextField		_dnameField;
    private JPanel 			_panel;
    private JButton 		_btnAdd;
    private JButton 		_btnRemove;
    private JCheckBox   	_catOnlyBtn;
    private JMultiList 		_archiveList;
    private String			_fromArchive		= new String("");
    private String			_arcDevices			= new String("");
	private boolean			_activated;

	/**
	 * Constructor.
	 */
    public RestoreWizBOPage3(BOTabDialogBase parentDialog, Image bitma)
		 throws Exception
    {
		// The base constructor must run first because it loads _jlayout, which every getField call
		// below reads.
		super(parentDialog, "wiz.RestoreWizGOPage3", bitma,
			  MessageText.getString("MSG_RESTORE_WIZ_PAGE3"));

		// Get GO source objects.
		_btnAdd = (JButton)getField(_jlayout, "buttonAdd");
		_btnAdd.addActionListener(this);

		_btnRemove = (JButton)getField(_jlayout, "buttonRemove");
		_btnRemove.addActionListener(this);

		_dnameField = (JTextField)getField(_jlayout, "jtextf_deviceName");
		_dnameField.getDocument().addDocumentListener(this);

		// Construct the JMultiList to add to the GO panel.
		_panel = (JPanel)getField(_jlayout, "panel");
		_archiveList = new JMultiList();
		_panel.add(_archiveList);
		_archiveList.addListSelectionListener(this);

		String columnHeadings = MessageText.getString("DISP_ARC_DEV_TEXT");
		_archiveList.setColumnHeadings(columnHeadings);
		_catOnlyBtn = (JCheckBox)getField(_jlayout, "checkboxCatOnly");

		_btnAdd.setEnabled(false);
		_btnRemove.setEnabled(false);
		_catOnlyBtn.setSelected(false);

		// These bits are set once here. Bit 0x1000 is handled separately: every handler sets it
		// while the archive list has at least one row and clears it otherwise.
		super._btnLayoutBitMask |= 0x10000;
		super._btnLayoutBitMask |= 0x10;
		super._btnLayoutBitMask |= 1;
    }

	/**
	 * This method is invoked when this page is activated.
	 *
	 * @return true	 the properties on this page is loaded successfully;
	 *		  	 false   otherwise.
	 */
    public boolean onSetActive()
    {
		// Add is enabled only for a non-empty device name, so blank rows cannot be added from this
		// field.
		_btnAdd.setEnabled(_dnameField.getText().length() > 0);

		// The list may have changed since the page was last shown, so bit 0x1000 is recomputed
		// from the current row count.
		if (_archiveList.getRowCount() > 0)
	    	super._btnLayoutBitMask |= 0x1000;
		else
	    	super._btnLayoutBitMask &= (~0x1000);

		// The mask only takes effect once it is handed back to the dialog, so every handler that
		// changes it ends with this call.
		this.parentDialog.setWizardButtonLayout(this, super._btnLayoutBitMask);

		// This is the only assignment to _activated, so it stays false and onWizardFinish on this
		// page returns true without rebuilding the clauses.
		_activated = false;
		return _activated;
    }

	/**
	 * Handles the button events.
	 *
	 * @param event	 the action event descriptor.
	 */
    public void actionPerformed(ActionEvent event)
    {
		if (event.getSource() == _btnAdd)
		{
	    	// The new row goes at the end, so its index is rowCount - 1; with 3 rows after the
	    	// add, n is 2.
	    	_archiveList.addRow(new Object[0]);
	    	int n = _archiveList.getRowCount() - 1;
	    	_archiveList.setValueAt(_dnameField.getText(), n, 0);
		}
		else if (event.getSource() == _btnRemove)
		{
	    	// Remove is enabled only while valueChanged sees a selected row, so index is a real
	    	// row here.
	    	int index = _archiveList.getSelectedRow();
	    	_archiveList.removeRow(index);
	    	// Remove stays disabled until the next selection event re-enables it.
	    	_btnRemove.setEnabled(false);
		}
		
		// An add or remove can change the row count, so the button and mask state is refreshed
		// here as in onSetActive.
		_btnAdd.setEnabled(_dnameField.getText().length() > 0);

		if (_archiveList.getRowCount() > 0)
	    	super._btnLayoutBitMask |= 0x1000;
		else
	    	super._btnLayoutBitMask &= (~0x1000);

		this.parentDialog.setWizardButtonLayout(this, super._btnLayoutBitMask);
    }

	/**
	 * Updates the add button state on text change.
	 *
	 * @param e  the document event descriptor.
	 */
    public void changedUpdate(DocumentEvent e)
    {
		// changedUpdate, insertUpdate and removeUpdate share one body, so any edit to the device
		// name re-evaluates Add and the mask.
		_btnAdd.setEnabled(_dnameField.getText().length() > 0);

		if (_archiveList.getRowCount() > 0)
	    	super._btnLayoutBitMask |= 0x1000;
		else
	    	super._btnLayoutBitMask &= (~0x1000);

		this.parentDialog.setWizardButtonLayout(this, super._btnLayoutBitMask);
    }

	/**
	 * Updates the add button state on text change.
	 *
	 * @param e  the document event descriptor.
	 */
    public void insertUpdate(DocumentEvent e)
    {
		_btnAdd.setEnabled(_dnameField.getText().length() > 0);

		if (_archiveList.getRowCount() > 0)
	    	super._btnLayoutBitMask |= 0x1000;
		else
	    	super._btnLayoutBitMask &= (~0x1000);

		this.parentDialog.setWizardButtonLayout(this, super._btnLayoutBitMask);
    }

	/**
	 * Updates the add button state on text change.
	 *
	 * @param e the document event descriptor.
	 */
    public void removeUpdate(DocumentEvent e)
    {
		_btnAdd.setEnabled(_dnameField.getText().length() > 0);

		if (_archiveList.getRowCount() > 0)
	    	super._btnLayoutBitMask |= 0x1000;
		else
	    	super._btnLayoutBitMask &= (~0x1000);

		this.parentDialog.setWizardButtonLayout(this, super._btnLayoutBitMask);
    }

	/**
	 * Updates the remove button state on list selection change.
	 *
	 * @param e the list selection event descriptor.
	 */
    public void valueChanged(ListSelectionEvent e)
    {
		// A negative row means nothing is selected.
		_btnRemove.setEnabled(_archiveList.getSelectedRow() >= 0);
    }

	/**
	 * This method is invoked by the wizard processor when "Next"
	 * button is pressed.
	 *
	 * @return  true	 the events is handled successfully;
	 *		  	false	otherwise.
	 */
    public boolean onWizardNext()
    {
		// Get the archive devices.
		int arcCount = _archiveList.getRowCount();
		// Next is refused while the list is empty. The error is always logged at level 2 and is
		// shown in a box only when a frame exists.
		if (arcCount == 0)
		{
	    	// Show the err dialog.
			MessageText msgText =
		    	new MessageText(MessageText.getString("ERR_BACKUP_NO_ARCHIVE"));

	    	Frame parent = getFrame();
	    	String msg = msgText.toString();
	    	LogFile.println(msg, 2);

	    	if (parent != null)
	    	{
				MessageBox.showError(parent, msg);
	    	}

	    	return false;
		}

		_fromArchive = new String("");
		String[] redo = new String[arcCount];
		// Each pass overwrites _fromArchive, so only the last device ends up in it; rows "a" and
		// "b" give " FROM 'b'".
		for (int i = 0; i < arcCount; i++)
		{
	    	String str = _archiveList.getStringAt(i, 0);
	    	_fromArchive = new StringBuffer(" FROM '")
					.append(str)
					.append("'").toString();
	    	redo[i] = str;
		}

		String redoList   = "\"";
		      redoList    = new String("");
		// This flag is static state on MessageText. It ends false for a single device and true
		// once a second device adds a separator.
		MessageText.setIsDelimitedList(false);

		if (redo != null)
		{
	    	for (int i = 0; i < redo.length; i++)
	    	{
				if (i != 0)
				{
		    		// The separator goes before every entry except the first; "a", "b", "c" give
		    		// "a, b, c".
		    		redoList = new StringBuffer(redoList).append(", ").toString();
		    		MessageText.setIsDelimitedList(true);
				}
	        
	    		redoList = new StringBuffer(redoList).append(redo[i]).toString();
			}
		}

		_arcDevices = redoList;
		return true;
    }

	/**
	 * This method is invoked by the wizard processor when "Finish"
	 * button is pressed.
	 *
	 * @return  true	 the events is handled successfully;
	 *		  	false	otherwise.
	 */
    public boolean onWizardFinish()
    {
		// Returns early unless the page was activated; when it does run, it repeats onWizardNext
		// and must be kept in step with it.
		if (_activated == false)
	    	return true;

		// Get the archive devices.
		int arcCount = _archiveList.getRowCount();
		if (arcCount == 0)
		{
	    	// Show the err dialog.
			MessageText msgText =
		    	new MessageText(MessageText.getString("ERR_BACKUP_NO_ARCHIVE"));

	    	Frame parent = getFrame();
	    	String msg = msgText.toString();
	    	LogFile.println(msg, 2);

	    	if (parent != null)
	    	{
				MessageBox.showError(parent, msg);
	    	}

	    	return false;
		}

		_fromArchive = new String("");
		String[] redo = new String[arcCount];
		for (int i = 0; i < arcCount; i++)
		{
	    	String str = _archiveList.getStringAt(i, 0);
	    	_fromArchive = new StringBuffer(" FROM '")
					.append(str)
					.append("'").toString();
	    	redo[i] = str;
		}

		String redoList   = "\"";
		      redoList    = new String("");
		MessageText.setIsDelimitedList(false);

		if (redo != null)
		{
	    	for (int i = 0; i < redo.length; i++)
	    	{
				if (i != 0)
				{
		    		redoList = new StringBuffer(redoList).append(", ").toString();
		    		MessageText.setIsDelimitedList(true);
				}
	        
	    		redoList = new StringBuffer(redoList).append(redo[i]).toString();
			}
		}

		_arcDevices = redoList;
		return true;
    }

	/**
	 * Returns the FROM clause.
	 *
	 * @return the FROM clause string.
	 */
    public String getFromArchiveClause()
    {
		return _fromArchive;
    }

	/**
	 * Returns the archive devices.
	 *
	 * @return the archive device string.
	 */
    public String getArcDevices()
    {
		return _arcDevices;
    }

	/**
	 * Returns the CATALOG ONLY command option.
	 *
	 * @return the command option.
	 */
    public String getCatalogOnlyOption()
    {
		// Returns an empty string when unchecked and a leading space otherwise, so callers can
		// append the result directly.
		String opt = new String("");
		if (_catOnlyBtn.isSelected())
	    	opt = " CATALOG ONLY";

		return opt;
    }
}
