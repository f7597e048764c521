package sybase.scp.sa.bo;

import java.awt.Frame;
import java.awt.Image;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scp.sa.MessageText;

/**
 * wizard page for summarizing the input and choosing the output file
 *
 */
class ValidDBWizBOPage3 extends ASBOPageBase
	implements ActionListener
{
	private JLabel _uidLabel;
	private JTextField _dbnameField;
	private JTextField _fnameField;
	private JButton _browseBtn;

	/**
	 * specific constructor
	 *
	 * @param parent the parent window
	 */
	public ValidDBWizBOPage3(BOTabDialogBase parent, Image sideBanner) throws Exception
	{
		super(parent, "wiz.ValidDBWizGOPage3", sideBanner,
			MessageText.getString("MSG_VALID_WIZ_PAGE3"));

		_uidLabel = (JLabel) getField(_jlayout, "uidLabel");
		_dbnameField = (JTextField) getField(_jlayout, "jtextf_dbname");
		_fnameField = (JTextField) getField(_jlayout, "textFname");
		// Starts empty; if the user never browses or types, getOutputFname returns "" and the
		// wizard leaves the "msg" property unset.
		_fnameField.setText("");
		_browseBtn = (JButton) getField(_jlayout, "buttonBrowse");
		_browseBtn.addActionListener(this);

		JTextArea msg = (JTextArea) getField(_jlayout, "jtexta_1");
		msg.setDisabledTextColor(SystemColor.windowText);
	}

	/**
	 * we need to do some last minute settings, ie. set the input parameters
	 * from the last two pages into display.
	 *
	 * @return true/false
	 */
	public boolean onSetActive()
	{
		// Page numbers follow the addBOPage order in ValidDBWizard, starting at 1; reordering the
		// pages there breaks these casts.
		ValidDBWizBOPage1 page1 = (ValidDBWizBOPage1) parentDialog.getPage(1);
		ValidDBWizBOPage2 page2 = (ValidDBWizBOPage2) parentDialog.getPage(2);

		// Shows the name captured by page 1's last Next, not the live text of its field.
		_dbnameField.setText(page1.getDBFname());
		// Only the user ID is shown in the summary; the password is never displayed.
		_uidLabel.setText(page2.getUserID());

		return(true);
	}

	/**
	 * handle action events
	 *
	 * @param e the ActionEvent to handle
	 */
	public void actionPerformed(ActionEvent e)
	{
		if(e.getSource() == _browseBtn)
		{
			Frame frame = getFrame();
			JFileChooser chooser = null;
			String buttonText = MessageText.getString("MSG_GENERIC_FILE_TITLE");
			String fname = new String("");

			// No file filters are set, so any file can be picked.
			chooser = new JFileChooser();
			chooser.setDialogTitle(buttonText);
			chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

			// if an item was selected by the user
			if(chooser.showOpenDialog(frame) == JFileChooser.APPROVE_OPTION)
				fname = chooser.getSelectedFile().getAbsolutePath();

			if(fname.length() > 0)
			{
				_fnameField.setText(fname);
				_fnameField.setCaretPosition(fname.length());
				_fnameField.selectAll();
				_fnameField.requestFocus();
			}
		}
	}

	/**
	 * get the output file Name
	 *
	 * @return output file name
	 */
	public String getOutputFname()
	{
		return(_fnameField.getText());
	}
}
