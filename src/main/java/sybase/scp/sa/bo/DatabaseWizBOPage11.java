/*
 * Shows a read-only summary of the database wizard's choices each time the page becomes active.
 * onSetActive fetches the earlier pages from the parent dialog by index and casts each one to its
 * page class. Values from pages 2 and 5 to 10 then fill the name field and the labels, using
 * yes/no texts for boolean options.
 */
package sybase.scp.sa.bo;

import java.awt.Image;

import javax.swing.JLabel;
import javax.swing.JTextField;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scp.sa.MessageText;

/**
 * The final page of the WizardDialog summarizes the chosen
 * database settings.
 */
class DatabaseWizBOPage11 extends ASBOPageBase
{
	private JTextField _dbNameField;
	private JLabel _logLabel;
	private JLabel _mirrorLabel;
	private JLabel _pageLabel;
	private JLabel _collaLabel;
	private JLabel _encryLabel;
	private JLabel _caseLabel;
	private JLabel _blankLabel;
	private JLabel _aseLabel;
	private JLabel _javaLabel;
	private JLabel _javaInstallLabel;
	
	/**
	 * Constructor of DatabaseWizBOPage11, a <CODE>WizardDialog</CODE> page extension.
	 * @param parentDialog parent wizard dialog
	 * @param largeIcon	page image
     * @throws Exception if the page cannot be built
	 */
	public DatabaseWizBOPage11( BOTabDialogBase parentDialog,
							    Image largeIcon ) throws Exception
	{
		super( parentDialog, "wiz.DatabaseWizGOPage11", largeIcon,
			   MessageText.getString("MSG_DB_IQ_WIZ_PAGE11") );
		_dbNameField = (JTextField)getField( _jlayout, "dbNameField" );
		_logLabel = (JLabel)getField(_jlayout, "logLabel");
		_mirrorLabel = (JLabel)getField(_jlayout, "mirrorLabel");
		_pageLabel = (JLabel)getField(_jlayout, "pageLabel");
		_collaLabel = (JLabel)getField(_jlayout, "collaLabel");
		_encryLabel = (JLabel)getField(_jlayout, "encryLabel");
		_caseLabel = (JLabel)getField(_jlayout, "caseLabel");
		_blankLabel = (JLabel)getField(_jlayout, "blankLabel");
		_aseLabel = (JLabel)getField(_jlayout, "aseLabel");
		_javaLabel = (JLabel)getField(_jlayout, "javaLabel");
		_javaInstallLabel = (JLabel)getField(_jlayout, "label_9");
	}

	/**
	 * Called when page is selected.
	 * @return <CODE>true</CODE> when the page is set active, <CODE>false</CODE> to prevent this
	 */
	public boolean onSetActive()
	{
		// Each index must hold the named page class, or the cast throws ClassCastException before
		// any label is updated.
		DatabaseWizBOPage1 page1 = (DatabaseWizBOPage1)parentDialog.getPage(1);
		DatabaseWizBOPage2 page2 = (DatabaseWizBOPage2)parentDialog.getPage(2);
		DatabaseWizBOPage3 page3 = (DatabaseWizBOPage3)parentDialog.getPage(3);
		DatabaseWizBOPage4 page4 = (DatabaseWizBOPage4)parentDialog.getPage(4);
		DatabaseWizBOPage5 page5 = (DatabaseWizBOPage5)parentDialog.getPage(5);
		DatabaseWizBOPage6 page6 = (DatabaseWizBOPage6)parentDialog.getPage(6);
		DatabaseWizBOPage7 page7 = (DatabaseWizBOPage7)parentDialog.getPage(7);
		DatabaseWizBOPage8 page8 = (DatabaseWizBOPage8)parentDialog.getPage(8);
		DatabaseWizBOPage9 page9 = (DatabaseWizBOPage9)parentDialog.getPage(9);
		DatabaseWizBOPage10 page10 = (DatabaseWizBOPage10)parentDialog.getPage(10);
		String yes = MessageText.getString("MSG_YES");
		String no = MessageText.getString("MSG_NO");
		String dbName = page2.getDBName();
		_dbNameField.setText(dbName);
		// Moving the caret to the end makes the field scroll so that the tail of a long name is
		// visible.
		_dbNameField.setCaretPosition(_dbNameField.getText().length());
		
		// The mirror label is shown only when both a log file and a mirror are wanted. Without a
		// log file it is hidden whatever page 6 reports.
		if ( page5.wantLogFile() )
		{
			_logLabel.setText(yes);
			if ( page6.wantMirror() )
				_mirrorLabel.setVisible(true);
			else
				_mirrorLabel.setVisible(false);
		}
		else
		{
			_logLabel.setText(no);
			_mirrorLabel.setVisible(false);
		}
		
		_javaInstallLabel.setVisible(true);
		_javaLabel.setText((page7.wantJava()) ? yes : no);
		_encryLabel.setText((page8.encrypted()) ? yes : no);
		_caseLabel.setText((page8.caseSensitive()) ? yes : no);
		_blankLabel.setText((page8.ignoreBlanks()) ? yes : no);
		_aseLabel.setText((page8.ASECompatible()) ? yes : no);
		int iqPageSize = page9.pageSize();
		// A page size of 0 from page 9 is displayed as 1024.
		if(iqPageSize == 0)
		{
			iqPageSize = 1024;
		}
		_pageLabel.setText(String.valueOf(iqPageSize));
		// An empty collation means the default, so the default-collation message is shown instead
		// of a name. The value comes from page 10's last Next or Finish, not from its live list
		// selection.
		if ( page10.getCollation().equals("") )
			_collaLabel.setText(MessageText.getString("MSG_DEFAULT_COLLA"));
		else
			_collaLabel.setText(page10.getCollation());
		
		return true;
	}
}
