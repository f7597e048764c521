/*
 * Runs the SQL Remote tab of the database property sheet: it shows the publisher, the consolidated
 * database and the subscription counts, and lets the user pick a new publisher or consolidated
 * user. Values are loaded on the first onSetActive, not in the constructor. Shared state is the
 * publisher name plus a five-slot consolidated-user array indexed by DatabaseSetConsolidatedDlg's
 * COL_ constants. The button handler edits this state through child dialogs, and onOk writes it
 * back to the user VSOs, then re-reads the VSO for display. Failures in each of these paths are
 * logged and shown in a message box rather than thrown.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.so.VSOBase;
import sybase.scf.so.VSOBaseContainer;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCInternalException;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.DatabaseVSO;
import sybase.scp.sa.so.UserVSO;

/**
 * Page that displays the Database property sheet's SQL Remote page.
 */
class DatabasePropBOPage3 extends ASBOPageBase  implements ActionListener
{

	private DatabaseVSO _dbVSO;
	
	private JButton _chgPubBtn;
	private JButton _chgConDbBtn;
	private JButton _passThruBtn;

	private JTextField _publisherField;
	private JTextField _condbField;
	private JLabel _subscribersLbl;
	private JLabel _subscriptionsLbl;
	private JLabel _startedSubscriptionsLbl;

	private String _publisherName;
	private String _consolidatedDBName;
	/**
	 * The slots hold the user name, message type, address, send frequency as text, and send time;
	 * the length matches DatabaseSetConsolidatedDlg.INFO_ARRAY_SIZE. All slots stay null until the
	 * first load finds a consolidated user or the dialog fills them.
	 */
	private String[] _consolidatedDBInfo = new String[5];
	/**
	 * Makes onSetActive read from the VSO only the first time the tab is shown.
	 */
	private boolean _firstTime = true;

	/** 
	 * Constructor.  
	 */
	public DatabasePropBOPage3(BOTabDialogBase parent) throws Exception
	{
		super(parent, "prop.DatabasePropGOPage3", 
				MessageText.getString("MSG_SQL_REMOTE"));

		VSOBase vso = parentDialog.getVSO();
		if (!(vso instanceof DatabaseVSO))
		{
			throw new SCInternalException();
		}

		_dbVSO = (DatabaseVSO) vso;

		_subscribersLbl = (JLabel) getField(_jlayout, "subrLabel");
		_subscriptionsLbl = (JLabel) getField(_jlayout, "subsLabel");
		_startedSubscriptionsLbl = (JLabel) getField(_jlayout, 
				"startedSubLabel");

		_chgPubBtn = (JButton) getField(_jlayout, "chgPubBtn");
		_chgPubBtn.addActionListener(this);

		_chgConDbBtn = (JButton) getField(_jlayout, "chgConDbButn");
		_chgConDbBtn.addActionListener(this);

		_passThruBtn = (JButton) getField(_jlayout, "passThruButn");
		_passThruBtn.addActionListener(this);
		// The pass-through button has a listener but is hidden, and its branch in actionPerformed
		// does nothing.
		_passThruBtn.setVisible(false);

		_publisherField = (JTextField) getField(_jlayout, "publisherField");
		_condbField = (JTextField) getField(_jlayout, "condbField");
	}

	/**
	 * @see sybase.scf.bo.BOPageBase#refresh()
	 */
	public void refresh() throws Exception
	{
		// Do nothing
	}

