/*
 * Shows read-only SQL Remote statistics for a user or group in a property dialog tab. The
 * constructor binds the layout controls and adds a two-column name/value table to the panel, but
 * the data is fetched from the VSO only when the tab is first activated. populateControls reads
 * one String array from getStatistics and maps its elements by fixed position onto a consolidated
 * label, a next-send field and ten table rows.
 */
package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.SystemColor;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.bo.MessageBox;
import sybase.scf.so.VSOBase;
import sybase.scf.util.LogFile;
import sybase.scf.util.SCInternalException;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.GroupVSO;
import sybase.scp.sa.so.UserVSO;
import sybase.scp.sa.util.JMultiList;

class UserPropBOPage6 extends ASBOPageBase
{
	private UserVSO			_userVSO;
	// Controls
	private JTextArea		_isConsolidatedLabelLbl;
	private JLabel		_isConsolidatedLbl;
	private JTextField		_nextSendTimeTxf;
	private JMultiList		_statList;
	private JPanel			_panel;

	private boolean			_firstTime = true;
	/**
	 * Column that holds each statistic's value; column 0 holds the icon label.
	 */
	private final int	COL_STAT			= 1;
	private final int	ROW_NEXT_SEND		= 1;
	private final int	ROW_LAST_SEND		= 2;
	private final int	ROW_SEND_LOG		= 3;
	private final int	ROW_SEND_CONFIRM	= 4;
	private final int	ROW_SEND_COUNT		= 5;
	private final int	ROW_RE_SEND_COUNT	= 6;
	private final int	ROW_LAST_RECEIVE	= 7;
	private final int	ROW_RECEIVE_LOG		= 8;
	private final int	ROW_RECEIVE_CONFIRM	= 9;
	private final int	ROW_RECEIVE_COUNT	= 10;
	private final int	ROW_RE_RECEIVE_COUNT= 11;

	public UserPropBOPage6(BOTabDialogBase parent) throws Exception
	{
		super(parent, "prop.UserPropGOPage6", MessageText.getString("MSG_STATISTICS") );

		VSOBase vso = (VSOBase) parentDialog.getVSO();
		if ( !(vso instanceof UserVSO) && !(vso instanceof GroupVSO) )
		{
			throw new SCInternalException();
		}
		_userVSO = (UserVSO) vso;

		_isConsolidatedLabelLbl	= (JTextArea)	getField( _jlayout, "mLabel_IsConsolidatedLabel");
		_isConsolidatedLabelLbl.setDisabledTextColor(SystemColor.windowText);
		_isConsolidatedLbl	= (JLabel)		getField( _jlayout, "label_IsConsolidated");
		_nextSendTimeTxf	= (JTextField)	getField( _jlayout, "textf_NextSendTime");
		_panel				= (JPanel)		getField( _jlayout, "panel");
		_statList = new JMultiList();
		_panel.add(_statList);
		String headerLabels = new String();
		headerLabels = MessageText.getString("DISP_NAME_TEXT") +
						"," +
						MessageText.getString("DISP_VALUE_TEXT");
		_statList.setColumnHeadings(headerLabels);
		_statList.setFirstColumnHasImage();
	}

