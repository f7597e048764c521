/*
 * Shows and edits which groups a user or group belongs to, as one tab of a properties dialog. Each
 * group is held in _groups as a VSOListObject whose flag records its membership and any pending
 * change. The Join and Leave handlers only change flags and redraw the list, which shows just the
 * flag 1 and 2 entries. Nothing reaches the server until onOk turns flags 2 and 3 into join and
 * leave calls. Before opening the join dialog for the first time, the page gathers the other
 * groups of the parent container as non-member candidates, and Leave is enabled only for a DBA
 * connection with a selected row.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCInternalException;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.GroupVSO;
import sybase.scp.sa.so.UserVSO;
import sybase.scp.sa.so.UsersCtrVSO;
import sybase.scp.sa.util.JMultiList;

class UserPropBOPage3 extends ASBOPageBase implements ActionListener, ListSelectionListener {

	/**
	 * Builds the page from the "prop.UserPropGOPage3" layout and wires both buttons and the list
	 * selection to this object. It also puts a new JMultiList into the layout's panel, with name
	 * and comment headings and an image in the first column. Any VSO other than a UserVSO or
	 * GroupVSO is refused with SCInternalException.
	 */
	public UserPropBOPage3(BOTabDialogBase parentDialog) throws Exception {
		super(parentDialog, "prop.UserPropGOPage3", MessageText
				.getString("MSG_MEMBERSHIP"));
		
		VSOBase vso = parentDialog.getVSO();

		if (vso instanceof UserVSO || vso instanceof GroupVSO) {
			_userVSO = (UserVSO)vso;
		} else
			throw new SCInternalException();

		// FIELDS
		_memberOfLabelLbl = (JLabel)getField(_jlayout, "label_MemberOfLabel");
		// The heading is formatted with the dialog's user-or-group type, so the parent dialog must
		// be a UserGroupProperties.
		MessageText text = new MessageText(MessageText
				.getString("MSG_MEMBER_OF_LABEL"), 
				((UserGroupProperties)parentDialog).getUserOrGroupType());
		_memberOfLabelLbl.setText(text.toString());

		_joinBtn = (JButton)getField(_jlayout, "btnJoin");
		_joinBtn.addActionListener(this);
		_leaveBtn = (JButton)getField(_jlayout, "btnLeave");
		_leaveBtn.addActionListener(this);
		_panel = (JPanel)getField(_jlayout, "panel");
		_groupList = new JMultiList();
		_panel.add(_groupList);
		_groupList.addListSelectionListener(this);

		String multiListText = new String();
		multiListText = MessageText.getString("DISP_NAME_TEXT") + "," +
		MessageText.getString("DISP_COMMENT_TEXT");
		_groupList.setColumnHeadings(multiListText);
		_groupList.setFirstColumnHasImage();
	}

	/**
	 * Loads membership on first activation, then sets the buttons. A connection without DBA rights
	 * disables both buttons; otherwise Leave follows whether a row is selected, and Join is left
	 * as it was.
	 */
	public boolean onSetActive() {
		System.gc();
		if (_firstTime) {
			try {
				refresh();
				// Cleared only after refresh returns, so a refresh that throws is tried again on
				// the next activation.
				_firstTime = false;
			} catch (Exception e) {
				Frame parentFrame = getFrame();
				String exeptionStr = MessageText.toString(e);
				LogFile.println(exeptionStr, 2);
				if (parentFrame != null)
					MessageBox.showError(parentFrame, exeptionStr);
			}
		}
		
		// Check ConnectionDBA!
		if (((UserGroupProperties)parentDialog).isConnectionDBA() == false) {
			// the permissions for this user are read-only
			enableControl(_joinBtn, false);
			enableControl(_leaveBtn, false);
		} else {
			if (_groupList.getSelectedRows() == null || 
					_groupList.getSelectedRows().length == 0) {
				enableControl(_leaveBtn, false);
			} else {
				enableControl(_leaveBtn, true);
			}			
		}
		return super.onSetActive();
	}
	
	/**
	 * Rebuilds _groups from the VSO's current membership with every entry flagged 1, which drops
	 * pending joins, leaves and non-member candidates, then redraws the list. A failure while
	 * reading the membership propagates to the caller, while a failure while drawing is logged and
	 * shown here.
	 */
	public void refresh() throws Exception {
		Enumeration ms = _userVSO.getMembershipList();
		
		_groups.removeAllElements();
		
		while (ms.hasMoreElements()) {
			GroupVSO group = (GroupVSO)ms.nextElement();
			VSOListObject listObject = 
				new VSOListObject(group, 1);
			_groups.addElement(listObject);
		}
		try {
			ASAProvider provider = (ASAProvider)parentDialog.getBOItem().getProvider();
			Image grImg = provider.getRegisteredImage("IMG_GROUP");
			_groupList.clear();
			for (int i = 0; i < _groups.size(); i++) {
				VSOListObject listObject = (VSOListObject)_groups.elementAt(i);
				// Only members and pending joins are drawn; entries with flags 3 and 4 stay in
				// _groups but out of the list.
				if (listObject.getFlags() == 2 ||
				listObject.getFlags() == 1) {
					GroupVSO group = (GroupVSO)listObject.getListObject();
					JLabel label = new JLabel();
					label.setText(((VSOBase)group).getDisplayName());
					label.setIcon (new ImageIcon(grImg));
					_groupList.addRow(new Object[] {label, 
							(group.getComment())});
				}
			}
		} catch (Exception e) {
			Frame parentFrame = getFrame();
			String exeptionStr = MessageText.toString(e);
			LogFile.println(exeptionStr, 2);
			if (parentFrame != null)
				MessageBox.showError(parentFrame, exeptionStr);
		}
	}
	
	/**
	 * Applies pending changes by display name: flag 2 joins and flag 3 leaves, while 1 and 4 cause
	 * no call. A sent join or leave sets the flag to what is now so (1 member, 4 non-member). The
	 * first failure stops the loop, and calls already made stay applied before false is returned.
	 */
	public boolean onOk() {
		try {
			for (int i = 0; i < _groups.size(); i++) {
				VSOListObject listObject = (VSOListObject)_groups.elementAt(i);
				if (listObject.getFlags() == 2) {
					_userVSO.joinGroup(listObject.getObjectDisplayName());
					listObject.setFlags(1);
					// Modified is set only when a join or leave is actually sent, so a pass with
					// nothing pending leaves it untouched.
					setModified(true);
				}
				// The flag is read again here, but a sent join has already set it to 1, so one
				// entry cannot both join and leave in a single pass.
				if (listObject.getFlags() == 3) {
					_userVSO.leaveGroup(listObject.getObjectDisplayName());
					listObject.setFlags(4);
					setModified(true);	
				}
			}
		} catch (Exception e) {
			Frame parentFrame = getFrame();
			String exeptionStr = MessageText.toString(e);
			LogFile.println(exeptionStr, 2);
			if (parentFrame != null)
				MessageBox.showError(parentFrame, exeptionStr);	
			return false;
		}
		return true;
	}
	
    /**
     * Join and Leave only change flags in _groups and redraw the list, leaving the server calls to
     * onOk. Both paths end by re-applying the DBA and selection rules to the buttons.
     */
    public void actionPerformed(ActionEvent event)
    {
        if (event.getSource() == _joinBtn) {
        	// The first Join adds every group under the parent container as a flag 4 candidate, so
        	// the join dialog can offer it. This object itself and groups already in _groups are
        	// left out. _firstJoin stays true if open returns null or anything throws, so the
        	// gathering is retried on the next click.
        	if (_firstJoin) {
            	VSOListObject listObject;
            	try {
            		UsersCtrVSO parentVSO = (UsersCtrVSO)
            			((VSOBase)_userVSO).getVSOforParent();
            		Enumeration ms = parentVSO.open(1);
						if (ms != null) {
							while (ms.hasMoreElements()) {
								UserVSO userVSO = (UserVSO)ms.nextElement();
								boolean found = false;
								if (userVSO.isGroup() == true &&
								!((VSOBase)userVSO).getName().equals(
								((VSOBase)_userVSO).getName())) {
									for (int i = 0; i < _groups.size(); i++) {
				            			listObject = (VSOListObject)_groups.elementAt(i);
				            			// found is set when an entry's equals matches the
				            			// candidate's name; a candidate with no match is appended
				            			// with flag 4.
				            			if (listObject.equals(((VSOBase)userVSO).getName())) {
		            						found = true;
				            				break;
				            			}
				            		}
				            		if (found == false) {
										listObject = 
											new VSOListObject(userVSO, 4);
										_groups.addElement(listObject);
			            			}
								}
							}
							_firstJoin = false;
						}
            	} catch (Exception e) {
     				Frame parentFrame = getFrame();
     				String exeptionStr = MessageText.toString(e);
     				LogFile.println(exeptionStr, 2);
     				if (parentFrame != null)
     					MessageBox.showError(parentFrame, exeptionStr);
            	}
            }
        	// The dialog receives the whole _groups vector, including the flag 4 candidates
        	// gathered above.
        	JoinGroupDlg joinGroupDlg = new JoinGroupDlg(
        		parentDialog.getFrame());
        	joinGroupDlg.init(_userVSO, (ASAProvider)parentDialog.getBOItem()
        		.getProvider(), _groups);
            ((Window)joinGroupDlg.getGO()).dispose();
        	if (joinGroupDlg.clickedJoin() == true) {
        		String[] selection = joinGroupDlg.getSelectedGroups();
        		for (int i = 0; i < selection.length; i++) {
        			String name = selection[i];
        		
					VSOListObject listObject = null;
					// Each selected name is matched to an entry by display name. The first match
					// wins, and a name with no entry is logged and skipped.
					for (int j = 0; j < _groups.size(); j++) {
						VSOListObject curListObject = 
							(VSOListObject)_groups.elementAt(j);
						if (name.equals(
						curListObject.getListObject().getDisplayName())) {
							listObject = curListObject;
							break;
						}
					}
					if (listObject == null) {
						LogFile.println("Selected group not found!", "ASA.GENERAL");
						continue;
					}
					// Joining a group marked to leave cancels the leave (3 to 1); otherwise the
					// entry becomes a pending join, so a flag 4 candidate becomes 2 and now shows
					// in the list.
					if (listObject.getFlags() == 3)
						listObject.setFlags(1);
					else
						listObject.setFlags(2);
        		}
        		// Fill the list.
				try {
					ASAProvider provider = (ASAProvider)parentDialog
					.getBOItem().getProvider();
					Image grImg = provider.getRegisteredImage("IMG_GROUP");
					_groupList.clear();
					for (int i = 0; i < _groups.size(); i++) {
						VSOListObject listObject = 
							(VSOListObject)_groups.elementAt(i);
						if (listObject.getFlags() == 2 ||
						listObject.getFlags() == 1) {
							GroupVSO group = (GroupVSO)listObject.getListObject();
							JLabel label = new JLabel();
							label.setText(((VSOBase)group).getDisplayName());
							label.setIcon (new ImageIcon(grImg));
							_groupList.addRow(new Object[] {label, 
									(group.getComment())});
						}
					}
				} catch (Exception e) {
					Frame parentFrame = getFrame();
					String exeptionStr = MessageText.toString(e);
					LogFile.println(exeptionStr, 2);
					if (parentFrame != null)
						MessageBox.showError(parentFrame, exeptionStr);
				}
        		// Apply is enabled whenever the dialog closed through Join, whether or not any
        		// flag changed.
        		enableApplyButton(true);
        	}
        } else if (event.getSource() == _leaveBtn) {
        	// Selected rows are mapped back to entries through the label text in column 0, which
        	// the redraws set to each group's display name.
        	int rows[] = _groupList.getSelectedRows();
			for (int i = 0; i < rows.length; i++) {
				JLabel label = (JLabel)_groupList.getValueAt(rows[i], 0);
				String name = label.getText();
				VSOListObject listObject = null;
				for (int j = 0; j < _groups.size(); j++) {
					VSOListObject curListObject = 
						(VSOListObject)_groups.elementAt(j);
					if (name.equals(
						curListObject.getListObject().getDisplayName())) {
						listObject = curListObject;
						break;
					}
				}
				if (listObject == null) {
					LogFile.println("Selected group not found!", "ASA.GENERAL");
					continue;
				}
				// Leaving a pending join undoes it to non-member (2 to 4), and a member becomes a
				// pending leave (1 to 3). Either way the row drops out of the redrawn list.
				if (listObject.getFlags() == 2)
					listObject.setFlags(4);
				else
					listObject.setFlags(3);
			}
			// Fill the list.
			try {
				ASAProvider provider = (ASAProvider)parentDialog
				.getBOItem().getProvider();
				Image grImg = provider.getRegisteredImage("IMG_GROUP");
				_groupList.clear();
				for (int i = 0; i < _groups.size(); i++) {
					VSOListObject listObject = (VSOListObject)_groups.elementAt(i);
					if (listObject.getFlags() == 2 ||
					listObject.getFlags() == 1) {
						GroupVSO group = (GroupVSO)listObject.getListObject();
						JLabel label = new JLabel();
						label.setText(((VSOBase)group).getDisplayName());
						label.setIcon (new ImageIcon(grImg));
						_groupList.addRow(new Object[] {label, 
								(group.getComment())});
					}
				}
			} catch (Exception e) {
				Frame parentFrame = getFrame();
				String exeptionStr = MessageText.toString(e);
				LogFile.println(exeptionStr, 2);
				if (parentFrame != null)
					MessageBox.showError(parentFrame, exeptionStr);
			}
			enableApplyButton(true);
        }
		// Check ConnectionDBA!
		if (((UserGroupProperties)parentDialog).isConnectionDBA() == false) {
			// the permissions for this user are read-only
			enableControl(_joinBtn, false);
			enableControl(_leaveBtn, false);
		} else {
			if (_groupList.getSelectedRows() == null || 
					_groupList.getSelectedRows().length == 0) {
				enableControl(_leaveBtn, false);
			} else {
				enableControl(_leaveBtn, true);
			}			
		}
    }

	/**
	 * Re-applies the same button rules on each change of the list's selection model.
	 */
	public void valueChanged(ListSelectionEvent e) {		
        if (e.getSource() == _groupList.getSelectionModel()) {
			// Check ConnectionDBA!
			if (((UserGroupProperties)parentDialog).isConnectionDBA() == false) {
				// the permissions for this user are read-only
				enableControl(_joinBtn, false);
				enableControl(_leaveBtn, false);
			} else {
				if (_groupList.getSelectedRows() == null || 
						_groupList.getSelectedRows().length == 0) {
					enableControl(_leaveBtn, false);
				} else {
					enableControl(_leaveBtn, true);
				}			
			}
        }
	}
    
	private JLabel _memberOfLabelLbl;
	private JPanel _panel;
	private JMultiList _groupList;
	private UserVSO _userVSO;
	private JButton _joinBtn;
	private JButton _leaveBtn;
	//	Flag that indicates first time of entering this page.
	private boolean _firstTime = true;
	//	Flag that indicates first time of entering Join Group dialog.
	private boolean _firstJoin = true;
	//	Groups the user belongs to or may join. List object flags:
	//	1 = member, 2 = to join, 3 = to leave, 4 = not a member.
	private Vector _groups = new Vector();
}
