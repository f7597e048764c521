/*
 * Page for entering one archive as three strings: name, size and stacker number. The constructor
 * binds the widgets from the "dlg.BackupAddArchiveDialog" layout and prefills them from the given
 * vector. Document listeners keep OK enabled only while the name is non-empty, and the third-party
 * checkbox locks the size and stacker fields. OK and Cancel forward to the parent dialog, and onOk
 * appends the entered values to a vector the caller reads through getArchiveInfo.
 */
package sybase.scp.sa.bo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scp.sa.MessageText;

class ArchivePanel extends ASBOPageBase implements ActionListener, ItemListener, DocumentListener
{
	private JButton _okBtn;
	private JButton _cancelBtn;
	private JCheckBox _thirdPartyCheck;
	private JTextField _archiveText;
	private JTextField _archiveSize;
	private JTextField _archiveStack;

	/**
	 * Holds the result built by onOk, in the same name, size, stacker order as the input vector.
	 */
	private java.util.Vector _archive = new java.util.Vector();
	private java.util.Vector _newArchive = new java.util.Vector();

	public ArchivePanel(
			BOTabDialogBase parent,
			java.util.Vector archive) throws Exception
	{
		super(parent, "dlg.BackupAddArchiveDialog",MessageText.getString("MSG_COL_DEFAULT"));

		_newArchive = archive;

	    _okBtn = (JButton)getField(_jlayout, "cb_ok");
		_okBtn.addActionListener(this);
		// OK starts disabled and becomes enabled only through prefill or a non-empty name.
		_okBtn.setEnabled(false);

	    _cancelBtn = (JButton)getField(_jlayout,"cb_cancel");
		_cancelBtn.addActionListener(this);

		_thirdPartyCheck = (JCheckBox)getField(_jlayout, "otherCheckbox");
		_thirdPartyCheck.addItemListener(this);

		_archiveText = (JTextField)getField(_jlayout, "textArchiveName");
		_archiveText.getDocument().addDocumentListener(this);

		_archiveSize =  (JTextField)getField(_jlayout, "textArchiveSize");

		_archiveStack = (JTextField)getField(_jlayout, "textStacker");


		// A non-empty input must hold at least three String elements, read as name, size and
		// stacker in that order.
		if (_newArchive.size() > 0)
		{
			int count = 0;
			while (count < _newArchive.size())
			{
				_okBtn.setEnabled(true);
				_archiveText.setText((String)_newArchive.elementAt(0));
				_archiveSize.setText((String)_newArchive.elementAt(1));
				_archiveStack.setText((String)_newArchive.elementAt(2));
				count++;
			}
			// Empty size and stacker on input mean a third-party archive, so the checkbox is
			// ticked and both fields are locked.
			if ((((String)_newArchive.elementAt(1)).length() == 0) &&
				 (((String)_newArchive.elementAt(2)).length() == 0))
			{
				_thirdPartyCheck.setSelected(true);
				_archiveSize.setEditable(false);
				_archiveStack.setEditable(false);
			}
		}
	}

	public void actionPerformed(ActionEvent event)
	{
	    final Object source = event.getSource();
	    if (event.getSource() == _okBtn)
	    {
    		parentDialog.onOk();
	    }
        else if (event.getSource() == _cancelBtn)
	    {
    		parentDialog.onCancel();
	    }
	    else
	    return;
	}

    public void itemStateChanged(ItemEvent ie)
    {
    	if (ie.getSource() == _thirdPartyCheck)
    	{
      	    // Size and stacker are editable exactly when the checkbox is clear; onOk ignores their
      	    // text while it is ticked.
      	    if (ie.getStateChange() == ItemEvent.SELECTED)
      	    {
      		    _archiveSize.setEditable(false);
      		    _archiveStack.setEditable(false);
      	    }
      	    else if (ie.getStateChange() == ItemEvent.DESELECTED)
      	    {
      		    _archiveSize.setEditable(true);
      		    _archiveStack.setEditable(true);
      	    }
        }
    }

	public void changedUpdate(DocumentEvent event)
	{
		// The same check runs for every kind of document change, so the OK state follows each
		// edit, paste or deletion.
		if ((_archiveText.getText() != null) && !_archiveText.getText().equals(""))
			_okBtn.setEnabled(true);
		else
			_okBtn.setEnabled(false);
	}

	public void insertUpdate(DocumentEvent event)
	{
		if ((_archiveText.getText() != null) && !_archiveText.getText().equals(""))
			_okBtn.setEnabled(true);
		else
			_okBtn.setEnabled(false);
	}

	public void removeUpdate(DocumentEvent event)
	{
		if ((_archiveText.getText() != null) && !_archiveText.getText().equals(""))
			_okBtn.setEnabled(true);
		else
			_okBtn.setEnabled(false);
	}

	public boolean onOk()
	{
		String archiveName;
		String sizeArchive;
		String stackerNum;

		archiveName = _archiveText.getText();
		_archive.addElement(archiveName);

		// A ticked checkbox stores empty strings for size and stacker, the same form the
		// constructor reads back as third-party; for example, name "A" gives ["A", "", ""].
		if (_thirdPartyCheck.isSelected())
		{
			_archive.addElement("");
			_archive.addElement("");
		}
		else
		{
			sizeArchive = _archiveSize.getText();
			stackerNum = _archiveStack.getText();
			_archive.addElement(sizeArchive);
			_archive.addElement(stackerNum);
		}
		return true;
	}

	public Vector getArchiveInfo()
	{
		return _archive;
	}
}
