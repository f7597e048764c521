/*
 * Fills the General tab of a database property sheet from the dialog's DatabaseVSO, all inside the
 * constructor, so the page does not change once it is built. The name, type, version, ID and file
 * paths are always shown, and an empty log or mirror name is shown as the localized none text. For
 * a connected database the page-size and connection-count rows are hidden, because the Extended
 * page is added only for connected databases and shows those values. In that case a JDK version
 * row appears only when a version is reported. For a database with no connection, size and count
 * are shown here and the JDK rows are hidden.
 */
package sybase.scp.sa.bo;

import java.awt.SystemColor;

import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import sybase.scf.bo.BOTabDialogBase;
import sybase.scf.so.VSOBase;
import sybase.scf.util.SCInternalException;
import sybase.scp.sa.MessageText;
import sybase.scp.sa.so.DatabaseVSO;

/** Page that displays the Database property sheet's General page.
 */

class DatabasePropBOPage1 extends ASBOPageBase 
{
	/**
	 * Constructor for DatabasePropBOPage1.
	 */
	public DatabasePropBOPage1(BOTabDialogBase parent, String dbType) throws Exception
	{
		super(parent, "prop.DatabasePropGOPage1", 
			"IMG_DATABASE_LARGE", 
			MessageText.getString("MSG_GENERAL"));

		// The base page owns parentDialog. Any VSO other than a DatabaseVSO is treated as an
		// internal error, so the casts that follow can assume the right type.
		VSOBase vso = parentDialog.getVSO();
		if (!(vso instanceof DatabaseVSO))
		{
			throw new SCInternalException();
		}

		DatabaseVSO dbvso = (DatabaseVSO) vso;

		// Set database name
		JLabel nameLbl = (JLabel) getField(_jlayout, "nameLabel");
		nameLbl.setText(dbvso.getDisplayName());

		// Set database type
		JLabel typeLbl = (JLabel) getField(_jlayout, "typeLabel");
		// The type text is not read from the VSO; it is the string the caller passes in through
		// DatabaseProperties.init.
		typeLbl.setText(dbType);

		// Set version info
		JLabel verLbl = (JLabel) getField(_jlayout, "versionLabel");
		verLbl.setText(dbvso.getDatabaseVersionString());

		// Set database ID
		JLabel seqLbl = (JLabel) getField(_jlayout, "dbNumberLabel");
		seqLbl.setText(dbvso.getDatabaseID());

		// Fill in database file
		JTextField text = (JTextField) getField(_jlayout, "dbFileField");
		String dbPath = dbvso.getFileName();
		text.setText(dbPath);

		String logfileName = dbvso.getTransactionLogName();
		// An empty log name is replaced by the localized none text instead of leaving the field
		// blank; the mirror name below gets the same treatment.
		if (logfileName.length() == 0)
			logfileName = MessageText.getString("MSG_NONE_PARENTHESIS");
		text = (JTextField) getField(_jlayout, "logFileField");
		text.setText(logfileName);

		String mirrorName = dbvso.getMirrorName();
		if (mirrorName.length() == 0)
			mirrorName = MessageText.getString("MSG_NONE_PARENTHESIS");
		text = (JTextField) getField(_jlayout, "mirrorField");
		text.setText(mirrorName);

		if (dbvso.isConnected())
		{
			// There is a current connection to this database; the
			// page size and connection count are shown elsewhere.

			JLabel l = (JLabel) getField(_jlayout, "label_ex1");
			l.setVisible(false);
			l = (JLabel) getField(_jlayout, "sizeLabel");
			l.setVisible(false);
			l = (JLabel) getField(_jlayout, "label_ex2");
			l.setVisible(false);
			l = (JLabel) getField(_jlayout, "countLabel");
			l.setVisible(false);

			String jdkVersion = dbvso.getJDKVersion();

			JTextArea jta = (JTextArea) getField(_jlayout, "label_ex3");
			// A null version and an empty version both count as no JDK version, and either one
			// hides both the text area and its value label.
			if (jdkVersion == null || jdkVersion.equals(""))
			{
				jta.setVisible(false);
				l = (JLabel) getField(_jlayout, "jdkVerLabel");
				l.setVisible(false);
			}
			else
			{
				// Disabled text in this area is painted in the system window-text colour, so the
				// read-only area reads like ordinary label text.
				jta.setDisabledTextColor(SystemColor.windowText);
				l = (JLabel) getField(_jlayout, "jdkVerLabel");
				l.setText(jdkVersion);
			}
		}
		else	// no current connection
		{
			JLabel l = (JLabel) getField(_jlayout, "sizeLabel");
			// The label shows the page size, a space and the localized bytes word; for example, a
			// page size of 4096 becomes 4096 followed by that word.
			String sizeStr = "" + dbvso.getPageSize() + " " +
					MessageText.getString("MSG_BYTES");
			l.setText(sizeStr);

			l = (JLabel) getField(_jlayout, "countLabel");
			l.setText(dbvso.getConnectionCount());

			// Hide the JDK version fields
			JTextArea jta = (JTextArea) getField(_jlayout, "label_ex3");
			jta.setVisible(false);
			l = (JLabel) getField(_jlayout, "jdkVerLabel");
			l.setVisible(false);
		}

	}
}