	public boolean onSetActive()
	{
		if (_firstTime)
		{
			try
			{
				_consolidatedDBName = _dbVSO.getConsolidatedDB();
				_publisherName = _dbVSO.getPublisher();
				String conDBStr = new String();

				// The display rule is: an empty name shows the none text, a name equal to the
				// publisher ignoring case shows the this-database text, and any other name is
				// shown as is. For example, publisher DBA with consolidated dba shows the
				// this-database text.
				if (_consolidatedDBName.length() == 0) 
				{
					conDBStr = MessageText.getString("MSG_NONE_PARENTHESIS");
				} 
				else if (_consolidatedDBName.equalsIgnoreCase(_publisherName)) 
				{
					conDBStr = MessageText.getString("MSG_THIS_DB");
				}
				else
				{
					conDBStr = _consolidatedDBName;
				}

				_publisherField.setText(_publisherName);
				_condbField.setText(conDBStr);
				_subscribersLbl.setText(String.valueOf(_dbVSO.getNumberOfSubscribers()));
				_subscriptionsLbl.setText(String.valueOf(_dbVSO.getNumberOfSubscriptions()));
				_startedSubscriptionsLbl.setText(String.valueOf(_dbVSO.getNumberOfStartedSubs()));
				
				// Seeds the shared array from the current consolidated user's VSO. This lets the
				// set-consolidated dialog open with the existing settings and gives onOk values to
				// write back.
				if (_consolidatedDBName != null && !_consolidatedDBName.equals(""))
				{
					VSOBaseContainer users = _dbVSO.getUsers();
					UserVSO conDBUserVSO = (UserVSO) users.getItem(_consolidatedDBName);
					_consolidatedDBInfo[DatabaseSetConsolidatedDlg.COL_CON] = ((VSOBase) conDBUserVSO).getName();
					_consolidatedDBInfo[DatabaseSetConsolidatedDlg.COL_MSG] = conDBUserVSO.getMessageType();
					_consolidatedDBInfo[DatabaseSetConsolidatedDlg.COL_ADD] = conDBUserVSO.getAddress();
					_consolidatedDBInfo[DatabaseSetConsolidatedDlg.COL_FRE] = String.valueOf(conDBUserVSO.getSendFrequency());
					_consolidatedDBInfo[DatabaseSetConsolidatedDlg.COL_TM] = conDBUserVSO.getSendTime();
				}
			}
			catch (Exception se)
			{
				Frame frame = getFrame();
				String messageString = MessageText.toString(se);
				LogFile.println(messageString, 2);
				if (frame != null)
					MessageBox.showError(frame, messageString);
			}
			// The flag is cleared even when loading threw, so a failed load is not retried on
			// later activations.
			_firstTime = false;
		}

		return true;
	} 

