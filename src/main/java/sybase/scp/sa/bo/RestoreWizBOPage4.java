package sybase.scp.sa.bo;

import java.awt.Image;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import sybase.scf.bo.BOPageBase;
import sybase.scf.bo.BOTabDialogBase;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.util.JMultiList;

/**
 * Business object class for the database restore wizard next step page.
 */
class RestoreWizBOPage4 extends ASBOPageBase implements ListSelectionListener,
			    														DocumentListener, ActionListener
{
    private JPanel			_panel;
    private JTextField		_oldNameField;
    private JTextField		_newNameField;
    private JButton 		_btnSet;
    private JButton 		_btnRemove;
    private JMultiList 		_nameList;

	/**
	 * Constructor.
	 */
    public RestoreWizBOPage4(BOTabDialogBase parentDialog, Image bitma)
						throws Exception
    {
		super(parentDialog, "wiz.RestoreWizGOPage4", bitma,
			  MessageText.getString("MSG_RESTORE_WIZ_PAGE4"));

		// Get GO source objects.
		_btnSet = (JButton)getField(_jlayout, "buttonSet");
		_btnSet.addActionListener(this);

		_btnRemove = (JButton)getField(_jlayout, "buttonRemove");
		_btnRemove.addActionListener(this);

		_oldNameField = (JTextField)getField(_jlayout, "jtextf_oldName");
		_oldNameField.getDocument().addDocumentListener(this);

		_newNameField = (JTextField)getField(_jlayout, "jtextf_newName");
		_newNameField.getDocument().addDocumentListener(this);

		JTextArea infoField = (JTextArea)getField(_jlayout, "jtexta_newName");
		infoField.setDisabledTextColor(SystemColor.windowText);

		// Construct the JMultiList to add to the GO panel.
		_panel = (JPanel)getField(_jlayout, "panel");
		_nameList = new JMultiList();
		_panel.add(_nameList);
		_nameList.addListSelectionListener(this);

		// The headings are comma-joined into two columns; the widths "80,128" below follow the
		// same order, old name first.
		String columnHeadings = new StringBuffer(String.valueOf(MessageText.getString("DISP_OLD_NAME_TEXT")))
					.append(",")
					.append(MessageText.getString("DISP_NEW_NAME_TEXT")).toString();

		_nameList.setColumnHeadings(columnHeadings);
		_nameList.setColumnWidths("80,128");

		_btnSet.setEnabled(false);
		_btnRemove.setEnabled(false);

		// Unlike page 3, bit 0x1000 is set unconditionally here and is never toggled by the rename
		// list.
		super._btnLayoutBitMask |= 0x10000;
		super._btnLayoutBitMask |= 0x1000;
		super._btnLayoutBitMask |= 0x100;
		super._btnLayoutBitMask |= 0x10;
		super._btnLayoutBitMask |= 1;
    }

	/**
	 * This method is invoked when this page is activated.
	 *
	 * @return true	 the properties on this page is loaded successfully;
	 *		  	false    otherwise.
	 */
    public boolean onSetActive()
    {
		// Set needs both names; an empty old or new name would produce an incomplete RENAME pair.
		boolean bEnabled = (_oldNameField.getText().length() > 0) &&
	    		(_newNameField.getText().length() > 0);

		_btnSet.setEnabled(bEnabled);
		return true;
    }

	/**
	 * Handles the button events.
	 *
	 * @param event	 the action event descriptor.
	 */
    public void actionPerformed(ActionEvent event)
    {
		if (event.getSource() == _btnSet)
		{
	    	// Old name goes to column 0 and new name to column 1 of the appended row. Duplicates
	    	// are not checked, and each row yields its own clause.
	    	_nameList.addRow(new Object[0]);
	    	int n = _nameList.getRowCount() - 1;
	    	_nameList.setValueAt(_oldNameField.getText(), n, 0);
	    	_nameList.setValueAt(_newNameField.getText(), n, 1);
		}
		else if (event.getSource() == _btnRemove)
		{
	    	int index = _nameList.getSelectedRow();
	    	_nameList.removeRow(index);
	    	_btnRemove.setEnabled(false);
		}

		boolean bEnabled = (_oldNameField.getText().length() > 0) &&
	    		(_newNameField.getText().length() > 0);

		_btnSet.setEnabled(bEnabled);
    }

	/**
	 * Updates the set button state on text change.
	 *
	 * @param e     the document event descriptor.
	 */
    public void changedUpdate(DocumentEvent e)
    {
		boolean bEnabled = (_oldNameField.getText().length() > 0) &&
    							(_newNameField.getText().length() > 0);

		_btnSet.setEnabled(bEnabled);
    }

	/**
	 * Updates the set button state on text change.
	 *
	 * @param e     the document event descriptor.
	 */
    public void insertUpdate(DocumentEvent e)
    {
		boolean bEnabled = (_oldNameField.getText().length() > 0) &&
	    		(_newNameField.getText().length() > 0);

		_btnSet.setEnabled(bEnabled);
    }

	/**
	 * Updates the set button state on text change.
	 *
	 * @param e     the document event descriptor.
	 */
    public void removeUpdate(DocumentEvent e)
    {
		boolean bEnabled = (_oldNameField.getText().length() > 0) &&
	    		(_newNameField.getText().length() > 0);

		_btnSet.setEnabled(bEnabled);
    }

	/**
	 * Updates the remove button state on list selection change.
	 *
	 * @param e		the list selection event descriptor.
	 */
    public void valueChanged(ListSelectionEvent e)
    {
		_btnRemove.setEnabled(_nameList.getSelectedRow() >= 0);
    }

	/**
	 * Get the RENAME TO clause.
	 *
	 * @return the RENAME TO clause string.
	 */
    public String getRenameToClause()
    {
		// Rows (a,b) and (c,d) give " RENAME 'a' TO 'b' RENAME 'c' TO 'd'", and an empty list
		// gives "". The leading space lets it follow the FROM clause directly.
		String renameToClause = new String("");
		int nRowCount = _nameList.getRowCount();
		for (int i = 0; i < nRowCount; i++)
		{
	    	String oldName = _nameList.getStringAt(i, 0);
	    	String newName = _nameList.getStringAt(i, 1);
	    	renameToClause = new StringBuffer(renameToClause)
						.append(new StringBuffer(" RENAME '")
		    							.append(oldName)
		    							.append("' TO '")
		    							.append(newName)
		    							.append("'").toString()).toString();
		}

		return renameToClause;
    }
}
