/*
 * Forms the only page of the join-group dialog and lists the given groups by display name, each
 * with the group icon, in a multi-select list. Its Join and Cancel buttons forward to the parent
 * dialog's onOk and onCancel. Its own onOk reads the label of each selected row into an array that
 * getSelectedGroups then returns.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.util.LogFile;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.GroupVSO;
import sybase.scp.sa.so.UserVSO;
import sybase.scp.sa.util.JMultiList;

class JoinGroupPanel extends ASBOPageBase implements ActionListener
{
	private JButton                _okBtn;
	private JButton                _cancelBtn;
	private JPanel                 _panel;

	private JMultiList             _groupList;
	private Icon       _image;

	private String[]               _selectedGroups;


	public JoinGroupPanel(BOTabDialogBase parent, UserVSO parentVSO, ASAProvider provider, Vector vGroups)
		throws Exception
	{
		// The base loads the layout named here, and the fields below are fetched from _jlayout by
		// name, so those names must match the layout.
		super(parent, "dlg.GroupDlgGOJoin", MessageText.getString("MSG_JOIN_GROUPS"));

		_image = new ImageIcon(provider.getRegisteredImage("IMG_GROUP"));

		// Establish action for buttons
		_okBtn = (JButton) getField(_jlayout, "btnJoin");
		_okBtn.addActionListener(this);

		_cancelBtn = (JButton) getField(_jlayout, "btnCancel");
		_cancelBtn.addActionListener(this);

		_panel = (JPanel) getField(_jlayout, "panel");
		_groupList = new JMultiList();
		_panel.add(_groupList);
		_groupList.setColumnHeadings(MessageText.getString("DISP_NAME_TEXT"));
		_groupList.setFirstColumnHasImage();

		JLabel label;
		try
		{
			// Each element must be a GroupVSO, and a failure stops adding rows but still builds
			// the panel after showing the error.
			for (int i = 0; i < vGroups.size(); i++)
			{
				GroupVSO vaoGroup = (GroupVSO)vGroups.elementAt(i);
				label = new JLabel(vaoGroup.getDisplayName(), _image, JLabel.LEFT);
				// Each row holds one JLabel, which onOk reads back from column 0.
				_groupList.addRow(new Object[] { label });
			}
		}
		catch (Exception exc)
		{
			Frame frame  = getFrame();
			String text = MessageText.toString(exc);
			LogFile.println(text, 2);
			if (frame != null)
				MessageBox.showError(frame, text);
		}

		return;
	}


	// Handle all actions from the button panel
	public void actionPerformed(ActionEvent event)
	{
		Object source = event.getSource();
		// Clicks are handed to the parent dialog, which runs the page checks and closes the
		// dialog.
		if (event.getSource() == _okBtn)
		{
			parentDialog.onOk();
		}
		else if (event.getSource() == _cancelBtn)
		{
			parentDialog.onCancel();
		}

		return;
	}


	// User pushes the OK button on the table dialog.
	public boolean onOk()
	{
		// With nothing selected the result is an empty array rather than null.
		int[] selectedRows = _groupList.getSelectedRows();

		// Get the user's selected groups
		_selectedGroups = new String[selectedRows.length];
		for (int i = 0; i < selectedRows.length; ++i)
		{
			JLabel label =
				(JLabel)_groupList.getValueAt(selectedRows[i], 0);

			_selectedGroups[i] = label.getText();
		}

		return true;
	}


	/**
	 * Returns null until onOk has run.
	 */
	public String[] getSelectedGroups()
	{
		return _selectedGroups;
	}

}
