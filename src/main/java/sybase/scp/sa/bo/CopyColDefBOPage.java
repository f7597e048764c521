package sybase.scp.sa.bo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.so.VSOBase;
import sybase.scf.util.SCInternalException;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.ColumnVSO;
import sybase.scp.sa.so.ColumnsCtrVSO;

/**
 * BO Page containing information for a Copy Column definition
 * it shows the source Column name and allows user to input a
 * new name
 */
class CopyColDefBOPage extends ASBOPageBase implements ActionListener, KeyListener, TextListener
{
    private JTextField    _srcColField;
	private JTextField    _dstColField;
	private JButton       _okBtn;
	private JButton       _cancelBtn;

	/**
     * Constructor
     * @param	bopd	 	reference to dialog base object
     * @param	vso			reference to column VSO that is copied
     * @param	colCtr		reference to column container VSO
     */
	public CopyColDefBOPage(BOTabDialogBase bopd, ColumnVSO vso, ColumnsCtrVSO colCtr)
                                                                                throws Exception
    {
        super(bopd, "dlg.CopyColumnDefDlg", "IMG_COLUMN_LARGE", null);

        // show the quoted part that follows the first "." separator
        // of the table's full name
		JTextField table = (JTextField)getField(_jlayout, "srcTableField");
		// The parent is the column's table, whose name is expected as quoted parts. For
		// "own"."tab": the search from index 2 finds "." at 4, plus 3 gives 7, the next quote is
		// at 10, so "tab" is shown.
		String src = ((VSOBase)vso.getParent()).getName();
        int fName = src.indexOf("\".\"", 2);
        if (fName < 0) {
            // A name without the "." separator fails construction of the page.
            throw new SCInternalException();
        }
        fName += 3;
        // A missing closing quote after the second part also fails construction.
        int lName = src.indexOf('\"', fName+1);
        if (lName < 0) {
            throw new SCInternalException();
        }

        table.setText(src.substring(fName, lName));

		table = (JTextField)getField(_jlayout, "dstTableField");
		// The destination table comes from the container's new parent VSO and is parsed the same
		// way.
		src = ((VSOBase)colCtr).getNewVSOforParent().getName();
        fName = src.indexOf("\".\"", 2);
        if (fName < 0) {
            throw new SCInternalException();
        }
        fName += 3;

        lName = src.indexOf('\"', fName+1);
        if (lName < 0) {
            throw new SCInternalException();
        }

		table.setText(src.substring(fName, lName));

		_srcColField = (JTextField)getField(_jlayout, "srcColField");
		_srcColField.setText(((VSOBase)vso).getName());

		_dstColField = (JTextField)getField(_jlayout, "dstColField");
		_okBtn = (JButton)getField(_jlayout, "okBtn");
		_cancelBtn = (JButton)getField(_jlayout, "cancelBtn");

        // Enter and clicks on both buttons, and Enter in the new-name field, are routed to the
        // parent dialog.
        _okBtn.addActionListener(this);
		_cancelBtn.addActionListener(this);
		_okBtn.addKeyListener(this);
		_cancelBtn.addKeyListener(this);
		_dstColField.addKeyListener(this);
		_dstColField.getDocument().addDocumentListener(new DocumentListener() {
			public void insertUpdate(DocumentEvent e) { updateOkButton(); }
			public void removeUpdate(DocumentEvent e) { updateOkButton(); }
			public void changedUpdate(DocumentEvent e) { updateOkButton(); }
		});
	}

	/**
     * enable the "OK" button only while the new name is non-empty
     */
	private void updateOkButton() {
		enableControl(_okBtn, _dstColField.getText().length() > 0);
	}

	/**
     * callback from the dialog
     */
	public void onInitDialog()
    {
		String suffix = MessageText.getString("MSG_CPY_OBJ_SUFFIX");
		// The suggested name is the source column name plus the localized copy suffix, e.g. "col"
		// plus the suffix.
		String dstName = _srcColField.getText() + suffix;

		_dstColField.setText(dstName);
		// Moving the caret to the end and then selecting everything lets the first keystroke
		// replace the suggested name.
		_dstColField.setCaretPosition(dstName.length());
		_dstColField.selectAll();
		_dstColField.requestFocus();
	}

	/**
     * get new column name
     */
	public String getDstColName() {
		return _dstColField.getText();
	}

	/**
     * process action events
     */
	public void actionPerformed (ActionEvent evt)
    {
		Object source = evt.getSource();
		if (source.equals(_okBtn)) {
			parentDialog.onOk();
		}
        else if (source.equals(_cancelBtn)) {
			parentDialog.onCancel();
		}
	}

    /**
     * called whenever the text value changes (programatically or by user).
     * just check if the user has entered a value before enabling the "OK"
     *  button
     */
	public void textValueChanged(TextEvent e)
    {
        Object src = e.getSource();
        if (src == _dstColField) {
            // OK is enabled only while the new name is non-empty.
            enableControl(_okBtn, _dstColField.getText().length() > 0);
        }
	}

	/**
     * process key events
     */
	public void keyPressed(KeyEvent e)
    {
		// Enter on a button acts like a click. Enter in the name field submits only when OK is
		// enabled, so an empty name cannot be submitted this way.
		if (e.getKeyCode() == KeyEvent.VK_ENTER) 
        {
			Object source = e.getSource();
			if (source.equals(_okBtn))  
            {
				parentDialog.onOk();
			}
			else if (source.equals(_cancelBtn)) 
            {
				parentDialog.onCancel();
			}
			else if (source.equals(_dstColField)) 
            {
				if (_okBtn.isEnabled()) {
					parentDialog.onOk();
				} 
			}
		}
	}

	/**
     * process key events
     */
	public void keyReleased(KeyEvent e) {
        // do nothing
	}

	/**
     * process key events
     */
	public void keyTyped(KeyEvent e) {
        // do nothing
	}
}