	public boolean onSetActive()
	{
		System.gc();
		// _firstTime is cleared even when loading fails, so the statistics are read at most once
		// per page and an error is not repeated on later activations.
		if (_firstTime == true)
		{
			try
			{
				populateControls();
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
			_firstTime = false;
		}
		return true;
	}

	private void populateControls() throws Exception
	{
		// label
		MessageText msgText = new MessageText(MessageText.getString("MSG_IS_CONSOLIDATED_LABEL"), 
							((UserGroupProperties) parentDialog).getUserOrGroupType());
		_isConsolidatedLabelLbl.setText(msgText.toString() );

		// Array positions: 0 is the consolidated flag, 1 the next send time, 2 to 6 the outgoing
		// time, log, confirm, send and resend values, and 7 to 11 the matching incoming ones.
		String[] stats = _userVSO.getStatistics();
		// "Y" shows yes and "N" no; any other value leaves the label as the layout set it.
		if (stats[0].equals("Y"))
		{
			String consol = MessageText.getString("MSG_YES");
			_isConsolidatedLbl.setText(consol);
		}
		else if (stats[0].equals("N"))
		{
			String consol = MessageText.getString("MSG_NO");
			_isConsolidatedLbl.setText(consol);
		}
		_nextSendTimeTxf.setText(stats[1]);


		Image image = ((ASAProvider) parentDialog.getBOItem().getProvider()).
							getRegisteredImage("IMG_STAT_OFF");
		// One icon instance is shared by every row label.
		ImageIcon icon = new ImageIcon(image);
		// row 1
		String timeSentDisplay;
		String timeSent;
		String displayText = new String("");
		timeSentDisplay = MessageText.getString("MSG_TIME_SENT");
		JLabel timeSentLabel = new JLabel();
		timeSentLabel.setText(timeSentDisplay);
		timeSentLabel.setIcon(icon);
		// The row is added with an empty value and filled just after, because a null or empty time
		// must show the none text instead; this is table row 0.
		Object[] nextRow = {timeSentLabel, displayText};
		_statList.addRow(nextRow);
		if (stats[2] != null && (! stats[2].equals("")) )
		{
			timeSent = stats[2];
			_statList.setValueAt(timeSent, 0, COL_STAT);
		}
		else
		{
			timeSent = MessageText.getString("MSG_NONE_PARENTHESIS");
			_statList.setValueAt(timeSent, 0, COL_STAT);
		}
		// row 2
		String logSentDisplay;
		String logSent;
		logSentDisplay = MessageText.getString("MSG_LOG_SENT");
		JLabel logSentLabel = new JLabel();
		logSentLabel.setText(logSentDisplay);
		logSentLabel.setIcon(icon);
		nextRow = new Object[2];
		nextRow[0] = logSentLabel;
		// These values go into the table as given, with no check for null or empty.
		logSent = stats[3];
		nextRow[1]=logSent;
		_statList.addRow(nextRow);
		// row 3
		String confirmSentDisplay;
		String confirmSent;
		confirmSentDisplay = MessageText.getString("MSG_CONFIRM_SENT");
		JLabel confirmSentLabel = new JLabel();
		confirmSentLabel.setText(confirmSentDisplay);
		confirmSentLabel.setIcon(icon);
		nextRow = new Object[2];
		nextRow[0] = confirmSentLabel;
		confirmSent = stats[4];
		nextRow[1]=confirmSent;
		_statList.addRow(nextRow);
		// row 4
		String sendCountDisplay;
		String sendCount;
		sendCountDisplay = MessageText.getString("MSG_SEND_COUNT");
		JLabel sendCountLabel = new JLabel();
		sendCountLabel.setText(sendCountDisplay);
		sendCountLabel.setIcon(icon);
		nextRow = new Object[2];
		nextRow[0] = sendCountLabel;
		sendCount = stats[5];
		nextRow[1]=sendCount;
		_statList.addRow(nextRow);
		// row 5
		String resendCountDisplay;
		String resendCount;
		resendCountDisplay = MessageText.getString("MSG_RESEND_COUNT");
		JLabel resendCountLabel = new JLabel();
		resendCountLabel.setText(resendCountDisplay);
		resendCountLabel.setIcon(icon);
		nextRow = new Object[2];
		nextRow[0] = resendCountLabel;
		resendCount = stats[6];
		nextRow[1]=resendCount;
		_statList.addRow(nextRow);
		// row 6
		String timeReceivedDisplay;
		String timeReceived;
		timeReceivedDisplay = MessageText.getString("MSG_TIME_RECEIVED");
		JLabel timeReceivedLabel = new JLabel();
		timeReceivedLabel.setText(timeReceivedDisplay);
		timeReceivedLabel.setIcon(icon);
		nextRow = new Object[2];
		nextRow[0] = timeReceivedLabel;
		// This is the sixth row, so setValueAt uses index 5; like the sent time, a null or empty
		// stats[7] shows the none text.
		nextRow[1] = displayText;
		_statList.addRow(nextRow);
		if (stats[7] != null && (! stats[7].equals("")) )
		{
			timeReceived = stats[7];
			_statList.setValueAt(timeReceived, 5, COL_STAT);
		}
		else
		{
			timeReceived = MessageText.getString("MSG_NONE_PARENTHESIS");
			_statList.setValueAt(timeReceived, 5, COL_STAT);
		}
		// row 7
		String logReceivedDisplay;
		String logReceived;
		logReceivedDisplay = MessageText.getString("MSG_LOG_RECEIVED");
		JLabel logReceivedLabel = new JLabel();
		logReceivedLabel.setText(logReceivedDisplay);
		logReceivedLabel.setIcon(icon);
		nextRow = new Object[2];
		nextRow[0] = logReceivedLabel;
		logReceived = stats[8];
		nextRow[1] = logReceived;
		_statList.addRow(nextRow);
		// row 8
		String confirmReceivedDisplay;
		String confirmReceived;
		confirmReceivedDisplay = MessageText.getString("MSG_CONFIRM_RECEIVED");
		JLabel confirmReceivedLabel = new JLabel();
		confirmReceivedLabel.setText(confirmReceivedDisplay);
		confirmReceivedLabel.setIcon(icon);
		nextRow = new Object[2];
		nextRow[0] = confirmReceivedLabel;
		confirmReceived = stats[9];
		nextRow[1] = confirmReceived;
		_statList.addRow(nextRow);
		// row 9
		String receiveCountDisplay;
		String receiveCount;
		receiveCountDisplay = MessageText.getString("MSG_RECEIVE_COUNT");
		JLabel receiveCountLabel = new JLabel();
		receiveCountLabel.setText(receiveCountDisplay);
		receiveCountLabel.setIcon(icon);
		nextRow = new Object[2];
		nextRow[0] = receiveCountLabel;
		receiveCount = stats[10];
		nextRow[1] = receiveCount;
		_statList.addRow(nextRow);
		// row 10
		String reReceiveCountDisplay;
		String reReceiveCount;
		reReceiveCountDisplay = MessageText.getString("MSG_RERECEIVE_COUNT");
		JLabel reReceiveCountLabel = new JLabel();
		reReceiveCountLabel.setText(reReceiveCountDisplay);
		reReceiveCountLabel.setIcon(icon);
		nextRow = new Object[2];
		nextRow[0] = reReceiveCountLabel;
		// stats must hold at least twelve elements, since index 11 is the last one read.
		reReceiveCount = stats[11];
		nextRow[1] = reReceiveCount;
		_statList.addRow(nextRow);
	}
}
