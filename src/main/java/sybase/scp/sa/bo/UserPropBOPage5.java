/*
 * Shows and edits the SQL Remote settings of a user or group inside a property dialog: message
 * type, address, send frequency and the publications it subscribes to. The constructor binds the
 * layout controls and fills them from the UserVSO, and only then registers this page as listener,
 * so later events count as edits and enable Apply. Subscription rows load on first activation and
 * reload after each subscribe or unsubscribe. _displayedSubs is kept parallel to the table rows,
 * so a selected row index finds its subscription array. onOk writes the edited settings back to
 * the VSO, and onCancel reverts subscription changes.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.SystemColor;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.Document;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.so.VSOBase;
import sybase.scf.so.VSOBaseContainer;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCInternalException;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.DatabaseVSO;
import sybase.scp.sa.so.GroupVSO;
import sybase.scp.sa.so.MessageTypesCtrVSO;
import sybase.scp.sa.so.UserVSO;
import sybase.scp.sa.util.JMultiList;

class UserPropBOPage5 extends ASBOPageBase
implements 	ActionListener, ItemListener,
			ListSelectionListener, DocumentListener
{
	/**
	 * Target of every read and write on this page; the constructor accepts a user or group VSO.
	 */
	private UserVSO			_userVSO;
	// Controls
	private JTextArea		_subscriptionsLabelLbl;
	private JMultiList		_subList;
	private JPanel			_panel;
	private JButton			_subscribeToBtn;
	private JButton			_unsubscribeBtn;
	private JButton			_advancedBtn;
	private JComboBox		_msgTypeChc;
	private JTextField		_addressTxf;
	private JRadioButton	_sendThenCloseChkBx;
	private JRadioButton	_sendEveryChkBx;
	private JTextField		_sendEveryTxf;
	private JRadioButton	_sendDailyAtChkBx;
	private JTextField		_sendDailyAtTxf;

	/**
	 * Row from the last selection event, used as an index into _displayedSubs; it is stored even
	 * when negative.
	 */
	private int				_selectedRow;
	/**
	 * Stays true until the first subscription fill is done; it picks the argument given to
	 * getSubscriptions and keeps that first fill from counting as an edit.
	 */
	private boolean			_firstTime = true;
	/**
	 * When true, the Subscribe and Unsubscribe buttons are never enabled on this page.
	 */
	private boolean			_invokedByDlg;
	private boolean			_msgTypeModified;
	private boolean			_addressModified;
	private boolean			_frequencyModified;
	private boolean			_sendTimeModified;
	/**
	 * Set once a refill changes the row count; onOk and onCancel both read it.
	 */
	private boolean			_subscriptionsModified;
	/**
	 * Holds one String[] per visible row, in row order; entries marked for removal are left out so
	 * indexes match the table.
	 */
	private Vector			_displayedSubs = new Vector();

	public UserPropBOPage5(BOTabDialogBase parent, boolean invokedByDlg) throws Exception
	{
		super(parent, "prop.UserPropGOPage5", MessageText.getString("MSG_SQL_REMOTE") );
		VSOBase vso = (VSOBase) parentDialog.getVSO();
		if ( !(vso instanceof UserVSO) && !(vso instanceof GroupVSO) )
		{
			throw new SCInternalException();
		}
		_userVSO = (UserVSO) vso;
		_invokedByDlg = invokedByDlg;
		initFields();
	}

	public void actionPerformed(ActionEvent evt)
	{
		Object src = evt.getSource();

		try
		{
			if (src == _subscribeToBtn)
			{
				// After init returns, the dialog window is disposed and the list is rebuilt from
				// the VSO, so an added subscription appears and the change in row count marks the
				// page modified.
				SubscribeDlg dlg = new SubscribeDlg(this.getFrame() );
				dlg.init(_userVSO, parentDialog.getBOItem(), true);
				((Window) dlg.getGO()).dispose();
				fillSubscriptionsList();
			}
			else if (src == _unsubscribeBtn)
			{
				// Removal goes straight to the VSO; the refill drops the row, and both row buttons
				// are disabled because no valid selection remains.
				String[] selectedSub = (String[]) _displayedSubs.elementAt(_selectedRow);
				_userVSO.removeSubscription(selectedSub);
				fillSubscriptionsList();
				enableControl(_unsubscribeBtn, false);
				enableControl(_advancedBtn, false);
				
			}
			else if (src == _advancedBtn)
			{
				
				String[] selectedSub = (String[]) _displayedSubs.elementAt(_selectedRow);
				AdvancedRemoteActionDlg dlg = new AdvancedRemoteActionDlg(this.getFrame() );
				dlg.init(_userVSO, selectedSub);
				((Window) dlg.getGO()).dispose();
				String status = new String("");
				// The status cell is rebuilt from the same array after the dialog returns: "Y"
				// shows started, "N" not started, and any other value an empty cell.
				if (selectedSub[1].equals("Y"))
				{
					status = MessageText.getString("MSG_STARTED");
				}
				else if (selectedSub[1].equals("N"))
				{
					status = MessageText.getString("MSG_NOT_STARTED");
				}
				_subList.setValueAt(status, _selectedRow, 1);
				
			}
		}
		catch (Exception e)
		{
			// Failures are logged at level 2 and, when the page has a frame, shown in an error
			// box; nothing is rethrown.
			Frame frame = this.getFrame();
			String msg = MessageText.toString(e);
			LogFile.println(msg, 2);
			if (frame != null)
			{
				MessageBox.showError(frame, msg);
			}
		}
	}

	public void itemStateChanged(ItemEvent evt)
	{
		Object src = evt.getSource();
		int eventType = evt.getStateChange();
		
		// Only SELECTED events count, so a change from one radio button to another is handled
		// once, by the newly selected button. Each frequency choice enables only its own text
		// field.
		if ((src == _msgTypeChc) && (eventType == ItemEvent.SELECTED))
		{
			_msgTypeModified = true;
			enableApplyButton(true);
		}
		else if ((src == _sendThenCloseChkBx) && (eventType == ItemEvent.SELECTED))
		{
			_frequencyModified = true;
			enableControl(_sendEveryTxf, false);
			enableControl(_sendDailyAtTxf, false);
			enableApplyButton(true);
		}
		else if ((src == _sendEveryChkBx) && (eventType == ItemEvent.SELECTED))
		{
			_frequencyModified = true;
			enableControl(_sendEveryTxf, true);
			enableControl(_sendDailyAtTxf, false);
			enableApplyButton(true);
		}
		else if ((src == _sendDailyAtChkBx) && (eventType == ItemEvent.SELECTED))
		{
			_frequencyModified = true;
			enableControl(_sendEveryTxf, false);
			enableControl(_sendDailyAtTxf, true);
			enableApplyButton(true);
		}
	}

	public void valueChanged(ListSelectionEvent evt)
	{
		if (evt.getSource() == _subList.getSelectionModel() )
		{
			// Unsubscribe is enabled for a DBA connection when the page was not opened from a
			// dialog, then disabled again below if no row is selected.
			boolean isDBA = ((UserGroupProperties) parentDialog).isConnectionDBA();
			if ((_invokedByDlg == false) && isDBA)
			{
				enableControl(_unsubscribeBtn, true);
			}
			_selectedRow = _subList.getSelectedRow();
			if (_selectedRow < 0) // no row selected, as when the list is cleared
			{
				enableControl(_unsubscribeBtn, false);
				enableControl(_advancedBtn, false);
				return;
			}
			String selectedSub[] = (String[]) _displayedSubs.elementAt(_selectedRow);
			// A row whose fifth element is anything other than "existing", or any row on a non-DBA
			// connection, leaves Advanced disabled.
			if (selectedSub[4].equals("existing") && isDBA)
			{
				enableControl(_advancedBtn, true);
			}
			else
			{
				enableControl(_advancedBtn, false);
			}
		}
	}

	public void insertUpdate(DocumentEvent evt)
	{
		Document doc = evt.getDocument();

		// Each text field sets its own flag; the two frequency fields share _sendTimeModified.
		if (doc == _addressTxf.getDocument() )
		{
			_addressModified = true;
			enableApplyButton(true);
		}
		else if (doc == _sendEveryTxf.getDocument() )
		{
			_sendTimeModified = true;
			enableApplyButton(true);
		}
		else if (doc == _sendDailyAtTxf.getDocument() )
		{
			_sendTimeModified = true;
			enableApplyButton(true);
		}
	}

	public void removeUpdate(DocumentEvent evt)
	{
		// Deletions mark the same flags as insertions.
		insertUpdate(evt);
	}

	public void changedUpdate(DocumentEvent evt)
	{}

	public boolean onSetActive()
	{
		System.gc();
		// The fill must run while _firstTime is still true, so it calls getSubscriptions(true) and
		// does not mark the page modified.
		if (_firstTime == true)
		{
			fillSubscriptionsList();
			_firstTime = false;
		}
		return true;
	}

	public boolean onOk()
	{
		// Recomputed from all five flags each time.
		setModified( 
			(_msgTypeModified == true) ||
			(_addressModified == true) ||
			(_frequencyModified == true) ||
			(_sendTimeModified == true) ||
			(_subscriptionsModified == true)
			 );
		if (isModified() )
		{
			String msgType  = (String) _msgTypeChc.getSelectedItem();
			String address  = _addressTxf.getText();
			// The frequency codes match populateControls: 1 send then close, 2 send every, 3 daily
			// at, and 0 if no button is selected. Only 2 and 3 carry a time. For example, Send
			// every with text "10" gives frequency 2 and sendTime "10".
			int frequency = 0;
			String sendTime = new String("");
			if (_sendThenCloseChkBx.isSelected() )
			{
				frequency = 1;
			}
			else if (_sendEveryChkBx.isSelected() )
			{
				frequency = 2;
				sendTime =  _sendEveryTxf.getText();
			}
			else if (_sendDailyAtChkBx.isSelected() )
			{
				frequency = 3;
				sendTime =  _sendDailyAtTxf.getText();
			}
			_userVSO.setMessageType(msgType);
			_userVSO.setAddress(address);
			_userVSO.setSendFrequency(frequency);
			_userVSO.setSendTime(sendTime);
		}
		return true;
	}

	public boolean onCancel()
	{
		try
		{
			// Subscribe and unsubscribe change the VSO at once, so cancel has to undo them; the
			// other fields are written only in onOk.
			if (_subscriptionsModified == true)
			{
				_userVSO.revertSubChanges();
			}
		}
		catch (Exception e)
		{
			Frame frame = this.getFrame();
			String msg = MessageText.toString(e);
			LogFile.println(msg, 2);
			if (frame != null)
			{
				MessageBox.showError(frame, msg);
			}
		}
		return true;
	}

	private void initFields() throws Exception
	{
		_subscriptionsLabelLbl = (JTextArea) getField(_jlayout, "mLabel_SubscrptionsLabel");
		_subscriptionsLabelLbl.setDisabledTextColor(SystemColor.windowText);
		_panel = (JPanel) getField(_jlayout, "panel");
		_subscribeToBtn = (JButton) getField(_jlayout, "cb_SubscribeTo");
		_subscribeToBtn.addActionListener(this);
		_unsubscribeBtn = (JButton) getField(_jlayout, "cb_Unsubscribe");
		_unsubscribeBtn.addActionListener(this);
		_advancedBtn = (JButton) getField(_jlayout, "cb_Advanced");
		_advancedBtn.addActionListener(this);
		_msgTypeChc = (JComboBox) getField(_jlayout, "choice_MessageType");
		_addressTxf = (JTextField) getField(_jlayout, "textf_Address");
		_sendThenCloseChkBx = (JRadioButton) getField(_jlayout, "checkbox_SendThenClose");
		_sendEveryChkBx = (JRadioButton) getField(_jlayout, "checkbox_SendEvery");
		_sendEveryTxf = (JTextField) getField(_jlayout, "textf_SendEvery");
		_sendDailyAtChkBx = (JRadioButton) getField(_jlayout, "checkbox_SendDailyAt");
		_sendDailyAtTxf = (JTextField) getField(_jlayout, "textf_SendDailyAt");
		// The subscription table is built in code and added to the layout panel; its first column
		// carries an icon with text.
		_subList = new JMultiList();
		_panel.add(_subList);
		String headerLabels = new String();
		headerLabels = MessageText.getString("DISP_NAME_TEXT") +
						"," +
						MessageText.getString("DISP_STATUS_TEXT");
		_subList.setColumnHeadings(headerLabels);
		_subList.setFirstColumnHasImage();

		// The item, selection and document listeners below are attached only after populating, so the
		// initial values don't count as user edits.
		populateControls();
		// Without DBA rights every editing control is disabled, overriding what populateControls
		// enabled.
		if ( ((UserGroupProperties) parentDialog).isConnectionDBA() == false)
		{
			enableControl(_subscribeToBtn, false);
			enableControl(_unsubscribeBtn, false);
			enableControl(_advancedBtn, false);
			enableControl(_msgTypeChc, false);
			enableControl(_addressTxf, false);
			enableControl(_sendThenCloseChkBx, false);
			enableControl(_sendEveryChkBx, false);
			enableControl(_sendEveryTxf, false);
			enableControl(_sendDailyAtChkBx, false);
			enableControl(_sendDailyAtTxf, false);
		}

		_subList.addListSelectionListener(this);
		_msgTypeChc.addItemListener(this);
		_sendThenCloseChkBx.addItemListener(this);
		_sendEveryChkBx.addItemListener(this);
		_sendDailyAtChkBx.addItemListener(this);
		_addressTxf.getDocument().addDocumentListener(this);
		_sendEveryTxf.getDocument().addDocumentListener(this);
		_sendDailyAtTxf.getDocument().addDocumentListener(this);
	}

	private void populateControls() throws Exception
	{
		MessageText msgText = new MessageText(MessageText.getString("MSG_USER_SUBSCRIPTION_LABEL"), 
				((UserGroupProperties) parentDialog).getUserOrGroupType());
		_subscriptionsLabelLbl.setText(msgText.toString() );

		if (_invokedByDlg == false)
		{
			enableControl(_subscribeToBtn, true);
		}
		// Both row buttons start disabled until a row is selected.
		enableControl(_unsubscribeBtn, false);
		enableControl(_advancedBtn, false);

		String msgType = _userVSO.getMessageType();
		String address = _userVSO.getAddress();
		int frequency = _userVSO.getSendFrequency();
		String sendTime = _userVSO.getSendTime();

		// The choice list must be filled before setSelectedItem, or the stored message type would
		// have no matching entry.
		fillMessageTypesList();
		_msgTypeChc.setSelectedItem(msgType);
		_addressTxf.setText(address);
		// A frequency outside 1 to 3 selects no radio button and leaves both time fields as the
		// layout set them.
		if (frequency == 1)
		{
			_sendThenCloseChkBx.setSelected(true);
			enableControl(_sendEveryTxf, false);
			enableControl(_sendDailyAtTxf, false);
		}
		else if (frequency == 2)
		{
			_sendEveryChkBx.setSelected(true);
			_sendEveryTxf.setText(sendTime);
			enableControl(_sendEveryTxf, true);
			enableControl(_sendDailyAtTxf, false);
		}
		else if (frequency == 3)
		{
			_sendDailyAtChkBx.setSelected(true);
			_sendDailyAtTxf.setText(sendTime);
			enableControl(_sendEveryTxf, false);
			enableControl(_sendDailyAtTxf, true);
		}
	}

	private void fillMessageTypesList()
	{
		try
		{
			Object msgCtrNode = null;
			// Walks two parents up from the user to the database VSO, takes its SQL Remote
			// container's "Message Types" item and opens it with argument 1; each child's name
			// becomes a choice. Errors are shown rather than thrown, so populateControls continues
			// with a partial or empty list.
			Enumeration messageTypes = ( (MessageTypesCtrVSO)((VSOBaseContainer)((DatabaseVSO)(_userVSO.getVSOforParent().getVSOforParent()))
										.getSQLRemote() )
										.getItem( "Message Types" )).open( 1 );
			if (messageTypes != null) 
			{
				while (messageTypes.hasMoreElements())
				{
					// just the item name
					msgCtrNode = messageTypes.nextElement(); 
					_msgTypeChc.addItem(((VSOBase)msgCtrNode).getName());
				}
			}
		}
		catch (Exception e)
		{
			Frame frame = this.getFrame();
			String msg = MessageText.toString(e);
			LogFile.println(msg, 2);
			if (frame != null)
			{
				MessageBox.showError(frame, msg);
			}
		}
	}

	private void fillSubscriptionsList()
	{
		Vector vTemp = new Vector();
		// The row count from before the refill is compared with the count afterwards to detect a
		// subscribe or unsubscribe.
		int oldSize = _subList.getRowCount();
		Image image = ((ASAProvider) parentDialog.getBOItem().getProvider() ).
												getRegisteredImage("IMG_PUBLICATION");
		_subList.clear();
		_displayedSubs.removeAllElements();

		try	
		{
			int size = 0;
			if (_firstTime == true)
			{
				vTemp = _userVSO.getSubscriptions(true);
			}
			else	
			{
				vTemp = _userVSO.getSubscriptions(false);
			}
			size = vTemp.size();
			// An empty result returns here, before the row-count comparison at the end.
			if (size == 0) return;
			for (int i = 0; i < size; i++)
			{
				String displayText;
				String status;
				JLabel renderLabel = new JLabel();
				// Each entry holds the name at 0, the started flag at 1, an optional qualifier at
				// 2 and a state at 4.
				String[] sub = (String[]) vTemp.elementAt(i);
				// don't show subscriptions marked for removal
				if (sub[4].equals("remove"))
				{
					continue;
				}
				displayText = sub[0];
				// A non-empty qualifier is appended in quotes; for example, name "P1" with
				// qualifier "x" displays as P1 ('x').
				if ( (sub[2] != null) && (! sub[2].equals("")) )
				{
					displayText += 	" ('" + sub[2] + "')";
				}
				renderLabel.setText(displayText);
				renderLabel.setIcon(new ImageIcon(image) );
				status = new String("");
				if (sub[1].equals("Y"))
				{
					status = MessageText.getString("MSG_STARTED");
				}
				else if (sub[1].equals("N"))
				{
					status = MessageText.getString("MSG_NOT_STARTED");
				}
				Object[] nextRow = {renderLabel, status};
				_subList.addRow(nextRow);
				_displayedSubs.addElement((Object) sub);
			}
		}
		catch (Exception e)
		{
			Frame frame = this.getFrame();
			String msg = MessageText.toString(e);
			LogFile.println(msg, 2);
			if (frame != null)
			{
				MessageBox.showError(frame, msg);
			}
		}
		// Only refills after the first one mark the page modified; for example, 3 rows before and
		// 4 after enables Apply.
		if ( (oldSize != _subList.getRowCount()) && (_firstTime == false) )
		{
			enableApplyButton(true);
			_subscriptionsModified = true;
		}
	}
}