	public boolean onOk()
	{
		try
		{
			_dbVSO.setPublisher(_publisherName);

			String conDBUserName = _consolidatedDBInfo[DatabaseSetConsolidatedDlg.COL_CON];
			String messageType = _consolidatedDBInfo[DatabaseSetConsolidatedDlg.COL_MSG];
			String address = _consolidatedDBInfo[DatabaseSetConsolidatedDlg.COL_ADD];
			String time = _consolidatedDBInfo[DatabaseSetConsolidatedDlg.COL_TM];
			VSOBaseContainer users = _dbVSO.getUsers();
			UserVSO conDBUserVSO = null;
			int frequency;

			// A null frequency slot, meaning no consolidated user was loaded or chosen, is written
			// as 0. A non-numeric string makes Integer.valueOf throw, and the catch below reports
			// it.
			if (_consolidatedDBInfo[DatabaseSetConsolidatedDlg.COL_FRE] == null)
			{
				frequency = 0;
			}
			else
			{
				frequency = Integer.valueOf(_consolidatedDBInfo[DatabaseSetConsolidatedDlg.COL_FRE]).intValue();
			}
				
			// Note order of if statements matters!!
			if (_consolidatedDBName != null && !_consolidatedDBName.equals(""))
			{
				// The previous consolidated user is unmarked and deployed first, and only then is
				// the chosen user marked. If both are the same user, this order leaves it
				// consolidated; swapping the two blocks would leave it unmarked.
				conDBUserVSO = (UserVSO) users.getItem(_consolidatedDBName);
				conDBUserVSO.setConsolidated(false);
				((VSOBase) conDBUserVSO).deploy();
			}
				
			if (conDBUserName != null && !conDBUserName.equals(""))
			{
				_consolidatedDBName = conDBUserName;
				conDBUserVSO = (UserVSO) users.getItem(conDBUserName);
				conDBUserVSO.setConsolidated(true);
				conDBUserVSO.setMessageType(messageType);
				conDBUserVSO.setAddress(address);
				conDBUserVSO.setSendFrequency(frequency);
				conDBUserVSO.setSendTime(time);
				((VSOBase) conDBUserVSO).deploy();
			}
			
			// Names are re-read from the VSO after deploying, so the fields show what the VSO now
			// reports. The same none / this-database display rule as in onSetActive is applied.
			_consolidatedDBName = _dbVSO.getConsolidatedDB();
			_publisherName = _dbVSO.getPublisher();
			String conDBStr = new String();

			if (_consolidatedDBName.length() == 0) 
			{
				conDBStr = MessageText.getString("MSG_NONE_PARENTHESIS");
			} 
			else if (_consolidatedDBName.equalsIgnoreCase(_publisherName)) 
			{
				conDBStr = MessageText.getString("MSG_THIS_DB");
			}
			else
			{
				conDBStr = _consolidatedDBName;
			}

			_publisherField.setText(_publisherName);
			_condbField.setText(conDBStr);
			_subscribersLbl.setText(String.valueOf(_dbVSO.getNumberOfSubscribers()));
			_subscriptionsLbl.setText(String.valueOf(_dbVSO.getNumberOfSubscriptions()));
			_startedSubscriptionsLbl.setText(String.valueOf(_dbVSO.getNumberOfStartedSubs()));
				
		}
		catch (Exception se)
		{
			Frame frame = getFrame();
			String messageString = MessageText.toString(se);
			LogFile.println(messageString, 2);
			if (frame != null)
				MessageBox.showError(frame, messageString);
		}

		return true;
	}
	public void actionPerformed(ActionEvent ae)
	{
		try 
		{
			// 1) change publisher button
			if (ae.getSource() == _chgPubBtn) 
			{
				VSOBaseContainer users = _dbVSO.getUsers();
				String title = MessageText.getString("MSG_CHOOSE_PUBLISHER_TITLE");
				UserListDialog pubChooser = new UserListDialog(getFrame());
				pubChooser.init(title, false, 2, _dbVSO);
				((Window) pubChooser.getGO()).dispose();
				// The chooser window is disposed before its result is read; after that only the
				// stored OK flag and selection are used.
				if (pubChooser.clickedOK())
				{
					_publisherName =  pubChooser.getSelectedUser();
					_publisherField.setText(_publisherName);
					((UserVSO) (users.getItem(_publisherName))).setPublisher(true);
					enableApplyButton(true);
				}
			} 
			// 2) change consolidated database button
			else if (ae.getSource() == _chgConDbBtn) 
			{
				DatabaseSetConsolidatedDlg consDialog = new DatabaseSetConsolidatedDlg(getFrame());
				// The dialog is given this page's own array, and on OK the chosen user name is
				// read back from that same array.
				consDialog.init(_dbVSO, _consolidatedDBInfo);
				if (consDialog.okClicked()) 
				{
					String conDBUserName = _consolidatedDBInfo[DatabaseSetConsolidatedDlg.COL_CON];
					// The display rule from onSetActive is applied only to the field text; the
					// array keeps the raw user name for onOk.
					if (conDBUserName.length() == 0) 
					{
						conDBUserName = MessageText.getString("MSG_NONE_PARENTHESIS");
					} 
					else if (conDBUserName.equalsIgnoreCase(_publisherName)) 
					{
						conDBUserName = MessageText.getString("MSG_THIS_DB");
					}
					_condbField.setText(conDBUserName);
					enableApplyButton(true);
				}
				((Window) consDialog.getGO()).dispose();
			}
			// 3) pass-through button
			else if (ae.getSource() == _passThruBtn) 
			{
				// Pass-through is not implemented.
			}
		} 
		catch (Exception se)
		{
			Frame frame = getFrame();
			String messageString = MessageText.toString(se);
			LogFile.println(messageString, 2);
			if (frame != null)
				MessageBox.showError(frame, messageString);
		}
	}
}
